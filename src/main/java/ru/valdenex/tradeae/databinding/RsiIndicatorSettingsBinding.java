/*
 * Wraps the rsi_indicator_settings layout: it inflates the layout or takes an existing root, finds
 * six child views by id and holds them in final fields next to the FrameLayout root. Both inflate
 * overloads end in bind. bind either returns an instance with every view filled in or throws, so a
 * constructed binding never holds a null view. The view references are fixed at construction, and
 * the binding keeps no other state.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class RsiIndicatorSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ImageButton rsiMinusPeriod;

  @NonNull
  public final CustomEditNumberText rsiPeriod;

  @NonNull
  public final CustomTextInputLayout rsiPeriodLayout;

  @NonNull
  public final ImageButton rsiPlusPeriod;

  private RsiIndicatorSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout22,
      @NonNull ImageButton rsiMinusPeriod, @NonNull CustomEditNumberText rsiPeriod,
      @NonNull CustomTextInputLayout rsiPeriodLayout, @NonNull ImageButton rsiPlusPeriod) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout22 = constraintLayout22;
    this.rsiMinusPeriod = rsiMinusPeriod;
    this.rsiPeriod = rsiPeriod;
    this.rsiPeriodLayout = rsiPeriodLayout;
    this.rsiPlusPeriod = rsiPlusPeriod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RsiIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RsiIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rsi_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsiIndicatorSettingsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. Lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.rsiMinusPeriod;
      ImageButton rsiMinusPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rsiMinusPeriod == null) {
        break missingId;
      }

      id = R.id.rsiPeriod;
      CustomEditNumberText rsiPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rsiPeriod == null) {
        break missingId;
      }

      id = R.id.rsiPeriodLayout;
      CustomTextInputLayout rsiPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsiPeriodLayout == null) {
        break missingId;
      }

      id = R.id.rsiPlusPeriod;
      ImageButton rsiPlusPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rsiPlusPeriod == null) {
        break missingId;
      }

      return new RsiIndicatorSettingsBinding((FrameLayout) rootView, constraintLayout12,
          constraintLayout22, rsiMinusPeriod, rsiPeriod, rsiPeriodLayout, rsiPlusPeriod);
    }
    // getResourceName turns the numeric id into its resource name for the message. Because of the
    // lookup order, a layout missing both rsiPeriod and rsiPlusPeriod reports rsiPeriod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
