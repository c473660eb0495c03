/*
 * Turns the fragment_depth_left layout into one object whose final fields hold typed references to
 * its views, so callers reach each view without repeated lookups. Control enters through either
 * inflate overload, which creates the view tree and passes its root to bind; bind can also be
 * called alone on a tree that already exists. bind resolves every required view ID in a fixed
 * order, stops at the first one that is absent, and reports that ID in a NullPointerException. The
 * nested depthGuestOrders view is wrapped in its own DepthGuestOrdersBinding, so its children are
 * reached through that object. Once an instance is built, its references never change.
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
 * Holds one reference per required view. An instance exists only after bind has found all of them,
 * so no field is ever null.
 */
public final class FragmentDepthLeftBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is stored as a LinearLayout because bind casts the root to
     * that type, and it is exposed only through getRoot.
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
     * Stores a binding for the nested layout rather than the view itself, so callers reach that
     * layout's children through this object's fields.
     */
    @NonNull
    public final DepthGuestOrdersBinding depthGuestOrders;

    @NonNull
    public final ViewPager2 depthOrdersTradesPager;

    @NonNull
    public final NumberTextView depthPositionShares;

    /**
     * Both tab layouts are required, so the layout must contain each of them for bind to succeed.
     */
    @NonNull
    public final TabLayout depthTabLayout;

    @NonNull
    public final TabLayout depthTabLayoutGuest;

    /**
     * depthTable and depthTableHead share a type, as do several other field pairs, so mixing them
     * up in the constructor or in bind would still compile.
     */
    @NonNull
    public final TableLayout depthTable;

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

    /**
     * The price entry and the share entry each pair a CustomEditNumberText with a
     * CustomTextInputLayout. bind requires all four, so a layout that drops any of them cannot be
     * bound.
     */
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
     * Private, so instances come only from bind, which checks every argument before calling this.
     * Arguments follow the same order as the fields.
     */
    private FragmentDepthLeftBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonBuyDepth,
            @NonNull MaterialButton buttonDepthToOption, @NonNull MaterialButton buttonSellDepth,
            @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout12,
            @NonNull ConstraintLayout constraintLayout13,
            @NonNull ConstraintLayout constraintLayoutAvailable, @NonNull TextView depthAvailable,
            @NonNull DepthGuestOrdersBinding depthGuestOrders,
            @NonNull ViewPager2 depthOrdersTradesPager, @NonNull NumberTextView depthPositionShares,
            @NonNull TabLayout depthTabLayout, @NonNull TabLayout depthTabLayoutGuest,
            @NonNull TableLayout depthTable, @NonNull TableLayout depthTableHead,
            @NonNull TextView depthTablePrice, @NonNull TextView depthTableShares,
            @NonNull ImageButton dropdownMenuDepthOrders,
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

    /**
     * Returns the same LinearLayout that was passed to bind, so this is the view to attach or
     * display. The ViewBinding interface requires this method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. The root therefore gets no layout
     * parameters from a parent and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentDepthLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the root's layout parameters. When attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static FragmentDepthLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and attaches afterwards. LayoutInflater.inflate
        // returns the parent instead of the layout root when it attaches, and bind needs the
        // layout root.
        View root = inflater.inflate(R.layout.fragment_depth_left, parent, false);
        // Attachment happens before bind, so when a missing ID makes bind throw, the view is
        // already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be the top of a fragment_depth_left tree, and every ID below
     * must be present beneath it, or a NullPointerException follows. A root that is not a
     * LinearLayout fails the cast at the end instead.
     */
    @NonNull
    public static FragmentDepthLeftBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up, so after a break it names the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labelled block on null, which skips the constructor and
        // falls through to the exception code. Reaching the return means every view was found.
        missingId: {
            id = R.id.buttonBuyDepth;
            // findChildViewById searches the descendants of rootView. Its result is cast to the
            // declared variable type, so a view of a different class under this ID raises
            // ClassCastException rather than the missing-ID error.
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
            // Looked up as a plain View because its inner structure is handled by
            // DepthGuestOrdersBinding.
            View depthGuestOrders = ViewBindings.findChildViewById(rootView, id);
            if (depthGuestOrders == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a real view. Its
            // own children are resolved by that call, not by this method.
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

            // The underscore IDs minus_price, minus_shares, plus_price and plus_shares are
            // assigned to camel-case fields. Because the mapping is fixed here, renaming an ID or
            // a field means changing the matching lookup as well.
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

            // The cast assumes the layout root is a LinearLayout. Arguments must stay in
            // constructor order, since a swap between same-typed views would compile and silently
            // bind the wrong widget.
            return new FragmentDepthLeftBinding((LinearLayout) rootView, buttonBuyDepth, buttonDepthToOption,
                    buttonSellDepth, constraintLayout, constraintLayout12, constraintLayout13,
                    constraintLayoutAvailable, depthAvailable, binding_depthGuestOrders, depthOrdersTradesPager,
                    depthPositionShares, depthTabLayout, depthTabLayoutGuest, depthTable, depthTableHead,
                    depthTablePrice, depthTableShares, dropdownMenuDepthOrders, dropdownMenuDepthOrdersGuest,
                    editTextPriceDepth, editTextPriceDepthLayout, editTextSharesDepth, editTextSharesDepthLayout,
                    minusPrice, minusShares, plusPrice, plusShares);
        }
        // Example: if every view up to constraintLayout12 exists but constraintLayout13 is
        // missing, id equals R.id.constraintLayout13. getResourceName then returns the full name
        // in package:type/entry form, here ru.valdenex.tradeae:id/constraintLayout13.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view. The message carries the resource name so
        // the absent ID can be located in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
