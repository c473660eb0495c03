/*
 * Binds the choice_instrument_bottom_menu layout to typed fields so callers reach its views
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds six required children by ID, casts the root to ConstraintLayout and
 * passes them all to the private constructor. A returned binding therefore has every field set,
 * and no field can be reassigned afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class ChoiceInstrumentBottomMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChoiceInstrumentClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScrollView choiceFutureScroll;

  @NonNull
  public final TableLayout choiceInstrumentTable;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textView23;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * was found.
   */
  private ChoiceInstrumentBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChoiceInstrumentClose, @NonNull CardView cardView,
      @NonNull ScrollView choiceFutureScroll, @NonNull TableLayout choiceInstrumentTable,
      @NonNull LinearLayout linearLayout13, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.buttonChoiceInstrumentClose = buttonChoiceInstrumentClose;
    this.cardView = cardView;
    this.choiceFutureScroll = choiceFutureScroll;
    this.choiceInstrumentTable = choiceInstrumentTable;
    this.linearLayout13 = linearLayout13;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceInstrumentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceInstrumentBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.choice_instrument_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceInstrumentBottomMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both cardView and
      // textView23 are absent, the message names only cardView.
      id = R.id.buttonChoiceInstrumentClose;
      MaterialButton buttonChoiceInstrumentClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoiceInstrumentClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.choiceFutureScroll;
      ScrollView choiceFutureScroll = ViewBindings.findChildViewById(rootView, id);
      if (choiceFutureScroll == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentTable;
      TableLayout choiceInstrumentTable = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentTable == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ChoiceInstrumentBottomMenuBinding((ConstraintLayout) rootView,
          buttonChoiceInstrumentClose, cardView, choiceFutureScroll, choiceInstrumentTable,
          linearLayout13, textView23);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // ru.valdenex.tradeae:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
