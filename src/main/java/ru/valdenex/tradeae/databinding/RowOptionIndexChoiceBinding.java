/*
 * Gives typed access to the four child views of the row_option_index_choice layout (an image
 * button, a text view and two containers) under a LinearLayout root. The inflate methods build the
 * view tree and pass it to bind, which resolves each child by id and fails on the first one that
 * is missing.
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

import ru.valdenex.tradeae.R;

public final class RowOptionIndexChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkIndexBottomMenu;

  @NonNull
  public final TextView indexOption;

  @NonNull
  public final LinearLayout rowBottomLine;

  @NonNull
  public final ConstraintLayout rowLayoutFuturesBody;

  private RowOptionIndexChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkIndexBottomMenu, @NonNull TextView indexOption,
      @NonNull LinearLayout rowBottomLine, @NonNull ConstraintLayout rowLayoutFuturesBody) {
    this.rootView = rootView;
    this.checkIndexBottomMenu = checkIndexBottomMenu;
    this.indexOption = indexOption;
    this.rowBottomLine = rowBottomLine;
    this.rowLayoutFuturesBody = rowLayoutFuturesBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionIndexChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionIndexChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added by hand only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.row_option_index_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionIndexChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view breaks out with its id kept, so the
    // exception below reports exactly that view.
    missingId: {
      id = R.id.checkIndexBottomMenu;
      ImageButton checkIndexBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (checkIndexBottomMenu == null) {
        break missingId;
      }

      id = R.id.indexOption;
      TextView indexOption = ViewBindings.findChildViewById(rootView, id);
      if (indexOption == null) {
        break missingId;
      }

      id = R.id.rowBottomLine;
      LinearLayout rowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (rowBottomLine == null) {
        break missingId;
      }

      id = R.id.rowLayoutFuturesBody;
      ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutFuturesBody == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root is not a LinearLayout
      // throws ClassCastException.
      return new RowOptionIndexChoiceBinding((LinearLayout) rootView, checkIndexBottomMenu,
          indexOption, rowBottomLine, rowLayoutFuturesBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message holds the full resource
    // name; for example, it ends in checkIndexBottomMenu when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
