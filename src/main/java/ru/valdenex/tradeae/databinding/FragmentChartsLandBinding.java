/*
 * Binds the views of the fragment_charts_land layout to typed final fields, so callers reach the
 * chart surface, spinners, buttons and indicator containers without repeated id lookups. Callers
 * either use an inflate overload, which inflates the layout and hands its root to bind, or call
 * bind directly on a view already inflated from this layout. bind looks up all twenty-one child
 * ids in a fixed order and passes the found views to the private constructor. If any id is not
 * found, bind throws a NullPointerException naming the first missing one, so every binding it
 * returns has all of its fields set.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

public final class FragmentChartsLandBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is not one of the looked-up children,
   * and getRoot returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton annotationsButton;

  @NonNull
  public final LinearLayout chartAxisLayout;

  @NonNull
  public final ImageButton chartButtonBack;

  @NonNull
  public final LinearLayout chartIndicatorsLayout;

  @NonNull
  public final MaterialProgressBar chartProgressBar;

  @NonNull
  public final ConstraintLayout choiceChartLayout;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ImageButton dropdownMenuChart;

  @NonNull
  public final ImageButton indicatorsButton;

  @NonNull
  public final LinearLayout parentIndicatorNameValues;

  @NonNull
  public final TextView selectTickersChart;

  @NonNull
  public final AppCompatSpinner selectedChartVisible;

  @NonNull
  public final ImageView selectedChartVisibleImage;

  @NonNull
  public final TextView selectedFuturesLastChart;

  @NonNull
  public final AppCompatSpinner spinnerTimeCharts;

  @NonNull
  public final ImageView spinnerTimeChartsImage;

  @NonNull
  public final SciChartSurface surfaceChart;

  @NonNull
  public final ConstraintLayout switchToFullScreenChart;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted and stored, and
   * callers get no typed access beyond View.
   */
  @NonNull
  public final View yAxisPinchArea;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument. The constructor only stores the references and does no checks of its own.
   */
  private FragmentChartsLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton annotationsButton, @NonNull LinearLayout chartAxisLayout,
      @NonNull ImageButton chartButtonBack, @NonNull LinearLayout chartIndicatorsLayout,
      @NonNull MaterialProgressBar chartProgressBar, @NonNull ConstraintLayout choiceChartLayout,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout20, @NonNull ImageButton dropdownMenuChart,
      @NonNull ImageButton indicatorsButton, @NonNull LinearLayout parentIndicatorNameValues,
      @NonNull TextView selectTickersChart, @NonNull AppCompatSpinner selectedChartVisible,
      @NonNull ImageView selectedChartVisibleImage, @NonNull TextView selectedFuturesLastChart,
      @NonNull AppCompatSpinner spinnerTimeCharts, @NonNull ImageView spinnerTimeChartsImage,
      @NonNull SciChartSurface surfaceChart,
      @NonNull ConstraintLayout switchToFullScreenChart, @NonNull View yAxisPinchArea) {
    this.rootView = rootView;
    this.annotationsButton = annotationsButton;
    this.chartAxisLayout = chartAxisLayout;
    this.chartButtonBack = chartButtonBack;
    this.chartIndicatorsLayout = chartIndicatorsLayout;
    this.chartProgressBar = chartProgressBar;
    this.choiceChartLayout = choiceChartLayout;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.dropdownMenuChart = dropdownMenuChart;
    this.indicatorsButton = indicatorsButton;
    this.parentIndicatorNameValues = parentIndicatorNameValues;
    this.selectTickersChart = selectTickersChart;
    this.selectedChartVisible = selectedChartVisible;
    this.selectedChartVisibleImage = selectedChartVisibleImage;
    this.selectedFuturesLastChart = selectedFuturesLastChart;
    this.spinnerTimeCharts = spinnerTimeCharts;
    this.spinnerTimeChartsImage = spinnerTimeChartsImage;
    this.surfaceChart = surfaceChart;
    this.switchToFullScreenChart = switchToFullScreenChart;
    this.yAxisPinchArea = yAxisPinchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not resolved
   * against any container, and the returned root is left detached.
   */
  @NonNull
  public static FragmentChartsLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. A given parent only supplies layout parameters; attaching happens
    // separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_charts_land, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsLandBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Labeled block used as the single failure exit: any null lookup breaks out to the code after
    // the block, while finding every view returns from inside it.
    missingId: {
      id = R.id.annotationsButton;
      // findChildViewById searches only below rootView, so each id must belong to a descendant; a
      // match on rootView itself does not count.
      ImageButton annotationsButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationsButton == null) {
        break missingId;
      }

      id = R.id.chartAxisLayout;
      LinearLayout chartAxisLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartAxisLayout == null) {
        break missingId;
      }

      id = R.id.chartButtonBack;
      ImageButton chartButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (chartButtonBack == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. For example, if the first
      // three are found but chartIndicatorsLayout is absent, id is left as
      // R.id.chartIndicatorsLayout and the remaining views are never searched.
      id = R.id.chartIndicatorsLayout;
      LinearLayout chartIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicatorsLayout == null) {
        break missingId;
      }

      id = R.id.chartProgressBar;
      MaterialProgressBar chartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.choiceChartLayout;
      ConstraintLayout choiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceChartLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.dropdownMenuChart;
      ImageButton dropdownMenuChart = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuChart == null) {
        break missingId;
      }

      id = R.id.indicatorsButton;
      ImageButton indicatorsButton = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsButton == null) {
        break missingId;
      }

      id = R.id.parentIndicatorNameValues;
      LinearLayout parentIndicatorNameValues = ViewBindings.findChildViewById(rootView, id);
      if (parentIndicatorNameValues == null) {
        break missingId;
      }

      id = R.id.selectTickersChart;
      TextView selectTickersChart = ViewBindings.findChildViewById(rootView, id);
      if (selectTickersChart == null) {
        break missingId;
      }

      id = R.id.selectedChartVisible;
      AppCompatSpinner selectedChartVisible = ViewBindings.findChildViewById(rootView, id);
      if (selectedChartVisible == null) {
        break missingId;
      }

      id = R.id.selectedChartVisibleImage;
      ImageView selectedChartVisibleImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedChartVisibleImage == null) {
        break missingId;
      }

      id = R.id.selectedFuturesLastChart;
      TextView selectedFuturesLastChart = ViewBindings.findChildViewById(rootView, id);
      if (selectedFuturesLastChart == null) {
        break missingId;
      }

      id = R.id.spinnerTimeCharts;
      AppCompatSpinner spinnerTimeCharts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeCharts == null) {
        break missingId;
      }

      id = R.id.spinnerTimeChartsImage;
      ImageView spinnerTimeChartsImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeChartsImage == null) {
        break missingId;
      }

      id = R.id.surfaceChart;
      // Assigning the result to a SciChartSurface variable casts the found view. A view of another
      // class under this id throws ClassCastException here instead of taking the missing-id path.
      SciChartSurface surfaceChart = ViewBindings.findChildViewById(rootView, id);
      if (surfaceChart == null) {
        break missingId;
      }

      id = R.id.switchToFullScreenChart;
      ConstraintLayout switchToFullScreenChart = ViewBindings.findChildViewById(rootView, id);
      if (switchToFullScreenChart == null) {
        break missingId;
      }

      id = R.id.yAxisPinchArea;
      View yAxisPinchArea = ViewBindings.findChildViewById(rootView, id);
      if (yAxisPinchArea == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChartsLandBinding((ConstraintLayout) rootView, annotationsButton,
          chartAxisLayout, chartButtonBack, chartIndicatorsLayout, chartProgressBar,
          choiceChartLayout, constraintLayout16, constraintLayout19, constraintLayout20,
          dropdownMenuChart, indicatorsButton, parentIndicatorNameValues, selectTickersChart,
          selectedChartVisible, selectedChartVisibleImage, selectedFuturesLastChart,
          spinnerTimeCharts, spinnerTimeChartsImage, surfaceChart, switchToFullScreenChart,
          yAxisPinchArea);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name;
    // for example, a missing chartAxisLayout gives a name of the form package:id/chartAxisLayout,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
