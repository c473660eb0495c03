/*
 * Wraps the option bottom menu layout: a ConstraintLayout root holding an ImageButton, a
 * LinearLayout, a ConstraintLayout with id numberOfStrikes and a TextView. inflate inflates
 * R.layout.option_bottom_menu and passes the root to bind. bind looks up all four views by id and
 * throws on the first one missing, so a constructed binding holds no null view.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class OptionBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imButton;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final ConstraintLayout numberOfStrikes;

  @NonNull
  public final TextView textView22;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all its
   * lookups succeed.
   */
  private OptionBottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imButton,
      @NonNull LinearLayout linearLayout24, @NonNull ConstraintLayout numberOfStrikes,
      @NonNull TextView textView22) {
    this.rootView = rootView;
    this.imButton = imButton;
    this.linearLayout24 = linearLayout24;
    this.numberOfStrikes = numberOfStrikes;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the root is added below
    // when requested. Attaching needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.option_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.imButton;
      ImageButton imButton = ViewBindings.findChildViewById(rootView, id);
      if (imButton == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.numberOfStrikes;
      ConstraintLayout numberOfStrikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStrikes == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws a
      // ClassCastException.
      return new OptionBottomMenuBinding((ConstraintLayout) rootView, imButton, linearLayout24,
          numberOfStrikes, textView22);
    }
    // For example, if textView22 is absent, the first three lookups succeed and the message
    // carries the resource name of textView22.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
