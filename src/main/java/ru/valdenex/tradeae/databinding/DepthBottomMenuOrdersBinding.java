/*
 * Binds the depth_bottom_menu_orders layout, exposing a nested ConstraintLayout, the
 * depthCancelAllOrders MaterialButton, a LinearLayout and the showOnlyOpenOrders MaterialSwitch.
 * inflate builds the layout from resources and delegates to bind. bind resolves the four children
 * by id and returns an instance only when each one is present; the first absent id is reported
 * through a NullPointerException.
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
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

/**
 * Each public field refers to a view inside rootView's tree, found once at bind time; the binding
 * never looks views up again.
 */
public final class DepthBottomMenuOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final MaterialButton depthCancelAllOrders;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final MaterialSwitch showOnlyOpenOrders;

  private DepthBottomMenuOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull MaterialButton depthCancelAllOrders,
      @NonNull LinearLayout linearLayout14, @NonNull MaterialSwitch showOnlyOpenOrders) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.depthCancelAllOrders = depthCancelAllOrders;
    this.linearLayout14 = linearLayout14;
    this.showOnlyOpenOrders = showOnlyOpenOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthBottomMenuOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthBottomMenuOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.depth_bottom_menu_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthBottomMenuOrdersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any branch that finds a null view leaves the labelled block with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.depthCancelAllOrders;
      MaterialButton depthCancelAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (depthCancelAllOrders == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.showOnlyOpenOrders;
      MaterialSwitch showOnlyOpenOrders = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyOpenOrders == null) {
        break missingId;
      }

      // All four children were found; rootView must itself be a ConstraintLayout for this cast to
      // succeed.
      return new DepthBottomMenuOrdersBinding((ConstraintLayout) rootView, constraintLayout6,
          depthCancelAllOrders, linearLayout14, showOnlyOpenOrders);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
