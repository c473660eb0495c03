/*
 * Declares the data-binding class for the depth_chart_bottom_sheet layout: fifteen view references
 * plus two bindable variables, an OptionCalculationMode and an Instrument. The setters are
 * abstract, so a concrete subclass decides how setting a variable updates the views, while the
 * getters here just return the stored fields. The static inflate and bind methods delegate to
 * ViewDataBinding. It picks the concrete binding mapped to the layout id and returns it cast to
 * this type.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Unlike the plain view bindings, this extends ViewDataBinding, so views can be refreshed from the
 * bound variables in a later binding pass rather than set by hand.
 */
public abstract class DepthChartBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final ImageButton backToFutures;

  @NonNull
  public final ConstraintLayout buttonSpinnerFuture;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout depthChartBottomSheet;

  @NonNull
  public final ViewPager2 depthPager;

  @NonNull
  public final ImageButton dropdownMenuDepthHead;

  @NonNull
  public final ConstraintLayout futuresLayout;

  @NonNull
  public final ConstraintLayout openOptionBoard;

  @NonNull
  public final ImageView selectedFuturesImage;

  @NonNull
  public final NumberTextView selectedFuturesLast;

  @NonNull
  public final Spinner selectedFuturesSpinner;

  @NonNull
  public final NumberTextView selectedTickerLast;

  @NonNull
  public final TextView selectedTickerTextView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written by the subclass setter, and read back by getCalculationMode and during the binding
   * pass.
   */
  @Bindable
  protected OptionCalculationMode mCalculationMode;

  @Bindable
  protected Instrument mInstrument;

  /**
   * _localFieldCount tells the base class how many observed variables the subclass tracks. Views
   * arrive already resolved, so this constructor only stores them.
   */
  protected DepthChartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allLayout, ImageButton backToFutures, ConstraintLayout buttonSpinnerFuture,
      ConstraintLayout constraintLayout2, LinearLayout depthChartBottomSheet,
      ViewPager2 depthPager, ImageButton dropdownMenuDepthHead, ConstraintLayout futuresLayout,
      ConstraintLayout openOptionBoard, ImageView selectedFuturesImage,
      NumberTextView selectedFuturesLast, Spinner selectedFuturesSpinner,
      NumberTextView selectedTickerLast, TextView selectedTickerTextView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.backToFutures = backToFutures;
    this.buttonSpinnerFuture = buttonSpinnerFuture;
    this.constraintLayout2 = constraintLayout2;
    this.depthChartBottomSheet = depthChartBottomSheet;
    this.depthPager = depthPager;
    this.dropdownMenuDepthHead = dropdownMenuDepthHead;
    this.futuresLayout = futuresLayout;
    this.openOptionBoard = openOptionBoard;
    this.selectedFuturesImage = selectedFuturesImage;
    this.selectedFuturesLast = selectedFuturesLast;
    this.selectedFuturesSpinner = selectedFuturesSpinner;
    this.selectedTickerLast = selectedTickerLast;
    this.selectedTickerTextView = selectedTickerTextView;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract so the concrete binding can register for change notifications from the new value as
   * well as store it.
   */
  public abstract void setCalculationMode(@Nullable OptionCalculationMode calculationMode);

  @Nullable
  public OptionCalculationMode getCalculationMode() {
    return mCalculationMode;
  }

  /**
   * Same contract as setCalculationMode, for the instrument whose values feed the ticker and
   * last-price views.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static DepthChartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepthChartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and binds it in one step, honouring attachToRoot.
    return ViewDataBinding.<DepthChartBottomSheetBinding>inflateInternal(inflater, R.layout.depth_chart_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DepthChartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepthChartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DepthChartBottomSheetBinding>inflateInternal(inflater, R.layout.depth_chart_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DepthChartBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepthChartBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view and layout id to a binding instance; the cast assumes the
    // mapping for this layout yields this type.
    return (DepthChartBottomSheetBinding)bind(component, view, R.layout.depth_chart_bottom_sheet);
  }
}
