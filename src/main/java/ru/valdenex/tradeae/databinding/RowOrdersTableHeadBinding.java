/*
 * Holds direct references to the five header text views of the orders-table head row. inflate
 * creates the layout and passes its root to bind. bind looks up each view by id in a fixed order
 * and builds the binding only when all five are present. The first missing view stops the search
 * and is reported by its resource name.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class RowOrdersTableHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOrderPriceHead;

  @NonNull
  public final TextView textOrderSharesHead;

  @NonNull
  public final TextView textOrderStatusHead;

  @NonNull
  public final TextView textOrderTickerHead;

  @NonNull
  public final TextView textOrderTimeHead;

  private RowOrdersTableHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOrderPriceHead, @NonNull TextView textOrderSharesHead,
      @NonNull TextView textOrderStatusHead, @NonNull TextView textOrderTickerHead,
      @NonNull TextView textOrderTimeHead) {
    this.rootView = rootView;
    this.textOrderPriceHead = textOrderPriceHead;
    this.textOrderSharesHead = textOrderSharesHead;
    this.textOrderStatusHead = textOrderStatusHead;
    this.textOrderTickerHead = textOrderTickerHead;
    this.textOrderTimeHead = textOrderTimeHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrdersTableHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrdersTableHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the parent only supplies layout params; attaching is done
    // by addView below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_orders_table_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrdersTableHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. For example, if the first two views are found, id names textOrderStatusHead.
    missingId: {
      id = R.id.textOrderPriceHead;
      TextView textOrderPriceHead = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPriceHead == null) {
        break missingId;
      }

      id = R.id.textOrderSharesHead;
      TextView textOrderSharesHead = ViewBindings.findChildViewById(rootView, id);
      if (textOrderSharesHead == null) {
        break missingId;
      }

      id = R.id.textOrderStatusHead;
      TextView textOrderStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatusHead == null) {
        break missingId;
      }

      id = R.id.textOrderTickerHead;
      TextView textOrderTickerHead = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTickerHead == null) {
        break missingId;
      }

      id = R.id.textOrderTimeHead;
      TextView textOrderTimeHead = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTimeHead == null) {
        break missingId;
      }

      return new RowOrdersTableHeadBinding((ConstraintLayout) rootView, textOrderPriceHead,
          textOrderSharesHead, textOrderStatusHead, textOrderTickerHead, textOrderTimeHead);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
