/*
 * Holds typed references to the views of the base_indicators_bottom_menu layout, so callers avoid
 * repeated lookups by ID. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by ID, checks that it exists, and only then passes all of them to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. An instance
 * keeps nothing beyond these final references, so it stays tied to the one tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * A view binding class for the {@code base_indicators_bottom_menu.xml} layout.
 * <p>
 * This class provides direct access to the views declared in a specific layout.
 */
public final class BaseIndicatorsBottomMenuBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts its argument to ConstraintLayout, so a
   * tree whose top view is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuBaseLayout;

  @NonNull
  public final ImageButton bottomMenuCancel;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageButton indicatorResetSettings;

  /**
   * This is the same object as rootView, because bind takes it from the root with a cast rather
   * than a child lookup. Unlike rootView, it is exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout parentBaseView;

  @NonNull
  public final TextView textHeadBottomMenu;

  private BaseIndicatorsBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenuBaseLayout, @NonNull ImageButton bottomMenuCancel,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageButton indicatorResetSettings,
      @NonNull ConstraintLayout parentBaseView, @NonNull TextView textHeadBottomMenu) {
    this.rootView = rootView;
    this.bottomMenuBaseLayout = bottomMenuBaseLayout;
    this.bottomMenuCancel = bottomMenuCancel;
    this.constraintLayout8 = constraintLayout8;
    this.indicatorResetSettings = indicatorResetSettings;
    this.parentBaseView = parentBaseView;
    this.textHeadBottomMenu = textHeadBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseIndicatorsBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseIndicatorsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.base_indicators_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseIndicatorsBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id holds the ID of
    // the last lookup tried, so the exception names the first missing view in the order checked
    // here.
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

      id = R.id.indicatorResetSettings;
      ImageButton indicatorResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (indicatorResetSettings == null) {
        break missingId;
      }

      ConstraintLayout parentBaseView = (ConstraintLayout) rootView;

      id = R.id.textHeadBottomMenu;
      TextView textHeadBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (textHeadBottomMenu == null) {
        break missingId;
      }

      return new BaseIndicatorsBottomMenuBinding((ConstraintLayout) rootView,
          bottomMenuBaseLayout, bottomMenuCancel, constraintLayout8, indicatorResetSettings,
          parentBaseView, textHeadBottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
