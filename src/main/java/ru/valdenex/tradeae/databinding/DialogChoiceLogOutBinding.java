/*
 * Binds the dialog_choice_log_out layout, a LinearLayout root with two MaterialButtons and a
 * TextView, as public final fields. Both inflate overloads pass the inflated root to bind, which
 * finds each child by id in a fixed order. It returns a binding only when all are present, and
 * otherwise throws with the first missing id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class DialogChoiceLogOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.cancel_choice_no, the same id the cancel-choice dialog binding reads as a
   * plain Button; here it must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton cancelChoiceNo;

  @NonNull
  public final MaterialButton cancelChoiceYes;

  @NonNull
  public final TextView textView4;

  private DialogChoiceLogOutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelChoiceNo, @NonNull MaterialButton cancelChoiceYes,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.cancelChoiceNo = cancelChoiceNo;
    this.cancelChoiceYes = cancelChoiceYes;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceLogOutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If this lookup returns null, id still holds cancel_choice_no and the message names it.
      id = R.id.cancel_choice_no;
      MaterialButton cancelChoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (cancelChoiceNo == null) {
        break missingId;
      }

      id = R.id.cancel_choice_yes;
      MaterialButton cancelChoiceYes = ViewBindings.findChildViewById(rootView, id);
      if (cancelChoiceYes == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws otherwise.
      return new DialogChoiceLogOutBinding((LinearLayout) rootView, cancelChoiceNo, cancelChoiceYes,
          textView4);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
