/*
 * Binds the views of the pnl_bottom_menu layout, whose root is a ConstraintLayout, to typed final
 * fields. The inflate overloads inflate the layout without attaching, add the root to the parent
 * only when asked, and pass it to bind. bind looks up nine views under the root in a fixed order
 * and either builds the binding or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

/**
 * Instances do not change after construction: the root is private and reached through getRoot, and
 * every view field is final and set once.
 */
public final class PnlBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ImageButton imButton;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final ConstraintLayout numberOfStrikes;

  @NonNull
  public final MaterialButton pnlBMButtonClear;

  @NonNull
  public final MaterialSwitch pnlSwitchShowLegend;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView26;

  /**
   * Private so that bind is the only way to build an instance; ConstraintLayout, LinearLayout and
   * TextView parameters each appear more than once, so the argument order in bind must match this
   * list.
   */
  private PnlBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout28, @NonNull ImageButton imButton,
      @NonNull LinearLayout linearLayout23, @NonNull LinearLayout linearLayout24,
      @NonNull ConstraintLayout numberOfStrikes, @NonNull MaterialButton pnlBMButtonClear,
      @NonNull MaterialSwitch pnlSwitchShowLegend, @NonNull TextView textView22,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.constraintLayout28 = constraintLayout28;
    this.imButton = imButton;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.numberOfStrikes = numberOfStrikes;
    this.pnlBMButtonClear = pnlBMButtonClear;
    this.pnlSwitchShowLegend = pnlSwitchShowLegend;
    this.textView22 = textView22;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnlBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnlBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so root is the inflated layout rather than the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pnl_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success returns a binding with all nine views; on the first null lookup the labeled block
   * is left and the exception below names that id. For example, a layout lacking both imButton and
   * textView26 reports imButton, since it is checked first.
   */
  @NonNull
  public static PnlBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.constraintLayout28;
      ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout28 == null) {
        break missingId;
      }

      id = R.id.imButton;
      ImageButton imButton = ViewBindings.findChildViewById(rootView, id);
      if (imButton == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.numberOfStrikes;
      ConstraintLayout numberOfStrikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStrikes == null) {
        break missingId;
      }

      id = R.id.pnlBMButtonClear;
      MaterialButton pnlBMButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (pnlBMButtonClear == null) {
        break missingId;
      }

      id = R.id.pnlSwitchShowLegend;
      MaterialSwitch pnlSwitchShowLegend = ViewBindings.findChildViewById(rootView, id);
      if (pnlSwitchShowLegend == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup passed, so a root of
      // another type ends in a ClassCastException instead of the missing-view message.
      return new PnlBottomMenuBinding((ConstraintLayout) rootView, constraintLayout28, imButton,
          linearLayout23, linearLayout24, numberOfStrikes, pnlBMButtonClear, pnlSwitchShowLegend,
          textView22, textView26);
    }
    // getResourceName yields the full package:id/entry name, so the message for a missing
    // textView22 ends in id/textView22.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
