/*
 * Binds the bot_log_bottom_menu layout to typed fields: six TextViews, three ConstraintLayouts and
 * two LinearLayouts below a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind resolves all eleven children by ID in declaration order and builds the object through the
 * private constructor only once every lookup has returned a view. Nothing is stored beyond these
 * final references, and the values shown in the TextViews are set by code that uses this binding.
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

import ru.valdenex.tradeae.R;

/**
 * A view binding class for the {@code bot_log_bottom_menu.xml} layout.
 * <p>
 * This class provides direct access to the views declared in a specific layout.
 */
public final class BotLogBottomMenuBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView botLogBottomMenuDate;

  @NonNull
  public final TextView botLogBottomMenuEvent;

  @NonNull
  public final TextView botLogBottomMenuOrder;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor takes the eleven children plus the root by position. Six of them are
   * TextViews, so reordering arguments here or in bind would compile yet connect text to the wrong
   * field.
   */
  private BotLogBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView botLogBottomMenuDate, @NonNull TextView botLogBottomMenuEvent,
      @NonNull TextView botLogBottomMenuOrder, @NonNull ConstraintLayout constraintLayout18,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout7,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.botLogBottomMenuDate = botLogBottomMenuDate;
    this.botLogBottomMenuEvent = botLogBottomMenuEvent;
    this.botLogBottomMenuOrder = botLogBottomMenuOrder;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout7 = constraintLayout7;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotLogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container layout parameters. It
    // must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotLogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters.
    // Attaching happens only through the explicit addView. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bot_log_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotLogBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below. Because id is set just before each
    // lookup, the reported ID is the first missing one in this order.
    missingId: {
      id = R.id.botLogBottomMenuDate;
      TextView botLogBottomMenuDate = ViewBindings.findChildViewById(rootView, id);
      if (botLogBottomMenuDate == null) {
        break missingId;
      }

      id = R.id.botLogBottomMenuEvent;
      TextView botLogBottomMenuEvent = ViewBindings.findChildViewById(rootView, id);
      if (botLogBottomMenuEvent == null) {
        break missingId;
      }

      id = R.id.botLogBottomMenuOrder;
      TextView botLogBottomMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (botLogBottomMenuOrder == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // Plainly numbered views such as textView7 are required just like the named ones. If the
      // layout lacks one, every call to bind throws.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new BotLogBottomMenuBinding((ConstraintLayout) rootView, botLogBottomMenuDate,
          botLogBottomMenuEvent, botLogBottomMenuOrder, constraintLayout18, constraintLayout5,
          constraintLayout7, linearLayout16, linearLayout17, textView7, textView8, textView9);
    }
    // This line is reached only through a break. The numeric ID is converted to its full resource
    // name so the message identifies the view, and the failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
