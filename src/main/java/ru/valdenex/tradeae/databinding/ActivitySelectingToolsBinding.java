/*
 * Gives typed access to the activity_selecting_tools layout: a save button, a cancel button and
 * two TableLayouts, selectingToolsTable and selectingToolsTableHead, under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind checks the four ids in order and
 * constructs the binding only when every one resolves. Otherwise it throws a NullPointerException
 * with the resource name of the first that did not resolve.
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

public final class ActivitySelectingToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectingToolsButtonSave;

  @NonNull
  public final Button selectingToolsCancel;

  @NonNull
  public final TableLayout selectingToolsTable;

  @NonNull
  public final TableLayout selectingToolsTableHead;

  private ActivitySelectingToolsBinding(@NonNull LinearLayout rootView,
      @NonNull Button selectingToolsButtonSave, @NonNull Button selectingToolsCancel,
      @NonNull TableLayout selectingToolsTable, @NonNull TableLayout selectingToolsTableHead) {
    this.rootView = rootView;
    this.selectingToolsButtonSave = selectingToolsButtonSave;
    this.selectingToolsCancel = selectingToolsCancel;
    this.selectingToolsTable = selectingToolsTable;
    this.selectingToolsTableHead = selectingToolsTableHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView means bind always gets this layout's own root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selecting_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectingToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is save, cancel, table, table head, and the first gap wins. For example, if both
    // tables are missing, id stops at R.id.selectingToolsTable and the head is never searched.
    missingId: {
      id = R.id.selectingToolsButtonSave;
      Button selectingToolsButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (selectingToolsButtonSave == null) {
        break missingId;
      }

      id = R.id.selectingToolsCancel;
      Button selectingToolsCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectingToolsCancel == null) {
        break missingId;
      }

      id = R.id.selectingToolsTable;
      TableLayout selectingToolsTable = ViewBindings.findChildViewById(rootView, id);
      if (selectingToolsTable == null) {
        break missingId;
      }

      id = R.id.selectingToolsTableHead;
      TableLayout selectingToolsTableHead = ViewBindings.findChildViewById(rootView, id);
      if (selectingToolsTableHead == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires a LinearLayout at the
      // layout's top.
      return new ActivitySelectingToolsBinding((LinearLayout) rootView, selectingToolsButtonSave,
          selectingToolsCancel, selectingToolsTable, selectingToolsTableHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
