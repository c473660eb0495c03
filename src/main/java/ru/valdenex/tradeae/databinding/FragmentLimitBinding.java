/*
 * Gives typed access to the views of the fragment_limit layout: buttons, switches, custom text
 * inputs and the containers around them. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up nineteen children by id in a fixed order, stops at the first one
 * that is absent and throws with its resource name; otherwise it passes them all to the private
 * constructor. The root has to be a ConstraintLayout, because bind casts it without checking.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

/**
 * Only bind creates instances, since the constructor is private, and all fields are final, so the
 * view references never change after binding.
 */
public final class FragmentLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addRowLayout;

  @NonNull
  public final MaterialButton buttonApplyLimit;

  /**
   * Each CustomEditText has its own CustomTextInputLayout as a separate field, and both are looked
   * up independently, so removing either id from the layout makes bind throw.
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
   * These plain container views are bound like the controls, so their ids must stay in the layout
   * even if no code reads them.
   */
  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout453;

  @NonNull
  public final MaterialButton limitAddTicker;

  /**
   * The two MaterialSwitch fields are typed as the Material component, so the layout must use that
   * class and not a platform Switch.
   */
  @NonNull
  public final MaterialSwitch limitBotRestart;

  @NonNull
  public final MaterialSwitch limitUseSchedule;

  @NonNull
  public final ConstraintLayout stairsBotRestartLayout;

  @NonNull
  public final ConstraintLayout stairsUseScheduleButtons;

  @NonNull
  public final ConstraintLayout stairsUseScheduleConstraint;

  @NonNull
  public final LinearLayout stairsUseScheduleLayout;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final ConstraintLayout textView43Layout;

  @NonNull
  public final TextView textView444;

  @NonNull
  public final ConstraintLayout textView444Layout;

  /**
   * Every argument arrives already checked against null by bind, so the fields need no null guards
   * later.
   */
  private FragmentLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addRowLayout, @NonNull MaterialButton buttonApplyLimit,
      @NonNull CustomEditText choiceNewBotsStart,
      @NonNull CustomTextInputLayout choiceNewBotsStartLayout,
      @NonNull CustomEditText choiceNewBotsStop,
      @NonNull CustomTextInputLayout choiceNewBotsStopLayout,
      @NonNull ConstraintLayout constraintLayout45, @NonNull ConstraintLayout constraintLayout453,
      @NonNull MaterialButton limitAddTicker, @NonNull MaterialSwitch limitBotRestart,
      @NonNull MaterialSwitch limitUseSchedule, @NonNull ConstraintLayout stairsBotRestartLayout,
      @NonNull ConstraintLayout stairsUseScheduleButtons,
      @NonNull ConstraintLayout stairsUseScheduleConstraint,
      @NonNull LinearLayout stairsUseScheduleLayout, @NonNull TextView textView43,
      @NonNull ConstraintLayout textView43Layout, @NonNull TextView textView444,
      @NonNull ConstraintLayout textView444Layout) {
    this.rootView = rootView;
    this.addRowLayout = addRowLayout;
    this.buttonApplyLimit = buttonApplyLimit;
    this.choiceNewBotsStart = choiceNewBotsStart;
    this.choiceNewBotsStartLayout = choiceNewBotsStartLayout;
    this.choiceNewBotsStop = choiceNewBotsStop;
    this.choiceNewBotsStopLayout = choiceNewBotsStopLayout;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout453 = constraintLayout453;
    this.limitAddTicker = limitAddTicker;
    this.limitBotRestart = limitBotRestart;
    this.limitUseSchedule = limitUseSchedule;
    this.stairsBotRestartLayout = stairsBotRestartLayout;
    this.stairsUseScheduleButtons = stairsUseScheduleButtons;
    this.stairsUseScheduleConstraint = stairsUseScheduleConstraint;
    this.stairsUseScheduleLayout = stairsUseScheduleLayout;
    this.textView43 = textView43;
    this.textView43Layout = textView43Layout;
    this.textView444 = textView444;
    this.textView444Layout = textView444Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach off means the root gets no container LayoutParams from XML
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added below
    // instead. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when it throws, parent already contains the new root.
    return bind(root);
  }

  @NonNull
  public static FragmentLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a null result breaks out of the labelled block,
    // id names the missing view.
    missingId: {
      id = R.id.addRowLayout;
      // findChildViewById searches the views under rootView for the id; a null result means the
      // layout has no view with that id below the root.
      LinearLayout addRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRowLayout == null) {
        break missingId;
      }

      id = R.id.buttonApplyLimit;
      MaterialButton buttonApplyLimit = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyLimit == null) {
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

      id = R.id.limitAddTicker;
      MaterialButton limitAddTicker = ViewBindings.findChildViewById(rootView, id);
      if (limitAddTicker == null) {
        break missingId;
      }

      id = R.id.limitBotRestart;
      MaterialSwitch limitBotRestart = ViewBindings.findChildViewById(rootView, id);
      if (limitBotRestart == null) {
        break missingId;
      }

      id = R.id.limitUseSchedule;
      MaterialSwitch limitUseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (limitUseSchedule == null) {
        break missingId;
      }

      id = R.id.stairsBotRestartLayout;
      ConstraintLayout stairsBotRestartLayout = ViewBindings.findChildViewById(rootView, id);
      if (stairsBotRestartLayout == null) {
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

      // This point is reached only when all nineteen results are non-null. The order of arguments
      // must match the constructor's parameter order, since several share a type and a swap would
      // still compile.
      return new FragmentLimitBinding((ConstraintLayout) rootView, addRowLayout, buttonApplyLimit,
          choiceNewBotsStart, choiceNewBotsStartLayout, choiceNewBotsStop, choiceNewBotsStopLayout,
          constraintLayout45, constraintLayout453, limitAddTicker, limitBotRestart,
          limitUseSchedule, stairsBotRestartLayout, stairsUseScheduleButtons,
          stairsUseScheduleConstraint, stairsUseScheduleLayout, textView43, textView43Layout,
          textView444, textView444Layout);
    }
    // For example, if stairsUseScheduleButtons were absent, twelve lookups would pass, id would
    // hold its id, and the message would carry that resource name in package:id/name form. The
    // String local reuses the label's name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
