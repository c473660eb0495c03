/*
 * Binds the dialog_choice_cancel layout, whose LinearLayout root holds two plain Buttons and a
 * TextView, as public final fields. Both inflate overloads pass the inflated root to bind, which
 * finds each child in turn and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class DialogChoiceCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelChoiceNo;

  @NonNull
  public final Button cancelChoiceYes;

  @NonNull
  public final TextView textView4;

  private DialogChoiceCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelChoiceNo, @NonNull Button cancelChoiceYes,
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
  public static DialogChoiceCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_choice_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCancelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The resource ids are snake_case, cancel_choice_no and cancel_choice_yes, while the fields
      // are camelCase; a rename in the layout must be matched here.
      id = R.id.cancel_choice_no;
      Button cancelChoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (cancelChoiceNo == null) {
        break missingId;
      }

      id = R.id.cancel_choice_yes;
      Button cancelChoiceYes = ViewBindings.findChildViewById(rootView, id);
      if (cancelChoiceYes == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new DialogChoiceCancelBinding((LinearLayout) rootView, cancelChoiceNo, cancelChoiceYes,
          textView4);
    }
    // getResourceName turns the integer id into its full resource name so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
