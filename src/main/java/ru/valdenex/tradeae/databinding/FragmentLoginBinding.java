/*
 * Wraps the login screen's view tree and exposes each required child view as a final field, so
 * callers can reach the widgets without looking up ids themselves. The inflate overloads build the
 * tree from R.layout.fragment_login, attach it to a parent only when asked, and pass it to bind.
 * bind looks up every id in a fixed order and creates the instance through the private
 * constructor, or throws if any view is absent, so the layout and this class must declare the same
 * ids. mainLoginLayout is the root view itself, not a child found by id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLoginLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backToCreateAccount;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonToPasswordRecovery;

  @NonNull
  public final MaterialButton createAccountCreate;

  @NonNull
  public final ConstraintLayout linearLayoutWrap;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final CustomTextInputLayout loginLayout;

  @NonNull
  public final CustomEditText loginLogin;

  @NonNull
  public final CustomEditText loginPassword;

  @NonNull
  public final ConstraintLayout mainLoginLayout;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; no field is ever left null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToCreateAccount, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonToPasswordRecovery,
      @NonNull MaterialButton createAccountCreate, @NonNull ConstraintLayout linearLayoutWrap,
      @NonNull TextView loginErrorText, @NonNull CustomTextInputLayout loginLayout,
      @NonNull CustomEditText loginLogin, @NonNull CustomEditText loginPassword,
      @NonNull ConstraintLayout mainLoginLayout, @NonNull TextView passwordErrorText,
      @NonNull CustomTextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.backToCreateAccount = backToCreateAccount;
    this.buttonLogin = buttonLogin;
    this.buttonToPasswordRecovery = buttonToPasswordRecovery;
    this.createAccountCreate = createAccountCreate;
    this.linearLayoutWrap = linearLayoutWrap;
    this.loginErrorText = loginErrorText;
    this.loginLayout = loginLayout;
    this.loginLogin = loginLogin;
    this.loginPassword = loginPassword;
    this.mainLoginLayout = mainLoginLayout;
    this.passwordErrorText = passwordErrorText;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent only supplies layout params here, and
    // attaching is done by hand below so that bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id. When several views are missing,
   * only the first one in that order is reported, as in "Missing required view with ID:
   * ru.valdenex.tradeae:id/buttonLogin".
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id behind for the message;
      // if loginLogin is absent, for example, id holds R.id.loginLogin and the eight views already
      // found are discarded.
      id = R.id.backToCreateAccount;
      ImageButton backToCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (backToCreateAccount == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonToPasswordRecovery;
      MaterialButton buttonToPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (buttonToPasswordRecovery == null) {
        break missingId;
      }

      id = R.id.createAccountCreate;
      MaterialButton createAccountCreate = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCreate == null) {
        break missingId;
      }

      id = R.id.linearLayoutWrap;
      ConstraintLayout linearLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWrap == null) {
        break missingId;
      }

      id = R.id.loginErrorText;
      TextView loginErrorText = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorText == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      CustomTextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginLogin;
      CustomEditText loginLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginLogin == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      CustomEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out; a root that is not a ConstraintLayout fails here,
      // and in the constructor call below, with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout mainLoginLayout = (ConstraintLayout) rootView;

      id = R.id.passwordErrorText;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      CustomTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, backToCreateAccount, buttonLogin,
          buttonToPasswordRecovery, createAccountCreate, linearLayoutWrap, loginErrorText,
          loginLayout, loginLogin, loginPassword, mainLoginLayout, passwordErrorText,
          passwordLayout);
    }
    // Converts the numeric id into its full resource name so the message names the view instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
