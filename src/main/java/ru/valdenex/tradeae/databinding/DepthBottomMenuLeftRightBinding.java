/*
 * Binds the depth_bottom_menu_left_right layout, a ConstraintLayout root holding a LinearLayout
 * and two MaterialButtons. inflate builds the layout and bind resolves those three children by id.
 * A missing child stops bind with a NullPointerException carrying that child's resource name, so a
 * returned instance has every field set.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

/**
 * Uses the same button ids as the seven-view depth menu binding but is bound to its own layout, so
 * its fields point to different view objects.
 */
public final class DepthBottomMenuLeftRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout14;

  @NonNull
  public final MaterialButton depthMenuButtonLeft;

  @NonNull
  public final MaterialButton depthMenuButtonRight;

  private DepthBottomMenuLeftRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayout14, @NonNull MaterialButton depthMenuButtonLeft,
      @NonNull MaterialButton depthMenuButtonRight) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.depthMenuButtonLeft = depthMenuButtonLeft;
    this.depthMenuButtonRight = depthMenuButtonRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthBottomMenuLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthBottomMenuLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always receives the layout
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.depth_bottom_menu_left_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthBottomMenuLeftRightBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first absent view. id tracks the current lookup
    // so the error path below can name it.
    missingId: {
      id = R.id.constraintLayout14;
      LinearLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.depthMenuButtonLeft;
      MaterialButton depthMenuButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (depthMenuButtonLeft == null) {
        break missingId;
      }

      id = R.id.depthMenuButtonRight;
      MaterialButton depthMenuButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (depthMenuButtonRight == null) {
        break missingId;
      }

      return new DepthBottomMenuLeftRightBinding((ConstraintLayout) rootView, constraintLayout14,
          depthMenuButtonLeft, depthMenuButtonRight);
    }
    // Only reached through a break, when id names a child that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
