/*
 * Declares the data-binding contract for the row_futures_choice layout: a check box, a currency
 * image, two text views and two layout containers exposed as final fields, plus one bindable
 * Instrument that the generated subclass renders. Callers get an instance through inflate or bind,
 * which pass this layout's id to ViewDataBinding, and then supply data through setInstrument.
 * getInstrument returns the value last set.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class RowFuturesChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox futuresChoiceCheckBox;

  @NonNull
  public final ImageView imageCurrency;

  @NonNull
  public final LinearLayout rowBottomLine;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final TextView tickerAnnotationFutures;

  @NonNull
  public final TextView tickerNameFutures;

  /**
   * Null until setInstrument is first called; the subclass reads it on every rebind.
   */
  @Bindable
  protected Instrument mInstrument;

  /**
   * The local field count is handed straight to ViewDataBinding; the subclass passes 1 for its
   * single observed Instrument.
   */
  protected RowFuturesChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox futuresChoiceCheckBox, ImageView imageCurrency, LinearLayout rowBottomLine,
      ConstraintLayout rowLayoutFuturesBody, TextView tickerAnnotationFutures,
      TextView tickerNameFutures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futuresChoiceCheckBox = futuresChoiceCheckBox;
    this.imageCurrency = imageCurrency;
    this.rowBottomLine = rowBottomLine;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.tickerAnnotationFutures = tickerAnnotationFutures;
    this.tickerNameFutures = tickerNameFutures;
  }

  /**
   * Implemented by the subclass, which stores and observes the instrument and schedules a rebind.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowFuturesChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFuturesChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the row is not added to it.
    return ViewDataBinding.<RowFuturesChoiceBinding>inflateInternal(inflater, R.layout.row_futures_choice, root, attachToRoot, component);
  }

  @NonNull
  public static RowFuturesChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFuturesChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no parent layout parameters and stays detached.
    return ViewDataBinding.<RowFuturesChoiceBinding>inflateInternal(inflater, R.layout.row_futures_choice, null, false, component);
  }

  @NonNull
  public static RowFuturesChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFuturesChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_futures_choice; the layout id selects the
    // binding class ViewDataBinding creates.
    return (RowFuturesChoiceBinding)bind(component, view, R.layout.row_futures_choice);
  }
}
