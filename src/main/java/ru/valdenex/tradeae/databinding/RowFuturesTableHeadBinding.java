/*
 * Binds the row_futures_table_head layout, a ConstraintLayout root holding one TextView, to final
 * fields. Both inflate overloads end in bind, which looks up textView2 by id and throws a
 * NullPointerException naming that id if it is absent.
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

public final class RowFuturesTableHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout rowLayoutFuturesHead;

  @NonNull
  public final TextView textView2;

  private RowFuturesTableHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowLayoutFuturesHead, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.rowLayoutFuturesHead = rowLayoutFuturesHead;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFuturesTableHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFuturesTableHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root rather than the parent; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.row_futures_table_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFuturesTableHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // with a ClassCastException.
      ConstraintLayout rowLayoutFuturesHead = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rowLayoutFuturesHead.
      return new RowFuturesTableHeadBinding((ConstraintLayout) rootView, rowLayoutFuturesHead,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
