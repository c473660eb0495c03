/*
 * Binds the activity_splash layout: a version TextView, a ShapeableImageView logo, a
 * MaterialProgressBar and a reconnect Button under a ConstraintLayout root, which is also exposed
 * as mainSplashLayout. bind resolves the four child ids in order and takes mainSplashLayout from
 * the root itself. It constructs the binding when every child exists, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ShapeableImageView logoSplash;

  /**
   * bind fills this from the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainSplashLayout;

  @NonNull
  public final MaterialProgressBar splashProgressBar;

  @NonNull
  public final Button splashReconnect;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull ShapeableImageView logoSplash, @NonNull ConstraintLayout mainSplashLayout,
      @NonNull MaterialProgressBar splashProgressBar, @NonNull Button splashReconnect) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.logoSplash = logoSplash;
    this.mainSplashLayout = mainSplashLayout;
    this.splashProgressBar = splashProgressBar;
    this.splashReconnect = splashReconnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind always receives this layout's root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is appVersion, logoSplash, splashProgressBar, then splashReconnect. Only
      // these four ids can appear in the error message.
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.logoSplash;
      ShapeableImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      // The root itself, so it is cast in place rather than looked up, and it does not change id.
      // If splashProgressBar is then missing, id has already been set to R.id.splashProgressBar
      // and the message names that view.
      ConstraintLayout mainSplashLayout = (ConstraintLayout) rootView;

      id = R.id.splashProgressBar;
      MaterialProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splashReconnect;
      Button splashReconnect = ViewBindings.findChildViewById(rootView, id);
      if (splashReconnect == null) {
        break missingId;
      }

      // Both casts of rootView yield the same ConstraintLayout, so rootView and mainSplashLayout
      // refer to one view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appVersion, logoSplash,
          mainSplashLayout, splashProgressBar, splashReconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
