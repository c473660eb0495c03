/*
 * Wraps the dialog_choice_update_app layout so callers get typed, non-null handles to its two
 * buttons and one text view. Both inflate overloads and a direct call to bind end in bind. It
 * looks up each child by id and builds the object only when all three are found. Otherwise it
 * throws, naming the first id it could not find.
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

public final class DialogChoiceUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdateApp;

  @NonNull
  public final MaterialButton buttonUpdateAppCancel;

  @NonNull
  public final TextView textView4;

  private DialogChoiceUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUpdateApp, @NonNull MaterialButton buttonUpdateAppCancel,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonUpdateApp = buttonUpdateApp;
    this.buttonUpdateAppCancel = buttonUpdateAppCancel;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false even when a parent is given, so the parent's layout params still
    // apply to the root and the view is added only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choice_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still holding the id just tried, so the message
    // names that view, e.g. R.id.buttonUpdateAppCancel when only that button is absent.
    missingId: {
      id = R.id.buttonUpdateApp;
      MaterialButton buttonUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateApp == null) {
        break missingId;
      }

      id = R.id.buttonUpdateAppCancel;
      MaterialButton buttonUpdateAppCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateAppCancel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new DialogChoiceUpdateAppBinding((LinearLayout) rootView, buttonUpdateApp,
          buttonUpdateAppCancel, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
