/*
 * Gives typed access to the activity_accounts layout: a cancel button, a save button and two
 * TableLayouts, accountsTable and accountsTableHead. inflate builds the layout and passes its root
 * to bind. bind looks up the four ids in order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class ActivityAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountButtonCancel;

  @NonNull
  public final Button accountButtonSave;

  @NonNull
  public final TableLayout accountsTable;

  @NonNull
  public final TableLayout accountsTableHead;

  private ActivityAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountButtonCancel, @NonNull Button accountButtonSave,
      @NonNull TableLayout accountsTable, @NonNull TableLayout accountsTableHead) {
    this.rootView = rootView;
    this.accountButtonCancel = accountButtonCancel;
    this.accountButtonSave = accountButtonSave;
    this.accountsTable = accountsTable;
    this.accountsTableHead = accountsTableHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand, so bind always gets this
    // layout's LinearLayout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in field order: cancel, save, accountsTable, then accountsTableHead. If only
    // accountsTableHead is absent, id ends as R.id.accountsTableHead and the message names it.
    missingId: {
      id = R.id.accountButtonCancel;
      Button accountButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonCancel == null) {
        break missingId;
      }

      id = R.id.accountButtonSave;
      Button accountButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonSave == null) {
        break missingId;
      }

      id = R.id.accountsTable;
      TableLayout accountsTable = ViewBindings.findChildViewById(rootView, id);
      if (accountsTable == null) {
        break missingId;
      }

      id = R.id.accountsTableHead;
      TableLayout accountsTableHead = ViewBindings.findChildViewById(rootView, id);
      if (accountsTableHead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityAccountsBinding((LinearLayout) rootView, accountButtonCancel,
          accountButtonSave, accountsTable, accountsTableHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
