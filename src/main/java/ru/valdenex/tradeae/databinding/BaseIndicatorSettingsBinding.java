/*
 * Binds the base_indicator_settings layout to typed fields for an add button, two containers, two
 * text labels and two MaterialSwitch toggles. inflate creates the view tree and passes its
 * ConstraintLayout root to bind. bind looks up all seven views by id and stops at the first one
 * that is absent. Otherwise it returns a binding whose final fields stay tied to that tree; no
 * field aliases the root, which is reached only through getRoot().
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

public final class BaseIndicatorSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addIndicator;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final TextView indicatorScale;

  /**
   * Declared as MaterialSwitch, so a view of another switch class under this id fails the cast in
   * bind.
   */
  @NonNull
  public final MaterialSwitch indicatorSwitchScale;

  @NonNull
  public final MaterialSwitch indicatorSwitchTitle;

  @NonNull
  public final TextView indicatorTitle;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private BaseIndicatorSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addIndicator, @NonNull ConstraintLayout constraintLayout17,
      @NonNull ConstraintLayout constraintLayout18, @NonNull TextView indicatorScale,
      @NonNull MaterialSwitch indicatorSwitchScale, @NonNull MaterialSwitch indicatorSwitchTitle,
      @NonNull TextView indicatorTitle) {
    this.rootView = rootView;
    this.addIndicator = addIndicator;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.indicatorScale = indicatorScale;
    this.indicatorSwitchScale = indicatorSwitchScale;
    this.indicatorSwitchTitle = indicatorSwitchTitle;
    this.indicatorTitle = indicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand below, so the method returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.base_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseIndicatorSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the error report below, with id still set to the
    // missing view.
    missingId: {
      id = R.id.addIndicator;
      MaterialButton addIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addIndicator == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.indicatorScale;
      TextView indicatorScale = ViewBindings.findChildViewById(rootView, id);
      if (indicatorScale == null) {
        break missingId;
      }

      id = R.id.indicatorSwitchScale;
      MaterialSwitch indicatorSwitchScale = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchScale == null) {
        break missingId;
      }

      id = R.id.indicatorSwitchTitle;
      MaterialSwitch indicatorSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchTitle == null) {
        break missingId;
      }

      id = R.id.indicatorTitle;
      TextView indicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitle == null) {
        break missingId;
      }

      // Casts the root; calling bind on a view that is not a ConstraintLayout throws
      // ClassCastException here, after all seven lookups succeed.
      return new BaseIndicatorSettingsBinding((ConstraintLayout) rootView, addIndicator,
          constraintLayout17, constraintLayout18, indicatorScale, indicatorSwitchScale,
          indicatorSwitchTitle, indicatorTitle);
    }
    // Names the missing view, for example package:id/indicatorTitle when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
