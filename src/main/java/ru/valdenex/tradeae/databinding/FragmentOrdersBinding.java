/*
 * Holds direct references to the views of the orders screen layout: a root ConstraintLayout, an
 * image, an empty-state panel and a RecyclerView. inflate creates the layout and then passes it to
 * bind. bind looks up each child by ID and throws if any is absent, so a returned binding always
 * has every field non-null. The root view is also exposed as constraintLayoutOrders.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutOrders;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutEmptyOrders;

  @NonNull
  public final RecyclerView ordersRecycler;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutOrders, @NonNull ImageView imageView23,
      @NonNull ConstraintLayout layoutEmptyOrders, @NonNull RecyclerView ordersRecycler) {
    this.rootView = rootView;
    this.constraintLayoutOrders = constraintLayoutOrders;
    this.imageView23 = imageView23;
    this.layoutEmptyOrders = layoutEmptyOrders;
    this.ordersRecycler = ordersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that layout params are derived from it, but attaches separately.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID that was missing.
    missingId: {
      // The root itself is the orders layout, so it is cast rather than searched for; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayoutOrders = (ConstraintLayout) rootView;

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.layoutEmptyOrders;
      ConstraintLayout layoutEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOrders == null) {
        break missingId;
      }

      id = R.id.ordersRecycler;
      RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((ConstraintLayout) rootView, constraintLayoutOrders,
          imageView23, layoutEmptyOrders, ordersRecycler);
    }
    // Turns the numeric ID into its resource name, so the message names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
