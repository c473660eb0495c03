/*
 * Wraps the chart_annotation_button layout, whose ConstraintLayout root has no ID'd children, so
 * the binding carries only the root. Inflation goes through bind, which only checks the root for
 * null and casts it.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.valdenex.tradeae.R;

public final class ChartAnnotationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChartAnnotationButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartAnnotationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartAnnotationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_annotation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartAnnotationButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. Without it, a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChartAnnotationButtonBinding((ConstraintLayout) rootView);
  }
}
