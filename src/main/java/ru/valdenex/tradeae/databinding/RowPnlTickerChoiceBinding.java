/*
 * Gives typed, non-null references to the nineteen views of a ticker-choice row. These are three
 * ConstraintLayout containers, the price and size CustomEditTextPnl fields with their
 * CustomTextInputLayout views, two LinearLayouts, six ImageButtons, a MaterialSwitch, the
 * tickerNamePnl text and two more ConstraintLayouts. Instances come only through inflate or bind.
 * bind resolves every view by id under the given root and returns a binding only when each one is
 * found; otherwise it throws with the name of the first missing id. No state is kept beyond these
 * view references.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditTextPnl;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class RowPnlTickerChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  /**
   * editTextPricePnl and editTextPricePnlLayout are looked up by separate ids, so both ids must
   * exist in the layout or bind throws. The same holds for the size pair.
   */
  @NonNull
  public final CustomEditTextPnl editTextPricePnl;

  @NonNull
  public final CustomTextInputLayout editTextPricePnlLayout;

  @NonNull
  public final CustomEditTextPnl editTextSizePnl;

  @NonNull
  public final CustomTextInputLayout editTextSizePnlLayout;

  @NonNull
  public final ConstraintLayout layoutButtonsPnlChoiceTicker;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final ImageButton minusPricePnl;

  @NonNull
  public final ImageButton minusSizePnl;

  @NonNull
  public final ImageButton plusPricePnl;

  @NonNull
  public final ImageButton plusSizePnl;

  @NonNull
  public final ImageButton pnlInstrumentCopy;

  @NonNull
  public final ImageButton pnlInstrumentDelete;

  @NonNull
  public final MaterialSwitch pnlSwitchTickerChoice;

  @NonNull
  public final TextView tickerNamePnl;

  @NonNull
  public final ConstraintLayout widthButtonLayout;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has returned non-null.
   */
  private RowPnlTickerChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout17, @NonNull CustomEditTextPnl editTextPricePnl,
      @NonNull CustomTextInputLayout editTextPricePnlLayout,
      @NonNull CustomEditTextPnl editTextSizePnl,
      @NonNull CustomTextInputLayout editTextSizePnlLayout,
      @NonNull ConstraintLayout layoutButtonsPnlChoiceTicker,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayoutButtons,
      @NonNull ImageButton minusPricePnl, @NonNull ImageButton minusSizePnl,
      @NonNull ImageButton plusPricePnl, @NonNull ImageButton plusSizePnl,
      @NonNull ImageButton pnlInstrumentCopy, @NonNull ImageButton pnlInstrumentDelete,
      @NonNull MaterialSwitch pnlSwitchTickerChoice, @NonNull TextView tickerNamePnl,
      @NonNull ConstraintLayout widthButtonLayout) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout17 = constraintLayout17;
    this.editTextPricePnl = editTextPricePnl;
    this.editTextPricePnlLayout = editTextPricePnlLayout;
    this.editTextSizePnl = editTextSizePnl;
    this.editTextSizePnlLayout = editTextSizePnlLayout;
    this.layoutButtonsPnlChoiceTicker = layoutButtonsPnlChoiceTicker;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutButtons = linearLayoutButtons;
    this.minusPricePnl = minusPricePnl;
    this.minusSizePnl = minusSizePnl;
    this.plusPricePnl = plusPricePnl;
    this.plusSizePnl = plusSizePnl;
    this.pnlInstrumentCopy = pnlInstrumentCopy;
    this.pnlInstrumentDelete = pnlInstrumentDelete;
    this.pnlSwitchTickerChoice = pnlSwitchTickerChoice;
    this.tickerNamePnl = tickerNamePnl;
    this.widthButtonLayout = widthButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPnlTickerChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPnlTickerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the parent only supplies layout params and attaching
    // happens through addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_pnl_ticker_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPnlTickerChoiceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed sequence inside this labelled block. When several views are
    // absent, only the first one in this sequence is reported, because the first failed check
    // breaks out with id still set to it.
    missingId: {
      id = R.id.constraintLayout12;
      // findChildViewById searches the root's descendants. Its return type is taken from the local
      // variable, so a view of a different class under this id throws ClassCastException here
      // rather than being treated as missing.
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.editTextPricePnl;
      CustomEditTextPnl editTextPricePnl = ViewBindings.findChildViewById(rootView, id);
      if (editTextPricePnl == null) {
        break missingId;
      }

      id = R.id.editTextPricePnlLayout;
      CustomTextInputLayout editTextPricePnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextPricePnlLayout == null) {
        break missingId;
      }

      id = R.id.editTextSizePnl;
      CustomEditTextPnl editTextSizePnl = ViewBindings.findChildViewById(rootView, id);
      if (editTextSizePnl == null) {
        break missingId;
      }

      id = R.id.editTextSizePnlLayout;
      CustomTextInputLayout editTextSizePnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextSizePnlLayout == null) {
        break missingId;
      }

      id = R.id.layoutButtonsPnlChoiceTicker;
      ConstraintLayout layoutButtonsPnlChoiceTicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsPnlChoiceTicker == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      // The resource ids from here to plus_size_pnl use underscores while the fields use
      // camelCase. Only the R.id name has to match the layout.
      id = R.id.minus_price_pnl;
      ImageButton minusPricePnl = ViewBindings.findChildViewById(rootView, id);
      if (minusPricePnl == null) {
        break missingId;
      }

      id = R.id.minus_size_pnl;
      ImageButton minusSizePnl = ViewBindings.findChildViewById(rootView, id);
      if (minusSizePnl == null) {
        break missingId;
      }

      id = R.id.plus_price_pnl;
      ImageButton plusPricePnl = ViewBindings.findChildViewById(rootView, id);
      if (plusPricePnl == null) {
        break missingId;
      }

      id = R.id.plus_size_pnl;
      ImageButton plusSizePnl = ViewBindings.findChildViewById(rootView, id);
      if (plusSizePnl == null) {
        break missingId;
      }

      id = R.id.pnlInstrumentCopy;
      ImageButton pnlInstrumentCopy = ViewBindings.findChildViewById(rootView, id);
      if (pnlInstrumentCopy == null) {
        break missingId;
      }

      id = R.id.pnlInstrumentDelete;
      ImageButton pnlInstrumentDelete = ViewBindings.findChildViewById(rootView, id);
      if (pnlInstrumentDelete == null) {
        break missingId;
      }

      id = R.id.pnlSwitchTickerChoice;
      // MaterialSwitch comes from the Material Components library, so the layout must use that
      // class for this id or the assignment fails with ClassCastException.
      MaterialSwitch pnlSwitchTickerChoice = ViewBindings.findChildViewById(rootView, id);
      if (pnlSwitchTickerChoice == null) {
        break missingId;
      }

      id = R.id.tickerNamePnl;
      TextView tickerNamePnl = ViewBindings.findChildViewById(rootView, id);
      if (tickerNamePnl == null) {
        break missingId;
      }

      id = R.id.widthButtonLayout;
      ConstraintLayout widthButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthButtonLayout == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeed. The root itself is cast, not
      // looked up, so its own id plays no part.
      return new RowPnlTickerChoiceBinding((ConstraintLayout) rootView, constraintLayout12,
          constraintLayout13, constraintLayout17, editTextPricePnl, editTextPricePnlLayout,
          editTextSizePnl, editTextSizePnlLayout, layoutButtonsPnlChoiceTicker, linearLayout3,
          linearLayoutButtons, minusPricePnl, minusSizePnl, plusPricePnl, plusSizePnl,
          pnlInstrumentCopy, pnlInstrumentDelete, pnlSwitchTickerChoice, tickerNamePnl,
          widthButtonLayout);
    }
    // The message is built from the last id assigned before the break, which is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
