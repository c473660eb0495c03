/*
 * Gives typed access to the row_chart_top_menu layout, whose root ConstraintLayout holds an
 * instrument text view and two container layouts. bind finds three children by id and treats the
 * root itself as tableRowChartTopMenu, so that field and getRoot return the same object. The
 * inflate overloads feed bind a freshly inflated tree.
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

public final class RowChartTopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView instrumentChartTopMenu;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final ConstraintLayout tableRowChartTopMenu;

  /**
   * Only stores references; bind has already checked that each view is present.
   */
  private RowChartTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView instrumentChartTopMenu,
      @NonNull LinearLayout linearLayout17, @NonNull ConstraintLayout tableRowChartTopMenu) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.instrumentChartTopMenu = instrumentChartTopMenu;
    this.linearLayout17 = linearLayout17;
    this.tableRowChartTopMenu = tableRowChartTopMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChartTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate with attach false, so layout params come from it. addView runs
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RowChartTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chart_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChartTopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first child that cannot be found breaks out with id still set to that child, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.instrumentChartTopMenu;
      TextView instrumentChartTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (instrumentChartTopMenu == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the table row, so its type must be
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout tableRowChartTopMenu = (ConstraintLayout) rootView;

      return new RowChartTopMenuBinding((ConstraintLayout) rootView, constraintLayout4,
          instrumentChartTopMenu, linearLayout17, tableRowChartTopMenu);
    }
    // Builds the exception text from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
