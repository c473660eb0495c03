/*
 * Turns the fragment_trend layout into typed view references, so a screen's code can reach its
 * views as fields instead of looking each one up by id. The two inflate methods build the view
 * tree from the layout and pass its root to bind. bind looks up every required child by id in a
 * fixed order and stops at the first one that is missing. If every lookup succeeds, the views are
 * handed positionally to the private constructor, which stores them in final fields. Otherwise
 * bind throws with the resource name of the id it could not find.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds one reference per identified view in the layout, plus the root, all fixed once at
 * construction. Instances come only from bind, directly or through inflate, because the
 * constructor is private. No field is reassigned, so each reference points to the same view object
 * for the binding's whole life, and a new binding is needed if the layout is inflated again.
 */
public final class FragmentTrendBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed through getRoot. bind casts the view it receives to
   * FrameLayout, so a layout whose top element is another type fails before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final like every view field below. Callers read these directly, and each is
   * non-null because bind returns a binding only after every lookup has succeeded.
   */
  @NonNull
  public final MaterialButton buttonApplyTrend;

  /**
   * Both choiceNewBot fields are CustomEditText, while most numeric-looking fields further down
   * are CustomEditNumberText. Code that reads them must use the API of the class declared here.
   */
  @NonNull
  public final CustomEditText choiceNewBotStart;

  @NonNull
  public final CustomEditText choiceNewBotStop;

  /**
   * The two choiceNewBots layouts have the same type, CustomTextInputLayout, as the start/stop
   * text fields' neighbours. Their names differ from the text fields by an extra "s", and callers
   * must use the exact spelling.
   */
  @NonNull
  public final CustomTextInputLayout choiceNewBotsStartLayout;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStopLayout;

  /**
   * Thirteen numbered ConstraintLayout fields follow, from constraintLayout12 through
   * constraintLayout453. They share one type, so the compiler cannot catch a mix-up between them
   * anywhere they are passed by position. The numbers are the layout's ids as they stand and imply
   * no order or nesting.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout120;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout140;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout150;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout453;

  /**
   * Eleven CustomTextInputLayout fields with the TrendLayout suffix start here, plus
   * tickerTrendLayout further down. All are checked in bind like any other view. A layout that
   * drops one of them makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final CustomTextInputLayout currentBuyTrendLayout;

  @NonNull
  public final CustomTextInputLayout currentPnLTrendLayout;

  @NonNull
  public final CustomTextInputLayout currentSellTrendLayout;

  @NonNull
  public final CustomTextInputLayout indentTrendLayout;

  @NonNull
  public final CustomTextInputLayout initPriceTrendLayout;

  @NonNull
  public final CustomTextInputLayout lossTrendLayout;

  @NonNull
  public final CustomTextInputLayout maxBuyTrendLayout;

  @NonNull
  public final CustomTextInputLayout maxSellTrendLayout;

  @NonNull
  public final CustomTextInputLayout profitTrendLayout;

  @NonNull
  public final CustomTextInputLayout sizeTrendLayout;

  @NonNull
  public final CustomTextInputLayout stepTrendLayout;

  /**
   * The four TextView fields each come with a ConstraintLayout whose name adds a Layout suffix:
   * textView22, textView24, textView43 and textView444. The pairing is only by name. Nothing here
   * ties the label to its container beyond the fact that both ids must exist under the root.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final ConstraintLayout textView22Layout;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ConstraintLayout textView24Layout;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final ConstraintLayout textView43Layout;

  @NonNull
  public final TextView textView444;

  @NonNull
  public final ConstraintLayout textView444Layout;

  /**
   * The ticker image, layout and text field form the group of ids that start with tickerTrend. The
   * text field is a CustomEditText rather than a CustomEditNumberText.
   */
  @NonNull
  public final ImageView tickerTrendImage;

  @NonNull
  public final CustomTextInputLayout tickerTrendLayout;

  @NonNull
  public final CustomEditText tickerTrendText;

  /**
   * The MaterialSwitch fields (trendBotRestart, trendUseInitPrice, trendUsePosition,
   * trendUseSchedule) are each followed by one or more ConstraintLayout or LinearLayout fields
   * that share their name prefix. Those layouts are separate views, and toggling a switch changes
   * nothing in them unless other code does so.
   */
  @NonNull
  public final MaterialSwitch trendBotRestart;

  @NonNull
  public final ConstraintLayout trendBotRestartLayout;

  /**
   * CustomEditNumberText fields begin here. They are split by alphabetical order, with
   * trendProfit, trendSellShares, trendSize and trendStepBot placed after the plus and minus
   * buttons.
   */
  @NonNull
  public final CustomEditNumberText trendBuyShares;

  @NonNull
  public final CustomEditNumberText trendCurrentBuy;

  @NonNull
  public final CustomEditNumberText trendCurrentPnL;

  @NonNull
  public final CustomEditNumberText trendCurrentSell;

  @NonNull
  public final CustomEditNumberText trendIndent;

  @NonNull
  public final CustomEditNumberText trendInitPrice;

  @NonNull
  public final CustomEditNumberText trendLoss;

  /**
   * Eight trendMinus ImageButtons, each with a matching trendPlus button below that has the same
   * suffix: Indent, InitPrice, Loss, MaxBuy, MaxSell, Profit, Size and Step. This binding only
   * holds the buttons. Any click handling is attached by the code that uses it.
   */
  @NonNull
  public final ImageButton trendMinusIndent;

  @NonNull
  public final ImageButton trendMinusInitPrice;

  @NonNull
  public final ImageButton trendMinusLoss;

  @NonNull
  public final ImageButton trendMinusMaxBuy;

  @NonNull
  public final ImageButton trendMinusMaxSell;

  @NonNull
  public final ImageButton trendMinusProfit;

  @NonNull
  public final ImageButton trendMinusSize;

  @NonNull
  public final ImageButton trendMinusStep;

  /**
   * Plus buttons, in the same suffix order as the minus group above. They are again all
   * ImageButton, so swapping two of them in the constructor call would still compile.
   */
  @NonNull
  public final ImageButton trendPlusIndent;

  @NonNull
  public final ImageButton trendPlusInitPrice;

  @NonNull
  public final ImageButton trendPlusLoss;

  @NonNull
  public final ImageButton trendPlusMaxBuy;

  @NonNull
  public final ImageButton trendPlusMaxSell;

  @NonNull
  public final ImageButton trendPlusProfit;

  @NonNull
  public final ImageButton trendPlusSize;

  @NonNull
  public final ImageButton trendPlusStep;

  /**
   * The last four CustomEditNumberText fields. trendStepBot has a different naming pattern from
   * its siblings but is the field that matches the R.id.trendStepBot id looked up in bind.
   */
  @NonNull
  public final CustomEditNumberText trendProfit;

  @NonNull
  public final CustomEditNumberText trendSellShares;

  @NonNull
  public final CustomEditNumberText trendSize;

  @NonNull
  public final CustomEditNumberText trendStepBot;

  /**
   * The switch trendUseInitPrice and its two containers differ in type. The Button entry is a
   * ConstraintLayout and the Layout entry is a LinearLayout, so callers must not cast one as the
   * other.
   */
  @NonNull
  public final MaterialSwitch trendUseInitPrice;

  @NonNull
  public final ConstraintLayout trendUseInitPriceButton;

  @NonNull
  public final LinearLayout trendUseInitPriceLayout;

  @NonNull
  public final MaterialSwitch trendUsePosition;

  @NonNull
  public final ConstraintLayout trendUsePositionConstraint;

  /**
   * The schedule switch has three related containers: Buttons and Constraint, which are
   * ConstraintLayout, and Layout, which is a LinearLayout.
   */
  @NonNull
  public final MaterialSwitch trendUseSchedule;

  @NonNull
  public final ConstraintLayout trendUseScheduleButtons;

  @NonNull
  public final ConstraintLayout trendUseScheduleConstraint;

  @NonNull
  public final LinearLayout trendUseScheduleLayout;

  /**
   * The final field in alphabetical order, and also the last id bind checks before building the
   * binding.
   */
  @NonNull
  public final ConstraintLayout trendUseStartPriceLayout;

  /**
   * Takes the root plus one argument per field, in the same alphabetical order as the fields and
   * as the lookups in bind. Arguments are matched only by position, and many neighbours share a
   * type. Reordering parameters without reordering the call in bind would silently store views in
   * the wrong fields.
   */
  private FragmentTrendBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonApplyTrend, @NonNull CustomEditText choiceNewBotStart,
      @NonNull CustomEditText choiceNewBotStop,
      @NonNull CustomTextInputLayout choiceNewBotsStartLayout,
      @NonNull CustomTextInputLayout choiceNewBotsStopLayout,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout120,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout14,
      @NonNull ConstraintLayout constraintLayout140, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout150, @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout22, @NonNull ConstraintLayout constraintLayout23,
      @NonNull ConstraintLayout constraintLayout28, @NonNull ConstraintLayout constraintLayout45,
      @NonNull ConstraintLayout constraintLayout453,
      @NonNull CustomTextInputLayout currentBuyTrendLayout,
      @NonNull CustomTextInputLayout currentPnLTrendLayout,
      @NonNull CustomTextInputLayout currentSellTrendLayout,
      @NonNull CustomTextInputLayout indentTrendLayout,
      @NonNull CustomTextInputLayout initPriceTrendLayout,
      @NonNull CustomTextInputLayout lossTrendLayout,
      @NonNull CustomTextInputLayout maxBuyTrendLayout,
      @NonNull CustomTextInputLayout maxSellTrendLayout,
      @NonNull CustomTextInputLayout profitTrendLayout, @NonNull CustomTextInputLayout sizeTrendLayout,
      @NonNull CustomTextInputLayout stepTrendLayout, @NonNull TextView textView22,
      @NonNull ConstraintLayout textView22Layout, @NonNull TextView textView24,
      @NonNull ConstraintLayout textView24Layout, @NonNull TextView textView43,
      @NonNull ConstraintLayout textView43Layout, @NonNull TextView textView444,
      @NonNull ConstraintLayout textView444Layout, @NonNull ImageView tickerTrendImage,
      @NonNull CustomTextInputLayout tickerTrendLayout,
      @NonNull CustomEditText tickerTrendText, @NonNull MaterialSwitch trendBotRestart,
      @NonNull ConstraintLayout trendBotRestartLayout,
      @NonNull CustomEditNumberText trendBuyShares,
      @NonNull CustomEditNumberText trendCurrentBuy,
      @NonNull CustomEditNumberText trendCurrentPnL,
      @NonNull CustomEditNumberText trendCurrentSell, @NonNull CustomEditNumberText trendIndent,
      @NonNull CustomEditNumberText trendInitPrice, @NonNull CustomEditNumberText trendLoss,
      @NonNull ImageButton trendMinusIndent, @NonNull ImageButton trendMinusInitPrice,
      @NonNull ImageButton trendMinusLoss, @NonNull ImageButton trendMinusMaxBuy,
      @NonNull ImageButton trendMinusMaxSell, @NonNull ImageButton trendMinusProfit,
      @NonNull ImageButton trendMinusSize, @NonNull ImageButton trendMinusStep,
      @NonNull ImageButton trendPlusIndent, @NonNull ImageButton trendPlusInitPrice,
      @NonNull ImageButton trendPlusLoss, @NonNull ImageButton trendPlusMaxBuy,
      @NonNull ImageButton trendPlusMaxSell, @NonNull ImageButton trendPlusProfit,
      @NonNull ImageButton trendPlusSize, @NonNull ImageButton trendPlusStep,
      @NonNull CustomEditNumberText trendProfit,
      @NonNull CustomEditNumberText trendSellShares, @NonNull CustomEditNumberText trendSize,
      @NonNull CustomEditNumberText trendStepBot, @NonNull MaterialSwitch trendUseInitPrice,
      @NonNull ConstraintLayout trendUseInitPriceButton,
      @NonNull LinearLayout trendUseInitPriceLayout, @NonNull MaterialSwitch trendUsePosition,
      @NonNull ConstraintLayout trendUsePositionConstraint,
      @NonNull MaterialSwitch trendUseSchedule,
      @NonNull ConstraintLayout trendUseScheduleButtons,
      @NonNull ConstraintLayout trendUseScheduleConstraint,
      @NonNull LinearLayout trendUseScheduleLayout,
      @NonNull ConstraintLayout trendUseStartPriceLayout) {
    // Plain one-to-one assignments with no checks. The non-null guarantee comes entirely from bind
    // having rejected every null lookup first.
    this.rootView = rootView;
    this.buttonApplyTrend = buttonApplyTrend;
    this.choiceNewBotStart = choiceNewBotStart;
    this.choiceNewBotStop = choiceNewBotStop;
    this.choiceNewBotsStartLayout = choiceNewBotsStartLayout;
    this.choiceNewBotsStopLayout = choiceNewBotsStopLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout120 = constraintLayout120;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout140 = constraintLayout140;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout150 = constraintLayout150;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout453 = constraintLayout453;
    this.currentBuyTrendLayout = currentBuyTrendLayout;
    this.currentPnLTrendLayout = currentPnLTrendLayout;
    this.currentSellTrendLayout = currentSellTrendLayout;
    this.indentTrendLayout = indentTrendLayout;
    this.initPriceTrendLayout = initPriceTrendLayout;
    this.lossTrendLayout = lossTrendLayout;
    this.maxBuyTrendLayout = maxBuyTrendLayout;
    this.maxSellTrendLayout = maxSellTrendLayout;
    this.profitTrendLayout = profitTrendLayout;
    this.sizeTrendLayout = sizeTrendLayout;
    this.stepTrendLayout = stepTrendLayout;
    this.textView22 = textView22;
    this.textView22Layout = textView22Layout;
    this.textView24 = textView24;
    this.textView24Layout = textView24Layout;
    this.textView43 = textView43;
    this.textView43Layout = textView43Layout;
    this.textView444 = textView444;
    this.textView444Layout = textView444Layout;
    this.tickerTrendImage = tickerTrendImage;
    this.tickerTrendLayout = tickerTrendLayout;
    this.tickerTrendText = tickerTrendText;
    this.trendBotRestart = trendBotRestart;
    this.trendBotRestartLayout = trendBotRestartLayout;
    this.trendBuyShares = trendBuyShares;
    this.trendCurrentBuy = trendCurrentBuy;
    this.trendCurrentPnL = trendCurrentPnL;
    this.trendCurrentSell = trendCurrentSell;
    this.trendIndent = trendIndent;
    this.trendInitPrice = trendInitPrice;
    this.trendLoss = trendLoss;
    this.trendMinusIndent = trendMinusIndent;
    this.trendMinusInitPrice = trendMinusInitPrice;
    this.trendMinusLoss = trendMinusLoss;
    this.trendMinusMaxBuy = trendMinusMaxBuy;
    this.trendMinusMaxSell = trendMinusMaxSell;
    this.trendMinusProfit = trendMinusProfit;
    this.trendMinusSize = trendMinusSize;
    this.trendMinusStep = trendMinusStep;
    this.trendPlusIndent = trendPlusIndent;
    this.trendPlusInitPrice = trendPlusInitPrice;
    this.trendPlusLoss = trendPlusLoss;
    this.trendPlusMaxBuy = trendPlusMaxBuy;
    this.trendPlusMaxSell = trendPlusMaxSell;
    this.trendPlusProfit = trendPlusProfit;
    this.trendPlusSize = trendPlusSize;
    this.trendPlusStep = trendPlusStep;
    this.trendProfit = trendProfit;
    this.trendSellShares = trendSellShares;
    this.trendSize = trendSize;
    this.trendStepBot = trendStepBot;
    this.trendUseInitPrice = trendUseInitPrice;
    this.trendUseInitPriceButton = trendUseInitPriceButton;
    this.trendUseInitPriceLayout = trendUseInitPriceLayout;
    this.trendUsePosition = trendUsePosition;
    this.trendUsePositionConstraint = trendUsePositionConstraint;
    this.trendUseSchedule = trendUseSchedule;
    this.trendUseScheduleButtons = trendUseScheduleButtons;
    this.trendUseScheduleConstraint = trendUseScheduleConstraint;
    this.trendUseScheduleLayout = trendUseScheduleLayout;
    this.trendUseStartPriceLayout = trendUseStartPriceLayout;
  }

  /**
   * Satisfies the ViewBinding contract by returning the FrameLayout root rather than a plain View.
   * Callers typically attach this root to a container or return it from a view-creation callback.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Without a parent, the root's
   * layout_ parameters from the XML are not turned into layout params, so the caller must supply
   * params when adding it somewhere.
   */
  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The false keeps the three-argument path
    // from ever calling addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_trend, optionally adds the result to parent, and then binds it.
   * Precondition: when attachToParent is true, parent must be non-null, since the code calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. LayoutInflater
    // then returns the layout's own root instead of the parent, and bind needs that root as a
    // FrameLayout. Passing the parent still lets the inflater create layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    // Attachment is done by hand after inflation, so the returned binding's root is the same view
    // that was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a tree bound by other code, so both
    // inflate forms can throw the same missing-view exception.
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id and returns a binding only if all of them
   * exist. Each lookup is assigned to a typed local. Because findChildViewById is generic, the
   * runtime cast happens at that assignment. A view with the right id but the wrong class
   * therefore raises ClassCastException there rather than the missing-view exception.
   */
  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the error message after the block can name it.
    int id;
    // Labeled block used as a single exit for failure. Any null lookup breaks out to the code
    // after the block, while full success returns from inside it. Control reaches the throw below
    // only through a break.
    missingId: {
      // Each step sets id before the lookup. The order matters only for which missing view gets
      // reported. For example, if buttonApplyTrend and choiceNewBotStart were both absent, only
      // buttonApplyTrend would be named.
      id = R.id.buttonApplyTrend;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view there has this id.
      MaterialButton buttonApplyTrend = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view without trying the rest. A layout with several missing ids
      // reports them one at a time, on successive attempts.
      if (buttonApplyTrend == null) {
        break missingId;
      }

      id = R.id.choiceNewBotStart;
      CustomEditText choiceNewBotStart = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotStart == null) {
        break missingId;
      }

      id = R.id.choiceNewBotStop;
      CustomEditText choiceNewBotStop = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotStop == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStartLayout;
      CustomTextInputLayout choiceNewBotsStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStartLayout == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStopLayout;
      CustomTextInputLayout choiceNewBotsStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStopLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout120;
      ConstraintLayout constraintLayout120 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout120 == null) {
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

      id = R.id.constraintLayout140;
      ConstraintLayout constraintLayout140 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout140 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout150;
      ConstraintLayout constraintLayout150 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout150 == null) {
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

      id = R.id.constraintLayout28;
      ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout28 == null) {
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

      // The CustomTextInputLayout lookups start here and follow the alphabetical order shared with
      // the fields and the constructor.
      id = R.id.currentBuyTrendLayout;
      CustomTextInputLayout currentBuyTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBuyTrendLayout == null) {
        break missingId;
      }

      id = R.id.currentPnLTrendLayout;
      CustomTextInputLayout currentPnLTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPnLTrendLayout == null) {
        break missingId;
      }

      id = R.id.currentSellTrendLayout;
      CustomTextInputLayout currentSellTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSellTrendLayout == null) {
        break missingId;
      }

      id = R.id.indentTrendLayout;
      CustomTextInputLayout indentTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (indentTrendLayout == null) {
        break missingId;
      }

      id = R.id.initPriceTrendLayout;
      CustomTextInputLayout initPriceTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (initPriceTrendLayout == null) {
        break missingId;
      }

      id = R.id.lossTrendLayout;
      CustomTextInputLayout lossTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (lossTrendLayout == null) {
        break missingId;
      }

      id = R.id.maxBuyTrendLayout;
      CustomTextInputLayout maxBuyTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyTrendLayout == null) {
        break missingId;
      }

      id = R.id.maxSellTrendLayout;
      CustomTextInputLayout maxSellTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSellTrendLayout == null) {
        break missingId;
      }

      id = R.id.profitTrendLayout;
      CustomTextInputLayout profitTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitTrendLayout == null) {
        break missingId;
      }

      id = R.id.sizeTrendLayout;
      CustomTextInputLayout sizeTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeTrendLayout == null) {
        break missingId;
      }

      id = R.id.stepTrendLayout;
      CustomTextInputLayout stepTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTrendLayout == null) {
        break missingId;
      }

      // Each TextView is looked up just before its same-named ConstraintLayout container. Both are
      // independent required ids, so either one missing ends the binding.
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

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView24Layout;
      ConstraintLayout textView24Layout = ViewBindings.findChildViewById(rootView, id);
      if (textView24Layout == null) {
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

      // The ticker lookups cover three different view classes under one name prefix. An id matched
      // to the wrong class in the layout fails with a cast error rather than a null.
      id = R.id.tickerTrendImage;
      ImageView tickerTrendImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerTrendImage == null) {
        break missingId;
      }

      id = R.id.tickerTrendLayout;
      CustomTextInputLayout tickerTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerTrendLayout == null) {
        break missingId;
      }

      id = R.id.tickerTrendText;
      CustomEditText tickerTrendText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTrendText == null) {
        break missingId;
      }

      id = R.id.trendBotRestart;
      MaterialSwitch trendBotRestart = ViewBindings.findChildViewById(rootView, id);
      if (trendBotRestart == null) {
        break missingId;
      }

      id = R.id.trendBotRestartLayout;
      ConstraintLayout trendBotRestartLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendBotRestartLayout == null) {
        break missingId;
      }

      id = R.id.trendBuyShares;
      CustomEditNumberText trendBuyShares = ViewBindings.findChildViewById(rootView, id);
      if (trendBuyShares == null) {
        break missingId;
      }

      id = R.id.trendCurrentBuy;
      CustomEditNumberText trendCurrentBuy = ViewBindings.findChildViewById(rootView, id);
      if (trendCurrentBuy == null) {
        break missingId;
      }

      id = R.id.trendCurrentPnL;
      CustomEditNumberText trendCurrentPnL = ViewBindings.findChildViewById(rootView, id);
      if (trendCurrentPnL == null) {
        break missingId;
      }

      id = R.id.trendCurrentSell;
      CustomEditNumberText trendCurrentSell = ViewBindings.findChildViewById(rootView, id);
      if (trendCurrentSell == null) {
        break missingId;
      }

      id = R.id.trendIndent;
      CustomEditNumberText trendIndent = ViewBindings.findChildViewById(rootView, id);
      if (trendIndent == null) {
        break missingId;
      }

      id = R.id.trendInitPrice;
      CustomEditNumberText trendInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (trendInitPrice == null) {
        break missingId;
      }

      id = R.id.trendLoss;
      CustomEditNumberText trendLoss = ViewBindings.findChildViewById(rootView, id);
      if (trendLoss == null) {
        break missingId;
      }

      // The minus-button lookups run before all plus-button lookups because ids are checked in
      // alphabetical order, not in minus/plus pairs.
      id = R.id.trendMinusIndent;
      ImageButton trendMinusIndent = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusIndent == null) {
        break missingId;
      }

      id = R.id.trendMinusInitPrice;
      ImageButton trendMinusInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusInitPrice == null) {
        break missingId;
      }

      id = R.id.trendMinusLoss;
      ImageButton trendMinusLoss = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusLoss == null) {
        break missingId;
      }

      id = R.id.trendMinusMaxBuy;
      ImageButton trendMinusMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusMaxBuy == null) {
        break missingId;
      }

      id = R.id.trendMinusMaxSell;
      ImageButton trendMinusMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusMaxSell == null) {
        break missingId;
      }

      id = R.id.trendMinusProfit;
      ImageButton trendMinusProfit = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusProfit == null) {
        break missingId;
      }

      id = R.id.trendMinusSize;
      ImageButton trendMinusSize = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusSize == null) {
        break missingId;
      }

      id = R.id.trendMinusStep;
      ImageButton trendMinusStep = ViewBindings.findChildViewById(rootView, id);
      if (trendMinusStep == null) {
        break missingId;
      }

      id = R.id.trendPlusIndent;
      ImageButton trendPlusIndent = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusIndent == null) {
        break missingId;
      }

      id = R.id.trendPlusInitPrice;
      ImageButton trendPlusInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusInitPrice == null) {
        break missingId;
      }

      id = R.id.trendPlusLoss;
      ImageButton trendPlusLoss = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusLoss == null) {
        break missingId;
      }

      id = R.id.trendPlusMaxBuy;
      ImageButton trendPlusMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusMaxBuy == null) {
        break missingId;
      }

      id = R.id.trendPlusMaxSell;
      ImageButton trendPlusMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusMaxSell == null) {
        break missingId;
      }

      id = R.id.trendPlusProfit;
      ImageButton trendPlusProfit = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusProfit == null) {
        break missingId;
      }

      id = R.id.trendPlusSize;
      ImageButton trendPlusSize = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusSize == null) {
        break missingId;
      }

      id = R.id.trendPlusStep;
      ImageButton trendPlusStep = ViewBindings.findChildViewById(rootView, id);
      if (trendPlusStep == null) {
        break missingId;
      }

      id = R.id.trendProfit;
      CustomEditNumberText trendProfit = ViewBindings.findChildViewById(rootView, id);
      if (trendProfit == null) {
        break missingId;
      }

      id = R.id.trendSellShares;
      CustomEditNumberText trendSellShares = ViewBindings.findChildViewById(rootView, id);
      if (trendSellShares == null) {
        break missingId;
      }

      id = R.id.trendSize;
      CustomEditNumberText trendSize = ViewBindings.findChildViewById(rootView, id);
      if (trendSize == null) {
        break missingId;
      }

      id = R.id.trendStepBot;
      CustomEditNumberText trendStepBot = ViewBindings.findChildViewById(rootView, id);
      if (trendStepBot == null) {
        break missingId;
      }

      // Switch and container lookups for the init-price group. Each type here must match the
      // layout, with trendUseInitPriceLayout expected to be a LinearLayout.
      id = R.id.trendUseInitPrice;
      MaterialSwitch trendUseInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (trendUseInitPrice == null) {
        break missingId;
      }

      id = R.id.trendUseInitPriceButton;
      ConstraintLayout trendUseInitPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (trendUseInitPriceButton == null) {
        break missingId;
      }

      id = R.id.trendUseInitPriceLayout;
      LinearLayout trendUseInitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendUseInitPriceLayout == null) {
        break missingId;
      }

      id = R.id.trendUsePosition;
      MaterialSwitch trendUsePosition = ViewBindings.findChildViewById(rootView, id);
      if (trendUsePosition == null) {
        break missingId;
      }

      id = R.id.trendUsePositionConstraint;
      ConstraintLayout trendUsePositionConstraint = ViewBindings.findChildViewById(rootView, id);
      if (trendUsePositionConstraint == null) {
        break missingId;
      }

      id = R.id.trendUseSchedule;
      MaterialSwitch trendUseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trendUseSchedule == null) {
        break missingId;
      }

      id = R.id.trendUseScheduleButtons;
      ConstraintLayout trendUseScheduleButtons = ViewBindings.findChildViewById(rootView, id);
      if (trendUseScheduleButtons == null) {
        break missingId;
      }

      id = R.id.trendUseScheduleConstraint;
      ConstraintLayout trendUseScheduleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (trendUseScheduleConstraint == null) {
        break missingId;
      }

      id = R.id.trendUseScheduleLayout;
      LinearLayout trendUseScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendUseScheduleLayout == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every local below is non-null, which is what lets the
      // constructor's NonNull parameters hold.
      id = R.id.trendUseStartPriceLayout;
      ConstraintLayout trendUseStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendUseStartPriceLayout == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only after all child lookups pass. A layout with a different
      // root type therefore reports missing children first, if any, and only then fails the cast
      // with ClassCastException. The argument list must keep exactly the constructor's parameter
      // order.
      return new FragmentTrendBinding((FrameLayout) rootView, buttonApplyTrend, choiceNewBotStart,
          choiceNewBotStop, choiceNewBotsStartLayout, choiceNewBotsStopLayout, constraintLayout12,
          constraintLayout120, constraintLayout13, constraintLayout14, constraintLayout140,
          constraintLayout15, constraintLayout150, constraintLayout21, constraintLayout22,
          constraintLayout23, constraintLayout28, constraintLayout45, constraintLayout453,
          currentBuyTrendLayout, currentPnLTrendLayout, currentSellTrendLayout,
          indentTrendLayout, initPriceTrendLayout, lossTrendLayout, maxBuyTrendLayout,
          maxSellTrendLayout, profitTrendLayout, sizeTrendLayout, stepTrendLayout, textView22,
          textView22Layout, textView24, textView24Layout, textView43, textView43Layout,
          textView444, textView444Layout, tickerTrendImage, tickerTrendLayout, tickerTrendText,
          trendBotRestart, trendBotRestartLayout, trendBuyShares, trendCurrentBuy, trendCurrentPnL,
          trendCurrentSell, trendIndent, trendInitPrice, trendLoss, trendMinusIndent,
          trendMinusInitPrice, trendMinusLoss, trendMinusMaxBuy, trendMinusMaxSell,
          trendMinusProfit, trendMinusSize, trendMinusStep, trendPlusIndent, trendPlusInitPrice,
          trendPlusLoss, trendPlusMaxBuy, trendPlusMaxSell, trendPlusProfit, trendPlusSize,
          trendPlusStep, trendProfit, trendSellShares, trendSize, trendStepBot, trendUseInitPrice,
          trendUseInitPriceButton, trendUseInitPriceLayout, trendUsePosition,
          trendUsePositionConstraint, trendUseSchedule, trendUseScheduleButtons,
          trendUseScheduleConstraint, trendUseScheduleLayout, trendUseStartPriceLayout);
    }
    // Reached only after a break, with id holding the failed lookup's id. getResourceName turns it
    // into a readable name of the form package:id/entry. For example, if the trendLoss view were
    // missing, every lookup through trendInitPrice would succeed, id would be R.id.trendLoss, and
    // the name would end in id/trendLoss.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying the resource name. Callers that
    // want to survive a mismatched layout must catch this type, and also ClassCastException for
    // type mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
