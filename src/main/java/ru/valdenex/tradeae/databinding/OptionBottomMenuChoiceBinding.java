/*
 * Wraps the option choice bottom menu layout: a ConstraintLayout root holding a CardView, a
 * LinearLayout, a cancel ImageButton, a ScrollView, a TableLayout and a TextView. The inflate
 * methods inflate R.layout.option_bottom_menu_choice and hand the root to bind. bind resolves all
 * six views by id in declaration order and throws on the first one missing, so each field of a
 * constructed binding refers to a view found in the layout.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class OptionBottomMenuChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ImageButton optionBottomMenuCancel;

  @NonNull
  public final ScrollView optionsChoiceFutureScroll;

  @NonNull
  public final TableLayout optionsChoiceInstrumentTable;

  @NonNull
  public final TextView textView23;

  /**
   * Stores the views that bind has already checked, unchanged. Being private, it can be reached
   * only through bind.
   */
  private OptionBottomMenuChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout linearLayout13,
      @NonNull ImageButton optionBottomMenuCancel, @NonNull ScrollView optionsChoiceFutureScroll,
      @NonNull TableLayout optionsChoiceInstrumentTable, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linearLayout13 = linearLayout13;
    this.optionBottomMenuCancel = optionBottomMenuCancel;
    this.optionsChoiceFutureScroll = optionsChoiceFutureScroll;
    this.optionsChoiceInstrumentTable = optionsChoiceInstrumentTable;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static OptionBottomMenuChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBottomMenuChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params, then adds the root only
    // when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.option_bottom_menu_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBottomMenuChoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the descendants of rootView and returns null when the id is not
      // found there.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.optionBottomMenuCancel;
      ImageButton optionBottomMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomMenuCancel == null) {
        break missingId;
      }

      id = R.id.optionsChoiceFutureScroll;
      ScrollView optionsChoiceFutureScroll = ViewBindings.findChildViewById(rootView, id);
      if (optionsChoiceFutureScroll == null) {
        break missingId;
      }

      id = R.id.optionsChoiceInstrumentTable;
      TableLayout optionsChoiceInstrumentTable = ViewBindings.findChildViewById(rootView, id);
      if (optionsChoiceInstrumentTable == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new OptionBottomMenuChoiceBinding((ConstraintLayout) rootView, cardView, linearLayout13,
          optionBottomMenuCancel, optionsChoiceFutureScroll, optionsChoiceInstrumentTable,
          textView23);
    }
    // getResourceName converts the int id into its resource name for the message. For example, if
    // optionsChoiceFutureScroll is missing, the lookups for cardView, linearLayout13 and
    // optionBottomMenuCancel succeed and the message names optionsChoiceFutureScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
