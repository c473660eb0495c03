/*
 * Gives typed access to the seven views of the depth_bottom_menu layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each required child by id and builds an instance only when all of them are found; otherwise
 * it throws a NullPointerException that names the first missing id. Callers then use the public
 * fields and getRoot.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is a
 * non-null view from the same inflated tree.
 */
public final class DepthBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDepthMenuCancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout constraintLayout14;

  @NonNull
  public final MaterialButton depthMenuButtonLeft;

  @NonNull
  public final MaterialButton depthMenuButtonRight;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textView3;

  private DepthBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDepthMenuCancel, @NonNull CardView cardView,
      @NonNull LinearLayout constraintLayout14, @NonNull MaterialButton depthMenuButtonLeft,
      @NonNull MaterialButton depthMenuButtonRight, @NonNull LinearLayout linearLayout13,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonDepthMenuCancel = buttonDepthMenuCancel;
    this.cardView = cardView;
    this.constraintLayout14 = constraintLayout14;
    this.depthMenuButtonLeft = depthMenuButtonLeft;
    this.depthMenuButtonRight = depthMenuButtonRight;
    this.linearLayout13 = linearLayout13;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepthBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned on its own for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepthBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which is
    // what bind needs, while parent still supplies layout params. Attachment is done by addView
    // instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.depth_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepthBottomMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path. id is
    // assigned before every lookup, so at that point it holds the id that failed.
    missingId: {
      id = R.id.buttonDepthMenuCancel;
      MaterialButton buttonDepthMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDepthMenuCancel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the passed root itself to
      // be a ConstraintLayout.
      return new DepthBottomMenuBinding((ConstraintLayout) rootView, buttonDepthMenuCancel,
          cardView, constraintLayout14, depthMenuButtonLeft, depthMenuButtonRight, linearLayout13,
          textView3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
