/*
 * Declares the typed binding for the row_position_first_table_body layout: three views plus a
 * bindable Position variable whose setter the subclass implements. The static inflate and bind
 * overloads hand the layout id to the data binding library, fill in DataBindingUtil's default
 * component when none is given, and cast the result to this type. A caller gets an instance from
 * those methods and then calls setPosition to show that position in the row.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Position;

public abstract class RowPositionFirstTableBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton futureRowButton;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final TextView textPositionTicker;

  @Bindable
  protected Position mPosition;

  /**
   * The views arrive already resolved from the subclass's bindings array, and this constructor
   * only stores them.
   */
  protected RowPositionFirstTableBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton futureRowButton, ConstraintLayout rowLayoutFuturesBody,
      TextView textPositionTicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureRowButton = futureRowButton;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.textPositionTicker = textPositionTicker;
  }

  /**
   * The implementation stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setPosition(@Nullable Position position);

  @Nullable
  public Position getPosition() {
    // Returns the stored reference as is, or null if setPosition has not run.
    return mPosition;
  }

  @NonNull
  public static RowPositionFirstTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPositionFirstTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPositionFirstTableBodyBinding>inflateInternal(inflater, R.layout.row_position_first_table_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowPositionFirstTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPositionFirstTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPositionFirstTableBodyBinding>inflateInternal(inflater, R.layout.row_position_first_table_body, null, false, component);
  }

  public static RowPositionFirstTableBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPositionFirstTableBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, so the library produces a binding of this
    // type.
    return (RowPositionFirstTableBodyBinding)bind(component, view, R.layout.row_position_first_table_body);
  }
}
