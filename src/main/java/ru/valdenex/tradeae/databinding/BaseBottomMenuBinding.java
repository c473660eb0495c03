/*
 * Binds the base_bottom_menu layout, a ConstraintLayout root holding a linear content area, a
 * cancel button, a drag handle card and a header text. inflate builds the tree and passes it to
 * bind. bind resolves five views by id and reuses the root as parentBaseView, constructing the
 * binding only when none of them is missing.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class BaseBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuBaseLayout;

  @NonNull
  public final ImageButton bottomMenuCancel;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Declared as CardView, so the view under this id must be a CardView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView dragHandle;

  /**
   * Same object as rootView; this field and getRoot() return the one root view.
   */
  @NonNull
  public final ConstraintLayout parentBaseView;

  @NonNull
  public final TextView textHeadBottomMenu;

  private BaseBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenuBaseLayout, @NonNull ImageButton bottomMenuCancel,
      @NonNull ConstraintLayout constraintLayout8, @NonNull CardView dragHandle,
      @NonNull ConstraintLayout parentBaseView, @NonNull TextView textHeadBottomMenu) {
    this.rootView = rootView;
    this.bottomMenuBaseLayout = bottomMenuBaseLayout;
    this.bottomMenuCancel = bottomMenuCancel;
    this.constraintLayout8 = constraintLayout8;
    this.dragHandle = dragHandle;
    this.parentBaseView = parentBaseView;
    this.textHeadBottomMenu = textHeadBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds getRoot() to a container itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; if both dragHandle and textHeadBottomMenu are missing, the error
    // names dragHandle.
    missingId: {
      id = R.id.bottomMenuBaseLayout;
      LinearLayout bottomMenuBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuBaseLayout == null) {
        break missingId;
      }

      id = R.id.bottomMenuCancel;
      ImageButton bottomMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      CardView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than searched for; id keeps its previous
      // value, but the next step overwrites it before any check.
      ConstraintLayout parentBaseView = (ConstraintLayout) rootView;

      id = R.id.textHeadBottomMenu;
      TextView textHeadBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (textHeadBottomMenu == null) {
        break missingId;
      }

      return new BaseBottomMenuBinding((ConstraintLayout) rootView, bottomMenuBaseLayout,
          bottomMenuCancel, constraintLayout8, dragHandle, parentBaseView, textHeadBottomMenu);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
