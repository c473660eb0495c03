/*
 * Binds one inflated layout to typed fields: the inflate methods build the view tree from
 * R.layout.fragment_stairs and hand its root to bind, which looks up every required child by
 * resource ID and passes the results to a private constructor. Callers either inflate a new tree
 * or call bind on a root they already have, and both paths end in bind, so an instance exists only
 * when every looked-up view was present. The binding holds view references and no other state, and
 * reading its fields needs no call order beyond having an instance. A missing view stops
 * construction with an exception naming the first absent ID.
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
 * Each public field is final and set once by the constructor, so a binding always points at the
 * views of the tree it was built from; inflating again yields a new binding with new views rather
 * than updating this one.
 */
public final class FragmentStairsBinding implements ViewBinding {
  /**
   * The tree's root is kept private and exposed through getRoot. bind casts the given root to
   * FrameLayout, so the layout's top element must be a FrameLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonApplyStairs;

  /**
   * choiceNewBotsStart and choiceNewBotsStop each come with a separate CustomTextInputLayout
   * field. The text field and its layout are found by their own IDs, so both IDs must exist in the
   * layout even where one sits inside the other.
   */
  @NonNull
  public final CustomEditText choiceNewBotsStart;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStartLayout;

  @NonNull
  public final CustomEditText choiceNewBotsStop;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStopLayout;

  /**
   * These ten ConstraintLayout fields are named by number. bind treats them as required exactly
   * like the input fields, so removing any of these IDs from the layout makes every bind throw.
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

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout453;

  /**
   * currentBuyStairsLayout and currentSellStairsLayout pair by name with stairsCurrentBuy and
   * stairsCurrentSell, but the binding links nothing: each is an independent lookup, and keeping
   * them consistent is up to the code that uses this binding.
   */
  @NonNull
  public final CustomTextInputLayout currentBuyStairsLayout;

  @NonNull
  public final CustomTextInputLayout currentSellStairsLayout;

  @NonNull
  public final ConstraintLayout hedgerUseStartPriceLayout;

  @NonNull
  public final CustomTextInputLayout initPriceStairsLayout;

  @NonNull
  public final CustomTextInputLayout maxBuyStairsLayout;

  @NonNull
  public final CustomTextInputLayout maxSellStairsLayout;

  @NonNull
  public final CustomTextInputLayout sizeStairsLayout;

  /**
   * Seven fields share the CustomEditNumberText type: stairsBayShares, stairsCurrentBuy,
   * stairsCurrentSell, stairsInitPrice, stairsSelShares, stairsShares and stairsStepBot. The type
   * must match the view's class in the layout; if the view at an ID has a different class, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditNumberText stairsBayShares;

  /**
   * This is one of four MaterialSwitch fields. Its container, stairsBotRestartLayout, is bound as
   * its own field so the two can be shown, hidden or handled separately.
   */
  @NonNull
  public final MaterialSwitch stairsBotRestart;

  @NonNull
  public final ConstraintLayout stairsBotRestartLayout;

  @NonNull
  public final CustomEditNumberText stairsCurrentBuy;

  @NonNull
  public final CustomEditNumberText stairsCurrentSell;

  @NonNull
  public final CustomEditNumberText stairsInitPrice;

  /**
   * There are five minus ImageButtons, one for each suffix InitPrice, MaxBuy, MaxSell, Size and
   * Step. Each has a plus counterpart below with the same suffix, and what a press does is set by
   * the code holding the binding.
   */
  @NonNull
  public final ImageButton stairsMinusInitPrice;

  @NonNull
  public final ImageButton stairsMinusMaxBuy;

  @NonNull
  public final ImageButton stairsMinusMaxSell;

  @NonNull
  public final ImageButton stairsMinusSize;

  @NonNull
  public final ImageButton stairsMinusStep;

  /**
   * The plus ImageButtons match the minus set above one for one, and bind looks up both sets in
   * the same suffix order.
   */
  @NonNull
  public final ImageButton stairsPlusInitPrice;

  @NonNull
  public final ImageButton stairsPlusMaxBuy;

  @NonNull
  public final ImageButton stairsPlusMaxSell;

  @NonNull
  public final ImageButton stairsPlusSize;

  @NonNull
  public final ImageButton stairsPlusStep;

  @NonNull
  public final CustomEditNumberText stairsSelShares;

  @NonNull
  public final CustomEditNumberText stairsShares;

  @NonNull
  public final CustomEditNumberText stairsStepBot;

  /**
   * stairsUseInitPrice comes with two containers of different types, a ConstraintLayout and a
   * LinearLayout. Each field type follows that view's class in the layout, so changing either
   * class there means the type here must change too.
   */
  @NonNull
  public final MaterialSwitch stairsUseInitPrice;

  @NonNull
  public final ConstraintLayout stairsUseInitPriceButton;

  @NonNull
  public final LinearLayout stairsUseInitPriceLayout;

  @NonNull
  public final MaterialSwitch stairsUsePosition;

  @NonNull
  public final ConstraintLayout stairsUsePositionConstraint;

  /**
   * stairsUseSchedule has three related containers, Buttons, Constraint and Layout, bound as
   * distinct fields and each required by bind.
   */
  @NonNull
  public final MaterialSwitch stairsUseSchedule;

  @NonNull
  public final ConstraintLayout stairsUseScheduleButtons;

  @NonNull
  public final ConstraintLayout stairsUseScheduleConstraint;

  @NonNull
  public final LinearLayout stairsUseScheduleLayout;

  @NonNull
  public final CustomTextInputLayout stepStairsLayout;

  /**
   * There are four TextView fields, each paired with a ConstraintLayout of the same name plus a
   * Layout suffix: textView22, textView24, textView43 and textView444.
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
   * The ticker group holds an ImageView, a CustomTextInputLayout and a CustomEditText.
   * tickerStairsText is the last view bind looks up, so it is reported only when every earlier ID
   * was found.
   */
  @NonNull
  public final ImageView tickerStairsImage;

  @NonNull
  public final CustomTextInputLayout tickerStairsLayout;

  @NonNull
  public final CustomEditText tickerStairsText;

  /**
   * The constructor is private so only bind can build an instance, and only after every lookup has
   * succeeded. Many parameters share a type, including many ConstraintLayouts, so swapping two
   * arguments in the call from bind would still compile and silently attach a field to the wrong
   * view; parameter order must match that call exactly.
   */
  private FragmentStairsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonApplyStairs, @NonNull CustomEditText choiceNewBotsStart,
      @NonNull CustomTextInputLayout choiceNewBotsStartLayout,
      @NonNull CustomEditText choiceNewBotsStop,
      @NonNull CustomTextInputLayout choiceNewBotsStopLayout,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout21, @NonNull ConstraintLayout constraintLayout22,
      @NonNull ConstraintLayout constraintLayout23, @NonNull ConstraintLayout constraintLayout28,
      @NonNull ConstraintLayout constraintLayout45, @NonNull ConstraintLayout constraintLayout453,
      @NonNull CustomTextInputLayout currentBuyStairsLayout,
      @NonNull CustomTextInputLayout currentSellStairsLayout,
      @NonNull ConstraintLayout hedgerUseStartPriceLayout,
      @NonNull CustomTextInputLayout initPriceStairsLayout,
      @NonNull CustomTextInputLayout maxBuyStairsLayout,
      @NonNull CustomTextInputLayout maxSellStairsLayout,
      @NonNull CustomTextInputLayout sizeStairsLayout,
      @NonNull CustomEditNumberText stairsBayShares, @NonNull MaterialSwitch stairsBotRestart,
      @NonNull ConstraintLayout stairsBotRestartLayout,
      @NonNull CustomEditNumberText stairsCurrentBuy,
      @NonNull CustomEditNumberText stairsCurrentSell,
      @NonNull CustomEditNumberText stairsInitPrice, @NonNull ImageButton stairsMinusInitPrice,
      @NonNull ImageButton stairsMinusMaxBuy, @NonNull ImageButton stairsMinusMaxSell,
      @NonNull ImageButton stairsMinusSize, @NonNull ImageButton stairsMinusStep,
      @NonNull ImageButton stairsPlusInitPrice, @NonNull ImageButton stairsPlusMaxBuy,
      @NonNull ImageButton stairsPlusMaxSell, @NonNull ImageButton stairsPlusSize,
      @NonNull ImageButton stairsPlusStep, @NonNull CustomEditNumberText stairsSelShares,
      @NonNull CustomEditNumberText stairsShares, @NonNull CustomEditNumberText stairsStepBot,
      @NonNull MaterialSwitch stairsUseInitPrice,
      @NonNull ConstraintLayout stairsUseInitPriceButton,
      @NonNull LinearLayout stairsUseInitPriceLayout, @NonNull MaterialSwitch stairsUsePosition,
      @NonNull ConstraintLayout stairsUsePositionConstraint,
      @NonNull MaterialSwitch stairsUseSchedule,
      @NonNull ConstraintLayout stairsUseScheduleButtons,
      @NonNull ConstraintLayout stairsUseScheduleConstraint,
      @NonNull LinearLayout stairsUseScheduleLayout,
      @NonNull CustomTextInputLayout stepStairsLayout, @NonNull TextView textView22,
      @NonNull ConstraintLayout textView22Layout, @NonNull TextView textView24,
      @NonNull ConstraintLayout textView24Layout, @NonNull TextView textView43,
      @NonNull ConstraintLayout textView43Layout, @NonNull TextView textView444,
      @NonNull ConstraintLayout textView444Layout, @NonNull ImageView tickerStairsImage,
      @NonNull CustomTextInputLayout tickerStairsLayout,
      @NonNull CustomEditText tickerStairsText) {
    // Stores the references as given, with no checks; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.buttonApplyStairs = buttonApplyStairs;
    this.choiceNewBotsStart = choiceNewBotsStart;
    this.choiceNewBotsStartLayout = choiceNewBotsStartLayout;
    this.choiceNewBotsStop = choiceNewBotsStop;
    this.choiceNewBotsStopLayout = choiceNewBotsStopLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout453 = constraintLayout453;
    this.currentBuyStairsLayout = currentBuyStairsLayout;
    this.currentSellStairsLayout = currentSellStairsLayout;
    this.hedgerUseStartPriceLayout = hedgerUseStartPriceLayout;
    this.initPriceStairsLayout = initPriceStairsLayout;
    this.maxBuyStairsLayout = maxBuyStairsLayout;
    this.maxSellStairsLayout = maxSellStairsLayout;
    this.sizeStairsLayout = sizeStairsLayout;
    this.stairsBayShares = stairsBayShares;
    this.stairsBotRestart = stairsBotRestart;
    this.stairsBotRestartLayout = stairsBotRestartLayout;
    this.stairsCurrentBuy = stairsCurrentBuy;
    this.stairsCurrentSell = stairsCurrentSell;
    this.stairsInitPrice = stairsInitPrice;
    this.stairsMinusInitPrice = stairsMinusInitPrice;
    this.stairsMinusMaxBuy = stairsMinusMaxBuy;
    this.stairsMinusMaxSell = stairsMinusMaxSell;
    this.stairsMinusSize = stairsMinusSize;
    this.stairsMinusStep = stairsMinusStep;
    this.stairsPlusInitPrice = stairsPlusInitPrice;
    this.stairsPlusMaxBuy = stairsPlusMaxBuy;
    this.stairsPlusMaxSell = stairsPlusMaxSell;
    this.stairsPlusSize = stairsPlusSize;
    this.stairsPlusStep = stairsPlusStep;
    this.stairsSelShares = stairsSelShares;
    this.stairsShares = stairsShares;
    this.stairsStepBot = stairsStepBot;
    this.stairsUseInitPrice = stairsUseInitPrice;
    this.stairsUseInitPriceButton = stairsUseInitPriceButton;
    this.stairsUseInitPriceLayout = stairsUseInitPriceLayout;
    this.stairsUsePosition = stairsUsePosition;
    this.stairsUsePositionConstraint = stairsUsePositionConstraint;
    this.stairsUseSchedule = stairsUseSchedule;
    this.stairsUseScheduleButtons = stairsUseScheduleButtons;
    this.stairsUseScheduleConstraint = stairsUseScheduleConstraint;
    this.stairsUseScheduleLayout = stairsUseScheduleLayout;
    this.stepStairsLayout = stepStairsLayout;
    this.textView22 = textView22;
    this.textView22Layout = textView22Layout;
    this.textView24 = textView24;
    this.textView24Layout = textView24Layout;
    this.textView43 = textView43;
    this.textView43Layout = textView43Layout;
    this.textView444 = textView444;
    this.textView444Layout = textView444Layout;
    this.tickerStairsImage = tickerStairsImage;
    this.tickerStairsLayout = tickerStairsLayout;
    this.tickerStairsText = tickerStairsText;
  }

  /**
   * Returns the same FrameLayout that was passed to bind. This is how callers reach the whole
   * tree, for example to set it as a screen's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has nothing to build
   * layout params from, so the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentStairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds. parent may be null only when attachToParent is false, since attaching
   * calls addView on it.
   */
  @NonNull
  public static FragmentStairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then attaches by hand below. The parent is
    // still used to create layout params for the root, so those params carry over to the later
    // addView.
    View root = inflater.inflate(R.layout.fragment_stairs, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so if bind then throws, the unbound tree
      // stays attached to the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check applies to new and existing trees
    // alike.
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere, which must be a FrameLayout containing every required ID
   * below it. Lookups search the root's children and their descendants, so a required view
   * elsewhere in the window is not found.
   */
  @NonNull
  public static FragmentStairsBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID so the error can name it.
    int id;
    // break missingId leaves this block past its return and lands on the throw below, so every
    // failed lookup shares one error path with id still holding the ID last tried.
    missingId: {
      // Lookups run in the order below and stop at the first null. If both constraintLayout12 and
      // tickerStairsText were absent, only constraintLayout12 would be reported, and fixing it
      // would reveal the next one.
      id = R.id.buttonApplyStairs;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view of another class under this ID throws ClassCastException here instead of breaking out
      // to the missing-ID error.
      MaterialButton buttonApplyStairs = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyStairs == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStart;
      CustomEditText choiceNewBotsStart = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStart == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStartLayout;
      CustomTextInputLayout choiceNewBotsStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStartLayout == null) {
        break missingId;
      }

      id = R.id.choiceNewBotsStop;
      CustomEditText choiceNewBotsStop = ViewBindings.findChildViewById(rootView, id);
      if (choiceNewBotsStop == null) {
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

      // id is reassigned before each lookup so that a break from any check reports that check's
      // ID, not an earlier one.
      id = R.id.currentBuyStairsLayout;
      CustomTextInputLayout currentBuyStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBuyStairsLayout == null) {
        break missingId;
      }

      id = R.id.currentSellStairsLayout;
      CustomTextInputLayout currentSellStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSellStairsLayout == null) {
        break missingId;
      }

      id = R.id.hedgerUseStartPriceLayout;
      ConstraintLayout hedgerUseStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseStartPriceLayout == null) {
        break missingId;
      }

      id = R.id.initPriceStairsLayout;
      CustomTextInputLayout initPriceStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (initPriceStairsLayout == null) {
        break missingId;
      }

      id = R.id.maxBuyStairsLayout;
      CustomTextInputLayout maxBuyStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyStairsLayout == null) {
        break missingId;
      }

      id = R.id.maxSellStairsLayout;
      CustomTextInputLayout maxSellStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSellStairsLayout == null) {
        break missingId;
      }

      id = R.id.sizeStairsLayout;
      CustomTextInputLayout sizeStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeStairsLayout == null) {
        break missingId;
      }

      id = R.id.stairsBayShares;
      CustomEditNumberText stairsBayShares = ViewBindings.findChildViewById(rootView, id);
      if (stairsBayShares == null) {
        break missingId;
      }

      id = R.id.stairsBotRestart;
      MaterialSwitch stairsBotRestart = ViewBindings.findChildViewById(rootView, id);
      if (stairsBotRestart == null) {
        break missingId;
      }

      id = R.id.stairsBotRestartLayout;
      ConstraintLayout stairsBotRestartLayout = ViewBindings.findChildViewById(rootView, id);
      if (stairsBotRestartLayout == null) {
        break missingId;
      }

      id = R.id.stairsCurrentBuy;
      CustomEditNumberText stairsCurrentBuy = ViewBindings.findChildViewById(rootView, id);
      if (stairsCurrentBuy == null) {
        break missingId;
      }

      id = R.id.stairsCurrentSell;
      CustomEditNumberText stairsCurrentSell = ViewBindings.findChildViewById(rootView, id);
      if (stairsCurrentSell == null) {
        break missingId;
      }

      id = R.id.stairsInitPrice;
      CustomEditNumberText stairsInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (stairsInitPrice == null) {
        break missingId;
      }

      id = R.id.stairsMinusInitPrice;
      ImageButton stairsMinusInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (stairsMinusInitPrice == null) {
        break missingId;
      }

      id = R.id.stairsMinusMaxBuy;
      ImageButton stairsMinusMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (stairsMinusMaxBuy == null) {
        break missingId;
      }

      id = R.id.stairsMinusMaxSell;
      ImageButton stairsMinusMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (stairsMinusMaxSell == null) {
        break missingId;
      }

      id = R.id.stairsMinusSize;
      ImageButton stairsMinusSize = ViewBindings.findChildViewById(rootView, id);
      if (stairsMinusSize == null) {
        break missingId;
      }

      id = R.id.stairsMinusStep;
      ImageButton stairsMinusStep = ViewBindings.findChildViewById(rootView, id);
      if (stairsMinusStep == null) {
        break missingId;
      }

      id = R.id.stairsPlusInitPrice;
      ImageButton stairsPlusInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (stairsPlusInitPrice == null) {
        break missingId;
      }

      id = R.id.stairsPlusMaxBuy;
      ImageButton stairsPlusMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (stairsPlusMaxBuy == null) {
        break missingId;
      }

      id = R.id.stairsPlusMaxSell;
      ImageButton stairsPlusMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (stairsPlusMaxSell == null) {
        break missingId;
      }

      id = R.id.stairsPlusSize;
      ImageButton stairsPlusSize = ViewBindings.findChildViewById(rootView, id);
      if (stairsPlusSize == null) {
        break missingId;
      }

      id = R.id.stairsPlusStep;
      ImageButton stairsPlusStep = ViewBindings.findChildViewById(rootView, id);
      if (stairsPlusStep == null) {
        break missingId;
      }

      id = R.id.stairsSelShares;
      CustomEditNumberText stairsSelShares = ViewBindings.findChildViewById(rootView, id);
      if (stairsSelShares == null) {
        break missingId;
      }

      id = R.id.stairsShares;
      CustomEditNumberText stairsShares = ViewBindings.findChildViewById(rootView, id);
      if (stairsShares == null) {
        break missingId;
      }

      id = R.id.stairsStepBot;
      CustomEditNumberText stairsStepBot = ViewBindings.findChildViewById(rootView, id);
      if (stairsStepBot == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names, so the switches are spread
      // through the sequence rather than grouped. A missing switch is reported only after every
      // alphabetically earlier ID was found.
      id = R.id.stairsUseInitPrice;
      MaterialSwitch stairsUseInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseInitPrice == null) {
        break missingId;
      }

      id = R.id.stairsUseInitPriceButton;
      ConstraintLayout stairsUseInitPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseInitPriceButton == null) {
        break missingId;
      }

      id = R.id.stairsUseInitPriceLayout;
      LinearLayout stairsUseInitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseInitPriceLayout == null) {
        break missingId;
      }

      id = R.id.stairsUsePosition;
      MaterialSwitch stairsUsePosition = ViewBindings.findChildViewById(rootView, id);
      if (stairsUsePosition == null) {
        break missingId;
      }

      id = R.id.stairsUsePositionConstraint;
      ConstraintLayout stairsUsePositionConstraint = ViewBindings.findChildViewById(rootView, id);
      if (stairsUsePositionConstraint == null) {
        break missingId;
      }

      id = R.id.stairsUseSchedule;
      MaterialSwitch stairsUseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseSchedule == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleButtons;
      ConstraintLayout stairsUseScheduleButtons = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleButtons == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleConstraint;
      ConstraintLayout stairsUseScheduleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleConstraint == null) {
        break missingId;
      }

      id = R.id.stairsUseScheduleLayout;
      LinearLayout stairsUseScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stairsUseScheduleLayout == null) {
        break missingId;
      }

      id = R.id.stepStairsLayout;
      CustomTextInputLayout stepStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepStairsLayout == null) {
        break missingId;
      }

      // The TextView lookups accept a plain TextView or any subclass at these IDs, since the
      // assignment's cast passes for subclasses.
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

      id = R.id.tickerStairsImage;
      ImageView tickerStairsImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerStairsImage == null) {
        break missingId;
      }

      id = R.id.tickerStairsLayout;
      CustomTextInputLayout tickerStairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerStairsLayout == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the return, so a binding
      // is never partly filled.
      id = R.id.tickerStairsText;
      CustomEditText tickerStairsText = ViewBindings.findChildViewById(rootView, id);
      if (tickerStairsText == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has passed. A root of another type
      // therefore still reports missing IDs first, and fails with ClassCastException only when all
      // views exist.
      return new FragmentStairsBinding((FrameLayout) rootView, buttonApplyStairs,
          choiceNewBotsStart, choiceNewBotsStartLayout, choiceNewBotsStop, choiceNewBotsStopLayout,
          constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15,
          constraintLayout21, constraintLayout22, constraintLayout23, constraintLayout28,
          constraintLayout45, constraintLayout453, currentBuyStairsLayout, currentSellStairsLayout,
          hedgerUseStartPriceLayout, initPriceStairsLayout, maxBuyStairsLayout, maxSellStairsLayout,
          sizeStairsLayout, stairsBayShares, stairsBotRestart, stairsBotRestartLayout,
          stairsCurrentBuy, stairsCurrentSell, stairsInitPrice, stairsMinusInitPrice,
          stairsMinusMaxBuy, stairsMinusMaxSell, stairsMinusSize, stairsMinusStep,
          stairsPlusInitPrice, stairsPlusMaxBuy, stairsPlusMaxSell, stairsPlusSize,
          stairsPlusStep, stairsSelShares, stairsShares, stairsStepBot, stairsUseInitPrice,
          stairsUseInitPriceButton, stairsUseInitPriceLayout, stairsUsePosition,
          stairsUsePositionConstraint, stairsUseSchedule, stairsUseScheduleButtons,
          stairsUseScheduleConstraint, stairsUseScheduleLayout, stepStairsLayout, textView22,
          textView22Layout, textView24, textView24Layout, textView43, textView43Layout, textView444,
          textView444Layout, tickerStairsImage, tickerStairsLayout, tickerStairsText);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so the message carries the ID's name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps bind's @NonNull
    // return true. When tickerStairsText is the first missing view, for example, the message ends
    // in id/tickerStairsText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
