/*
 * Binds the views of the fragment_delta_hedger layout to typed, non-null public fields, so callers
 * can reach each widget without looking it up by id themselves. A caller gets an instance from
 * inflate, which inflates the layout and hands its top view to bind, or calls bind directly on a
 * view tree it already holds. bind looks up every id in a fixed order inside a labeled block. Only
 * if all of them are found does it call the private constructor, which copies each view into its
 * final field. The first lookup that comes back null aborts the bind with a NullPointerException
 * naming that id, so a half-filled binding is never returned.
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
 * Holds one final reference per bound view plus the root, and implements ViewBinding so generic
 * code can reach the root through getRoot. Instances come only from bind, directly or via inflate,
 * because the constructor is private. The binding keeps references and nothing more: it attaches
 * no listeners, reads no input and holds no other state, so all behaviour lives in the callers
 * that use these fields.
 */
public final class FragmentDeltaHedgerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and the value getRoot returns. It is the top of
   * the tree that bind searched, not a child found by id, so no id lookup stands behind it. If
   * bind receives a view that is not a LinearLayout, the cast throws a ClassCastException, and
   * that happens only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditNumberText botCurrentDelta;

  /**
   * bind looks this up by its own id, independently of botCurrentDelta. Nothing in this class ties
   * the two fields together, so callers must not assume one contains the other from this code
   * alone.
   */
  @NonNull
  public final CustomTextInputLayout botCurrentDeltaLayout;

  @NonNull
  public final CustomEditNumberText botCurrentPnL;

  @NonNull
  public final CustomTextInputLayout botCurrentPnLLayout;

  @NonNull
  public final CustomEditNumberText botDeltaLast;

  @NonNull
  public final CustomTextInputLayout botDeltaLastLayout;

  @NonNull
  public final CustomEditNumberText botIndent;

  @NonNull
  public final CustomTextInputLayout botIndentLayout;

  @NonNull
  public final CustomEditNumberText botMaxDelta;

  @NonNull
  public final CustomTextInputLayout botMaxDeltaLayout;

  @NonNull
  public final CustomEditNumberText botMaxShares;

  @NonNull
  public final CustomTextInputLayout botMaxSharesLayout;

  @NonNull
  public final CustomEditNumberText botMinDelta;

  @NonNull
  public final CustomTextInputLayout botMinDeltaLayout;

  @NonNull
  public final CustomEditNumberText botMinShares;

  @NonNull
  public final CustomTextInputLayout botMinSharesLayout;

  @NonNull
  public final CustomEditNumberText botOrderCount;

  @NonNull
  public final CustomTextInputLayout botOrderCountLayout;

  @NonNull
  public final CustomEditNumberText botStartPrice;

  @NonNull
  public final CustomTextInputLayout botStartPriceLayout;

  /**
   * Declared as ConstraintLayout, unlike botStartPriceLayout, which is a CustomTextInputLayout.
   * The view under this id must therefore be assignable to ConstraintLayout, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout botStartPriceLayoutLayout;

  @NonNull
  public final CustomEditNumberText botTimeout;

  @NonNull
  public final CustomTextInputLayout botTimeoutLayout;

  /**
   * The only MaterialButton in the binding. No click handling is set here, so pressing it does
   * nothing until a caller registers a listener.
   */
  @NonNull
  public final MaterialButton buttonApplyDH;

  @NonNull
  public final CustomTextInputLayout choiceCurveLayout;

  /**
   * Typed CustomEditText rather than CustomEditNumberText, the type used for the bot* fields. A
   * caller that needs either type's specific members must use the field's declared type, because
   * bind enforces that type when it assigns the lookup result.
   */
  @NonNull
  public final CustomEditText choiceNewBotsStart;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStartLayout;

  @NonNull
  public final CustomEditText choiceNewBotsStop;

  @NonNull
  public final CustomTextInputLayout choiceNewBotsStopLayout;

  @NonNull
  public final CustomTextInputLayout choicePriceLayout;

  @NonNull
  public final CustomTextInputLayout choiceStartConditionLayout;

  /**
   * These numbered ConstraintLayout fields are required in the same way as every other field.
   * Removing one of these ids from the layout makes bind throw even if no caller ever reads the
   * field.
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
  public final ConstraintLayout constraintLayout231;

  @NonNull
  public final ConstraintLayout constraintLayout232;

  @NonNull
  public final ConstraintLayout constraintLayout233;

  @NonNull
  public final ConstraintLayout constraintLayout235;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout453;

  /**
   * The nine hedgerMinus* buttons and the nine hedgerPlus* buttons that follow are all
   * ImageButton. Their suffixes use MaxSize and MinSize where the edit fields use MaxShares and
   * MinShares, so matching buttons to fields by suffix alone would miss those two pairs.
   */
  @NonNull
  public final ImageButton hedgerMinusDeltaLast;

  @NonNull
  public final ImageButton hedgerMinusIndent;

  @NonNull
  public final ImageButton hedgerMinusMaxDelta;

  @NonNull
  public final ImageButton hedgerMinusMaxSize;

  @NonNull
  public final ImageButton hedgerMinusMinDelta;

  @NonNull
  public final ImageButton hedgerMinusMinSize;

  @NonNull
  public final ImageButton hedgerMinusOrderCount;

  @NonNull
  public final ImageButton hedgerMinusStartPrice;

  @NonNull
  public final ImageButton hedgerMinusTimeout;

  /**
   * Same type and lookup rules as the hedgerMinus* group. Any pairing between a plus button, a
   * minus button and an edit field is set up by callers, not by this class.
   */
  @NonNull
  public final ImageButton hedgerPlusDeltaLast;

  @NonNull
  public final ImageButton hedgerPlusIndent;

  @NonNull
  public final ImageButton hedgerPlusMaxDelta;

  @NonNull
  public final ImageButton hedgerPlusMaxSize;

  @NonNull
  public final ImageButton hedgerPlusMinDelta;

  @NonNull
  public final ImageButton hedgerPlusMinSize;

  @NonNull
  public final ImageButton hedgerPlusOrderCount;

  @NonNull
  public final ImageButton hedgerPlusStartPrice;

  @NonNull
  public final ImageButton hedgerPlusTimeout;

  /**
   * A LinearLayout, one of the few non-root views bound with that type. Like the others it must be
   * a descendant of the root for the lookup in bind to find it.
   */
  @NonNull
  public final LinearLayout hedgerUseInitPriceLayout;

  /**
   * A MaterialSwitch. The binding stores the view only and never reads or sets its checked state.
   */
  @NonNull
  public final MaterialSwitch hedgerUseStartPrice;

  @NonNull
  public final ConstraintLayout hedgerUseStartPriceButton;

  @NonNull
  public final ConstraintLayout hedgerUseStartPriceLayout;

  /**
   * Declared as CustomEditText. Each spinnerChoice* name comes as a trio of this text field, an
   * ImageView and a ConstraintLayout, and bind looks up each of the three separately.
   */
  @NonNull
  public final CustomEditText spinnerChoiceCurve;

  @NonNull
  public final ImageView spinnerChoiceCurveImage;

  @NonNull
  public final ConstraintLayout spinnerChoiceCurveLayout;

  @NonNull
  public final CustomEditText spinnerChoicePrice;

  @NonNull
  public final ImageView spinnerChoicePriceImage;

  @NonNull
  public final ConstraintLayout spinnerChoicePriceLayout;

  @NonNull
  public final CustomEditText spinnerChoiceStartCondition;

  @NonNull
  public final ImageView spinnerChoiceStartConditionImage;

  @NonNull
  public final ConstraintLayout spinnerChoiceStartConditionLayout;

  /**
   * stairsBotRestart and stairsUseSchedule are the other two MaterialSwitch fields besides
   * hedgerUseStartPrice, so the binding holds three switches in all.
   */
  @NonNull
  public final MaterialSwitch stairsBotRestart;

  @NonNull
  public final ConstraintLayout stairsBotRestartLayout;

  @NonNull
  public final MaterialSwitch stairsUseSchedule;

  @NonNull
  public final ConstraintLayout stairsUseScheduleButtons;

  @NonNull
  public final ConstraintLayout stairsUseScheduleConstraint;

  @NonNull
  public final LinearLayout stairsUseScheduleLayout;

  /**
   * textView22, textView43 and textView444 are plain TextView fields, each followed by a
   * ConstraintLayout field whose name adds Layout.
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

  /**
   * The last three fields form the tickerDH group and are bound last, both in the constructor and
   * in bind.
   */
  @NonNull
  public final ImageView tickerDHImage;

  @NonNull
  public final CustomTextInputLayout tickerDHLayout;

  @NonNull
  public final CustomEditText tickerDHText;

  /**
   * Private, so bind is the only way to build an instance. The argument list follows the field
   * order exactly, and bind passes its locals in that same order. Many neighbouring parameters
   * share a type, such as the ConstraintLayout and ImageButton runs, so swapping two of them still
   * compiles and silently binds a field to the wrong view. Any field added or removed has to
   * change the field list, this signature, the assignments and the call in bind together.
   */
  private FragmentDeltaHedgerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditNumberText botCurrentDelta,
      @NonNull CustomTextInputLayout botCurrentDeltaLayout,
      @NonNull CustomEditNumberText botCurrentPnL,
      @NonNull CustomTextInputLayout botCurrentPnLLayout,
      @NonNull CustomEditNumberText botDeltaLast,
      @NonNull CustomTextInputLayout botDeltaLastLayout,
      @NonNull CustomEditNumberText botIndent, @NonNull CustomTextInputLayout botIndentLayout,
      @NonNull CustomEditNumberText botMaxDelta,
      @NonNull CustomTextInputLayout botMaxDeltaLayout,
      @NonNull CustomEditNumberText botMaxShares,
      @NonNull CustomTextInputLayout botMaxSharesLayout,
      @NonNull CustomEditNumberText botMinDelta,
      @NonNull CustomTextInputLayout botMinDeltaLayout,
      @NonNull CustomEditNumberText botMinShares,
      @NonNull CustomTextInputLayout botMinSharesLayout,
      @NonNull CustomEditNumberText botOrderCount,
      @NonNull CustomTextInputLayout botOrderCountLayout,
      @NonNull CustomEditNumberText botStartPrice,
      @NonNull CustomTextInputLayout botStartPriceLayout,
      @NonNull ConstraintLayout botStartPriceLayoutLayout,
      @NonNull CustomEditNumberText botTimeout,
      @NonNull CustomTextInputLayout botTimeoutLayout, @NonNull MaterialButton buttonApplyDH,
      @NonNull CustomTextInputLayout choiceCurveLayout,
      @NonNull CustomEditText choiceNewBotsStart,
      @NonNull CustomTextInputLayout choiceNewBotsStartLayout,
      @NonNull CustomEditText choiceNewBotsStop,
      @NonNull CustomTextInputLayout choiceNewBotsStopLayout,
      @NonNull CustomTextInputLayout choicePriceLayout,
      @NonNull CustomTextInputLayout choiceStartConditionLayout,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout21, @NonNull ConstraintLayout constraintLayout22,
      @NonNull ConstraintLayout constraintLayout23, @NonNull ConstraintLayout constraintLayout231,
      @NonNull ConstraintLayout constraintLayout232, @NonNull ConstraintLayout constraintLayout233,
      @NonNull ConstraintLayout constraintLayout235, @NonNull ConstraintLayout constraintLayout29,
      @NonNull ConstraintLayout constraintLayout45, @NonNull ConstraintLayout constraintLayout453,
      @NonNull ImageButton hedgerMinusDeltaLast, @NonNull ImageButton hedgerMinusIndent,
      @NonNull ImageButton hedgerMinusMaxDelta, @NonNull ImageButton hedgerMinusMaxSize,
      @NonNull ImageButton hedgerMinusMinDelta, @NonNull ImageButton hedgerMinusMinSize,
      @NonNull ImageButton hedgerMinusOrderCount, @NonNull ImageButton hedgerMinusStartPrice,
      @NonNull ImageButton hedgerMinusTimeout, @NonNull ImageButton hedgerPlusDeltaLast,
      @NonNull ImageButton hedgerPlusIndent, @NonNull ImageButton hedgerPlusMaxDelta,
      @NonNull ImageButton hedgerPlusMaxSize, @NonNull ImageButton hedgerPlusMinDelta,
      @NonNull ImageButton hedgerPlusMinSize, @NonNull ImageButton hedgerPlusOrderCount,
      @NonNull ImageButton hedgerPlusStartPrice, @NonNull ImageButton hedgerPlusTimeout,
      @NonNull LinearLayout hedgerUseInitPriceLayout,
      @NonNull MaterialSwitch hedgerUseStartPrice,
      @NonNull ConstraintLayout hedgerUseStartPriceButton,
      @NonNull ConstraintLayout hedgerUseStartPriceLayout,
      @NonNull CustomEditText spinnerChoiceCurve, @NonNull ImageView spinnerChoiceCurveImage,
      @NonNull ConstraintLayout spinnerChoiceCurveLayout,
      @NonNull CustomEditText spinnerChoicePrice, @NonNull ImageView spinnerChoicePriceImage,
      @NonNull ConstraintLayout spinnerChoicePriceLayout,
      @NonNull CustomEditText spinnerChoiceStartCondition,
      @NonNull ImageView spinnerChoiceStartConditionImage,
      @NonNull ConstraintLayout spinnerChoiceStartConditionLayout,
      @NonNull MaterialSwitch stairsBotRestart, @NonNull ConstraintLayout stairsBotRestartLayout,
      @NonNull MaterialSwitch stairsUseSchedule,
      @NonNull ConstraintLayout stairsUseScheduleButtons,
      @NonNull ConstraintLayout stairsUseScheduleConstraint,
      @NonNull LinearLayout stairsUseScheduleLayout, @NonNull TextView textView22,
      @NonNull ConstraintLayout textView22Layout, @NonNull TextView textView43,
      @NonNull ConstraintLayout textView43Layout, @NonNull TextView textView444,
      @NonNull ConstraintLayout textView444Layout, @NonNull ImageView tickerDHImage,
      @NonNull CustomTextInputLayout tickerDHLayout, @NonNull CustomEditText tickerDHText) {
    // Stored first, but getRoot is the only member that uses it, so the order of these assignments
    // has no effect on behaviour.
    this.rootView = rootView;
    // Each remaining statement copies one argument into the field of the same name. Because every
    // field is final, these are the only writes the fields ever receive.
    this.botCurrentDelta = botCurrentDelta;
    this.botCurrentDeltaLayout = botCurrentDeltaLayout;
    this.botCurrentPnL = botCurrentPnL;
    this.botCurrentPnLLayout = botCurrentPnLLayout;
    this.botDeltaLast = botDeltaLast;
    this.botDeltaLastLayout = botDeltaLastLayout;
    this.botIndent = botIndent;
    this.botIndentLayout = botIndentLayout;
    this.botMaxDelta = botMaxDelta;
    this.botMaxDeltaLayout = botMaxDeltaLayout;
    this.botMaxShares = botMaxShares;
    this.botMaxSharesLayout = botMaxSharesLayout;
    this.botMinDelta = botMinDelta;
    this.botMinDeltaLayout = botMinDeltaLayout;
    this.botMinShares = botMinShares;
    this.botMinSharesLayout = botMinSharesLayout;
    this.botOrderCount = botOrderCount;
    this.botOrderCountLayout = botOrderCountLayout;
    this.botStartPrice = botStartPrice;
    this.botStartPriceLayout = botStartPriceLayout;
    this.botStartPriceLayoutLayout = botStartPriceLayoutLayout;
    this.botTimeout = botTimeout;
    this.botTimeoutLayout = botTimeoutLayout;
    this.buttonApplyDH = buttonApplyDH;
    this.choiceCurveLayout = choiceCurveLayout;
    this.choiceNewBotsStart = choiceNewBotsStart;
    this.choiceNewBotsStartLayout = choiceNewBotsStartLayout;
    this.choiceNewBotsStop = choiceNewBotsStop;
    this.choiceNewBotsStopLayout = choiceNewBotsStopLayout;
    this.choicePriceLayout = choicePriceLayout;
    this.choiceStartConditionLayout = choiceStartConditionLayout;
    // The fourteen constraintLayout* fields are assigned in the same ascending order in which they
    // are declared and looked up.
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout231 = constraintLayout231;
    this.constraintLayout232 = constraintLayout232;
    this.constraintLayout233 = constraintLayout233;
    this.constraintLayout235 = constraintLayout235;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout453 = constraintLayout453;
    // hedgerMinus* and then hedgerPlus* are assigned in declaration order. Keep that order in step
    // with the constructor's parameter order whenever a button is added.
    this.hedgerMinusDeltaLast = hedgerMinusDeltaLast;
    this.hedgerMinusIndent = hedgerMinusIndent;
    this.hedgerMinusMaxDelta = hedgerMinusMaxDelta;
    this.hedgerMinusMaxSize = hedgerMinusMaxSize;
    this.hedgerMinusMinDelta = hedgerMinusMinDelta;
    this.hedgerMinusMinSize = hedgerMinusMinSize;
    this.hedgerMinusOrderCount = hedgerMinusOrderCount;
    this.hedgerMinusStartPrice = hedgerMinusStartPrice;
    this.hedgerMinusTimeout = hedgerMinusTimeout;
    this.hedgerPlusDeltaLast = hedgerPlusDeltaLast;
    this.hedgerPlusIndent = hedgerPlusIndent;
    this.hedgerPlusMaxDelta = hedgerPlusMaxDelta;
    this.hedgerPlusMaxSize = hedgerPlusMaxSize;
    this.hedgerPlusMinDelta = hedgerPlusMinDelta;
    this.hedgerPlusMinSize = hedgerPlusMinSize;
    this.hedgerPlusOrderCount = hedgerPlusOrderCount;
    this.hedgerPlusStartPrice = hedgerPlusStartPrice;
    this.hedgerPlusTimeout = hedgerPlusTimeout;
    this.hedgerUseInitPriceLayout = hedgerUseInitPriceLayout;
    this.hedgerUseStartPrice = hedgerUseStartPrice;
    this.hedgerUseStartPriceButton = hedgerUseStartPriceButton;
    this.hedgerUseStartPriceLayout = hedgerUseStartPriceLayout;
    // The three spinnerChoice* trios are assigned text field, then image, then container, matching
    // the parameter order.
    this.spinnerChoiceCurve = spinnerChoiceCurve;
    this.spinnerChoiceCurveImage = spinnerChoiceCurveImage;
    this.spinnerChoiceCurveLayout = spinnerChoiceCurveLayout;
    this.spinnerChoicePrice = spinnerChoicePrice;
    this.spinnerChoicePriceImage = spinnerChoicePriceImage;
    this.spinnerChoicePriceLayout = spinnerChoicePriceLayout;
    this.spinnerChoiceStartCondition = spinnerChoiceStartCondition;
    this.spinnerChoiceStartConditionImage = spinnerChoiceStartConditionImage;
    this.spinnerChoiceStartConditionLayout = spinnerChoiceStartConditionLayout;
    this.stairsBotRestart = stairsBotRestart;
    this.stairsBotRestartLayout = stairsBotRestartLayout;
    this.stairsUseSchedule = stairsUseSchedule;
    this.stairsUseScheduleButtons = stairsUseScheduleButtons;
    this.stairsUseScheduleConstraint = stairsUseScheduleConstraint;
    this.stairsUseScheduleLayout = stairsUseScheduleLayout;
    this.textView22 = textView22;
    this.textView22Layout = textView22Layout;
    this.textView43 = textView43;
    this.textView43Layout = textView43Layout;
    this.textView444 = textView444;
    this.textView444Layout = textView444Layout;
    this.tickerDHImage = tickerDHImage;
    this.tickerDHLayout = tickerDHLayout;
    // Once this line runs every field is set. Since the constructor is reached only from bind
    // after all null checks, no instance exists with a null field.
    this.tickerDHText = tickerDHText;
  }

  /**
   * Satisfies ViewBinding. The return type narrows View to LinearLayout, which is valid because of
   * the cast bind performs.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than searching again, so each call yields the same object.
    return rootView;
  }

  /**
   * Convenience overload for callers that will attach the root themselves, for example by
   * returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentDeltaHedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument overload never touches the
    // parent. The inflated root then gets no layout params generated from a parent, because
    // LayoutInflater only creates those when a parent is supplied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the method calls addView on it. When attachToParent is false, parent is used only so
   * LayoutInflater can build layout params for the root.
   */
  @NonNull
  public static FragmentDeltaHedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attachment. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated view, and bind would then
    // search the parent and cast it to LinearLayout. Passing false keeps root equal to the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_delta_hedger, parent, false);
    // Attachment is done by hand after inflation. The result is the same parent-child link that
    // attachToRoot true would make, while root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent from the inflated tree, the NullPointerException from bind
    // propagates out of inflate. When attachToParent was true, the root has already been added to
    // parent by that point.
    return bind(root);
  }

  /**
   * Binds an existing view tree, such as a fragment's view. rootView must be a LinearLayout whose
   * descendants include every id listed below, each with a view assignable to the declared type.
   * The method returns a new binding on each call, and views are fetched once, here, so later
   * changes to the tree are not seen by the binding.
   */
  @NonNull
  public static FragmentDeltaHedgerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A labeled block used as a single exit. Every failed lookup breaks to the code after the
    // block, which reports the id currently held in id. The only normal way out of the block is
    // the return at its end, so reaching the code after it means a view was missing.
    missingId: {
      // id is declared without a value, and the compiler accepts the read after the block only
      // because every break is preceded by an assignment like this one. For example, if
      // botCurrentDelta is found but botCurrentDeltaLayout is not, id holds the
      // botCurrentDeltaLayout id when the break at the second check runs.
      id = R.id.botCurrentDelta;
      // ViewBindings.findChildViewById checks each direct child of rootView with findViewById and
      // returns the first match, or null if rootView is not a ViewGroup or nothing matches. It
      // never returns rootView itself. The generic result is cast to the declared type on
      // assignment, so a view of the wrong class fails with a ClassCastException rather than being
      // treated as missing.
      CustomEditNumberText botCurrentDelta = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so lookups after it are skipped and only that one id is
      // reported. With several ids missing, the one earliest in this sequence is named.
      if (botCurrentDelta == null) {
        break missingId;
      }

      id = R.id.botCurrentDeltaLayout;
      CustomTextInputLayout botCurrentDeltaLayout = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentDeltaLayout == null) {
        break missingId;
      }

      id = R.id.botCurrentPnL;
      CustomEditNumberText botCurrentPnL = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentPnL == null) {
        break missingId;
      }

      id = R.id.botCurrentPnLLayout;
      CustomTextInputLayout botCurrentPnLLayout = ViewBindings.findChildViewById(rootView, id);
      if (botCurrentPnLLayout == null) {
        break missingId;
      }

      id = R.id.botDeltaLast;
      CustomEditNumberText botDeltaLast = ViewBindings.findChildViewById(rootView, id);
      if (botDeltaLast == null) {
        break missingId;
      }

      id = R.id.botDeltaLastLayout;
      CustomTextInputLayout botDeltaLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (botDeltaLastLayout == null) {
        break missingId;
      }

      id = R.id.botIndent;
      CustomEditNumberText botIndent = ViewBindings.findChildViewById(rootView, id);
      if (botIndent == null) {
        break missingId;
      }

      id = R.id.botIndentLayout;
      CustomTextInputLayout botIndentLayout = ViewBindings.findChildViewById(rootView, id);
      if (botIndentLayout == null) {
        break missingId;
      }

      id = R.id.botMaxDelta;
      CustomEditNumberText botMaxDelta = ViewBindings.findChildViewById(rootView, id);
      if (botMaxDelta == null) {
        break missingId;
      }

      id = R.id.botMaxDeltaLayout;
      CustomTextInputLayout botMaxDeltaLayout = ViewBindings.findChildViewById(rootView, id);
      if (botMaxDeltaLayout == null) {
        break missingId;
      }

      id = R.id.botMaxShares;
      CustomEditNumberText botMaxShares = ViewBindings.findChildViewById(rootView, id);
      if (botMaxShares == null) {
        break missingId;
      }

      id = R.id.botMaxSharesLayout;
      CustomTextInputLayout botMaxSharesLayout = ViewBindings.findChildViewById(rootView, id);
      if (botMaxSharesLayout == null) {
        break missingId;
      }

      id = R.id.botMinDelta;
      CustomEditNumberText botMinDelta = ViewBindings.findChildViewById(rootView, id);
      if (botMinDelta == null) {
        break missingId;
      }

      id = R.id.botMinDeltaLayout;
      CustomTextInputLayout botMinDeltaLayout = ViewBindings.findChildViewById(rootView, id);
      if (botMinDeltaLayout == null) {
        break missingId;
      }

      id = R.id.botMinShares;
      CustomEditNumberText botMinShares = ViewBindings.findChildViewById(rootView, id);
      if (botMinShares == null) {
        break missingId;
      }

      id = R.id.botMinSharesLayout;
      CustomTextInputLayout botMinSharesLayout = ViewBindings.findChildViewById(rootView, id);
      if (botMinSharesLayout == null) {
        break missingId;
      }

      id = R.id.botOrderCount;
      CustomEditNumberText botOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (botOrderCount == null) {
        break missingId;
      }

      id = R.id.botOrderCountLayout;
      CustomTextInputLayout botOrderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (botOrderCountLayout == null) {
        break missingId;
      }

      id = R.id.botStartPrice;
      CustomEditNumberText botStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (botStartPrice == null) {
        break missingId;
      }

      id = R.id.botStartPriceLayout;
      CustomTextInputLayout botStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (botStartPriceLayout == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout under its own id. Its name extends botStartPriceLayout,
      // but the two lookups are independent, and either being absent stops the bind.
      id = R.id.botStartPriceLayoutLayout;
      ConstraintLayout botStartPriceLayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (botStartPriceLayoutLayout == null) {
        break missingId;
      }

      id = R.id.botTimeout;
      CustomEditNumberText botTimeout = ViewBindings.findChildViewById(rootView, id);
      if (botTimeout == null) {
        break missingId;
      }

      id = R.id.botTimeoutLayout;
      CustomTextInputLayout botTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (botTimeoutLayout == null) {
        break missingId;
      }

      // The single MaterialButton lookup. A view found under this id must be a MaterialButton or a
      // subclass of it.
      id = R.id.buttonApplyDH;
      MaterialButton buttonApplyDH = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyDH == null) {
        break missingId;
      }

      id = R.id.choiceCurveLayout;
      CustomTextInputLayout choiceCurveLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceCurveLayout == null) {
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

      id = R.id.choicePriceLayout;
      CustomTextInputLayout choicePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choicePriceLayout == null) {
        break missingId;
      }

      id = R.id.choiceStartConditionLayout;
      CustomTextInputLayout choiceStartConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceStartConditionLayout == null) {
        break missingId;
      }

      // Beginning of the constraintLayout* lookups, checked in ascending name order and under the
      // same rule: a missing container stops the bind just as a missing input would.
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

      id = R.id.constraintLayout232;
      ConstraintLayout constraintLayout232 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout232 == null) {
        break missingId;
      }

      id = R.id.constraintLayout233;
      ConstraintLayout constraintLayout233 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout233 == null) {
        break missingId;
      }

      id = R.id.constraintLayout235;
      ConstraintLayout constraintLayout235 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout235 == null) {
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

      // Beginning of the eighteen ImageButton lookups: the nine hedgerMinus* ids first, then the
      // nine hedgerPlus* ids.
      id = R.id.hedgerMinusDeltaLast;
      ImageButton hedgerMinusDeltaLast = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusDeltaLast == null) {
        break missingId;
      }

      id = R.id.hedgerMinusIndent;
      ImageButton hedgerMinusIndent = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusIndent == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMaxDelta;
      ImageButton hedgerMinusMaxDelta = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMaxDelta == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMaxSize;
      ImageButton hedgerMinusMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMaxSize == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMinDelta;
      ImageButton hedgerMinusMinDelta = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMinDelta == null) {
        break missingId;
      }

      id = R.id.hedgerMinusMinSize;
      ImageButton hedgerMinusMinSize = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusMinSize == null) {
        break missingId;
      }

      id = R.id.hedgerMinusOrderCount;
      ImageButton hedgerMinusOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusOrderCount == null) {
        break missingId;
      }

      id = R.id.hedgerMinusStartPrice;
      ImageButton hedgerMinusStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusStartPrice == null) {
        break missingId;
      }

      id = R.id.hedgerMinusTimeout;
      ImageButton hedgerMinusTimeout = ViewBindings.findChildViewById(rootView, id);
      if (hedgerMinusTimeout == null) {
        break missingId;
      }

      id = R.id.hedgerPlusDeltaLast;
      ImageButton hedgerPlusDeltaLast = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusDeltaLast == null) {
        break missingId;
      }

      id = R.id.hedgerPlusIndent;
      ImageButton hedgerPlusIndent = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusIndent == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMaxDelta;
      ImageButton hedgerPlusMaxDelta = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMaxDelta == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMaxSize;
      ImageButton hedgerPlusMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMaxSize == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMinDelta;
      ImageButton hedgerPlusMinDelta = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMinDelta == null) {
        break missingId;
      }

      id = R.id.hedgerPlusMinSize;
      ImageButton hedgerPlusMinSize = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusMinSize == null) {
        break missingId;
      }

      id = R.id.hedgerPlusOrderCount;
      ImageButton hedgerPlusOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusOrderCount == null) {
        break missingId;
      }

      id = R.id.hedgerPlusStartPrice;
      ImageButton hedgerPlusStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusStartPrice == null) {
        break missingId;
      }

      id = R.id.hedgerPlusTimeout;
      ImageButton hedgerPlusTimeout = ViewBindings.findChildViewById(rootView, id);
      if (hedgerPlusTimeout == null) {
        break missingId;
      }

      // One of the three LinearLayout lookups besides the root; the third is
      // stairsUseScheduleLayout.
      id = R.id.hedgerUseInitPriceLayout;
      LinearLayout hedgerUseInitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseInitPriceLayout == null) {
        break missingId;
      }

      id = R.id.hedgerUseStartPrice;
      MaterialSwitch hedgerUseStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseStartPrice == null) {
        break missingId;
      }

      id = R.id.hedgerUseStartPriceButton;
      ConstraintLayout hedgerUseStartPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseStartPriceButton == null) {
        break missingId;
      }

      id = R.id.hedgerUseStartPriceLayout;
      ConstraintLayout hedgerUseStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hedgerUseStartPriceLayout == null) {
        break missingId;
      }

      // The spinnerChoice* trios are each looked up as text field, image and container, so a
      // missing image is reported before its container is checked.
      id = R.id.spinnerChoiceCurve;
      CustomEditText spinnerChoiceCurve = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurve == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceCurveImage;
      ImageView spinnerChoiceCurveImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurveImage == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceCurveLayout;
      ConstraintLayout spinnerChoiceCurveLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceCurveLayout == null) {
        break missingId;
      }

      id = R.id.spinnerChoicePrice;
      CustomEditText spinnerChoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoicePrice == null) {
        break missingId;
      }

      id = R.id.spinnerChoicePriceImage;
      ImageView spinnerChoicePriceImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoicePriceImage == null) {
        break missingId;
      }

      id = R.id.spinnerChoicePriceLayout;
      ConstraintLayout spinnerChoicePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoicePriceLayout == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartCondition;
      CustomEditText spinnerChoiceStartCondition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartCondition == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartConditionImage;
      ImageView spinnerChoiceStartConditionImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartConditionImage == null) {
        break missingId;
      }

      id = R.id.spinnerChoiceStartConditionLayout;
      ConstraintLayout spinnerChoiceStartConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoiceStartConditionLayout == null) {
        break missingId;
      }

      // The two stairs switches and their related containers and layout are looked up one after
      // another here. This matches their adjacent positions among the fields and constructor
      // parameters.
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

      // The text views and their containers are checked in alternating pairs, so a missing
      // container in one pair is reported before the next text view is looked up.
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

      // The tickerDH lookups come last, so when only these are missing, all earlier lookups have
      // already run before the failure is reported.
      id = R.id.tickerDHImage;
      ImageView tickerDHImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerDHImage == null) {
        break missingId;
      }

      id = R.id.tickerDHLayout;
      CustomTextInputLayout tickerDHLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerDHLayout == null) {
        break missingId;
      }

      // The last required id. Passing this check means every lookup in the block has returned a
      // non-null view.
      id = R.id.tickerDHText;
      CustomEditText tickerDHText = ViewBindings.findChildViewById(rootView, id);
      if (tickerDHText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after the
      // lookups, so a non-LinearLayout root that has all ids still fails with a ClassCastException
      // rather than a missing-view error. Arguments are passed in constructor order.
      return new FragmentDeltaHedgerBinding((LinearLayout) rootView, botCurrentDelta,
          botCurrentDeltaLayout, botCurrentPnL, botCurrentPnLLayout, botDeltaLast,
          botDeltaLastLayout, botIndent, botIndentLayout, botMaxDelta, botMaxDeltaLayout,
          botMaxShares, botMaxSharesLayout, botMinDelta, botMinDeltaLayout, botMinShares,
          botMinSharesLayout, botOrderCount, botOrderCountLayout, botStartPrice,
          botStartPriceLayout, botStartPriceLayoutLayout, botTimeout, botTimeoutLayout,
          buttonApplyDH, choiceCurveLayout, choiceNewBotsStart, choiceNewBotsStartLayout,
          choiceNewBotsStop, choiceNewBotsStopLayout, choicePriceLayout,
          choiceStartConditionLayout, constraintLayout12, constraintLayout13, constraintLayout14,
          constraintLayout15, constraintLayout21, constraintLayout22, constraintLayout23,
          constraintLayout231, constraintLayout232, constraintLayout233, constraintLayout235,
          constraintLayout29, constraintLayout45, constraintLayout453, hedgerMinusDeltaLast,
          hedgerMinusIndent, hedgerMinusMaxDelta, hedgerMinusMaxSize, hedgerMinusMinDelta,
          hedgerMinusMinSize, hedgerMinusOrderCount, hedgerMinusStartPrice, hedgerMinusTimeout,
          hedgerPlusDeltaLast, hedgerPlusIndent, hedgerPlusMaxDelta, hedgerPlusMaxSize,
          hedgerPlusMinDelta, hedgerPlusMinSize, hedgerPlusOrderCount, hedgerPlusStartPrice,
          hedgerPlusTimeout, hedgerUseInitPriceLayout, hedgerUseStartPrice,
          hedgerUseStartPriceButton, hedgerUseStartPriceLayout, spinnerChoiceCurve,
          spinnerChoiceCurveImage, spinnerChoiceCurveLayout, spinnerChoicePrice,
          spinnerChoicePriceImage, spinnerChoicePriceLayout, spinnerChoiceStartCondition,
          spinnerChoiceStartConditionImage, spinnerChoiceStartConditionLayout, stairsBotRestart,
          stairsBotRestartLayout, stairsUseSchedule, stairsUseScheduleButtons,
          stairsUseScheduleConstraint, stairsUseScheduleLayout, textView22, textView22Layout,
          textView43, textView43Layout, textView444, textView444Layout, tickerDHImage,
          tickerDHLayout, tickerDHText);
    }
    // Reached only after a break, when id holds the first missing id. Resources.getResourceName
    // returns a name of the form package:type/entry and throws Resources.NotFoundException if the
    // id is unknown to these resources, which replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to the message, so a crash
    // report shows which id was absent. Callers get no partial binding and cannot recover
    // individual views from this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
