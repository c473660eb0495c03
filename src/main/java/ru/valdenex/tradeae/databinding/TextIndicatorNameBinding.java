/*
 * Wraps the text_indicator_name layout, whose root is a TextView that also serves as the
 * indicatorName field, so no child lookup is needed.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valdenex.tradeae.R;

public final class TextIndicatorNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so a change made through either reference
   * affects the one view.
   */
  @NonNull
  public final TextView indicatorName;

  private TextIndicatorNameBinding(@NonNull TextView rootView, @NonNull TextView indicatorName) {
    this.rootView = rootView;
    this.indicatorName = indicatorName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextIndicatorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextIndicatorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_indicator_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIndicatorNameBinding bind(@NonNull View rootView) {
    // Checked at run time because the NonNull annotation does not prevent a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the indicatorName view; a root that is not a TextView fails here with
    // ClassCastException.
    TextView indicatorName = (TextView) rootView;

    return new TextIndicatorNameBinding((TextView) rootView, indicatorName);
  }
}
