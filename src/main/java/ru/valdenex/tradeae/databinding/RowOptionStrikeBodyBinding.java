/*
 * Declares the typed data-binding holder for row_option_strike_body: three views located in the
 * layout, one bindable Instrument and static factories. Inflation and binding are delegated to
 * ViewDataBinding with the row_option_strike_body layout id. A subclass supplies setInstrument and
 * the work that pushes the Instrument into the views.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowOptionStrikeBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final NumberTextView optionStrikeStrike;

  @NonNull
  public final ConstraintLayout rowOptionStrike;

  /**
   * Written through setInstrument in the subclass; getInstrument returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected Instrument mInstrument;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the subclass below
   * passes 1 for the Instrument.
   */
  protected RowOptionStrikeBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout17, NumberTextView optionStrikeStrike,
      ConstraintLayout rowOptionStrike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout17 = linearLayout17;
    this.optionStrikeStrike = optionStrikeStrike;
    this.rowOptionStrike = rowOptionStrike;
  }

  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowOptionStrikeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOptionStrikeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; attachToRoot true also adds
    // the row to root.
    return ViewDataBinding.<RowOptionStrikeBodyBinding>inflateInternal(inflater, R.layout.row_option_strike_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowOptionStrikeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOptionStrikeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOptionStrikeBodyBinding>inflateInternal(inflater, R.layout.row_option_strike_body, null, false, component);
  }

  public static RowOptionStrikeBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOptionStrikeBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from row_option_strike_body, because the base bind picks the
    // binding class by that layout id.
    return (RowOptionStrikeBodyBinding)bind(component, view, R.layout.row_option_strike_body);
  }
}
