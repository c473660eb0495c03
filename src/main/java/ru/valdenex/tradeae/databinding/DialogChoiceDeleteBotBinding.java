/*
 * Binds the dialog_choice_delete_bot layout, a LinearLayout root with two MaterialButtons and a
 * TextView, exposing them as public final fields. inflate builds the tree, then bind finds each
 * child by id in a fixed order. bind returns the binding only when all three children exist;
 * otherwise it throws with the id that failed. The root stays private and is reached through
 * getRoot.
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

public final class DialogChoiceDeleteBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDeleteBotCancel;

  @NonNull
  public final MaterialButton buttonDeleteBotDelete;

  @NonNull
  public final TextView textView4;

  private DialogChoiceDeleteBotBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDeleteBotCancel,
      @NonNull MaterialButton buttonDeleteBotDelete, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonDeleteBotCancel = buttonDeleteBotCancel;
    this.buttonDeleteBotDelete = buttonDeleteBotDelete;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceDeleteBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceDeleteBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added by hand below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_delete_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceDeleteBotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cancel button is checked first, so if both buttons are missing the message names
      // buttonDeleteBotCancel.
      id = R.id.buttonDeleteBotCancel;
      MaterialButton buttonDeleteBotCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBotCancel == null) {
        break missingId;
      }

      id = R.id.buttonDeleteBotDelete;
      MaterialButton buttonDeleteBotDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBotDelete == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Every lookup returned non-null by here; the cast throws if the root is not a LinearLayout.
      return new DialogChoiceDeleteBotBinding((LinearLayout) rootView, buttonDeleteBotCancel,
          buttonDeleteBotDelete, textView4);
    }
    // id holds the lookup that broke out of the block, converted here into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
