/*
 * Holds typed references to the eight views of the fragment_positions layout: a
 * MaterialProgressBar, a ScrollView, four TableLayouts and two HorizontalScrollViews. inflate
 * builds the layout and passes its root to bind, which looks the views up in a fixed order and
 * passes them to the private constructor. A binding is made only when all eight are present; the
 * first missing one ends bind with a NullPointerException naming its id.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

public final class FragmentPositionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The progress bar comes from an external library but is found by the same generic lookup as the
   * platform widgets. bind changes none of its state, so it starts as the layout declares.
   */
  @NonNull
  public final MaterialProgressBar positionProgressBar;

  @NonNull
  public final ScrollView positionScrollFirstTable;

  @NonNull
  public final TableLayout positionsFirstTable;

  @NonNull
  public final TableLayout positionsFirstTableHead;

  @NonNull
  public final TableLayout positionsTable;

  @NonNull
  public final TableLayout positionsTableHead;

  @NonNull
  public final HorizontalScrollView scrollTableBodyPosition;

  @NonNull
  public final HorizontalScrollView scrollTableHead;

  /**
   * Four TableLayout and two HorizontalScrollView parameters sit side by side. Only the argument
   * order in bind's call keeps, for instance, positionsTable and positionsTableHead from being
   * swapped, and the compiler cannot catch such a swap.
   */
  private FragmentPositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar positionProgressBar,
      @NonNull ScrollView positionScrollFirstTable, @NonNull TableLayout positionsFirstTable,
      @NonNull TableLayout positionsFirstTableHead, @NonNull TableLayout positionsTable,
      @NonNull TableLayout positionsTableHead,
      @NonNull HorizontalScrollView scrollTableBodyPosition,
      @NonNull HorizontalScrollView scrollTableHead) {
    this.rootView = rootView;
    this.positionProgressBar = positionProgressBar;
    this.positionScrollFirstTable = positionScrollFirstTable;
    this.positionsFirstTable = positionsFirstTable;
    this.positionsFirstTableHead = positionsFirstTableHead;
    this.positionsTable = positionsTable;
    this.positionsTableHead = positionsTableHead;
    this.scrollTableBodyPosition = scrollTableBodyPosition;
    this.scrollTableHead = scrollTableHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the inflater is never asked to attach; the
    // add is done below when requested.
    View root = inflater.inflate(R.layout.fragment_positions, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.positionProgressBar;
      // A null result means the id is not beneath rootView. A view of a different class under this
      // id instead throws ClassCastException on this assignment.
      MaterialProgressBar positionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (positionProgressBar == null) {
        break missingId;
      }

      id = R.id.positionScrollFirstTable;
      ScrollView positionScrollFirstTable = ViewBindings.findChildViewById(rootView, id);
      if (positionScrollFirstTable == null) {
        break missingId;
      }

      id = R.id.positionsFirstTable;
      TableLayout positionsFirstTable = ViewBindings.findChildViewById(rootView, id);
      if (positionsFirstTable == null) {
        break missingId;
      }

      id = R.id.positionsFirstTableHead;
      TableLayout positionsFirstTableHead = ViewBindings.findChildViewById(rootView, id);
      if (positionsFirstTableHead == null) {
        break missingId;
      }

      id = R.id.positionsTable;
      TableLayout positionsTable = ViewBindings.findChildViewById(rootView, id);
      if (positionsTable == null) {
        break missingId;
      }

      id = R.id.positionsTableHead;
      TableLayout positionsTableHead = ViewBindings.findChildViewById(rootView, id);
      if (positionsTableHead == null) {
        break missingId;
      }

      id = R.id.scrollTableBodyPosition;
      HorizontalScrollView scrollTableBodyPosition = ViewBindings.findChildViewById(rootView, id);
      if (scrollTableBodyPosition == null) {
        break missingId;
      }

      id = R.id.scrollTableHead;
      HorizontalScrollView scrollTableHead = ViewBindings.findChildViewById(rootView, id);
      if (scrollTableHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This is checked only after all eight lookups succeed,
      // so a root of another type fails here with ClassCastException.
      return new FragmentPositionsBinding((ConstraintLayout) rootView, positionProgressBar,
          positionScrollFirstTable, positionsFirstTable, positionsFirstTableHead, positionsTable,
          positionsTableHead, scrollTableBodyPosition, scrollTableHead);
    }
    // id holds the missing id here, e.g. "ru.valdenex.tradeae:id/positionsTable" when that table is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves inflate, so no caller receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
