/*
 * Describes the options screen as a data-binding class: it holds final references to every view
 * with an id in R.layout.fragment_options, plus two bindable model values, an Instrument and an
 * OptionCalculationMode. The class is abstract, so an instance is always a subclass that
 * implements setInstrument and setCalculationMode; the getters only read the protected fields
 * those setters are expected to fill. Unlike the plain view-binding classes, inflation and binding
 * go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with a binding component,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). Layout
 * expressions can observe the two @Bindable values.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class FragmentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonOptionCalculator;

  @NonNull
  public final ConstraintLayout buttonOptionToVolatility;

  @NonNull
  public final MaterialButton buttonSpinnerFuture;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout38;

  @NonNull
  public final LinearLayout expDateTable;

  @NonNull
  public final FrameLayout futuresLastLine;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewCallBody;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewCallHead;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewPutBody;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewPutHead;

  @NonNull
  public final ImageButton imageButtonToPnl;

  @NonNull
  public final MaterialButton optionButtonToPnl;

  @NonNull
  public final MaterialProgressBar optionProgressBar;

  @NonNull
  public final LinearLayout optionTableLayout;

  @NonNull
  public final TableLayout optionsTableBodyCall;

  @NonNull
  public final TableLayout optionsTableBodyPut;

  @NonNull
  public final TableLayout optionsTableBodyStrike;

  @NonNull
  public final TableLayout optionsTableHeadCall;

  @NonNull
  public final TableLayout optionsTableHeadPut;

  @NonNull
  public final TableLayout optionsTableHeadStrike;

  @NonNull
  public final ScrollView scrollViewOption;

  @NonNull
  public final ImageView selectedFuturesImage;

  @NonNull
  public final NumberTextView selectedFuturesLast;

  @NonNull
  public final Spinner selectedFuturesSpinner;

  @NonNull
  public final AppCompatSpinner selectedStepIndex;

  @NonNull
  public final ImageView selectedStepIndexImage;

  @NonNull
  public final TextView textButtonToPnl;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView23;

  /**
   * Read by getInstrument; it stays null until setInstrument stores a value, so callers must
   * handle null.
   */
  @Bindable
  protected Instrument mInstrument;

  @Bindable
  protected OptionCalculationMode mCalculationMode;

  /**
   * Protected, so only subclasses call it. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding, and the other arguments are stored one-to-one in the matching
   * final fields. None of those arguments are checked for null here.
   */
  protected FragmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonOptionCalculator, ConstraintLayout buttonOptionToVolatility,
      MaterialButton buttonSpinnerFuture, ConstraintLayout constraintLayout20,
      ConstraintLayout constraintLayout38, LinearLayout expDateTable, FrameLayout futuresLastLine,
      HorizontalScrollView horizontalScrollViewCallBody,
      HorizontalScrollView horizontalScrollViewCallHead,
      HorizontalScrollView horizontalScrollViewPutBody,
      HorizontalScrollView horizontalScrollViewPutHead, ImageButton imageButtonToPnl,
      MaterialButton optionButtonToPnl, MaterialProgressBar optionProgressBar,
      LinearLayout optionTableLayout, TableLayout optionsTableBodyCall,
      TableLayout optionsTableBodyPut, TableLayout optionsTableBodyStrike,
      TableLayout optionsTableHeadCall, TableLayout optionsTableHeadPut,
      TableLayout optionsTableHeadStrike, ScrollView scrollViewOption,
      ImageView selectedFuturesImage, NumberTextView selectedFuturesLast,
      Spinner selectedFuturesSpinner, AppCompatSpinner selectedStepIndex,
      ImageView selectedStepIndexImage, TextView textButtonToPnl, TextView textView11,
      TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOptionCalculator = buttonOptionCalculator;
    this.buttonOptionToVolatility = buttonOptionToVolatility;
    this.buttonSpinnerFuture = buttonSpinnerFuture;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout38 = constraintLayout38;
    this.expDateTable = expDateTable;
    this.futuresLastLine = futuresLastLine;
    this.horizontalScrollViewCallBody = horizontalScrollViewCallBody;
    this.horizontalScrollViewCallHead = horizontalScrollViewCallHead;
    this.horizontalScrollViewPutBody = horizontalScrollViewPutBody;
    this.horizontalScrollViewPutHead = horizontalScrollViewPutHead;
    this.imageButtonToPnl = imageButtonToPnl;
    this.optionButtonToPnl = optionButtonToPnl;
    this.optionProgressBar = optionProgressBar;
    this.optionTableLayout = optionTableLayout;
    this.optionsTableBodyCall = optionsTableBodyCall;
    this.optionsTableBodyPut = optionsTableBodyPut;
    this.optionsTableBodyStrike = optionsTableBodyStrike;
    this.optionsTableHeadCall = optionsTableHeadCall;
    this.optionsTableHeadPut = optionsTableHeadPut;
    this.optionsTableHeadStrike = optionsTableHeadStrike;
    this.scrollViewOption = scrollViewOption;
    this.selectedFuturesImage = selectedFuturesImage;
    this.selectedFuturesLast = selectedFuturesLast;
    this.selectedFuturesSpinner = selectedFuturesSpinner;
    this.selectedStepIndex = selectedStepIndex;
    this.selectedStepIndexImage = selectedStepIndexImage;
    this.textButtonToPnl = textButtonToPnl;
    this.textView11 = textView11;
    this.textView23 = textView23;
  }

  /**
   * Abstract, so the subclass decides how storing the instrument refreshes bound views;
   * getInstrument only returns the stored field.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  /**
   * Abstract like setInstrument; the value is read back through getCalculationMode.
   */
  public abstract void setCalculationMode(@Nullable OptionCalculationMode calculationMode);

  @Nullable
  public OptionCalculationMode getCalculationMode() {
    return mCalculationMode;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal; unlike the view-binding classes,
    // this path does no manual addView.
    return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the component overload, which inflates with a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated tree gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, null, false, component);
  }

  public static FragmentOptionsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the expected layout id, R.layout.fragment_options, and its
    // result is cast to this type.
    return (FragmentOptionsBinding)bind(component, view, R.layout.fragment_options);
  }
}
