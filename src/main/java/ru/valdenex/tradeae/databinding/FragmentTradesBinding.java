/*
 * Binds the fragment_trades layout, a ConstraintLayout root, to its single RecyclerView,
 * tradesRecycler. inflate builds the tree and passes its root to bind, which returns a binding
 * only when that view is found and otherwise throws a NullPointerException naming the id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class FragmentTradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the RecyclerView as inflated. The binding sets no adapter or layout manager, so the
   * caller must supply both before any rows can show.
   */
  @NonNull
  public final RecyclerView tradesRecycler;

  private FragmentTradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tradesRecycler) {
    this.rootView = rootView;
    this.tradesRecycler = tradesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only provides layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.tradesRecycler;
      RecyclerView tradesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tradesRecycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException after the recycler lookup has already succeeded.
      return new FragmentTradesBinding((ConstraintLayout) rootView, tradesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
