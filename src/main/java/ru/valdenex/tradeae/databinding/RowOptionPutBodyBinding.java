/*
 * Declares the views and the one bindable variable, an Instrument, of the row_option_put_body
 * layout, which shows a put option's values in ten NumberTextViews inside nested containers. The
 * class is abstract. Its static inflate and bind methods obtain a concrete subclass through the
 * data binding library, keyed by the layout id. setInstrument is left to that subclass, which
 * redraws the cells from the stored instrument.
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

public abstract class RowOptionPutBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout185;

  @NonNull
  public final LinearLayout linearLayout187;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final NumberTextView optionPutAsk;

  @NonNull
  public final NumberTextView optionPutBid;

  @NonNull
  public final NumberTextView optionPutDelta;

  @NonNull
  public final NumberTextView optionPutGamma;

  @NonNull
  public final NumberTextView optionPutIV;

  @NonNull
  public final NumberTextView optionPutOI;

  @NonNull
  public final NumberTextView optionPutTPrice;

  @NonNull
  public final NumberTextView optionPutTheta;

  @NonNull
  public final NumberTextView optionPutVega;

  @NonNull
  public final NumberTextView optionPutVolume;

  @NonNull
  public final ConstraintLayout rowOptionTablePut;

  /**
   * Holds the instrument that the subclass stores when setInstrument runs; it stays null until one
   * is set, and setting null stores null.
   */
  @Bindable
  protected Instrument mInstrument;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register
   * listeners on.
   */
  protected RowOptionPutBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout185,
      LinearLayout linearLayout187, LinearLayout linearLayout20, NumberTextView optionPutAsk,
      NumberTextView optionPutBid, NumberTextView optionPutDelta, NumberTextView optionPutGamma,
      NumberTextView optionPutIV, NumberTextView optionPutOI, NumberTextView optionPutTPrice,
      NumberTextView optionPutTheta, NumberTextView optionPutVega, NumberTextView optionPutVolume,
      ConstraintLayout rowOptionTablePut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout185 = linearLayout185;
    this.linearLayout187 = linearLayout187;
    this.linearLayout20 = linearLayout20;
    this.optionPutAsk = optionPutAsk;
    this.optionPutBid = optionPutBid;
    this.optionPutDelta = optionPutDelta;
    this.optionPutGamma = optionPutGamma;
    this.optionPutIV = optionPutIV;
    this.optionPutOI = optionPutOI;
    this.optionPutTPrice = optionPutTPrice;
    this.optionPutTheta = optionPutTheta;
    this.optionPutVega = optionPutVega;
    this.optionPutVolume = optionPutVolume;
    this.rowOptionTablePut = rowOptionTablePut;
  }

  /**
   * The implementation stores the value in mInstrument, listens to it for property changes and
   * schedules a redraw. Null is accepted.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowOptionPutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOptionPutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<RowOptionPutBodyBinding>inflateInternal(inflater, R.layout.row_option_put_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowOptionPutBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOptionPutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<RowOptionPutBodyBinding>inflateInternal(inflater, R.layout.row_option_put_body, null, false, component);
  }

  @NonNull
  public static RowOptionPutBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOptionPutBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up or creates the binding for view using the layout id, and the
    // result is cast. The view must therefore come from row_option_put_body.
    return (RowOptionPutBodyBinding)bind(component, view, R.layout.row_option_put_body);
  }
}
