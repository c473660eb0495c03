/*
 * Binds the views of the fragment_depth_right_land layout into typed final fields, so callers
 * reach each widget without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and hands the root to bind, or from bind on a root that is already inflated. bind
 * looks up each required child by resource id in a fixed order and wraps the depthGuestOrders view
 * in its own DepthGuestOrdersBinding. It builds the instance only when every lookup succeeds; the
 * first id that is absent stops the search and raises a NullPointerException naming that id. Once
 * built, the fields keep pointing at the same views.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Holds the root LinearLayout and its required descendants; getRoot returns that root, which is
 * what the ViewBinding interface asks for.
 */
public final class FragmentDepthRightLandBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to it; a layout whose root is some
   * other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBuyDepth;

  @NonNull
  public final MaterialButton buttonDepthToOption;

  @NonNull
  public final MaterialButton buttonSellDepth;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayoutAvailable;

  @NonNull
  public final TextView depthAvailable;

  /**
   * A nested binding rather than a View: bind ran DepthGuestOrdersBinding.bind on the
   * depthGuestOrders view, so that view's own children are reached through this object.
   */
  @NonNull
  public final DepthGuestOrdersBinding depthGuestOrders;

  @NonNull
  public final ViewPager2 depthOrdersTradesPager;

  @NonNull
  public final NumberTextView depthPositionShares;

  @NonNull
  public final TabLayout depthTabLayout;

  @NonNull
  public final TabLayout depthTabLayoutGuest;

  @NonNull
  public final TableLayout depthTable;

  @NonNull
  public final CardView depthTableCard;

  @NonNull
  public final TableLayout depthTableHead;

  @NonNull
  public final TextView depthTablePrice;

  @NonNull
  public final TextView depthTableShares;

  @NonNull
  public final ImageButton dropdownMenuDepthOrders;

  @NonNull
  public final ImageButton dropdownMenuDepthOrdersGuest;

  @NonNull
  public final CustomEditNumberText editTextPriceDepth;

  @NonNull
  public final CustomTextInputLayout editTextPriceDepthLayout;

  @NonNull
  public final CustomEditNumberText editTextSharesDepth;

  @NonNull
  public final CustomTextInputLayout editTextSharesDepthLayout;

  @NonNull
  public final ImageButton minusPrice;

  @NonNull
  public final ImageButton minusShares;

  @NonNull
  public final ImageButton plusPrice;

  @NonNull
  public final ImageButton plusShares;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument
   * after checking each lookup.
   */
  private FragmentDepthRightLandBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBuyDepth, @NonNull MaterialButton buttonDepthToOption,
      @NonNull MaterialButton buttonSellDepth, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayoutAvailable, @NonNull TextView depthAvailable,
      @NonNull DepthGuestOrdersBinding depthGuestOrders,
      @NonNull ViewPager2 depthOrdersTradesPager, @NonNull NumberTextView depthPositionShares,
      @NonNull TabLayout depthTabLayout, @NonNull TabLayout depthTabLayoutGuest,
      @NonNull TableLayout depthTable, @NonNull CardView depthTableCard,
      @NonNull TableLayout depthTableHead, @NonNull TextView depthTablePrice,
      @NonNull TextView depthTableShares, @NonNull ImageButton dropdownMenuDepthOrders,
      @NonNull ImageButton dropdownMenuDepthOrdersGuest,
      @NonNull CustomEditNumberText editTextPriceDepth,
      @NonNull CustomTextInputLayout editTextPriceDepthLayout,
      @NonNull CustomEditNumberText editTextSharesDepth,
      @NonNull CustomTextInputLayout editTextSharesDepthLayout, @NonNull ImageButton minusPrice,
      @NonNull ImageButton minusShares, @NonNull ImageButton plusPrice,
      @NonNull ImageButton plusShares) {
    this.rootView = rootView;
    this.buttonBuyDepth = buttonBuyDepth;
    this.buttonDepthToOption = buttonDepthToOption;
    this.buttonSellDepth = buttonSellDepth;
    this.constraintLayout = constraintLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayoutAvailable = constraintLayoutAvailable;
    this.depthAvailable = depthAvailable;
    this.depthGuestOrders = depthGuestOrders;
    this.depthOrdersTradesPager = depthOrdersTradesPager;
    this.depthPositionShares = depthPositionShares;
    this.depthTabLayout = depthTabLayout;
    this.depthTabLayoutGuest = depthTabLayoutGuest;
    this.depthTable = depthTable;
    this.depthTableCard = depthTableCard;
    this.depthTableHead = depthTableHead;
    this.depthTablePrice = depthTablePrice;
    this.depthTableShares = depthTableShares;
    this.dropdownMenuDepthOrders = dropdownMenuDepthOrders;
    this.dropdownMenuDepthOrdersGuest = dropdownMenuDepthOrdersGuest;
    this.editTextPriceDepth = editTextPriceDepth;
    this.editTextPriceDepthLayout = editTextPriceDepthLayout;
    this.editTextSharesDepth = editTextSharesDepth;
    this.editTextSharesDepthLayout = editTextSharesDepthLayout;
    this.minusPrice = minusPrice;
    this.minusShares = minusShares;
    this.plusPrice = plusPrice;
    this.plusShares = plusShares;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepthRightLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepthRightLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent is still passed so the inflater
    // can build layout params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_depth_right_land, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so an inflated layout that lacks a required id fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentDepthRightLandBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the resource id whose
    // lookup failed, and the error message reports that id.
    int id;
    // Every break in this block jumps past the return to the throw below. A block that completes
    // never reaches the throw, because it ends in a return.
    missingId: {
      id = R.id.buttonBuyDepth;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is why each result is checked.
      MaterialButton buttonBuyDepth = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyDepth == null) {
        break missingId;
      }

      id = R.id.buttonDepthToOption;
      MaterialButton buttonDepthToOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonDepthToOption == null) {
        break missingId;
      }

      id = R.id.buttonSellDepth;
      MaterialButton buttonSellDepth = ViewBindings.findChildViewById(rootView, id);
      if (buttonSellDepth == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAvailable;
      ConstraintLayout constraintLayoutAvailable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAvailable == null) {
        break missingId;
      }

      id = R.id.depthAvailable;
      TextView depthAvailable = ViewBindings.findChildViewById(rootView, id);
      if (depthAvailable == null) {
        break missingId;
      }

      id = R.id.depthGuestOrders;
      // Fetched as a plain View and passed to DepthGuestOrdersBinding.bind before the later
      // lookups, so the nested binding is built before depthOrdersTradesPager is checked.
      View depthGuestOrders = ViewBindings.findChildViewById(rootView, id);
      if (depthGuestOrders == null) {
        break missingId;
      }
      DepthGuestOrdersBinding binding_depthGuestOrders = DepthGuestOrdersBinding.bind(depthGuestOrders);

      id = R.id.depthOrdersTradesPager;
      ViewPager2 depthOrdersTradesPager = ViewBindings.findChildViewById(rootView, id);
      if (depthOrdersTradesPager == null) {
        break missingId;
      }

      id = R.id.depthPositionShares;
      NumberTextView depthPositionShares = ViewBindings.findChildViewById(rootView, id);
      if (depthPositionShares == null) {
        break missingId;
      }

      id = R.id.depthTabLayout;
      TabLayout depthTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (depthTabLayout == null) {
        break missingId;
      }

      id = R.id.depthTabLayoutGuest;
      TabLayout depthTabLayoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (depthTabLayoutGuest == null) {
        break missingId;
      }

      id = R.id.depthTable;
      TableLayout depthTable = ViewBindings.findChildViewById(rootView, id);
      if (depthTable == null) {
        break missingId;
      }

      id = R.id.depthTableCard;
      CardView depthTableCard = ViewBindings.findChildViewById(rootView, id);
      if (depthTableCard == null) {
        break missingId;
      }

      id = R.id.depthTableHead;
      TableLayout depthTableHead = ViewBindings.findChildViewById(rootView, id);
      if (depthTableHead == null) {
        break missingId;
      }

      id = R.id.depthTablePrice;
      TextView depthTablePrice = ViewBindings.findChildViewById(rootView, id);
      if (depthTablePrice == null) {
        break missingId;
      }

      id = R.id.depthTableShares;
      TextView depthTableShares = ViewBindings.findChildViewById(rootView, id);
      if (depthTableShares == null) {
        break missingId;
      }

      id = R.id.dropdownMenuDepthOrders;
      ImageButton dropdownMenuDepthOrders = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuDepthOrders == null) {
        break missingId;
      }

      id = R.id.dropdownMenuDepthOrdersGuest;
      ImageButton dropdownMenuDepthOrdersGuest = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuDepthOrdersGuest == null) {
        break missingId;
      }

      id = R.id.editTextPriceDepth;
      CustomEditNumberText editTextPriceDepth = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceDepth == null) {
        break missingId;
      }

      id = R.id.editTextPriceDepthLayout;
      CustomTextInputLayout editTextPriceDepthLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceDepthLayout == null) {
        break missingId;
      }

      id = R.id.editTextSharesDepth;
      CustomEditNumberText editTextSharesDepth = ViewBindings.findChildViewById(rootView, id);
      if (editTextSharesDepth == null) {
        break missingId;
      }

      id = R.id.editTextSharesDepthLayout;
      CustomTextInputLayout editTextSharesDepthLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextSharesDepthLayout == null) {
        break missingId;
      }

      // The resource ids from here on use underscores and map to camelCase fields, for example
      // R.id.minus_price to minusPrice.
      id = R.id.minus_price;
      ImageButton minusPrice = ViewBindings.findChildViewById(rootView, id);
      if (minusPrice == null) {
        break missingId;
      }

      id = R.id.minus_shares;
      ImageButton minusShares = ViewBindings.findChildViewById(rootView, id);
      if (minusShares == null) {
        break missingId;
      }

      id = R.id.plus_price;
      ImageButton plusPrice = ViewBindings.findChildViewById(rootView, id);
      if (plusPrice == null) {
        break missingId;
      }

      id = R.id.plus_shares;
      ImageButton plusShares = ViewBindings.findChildViewById(rootView, id);
      if (plusShares == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast ties the root's layout type
      // to LinearLayout, and the nested binding is passed in place of the depthGuestOrders view.
      return new FragmentDepthRightLandBinding((LinearLayout) rootView, buttonBuyDepth,
          buttonDepthToOption, buttonSellDepth, constraintLayout, constraintLayout12,
          constraintLayout13, constraintLayoutAvailable, depthAvailable, binding_depthGuestOrders,
          depthOrdersTradesPager, depthPositionShares, depthTabLayout, depthTabLayoutGuest,
          depthTable, depthTableCard, depthTableHead, depthTablePrice, depthTableShares,
          dropdownMenuDepthOrders, dropdownMenuDepthOrdersGuest, editTextPriceDepth,
          editTextPriceDepthLayout, editTextSharesDepth, editTextSharesDepthLayout, minusPrice,
          minusShares, plusPrice, plusShares);
    }
    // For example, if buttonSellDepth is absent, id still holds R.id.buttonSellDepth, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with every field set
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
