/*
 * Holds typed references to the views of the fragment_depth_left_land layout, so callers reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind resolves every required id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. Only when all ids are found does it build the instance
 * through the private constructor, whose final fields are set once from that one view tree.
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

public final class FragmentDepthLeftLandBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot typed as LinearLayout; bind casts the root to that
     * type, so a layout whose root is another view class fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is the view found under the matching id in bind; all are NonNull
     * because bind refuses to construct the binding while any one of them is missing.
     */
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
     * Not a view but the nested binding of an included layout, built in bind by handing the found
     * view to DepthGuestOrdersBinding.bind, so the included children are reached through this
     * object.
     */
    @NonNull
    public final DepthGuestOrdersBinding depthGuestOrders;

    @NonNull
    public final ViewPager2 depthOrdersTradesPager;

    /**
     * Typed as NumberTextView rather than a plain TextView, so callers get that class's methods
     * without a cast.
     */
    @NonNull
    public final NumberTextView depthPositionShares;

    @NonNull
    public final TabLayout depthTabLayout;

    @NonNull
    public final TabLayout depthTabLayoutGuest;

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
     * The price and shares inputs come in pairs: a CustomEditNumberText and a
     * CustomTextInputLayout, each bound separately under its own id.
     */
    @NonNull
    public final CustomEditNumberText editTextPriceDepth;

    @NonNull
    public final CustomTextInputLayout editTextPriceDepthLayout;

    @NonNull
    public final CustomEditNumberText editTextSharesDepth;

    @NonNull
    public final CustomTextInputLayout editTextSharesDepthLayout;

    /**
     * The four step buttons have snake_case ids minus_price, minus_shares, plus_price and
     * plus_shares in resources, which bind maps onto these camel-case field names.
     */
    @NonNull
    public final ImageButton minusPrice;

    @NonNull
    public final ImageButton minusShares;

    @NonNull
    public final ImageButton plusPrice;

    @NonNull
    public final ImageButton plusShares;

    /**
     * Only stores the arguments; all lookup and checking happen in bind, which passes the views in
     * parameter order, so adding a view means adding a field, a parameter here, an assignment and
     * an argument in the call in bind.
     */
    private FragmentDepthLeftLandBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonBuyDepth, @NonNull MaterialButton buttonDepthToOption,
            @NonNull MaterialButton buttonSellDepth, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout12,
            @NonNull ConstraintLayout constraintLayout13,
            @NonNull ConstraintLayout constraintLayoutAvailable, @NonNull TextView depthAvailable,
            @NonNull DepthGuestOrdersBinding depthGuestOrders,
            @NonNull ViewPager2 depthOrdersTradesPager,
            @NonNull NumberTextView depthPositionShares, @NonNull TabLayout depthTabLayout,
            @NonNull TabLayout depthTabLayoutGuest, @NonNull TableLayout depthTable,
            @NonNull TableLayout depthTableHead, @NonNull TextView depthTablePrice,
            @NonNull TextView depthTableShares, @NonNull ImageButton dropdownMenuDepthOrders,
            @NonNull ImageButton dropdownMenuDepthOrdersGuest,
            @NonNull CustomEditNumberText editTextPriceDepth,
            @NonNull CustomTextInputLayout editTextPriceDepthLayout,
            @NonNull CustomEditNumberText editTextSharesDepth,
            @NonNull CustomTextInputLayout editTextSharesDepthLayout,
            @NonNull ImageButton minusPrice, @NonNull ImageButton minusShares,
            @NonNull ImageButton plusPrice, @NonNull ImageButton plusShares) {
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received, typed as LinearLayout, so callers can attach,
        // detach or return the whole layout as one view.
        return rootView;
    }

    @NonNull
    public static FragmentDepthLeftLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the inflater builds no layout params from a
        // parent and the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepthLeftLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for, then attaches by hand
        // below; passing parent still lets the inflater build layout params for it, and the manual
        // addView keeps root pointing at the inflated layout rather than at the parent, which
        // inflate returns when it attaches itself.
        View root = inflater.inflate(R.layout.fragment_depth_left_land, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; the one-argument overload never reaches this line
            // because it passes false.
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id throws with the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDepthLeftLandBinding bind(@NonNull View rootView) {
        // Declared outside the block and reassigned before each lookup, so after a failed lookup
        // it still holds the failing id for the message built after the block.
        int id;
        // A labeled block: every failed lookup breaks out of it to the throw below, and the return
        // at its end is the only exit when all views are found.
        missingId: {
            id = R.id.buttonBuyDepth;
            // findChildViewById looks the id up among the root's descendants and yields null when
            // none has it, which is what each null check below tests.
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
            // The included layout is fetched as a plain View and checked for null before being
            // wrapped, so an absent include is reported under the depthGuestOrders id rather than
            // failing inside DepthGuestOrdersBinding.bind.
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

            // Lookups run strictly in this order, so if editTextPriceDepth were absent, id would
            // hold R.id.editTextPriceDepth at the break and the seven later lookups through
            // plus_shares would never run; only the first missing view is ever reported.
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

            // The id names switch to snake_case here while the locals stay camel case; renaming
            // either side means changing the R.id reference and the matching local together.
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

            // Reached only when all 27 lookups succeeded; rootView is cast to LinearLayout here,
            // and binding_depthGuestOrders, not the raw include view, fills the depthGuestOrders
            // slot.
            return new FragmentDepthLeftLandBinding((LinearLayout) rootView, buttonBuyDepth,
                    buttonDepthToOption, buttonSellDepth, constraintLayout, constraintLayout12,
                    constraintLayout13, constraintLayoutAvailable, depthAvailable,
                    binding_depthGuestOrders, depthOrdersTradesPager, depthPositionShares,
                    depthTabLayout, depthTabLayoutGuest, depthTable, depthTableHead,
                    depthTablePrice, depthTableShares, dropdownMenuDepthOrders,
                    dropdownMenuDepthOrdersGuest, editTextPriceDepth, editTextPriceDepthLayout,
                    editTextSharesDepth, editTextSharesDepthLayout, minusPrice, minusShares,
                    plusPrice, plusShares);
        }
        // The message carries the full resource name, such as "ru.valdenex.tradeae:id/plus_shares",
        // rather than the raw int, so the missing view can be read straight from the crash.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so it propagates out of bind and inflate to
        // the caller, and no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
