/*
 * Binds the dialog_deposit_notice layout, whose root is a ConstraintLayout, to fields for three
 * inner ConstraintLayouts, an OK button and a MaterialSwitch. Inflation and binding of an existing
 * view both go through bind. bind resolves the five ids in declaration order and stops at the
 * first that cannot be found, reporting its resource name. A successful bind therefore guarantees
 * every public field is non-null.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

public final class DialogDepositNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout34;

  @NonNull
  public final ConstraintLayout constraintLayout35;

  @NonNull
  public final ConstraintLayout constraintLayout37;

  @NonNull
  public final MaterialButton depositNoticeOk;

  /**
   * Only a reference is held; its checked state is read or changed by whoever holds this binding.
   */
  @NonNull
  public final MaterialSwitch depositNoticeVisible;

  private DialogDepositNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout34, @NonNull ConstraintLayout constraintLayout35,
      @NonNull ConstraintLayout constraintLayout37, @NonNull MaterialButton depositNoticeOk,
      @NonNull MaterialSwitch depositNoticeVisible) {
    this.rootView = rootView;
    this.constraintLayout34 = constraintLayout34;
    this.constraintLayout35 = constraintLayout35;
    this.constraintLayout37 = constraintLayout37;
    this.depositNoticeOk = depositNoticeOk;
    this.depositNoticeVisible = depositNoticeVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params during inflation; adding the view is done
    // separately below when attachToParent is true, and a null parent in that case throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_deposit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and share one id variable, so when several views are missing,
    // only the first, e.g. constraintLayout34 before depositNoticeOk, is reported.
    missingId: {
      id = R.id.constraintLayout34;
      // findChildViewById searches the views below rootView, not rootView itself.
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      id = R.id.constraintLayout35;
      ConstraintLayout constraintLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout35 == null) {
        break missingId;
      }

      id = R.id.constraintLayout37;
      ConstraintLayout constraintLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout37 == null) {
        break missingId;
      }

      id = R.id.depositNoticeOk;
      MaterialButton depositNoticeOk = ViewBindings.findChildViewById(rootView, id);
      if (depositNoticeOk == null) {
        break missingId;
      }

      id = R.id.depositNoticeVisible;
      MaterialSwitch depositNoticeVisible = ViewBindings.findChildViewById(rootView, id);
      if (depositNoticeVisible == null) {
        break missingId;
      }

      // The cast happens only after all five views were found, so a wrong root type surfaces as
      // ClassCastException.
      return new DialogDepositNoticeBinding((ConstraintLayout) rootView, constraintLayout34,
          constraintLayout35, constraintLayout37, depositNoticeOk, depositNoticeVisible);
    }
    // The numeric id is turned into its resource name for the message; getResourceName itself
    // throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
