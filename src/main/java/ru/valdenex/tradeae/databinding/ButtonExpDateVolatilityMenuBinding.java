/*
 * Wraps the button_exp_date_volatility_menu layout: a LinearLayout root, a ConstraintLayout and
 * two TextViews, using the same first two IDs as the horizontal variant plus cvExpDateValue.
 * Callers inflate a new view or bind an existing one. bind checks the three children in
 * declaration order and either returns a fully populated object or throws, naming the first absent
 * ID.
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

public final class ButtonExpDateVolatilityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvButtonExpDate;

  @NonNull
  public final TextView cvExpDate;

  @NonNull
  public final TextView cvExpDateValue;

  private ButtonExpDateVolatilityMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvButtonExpDate, @NonNull TextView cvExpDate,
      @NonNull TextView cvExpDateValue) {
    this.rootView = rootView;
    this.cvButtonExpDate = cvButtonExpDate;
    this.cvExpDate = cvExpDate;
    this.cvExpDateValue = cvExpDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonExpDateVolatilityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonExpDateVolatilityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater does not attach the view; the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.button_exp_date_volatility_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonExpDateVolatilityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If cvExpDate is missing, cvExpDateValue is never searched
    // and id remains R.id.cvExpDate for the message.
    missingId: {
      id = R.id.cvButtonExpDate;
      ConstraintLayout cvButtonExpDate = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonExpDate == null) {
        break missingId;
      }

      id = R.id.cvExpDate;
      TextView cvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (cvExpDate == null) {
        break missingId;
      }

      id = R.id.cvExpDateValue;
      TextView cvExpDateValue = ViewBindings.findChildViewById(rootView, id);
      if (cvExpDateValue == null) {
        break missingId;
      }

      return new ButtonExpDateVolatilityMenuBinding((LinearLayout) rootView, cvButtonExpDate,
          cvExpDate, cvExpDateValue);
    }
    // getResourceName turns the int ID into its package-qualified resource name, so the
    // NullPointerException reads as a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
