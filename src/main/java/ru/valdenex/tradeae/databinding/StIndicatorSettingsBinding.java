/*
 * Wraps the st_indicator_settings layout: bind finds twelve descendant views of a FrameLayout root
 * by id and stores them in final fields, and the inflate overloads create the root and pass it to
 * bind. For each of stDPeriod and stKPeriod the fields pair a CustomEditNumberText with a minus
 * and a plus ImageButton. Beside them sit two CustomTextInputLayouts and four container layouts.
 * Instances come only from bind, which either fills every field or throws, so callers can use each
 * field without null checks.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class StIndicatorSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextInputLayout bbDeviationLayout;

  @NonNull
  public final CustomTextInputLayout bbPeriodLayout;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final CustomEditNumberText stDPeriod;

  @NonNull
  public final ImageButton stDPeriodMinus;

  @NonNull
  public final ImageButton stDPeriodPlus;

  @NonNull
  public final CustomEditNumberText stKPeriod;

  @NonNull
  public final ImageButton stKPeriodMinus;

  @NonNull
  public final ImageButton stKPeriodPlus;

  /**
   * Arguments are positional and several share a type, such as the four ImageButtons, so swapping
   * two still compiles but binds the wrong view to a field.
   */
  private StIndicatorSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextInputLayout bbDeviationLayout,
      @NonNull CustomTextInputLayout bbPeriodLayout,
      @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout22, @NonNull LinearLayout linearLayout22,
      @NonNull CustomEditNumberText stDPeriod, @NonNull ImageButton stDPeriodMinus,
      @NonNull ImageButton stDPeriodPlus, @NonNull CustomEditNumberText stKPeriod,
      @NonNull ImageButton stKPeriodMinus, @NonNull ImageButton stKPeriodPlus) {
    this.rootView = rootView;
    this.bbDeviationLayout = bbDeviationLayout;
    this.bbPeriodLayout = bbPeriodLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout22 = constraintLayout22;
    this.linearLayout22 = linearLayout22;
    this.stDPeriod = stDPeriod;
    this.stDPeriodMinus = stDPeriodMinus;
    this.stDPeriodPlus = stDPeriodPlus;
    this.stKPeriod = stKPeriod;
    this.stKPeriodMinus = stKPeriodMinus;
    this.stKPeriodPlus = stKPeriodPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.st_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StIndicatorSettingsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the first view not found,
    // in the order listed here. Views further down are not searched once one is missing. For
    // example, a layout lacking both stDPeriodPlus and stKPeriod stops at stDPeriodPlus and
    // reports it.
    missingId: {
      id = R.id.bbDeviationLayout;
      CustomTextInputLayout bbDeviationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbDeviationLayout == null) {
        break missingId;
      }

      id = R.id.bbPeriodLayout;
      CustomTextInputLayout bbPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbPeriodLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.stDPeriod;
      CustomEditNumberText stDPeriod = ViewBindings.findChildViewById(rootView, id);
      if (stDPeriod == null) {
        break missingId;
      }

      id = R.id.stDPeriodMinus;
      ImageButton stDPeriodMinus = ViewBindings.findChildViewById(rootView, id);
      if (stDPeriodMinus == null) {
        break missingId;
      }

      id = R.id.stDPeriodPlus;
      ImageButton stDPeriodPlus = ViewBindings.findChildViewById(rootView, id);
      if (stDPeriodPlus == null) {
        break missingId;
      }

      id = R.id.stKPeriod;
      CustomEditNumberText stKPeriod = ViewBindings.findChildViewById(rootView, id);
      if (stKPeriod == null) {
        break missingId;
      }

      id = R.id.stKPeriodMinus;
      ImageButton stKPeriodMinus = ViewBindings.findChildViewById(rootView, id);
      if (stKPeriodMinus == null) {
        break missingId;
      }

      id = R.id.stKPeriodPlus;
      ImageButton stKPeriodPlus = ViewBindings.findChildViewById(rootView, id);
      if (stKPeriodPlus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new StIndicatorSettingsBinding((FrameLayout) rootView, bbDeviationLayout,
          bbPeriodLayout, constraintLayout12, constraintLayout13, constraintLayout22,
          linearLayout22, stDPeriod, stDPeriodMinus, stDPeriodPlus, stKPeriod, stKPeriodMinus,
          stKPeriodPlus);
    }
    // Converts the numeric id into its resource name, so the message names the missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
