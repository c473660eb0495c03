/*
 * Binds the fragment_bots_log layout, a ConstraintLayout root holding a NestedScrollView, two
 * TableLayouts and a TextView, all reached by id. The inflate overloads build the tree and hand
 * its root to bind. bind checks the four children in field order and throws on the first that is
 * missing. Only a full set reaches the private constructor, so every public field of a returned
 * instance is non-null.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class FragmentBotsLogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView botsLogScroll;

  @NonNull
  public final TableLayout botsLogTableBody;

  @NonNull
  public final TableLayout botsLogTableHead;

  @NonNull
  public final TextView textView6;

  private FragmentBotsLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView botsLogScroll, @NonNull TableLayout botsLogTableBody,
      @NonNull TableLayout botsLogTableHead, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.botsLogScroll = botsLogScroll;
    this.botsLogTableBody = botsLogTableBody;
    this.botsLogTableHead = botsLogTableHead;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotsLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so inflate returns the inflated root rather than
    // parent; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bots_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotsLogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.botsLogScroll;
      // Lookups start from rootView's children, not rootView itself. A view found under this id
      // but of another class fails here with ClassCastException rather than breaking out of the
      // block.
      NestedScrollView botsLogScroll = ViewBindings.findChildViewById(rootView, id);
      if (botsLogScroll == null) {
        break missingId;
      }

      id = R.id.botsLogTableBody;
      TableLayout botsLogTableBody = ViewBindings.findChildViewById(rootView, id);
      if (botsLogTableBody == null) {
        break missingId;
      }

      id = R.id.botsLogTableHead;
      TableLayout botsLogTableHead = ViewBindings.findChildViewById(rootView, id);
      if (botsLogTableHead == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root class surfaces after
      // the children have been checked.
      return new FragmentBotsLogBinding((ConstraintLayout) rootView, botsLogScroll,
          botsLogTableBody, botsLogTableHead, textView6);
    }
    // This line is reached only through a break, so id holds the first absent child's id, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
