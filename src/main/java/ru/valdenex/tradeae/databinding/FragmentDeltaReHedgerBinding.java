/*
 * Holds typed references to the views of the fragment_delta_re_hedger layout so callers can reach
 * each widget without calling findViewById themselves. Control runs from either inflate overload,
 * which inflates the layout and can add it to a parent, into bind. bind looks up each child view
 * by its resource ID in a fixed order and stops at the first one it cannot find. When every lookup
 * succeeds, bind passes the root and the found views to the private constructor, which stores them
 * in final fields; getRoot returns the root. A failed lookup ends bind with a NullPointerException
 * naming the missing ID, so no instance is built with an absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

/**
 * Every field is final and is set once in the constructor, so an instance keeps the same widgets
 * for its whole life. Implementing ViewBinding lets code that only knows the interface reach the
 * root through getRoot.
 */
public final class FragmentDeltaReHedgerBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed to LinearLayout by a cast in bind. It
   * is private and read only through getRoot, so the top element of the layout must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialSwitch found below the root under R.id.DRHUseStartPrice. It is the first lookup in
   * bind, so when several views are absent and this is one of them, this is the ID named in the
   * exception.
   */
  @NonNull
  public final MaterialSwitch DRHUseStartPrice;

  /**
   * ConstraintLayout looked up under its own ID, separately from the switch above. bind checks
   * only that a view with this ID exists below the root, not where it sits relative to the switch.
   */
  @NonNull
  public final ConstraintLayout DRHUseStartPriceLayout;

  /**
   * One of several fields typed CustomEditNumberText. Because they share a type, swapping two of
   * them at a call site or in the constructor compiles without complaint, and only the name tells
   * them apart.
   */
  @NonNull
  public final CustomEditNumberText botCurrentDeltaDRH;

  /**
   * CustomTextInputLayout with its own ID, looked up right after the number field of the same
   * stem; bind does not check that one contains the other.
   */
  @NonNull
  public final CustomTextInputLayout botCurrentDeltaLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botCurrentPnLDRH; required like the others, so a layout
   * without it makes bind throw before reaching the fields that follow.
   */
  @NonNull
  public final CustomEditNumberText botCurrentPnLDRH;

  /**
   * CustomTextInputLayout paired by name with botCurrentPnLDRH; looked up by its own ID and
   * required on its own.
   */
  @NonNull
  public final CustomTextInputLayout botCurrentPnLLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botMaxDeltaDRH; the binding only exposes the widget and does
   * not read or limit what is typed into it.
   */
  @NonNull
  public final CustomEditNumberText botMaxDeltaDRH;

  /**
   * CustomTextInputLayout under R.id.botMaxDeltaLayoutDRH, found independently of the number field
   * above it.
   */
  @NonNull
  public final CustomTextInputLayout botMaxDeltaLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botMinDeltaDRH; nothing here relates its value to
   * botMaxDeltaDRH, so any ordering between the two is left to the code that reads them.
   */
  @NonNull
  public final CustomEditNumberText botMinDeltaDRH;

  @NonNull
  public final CustomTextInputLayout botMinDeltaLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botMinSharesDRH; looked up after the two delta fields and
   * before the price fields.
   */
  @NonNull
  public final CustomEditNumberText botMinSharesDRH;

  @NonNull
  public final CustomTextInputLayout botMinSharesLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botPriceBuyDRH, typed the same as botPriceSellDRH, so the two
   * can be confused at a call site without a compile error.
   */
  @NonNull
  public final CustomEditNumberText botPriceBuyDRH;

  @NonNull
  public final CustomTextInputLayout botPriceBuyLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botPriceSellDRH; looked up right after the buy-price pair.
   */
  @NonNull
  public final CustomEditNumberText botPriceSellDRH;

  @NonNull
  public final CustomTextInputLayout botPriceSellLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botSpreadDRH; the binding stores the widget only and computes
   * nothing from it.
   */
  @NonNull
  public final CustomEditNumberText botSpreadDRH;

  @NonNull
  public final CustomTextInputLayout botSpreadLayoutDRH;

  /**
   * CustomEditNumberText under R.id.botStartPriceDRH; it has two same-stem companions below, one
   * typed CustomTextInputLayout and one typed ConstraintLayout.
   */
  @NonNull
  public final CustomEditNumberText botStartPriceDRH;

  /**
   * CustomTextInputLayout under R.id.botStartPriceLayoutDRH; do not confuse it with
   * botStartPriceLayoutLayoutDRH, which has a different ID and type.
   */
  @NonNull
  public final CustomTextInputLayout botStartPriceLayoutDRH;

  /**
   * ConstraintLayout under its own ID, separate from botStartPriceLayoutDRH; both must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout botStartPriceLayoutLayoutDRH;

  /**
   * The only MaterialButton in the binding, found under R.id.buttonApplyDRH. The binding attaches
   * no click listener to it.
   */
  @NonNull
  public final MaterialButton buttonApplyDRH;

  /**
   * CustomTextInputLayout under R.id.choiceCurveLayoutDRH. No field named choiceCurveDRH exists in
   * this class; the CustomEditText with "Curve" in its name is spinnerChoiceCurveDRH.
   */
  @NonNull
  public final CustomTextInputLayout choiceCurveLayoutDRH;

  /**
   * Typed CustomEditText rather than CustomEditNumberText, so code reading it gets plain text
   * input, not the number-field type.
   */
  @NonNull
  public final CustomEditText choiceNewBotsStartDRH;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStartLayoutDRH;

  /**
   * CustomEditText under R.id.choiceNewBotsStopDRH, typed the same as choiceNewBotsStartDRH;
   * looked up after that field's layout.
   */
  @NonNull
  public final CustomEditText choiceNewBotsStopDRH;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStopLayoutDRH;

  /**
   * CustomTextInputLayout under R.id.choiceStartConditionLayoutDRH; its CustomEditText counterpart
   * by name is spinnerChoiceStartConditionDRH.
   */
  @NonNull
  public final CustomTextInputLayout choiceStartConditionLayoutDRH;

  /**
   * First of the numbered ConstraintLayout fields. Their numeric suffixes are only resource names;
   * nothing here orders or groups them by number, yet each is required and a missing one stops
   * bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  /**
   * ConstraintLayout under R.id.constraintLayout231, an ID distinct from constraintLayout23 even
   * though the names share a prefix.
   */
  @NonNull
  public final ConstraintLayout constraintLayout231;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  /**
   * ConstraintLayout under R.id.constraintLayout453, distinct from constraintLayout45.
   */
  @NonNull
  public final ConstraintLayout constraintLayout453;

  @NonNull
  public final ConstraintLayout constraintLayout49;

  /**
   * CustomEditNumberText under R.id.deltaLastDRH; looked up right after the numbered layouts and
   * before the minus and plus buttons.
   */
  @NonNull
  public final CustomEditNumberText deltaLastDRH;

  /**
   * CustomTextInputLayout under R.id.deltaLastLayoutDRH, found independently of deltaLastDRH.
   */
  @NonNull
  public final CustomTextInputLayout deltaLastLayoutDRH;

  /**
   * First of six ImageButtons whose names start with hedgerMinus, looked up in a row before the
   * six hedgerPlus ones. The binding attaches no listeners to any of them.
   */
  @NonNull
  public final ImageButton hedgerMinusDeltaLastDRH;

  @NonNull
  public final ImageButton hedgerMinusMaxDeltaDRH;

  @NonNull
  public final ImageButton hedgerMinusMinDeltaDRH;

  @NonNull
  public final ImageButton hedgerMinusMinSizeDRH;

  @NonNull
  public final ImageButton hedgerMinusSensibilityDRH;

  @NonNull
  public final ImageButton hedgerMinusStartPriceDRH;

  /**
   * First of six ImageButtons whose names start with hedgerPlus. All twelve ImageButton fields
   * share one type, so the constructor argument order is the only thing matching each to its ID.
   */
  @NonNull
  public final ImageButton hedgerPlusDeltaLastDRH;

  @NonNull
  public final ImageButton hedgerPlusMaxDeltaDRH;

  @NonNull
  public final ImageButton hedgerPlusMinDeltaDRH;

  @NonNull
  public final ImageButton hedgerPlusMinSizeDRH;

  @NonNull
  public final ImageButton hedgerPlusSensibilityDRH;

  @NonNull
  public final ImageButton hedgerPlusStartPriceDRH;

  /**
   * One of the LinearLayout fields besides the root, found under R.id.hedgerUseInitPriceLayoutDRH.
   */
  @NonNull
  public final LinearLayout hedgerUseInitPriceLayoutDRH;

  /**
   * Declared as ConstraintLayout, not as a button type, despite its name; any click handling on it
   * would be set on a layout view.
   */
  @NonNull
  public final ConstraintLayout hedgerUseStartPriceButtonDRH;

  /**
   * ConstraintLayout under R.id.ordersEnabledConstraintDRH, looked up just before the switch of
   * the same stem.
   */
  @NonNull
  public final ConstraintLayout ordersEnabledConstraintDRH;

  /**
   * MaterialSwitch under R.id.ordersEnabledDRH; the binding does not read or set its checked
   * state.
   */
  @NonNull
  public final MaterialSwitch ordersEnabledDRH;

  @NonNull
  public final CustomTextInputLayout sensibilityLayoutDRH;

  /**
   * CustomEditNumberText under R.id.sensibilityTextDRH, looked up after its layout, unlike most
   * pairs here where the field comes first.
   */
  @NonNull
  public final CustomEditNumberText sensibilityTextDRH;

  /**
   * Typed CustomEditText, not an Android Spinner, despite the name; code using it gets text-field
   * behaviour.
   */
  @NonNull
  public final CustomEditText spinnerChoiceCurveDRH;

  /**
   * ImageView under R.id.spinnerChoiceCurveImageDRH, looked up between the CustomEditText and the
   * ConstraintLayout of the same stem.
   */
  @NonNull
  public final ImageView spinnerChoiceCurveImageDRH;

  @NonNull
  public final ConstraintLayout spinnerChoiceCurveLayoutDRH;

  /**
   * CustomEditText under R.id.spinnerChoiceStartConditionDRH; like spinnerChoiceCurveDRH it is a
   * text field, not a Spinner.
   */
  @NonNull
  public final CustomEditText spinnerChoiceStartConditionDRH;

  @NonNull
  public final ImageView spinnerChoiceStartConditionImageDRH;

  @NonNull
  public final ConstraintLayout spinnerChoiceStartConditionLayoutDRH;

  /**
   * MaterialSwitch under R.id.stairsBotRestartDRH, one of the MaterialSwitch fields along with
   * DRHUseStartPrice, ordersEnabledDRH and stairsUseScheduleDRH.
   */
  @NonNull
  public final MaterialSwitch stairsBotRestartDRH;

  @NonNull
  public final ConstraintLayout stairsBotRestartLayoutDRH;

  /**
   * Declared as ConstraintLayout despite "Buttons" in its name; it is a single layout view, not a
   * collection.
   */
  @NonNull
  public final ConstraintLayout stairsUseScheduleButtonsDRH;

  @NonNull
  public final ConstraintLayout stairsUseScheduleConstraintDRH;

  /**
   * MaterialSwitch under R.id.stairsUseScheduleDRH, found after the two ConstraintLayouts that
   * share its stem.
   */
  @NonNull
  public final MaterialSwitch stairsUseScheduleDRH;

  /**
   * LinearLayout under R.id.stairsUseScheduleLayoutDRH.
   */
  @NonNull
  public final LinearLayout stairsUseScheduleLayoutDRH;

  /**
   * First of several TextView fields, each followed by a ConstraintLayout with the same name plus
   * "Layout". Each is found by its own ID.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final ConstraintLayout textView22Layout;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final ConstraintLayout textView43Layout;

  @NonNull
  public final TextView textView444;

  @NonNull
  public final ConstraintLayout textView444Layout;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final ConstraintLayout textView49Layout;

  /**
   * ImageView under R.id.tickerDRHImage, the first of the last three lookups in bind.
   */
  @NonNull
  public final ImageView tickerDRHImage;

  @NonNull
  public final CustomTextInputLayout tickerDRHLayout;

  /**
   * CustomEditText under R.id.tickerDRHText. It is the last lookup in bind, so it is reached only
   * when every earlier view was found.
   */
  @NonNull
  public final CustomEditText tickerDRHText;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, such as
   * the run of ImageButtons and ConstraintLayouts. A swap in either this list or the call in bind
   * would still compile but would store the wrong widget in a field.
   */
  private FragmentDeltaReHedgerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch DRHUseStartPrice, @NonNull ConstraintLayout DRHUseStartPriceLayout,
      @NonNull CustomEditNumberText botCurrentDeltaDRH,
      @NonNull CustomTextInputLayout botCurrentDeltaLayoutDRH,
      @NonNull CustomEditNumberText botCurrentPnLDRH,
      @NonNull CustomTextInputLayout botCurrentPnLLayoutDRH,
      @NonNull CustomEditNumberText botMaxDeltaDRH,
      @NonNull CustomTextInputLayout botMaxDeltaLayoutDRH,
      @NonNull CustomEditNumberText botMinDeltaDRH,
      @NonNull CustomTextInputLayout botMinDeltaLayoutDRH,
      @NonNull CustomEditNumberText botMinSharesDRH,
      @NonNull CustomTextInputLayout botMinSharesLayoutDRH,
      @NonNull CustomEditNumberText botPriceBuyDRH,
      @NonNull CustomTextInputLayout botPriceBuyLayoutDRH,
      @NonNull CustomEditNumberText botPriceSellDRH,
      @NonNull CustomTextInputLayout botPriceSellLayoutDRH,
      @NonNull CustomEditNumberText botSpreadDRH,
      @NonNull CustomTextInputLayout botSpreadLayoutDRH,
      @NonNull CustomEditNumberText botStartPriceDRH,
      @NonNull CustomTextInputLayout botStartPriceLayoutDRH,
      @NonNull ConstraintLayout botStartPriceLayoutLayoutDRH,
      @NonNull MaterialButton buttonApplyDRH,
      @NonNull CustomTextInputLayout choiceCurveLayoutDRH,
      @NonNull CustomEditText choiceNewBotsStartDRH,
      @NonNull CustomTextInputLayout choiceNewBotsStartLayoutDRH,
      @NonNull CustomEditText choiceNewBotsStopDRH,
      @NonNull CustomTextInputLayout choiceNewBotsStopLayoutDRH,
      @NonNull CustomTextInputLayout choiceStartConditionLayoutDRH,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout21, @NonNull ConstraintLayout constraintLayout22,
      @NonNull ConstraintLayout constraintLayout23, @NonNull ConstraintLayout constraintLayout231,
      @NonNull ConstraintLayout constraintLayout29, @NonNull ConstraintLayout constraintLayout45,
      @NonNull ConstraintLayout constraintLayout453, @NonNull ConstraintLayout constraintLayout49,
      @NonNull CustomEditNumberText deltaLastDRH,
      @NonNull CustomTextInputLayout deltaLastLayoutDRH,
      @NonNull ImageButton hedgerMinusDeltaLastDRH, @NonNull ImageButton hedgerMinusMaxDeltaDRH,
      @NonNull ImageButton hedgerMinusMinDeltaDRH, @NonNull ImageButton hedgerMinusMinSizeDRH,
      @NonNull ImageButton hedgerMinusSensibilityDRH, @NonNull ImageButton hedgerMinusStartPriceDRH,
      @NonNull ImageButton hedgerPlusDeltaLastDRH, @NonNull ImageButton hedgerPlusMaxDeltaDRH,
      @NonNull ImageButton hedgerPlusMinDeltaDRH, @NonNull ImageButton hedgerPlusMinSizeDRH,
      @NonNull ImageButton hedgerPlusSensibilityDRH, @NonNull ImageButton hedgerPlusStartPriceDRH,
      @NonNull LinearLayout hedgerUseInitPriceLayoutDRH,
      @NonNull ConstraintLayout hedgerUseStartPriceButtonDRH,
      @NonNull ConstraintLayout ordersEnabledConstraintDRH,
      @NonNull MaterialSwitch ordersEnabledDRH, @NonNull CustomTextInputLayout sensibilityLayoutDRH,
      @NonNull CustomEditNumberText sensibilityTextDRH,
      @NonNull CustomEditText spinnerChoiceCurveDRH,
      @NonNull ImageView spinnerChoiceCurveImageDRH,
      @NonNull ConstraintLayout spinnerChoiceCurveLayoutDRH,
      @NonNull CustomEditText spinnerChoiceStartConditionDRH,
      @NonNull ImageView spinnerChoiceStartConditionImageDRH,
      @NonNull ConstraintLayout spinnerChoiceStartConditionLayoutDRH,
      @NonNull MaterialSwitch stairsBotRestartDRH,
      @NonNull ConstraintLayout stairsBotRestartLayoutDRH,
      @NonNull ConstraintLayout stairsUseScheduleButtonsDRH,
      @NonNull ConstraintLayout stairsUseScheduleConstraintDRH,
      @NonNull MaterialSwitch stairsUseScheduleDRH,
      @NonNull LinearLayout stairsUseScheduleLayoutDRH, @NonNull TextView textView22,
      @NonNull ConstraintLayout textView22Layout, @NonNull TextView textView43,
      @NonNull ConstraintLayout textView43Layout, @NonNull TextView textView444,
      @NonNull ConstraintLayout textView444Layout, @NonNull TextView textView49,
      @NonNull ConstraintLayout textView49Layout, @NonNull ImageView tickerDRHImage,
      @NonNull CustomTextInputLayout tickerDRHLayout, @NonNull CustomEditText tickerDRHText) {
    // No null checks are done here. The @NonNull annotations are not enforced at run time, so
    // non-null fields depend on bind having rejected every null lookup before calling.
    this.rootView = rootView;
    this.DRHUseStartPrice = DRHUseStartPrice;
    this.DRHUseStartPriceLayout = DRHUseStartPriceLayout;
    this.botCurrentDeltaDRH = botCurrentDeltaDRH;
    this.botCurrentDeltaLayoutDRH = botCurrentDeltaLayoutDRH;
    this.botCurrentPnLDRH = botCurrentPnLDRH;
    this.botCurrentPnLLayoutDRH = botCurrentPnLLayoutDRH;
    this.botMaxDeltaDRH = botMaxDeltaDRH;
    this.botMaxDeltaLayoutDRH = botMaxDeltaLayoutDRH;
    this.botMinDeltaDRH = botMinDeltaDRH;
    this.botMinDeltaLayoutDRH = botMinDeltaLayoutDRH;
    this.botMinSharesDRH = botMinSharesDRH;
    this.botMinSharesLayoutDRH = botMinSharesLayoutDRH;
    this.botPriceBuyDRH = botPriceBuyDRH;
    this.botPriceBuyLayoutDRH = botPriceBuyLayoutDRH;
    this.botPriceSellDRH = botPriceSellDRH;
    this.botPriceSellLayoutDRH = botPriceSellLayoutDRH;
    this.botSpreadDRH = botSpreadDRH;
    this.botSpreadLayoutDRH = botSpreadLayoutDRH;
    this.botStartPriceDRH = botStartPriceDRH;
    this.botStartPriceLayoutDRH = botStartPriceLayoutDRH;
    this.botStartPriceLayoutLayoutDRH = botStartPriceLayoutLayoutDRH;
    this.buttonApplyDRH = buttonApplyDRH;
    this.choiceCurveLayoutDRH = choiceCurveLayoutDRH;
    this.choiceNewBotsStartDRH = choiceNewBotsStartDRH;
    this.choiceNewBotsStartLayoutDRH = choiceNewBotsStartLayoutDRH;
    this.choiceNewBotsStopDRH = choiceNewBotsStopDRH;
    this.choiceNewBotsStopLayoutDRH = choiceNewBotsStopLayoutDRH;
    this.choiceStartConditionLayoutDRH = choiceStartConditionLayoutDRH;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout231 = constraintLayout231;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout453 = constraintLayout453;
    this.constraintLayout49 = constraintLayout49;
    this.deltaLastDRH = deltaLastDRH;
    this.deltaLastLayoutDRH = deltaLastLayoutDRH;
    this.hedgerMinusDeltaLastDRH = hedgerMinusDeltaLastDRH;
    this.hedgerMinusMaxDeltaDRH = hedgerMinusMaxDeltaDRH;
    this.hedgerMinusMinDeltaDRH = hedgerMinusMinDeltaDRH;
    this.hedgerMinusMinSizeDRH = hedgerMinusMinSizeDRH;
    this.hedgerMinusSensibilityDRH = hedgerMinusSensibilityDRH;
    this.hedgerMinusStartPriceDRH = hedgerMinusStartPriceDRH;
    this.hedgerPlusDeltaLastDRH = hedgerPlusDeltaLastDRH;
    this.hedgerPlusMaxDeltaDRH = hedgerPlusMaxDeltaDRH;
    this.hedgerPlusMinDeltaDRH = hedgerPlusMinDeltaDRH;
    this.hedgerPlusMinSizeDRH = hedgerPlusMinSizeDRH;
    this.hedgerPlusSensibilityDRH = hedgerPlusSensibilityDRH;
    this.hedgerPlusStartPriceDRH = hedgerPlusStartPriceDRH;
    this.hedgerUseInitPriceLayoutDRH = hedgerUseInitPriceLayoutDRH;
    this.hedgerUseStartPriceButtonDRH = hedgerUseStartPriceButtonDRH;
    this.ordersEnabledConstraintDRH = ordersEnabledConstraintDRH;
    this.ordersEnabledDRH = ordersEnabledDRH;
    this.sensibilityLayoutDRH = sensibilityLayoutDRH;
    this.sensibilityTextDRH = sensibilityTextDRH;
    this.spinnerChoiceCurveDRH = spinnerChoiceCurveDRH;
    this.spinnerChoiceCurveImageDRH = spinnerChoiceCurveImageDRH;
    this.spinnerChoiceCurveLayoutDRH = spinnerChoiceCurveLayoutDRH;
    this.spinnerChoiceStartConditionDRH = spinnerChoiceStartConditionDRH;
    this.spinnerChoiceStartConditionImageDRH = spinnerChoiceStartConditionImageDRH;
    this.spinnerChoiceStartConditionLayoutDRH = spinnerChoiceStartConditionLayoutDRH;
    this.stairsBotRestartDRH = stairsBotRestartDRH;
    this.stairsBotRestartLayoutDRH = stairsBotRestartLayoutDRH;
    this.stairsUseScheduleButtonsDRH = stairsUseScheduleButtonsDRH;
    this.stairsUseScheduleConstraintDRH = stairsUseScheduleConstraintDRH;
    this.stairsUseScheduleDRH = stairsUseScheduleDRH;
    this.stairsUseScheduleLayoutDRH = stairsUseScheduleLayoutDRH;
    this.textView22 = textView22;
    this.textView22Layout = textView22Layout;
    this.textView43 = textView43;
    this.textView43Layout = textView43Layout;
    this.textView444 = textView444;
    this.textView444Layout = textView444Layout;
    this.textView49 = textView49;
    this.textView49Layout = textView49Layout;
    this.tickerDRHImage = tickerDRHImage;
    this.tickerDRHLayout = tickerDRHLayout;
    this.tickerDRHText = tickerDRHText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout. The narrower return type overrides ViewBinding's
    // View-returning getRoot, so callers of this class get LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDeltaReHedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent the inflater cannot build
    // LayoutParams from the root element's layout attributes, so the caller gets them only when
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeltaReHedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when attaching is wanted, because with true LayoutInflater
    // returns the parent instead of the inflated view. The parent is still passed so the root gets
    // LayoutParams built by that parent.
    View root = inflater.inflate(R.layout.fragment_delta_re_hedger, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws for a missing view,
    // the inflated view stays attached to the parent.
    return bind(root);
  }

  /**
   * Finds each required view below rootView and builds the binding. It returns only a fully
   * populated instance; otherwise it throws. It can be called on a view inflated elsewhere, as
   * long as that view has the same IDs and types.
   */
  @NonNull
  public static FragmentDeltaReHedgerBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break the code below the block knows
    // which view was missing.
    int id;
    // Labeled block: any break jumps past the return to the throw at its end. The only normal exit
    // is the return, so reaching the code after the block means some lookup failed.
    missingId: {
      id = R.id.DRHUseStartPrice;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type on assignment, so a view of another type under this ID gives a
      // ClassCastException, not the missing-ID message.
      MaterialSwitch DRHUseStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (DRHUseStartPrice == null) {
        break missingId;
      }

      id = R.id.DRHUseStartPriceLayout;
      ConstraintLayout DRHUseStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (DRHUseStartPriceLayout == null) {
        break missingId;
      }

      id = R.id.botCurrentDeltaDRH;
      CustomEditNumberText botCurrentDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentDeltaDRH == null) {
        break missingId;
      }

      id = R.id.botCurrentDeltaLayoutDRH;
      CustomTextInputLayout botCurrentDeltaLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentDeltaLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botCurrentPnLDRH;
      CustomEditNumberText botCurrentPnLDRH = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentPnLDRH == null) {
        break missingId;
      }

      id = R.id.botCurrentPnLLayoutDRH;
      CustomTextInputLayout botCurrentPnLLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentPnLLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botMaxDeltaDRH;
      CustomEditNumberText botMaxDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMaxDeltaDRH == null) {
        break missingId;
      }

      id = R.id.botMaxDeltaLayoutDRH;
      CustomTextInputLayout botMaxDeltaLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMaxDeltaLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botMinDeltaDRH;
      CustomEditNumberText botMinDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMinDeltaDRH == null) {
        break missingId;
      }

      id = R.id.botMinDeltaLayoutDRH;
      CustomTextInputLayout botMinDeltaLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMinDeltaLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botMinSharesDRH;
      CustomEditNumberText botMinSharesDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMinSharesDRH == null) {
        break missingId;
      }

      id = R.id.botMinSharesLayoutDRH;
      CustomTextInputLayout botMinSharesLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botMinSharesLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botPriceBuyDRH;
      CustomEditNumberText botPriceBuyDRH = ViewBindings.findChildViewById(rootView, id);
      if (botPriceBuyDRH == null) {
        break missingId;
      }

      id = R.id.botPriceBuyLayoutDRH;
      CustomTextInputLayout botPriceBuyLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botPriceBuyLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botPriceSellDRH;
      CustomEditNumberText botPriceSellDRH = ViewBindings.findChildViewById(rootView, id);
      if (botPriceSellDRH == null) {
        break missingId;
      }

      id = R.id.botPriceSellLayoutDRH;
      CustomTextInputLayout botPriceSellLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botPriceSellLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botSpreadDRH;
      CustomEditNumberText botSpreadDRH = ViewBindings.findChildViewById(rootView, id);
      if (botSpreadDRH == null) {
        break missingId;
      }

      id = R.id.botSpreadLayoutDRH;
      CustomTextInputLayout botSpreadLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botSpreadLayoutDRH == null) {
        break missingId;
      }

      id = R.id.botStartPriceDRH;
      CustomEditNumberText botStartPriceDRH = ViewBindings.findChildViewById(rootView, id);
      if (botStartPriceDRH == null) {
        break missingId;
      }

      id = R.id.botStartPriceLayoutDRH;
      CustomTextInputLayout botStartPriceLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botStartPriceLayoutDRH == null) {
        break missingId;
      }

      // A separate ID from R.id.botStartPriceLayoutDRH looked up just before; both must resolve,
      // and each is assigned to a different type.
      id = R.id.botStartPriceLayoutLayoutDRH;
      ConstraintLayout botStartPriceLayoutLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (botStartPriceLayoutLayoutDRH == null) {
        break missingId;
      }

      id = R.id.buttonApplyDRH;
      MaterialButton buttonApplyDRH = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyDRH == null) {
        break missingId;
      }

      id = R.id.choiceCurveLayoutDRH;
      CustomTextInputLayout choiceCurveLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceCurveLayoutDRH == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStartDRH;
      CustomEditText choiceNewBotsStartDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStartDRH == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStartLayoutDRH;
      CustomTextInputLayout choiceNewBotsStartLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStartLayoutDRH == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStopDRH;
      CustomEditText choiceNewBotsStopDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStopDRH == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStopLayoutDRH;
      CustomTextInputLayout choiceNewBotsStopLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStopLayoutDRH == null) {
        break missingId;
      }

      id = R.id.choiceStartConditionLayoutDRH;
      CustomTextInputLayout choiceStartConditionLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (choiceStartConditionLayoutDRH == null) {
        break missingId;
      }

      // The numbered ConstraintLayouts are looked up in ascending name order. The first one absent
      // from the layout stops bind, and later ones are not checked.
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.constraintLayout23;
      ConstraintLayout constraintLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout23 == null) {
        break missingId;
      }

      id = R.id.constraintLayout231;
      ConstraintLayout constraintLayout231 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout231 == null) {
        break missingId;
      }

      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.constraintLayout45;
      ConstraintLayout constraintLayout45 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout45 == null) {
        break missingId;
      }

      id = R.id.constraintLayout453;
      ConstraintLayout constraintLayout453 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout453 == null) {
        break missingId;
      }

      id = R.id.constraintLayout49;
      ConstraintLayout constraintLayout49 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout49 == null) {
        break missingId;
      }

      id = R.id.deltaLastDRH;
      CustomEditNumberText deltaLastDRH = ViewBindings.findChildViewById(rootView, id);
      if (deltaLastDRH == null) {
        break missingId;
      }

      id = R.id.deltaLastLayoutDRH;
      CustomTextInputLayout deltaLastLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (deltaLastLayoutDRH == null) {
        break missingId;
      }

      // From here twelve ImageButton lookups run: the six minus buttons, then the six plus
      // buttons. The constructor call below passes them in that same order.
      id = R.id.hedgerMinusDeltaLastDRH;
      ImageButton hedgerMinusDeltaLastDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusDeltaLastDRH == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMaxDeltaDRH;
      ImageButton hedgerMinusMaxDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMaxDeltaDRH == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMinDeltaDRH;
      ImageButton hedgerMinusMinDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMinDeltaDRH == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMinSizeDRH;
      ImageButton hedgerMinusMinSizeDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMinSizeDRH == null) {
        break missingId;
      }

      id = R.id.hedgerMinusSensibilityDRH;
      ImageButton hedgerMinusSensibilityDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusSensibilityDRH == null) {
        break missingId;
      }

      id = R.id.hedgerMinusStartPriceDRH;
      ImageButton hedgerMinusStartPriceDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusStartPriceDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusDeltaLastDRH;
      ImageButton hedgerPlusDeltaLastDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusDeltaLastDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMaxDeltaDRH;
      ImageButton hedgerPlusMaxDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMaxDeltaDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMinDeltaDRH;
      ImageButton hedgerPlusMinDeltaDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMinDeltaDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMinSizeDRH;
      ImageButton hedgerPlusMinSizeDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMinSizeDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusSensibilityDRH;
      ImageButton hedgerPlusSensibilityDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusSensibilityDRH == null) {
        break missingId;
      }

      id = R.id.hedgerPlusStartPriceDRH;
      ImageButton hedgerPlusStartPriceDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusStartPriceDRH == null) {
        break missingId;
      }

      id = R.id.hedgerUseInitPriceLayoutDRH;
      LinearLayout hedgerUseInitPriceLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseInitPriceLayoutDRH == null) {
        break missingId;
      }

      id = R.id.hedgerUseStartPriceButtonDRH;
      ConstraintLayout hedgerUseStartPriceButtonDRH = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseStartPriceButtonDRH == null) {
        break missingId;
      }

      id = R.id.ordersEnabledConstraintDRH;
      ConstraintLayout ordersEnabledConstraintDRH = ViewBindings.findChildViewById(rootView, id);
      if (ordersEnabledConstraintDRH == null) {
        break missingId;
      }

      id = R.id.ordersEnabledDRH;
      MaterialSwitch ordersEnabledDRH = ViewBindings.findChildViewById(rootView, id);
      if (ordersEnabledDRH == null) {
        break missingId;
      }

      id = R.id.sensibilityLayoutDRH;
      CustomTextInputLayout sensibilityLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (sensibilityLayoutDRH == null) {
        break missingId;
      }

      id = R.id.sensibilityTextDRH;
      CustomEditNumberText sensibilityTextDRH = ViewBindings.findChildViewById(rootView, id);
      if (sensibilityTextDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceCurveDRH;
      CustomEditText spinnerChoiceCurveDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurveDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceCurveImageDRH;
      ImageView spinnerChoiceCurveImageDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurveImageDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceCurveLayoutDRH;
      ConstraintLayout spinnerChoiceCurveLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurveLayoutDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartConditionDRH;
      CustomEditText spinnerChoiceStartConditionDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartConditionDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartConditionImageDRH;
      ImageView spinnerChoiceStartConditionImageDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartConditionImageDRH == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartConditionLayoutDRH;
      ConstraintLayout spinnerChoiceStartConditionLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartConditionLayoutDRH == null) {
        break missingId;
      }

      id = R.id.stairsBotRestartDRH;
      MaterialSwitch stairsBotRestartDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsBotRestartDRH == null) {
        break missingId;
      }

      id = R.id.stairsBotRestartLayoutDRH;
      ConstraintLayout stairsBotRestartLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsBotRestartLayoutDRH == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleButtonsDRH;
      ConstraintLayout stairsUseScheduleButtonsDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleButtonsDRH == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleConstraintDRH;
      ConstraintLayout stairsUseScheduleConstraintDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleConstraintDRH == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleDRH;
      MaterialSwitch stairsUseScheduleDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleDRH == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleLayoutDRH;
      LinearLayout stairsUseScheduleLayoutDRH = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleLayoutDRH == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView22Layout;
      ConstraintLayout textView22Layout = ViewBindings.findChildViewById(rootView, id);
      if (textView22Layout == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView43Layout;
      ConstraintLayout textView43Layout = ViewBindings.findChildViewById(rootView, id);
      if (textView43Layout == null) {
        break missingId;
      }

      id = R.id.textView444;
      TextView textView444 = ViewBindings.findChildViewById(rootView, id);
      if (textView444 == null) {
        break missingId;
      }

      id = R.id.textView444Layout;
      ConstraintLayout textView444Layout = ViewBindings.findChildViewById(rootView, id);
      if (textView444Layout == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView49Layout;
      ConstraintLayout textView49Layout = ViewBindings.findChildViewById(rootView, id);
      if (textView49Layout == null) {
        break missingId;
      }

      id = R.id.tickerDRHImage;
      ImageView tickerDRHImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerDRHImage == null) {
        break missingId;
      }

      id = R.id.tickerDRHLayout;
      CustomTextInputLayout tickerDRHLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerDRHLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means no break was taken, so every local passed to
      // the constructor is non-null.
      id = R.id.tickerDRHText;
      CustomEditText tickerDRHText = ViewBindings.findChildViewById(rootView, id);
      if (tickerDRHText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException. The arguments follow the constructor's parameter order exactly.
      return new FragmentDeltaReHedgerBinding((LinearLayout) rootView, DRHUseStartPrice,
          DRHUseStartPriceLayout, botCurrentDeltaDRH, botCurrentDeltaLayoutDRH, botCurrentPnLDRH,
          botCurrentPnLLayoutDRH, botMaxDeltaDRH, botMaxDeltaLayoutDRH, botMinDeltaDRH,
          botMinDeltaLayoutDRH, botMinSharesDRH, botMinSharesLayoutDRH, botPriceBuyDRH,
          botPriceBuyLayoutDRH, botPriceSellDRH, botPriceSellLayoutDRH, botSpreadDRH,
          botSpreadLayoutDRH, botStartPriceDRH, botStartPriceLayoutDRH, botStartPriceLayoutLayoutDRH,
          buttonApplyDRH, choiceCurveLayoutDRH, choiceNewBotsStartDRH, choiceNewBotsStartLayoutDRH,
          choiceNewBotsStopDRH, choiceNewBotsStopLayoutDRH, choiceStartConditionLayoutDRH,
          constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15,
          constraintLayout21, constraintLayout22, constraintLayout23, constraintLayout231,
          constraintLayout29, constraintLayout45, constraintLayout453, constraintLayout49,
          deltaLastDRH, deltaLastLayoutDRH, hedgerMinusDeltaLastDRH, hedgerMinusMaxDeltaDRH,
          hedgerMinusMinDeltaDRH, hedgerMinusMinSizeDRH, hedgerMinusSensibilityDRH,
          hedgerMinusStartPriceDRH, hedgerPlusDeltaLastDRH, hedgerPlusMaxDeltaDRH,
          hedgerPlusMinDeltaDRH, hedgerPlusMinSizeDRH, hedgerPlusSensibilityDRH,
          hedgerPlusStartPriceDRH, hedgerUseInitPriceLayoutDRH, hedgerUseStartPriceButtonDRH,
          ordersEnabledConstraintDRH, ordersEnabledDRH, sensibilityLayoutDRH, sensibilityTextDRH,
          spinnerChoiceCurveDRH, spinnerChoiceCurveImageDRH, spinnerChoiceCurveLayoutDRH,
          spinnerChoiceStartConditionDRH, spinnerChoiceStartConditionImageDRH,
          spinnerChoiceStartConditionLayoutDRH, stairsBotRestartDRH, stairsBotRestartLayoutDRH,
          stairsUseScheduleButtonsDRH, stairsUseScheduleConstraintDRH, stairsUseScheduleDRH,
          stairsUseScheduleLayoutDRH, textView22, textView22Layout, textView43, textView43Layout,
          textView444, textView444Layout, textView49, textView49Layout, tickerDRHImage,
          tickerDRHLayout, tickerDRHText);
    }
    // Reached only through a break, with id holding the failing ID. For example, if
    // constraintLayout29 is absent, the lookups up to constraintLayout231 succeed, id becomes
    // R.id.constraintLayout29, the lookup returns null, and getResourceName yields a string of the
    // form package:id/constraintLayout29.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind, and of both inflate overloads through it, get this exception rather than a
    // null return. Only the first missing ID in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
