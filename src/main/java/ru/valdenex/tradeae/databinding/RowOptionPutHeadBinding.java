/*
 * Wraps an inflated row_option_put_head view tree and exposes its root LinearLayout plus six
 * descendant views by id, so callers reach them without their own lookups. The static inflate
 * methods create the tree from R.layout.row_option_put_head and pass it to bind. bind resolves
 * each id under the root in a fixed order and builds the instance only when all six are present. A
 * missing id stops the lookups at that point and raises a NullPointerException naming the
 * resource, so no instance ever holds a null view.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * Binding for the views of the layout {@link R.layout#row_option_put_head}.
 */
public final class RowOptionPutHeadBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so that view must itself
   * be a LinearLayout.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null, since bind only
   * constructs after finding every one.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout11212;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout17;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout18;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout1856;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout186467;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody;

  /**
   * Private, so bind is the only path to an instance and its presence checks cannot be skipped.
   */
  private RowOptionPutHeadBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout11212,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout17,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout18,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout1856,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout186467,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.linearLayout11212 = linearLayout11212;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout1856 = linearLayout1856;
    this.linearLayout186467 = linearLayout186467;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached.
   */
  @androidx.annotation.NonNull
  public static RowOptionPutHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RowOptionPutHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root, while the add step is left to the check below.
    View root = inflater.inflate(R.layout.row_option_put_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RowOptionPutHeadBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still holds the one that was not
    // found.
    int id;
    // Searching stops at the first absent view; for example, if linearLayout17 and linearLayout18
    // are both gone, only linearLayout17 is reported.
    missingId: {
      id = R.id.linearLayout11212;
      android.widget.LinearLayout linearLayout11212 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11212 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      android.widget.LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      android.widget.LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout1856;
      android.widget.LinearLayout linearLayout1856 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1856 == null) {
        break missingId;
      }

      id = R.id.linearLayout186467;
      android.widget.LinearLayout linearLayout186467 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout186467 == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      androidx.constraintlayout.widget.ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      return new RowOptionPutHeadBinding((android.widget.LinearLayout) rootView, linearLayout11212,
          linearLayout17, linearLayout18, linearLayout1856, linearLayout186467, rowLayoutFuturesBody);
    }
    // getResourceName turns the int id into a readable name of the form package:id/linearLayout17
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
