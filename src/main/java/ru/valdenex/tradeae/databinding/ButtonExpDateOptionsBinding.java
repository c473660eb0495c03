/*
 * Wraps the button_exp_date_options layout, whose root is a LinearLayout holding one
 * MaterialButton, so callers reach that button through a typed field. Both inflate overloads end
 * in bind, which looks the button up once and keeps the reference. A missing button makes bind
 * throw instead of returning a partial object.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class ButtonExpDateOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonExpDateOptions;

  private ButtonExpDateOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonExpDateOptions) {
    this.rootView = rootView;
    this.buttonExpDateOptions = buttonExpDateOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonExpDateOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonExpDateOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done below by hand, so a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.button_exp_date_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonExpDateOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, so the exception below
    // names that exact view.
    missingId: {
      id = R.id.buttonExpDateOptions;
      MaterialButton buttonExpDateOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpDateOptions == null) {
        break missingId;
      }

      return new ButtonExpDateOptionsBinding((LinearLayout) rootView, buttonExpDateOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
