/*
 * Wraps the views of the MACD settings layout: a FrameLayout root holding four ConstraintLayout
 * containers and three number inputs named fast, signal and slow, each with its input layout and a
 * minus and a plus button. A caller gets an instance from inflate, which inflates
 * R.layout.macd_indicator_settings and hands the root to bind, or calls bind directly on a view
 * that is already inflated. bind finds every child by id and throws if any is missing, so a
 * constructed binding holds no null view. All fields are final and are set once by the private
 * constructor.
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

/**
 * Holds one reference per view with an id in the layout. The constructor is private and is called
 * only from bind, so every instance has passed all of bind's lookups.
 */
public final class MacdIndicatorSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final CustomEditNumberText macdFast;

  @NonNull
  public final CustomTextInputLayout macdFastLayout;

  @NonNull
  public final ImageButton macdFastMinus;

  @NonNull
  public final ImageButton macdFastPlus;

  @NonNull
  public final CustomEditNumberText macdSignal;

  @NonNull
  public final CustomTextInputLayout macdSignalLayout;

  @NonNull
  public final ImageButton macdSignalMinus;

  @NonNull
  public final ImageButton macdSignalPlus;

  @NonNull
  public final CustomEditNumberText macdSlow;

  @NonNull
  public final CustomTextInputLayout macdSlowLayout;

  @NonNull
  public final ImageButton macdSlowMinus;

  @NonNull
  public final ImageButton macdSlowPlus;

  /**
   * Stores the views found by bind without checking them. Its one caller passes non-null views,
   * because bind throws before reaching this call if any lookup fails.
   */
  private MacdIndicatorSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout22,
      @NonNull CustomEditNumberText macdFast, @NonNull CustomTextInputLayout macdFastLayout,
      @NonNull ImageButton macdFastMinus, @NonNull ImageButton macdFastPlus,
      @NonNull CustomEditNumberText macdSignal, @NonNull CustomTextInputLayout macdSignalLayout,
      @NonNull ImageButton macdSignalMinus, @NonNull ImageButton macdSignalPlus,
      @NonNull CustomEditNumberText macdSlow, @NonNull CustomTextInputLayout macdSlowLayout,
      @NonNull ImageButton macdSlowMinus, @NonNull ImageButton macdSlowPlus) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout22 = constraintLayout22;
    this.macdFast = macdFast;
    this.macdFastLayout = macdFastLayout;
    this.macdFastMinus = macdFastMinus;
    this.macdFastPlus = macdFastPlus;
    this.macdSignal = macdSignal;
    this.macdSignalLayout = macdSignalLayout;
    this.macdSignalMinus = macdSignalMinus;
    this.macdSignalPlus = macdSignalPlus;
    this.macdSlow = macdSlow;
    this.macdSlowLayout = macdSlowLayout;
    this.macdSlowMinus = macdSlowMinus;
    this.macdSlowPlus = macdSlowPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as FrameLayout rather than View.
    return rootView;
  }

  @NonNull
  public static MacdIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacdIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the root is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.macd_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing view fails the same way whether the layout was
    // just inflated or bound later.
    return bind(root);
  }

  @NonNull
  public static MacdIndicatorSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends either by returning the new binding or by a break. After a break, id
    // still holds the id of the lookup that failed.
    missingId: {
      id = R.id.constraintLayout12;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // this id is found.
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.macdFast;
      CustomEditNumberText macdFast = ViewBindings.findChildViewById(rootView, id);
      if (macdFast == null) {
        break missingId;
      }

      id = R.id.macdFastLayout;
      CustomTextInputLayout macdFastLayout = ViewBindings.findChildViewById(rootView, id);
      if (macdFastLayout == null) {
        break missingId;
      }

      id = R.id.macdFastMinus;
      ImageButton macdFastMinus = ViewBindings.findChildViewById(rootView, id);
      if (macdFastMinus == null) {
        break missingId;
      }

      id = R.id.macdFastPlus;
      ImageButton macdFastPlus = ViewBindings.findChildViewById(rootView, id);
      if (macdFastPlus == null) {
        break missingId;
      }

      id = R.id.macdSignal;
      CustomEditNumberText macdSignal = ViewBindings.findChildViewById(rootView, id);
      if (macdSignal == null) {
        break missingId;
      }

      id = R.id.macdSignalLayout;
      CustomTextInputLayout macdSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (macdSignalLayout == null) {
        break missingId;
      }

      id = R.id.macdSignalMinus;
      ImageButton macdSignalMinus = ViewBindings.findChildViewById(rootView, id);
      if (macdSignalMinus == null) {
        break missingId;
      }

      id = R.id.macdSignalPlus;
      ImageButton macdSignalPlus = ViewBindings.findChildViewById(rootView, id);
      if (macdSignalPlus == null) {
        break missingId;
      }

      id = R.id.macdSlow;
      CustomEditNumberText macdSlow = ViewBindings.findChildViewById(rootView, id);
      if (macdSlow == null) {
        break missingId;
      }

      id = R.id.macdSlowLayout;
      CustomTextInputLayout macdSlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (macdSlowLayout == null) {
        break missingId;
      }

      id = R.id.macdSlowMinus;
      ImageButton macdSlowMinus = ViewBindings.findChildViewById(rootView, id);
      if (macdSlowMinus == null) {
        break missingId;
      }

      id = R.id.macdSlowPlus;
      ImageButton macdSlowPlus = ViewBindings.findChildViewById(rootView, id);
      if (macdSlowPlus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws a ClassCastException if
      // the root view is not a FrameLayout.
      return new MacdIndicatorSettingsBinding((FrameLayout) rootView, constraintLayout12,
          constraintLayout13, constraintLayout14, constraintLayout22, macdFast, macdFastLayout,
          macdFastMinus, macdFastPlus, macdSignal, macdSignalLayout, macdSignalMinus,
          macdSignalPlus, macdSlow, macdSlowLayout, macdSlowMinus, macdSlowPlus);
    }
    // Turns the numeric id into its resource name so the message names the missing view. For
    // example, if only macdSlow is absent, the first twelve lookups succeed and the message
    // carries the resource name of macdSlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
