/*
 * Wraps the views of the account_bottom_menu layout so callers reach a log-out button, three
 * switches and the layouts and text views around them through typed fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every required id in a fixed order and only then calls the private constructor. A binding
 * therefore exists only when all views were found, which is why each public field is non-null and
 * set once. A missing id stops bind with a NullPointerException naming that resource.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

public final class AccountBottomMenuBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind gets it by casting the view it was given, so the
   * layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accountLogOut;

  @NonNull
  public final MaterialSwitch accountSwitchBiometric;

  @NonNull
  public final MaterialSwitch accountSwitchCheckCorridor;

  @NonNull
  public final MaterialSwitch accountSwitchToHttp;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView2256;

  /**
   * Private so that instances come only from bind, after each of the thirteen child views has been
   * found. The arguments are stored as given.
   */
  private AccountBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accountLogOut, @NonNull MaterialSwitch accountSwitchBiometric,
      @NonNull MaterialSwitch accountSwitchCheckCorridor,
      @NonNull MaterialSwitch accountSwitchToHttp, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout17, @NonNull TextView textView22,
      @NonNull TextView textView225, @NonNull TextView textView2256) {
    this.rootView = rootView;
    this.accountLogOut = accountLogOut;
    this.accountSwitchBiometric = accountSwitchBiometric;
    this.accountSwitchCheckCorridor = accountSwitchCheckCorridor;
    this.accountSwitchToHttp = accountSwitchToHttp;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout17 = linearLayout17;
    this.textView22 = textView22;
    this.textView225 = textView225;
    this.textView2256 = textView2256;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching and the root is added by hand afterwards, so
    // bind always receives this layout's own root, not the parent. Passing parent still lets the
    // inflater build matching layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.account_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before it searches, so on the first null, id still names the view
    // that failed. For example, if accountSwitchToHttp is absent, the first three lookups succeed
    // and the break leaves id equal to R.id.accountSwitchToHttp; later views are not searched.
    missingId: {
      id = R.id.accountLogOut;
      MaterialButton accountLogOut = ViewBindings.findChildViewById(rootView, id);
      if (accountLogOut == null) {
        break missingId;
      }

      id = R.id.accountSwitchBiometric;
      MaterialSwitch accountSwitchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitchBiometric == null) {
        break missingId;
      }

      id = R.id.accountSwitchCheckCorridor;
      MaterialSwitch accountSwitchCheckCorridor = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitchCheckCorridor == null) {
        break missingId;
      }

      id = R.id.accountSwitchToHttp;
      MaterialSwitch accountSwitchToHttp = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitchToHttp == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = ViewBindings.findChildViewById(rootView, id);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView2256;
      TextView textView2256 = ViewBindings.findChildViewById(rootView, id);
      if (textView2256 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new AccountBottomMenuBinding((ConstraintLayout) rootView, accountLogOut,
          accountSwitchBiometric, accountSwitchCheckCorridor, accountSwitchToHttp,
          constraintLayout6, constraintLayout7, constraintLayout8, linearLayout14, linearLayout15,
          linearLayout17, textView22, textView225, textView2256);
    }
    // getResourceName turns the numeric id into its package:type/name form, so in the example
    // above the message ends in id/accountSwitchToHttp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
