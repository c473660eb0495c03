/*
 * Wraps the chart_indicator_surface layout: a ConstraintLayout root containing a SciChartSurface,
 * an indicator name TextView, a LinearLayout and a nested ConstraintLayout, each exposed as a
 * final field. Construction runs only through bind, reached directly or via either inflate
 * overload, and bind demands all four children. The fields are final, so holders of the binding
 * always see the same view references.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import ru.valdenex.tradeae.R;

public final class ChartIndicatorSurfaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SciChartSurface chartIndicatorSurface;

  @NonNull
  public final TextView indicatorName;

  @NonNull
  public final LinearLayout indicatorNameValues;

  @NonNull
  public final ConstraintLayout textLayout;

  private ChartIndicatorSurfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SciChartSurface chartIndicatorSurface, @NonNull TextView indicatorName,
      @NonNull LinearLayout indicatorNameValues, @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.chartIndicatorSurface = chartIndicatorSurface;
    this.indicatorName = indicatorName;
    this.indicatorNameValues = indicatorNameValues;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartIndicatorSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartIndicatorSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The root is attached below by hand so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.chart_indicator_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartIndicatorSurfaceBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and stop at the first null, and the id left behind
    // drives the error. For example, a layout lacking indicatorNameValues reports that ID even if
    // textLayout is also missing.
    missingId: {
      id = R.id.chartIndicatorSurface;
      SciChartSurface chartIndicatorSurface = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicatorSurface == null) {
        break missingId;
      }

      id = R.id.indicatorName;
      TextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      id = R.id.indicatorNameValues;
      LinearLayout indicatorNameValues = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNameValues == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout. A layout whose root is some other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ChartIndicatorSurfaceBinding((ConstraintLayout) rootView, chartIndicatorSurface,
          indicatorName, indicatorNameValues, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
