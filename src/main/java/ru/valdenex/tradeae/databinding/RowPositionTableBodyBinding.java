/*
 * Declares the bound views and the two data variables of the position table row layout, and leaves
 * the setters to a concrete subclass that tracks changes and refreshes the views. Callers either
 * inflate row_position_table_body or bind to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. A Position and an Instrument are then handed in through the setters,
 * and the getters only return what was last stored.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowPositionTableBodyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final NumberTextView textPositionDelta;

  @NonNull
  public final NumberTextView textPositionOPrice;

  @NonNull
  public final NumberTextView textPositionPnL;

  @NonNull
  public final NumberTextView textPositionPrice;

  @NonNull
  public final NumberTextView textPositionSize;

  /**
   * Holds the Position last passed to setPosition and stays null until one is set. getPosition
   * only reads it back.
   */
  @Bindable
  protected Position mPosition;

  @Bindable
  protected Instrument mInstrument;

  /**
   * The local field count tells the base class how many observable objects the subclass watches.
   * The view references arrive already resolved from the inflated layout.
   */
  protected RowPositionTableBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rowLayoutFuturesBody,
      NumberTextView textPositionDelta, NumberTextView textPositionOPrice,
      NumberTextView textPositionPnL, NumberTextView textPositionPrice,
      NumberTextView textPositionSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.textPositionDelta = textPositionDelta;
    this.textPositionOPrice = textPositionOPrice;
    this.textPositionPnL = textPositionPnL;
    this.textPositionPrice = textPositionPrice;
    this.textPositionSize = textPositionSize;
  }

  public abstract void setPosition(@Nullable Position position);

  @Nullable
  public Position getPosition() {
    return mPosition;
  }

  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowPositionTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPositionTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout with the given parent and component. With attachToRoot false, the
    // parent only supplies layout parameters and the caller adds the root itself.
    return ViewDataBinding.<RowPositionTableBodyBinding>inflateInternal(inflater, R.layout.row_position_table_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowPositionTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPositionTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned row is not attached anywhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<RowPositionTableBodyBinding>inflateInternal(inflater, R.layout.row_position_table_body, null, false, component);
  }

  public static RowPositionTableBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPositionTableBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from row_position_table_body. The cast narrows the base
    // bind result to this binding type.
    return (RowPositionTableBodyBinding)bind(component, view, R.layout.row_position_table_body);
  }
}
