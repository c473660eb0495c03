/*
 * Wraps the add_bot_bottom_sheet layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate methods inflate the layout and pass its root to bind; a caller
 * that already has an inflated root calls bind directly. bind looks up each required view by id
 * and hands the included layout to its own binding class. It builds the instance only when every
 * lookup succeeds, and otherwise throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class AddBotBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 botTypePager;

  @NonNull
  public final ImageButton closedAddBotBM;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout depthChartBottomSheet;

  @NonNull
  public final ImageButton dropdownMenuDepthHead;

  /**
   * Holds a binding for the included layout rather than a View; the views inside the include are
   * reached through its fields.
   */
  @NonNull
  public final IncludeToIncreaseBottomSheetBinding include2;

  @NonNull
  public final TextView selectedTickerTextView;

  @NonNull
  public final ImageView typeBotImage;

  @NonNull
  public final CustomTextInputLayout typeBotLayout;

  @NonNull
  public final CustomEditText typeBotText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found by the time it runs.
   */
  private AddBotBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 botTypePager, @NonNull ImageButton closedAddBotBM,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout6,
      @NonNull LinearLayout depthChartBottomSheet, @NonNull ImageButton dropdownMenuDepthHead,
      @NonNull IncludeToIncreaseBottomSheetBinding include2, @NonNull TextView selectedTickerTextView,
      @NonNull ImageView typeBotImage, @NonNull CustomTextInputLayout typeBotLayout,
      @NonNull CustomEditText typeBotText) {
    this.rootView = rootView;
    this.botTypePager = botTypePager;
    this.closedAddBotBM = closedAddBotBM;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout6 = constraintLayout6;
    this.depthChartBottomSheet = depthChartBottomSheet;
    this.dropdownMenuDepthHead = dropdownMenuDepthHead;
    this.include2 = include2;
    this.selectedTickerTextView = selectedTickerTextView;
    this.typeBotImage = typeBotImage;
    this.typeBotLayout = typeBotLayout;
    this.typeBotText = typeBotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root itself rather than the
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.add_bot_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBotBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // set to the missing view; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.botTypePager;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException.
      ViewPager2 botTypePager = ViewBindings.findChildViewById(rootView, id);
      if (botTypePager == null) {
        break missingId;
      }

      id = R.id.closedAddBotBM;
      ImageButton closedAddBotBM = ViewBindings.findChildViewById(rootView, id);
      if (closedAddBotBM == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for, making this field
      // the same object as rootView; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout depthChartBottomSheet = (LinearLayout) rootView;

      id = R.id.dropdownMenuDepthHead;
      ImageButton dropdownMenuDepthHead = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuDepthHead == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Runs only after the include's root was found; its inner views are resolved by the other
      // binding class.
      IncludeToIncreaseBottomSheetBinding binding_include2 = IncludeToIncreaseBottomSheetBinding.bind(include2);

      id = R.id.selectedTickerTextView;
      TextView selectedTickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTickerTextView == null) {
        break missingId;
      }

      id = R.id.typeBotImage;
      ImageView typeBotImage = ViewBindings.findChildViewById(rootView, id);
      if (typeBotImage == null) {
        break missingId;
      }

      id = R.id.typeBotLayout;
      CustomTextInputLayout typeBotLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeBotLayout == null) {
        break missingId;
      }

      id = R.id.typeBotText;
      CustomEditText typeBotText = ViewBindings.findChildViewById(rootView, id);
      if (typeBotText == null) {
        break missingId;
      }

      return new AddBotBottomSheetBinding((LinearLayout) rootView, botTypePager, closedAddBotBM,
          constraintLayout2, constraintLayout6, depthChartBottomSheet, dropdownMenuDepthHead,
          binding_include2, selectedTickerTextView, typeBotImage, typeBotLayout, typeBotText);
    }
    // getResourceName gives a full name such as package:id/typeBotText, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
