/*
 * Holds a typed reference to the single child, rowLayoutFuturesBody, of the
 * row_position_first_table_head layout, whose root is a LinearLayout. inflate inflates the layout
 * and passes its root to bind, which throws an exception naming the id if the child is absent and
 * otherwise builds the binding.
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

public final class RowPositionFirstTableHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  private RowPositionFirstTableHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPositionFirstTableHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPositionFirstTableHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the row itself; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_position_first_table_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPositionFirstTableHeadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the exception below, with id naming the view that is missing.
    missingId: {
      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new RowPositionFirstTableHeadBinding((LinearLayout) rootView, rowLayoutFuturesBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
