/*
 * Binds the dialog_chart_reset_indicator_settings layout, a LinearLayout root holding two
 * MaterialButtons and a TextView, and holds them as public final fields. inflate builds the view
 * tree and hands it to bind, which finds each child by id, stops at the first one it cannot find
 * and reports that id in a NullPointerException. The root is kept privately and returned by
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

public final class DialogChartResetIndicatorSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton indicatorCancelResetButton;

  @NonNull
  public final MaterialButton indicatorResetButton;

  @NonNull
  public final TextView removeAnnotationText;

  private DialogChartResetIndicatorSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton indicatorCancelResetButton,
      @NonNull MaterialButton indicatorResetButton, @NonNull TextView removeAnnotationText) {
    this.rootView = rootView;
    this.indicatorCancelResetButton = indicatorCancelResetButton;
    this.indicatorResetButton = indicatorResetButton;
    this.removeAnnotationText = removeAnnotationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartResetIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartResetIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added with
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_chart_reset_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartResetIndicatorSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, and its generic return type means a
      // view with this id but of another class fails with ClassCastException on assignment.
      id = R.id.indicatorCancelResetButton;
      MaterialButton indicatorCancelResetButton = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCancelResetButton == null) {
        break missingId;
      }

      id = R.id.indicatorResetButton;
      MaterialButton indicatorResetButton = ViewBindings.findChildViewById(rootView, id);
      if (indicatorResetButton == null) {
        break missingId;
      }

      // The text view is looked up under R.id.removeAnnotationText, the same id that the
      // annotation-removal dialog binding uses.
      id = R.id.removeAnnotationText;
      TextView removeAnnotationText = ViewBindings.findChildViewById(rootView, id);
      if (removeAnnotationText == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires a LinearLayout root.
      return new DialogChartResetIndicatorSettingsBinding((LinearLayout) rootView,
          indicatorCancelResetButton, indicatorResetButton, removeAnnotationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
