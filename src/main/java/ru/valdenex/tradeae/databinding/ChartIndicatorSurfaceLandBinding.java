/*
 * Wraps the chart_indicator_surface_land layout with the same four child IDs and types as the
 * chart_indicator_surface binding: a SciChartSurface, a TextView, a LinearLayout and a
 * ConstraintLayout under a ConstraintLayout root. Both inflate overloads feed bind, which is the
 * only way to obtain an instance. bind fails fast with a NullPointerException naming the first
 * child it cannot find.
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

public final class ChartIndicatorSurfaceLandBinding implements ViewBinding {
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

  private ChartIndicatorSurfaceLandBinding(@NonNull ConstraintLayout rootView,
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
  public static ChartIndicatorSurfaceLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartIndicatorSurfaceLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This loads chart_indicator_surface_land, so apart from the class name this binding differs
    // from the chart_indicator_surface one only in the layout resource. Attachment is done
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chart_indicator_surface_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartIndicatorSurfaceLandBinding bind(@NonNull View rootView) {
    int id;
    // If chartIndicatorSurface and indicatorName resolve but indicatorNameValues does not, control
    // breaks with id equal to R.id.indicatorNameValues, and textLayout is never searched.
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown once every child has been found.
      return new ChartIndicatorSurfaceLandBinding((ConstraintLayout) rootView,
          chartIndicatorSurface, indicatorName, indicatorNameValues, textLayout);
    }
    // The resource name, not the raw int, goes into the message so the failing ID is readable in a
    // stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
