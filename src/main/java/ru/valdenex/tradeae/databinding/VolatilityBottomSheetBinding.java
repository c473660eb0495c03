/*
 * Binds the volatility_bottom_sheet layout, a ConstraintLayout whose one required child is a
 * FragmentContainerView. inflate delegates to bind, which finds that container by id or throws
 * with its resource name. The binding exposes the container as volatilityBmContainer and the sheet
 * itself through getRoot.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class VolatilityBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id in bind and therefore non-null in any constructed binding.
     */
    @NonNull
    public final FragmentContainerView volatilityBmContainer;

    private VolatilityBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FragmentContainerView volatilityBmContainer) {
        this.rootView = rootView;
        this.volatilityBmContainer = volatilityBmContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolatilityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolatilityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params;
        // addView below attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.volatility_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolatilityBottomSheetBinding bind(@NonNull View rootView) {
        // With a single lookup, the labeled block has one exit: a missing volatilityBmContainer
        // leaves id at R.id.volatilityBmContainer, and the message names that resource.
        int id;
        missingId:
        {
            id = R.id.volatilityBmContainer;
            FragmentContainerView volatilityBmContainer = ViewBindings.findChildViewById(rootView, id);
            if (volatilityBmContainer == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new VolatilityBottomSheetBinding((ConstraintLayout) rootView,
                    volatilityBmContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
