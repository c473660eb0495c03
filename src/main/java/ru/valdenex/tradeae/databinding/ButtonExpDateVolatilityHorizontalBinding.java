/*
 * Wraps the button_exp_date_volatility_horizontal layout, a LinearLayout root holding a
 * ConstraintLayout and a TextView, and hands both out as final fields. The one-argument inflate
 * delegates with no parent. The three-argument one inflates, optionally adds the root to the
 * parent, then calls bind, which is the only path that builds an instance.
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

public final class ButtonExpDateVolatilityHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvButtonExpDate;

  @NonNull
  public final TextView cvExpDate;

  private ButtonExpDateVolatilityHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvButtonExpDate, @NonNull TextView cvExpDate) {
    this.rootView = rootView;
    this.cvButtonExpDate = cvButtonExpDate;
    this.cvExpDate = cvExpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonExpDateVolatilityHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonExpDateVolatilityHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_exp_date_volatility_horizontal, parent, false);
    // Adding the view here, rather than through the inflater, keeps the return value the inflated
    // root. The parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonExpDateVolatilityHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The label lets one failure exit skip the constructor. The id variable then holds the ID that
    // was not found, for example R.id.cvExpDate when only the container resolved.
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

      return new ButtonExpDateVolatilityHorizontalBinding((LinearLayout) rootView,
          cvButtonExpDate, cvExpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
