/*
 * Binds the three child views of the row_depth_table layout to final fields so callers reach them
 * without repeated lookups: a price NumberTextView, a shares NumberTextView and a ProgressBar.
 * Both inflate overloads end in bind. bind looks up each child by id, then either builds the
 * binding around the ConstraintLayout root or throws, naming the first id it could not find.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class RowDepthTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberTextView depthTablePrice;

  @NonNull
  public final NumberTextView depthTableShares;

  @NonNull
  public final ProgressBar progressDepthRow;

  private RowDepthTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberTextView depthTablePrice, @NonNull NumberTextView depthTableShares,
      @NonNull ProgressBar progressDepthRow) {
    this.rootView = rootView;
    this.depthTablePrice = depthTablePrice;
    this.depthTableShares = depthTableShares;
    this.progressDepthRow = progressDepthRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepthTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepthTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the right view; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.row_depth_table, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepthTableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched, so the error message names exactly that view.
    missingId: {
      id = R.id.depthTablePrice;
      NumberTextView depthTablePrice = ViewBindings.findChildViewById(rootView, id);
      if (depthTablePrice == null) {
        break missingId;
      }

      id = R.id.depthTableShares;
      NumberTextView depthTableShares = ViewBindings.findChildViewById(rootView, id);
      if (depthTableShares == null) {
        break missingId;
      }

      id = R.id.progressDepthRow;
      ProgressBar progressDepthRow = ViewBindings.findChildViewById(rootView, id);
      if (progressDepthRow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RowDepthTableBinding((ConstraintLayout) rootView, depthTablePrice,
          depthTableShares, progressDepthRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
