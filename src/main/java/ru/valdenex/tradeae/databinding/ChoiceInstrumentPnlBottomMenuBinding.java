/*
 * Gives typed, non-null access to the five child views of choice_instrument_pnl_bottom_menu and to
 * its ConstraintLayout root. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind finds each child by ID in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first ID it could not find. The search
 * runs once, at bind time, so reading a field later costs no lookup.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class ChoiceInstrumentPnlBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView choiceInstrumentPnl;

  @NonNull
  public final TableLayout choiceInstrumentTablePnl;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as the project's NumberTextView, so bind requires the view with this ID to be that class
   * or a subclass; a view of another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NumberTextView pnlBmGm;

  @NonNull
  public final TextView textViewGm;

  private ChoiceInstrumentPnlBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView choiceInstrumentPnl, @NonNull TableLayout choiceInstrumentTablePnl,
      @NonNull LinearLayout linearLayout3, @NonNull NumberTextView pnlBmGm,
      @NonNull TextView textViewGm) {
    this.rootView = rootView;
    this.choiceInstrumentPnl = choiceInstrumentPnl;
    this.choiceInstrumentTablePnl = choiceInstrumentTablePnl;
    this.linearLayout3 = linearLayout3;
    this.pnlBmGm = pnlBmGm;
    this.textViewGm = textViewGm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceInstrumentPnlBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known yet; the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceInstrumentPnlBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choice_instrument_pnl_bottom_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceInstrumentPnlBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that view's ID. Reaching the code
    // after the block therefore always means a required view was absent.
    missingId: {
      id = R.id.choiceInstrumentPnl;
      ScrollView choiceInstrumentPnl = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentPnl == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentTablePnl;
      TableLayout choiceInstrumentTablePnl = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentTablePnl == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pnlBmGm;
      NumberTextView pnlBmGm = ViewBindings.findChildViewById(rootView, id);
      if (pnlBmGm == null) {
        break missingId;
      }

      id = R.id.textViewGm;
      TextView textViewGm = ViewBindings.findChildViewById(rootView, id);
      if (textViewGm == null) {
        break missingId;
      }

      return new ChoiceInstrumentPnlBottomMenuBinding((ConstraintLayout) rootView,
          choiceInstrumentPnl, choiceInstrumentTablePnl, linearLayout3, pnlBmGm, textViewGm);
    }
    // The numeric ID is turned into its resource name so the exception text identifies the view in
    // readable form. This conversion runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
