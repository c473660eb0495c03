/*
 * Holds typed references to the views of the option calculator bottom sheet: a LinearLayout root,
 * apply and reset buttons, price and date text inputs with their layouts, minus and plus image
 * buttons, and day, month and year number pickers. The inflate overloads expand the layout and
 * pass its root to bind. bind looks up each required child by id and either builds the binding
 * through the private constructor or throws. Callers read the public final fields and use getRoot
 * to place the view, and no field changes after construction.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditTextPnl;
import ru.valdenex.tradeae.ui.util.CustomNumberPicker;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class OptionCalculatorBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOptionCalcApply;

  @NonNull
  public final MaterialButton buttonOptionCalcReset;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout122;

  @NonNull
  public final ConstraintLayout constraintLayout39;

  @NonNull
  public final CustomEditTextPnl editTextDateOptionCalculator;

  @NonNull
  public final CustomTextInputLayout editTextDateOptionCalculatorLayout;

  @NonNull
  public final CustomEditTextPnl editTextPriceOptionCalc;

  @NonNull
  public final CustomTextInputLayout editTextPriceOptionCalcLayout;

  @NonNull
  public final ImageButton minusPriceOptionCalc;

  @NonNull
  public final CustomNumberPicker npDay;

  @NonNull
  public final CustomNumberPicker npMonth;

  @NonNull
  public final CustomNumberPicker npYear;

  @NonNull
  public final ImageButton plusPriceOptionCalc;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private OptionCalculatorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOptionCalcApply, @NonNull MaterialButton buttonOptionCalcReset,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout122,
      @NonNull ConstraintLayout constraintLayout39,
      @NonNull CustomEditTextPnl editTextDateOptionCalculator,
      @NonNull CustomTextInputLayout editTextDateOptionCalculatorLayout,
      @NonNull CustomEditTextPnl editTextPriceOptionCalc,
      @NonNull CustomTextInputLayout editTextPriceOptionCalcLayout,
      @NonNull ImageButton minusPriceOptionCalc, @NonNull CustomNumberPicker npDay,
      @NonNull CustomNumberPicker npMonth, @NonNull CustomNumberPicker npYear,
      @NonNull ImageButton plusPriceOptionCalc) {
    this.rootView = rootView;
    this.buttonOptionCalcApply = buttonOptionCalcApply;
    this.buttonOptionCalcReset = buttonOptionCalcReset;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout122 = constraintLayout122;
    this.constraintLayout39 = constraintLayout39;
    this.editTextDateOptionCalculator = editTextDateOptionCalculator;
    this.editTextDateOptionCalculatorLayout = editTextDateOptionCalculatorLayout;
    this.editTextPriceOptionCalc = editTextPriceOptionCalc;
    this.editTextPriceOptionCalcLayout = editTextPriceOptionCalcLayout;
    this.minusPriceOptionCalc = minusPriceOptionCalc;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.plusPriceOptionCalc = plusPriceOptionCalc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionCalculatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionCalculatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the root
    // still gets layout params from parent; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.option_calculator_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionCalculatorBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing,
    // which the error message below reports.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so later views are not
    // searched and only the first missing id is reported; reaching the return means all fourteen
    // children were found.
    missingId: {
      id = R.id.buttonOptionCalcApply;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the view already typed as the local's class.
      MaterialButton buttonOptionCalcApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionCalcApply == null) {
        break missingId;
      }

      id = R.id.buttonOptionCalcReset;
      MaterialButton buttonOptionCalcReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionCalcReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout122;
      ConstraintLayout constraintLayout122 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout122 == null) {
        break missingId;
      }

      id = R.id.constraintLayout39;
      ConstraintLayout constraintLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout39 == null) {
        break missingId;
      }

      id = R.id.editTextDateOptionCalculator;
      CustomEditTextPnl editTextDateOptionCalculator = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOptionCalculator == null) {
        break missingId;
      }

      id = R.id.editTextDateOptionCalculatorLayout;
      CustomTextInputLayout editTextDateOptionCalculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOptionCalculatorLayout == null) {
        break missingId;
      }

      id = R.id.editTextPriceOptionCalc;
      CustomEditTextPnl editTextPriceOptionCalc = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceOptionCalc == null) {
        break missingId;
      }

      id = R.id.editTextPriceOptionCalcLayout;
      CustomTextInputLayout editTextPriceOptionCalcLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceOptionCalcLayout == null) {
        break missingId;
      }

      // From here on the resource ids use underscores, so the id and the field name differ, as
      // minus_price_option_calc and minusPriceOptionCalc.
      id = R.id.minus_price_option_calc;
      ImageButton minusPriceOptionCalc = ViewBindings.findChildViewById(rootView, id);
      if (minusPriceOptionCalc == null) {
        break missingId;
      }

      id = R.id.np_day;
      CustomNumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_month;
      CustomNumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      CustomNumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.plus_price_option_calc;
      ImageButton plusPriceOptionCalc = ViewBindings.findChildViewById(rootView, id);
      if (plusPriceOptionCalc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new OptionCalculatorBottomSheetBinding((LinearLayout) rootView, buttonOptionCalcApply,
          buttonOptionCalcReset, constraintLayout12, constraintLayout122, constraintLayout39,
          editTextDateOptionCalculator, editTextDateOptionCalculatorLayout,
          editTextPriceOptionCalc, editTextPriceOptionCalcLayout, minusPriceOptionCalc, npDay,
          npMonth, npYear, plusPriceOptionCalc);
    }
    // Reached only after a break; for example, if np_month were absent, id still holds
    // R.id.np_month and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here at bind time instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
