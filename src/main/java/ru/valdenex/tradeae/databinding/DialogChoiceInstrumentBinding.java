/*
 * Binds the dialog_choice_instrument layout, a LinearLayout root holding two Buttons, a
 * TableLayout and a ConstraintLayout, as public final fields. bind looks up four children by id,
 * stops at the first that is missing and throws with its name. The fifth field,
 * choiceInstrumentLayout, is not looked up at all: it is the root itself. That field and getRoot()
 * therefore return the same object.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class DialogChoiceInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button choiceInstrumentCancelButton;

  /**
   * Holds the same object as rootView, set from the root in bind rather than found as a child.
   */
  @NonNull
  public final LinearLayout choiceInstrumentLayout;

  @NonNull
  public final Button choiceInstrumentSaveButton;

  @NonNull
  public final TableLayout choiceInstrumentTable;

  @NonNull
  public final ConstraintLayout constraintLayoutFromButtons;

  private DialogChoiceInstrumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button choiceInstrumentCancelButton, @NonNull LinearLayout choiceInstrumentLayout,
      @NonNull Button choiceInstrumentSaveButton, @NonNull TableLayout choiceInstrumentTable,
      @NonNull ConstraintLayout constraintLayoutFromButtons) {
    this.rootView = rootView;
    this.choiceInstrumentCancelButton = choiceInstrumentCancelButton;
    this.choiceInstrumentLayout = choiceInstrumentLayout;
    this.choiceInstrumentSaveButton = choiceInstrumentSaveButton;
    this.choiceInstrumentTable = choiceInstrumentTable;
    this.constraintLayoutFromButtons = constraintLayoutFromButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView call below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceInstrumentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so a break reports the view that failed; if the cancel
      // button is found and the save button is not, the message names choiceInstrumentSaveButton.
      id = R.id.choiceInstrumentCancelButton;
      Button choiceInstrumentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentCancelButton == null) {
        break missingId;
      }

      // Taken straight from the root with a cast and no null check, so a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout choiceInstrumentLayout = (LinearLayout) rootView;

      id = R.id.choiceInstrumentSaveButton;
      Button choiceInstrumentSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentSaveButton == null) {
        break missingId;
      }

      // This id is snake_case, choice_instrument_table, while the field is camelCase.
      id = R.id.choice_instrument_table;
      TableLayout choiceInstrumentTable = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentTable == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFromButtons;
      ConstraintLayout constraintLayoutFromButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFromButtons == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as choiceInstrumentLayout.
      return new DialogChoiceInstrumentBinding((LinearLayout) rootView, choiceInstrumentCancelButton,
          choiceInstrumentLayout, choiceInstrumentSaveButton, choiceInstrumentTable,
          constraintLayoutFromButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
