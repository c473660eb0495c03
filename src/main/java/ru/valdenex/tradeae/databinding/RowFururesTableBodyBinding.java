/*
 * Declares the data-binding contract for the row_furures_table_body layout: eight child views
 * exposed as final fields and one bindable Instrument that the generated subclass renders into
 * them. Callers get an instance through inflate or bind, each of which hands this layout's id to
 * ViewDataBinding, and then supply data through setInstrument. getInstrument returns whatever was
 * last set.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowFururesTableBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCurrency;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView pSettlFutures;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final TextView tickerAnnotationFutures;

  @NonNull
  public final NumberTextView tickerLastFutures;

  @NonNull
  public final TextView tickerNameFutures;

  @NonNull
  public final TextView tickerPercentFutures;

  /**
   * Holds the instrument most recently passed to setInstrument; it is null until then, and the
   * subclass reads it each time it refreshes the views.
   */
  @Bindable
  protected Instrument mInstrument;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 1, for the single
   * observed Instrument.
   */
  protected RowFururesTableBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCurrency, LinearLayout linearLayout4, TextView pSettlFutures,
      ConstraintLayout rowLayoutFuturesBody, TextView tickerAnnotationFutures,
      NumberTextView tickerLastFutures, TextView tickerNameFutures, TextView tickerPercentFutures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCurrency = imageCurrency;
    this.linearLayout4 = linearLayout4;
    this.pSettlFutures = pSettlFutures;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.tickerAnnotationFutures = tickerAnnotationFutures;
    this.tickerLastFutures = tickerLastFutures;
    this.tickerNameFutures = tickerNameFutures;
    this.tickerPercentFutures = tickerPercentFutures;
  }

  /**
   * Implemented by the subclass, which stores the value, observes it and schedules a rebind.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowFururesTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFururesTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding; with attachToRoot false, root
    // only supplies layout parameters and the row stays detached.
    return ViewDataBinding.<RowFururesTableBodyBinding>inflateInternal(inflater, R.layout.row_furures_table_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowFururesTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFururesTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the row gets no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<RowFururesTableBodyBinding>inflateInternal(inflater, R.layout.row_furures_table_body, null, false, component);
  }

  @NonNull
  public static RowFururesTableBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFururesTableBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from row_furures_table_body; the layout id tells
    // ViewDataBinding which binding class to create.
    return (RowFururesTableBodyBinding)bind(component, view, R.layout.row_furures_table_body);
  }
}
