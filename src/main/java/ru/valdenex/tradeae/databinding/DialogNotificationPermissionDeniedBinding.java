/*
 * Binds the dialog_notification_permission_denied layout: a settings button, a cancel button and a
 * text view under a LinearLayout root. Whether reached from inflate or called on an existing view,
 * bind resolves the three ids. The binding is built only if none is missing; otherwise bind throws
 * a NullPointerException carrying the first missing id's resource name.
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

public final class DialogNotificationPermissionDeniedBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGoToSettings;

  @NonNull
  public final MaterialButton buttonPermissionCancel;

  @NonNull
  public final TextView textView4;

  private DialogNotificationPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonGoToSettings, @NonNull MaterialButton buttonPermissionCancel,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonGoToSettings = buttonGoToSettings;
    this.buttonPermissionCancel = buttonPermissionCancel;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_notification_permission_denied, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionDeniedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups share id, so the exception names whichever view failed first, e.g.
    // R.id.buttonPermissionCancel if the settings button exists but the cancel button does not.
    missingId: {
      id = R.id.buttonGoToSettings;
      MaterialButton buttonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.buttonPermissionCancel;
      MaterialButton buttonPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermissionCancel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new DialogNotificationPermissionDeniedBinding((LinearLayout) rootView,
          buttonGoToSettings, buttonPermissionCancel, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
