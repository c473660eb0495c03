/*
 * Wraps the button_exp_date_pd_indicator layout, which is a LinearLayout root over a
 * ConstraintLayout and two TextViews, exposed as final fields. Inflation always funnels into bind,
 * which resolves the three views in a fixed order and builds the object only when all of them
 * exist.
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

public final class ButtonExpDatePdIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout pdButtonExpDate;

  @NonNull
  public final TextView pdExpDate;

  @NonNull
  public final TextView pdExpDateValue;

  private ButtonExpDatePdIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout pdButtonExpDate, @NonNull TextView pdExpDate,
      @NonNull TextView pdExpDateValue) {
    this.rootView = rootView;
    this.pdButtonExpDate = pdButtonExpDate;
    this.pdExpDate = pdExpDate;
    this.pdExpDateValue = pdExpDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonExpDatePdIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonExpDatePdIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout itself, not the
    // parent. Attachment happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.button_exp_date_pd_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonExpDatePdIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. If pdButtonExpDate is found but pdExpDate is
    // absent, the break leaves id equal to R.id.pdExpDate, the message reports that name, and
    // pdExpDateValue is never looked up.
    missingId: {
      id = R.id.pdButtonExpDate;
      ConstraintLayout pdButtonExpDate = ViewBindings.findChildViewById(rootView, id);
      if (pdButtonExpDate == null) {
        break missingId;
      }

      id = R.id.pdExpDate;
      TextView pdExpDate = ViewBindings.findChildViewById(rootView, id);
      if (pdExpDate == null) {
        break missingId;
      }

      id = R.id.pdExpDateValue;
      TextView pdExpDateValue = ViewBindings.findChildViewById(rootView, id);
      if (pdExpDateValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ButtonExpDatePdIndicatorBinding((LinearLayout) rootView, pdButtonExpDate,
          pdExpDate, pdExpDateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
