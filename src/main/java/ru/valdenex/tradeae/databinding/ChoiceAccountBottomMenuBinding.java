/*
 * Wraps the choice_account_bottom_menu layout, a ConstraintLayout root holding a ScrollView and a
 * TableLayout, exposed as final fields. Inflation leads to bind, which resolves the scroll view
 * first and the table second. It returns a binding only when both exist, so callers can use either
 * field without null checks.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class ChoiceAccountBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView choiceAccountScroll;

  @NonNull
  public final TableLayout choiceAccountTable;

  private ChoiceAccountBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView choiceAccountScroll, @NonNull TableLayout choiceAccountTable) {
    this.rootView = rootView;
    this.choiceAccountScroll = choiceAccountScroll;
    this.choiceAccountTable = choiceAccountTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceAccountBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceAccountBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root, not the parent, is bound. When
    // attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.choice_account_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceAccountBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups happen in a fixed order. If choiceAccountScroll is missing, the table is never
    // searched and the error names R.id.choiceAccountScroll.
    missingId: {
      id = R.id.choiceAccountScroll;
      ScrollView choiceAccountScroll = ViewBindings.findChildViewById(rootView, id);
      if (choiceAccountScroll == null) {
        break missingId;
      }

      id = R.id.choiceAccountTable;
      TableLayout choiceAccountTable = ViewBindings.findChildViewById(rootView, id);
      if (choiceAccountTable == null) {
        break missingId;
      }

      return new ChoiceAccountBottomMenuBinding((ConstraintLayout) rootView, choiceAccountScroll,
          choiceAccountTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
