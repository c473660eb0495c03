/*
 * Wraps the fragment_warp_view_pager layout in typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up the single required child, the NestedScrollView
 * positionScrollTable. If that child is absent, bind throws instead of returning a half-filled
 * binding. The root ConstraintLayout is stored twice, as rootView for getRoot and as
 * constraintLayoutWrap.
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

public final class FragmentWarpViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutWrap;

  @NonNull
  public final NestedScrollView positionScrollTable;

  private FragmentWarpViewPagerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWarpViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields a detached root that the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarpViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_warp_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarpViewPagerBinding bind(@NonNull View rootView) {
    // The root view itself is the wrapping layout
    ConstraintLayout constraintLayoutWrap = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path below. id still
    // holds the id being searched for, so the message can name it.
    missingId: {
      NestedScrollView positionScrollTable = ViewBindings.findChildViewById(rootView, id = R.id.positionScrollTable);
      if (positionScrollTable == null) {
        break missingId;
      }

      return new FragmentWarpViewPagerBinding((ConstraintLayout) rootView, constraintLayoutWrap,
          positionScrollTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time turns a layout and binding mismatch into an immediate, named error
    // instead of a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
