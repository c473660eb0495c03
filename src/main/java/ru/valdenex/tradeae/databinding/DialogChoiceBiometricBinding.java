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

/**
 * Binds the dialog_choice_biometric layout, a LinearLayout with two MaterialButtons and a
 * TextView, as public final fields. Callers use inflate, or bind on an existing view; both run the
 * same lookups in bind and either get a complete binding or a NullPointerException naming the
 * first id that is missing. getRoot returns the bound root for use as content.
 */
public final class DialogChoiceBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUseBiometric;

  @NonNull
  public final MaterialButton buttonUseBiometricCancel;

  @NonNull
  public final TextView textView4;

  private DialogChoiceBiometricBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonUseBiometric,
      @NonNull MaterialButton buttonUseBiometricCancel, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonUseBiometric = buttonUseBiometric;
    this.buttonUseBiometricCancel = buttonUseBiometricCancel;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root by the container's layout params, while
    // attaching stays manual below.
    View root = inflater.inflate(R.layout.dialog_choice_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceBiometricBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // On a break, id still holds the value set just before the failed lookup, which is what the
      // message below reports.
      id = R.id.buttonUseBiometric;
      MaterialButton buttonUseBiometric = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseBiometric == null) {
        break missingId;
      }

      // A null result here means buttonUseBiometric was already found, so the reported id is
      // buttonUseBiometricCancel.
      id = R.id.buttonUseBiometricCancel;
      MaterialButton buttonUseBiometricCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseBiometricCancel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even after every
      // child is found.
      return new DialogChoiceBiometricBinding((LinearLayout) rootView, buttonUseBiometric,
          buttonUseBiometricCancel, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
