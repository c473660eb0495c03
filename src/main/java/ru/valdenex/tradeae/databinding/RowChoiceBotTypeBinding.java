/*
 * Binds the row_choice_bot_type layout. Its ConstraintLayout root doubles as tableRowBotType, and
 * bind looks up a constraint layout, a linear layout and the textBotTypeChoice text by id. Binding
 * succeeds only when all three children are present; inflate just builds the tree and delegates to
 * bind.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class RowChoiceBotTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final ConstraintLayout tableRowBotType;

  @NonNull
  public final TextView textBotTypeChoice;

  /**
   * Stores the views bind has already located; being private, no other path can create a binding
   * with missing views.
   */
  private RowChoiceBotTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull LinearLayout linearLayout17,
      @NonNull ConstraintLayout tableRowBotType, @NonNull TextView textBotTypeChoice) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.linearLayout17 = linearLayout17;
    this.tableRowBotType = tableRowBotType;
    this.textBotTypeChoice = textBotTypeChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChoiceBotTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params to the unattached tree. addView runs only when attachToParent is
   * true, and then parent must not be null.
   */
  @NonNull
  public static RowChoiceBotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choice_bot_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChoiceBotTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first lookup that returns null, the break skips straight to the throw with id still
    // holding the missing view.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // The root is taken as the table row without a lookup; it must be a ConstraintLayout or the
      // cast throws ClassCastException.
      ConstraintLayout tableRowBotType = (ConstraintLayout) rootView;

      id = R.id.textBotTypeChoice;
      TextView textBotTypeChoice = ViewBindings.findChildViewById(rootView, id);
      if (textBotTypeChoice == null) {
        break missingId;
      }

      return new RowChoiceBotTypeBinding((ConstraintLayout) rootView, constraintLayout4,
          linearLayout17, tableRowBotType, textBotTypeChoice);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
