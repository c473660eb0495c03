/*
 * Holds direct references to the header row's ConstraintLayout and its five TextViews, with no
 * data variables or change tracking. Both inflate paths end in bind, which looks up each view by
 * id under the root and builds the binding only when all six are present. When attachment is
 * requested, the view is inflated unattached and then added to the parent, so bind sees the same
 * root either way.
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

public final class RowPositionsTableHeadBinding implements ViewBinding {
  /**
   * Root of row_positions_table_head. bind casts the given view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  private RowPositionsTableHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rowLayoutFuturesBody, @NonNull TextView textView2,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView5,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView5 = textView5;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPositionsTableHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPositionsTableHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the inflated root as the returned
    // view. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.row_positions_table_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPositionsTableHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stops at the first view not found and leaves its id in id for the error
    // below. Because the lookups run in a fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new RowPositionsTableHeadBinding((LinearLayout) rootView, rowLayoutFuturesBody,
          textView2, textView20, textView21, textView5, textView8);
    }
    // Turns the id into its full resource name, in package:type/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
