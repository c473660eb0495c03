/*
 * Gives typed access to the dialog_entering_values layout: a header LinearLayout, a label TextView
 * and an EditText for the entered number. The inflate overloads create the view tree and pass it
 * to bind. bind finds each of the three children by id, in order, and returns a binding only when
 * all exist. Otherwise it throws with the missing id's resource name.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class DialogEnteringValuesBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogEnteringValuesHead;

  @NonNull
  public final TextView dialogEnteringValuesName;

  @NonNull
  public final EditText dialogEnteringValuesNumber;

  private DialogEnteringValuesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogEnteringValuesHead, @NonNull TextView dialogEnteringValuesName,
      @NonNull EditText dialogEnteringValuesNumber) {
    this.rootView = rootView;
    this.dialogEnteringValuesHead = dialogEnteringValuesHead;
    this.dialogEnteringValuesName = dialogEnteringValuesName;
    this.dialogEnteringValuesNumber = dialogEnteringValuesNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnteringValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnteringValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while deferring the add, which happens only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_entering_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnteringValuesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.dialogEnteringValuesHead;
      LinearLayout dialogEnteringValuesHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnteringValuesHead == null) {
        break missingId;
      }

      id = R.id.dialogEnteringValuesName;
      TextView dialogEnteringValuesName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnteringValuesName == null) {
        break missingId;
      }

      id = R.id.dialogEnteringValuesNumber;
      EditText dialogEnteringValuesNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnteringValuesNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new DialogEnteringValuesBinding((LinearLayout) rootView, dialogEnteringValuesHead,
          dialogEnteringValuesName, dialogEnteringValuesNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
