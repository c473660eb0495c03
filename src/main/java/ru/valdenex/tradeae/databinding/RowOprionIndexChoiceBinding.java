/*
 * Wraps the row_oprion_index_choice layout, exposing its LinearLayout root, the indexOption text
 * view and the rowLayoutFuturesBody container as typed fields. Inflation always goes through bind,
 * which resolves both children once so callers never repeat the lookups.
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

public final class RowOprionIndexChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexOption;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  private RowOprionIndexChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexOption, @NonNull ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.indexOption = indexOption;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOprionIndexChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOprionIndexChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_oprion_index_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOprionIndexChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order and the first missing one ends the block with id set to it;
    // for example, if indexOption exists but rowLayoutFuturesBody does not, the exception names
    // rowLayoutFuturesBody.
    missingId: {
      id = R.id.indexOption;
      TextView indexOption = ViewBindings.findChildViewById(rootView, id);
      if (indexOption == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new RowOprionIndexChoiceBinding((LinearLayout) rootView, indexOption,
          rowLayoutFuturesBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
