/*
 * Declares the data-binding contract for the options central line layout: three view fields for a
 * card, a line view and a number text view, plus two bindable variables, a calculation mode and an
 * instrument. The setters are abstract, so the implementing binding decides how a new value is
 * observed and redrawn, while the getters just return the protected fields it writes. Every
 * inflate and bind overload ends in ViewDataBinding with the options_central_line layout, using
 * the default binding component when none is passed.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class OptionsCentralLineBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final View futuresLastLine;

  @NonNull
  public final NumberTextView optionStrikeStrike;

  /**
   * Written only by the implementation's setter; null is allowed, and then the shown price comes
   * from the instrument.
   */
  @Bindable
  protected OptionCalculationMode mCalculationMode;

  @Bindable
  protected Instrument mInstrument;

  protected OptionsCentralLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, View futuresLastLine, NumberTextView optionStrikeStrike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.futuresLastLine = futuresLastLine;
    this.optionStrikeStrike = optionStrikeStrike;
  }

  public abstract void setCalculationMode(@Nullable OptionCalculationMode calculationMode);

  @Nullable
  public OptionCalculationMode getCalculationMode() {
    return mCalculationMode;
  }

  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static OptionsCentralLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsCentralLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates options_central_line and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<OptionsCentralLineBinding>inflateInternal(inflater, R.layout.options_central_line, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsCentralLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsCentralLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<OptionsCentralLineBinding>inflateInternal(inflater, R.layout.options_central_line, null, false, component);
  }

  public static OptionsCentralLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsCentralLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for view against options_central_line; the cast is
    // needed because it returns the base ViewDataBinding type.
    return (OptionsCentralLineBinding)bind(component, view, R.layout.options_central_line);
  }
}
