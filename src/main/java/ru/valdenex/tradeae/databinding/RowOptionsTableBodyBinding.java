/*
 * Gives typed access to a row built from row_options_table_body: a ConstraintLayout root plus
 * seven LinearLayouts and fourteen TextViews found by id. inflate builds the view tree and passes
 * it to bind, which checks the twenty-one ids one by one in field order, all LinearLayouts first
 * and then the TextViews. Only when every lookup succeeds is the private constructor called, so
 * every field of a returned instance refers to a real view. The first absent id ends the search
 * with a NullPointerException naming it.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

/**
 * Binding for the views of the layout {@link R.layout#row_options_table_body}.
 */
public final class RowOptionsTableBodyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Unlike the other view bindings in this package, the root here is a ConstraintLayout, so bind
   * casts the given view to that type.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The seven LinearLayout fields, like the fourteen TextView fields below, are assigned once and
   * never reassigned; bind confirmed each one present before construction.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout10;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout11;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout12;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout6;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout7;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout8;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout9;

  /**
   * These are plain TextView fields with no bound data object, so callers set their text directly.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallAsk;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallAskCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallBid;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallBidCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallDelta;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionCallTPrice;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionIV;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutAsk;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutAskCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutBid;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutBidCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutDelta;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionPutTPrice;

  @androidx.annotation.NonNull
  public final android.widget.TextView textOptionStrike;

  /**
   * Takes its arguments in field order; bind is the sole caller, so reordering fields means
   * updating both this parameter list and the call in bind.
   */
  private RowOptionsTableBodyBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout10,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout11,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout12,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout6,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout7,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout8,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout9,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallAsk,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallAskCount,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallBid,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallBidCount,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallDelta,
      @androidx.annotation.NonNull android.widget.TextView textOptionCallTPrice,
      @androidx.annotation.NonNull android.widget.TextView textOptionIV,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutAsk,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutAskCount,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutBid,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutBidCount,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutDelta,
      @androidx.annotation.NonNull android.widget.TextView textOptionPutTPrice,
      @androidx.annotation.NonNull android.widget.TextView textOptionStrike) {
    this.rootView = rootView;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.textOptionCallAsk = textOptionCallAsk;
    this.textOptionCallAskCount = textOptionCallAskCount;
    this.textOptionCallBid = textOptionCallBid;
    this.textOptionCallBidCount = textOptionCallBidCount;
    this.textOptionCallDelta = textOptionCallDelta;
    this.textOptionCallTPrice = textOptionCallTPrice;
    this.textOptionIV = textOptionIV;
    this.textOptionPutAsk = textOptionPutAsk;
    this.textOptionPutAskCount = textOptionPutAskCount;
    this.textOptionPutBid = textOptionPutBid;
    this.textOptionPutBidCount = textOptionPutBidCount;
    this.textOptionPutDelta = textOptionPutDelta;
    this.textOptionPutTPrice = textOptionPutTPrice;
    this.textOptionStrike = textOptionStrike;
  }

  /**
   * Returns the same root view that bind was given, typed as ConstraintLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root has no layout params from a container and stays detached
   * until the caller adds it.
   */
  @androidx.annotation.NonNull
  public static RowOptionsTableBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RowOptionsTableBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent generate the root's layout params while
    // this method keeps control of attaching.
    View root = inflater.inflate(R.layout.row_options_table_body, parent, false);
    // Attaching before bind does not change the lookups, which search only under root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-one ids, provided the view itself is a
   * ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public static RowOptionsTableBodyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and names the
    // failed lookup.
    int id;
    missingId: {
      // The LinearLayout lookups come first, so a row lacking both linearLayout6 and textOptionIV
      // reports linearLayout6.
      id = R.id.linearLayout10;
      android.widget.LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      android.widget.LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      android.widget.LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      android.widget.LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      android.widget.LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      android.widget.LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      android.widget.LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // From here the fourteen TextView lookups follow in field order; the generic
      // findChildViewById takes its result type from the declared variable.
      id = R.id.textOptionCallAsk;
      android.widget.TextView textOptionCallAsk = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallAsk == null) {
        break missingId;
      }

      id = R.id.textOptionCallAskCount;
      android.widget.TextView textOptionCallAskCount = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallAskCount == null) {
        break missingId;
      }

      id = R.id.textOptionCallBid;
      android.widget.TextView textOptionCallBid = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallBid == null) {
        break missingId;
      }

      id = R.id.textOptionCallBidCount;
      android.widget.TextView textOptionCallBidCount = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallBidCount == null) {
        break missingId;
      }

      id = R.id.textOptionCallDelta;
      android.widget.TextView textOptionCallDelta = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallDelta == null) {
        break missingId;
      }

      id = R.id.textOptionCallTPrice;
      android.widget.TextView textOptionCallTPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOptionCallTPrice == null) {
        break missingId;
      }

      // For example, if textOptionIV is the first id not found, the thirteen lookups before it
      // succeeded and the ones after it never run.
      id = R.id.textOptionIV;
      android.widget.TextView textOptionIV = ViewBindings.findChildViewById(rootView, id);
      if (textOptionIV == null) {
        break missingId;
      }

      id = R.id.textOptionPutAsk;
      android.widget.TextView textOptionPutAsk = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutAsk == null) {
        break missingId;
      }

      id = R.id.textOptionPutAskCount;
      android.widget.TextView textOptionPutAskCount = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutAskCount == null) {
        break missingId;
      }

      id = R.id.textOptionPutBid;
      android.widget.TextView textOptionPutBid = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutBid == null) {
        break missingId;
      }

      id = R.id.textOptionPutBidCount;
      android.widget.TextView textOptionPutBidCount = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutBidCount == null) {
        break missingId;
      }

      id = R.id.textOptionPutDelta;
      android.widget.TextView textOptionPutDelta = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutDelta == null) {
        break missingId;
      }

      id = R.id.textOptionPutTPrice;
      android.widget.TextView textOptionPutTPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPutTPrice == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-one views exist.
      id = R.id.textOptionStrike;
      android.widget.TextView textOptionStrike = ViewBindings.findChildViewById(rootView, id);
      if (textOptionStrike == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of another type with every
      // id present throws ClassCastException rather than the missing-view error.
      return new RowOptionsTableBodyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          linearLayout10, linearLayout11, linearLayout12, linearLayout6, linearLayout7, linearLayout8,
          linearLayout9, textOptionCallAsk, textOptionCallAskCount, textOptionCallBid,
          textOptionCallBidCount, textOptionCallDelta, textOptionCallTPrice, textOptionIV,
          textOptionPutAsk, textOptionPutAskCount, textOptionPutBid, textOptionPutBidCount,
          textOptionPutDelta, textOptionPutTPrice, textOptionStrike);
    }
    // getResourceName yields text such as package:id/textOptionIV for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as NullPointerException, carrying the resource name of
    // the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
