/*
 * Wraps the text_main_indicator_name layout: bind finds a TextView and a LinearLayout beneath a
 * ConstraintLayout root and stores them in final fields, and both inflate overloads end in bind. A
 * binding exists only when both views were found; otherwise bind throws, naming the first missing
 * id.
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

public final class TextMainIndicatorNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicatorName;

  /**
   * Found by id among the root's descendants during bind.
   */
  @NonNull
  public final LinearLayout indicatorNameValues;

  private TextMainIndicatorNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicatorName, @NonNull LinearLayout indicatorNameValues) {
    this.rootView = rootView;
    this.indicatorName = indicatorName;
    this.indicatorNameValues = indicatorNameValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMainIndicatorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMainIndicatorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. The add to parent comes next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_main_indicator_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMainIndicatorNameBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. indicatorName
    // is checked first, so if both views are absent only it is reported.
    missingId: {
      id = R.id.indicatorName;
      TextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      id = R.id.indicatorNameValues;
      LinearLayout indicatorNameValues = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNameValues == null) {
        break missingId;
      }

      return new TextMainIndicatorNameBinding((ConstraintLayout) rootView, indicatorName,
          indicatorNameValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
