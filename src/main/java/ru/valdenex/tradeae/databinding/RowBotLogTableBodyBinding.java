/*
 * Holds typed references to the views of the row_bot_log_table_body layout so a log table row can
 * be filled without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id and returns a binding only when all of them are
 * found; otherwise it throws, naming the first missing id. The root is a ConstraintLayout and is
 * exposed twice, through getRoot and as clTableRowOrderBody.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class RowBotLogTableBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTableRowOrderBody;

  @NonNull
  public final ConstraintLayout ordersSlideLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewOrder;

  /**
   * Only bind calls this, and only after every view has been found, so each field stays non-null
   * for the life of the binding.
   */
  private RowBotLogTableBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTableRowOrderBody, @NonNull ConstraintLayout ordersSlideLayout,
      @NonNull TextView textViewDate, @NonNull TextView textViewEvent,
      @NonNull TextView textViewOrder) {
    this.rootView = rootView;
    this.clTableRowOrderBody = clTableRowOrderBody;
    this.ordersSlideLayout = ordersSlideLayout;
    this.textViewDate = textViewDate;
    this.textViewEvent = textViewEvent;
    this.textViewOrder = textViewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBotLogTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added afterwards, so parent supplies layout params
   * either way. attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static RowBotLogTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_bot_log_table_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBotLogTableBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so on a miss it still holds
    // the id that failed. Breaking out of the labelled block skips the constructor and lands on
    // the throw.
    missingId: {
      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException before any child lookup runs.
      ConstraintLayout clTableRowOrderBody = (ConstraintLayout) rootView;

      id = R.id.ordersSlideLayout;
      ConstraintLayout ordersSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersSlideLayout == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewOrder;
      TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      return new RowBotLogTableBodyBinding((ConstraintLayout) rootView, clTableRowOrderBody,
          ordersSlideLayout, textViewDate, textViewEvent, textViewOrder);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
