/*
 * Binds the add_bot_choice_bm layout to typed fields for its scroll area, table, search widgets
 * and filter button. The two inflate methods inflate the layout and pass the root to bind. bind
 * resolves six views by id and reuses the root itself as mainCreateLayoutBotChoice. It constructs
 * the binding only when all of them are present, and a missing view ends binding with a
 * NullPointerException naming its resource.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class AddBotChoiceBmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView choiceBotScroll;

  @NonNull
  public final TableLayout choiceBotTable;

  /**
   * This is the AndroidX appcompat SearchView, so a layout that uses the platform
   * android.widget.SearchView under this id fails the cast in bind.
   */
  @NonNull
  public final SearchView choiceInstrumentSearch;

  @NonNull
  public final ConstraintLayout choiceInstrumentSearchLayout;

  @NonNull
  public final ImageButton instrumentFilterButton;

  /**
   * Same object as rootView and getRoot(); no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout mainCreateLayoutBotChoice;

  @NonNull
  public final ConstraintLayout searchInstrumentLayout;

  private AddBotChoiceBmBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView choiceBotScroll, @NonNull TableLayout choiceBotTable,
      @NonNull SearchView choiceInstrumentSearch,
      @NonNull ConstraintLayout choiceInstrumentSearchLayout,
      @NonNull ImageButton instrumentFilterButton,
      @NonNull LinearLayout mainCreateLayoutBotChoice,
      @NonNull ConstraintLayout searchInstrumentLayout) {
    this.rootView = rootView;
    this.choiceBotScroll = choiceBotScroll;
    this.choiceBotTable = choiceBotTable;
    this.choiceInstrumentSearch = choiceInstrumentSearch;
    this.choiceInstrumentSearchLayout = choiceInstrumentSearchLayout;
    this.instrumentFilterButton = instrumentFilterButton;
    this.mainCreateLayoutBotChoice = mainCreateLayoutBotChoice;
    this.searchInstrumentLayout = searchInstrumentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBotChoiceBmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBotChoiceBmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.add_bot_choice_bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBotChoiceBmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the code after the block can report which one
    // failed.
    missingId: {
      id = R.id.choiceBotScroll;
      ScrollView choiceBotScroll = ViewBindings.findChildViewById(rootView, id);
      if (choiceBotScroll == null) {
        break missingId;
      }

      id = R.id.choiceBotTable;
      TableLayout choiceBotTable = ViewBindings.findChildViewById(rootView, id);
      if (choiceBotTable == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentSearch;
      SearchView choiceInstrumentSearch = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentSearch == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentSearchLayout;
      ConstraintLayout choiceInstrumentSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentSearchLayout == null) {
        break missingId;
      }

      id = R.id.instrumentFilterButton;
      ImageButton instrumentFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (instrumentFilterButton == null) {
        break missingId;
      }

      // Cast instead of looked up because the root has this id; it sits between lookups without
      // changing id, and the next step sets id again before its check.
      LinearLayout mainCreateLayoutBotChoice = (LinearLayout) rootView;

      id = R.id.searchInstrumentLayout;
      ConstraintLayout searchInstrumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInstrumentLayout == null) {
        break missingId;
      }

      return new AddBotChoiceBmBinding((LinearLayout) rootView, choiceBotScroll, choiceBotTable,
          choiceInstrumentSearch, choiceInstrumentSearchLayout, instrumentFilterButton,
          mainCreateLayoutBotChoice, searchInstrumentLayout);
    }
    // Reached only through a break, when id holds the first missing view's id in lookup order; for
    // example searchInstrumentLayout if the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
