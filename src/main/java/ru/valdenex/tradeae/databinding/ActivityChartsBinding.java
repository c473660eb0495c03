/*
 * Binds the activity_charts layout, whose only required child is the FragmentContainerView
 * chartsFragmentView under a ConstraintLayout root. inflate creates the view tree and bind
 * resolves the container. If the container is absent, bind throws a NullPointerException with its
 * resource name.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class ActivityChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView chartsFragmentView;

  private ActivityChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chartsFragmentView) {
    this.rootView = rootView;
    this.chartsFragmentView = chartsFragmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so bind sees this layout's root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.chartsFragmentView when the block is left, so
      // that is the one id the error can name.
      id = R.id.chartsFragmentView;
      FragmentContainerView chartsFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (chartsFragmentView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityChartsBinding((ConstraintLayout) rootView, chartsFragmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
