/*
 * Exposes the views of the bot_settings_bottom_menu layout as typed final fields: a delete button,
 * a lock toggle, and the name input with its layout and containers. inflate creates the tree and
 * passes it to bind. bind looks up all six children by ID and only then calls the private
 * constructor. The object is either fully populated or bind throws, so callers never receive a
 * binding with null views.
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
import com.google.android.material.textfield.TextInputLayout;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditText;

/**
 * A view binding class for the {@code bot_settings_bottom_menu.xml} layout.
 * <p>
 * This class provides direct access to the views declared in a specific layout.
 */
public final class BotSettingsBottomMenuBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts its argument to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final MaterialButton deleteBot;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final ImageButton nameBotChangeLock;

  @NonNull
  public final TextInputLayout nameBotLayout;

  @NonNull
  public final CustomEditText nameBotText;

  private BotSettingsBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull MaterialButton deleteBot,
      @NonNull LinearLayout linearLayout16, @NonNull ImageButton nameBotChangeLock,
      @NonNull TextInputLayout nameBotLayout, @NonNull CustomEditText nameBotText) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.deleteBot = deleteBot;
    this.linearLayout16 = linearLayout16;
    this.nameBotChangeLock = nameBotChangeLock;
    this.nameBotLayout = nameBotLayout;
    this.nameBotText = nameBotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters from that parent, and
    // attaching is done only by the addView below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.bot_settings_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotSettingsBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the shared error path. id is set before each lookup, so the
    // exception names the first absent ID in this order.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.deleteBot;
      // The match is cast to MaterialButton, and nameBotLayout below to the Material
      // TextInputLayout. The layout must declare these classes, or subclasses of them, at those
      // IDs, or bind throws ClassCastException.
      MaterialButton deleteBot = ViewBindings.findChildViewById(rootView, id);
      if (deleteBot == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.nameBotChangeLock;
      ImageButton nameBotChangeLock = ViewBindings.findChildViewById(rootView, id);
      if (nameBotChangeLock == null) {
        break missingId;
      }

      id = R.id.nameBotLayout;
      TextInputLayout nameBotLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameBotLayout == null) {
        break missingId;
      }

      id = R.id.nameBotText;
      CustomEditText nameBotText = ViewBindings.findChildViewById(rootView, id);
      if (nameBotText == null) {
        break missingId;
      }

      return new BotSettingsBottomMenuBinding((ConstraintLayout) rootView, constraintLayout5,
          deleteBot, linearLayout16, nameBotChangeLock, nameBotLayout, nameBotText);
    }
    // This line is reached only through a break. The ID is turned into its resource name for the
    // message, and the failure is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
