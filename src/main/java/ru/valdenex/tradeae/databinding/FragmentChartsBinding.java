/*
 * Holds typed references to the views of the fragment_charts layout, including a chart surface,
 * spinners, buttons and a progress bar. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each of sixteen child ids in order, then builds the binding through
 * the private constructor. The first missing id ends the lookups with a NullPointerException
 * carrying its resource name, so a successful binding always has every field non-null.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

/**
 * Only bind creates instances; callers keep the returned object and read its final fields or
 * getRoot.
 */
public final class FragmentChartsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, which therefore must be the layout's
   * top-level element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton annotationsButton;

  @NonNull
  public final LinearLayout chartAxisLayout;

  @NonNull
  public final LinearLayout chartIndicatorsLayout;

  /**
   * Comes from the MaterialProgressBar library, and the view with id chartProgressBar must be that
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final MaterialProgressBar chartProgressBar;

  @NonNull
  public final ConstraintLayout choiceChartLayout;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ImageButton indicatorsButton;

  @NonNull
  public final LinearLayout parentIndicatorNameValues;

  @NonNull
  public final AppCompatSpinner selectedChartVisible;

  @NonNull
  public final ImageView selectedChartVisibleImage;

  @NonNull
  public final AppCompatSpinner spinnerTimeCharts;

  @NonNull
  public final ImageView spinnerTimeChartsImage;

  @NonNull
  public final SciChartSurface surfaceChart;

  @NonNull
  public final ConstraintLayout switchToFullScreenChart;

  /**
   * Typed as plain View, so any view class carrying id yAxisPinchArea is accepted; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View yAxisPinchArea;

  /**
   * Called only from bind after every view was found; it stores the references and performs no
   * checks of its own.
   */
  private FragmentChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton annotationsButton, @NonNull LinearLayout chartAxisLayout,
      @NonNull LinearLayout chartIndicatorsLayout, @NonNull MaterialProgressBar chartProgressBar,
      @NonNull ConstraintLayout choiceChartLayout, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout19, @NonNull ImageButton indicatorsButton,
      @NonNull LinearLayout parentIndicatorNameValues,
      @NonNull AppCompatSpinner selectedChartVisible, @NonNull ImageView selectedChartVisibleImage,
      @NonNull AppCompatSpinner spinnerTimeCharts, @NonNull ImageView spinnerTimeChartsImage,
      @NonNull SciChartSurface surfaceChart, @NonNull ConstraintLayout switchToFullScreenChart,
      @NonNull View yAxisPinchArea) {
    this.rootView = rootView;
    this.annotationsButton = annotationsButton;
    this.chartAxisLayout = chartAxisLayout;
    this.chartIndicatorsLayout = chartIndicatorsLayout;
    this.chartProgressBar = chartProgressBar;
    this.choiceChartLayout = choiceChartLayout;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout19 = constraintLayout19;
    this.indicatorsButton = indicatorsButton;
    this.parentIndicatorNameValues = parentIndicatorNameValues;
    this.selectedChartVisible = selectedChartVisible;
    this.selectedChartVisibleImage = selectedChartVisibleImage;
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

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because attaching is done
    // by addView just below; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null result leaves this labeled block early, skipping the return. With both
    // chartAxisLayout and surfaceChart missing, the error names chartAxisLayout, because it is
    // looked up first.
    missingId: {
      id = R.id.annotationsButton;
      // Searches below the root for the id and returns null if nothing matches; a match of another
      // class fails the cast into the declared variable type.
      ImageButton annotationsButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationsButton == null) {
        break missingId;
      }

      id = R.id.chartAxisLayout;
      LinearLayout chartAxisLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartAxisLayout == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups returned views; a root that is not a
      // ConstraintLayout fails at this cast.
      return new FragmentChartsBinding((ConstraintLayout) rootView, annotationsButton,
          chartAxisLayout, chartIndicatorsLayout, chartProgressBar, choiceChartLayout,
          constraintLayout16, constraintLayout19, indicatorsButton, parentIndicatorNameValues,
          selectedChartVisible, selectedChartVisibleImage, spinnerTimeCharts, spinnerTimeChartsImage,
          surfaceChart, switchToFullScreenChart, yAxisPinchArea);
    }
    // Converts the stored numeric id into its package:id/name form for the message, for example
    // one ending in :id/spinnerTimeCharts.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a required view fails at bind time rather than when a field
    // is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
