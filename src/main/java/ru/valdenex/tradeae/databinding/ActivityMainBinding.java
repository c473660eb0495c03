/*
 * Binds the activity_main layout: a LinearLayout root that holds the FragmentContainerView
 * mainFragmentsContainer. bind looks up the container, and mainLayout is the root itself. The
 * binding is built only when the container exists; otherwise a NullPointerException names it.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView mainFragmentsContainer;

  @NonNull
  public final LinearLayout mainLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView mainFragmentsContainer,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainFragmentsContainer = mainFragmentsContainer;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind receives this layout's own root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only id searched, so it is the only one the error can report.
      id = R.id.mainFragmentsContainer;
      FragmentContainerView mainFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentsContainer == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is cast, not looked up, and can never cause the
      // missing-view exception. The binding then holds the same LinearLayout in rootView and
      // mainLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, mainFragmentsContainer, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
