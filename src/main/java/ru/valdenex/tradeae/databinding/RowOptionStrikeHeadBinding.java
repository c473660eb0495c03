/*
 * Holds the inflated row_option_strike_head tree with its root LinearLayout and two descendant
 * views, linearLayout17 and rowLayoutFuturesBody. inflate builds the tree and hands it to bind,
 * which looks up both ids under the root. bind returns an instance only when both exist and
 * otherwise throws a NullPointerException that names the missing id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * Binding for the views of the layout {@link R.layout#row_option_strike_head}.
 */
public final class RowOptionStrikeHeadBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Taken from the view passed to bind by a cast, so that view must be a LinearLayout.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout17;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody;

  private RowOptionStrikeHeadBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout17,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.linearLayout17 = linearLayout17;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RowOptionStrikeHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RowOptionStrikeHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent; the add happens
    // separately below.
    View root = inflater.inflate(R.layout.row_option_strike_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RowOptionStrikeHeadBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // linearLayout17 is checked first, so when both views are absent the message names
    // linearLayout17; id holds the last id tried whenever the block is left by break.
    missingId: {
      id = R.id.linearLayout17;
      android.widget.LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      return new RowOptionStrikeHeadBinding((android.widget.LinearLayout) rootView, linearLayout17,
          rowLayoutFuturesBody);
    }
    // Converts the numeric id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
