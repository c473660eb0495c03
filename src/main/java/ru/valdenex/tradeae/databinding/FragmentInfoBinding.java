/*
 * Gives typed access to the views of the fragment_info layout, each looked up once when the
 * binding is built. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up nineteen child views by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare NumberTextView at these ids. findChildViewById's generic result is
   * cast on assignment, so a different view class there fails with ClassCastException in bind.
   */
  @NonNull
  public final NumberTextView depthInfoBGM;

  @NonNull
  public final NumberTextView depthInfoDown;

  @NonNull
  public final TextView depthInfoDownload;

  @NonNull
  public final TextView depthInfoExpirationDate;

  @NonNull
  public final NumberTextView depthInfoFeesTacker;

  @NonNull
  public final NumberTextView depthInfoLotVolume;

  @NonNull
  public final NumberTextView depthInfoMaker;

  @NonNull
  public final TextView depthInfoName;

  @NonNull
  public final NumberTextView depthInfoPStepPrice;

  @NonNull
  public final TextView depthInfoParent;

  @NonNull
  public final NumberTextView depthInfoPriceStep;

  @NonNull
  public final TextView depthInfoSecuritiesBoard;

  @NonNull
  public final NumberTextView depthInfoSettlementPrice;

  @NonNull
  public final NumberTextView depthInfoShares;

  @NonNull
  public final TextView depthInfoTicker;

  @NonNull
  public final TextView depthInfoType;

  @NonNull
  public final NumberTextView depthInfoUp;

  /**
   * This progress bar comes from the materialprogressbar library; its lookup is checked like every
   * other view.
   */
  @NonNull
  public final MaterialProgressBar infoProgressBar;

  @NonNull
  public final NestedScrollView parentLayoutInfo;

  /**
   * bind only calls this after checking that every argument is non-null, so no field is ever null.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NumberTextView depthInfoBGM,
      @NonNull NumberTextView depthInfoDown, @NonNull TextView depthInfoDownload,
      @NonNull TextView depthInfoExpirationDate, @NonNull NumberTextView depthInfoFeesTacker,
      @NonNull NumberTextView depthInfoLotVolume, @NonNull NumberTextView depthInfoMaker,
      @NonNull TextView depthInfoName, @NonNull NumberTextView depthInfoPStepPrice,
      @NonNull TextView depthInfoParent, @NonNull NumberTextView depthInfoPriceStep,
      @NonNull TextView depthInfoSecuritiesBoard, @NonNull NumberTextView depthInfoSettlementPrice,
      @NonNull NumberTextView depthInfoShares, @NonNull TextView depthInfoTicker,
      @NonNull TextView depthInfoType, @NonNull NumberTextView depthInfoUp,
      @NonNull MaterialProgressBar infoProgressBar, @NonNull NestedScrollView parentLayoutInfo) {
    this.rootView = rootView;
    this.depthInfoBGM = depthInfoBGM;
    this.depthInfoDown = depthInfoDown;
    this.depthInfoDownload = depthInfoDownload;
    this.depthInfoExpirationDate = depthInfoExpirationDate;
    this.depthInfoFeesTacker = depthInfoFeesTacker;
    this.depthInfoLotVolume = depthInfoLotVolume;
    this.depthInfoMaker = depthInfoMaker;
    this.depthInfoName = depthInfoName;
    this.depthInfoPStepPrice = depthInfoPStepPrice;
    this.depthInfoParent = depthInfoParent;
    this.depthInfoPriceStep = depthInfoPriceStep;
    this.depthInfoSecuritiesBoard = depthInfoSecuritiesBoard;
    this.depthInfoSettlementPrice = depthInfoSettlementPrice;
    this.depthInfoShares = depthInfoShares;
    this.depthInfoTicker = depthInfoTicker;
    this.depthInfoType = depthInfoType;
    this.depthInfoUp = depthInfoUp;
    this.infoProgressBar = infoProgressBar;
    this.parentLayoutInfo = parentLayoutInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach off and the root is added by hand afterwards;
    // passing parent still lets the XML layout params resolve. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: each step stores its id before searching, so a break leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.depthInfoBGM;
      NumberTextView depthInfoBGM = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoBGM == null) {
        break missingId;
      }

      id = R.id.depthInfoDown;
      NumberTextView depthInfoDown = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoDown == null) {
        break missingId;
      }

      id = R.id.depthInfoDownload;
      TextView depthInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoDownload == null) {
        break missingId;
      }

      id = R.id.depthInfoExpirationDate;
      TextView depthInfoExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoExpirationDate == null) {
        break missingId;
      }

      id = R.id.depthInfoFeesTacker;
      NumberTextView depthInfoFeesTacker = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoFeesTacker == null) {
        break missingId;
      }

      id = R.id.depthInfoLotVolume;
      NumberTextView depthInfoLotVolume = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoLotVolume == null) {
        break missingId;
      }

      id = R.id.depthInfoMaker;
      NumberTextView depthInfoMaker = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoMaker == null) {
        break missingId;
      }

      id = R.id.depthInfoName;
      TextView depthInfoName = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoName == null) {
        break missingId;
      }

      id = R.id.depthInfoPStepPrice;
      NumberTextView depthInfoPStepPrice = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoPStepPrice == null) {
        break missingId;
      }

      id = R.id.depthInfoParent;
      TextView depthInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoParent == null) {
        break missingId;
      }

      id = R.id.depthInfoPriceStep;
      NumberTextView depthInfoPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoPriceStep == null) {
        break missingId;
      }

      id = R.id.depthInfoSecuritiesBoard;
      TextView depthInfoSecuritiesBoard = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoSecuritiesBoard == null) {
        break missingId;
      }

      id = R.id.depthInfoSettlementPrice;
      NumberTextView depthInfoSettlementPrice = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoSettlementPrice == null) {
        break missingId;
      }

      id = R.id.depthInfoShares;
      NumberTextView depthInfoShares = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoShares == null) {
        break missingId;
      }

      id = R.id.depthInfoTicker;
      TextView depthInfoTicker = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoTicker == null) {
        break missingId;
      }

      id = R.id.depthInfoType;
      TextView depthInfoType = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoType == null) {
        break missingId;
      }

      id = R.id.depthInfoUp;
      NumberTextView depthInfoUp = ViewBindings.findChildViewById(rootView, id);
      if (depthInfoUp == null) {
        break missingId;
      }

      id = R.id.infoProgressBar;
      MaterialProgressBar infoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (infoProgressBar == null) {
        break missingId;
      }

      id = R.id.parentLayoutInfo;
      NestedScrollView parentLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutInfo == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInfoBinding((ConstraintLayout) rootView, depthInfoBGM, depthInfoDown,
          depthInfoDownload, depthInfoExpirationDate, depthInfoFeesTacker, depthInfoLotVolume,
          depthInfoMaker, depthInfoName, depthInfoPStepPrice, depthInfoParent, depthInfoPriceStep,
          depthInfoSecuritiesBoard, depthInfoSettlementPrice, depthInfoShares, depthInfoTicker,
          depthInfoType, depthInfoUp, infoProgressBar, parentLayoutInfo);
    }
    // For example, if depthInfoMaker is absent, the first six lookups pass, id holds
    // R.id.depthInfoMaker, and its full package:id/name resource name goes into the message. The
    // local missingId does not clash with the block label, since Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
