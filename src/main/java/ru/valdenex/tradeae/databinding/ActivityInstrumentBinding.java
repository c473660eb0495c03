/*
 * Binds the activity_instrument layout, whose root is a DrawerLayout holding a
 * FragmentContainerView and a BottomNavigationView. bind takes drawerLayout from the root itself,
 * then looks up the two children in order. It constructs the binding when both exist, or throws a
 * NullPointerException naming the first missing one.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.valdenex.tradeae.R;

public final class ActivityInstrumentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind fills this from the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView instrumentFragmentView;

  @NonNull
  public final BottomNavigationView instrumentNavigation;

  private ActivityInstrumentBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView instrumentFragmentView,
      @NonNull BottomNavigationView instrumentNavigation) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.instrumentFragmentView = instrumentFragmentView;
    this.instrumentNavigation = instrumentNavigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the DrawerLayout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstrumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken by casting the root instead of a lookup. A root of another type fails here with
      // ClassCastException before any id is checked, and this view can never be the one reported
      // missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // If instrumentFragmentView is found but instrumentNavigation is not, id ends as
      // R.id.instrumentNavigation and the message names it.
      id = R.id.instrumentFragmentView;
      FragmentContainerView instrumentFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentFragmentView == null) {
        break missingId;
      }

      id = R.id.instrumentNavigation;
      BottomNavigationView instrumentNavigation = ViewBindings.findChildViewById(rootView, id);
      if (instrumentNavigation == null) {
        break missingId;
      }

      return new ActivityInstrumentBinding((DrawerLayout) rootView, drawerLayout,
          instrumentFragmentView, instrumentNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
