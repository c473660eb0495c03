/*
 * Binds the row_choice_bot_ticker layout into public final fields: a LinearLayout root with ticker
 * name and annotation texts, an image, an options button and three container layouts. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing view to
 * bind. bind checks seven children one after another and builds the binding only after all seven
 * are found. Otherwise it throws a NullPointerException naming the first missing one.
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

import ru.valdenex.tradeae.R;

public final class RowChoiceBotTickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ImageView imageChoiceTickerBot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linerLayoutTickerNameFutures;

  @NonNull
  public final ImageButton openOptionsBot;

  @NonNull
  public final TextView tickerAnnotationBot;

  @NonNull
  public final TextView tickerNameBot;

  /**
   * Reached only from bind with every view already found, so the fields never hold null.
   */
  private RowChoiceBotTickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ImageView imageChoiceTickerBot,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linerLayoutTickerNameFutures,
      @NonNull ImageButton openOptionsBot, @NonNull TextView tickerAnnotationBot,
      @NonNull TextView tickerNameBot) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.imageChoiceTickerBot = imageChoiceTickerBot;
    this.linearLayout = linearLayout;
    this.linerLayoutTickerNameFutures = linerLayoutTickerNameFutures;
    this.openOptionsBot = openOptionsBot;
    this.tickerAnnotationBot = tickerAnnotationBot;
    this.tickerNameBot = tickerNameBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChoiceBotTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached. When attachToParent is true it is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static RowChoiceBotTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choice_bot_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChoiceBotTickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it pointing at the view that was not
    // found. For instance, if openOptionsBot is missing, the four earlier lookups succeed, the
    // break fires, and the message names openOptionsBot.
    missingId: {
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.imageChoiceTickerBot;
      ImageView imageChoiceTickerBot = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceTickerBot == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linerLayoutTickerNameFutures;
      LinearLayout linerLayoutTickerNameFutures = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutTickerNameFutures == null) {
        break missingId;
      }

      id = R.id.openOptionsBot;
      ImageButton openOptionsBot = ViewBindings.findChildViewById(rootView, id);
      if (openOptionsBot == null) {
        break missingId;
      }

      id = R.id.tickerAnnotationBot;
      TextView tickerAnnotationBot = ViewBindings.findChildViewById(rootView, id);
      if (tickerAnnotationBot == null) {
        break missingId;
      }

      id = R.id.tickerNameBot;
      TextView tickerNameBot = ViewBindings.findChildViewById(rootView, id);
      if (tickerNameBot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after the children were found.
      return new RowChoiceBotTickerBinding((LinearLayout) rootView, constraintLayout15,
          imageChoiceTickerBot, linearLayout, linerLayoutTickerNameFutures, openOptionsBot,
          tickerAnnotationBot, tickerNameBot);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
