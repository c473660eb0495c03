/*
 * Holds typed references to the views of the row_option_call_head layout, whose root must be a
 * LinearLayout. Callers either inflate the layout with one of the inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up the six child views by id
 * and builds the object only when every one is found.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class RowOptionCallHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout11212;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout1856;

  @NonNull
  public final LinearLayout linearLayout186467;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  private RowOptionCallHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout11212, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout1856,
      @NonNull LinearLayout linearLayout186467,
      @NonNull ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.linearLayout11212 = linearLayout11212;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout1856 = linearLayout1856;
    this.linearLayout186467 = linearLayout186467;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionCallHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionCallHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always done by hand below, so parent must not be null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.row_option_call_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionCallHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // id that was not found. For example, if linearLayout17 is absent, the checks stop there and
    // the message carries the resource name of R.id.linearLayout17.
    missingId: {
      id = R.id.linearLayout11212;
      LinearLayout linearLayout11212 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11212 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout1856;
      LinearLayout linearLayout1856 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1856 == null) {
        break missingId;
      }

      id = R.id.linearLayout186467;
      LinearLayout linearLayout186467 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout186467 == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RowOptionCallHeadBinding((LinearLayout) rootView, linearLayout11212, linearLayout17,
          linearLayout18, linearLayout1856, linearLayout186467, rowLayoutFuturesBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
