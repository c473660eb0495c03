/*
 * Holds typed references to the views of the row_pnl_ticker_choice_vertical layout, so callers can
 * reach its input fields, buttons, switch and ticker text without repeated lookups. A caller gets
 * an instance from inflate, which inflates the layout and hands the root to bind, or calls bind
 * directly on a view that is already inflated. bind resolves all nineteen child views by id and
 * builds the object only when every one is found; a single absent id stops it with an exception
 * that names that id. The instance keeps no state beyond these final references, and getRoot
 * returns the top ConstraintLayout for placing in a parent.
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
import ru.valdenex.tradeae.ui.util.CustomEditTextPnlVertical;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class RowPnlTickerChoiceVerticalBinding implements ViewBinding {
  /**
   * Top of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final CustomEditTextPnlVertical editTextPricePnl;

  @NonNull
  public final CustomTextInputLayout editTextPricePnlLayout;

  @NonNull
  public final CustomEditTextPnlVertical editTextSizePnl;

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

  private RowPnlTickerChoiceVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout17,
      @NonNull CustomEditTextPnlVertical editTextPricePnl,
      @NonNull CustomTextInputLayout editTextPricePnlLayout,
      @NonNull CustomEditTextPnlVertical editTextSizePnl,
      @NonNull CustomTextInputLayout editTextSizePnlLayout,
      @NonNull ConstraintLayout layoutButtonsPnlChoiceTicker, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayoutButtons, @NonNull ImageButton minusPricePnl,
      @NonNull ImageButton minusSizePnl, @NonNull ImageButton plusPricePnl,
      @NonNull ImageButton plusSizePnl, @NonNull ImageButton pnlInstrumentCopy,
      @NonNull ImageButton pnlInstrumentDelete, @NonNull MaterialSwitch pnlSwitchTickerChoice,
      @NonNull TextView tickerNamePnl, @NonNull ConstraintLayout widthButtonLayout) {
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

  /**
   * Satisfies ViewBinding by returning the same view that bind received, cast to ConstraintLayout
   * when the object was built.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_width and layout_height attributes are not
   * turned into layout params until the view is added to a container.
   */
  @NonNull
  public static RowPnlTickerChoiceVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets parent supply layout params while LayoutInflater returns
   * the row itself instead of the parent; attaching is then done by hand. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static RowPnlTickerChoiceVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_pnl_ticker_choice_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and builds the binding only when all are present; the
   * labeled block lets any failed check jump straight to the error path with id still holding the
   * lookup that failed. rootView must be a ConstraintLayout, or the cast in the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static RowPnlTickerChoiceVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by break always means a lookup returned null; control cannot fall out of
    // it normally, because the block ends in a return.
    missingId: {
      id = R.id.constraintLayout12;
      // The typed local implies a cast, so a view found under this id but of another class throws
      // ClassCastException here instead of reaching the missing-id path.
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
      CustomEditTextPnlVertical editTextPricePnl = ViewBindings.findChildViewById(rootView, id);
      if (editTextPricePnl == null) {
        break missingId;
      }

      id = R.id.editTextPricePnlLayout;
      CustomTextInputLayout editTextPricePnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextPricePnlLayout == null) {
        break missingId;
      }

      id = R.id.editTextSizePnl;
      CustomEditTextPnlVertical editTextSizePnl = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all nineteen lookups have succeeded.
      return new RowPnlTickerChoiceVerticalBinding((ConstraintLayout) rootView, constraintLayout12,
          constraintLayout13, constraintLayout17, editTextPricePnl, editTextPricePnlLayout,
          editTextSizePnl, editTextSizePnlLayout, layoutButtonsPnlChoiceTicker, linearLayout3,
          linearLayoutButtons, minusPricePnl, minusSizePnl, plusPricePnl, plusSizePnl,
          pnlInstrumentCopy, pnlInstrumentDelete, pnlSwitchTickerChoice, tickerNamePnl,
          widthButtonLayout);
    }
    // id still holds the failed lookup, so getResourceName gives its full package:type/name form,
    // for example ru.valdenex.tradeae:id/tickerNamePnl when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every field of a binding that is returned is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
