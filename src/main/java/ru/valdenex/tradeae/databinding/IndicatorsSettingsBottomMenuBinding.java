/*
 * Binds the indicators_settings_bottom_menu layout, which holds two ConstraintLayout sections and
 * two TableLayout views. The tables' names tie them to main and sub indicator settings. inflate
 * creates the tree and calls bind, and bind fetches the four views in order. A binding is only
 * built when all four exist; otherwise bind reports the first missing id. Callers then fill or
 * read the tables through the public fields.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * Fields are final and set only by the private constructor, so a binding's references never change
 * after creation.
 */
public final class IndicatorsSettingsBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartMainIndicatorsSettings;

  @NonNull
  public final ConstraintLayout chartSubIndicatorsSettings;

  /**
   * TableLayout fields, so code using this binding can add or remove TableRow children directly.
   */
  @NonNull
  public final TableLayout tableMainIndicatorsSettings;

  @NonNull
  public final TableLayout tableSubIndicatorsSettings;

  private IndicatorsSettingsBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartMainIndicatorsSettings,
      @NonNull ConstraintLayout chartSubIndicatorsSettings,
      @NonNull TableLayout tableMainIndicatorsSettings,
      @NonNull TableLayout tableSubIndicatorsSettings) {
    this.rootView = rootView;
    this.chartMainIndicatorsSettings = chartMainIndicatorsSettings;
    this.chartSubIndicatorsSettings = chartSubIndicatorsSettings;
    this.tableMainIndicatorsSettings = tableMainIndicatorsSettings;
    this.tableSubIndicatorsSettings = tableSubIndicatorsSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorsSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorsSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the menu root itself; addView then attaches it if asked,
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.indicators_settings_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorsSettingsBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Four sequential lookups; the first null breaks out with id pointing at that view. For
    // example, if only tableSubIndicatorsSettings is absent, the first three succeed and id ends
    // as R.id.tableSubIndicatorsSettings.
    missingId: {
      ConstraintLayout chartMainIndicatorsSettings = ViewBindings.findChildViewById(rootView, id = R.id.chartMainIndicatorsSettings);
      if (chartMainIndicatorsSettings == null) {
        break missingId;
      }

      ConstraintLayout chartSubIndicatorsSettings = ViewBindings.findChildViewById(rootView, id = R.id.chartSubIndicatorsSettings);
      if (chartSubIndicatorsSettings == null) {
        break missingId;
      }

      TableLayout tableMainIndicatorsSettings = ViewBindings.findChildViewById(rootView, id = R.id.tableMainIndicatorsSettings);
      if (tableMainIndicatorsSettings == null) {
        break missingId;
      }

      TableLayout tableSubIndicatorsSettings = ViewBindings.findChildViewById(rootView, id = R.id.tableSubIndicatorsSettings);
      if (tableSubIndicatorsSettings == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new IndicatorsSettingsBottomMenuBinding((ConstraintLayout) rootView,
          chartMainIndicatorsSettings, chartSubIndicatorsSettings, tableMainIndicatorsSettings,
          tableSubIndicatorsSettings);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
