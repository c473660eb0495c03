/*
 * Binds the deposit_bottom_sheet layout to 25 public view fields, among them project-specific
 * input, text and number views and a MaterialProgressBar. inflate builds the tree from the layout
 * and hands its root to bind. bind looks up 24 children by ID in a fixed order and fills the
 * remaining field, depthChartBottomSheet, with the root itself. Any missing child aborts binding
 * with a NullPointerException naming that ID, so a returned instance has every field set. The
 * binding holds no other state; callers read its fields and getRoot once it is built.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class DepositBottomSheetBinding implements ViewBinding {
  /**
   * Holds the same object as depthChartBottomSheet, because bind uses the root for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCopiedAddress;

  @NonNull
  public final MaterialButton buttonCopyAddress;

  @NonNull
  public final ImageButton closedDepositBottomSheet;

  /**
   * Required like every other field: bind fails if this view or any of the other three numbered
   * constraint layouts is absent.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout32;

  @NonNull
  public final ConstraintLayout constraintLayout33;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ImageView cryptocurrencyImage;

  @NonNull
  public final CustomTextInputLayout cryptocurrencyLayout;

  @NonNull
  public final CustomEditText cryptocurrencyText;

  /**
   * Declared as NumberTextView, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberTextView cryptocurrencyValue;

  @NonNull
  public final ConstraintLayout cryptocurrencyValueLayout;

  @NonNull
  public final CustomEditText depositAddress;

  @NonNull
  public final CustomTextInputLayout depositAddressLayout;

  /**
   * Typed as the external MaterialProgressBar, so the layout must declare that exact class or a
   * subclass at this ID for bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar depositProgressBar;

  @NonNull
  public final ImageView depositValueImage;

  @NonNull
  public final LinearLayout depositValueLayout;

  /**
   * Not looked up by ID: bind assigns the root view here, so this field always refers to the same
   * view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout depthChartBottomSheet;

  @NonNull
  public final ImageButton dropdownMenuDepthHead;

  @NonNull
  public final ImageView importantNoticeImage;

  @NonNull
  public final ConstraintLayout importantNoticeLayout;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final CustomTextInputLayout networkLayout;

  @NonNull
  public final CustomEditText networkText;

  @NonNull
  public final ConstraintLayout networkVisibilityLayout;

  /**
   * Argument order must follow the field list exactly. Many parameters share a type, with nine
   * ConstraintLayout counting rootView, four ImageView and three each of CustomEditText and
   * CustomTextInputLayout, so swapping two of them would still compile but bind the wrong views.
   */
  private DepositBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCopiedAddress, @NonNull MaterialButton buttonCopyAddress,
      @NonNull ImageButton closedDepositBottomSheet, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout32, @NonNull ConstraintLayout constraintLayout33,
      @NonNull ConstraintLayout constraintLayout36, @NonNull ImageView cryptocurrencyImage,
      @NonNull CustomTextInputLayout cryptocurrencyLayout,
      @NonNull CustomEditText cryptocurrencyText, @NonNull NumberTextView cryptocurrencyValue,
      @NonNull ConstraintLayout cryptocurrencyValueLayout,
      @NonNull CustomEditText depositAddress, @NonNull CustomTextInputLayout depositAddressLayout,
      @NonNull MaterialProgressBar depositProgressBar, @NonNull ImageView depositValueImage,
      @NonNull LinearLayout depositValueLayout, @NonNull ConstraintLayout depthChartBottomSheet,
      @NonNull ImageButton dropdownMenuDepthHead, @NonNull ImageView importantNoticeImage,
      @NonNull ConstraintLayout importantNoticeLayout, @NonNull ImageView networkImage,
      @NonNull CustomTextInputLayout networkLayout, @NonNull CustomEditText networkText,
      @NonNull ConstraintLayout networkVisibilityLayout) {
    this.rootView = rootView;
    this.buttonCopiedAddress = buttonCopiedAddress;
    this.buttonCopyAddress = buttonCopyAddress;
    this.closedDepositBottomSheet = closedDepositBottomSheet;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout32 = constraintLayout32;
    this.constraintLayout33 = constraintLayout33;
    this.constraintLayout36 = constraintLayout36;
    this.cryptocurrencyImage = cryptocurrencyImage;
    this.cryptocurrencyLayout = cryptocurrencyLayout;
    this.cryptocurrencyText = cryptocurrencyText;
    this.cryptocurrencyValue = cryptocurrencyValue;
    this.cryptocurrencyValueLayout = cryptocurrencyValueLayout;
    this.depositAddress = depositAddress;
    this.depositAddressLayout = depositAddressLayout;
    this.depositProgressBar = depositProgressBar;
    this.depositValueImage = depositValueImage;
    this.depositValueLayout = depositValueLayout;
    this.depthChartBottomSheet = depthChartBottomSheet;
    this.dropdownMenuDepthHead = dropdownMenuDepthHead;
    this.importantNoticeImage = importantNoticeImage;
    this.importantNoticeLayout = importantNoticeLayout;
    this.networkImage = networkImage;
    this.networkLayout = networkLayout;
    this.networkText = networkText;
    this.networkVisibilityLayout = networkVisibilityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the sheet's root gets no container layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.deposit_bottom_sheet, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositBottomSheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can still read the ID of the lookup that
    // broke out.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both buttonCopyAddress and networkText are absent,
      // the message names only buttonCopyAddress.
      id = R.id.buttonCopiedAddress;
      MaterialButton buttonCopiedAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopiedAddress == null) {
        break missingId;
      }

      id = R.id.buttonCopyAddress;
      MaterialButton buttonCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyAddress == null) {
        break missingId;
      }

      id = R.id.closedDepositBottomSheet;
      ImageButton closedDepositBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closedDepositBottomSheet == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout32;
      ConstraintLayout constraintLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout32 == null) {
        break missingId;
      }

      id = R.id.constraintLayout33;
      ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout33 == null) {
        break missingId;
      }

      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      id = R.id.cryptocurrencyImage;
      ImageView cryptocurrencyImage = ViewBindings.findChildViewById(rootView, id);
      if (cryptocurrencyImage == null) {
        break missingId;
      }

      id = R.id.cryptocurrencyLayout;
      CustomTextInputLayout cryptocurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptocurrencyLayout == null) {
        break missingId;
      }

      id = R.id.cryptocurrencyText;
      CustomEditText cryptocurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (cryptocurrencyText == null) {
        break missingId;
      }

      id = R.id.cryptocurrencyValue;
      NumberTextView cryptocurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (cryptocurrencyValue == null) {
        break missingId;
      }

      id = R.id.cryptocurrencyValueLayout;
      ConstraintLayout cryptocurrencyValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptocurrencyValueLayout == null) {
        break missingId;
      }

      id = R.id.depositAddress;
      CustomEditText depositAddress = ViewBindings.findChildViewById(rootView, id);
      if (depositAddress == null) {
        break missingId;
      }

      id = R.id.depositAddressLayout;
      CustomTextInputLayout depositAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositAddressLayout == null) {
        break missingId;
      }

      id = R.id.depositProgressBar;
      MaterialProgressBar depositProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (depositProgressBar == null) {
        break missingId;
      }

      id = R.id.depositValueImage;
      ImageView depositValueImage = ViewBindings.findChildViewById(rootView, id);
      if (depositValueImage == null) {
        break missingId;
      }

      id = R.id.depositValueLayout;
      LinearLayout depositValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositValueLayout == null) {
        break missingId;
      }

      // The root fills this field, so no lookup or null check is needed; findChildViewById
      // searches only beneath the root and would not match the root itself. The cast throws
      // ClassCastException for a non-ConstraintLayout root before the remaining lookups run.
      ConstraintLayout depthChartBottomSheet = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment, and their order still decides which ID is
      // reported when several views are missing.
      id = R.id.dropdownMenuDepthHead;
      ImageButton dropdownMenuDepthHead = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuDepthHead == null) {
        break missingId;
      }

      id = R.id.importantNoticeImage;
      ImageView importantNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (importantNoticeImage == null) {
        break missingId;
      }

      id = R.id.importantNoticeLayout;
      ConstraintLayout importantNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantNoticeLayout == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = ViewBindings.findChildViewById(rootView, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      CustomTextInputLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.networkText;
      CustomEditText networkText = ViewBindings.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      id = R.id.networkVisibilityLayout;
      ConstraintLayout networkVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkVisibilityLayout == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as
      // depthChartBottomSheet, both referring to the same ConstraintLayout instance.
      return new DepositBottomSheetBinding((ConstraintLayout) rootView, buttonCopiedAddress,
          buttonCopyAddress, closedDepositBottomSheet, constraintLayout2, constraintLayout32,
          constraintLayout33, constraintLayout36, cryptocurrencyImage, cryptocurrencyLayout,
          cryptocurrencyText, cryptocurrencyValue, cryptocurrencyValueLayout, depositAddress,
          depositAddressLayout, depositProgressBar, depositValueImage, depositValueLayout,
          depthChartBottomSheet, dropdownMenuDepthHead, importantNoticeImage,
          importantNoticeLayout, networkImage, networkLayout, networkText, networkVisibilityLayout);
    }
    // getResourceName turns the ID into a name such as "ru.valdenex.tradeae:id/networkText", making
    // the message "Missing required view with ID: ru.valdenex.tradeae:id/networkText".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, not a null field, so a caller that
    // wants to handle an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
