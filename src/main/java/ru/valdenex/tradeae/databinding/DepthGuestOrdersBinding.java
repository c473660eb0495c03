/*
 * Binds the depth_guest_orders layout, whose root is a FrameLayout, and keeps three of its
 * descendants as final fields so callers look them up only once. Both inflate overloads end in
 * bind, which finds each child, checks that it is present and builds the instance through the
 * private constructor. A missing child, or a root of another type, makes bind throw rather than
 * return a partial binding.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class DepthGuestOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutEmptyBotsButton;

  @NonNull
  public final TextView textView;

  private DepthGuestOrdersBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView23,
      @NonNull ConstraintLayout layoutEmptyBotsButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.layoutEmptyBotsButton = layoutEmptyBotsButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthGuestOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthGuestOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.depth_guest_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthGuestOrdersBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first child that was not
      // found; for example, if imageView23 is found but layoutEmptyBotsButton is not, the message
      // names layoutEmptyBotsButton.
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.layoutEmptyBotsButton;
      ConstraintLayout layoutEmptyBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyBotsButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new DepthGuestOrdersBinding((FrameLayout) rootView, imageView23,
          layoutEmptyBotsButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
