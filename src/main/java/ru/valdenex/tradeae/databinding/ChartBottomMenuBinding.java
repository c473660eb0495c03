/*
 * Wraps the chart_bottom_menu layout, a ConstraintLayout root holding a MaterialSwitch and a
 * TextView, both exposed as final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the switch and then the text view, and constructs the binding only
 * if both are present.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

public final class ChartBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSwitch chartSwitchShowMarkers;

  @NonNull
  public final TextView textView22;

  private ChartBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch chartSwitchShowMarkers, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.chartSwitchShowMarkers = chartSwitchShowMarkers;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, while
    // parent still shapes its layout params. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.chart_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If the switch is present but textView22 is not, the
    // break leaves id at R.id.textView22 and the exception names it.
    missingId: {
      id = R.id.chartSwitchShowMarkers;
      MaterialSwitch chartSwitchShowMarkers = ViewBindings.findChildViewById(rootView, id);
      if (chartSwitchShowMarkers == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      return new ChartBottomMenuBinding((ConstraintLayout) rootView, chartSwitchShowMarkers,
          textView22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
