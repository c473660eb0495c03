/*
 * Binds the three buttons and the root of the fragment_create_account layout to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each button by id
 * and throws a NullPointerException naming the first one it cannot find; otherwise it builds the
 * binding.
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

import ru.valdenex.tradeae.R;

public final class FragmentCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonToContactSupport;

  @NonNull
  public final MaterialButton createAccountButtonLogin;

  @NonNull
  public final MaterialButton createAccountCreate;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainCreateLayout;

  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonToContactSupport,
      @NonNull MaterialButton createAccountButtonLogin,
      @NonNull MaterialButton createAccountCreate, @NonNull ConstraintLayout mainCreateLayout) {
    this.rootView = rootView;
    this.buttonToContactSupport = buttonToContactSupport;
    this.createAccountButtonLogin = createAccountButtonLogin;
    this.createAccountCreate = createAccountCreate;
    this.mainCreateLayout = mainCreateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and a given parent only supplies
    // layout parameters. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first button that was not
    // found, and the buttons after it are not searched.
    missingId: {
      id = R.id.buttonToContactSupport;
      MaterialButton buttonToContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonToContactSupport == null) {
        break missingId;
      }

      id = R.id.createAccountButtonLogin;
      MaterialButton createAccountButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButtonLogin == null) {
        break missingId;
      }

      id = R.id.createAccountCreate;
      MaterialButton createAccountCreate = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCreate == null) {
        break missingId;
      }

      // There is no lookup and no null check here: findChildViewById only searches below the root,
      // so this field is taken from rootView itself and cast to ConstraintLayout.
      ConstraintLayout mainCreateLayout = (ConstraintLayout) rootView;

      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, buttonToContactSupport,
          createAccountButtonLogin, createAccountCreate, mainCreateLayout);
    }
    // Reached only after a break; getResourceName supplies the full name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
