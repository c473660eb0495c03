/*
 * Holds typed references to the views of the fragment_pnl_chart_land layout so callers reach each
 * view through a field instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind resolves thirty child ids in a fixed order and passes every result
 * to the private constructor. A binding exists only when all thirty views were found; otherwise
 * bind throws a NullPointerException naming the first absent id, and neither inflate overload
 * returns a binding. getRoot hands back the same root view that bind received.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Declared final with a private constructor, so within this class bind is the only route to an
 * instance, and both inflate overloads end in bind.
 */
public final class FragmentPnlChartLandBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. It is the view passed to bind after the
   * ConstraintLayout cast, so it is the top of the layout rather than one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor to a view inside rootView's tree.
   * The binding never looks a view up again, so a view later removed or replaced in the tree
   * leaves its field pointing at the old object.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final LinearLayout choiceChartLayout;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout dropdownMenuChoiceInstrumentPnl;

  @NonNull
  public final ImageButton dropdownMenuPnl;

  @NonNull
  public final ImageButton pnlButtonBack;

  @NonNull
  public final ConstraintLayout pnlChartButtonD;

  @NonNull
  public final NumberTextView pnlChartButtonDValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonG;

  @NonNull
  public final NumberTextView pnlChartButtonGValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonO;

  @NonNull
  public final NumberTextView pnlChartButtonOValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonPnl;

  @NonNull
  public final NumberTextView pnlChartButtonPnlValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonV;

  @NonNull
  public final NumberTextView pnlChartButtonVValue;

  @NonNull
  public final TextView selectTickersPnL;

  @NonNull
  public final ImageView selectTickersPnLImage;

  @NonNull
  public final NumberTextView selectedFuturesLastPnl;

  @NonNull
  public final AppCompatSpinner selectedStepIndexPnL;

  @NonNull
  public final ImageView selectedStepIndexPnLImage;

  @NonNull
  public final SciChartSurface surfacePnl;

  @NonNull
  public final ConstraintLayout switchToFullScreenPnl;

  @NonNull
  public final ConstraintLayout switchToSmallScreenPnl;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Parameters are positional, and many share a type: ten ConstraintLayouts, six NumberTextViews
   * and seven TextViews. A reordered argument in bind's call would silently store one view in
   * another's field with no compile error.
   */
  private FragmentPnlChartLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull LinearLayout choiceChartLayout,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout20,
      @NonNull ConstraintLayout dropdownMenuChoiceInstrumentPnl,
      @NonNull ImageButton dropdownMenuPnl, @NonNull ImageButton pnlButtonBack,
      @NonNull ConstraintLayout pnlChartButtonD, @NonNull NumberTextView pnlChartButtonDValue,
      @NonNull ConstraintLayout pnlChartButtonG, @NonNull NumberTextView pnlChartButtonGValue,
      @NonNull ConstraintLayout pnlChartButtonO, @NonNull NumberTextView pnlChartButtonOValue,
      @NonNull ConstraintLayout pnlChartButtonPnl, @NonNull NumberTextView pnlChartButtonPnlValue,
      @NonNull ConstraintLayout pnlChartButtonV, @NonNull NumberTextView pnlChartButtonVValue,
      @NonNull TextView selectTickersPnL, @NonNull ImageView selectTickersPnLImage,
      @NonNull NumberTextView selectedFuturesLastPnl,
      @NonNull AppCompatSpinner selectedStepIndexPnL,
      @NonNull ImageView selectedStepIndexPnLImage, @NonNull SciChartSurface surfacePnl,
      @NonNull ConstraintLayout switchToFullScreenPnl,
      @NonNull ConstraintLayout switchToSmallScreenPnl, @NonNull TextView textView10,
      @NonNull TextView textView100, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14) {
    // No null checks are made here because bind has already tested each view before calling, which
    // is what lets every field keep its @NonNull promise.
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.choiceChartLayout = choiceChartLayout;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout20 = constraintLayout20;
    this.dropdownMenuChoiceInstrumentPnl = dropdownMenuChoiceInstrumentPnl;
    this.dropdownMenuPnl = dropdownMenuPnl;
    this.pnlButtonBack = pnlButtonBack;
    this.pnlChartButtonD = pnlChartButtonD;
    this.pnlChartButtonDValue = pnlChartButtonDValue;
    this.pnlChartButtonG = pnlChartButtonG;
    this.pnlChartButtonGValue = pnlChartButtonGValue;
    this.pnlChartButtonO = pnlChartButtonO;
    this.pnlChartButtonOValue = pnlChartButtonOValue;
    this.pnlChartButtonPnl = pnlChartButtonPnl;
    this.pnlChartButtonPnlValue = pnlChartButtonPnlValue;
    this.pnlChartButtonV = pnlChartButtonV;
    this.pnlChartButtonVValue = pnlChartButtonVValue;
    this.selectTickersPnL = selectTickersPnL;
    this.selectTickersPnLImage = selectTickersPnLImage;
    this.selectedFuturesLastPnl = selectedFuturesLastPnl;
    this.selectedStepIndexPnL = selectedStepIndexPnL;
    this.selectedStepIndexPnLImage = selectedStepIndexPnLImage;
    this.surfacePnl = surfacePnl;
    this.switchToFullScreenPnl = switchToFullScreenPnl;
    this.switchToSmallScreenPnl = switchToSmallScreenPnl;
    this.textView10 = textView10;
    this.textView100 = textView100;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach. With a null parent the inflater builds no layout params
   * for the root, so those declared on the layout's top element take effect only once the view is
   * added to a container.
   */
  @NonNull
  public static FragmentPnlChartLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPnlChartLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // params and the inflater returns the layout's own root rather than parent. Attaching, when
    // requested, is done in the next step.
    View root = inflater.inflate(R.layout.fragment_pnl_chart_land, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching it first does not change which views are
    // found.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, which must be a ConstraintLayout holding all thirty
   * ids. The lookups run in field order, and that order fixes which id is reported when several
   * are missing. For example, with both surfacePnl and textView10 absent, the break at surfacePnl
   * comes first and surfacePnl is named.
   */
  @NonNull
  public static FragmentPnlChartLandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.buttonsLayout;
      // findChildViewById returns null when no view with this id lies beneath rootView. Its
      // generic result is cast to the local's declared type, so a view of another class under this
      // id throws ClassCastException here instead of breaking out.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.choiceChartLayout;
      LinearLayout choiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceChartLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.dropdownMenuChoiceInstrumentPnl;
      ConstraintLayout dropdownMenuChoiceInstrumentPnl = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuChoiceInstrumentPnl == null) {
        break missingId;
      }

      id = R.id.dropdownMenuPnl;
      ImageButton dropdownMenuPnl = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuPnl == null) {
        break missingId;
      }

      id = R.id.pnlButtonBack;
      ImageButton pnlButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtonBack == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonD;
      ConstraintLayout pnlChartButtonD = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonD == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonDValue;
      NumberTextView pnlChartButtonDValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonDValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonG;
      ConstraintLayout pnlChartButtonG = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonG == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonGValue;
      NumberTextView pnlChartButtonGValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonGValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonO;
      ConstraintLayout pnlChartButtonO = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonO == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonOValue;
      NumberTextView pnlChartButtonOValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonOValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonPnl;
      ConstraintLayout pnlChartButtonPnl = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonPnl == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonPnlValue;
      NumberTextView pnlChartButtonPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonPnlValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonV;
      ConstraintLayout pnlChartButtonV = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonV == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonVValue;
      NumberTextView pnlChartButtonVValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonVValue == null) {
        break missingId;
      }

      id = R.id.selectTickersPnL;
      TextView selectTickersPnL = ViewBindings.findChildViewById(rootView, id);
      if (selectTickersPnL == null) {
        break missingId;
      }

      id = R.id.selectTickersPnLImage;
      ImageView selectTickersPnLImage = ViewBindings.findChildViewById(rootView, id);
      if (selectTickersPnLImage == null) {
        break missingId;
      }

      id = R.id.selectedFuturesLastPnl;
      NumberTextView selectedFuturesLastPnl = ViewBindings.findChildViewById(rootView, id);
      if (selectedFuturesLastPnl == null) {
        break missingId;
      }

      // The spinner is returned exactly as the layout inflated it. This binding attaches no
      // adapter or selection listener, so any of those must be set by the caller after bind
      // returns.
      id = R.id.selectedStepIndexPnL;
      AppCompatSpinner selectedStepIndexPnL = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexPnL == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexPnLImage;
      ImageView selectedStepIndexPnLImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexPnLImage == null) {
        break missingId;
      }

      id = R.id.surfacePnl;
      // The chart surface is required like every other view; no lookup here is optional, so a
      // layout without this id makes bind fail rather than leave the field empty.
      SciChartSurface surfacePnl = ViewBindings.findChildViewById(rootView, id);
      if (surfacePnl == null) {
        break missingId;
      }

      id = R.id.switchToFullScreenPnl;
      ConstraintLayout switchToFullScreenPnl = ViewBindings.findChildViewById(rootView, id);
      if (switchToFullScreenPnl == null) {
        break missingId;
      }

      id = R.id.switchToSmallScreenPnl;
      ConstraintLayout switchToSmallScreenPnl = ViewBindings.findChildViewById(rootView, id);
      if (switchToSmallScreenPnl == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The cast runs only after all thirty lookups succeed, so a root of another type that still
      // contains every id fails here with ClassCastException, not with the missing-view exception
      // below.
      return new FragmentPnlChartLandBinding((ConstraintLayout) rootView, buttonsLayout,
          choiceChartLayout, constraintLayout16, constraintLayout20, dropdownMenuChoiceInstrumentPnl,
          dropdownMenuPnl, pnlButtonBack, pnlChartButtonD, pnlChartButtonDValue, pnlChartButtonG,
          pnlChartButtonGValue, pnlChartButtonO, pnlChartButtonOValue, pnlChartButtonPnl,
          pnlChartButtonPnlValue, pnlChartButtonV, pnlChartButtonVValue, selectTickersPnL,
          selectTickersPnLImage, selectedFuturesLastPnl, selectedStepIndexPnL,
          selectedStepIndexPnLImage, surfacePnl, switchToFullScreenPnl, switchToSmallScreenPnl,
          textView10, textView100, textView12, textView13, textView14);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives the
    // qualified form, e.g. "ru.valdenex.tradeae:id/surfacePnl" when surfacePnl is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, this also propagates out of both inflate overloads. A caller therefore
    // never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
