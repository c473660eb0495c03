/*
 * Gives typed access to the include_to_increase_bottom_sheet layout. Either inflate overload
 * creates the views and passes the root to bind. bind requires one descendant,
 * positionScrollTable, and the root must be a ConstraintLayout. A missing child raises an
 * exception naming the absent id, so a returned binding always has both fields set.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class IncludeToIncreaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutWrap;

  @NonNull
  public final NestedScrollView positionScrollTable;

  private IncludeToIncreaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutWrap,
      @NonNull NestedScrollView positionScrollTable) {
    this.rootView = rootView;
    this.constraintLayoutWrap = constraintLayoutWrap;
    this.positionScrollTable = positionScrollTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToIncreaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached; equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToIncreaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here so the inflater hands back the layout root. Manual addView keeps
    // the requested attachment while still returning the right view, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_to_increase_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToIncreaseBottomSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the wrapping layout
    ConstraintLayout constraintLayoutWrap = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The assignment inside the call records which id is being tried, so the error path after
      // the block can report it.
      NestedScrollView positionScrollTable = ViewBindings.findChildViewById(rootView, id = R.id.positionScrollTable);
      if (positionScrollTable == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new IncludeToIncreaseBottomSheetBinding((ConstraintLayout) rootView,
          constraintLayoutWrap, positionScrollTable);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
