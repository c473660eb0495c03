/*
 * Gives typed access to the views of the bb_indicator_settings layout: two CustomEditNumberText
 * inputs, each with a CustomTextInputLayout and a pair of ImageButtons, plus four container
 * layouts. inflate builds the tree under an optional parent and delegates to bind. bind looks up
 * all twelve children by ID and calls the private constructor only after every lookup succeeds.
 * The result is either an object with every field non-null or a thrown exception, never a partly
 * filled binding.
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

/**
 * A view binding class for the {@code bb_indicator_settings.xml} layout.
 * <p>
 * This class provides direct access to the views declared in a specific layout.
 */
public final class BbIndicatorSettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts its argument to FrameLayout, so binding a tree whose top
   * view is another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditNumberText bbDeviation;

  @NonNull
  public final CustomTextInputLayout bbDeviationLayout;

  @NonNull
  public final ImageButton bbDeviationMinus;

  @NonNull
  public final ImageButton bbDeviationPlus;

  @NonNull
  public final CustomEditNumberText bbPeriod;

  @NonNull
  public final CustomTextInputLayout bbPeriodLayout;

  @NonNull
  public final ImageButton bbPeriodMinus;

  @NonNull
  public final ImageButton bbPeriodPlus;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final LinearLayout linearLayout22;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Several parameters share a type, so a swapped argument in bind's call would
   * still compile and wire a view to the wrong field.
   */
  private BbIndicatorSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditNumberText bbDeviation,
      @NonNull CustomTextInputLayout bbDeviationLayout, @NonNull ImageButton bbDeviationMinus,
      @NonNull ImageButton bbDeviationPlus, @NonNull CustomEditNumberText bbPeriod,
      @NonNull CustomTextInputLayout bbPeriodLayout, @NonNull ImageButton bbPeriodMinus,
      @NonNull ImageButton bbPeriodPlus, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout22,
      @NonNull LinearLayout linearLayout22) {
    this.rootView = rootView;
    this.bbDeviation = bbDeviation;
    this.bbDeviationLayout = bbDeviationLayout;
    this.bbDeviationMinus = bbDeviationMinus;
    this.bbDeviationPlus = bbDeviationPlus;
    this.bbPeriod = bbPeriod;
    this.bbPeriodLayout = bbPeriodLayout;
    this.bbPeriodMinus = bbPeriodMinus;
    this.bbPeriodPlus = bbPeriodPlus;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout22 = constraintLayout22;
    this.linearLayout22 = linearLayout22;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes get no container to apply to
   * and the view is left unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BbIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent produce layout parameters for the root,
    // and attaching is left to the explicit addView. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bb_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbIndicatorSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block to the shared error path. id is reassigned before
    // each lookup, so at that point it holds the ID that was not found.
    missingId: {
      id = R.id.bbDeviation;
      // findChildViewById searches below the root and casts any match to the declared type. A view
      // with this ID but an unrelated class therefore throws ClassCastException instead of
      // reaching the null check.
      CustomEditNumberText bbDeviation = ViewBindings.findChildViewById(rootView, id);
      if (bbDeviation == null) {
        break missingId;
      }

      id = R.id.bbDeviationLayout;
      CustomTextInputLayout bbDeviationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbDeviationLayout == null) {
        break missingId;
      }

      id = R.id.bbDeviationMinus;
      ImageButton bbDeviationMinus = ViewBindings.findChildViewById(rootView, id);
      if (bbDeviationMinus == null) {
        break missingId;
      }

      id = R.id.bbDeviationPlus;
      ImageButton bbDeviationPlus = ViewBindings.findChildViewById(rootView, id);
      if (bbDeviationPlus == null) {
        break missingId;
      }

      id = R.id.bbPeriod;
      CustomEditNumberText bbPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bbPeriod == null) {
        break missingId;
      }

      id = R.id.bbPeriodLayout;
      CustomTextInputLayout bbPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbPeriodLayout == null) {
        break missingId;
      }

      id = R.id.bbPeriodMinus;
      ImageButton bbPeriodMinus = ViewBindings.findChildViewById(rootView, id);
      if (bbPeriodMinus == null) {
        break missingId;
      }

      id = R.id.bbPeriodPlus;
      ImageButton bbPeriodPlus = ViewBindings.findChildViewById(rootView, id);
      if (bbPeriodPlus == null) {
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

      return new BbIndicatorSettingsBinding((FrameLayout) rootView, bbDeviation, bbDeviationLayout,
          bbDeviationMinus, bbDeviationPlus, bbPeriod, bbPeriodLayout, bbPeriodMinus, bbPeriodPlus,
          constraintLayout12, constraintLayout13, constraintLayout22, linearLayout22);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and the error is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
