/*
 * Binds the volatility_bottom_menu layout, a ConstraintLayout root with eight required child
 * views: two ConstraintLayouts, a MaterialSwitch, an ImageButton, two LinearLayouts and two
 * TextViews. The inflate overloads build the view tree and pass it to bind. bind resolves each
 * child by id in a fixed order and either builds the binding with all of them or throws, naming
 * the first id not found. Callers reach the children through the public final fields and the root
 * through getRoot.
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

import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;

public final class VolatilityBottomMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is set once in the constructor to the child found under the id of
     * the same name, and none is null after a successful bind.
     */
    @NonNull
    public final ConstraintLayout constraintLayout28;

    @NonNull
    public final ConstraintLayout cvNumberOfStrikes;

    @NonNull
    public final MaterialSwitch cvSwitchShowLegend;

    @NonNull
    public final ImageButton imButton;

    @NonNull
    public final LinearLayout linearLayout23;

    @NonNull
    public final LinearLayout linearLayout24;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView26;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private VolatilityBottomMenuBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout constraintLayout28,
                                        @NonNull ConstraintLayout cvNumberOfStrikes,
                                        @NonNull MaterialSwitch cvSwitchShowLegend,
                                        @NonNull ImageButton imButton,
                                        @NonNull LinearLayout linearLayout23,
                                        @NonNull LinearLayout linearLayout24,
                                        @NonNull TextView textView22,
                                        @NonNull TextView textView26) {
        this.rootView = rootView;
        this.constraintLayout28 = constraintLayout28;
        this.cvNumberOfStrikes = cvNumberOfStrikes;
        this.cvSwitchShowLegend = cvSwitchShowLegend;
        this.imButton = imButton;
        this.linearLayout23 = linearLayout23;
        this.linearLayout24 = linearLayout24;
        this.textView22 = textView22;
        this.textView26 = textView26;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolatilityBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolatilityBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root parent's layout params;
        // addView below attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.volatility_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolatilityBottomMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that a break out of the labeled block leaves
        // the missing view's id here for the error message.
        int id;
        missingId:
        {
            // The lookups run in declaration order, so when several views are absent the message
            // reports the earliest; for example, constraintLayout28 is reported before textView26.
            id = R.id.constraintLayout28;
            ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout28 == null) {
                break missingId;
            }

            id = R.id.cvNumberOfStrikes;
            ConstraintLayout cvNumberOfStrikes = ViewBindings.findChildViewById(rootView, id);
            if (cvNumberOfStrikes == null) {
                break missingId;
            }

            id = R.id.cvSwitchShowLegend;
            MaterialSwitch cvSwitchShowLegend = ViewBindings.findChildViewById(rootView, id);
            if (cvSwitchShowLegend == null) {
                break missingId;
            }

            id = R.id.imButton;
            ImageButton imButton = ViewBindings.findChildViewById(rootView, id);
            if (imButton == null) {
                break missingId;
            }

            id = R.id.linearLayout23;
            LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout23 == null) {
                break missingId;
            }

            id = R.id.linearLayout24;
            LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout24 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            // Reached only if all eight lookups returned non-null; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new VolatilityBottomMenuBinding((ConstraintLayout) rootView, constraintLayout28,
                    cvNumberOfStrikes, cvSwitchShowLegend, imButton, linearLayout23, linearLayout24,
                    textView22, textView26);
        }
        // Example: a layout lacking imButton breaks out after the fourth lookup with id equal to
        // R.id.imButton, so the message names that resource and the four lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
