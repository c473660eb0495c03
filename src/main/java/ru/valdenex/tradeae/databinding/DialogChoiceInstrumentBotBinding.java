/*
 * Binds the dialog_choice_instrument_bot layout, a LinearLayout root with a TableLayout, a
 * CheckBox and an android.widget.SearchView, as public final fields. bind finds the three children
 * by id in order and throws a NullPointerException naming the first one that is missing. The root
 * itself fills choiceInstrumentLayoutBot, so that field is the same object getRoot returns.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class DialogChoiceInstrumentBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout choiceInstrumentBotTable;

  /**
   * Refers to the root view, assigned by cast in bind, not found among the children.
   */
  @NonNull
  public final LinearLayout choiceInstrumentLayoutBot;

  @NonNull
  public final CheckBox choiceInstrumentShowOptions;

  @NonNull
  public final SearchView instrumentSearch;

  private DialogChoiceInstrumentBotBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout choiceInstrumentBotTable,
      @NonNull LinearLayout choiceInstrumentLayoutBot,
      @NonNull CheckBox choiceInstrumentShowOptions, @NonNull SearchView instrumentSearch) {
    this.rootView = rootView;
    this.choiceInstrumentBotTable = choiceInstrumentBotTable;
    this.choiceInstrumentLayoutBot = choiceInstrumentLayoutBot;
    this.choiceInstrumentShowOptions = choiceInstrumentShowOptions;
    this.instrumentSearch = instrumentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceInstrumentBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceInstrumentBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so the inflater only uses the parent for layout params.
    View root = inflater.inflate(R.layout.dialog_choice_instrument_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceInstrumentBotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The table is looked up by the snake_case id choice_instrument_bot_table; a missing table
      // is reported before any other child is checked.
      id = R.id.choice_instrument_bot_table;
      TableLayout choiceInstrumentBotTable = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentBotTable == null) {
        break missingId;
      }

      // This cast runs before the CheckBox and SearchView lookups, so a root of the wrong type
      // throws ClassCastException rather than a missing-view error.
      LinearLayout choiceInstrumentLayoutBot = (LinearLayout) rootView;

      id = R.id.choiceInstrumentShowOptions;
      CheckBox choiceInstrumentShowOptions = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentShowOptions == null) {
        break missingId;
      }

      id = R.id.instrumentSearch;
      // The SearchView type is android.widget.SearchView; a layout using another SearchView class
      // under this id would fail with ClassCastException here.
      SearchView instrumentSearch = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSearch == null) {
        break missingId;
      }

      return new DialogChoiceInstrumentBotBinding((LinearLayout) rootView, choiceInstrumentBotTable,
          choiceInstrumentLayoutBot, choiceInstrumentShowOptions, instrumentSearch);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
