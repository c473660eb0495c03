/*
 * Wraps the chart_x_axis layout, a ConstraintLayout root with one SciChartSurface child, exposed
 * as chartXAxisSurface. The inflate overloads hand the inflated root to bind, which resolves that
 * single surface or throws naming its ID.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import ru.valdenex.tradeae.R;

public final class ChartXAxisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SciChartSurface chartXAxisSurface;

  private ChartXAxisBinding(@NonNull ConstraintLayout rootView,
      @NonNull SciChartSurface chartXAxisSurface) {
    this.rootView = rootView;
    this.chartXAxisSurface = chartXAxisSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartXAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartXAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the returned View is this layout's root. The
    // parent, if any, is used only for layout params until the manual addView below.
    View root = inflater.inflate(R.layout.chart_x_axis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartXAxisBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: a null surface breaks out with id still
    // R.id.chartXAxisSurface.
    missingId: {
      id = R.id.chartXAxisSurface;
      SciChartSurface chartXAxisSurface = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxisSurface == null) {
        break missingId;
      }

      return new ChartXAxisBinding((ConstraintLayout) rootView, chartXAxisSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
