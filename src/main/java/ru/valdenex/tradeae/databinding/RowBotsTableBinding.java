/*
 * Binds the views of the row_bots_table layout into final fields: a LinearLayout root holding a
 * bot's name, type and status texts plus start, stop and progress controls. inflate builds the
 * tree detached, optionally adds it to the parent, then calls bind. bind searches the tree for
 * nine children by id, in alphabetical order, and builds the binding only when all nine are
 * present. A missing child ends binding with a NullPointerException carrying that child's resource
 * name, so a partly bound row never reaches the caller.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

public final class RowBotsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botNameBots;

  @NonNull
  public final TextView botStatusBots;

  @NonNull
  public final TextView botTypeBots;

  @NonNull
  public final LinearLayout linerLayoutTickerNameFutures;

  @NonNull
  public final MaterialProgressBar progressBarBotButton;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  @NonNull
  public final ImageView startBotButton;

  @NonNull
  public final ConstraintLayout startStopBotButton;

  @NonNull
  public final ImageView stopBotButton;

  /**
   * Private, so instances come only from bind, which passes in views already checked for null.
   */
  private RowBotsTableBinding(@NonNull LinearLayout rootView, @NonNull TextView botNameBots,
      @NonNull TextView botStatusBots, @NonNull TextView botTypeBots,
      @NonNull LinearLayout linerLayoutTickerNameFutures,
      @NonNull MaterialProgressBar progressBarBotButton,
      @NonNull ConstraintLayout rowLayoutFuturesBody, @NonNull ImageView startBotButton,
      @NonNull ConstraintLayout startStopBotButton, @NonNull ImageView stopBotButton) {
    this.rootView = rootView;
    this.botNameBots = botNameBots;
    this.botStatusBots = botStatusBots;
    this.botTypeBots = botTypeBots;
    this.linerLayoutTickerNameFutures = linerLayoutTickerNameFutures;
    this.progressBarBotButton = progressBarBotButton;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
    this.startBotButton = startBotButton;
    this.startStopBotButton = startStopBotButton;
    this.stopBotButton = stopBotButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBotsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while keeping attach false lets the root pick up the parent's layout
   * params without being added yet. addView follows only when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static RowBotsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_bots_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBotsTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the next id before searching. If, for example, stopBotButton is absent
    // after the other eight were found, id still equals R.id.stopBotButton when the break jumps
    // past the return.
    missingId: {
      id = R.id.botNameBots;
      TextView botNameBots = ViewBindings.findChildViewById(rootView, id);
      if (botNameBots == null) {
        break missingId;
      }

      id = R.id.botStatusBots;
      TextView botStatusBots = ViewBindings.findChildViewById(rootView, id);
      if (botStatusBots == null) {
        break missingId;
      }

      id = R.id.botTypeBots;
      TextView botTypeBots = ViewBindings.findChildViewById(rootView, id);
      if (botTypeBots == null) {
        break missingId;
      }

      id = R.id.linerLayoutTickerNameFutures;
      LinearLayout linerLayoutTickerNameFutures = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutTickerNameFutures == null) {
        break missingId;
      }

      id = R.id.progressBarBotButton;
      MaterialProgressBar progressBarBotButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBotButton == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      id = R.id.startBotButton;
      ImageView startBotButton = ViewBindings.findChildViewById(rootView, id);
      if (startBotButton == null) {
        break missingId;
      }

      id = R.id.startStopBotButton;
      ConstraintLayout startStopBotButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopBotButton == null) {
        break missingId;
      }

      id = R.id.stopBotButton;
      ImageView stopBotButton = ViewBindings.findChildViewById(rootView, id);
      if (stopBotButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another type
      // fails with ClassCastException only once all children were found.
      return new RowBotsTableBinding((LinearLayout) rootView, botNameBots, botStatusBots,
          botTypeBots, linerLayoutTickerNameFutures, progressBarBotButton, rowLayoutFuturesBody,
          startBotButton, startStopBotButton, stopBotButton);
    }
    // Reached only through a break; the message appends the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
