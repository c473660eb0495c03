/*
 * Binds the activity_chat layout, exposing one required TableLayout, textFontChoice, under a
 * ConstraintLayout root. inflate builds the tree and bind finds that table. If it is missing, bind
 * throws a NullPointerException with the resource name.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout textFontChoice;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout textFontChoice) {
    this.rootView = rootView;
    this.textFontChoice = textFontChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually only when asked, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so the error message can only ever name textFontChoice.
      id = R.id.textFontChoice;
      TableLayout textFontChoice = ViewBindings.findChildViewById(rootView, id);
      if (textFontChoice == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityChatBinding((ConstraintLayout) rootView, textFontChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
