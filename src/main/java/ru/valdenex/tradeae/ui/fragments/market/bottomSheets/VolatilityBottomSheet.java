/*
 * A bottom sheet, forced to full height, that hosts a ChartVolatilityFragment in its
 * volatilityBmContainer and passes the chart its dialog. The dialog is captured in onCreateDialog,
 * which runs before onViewCreated, so it is already set when the chart is built. onDestroy removes
 * the chart while the activity is still alive.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.fragments.market.ChartVolatilityFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;

public class VolatilityBottomSheet extends BaseBottomSheet {

    Context context;
    Instrument instrument;
    ChartVolatilityFragment chartFragment;
    BottomSheetDialog dialog;
    BottomSheetBehavior<View> bottomSheetBehavior;

    public VolatilityBottomSheet() {
    }

    public VolatilityBottomSheet(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept as a BottomSheetDialog so it can be passed to the chart fragment.
        this.dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.volatility_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The behavior is read from the inflated view's parent, the sheet container, and forced to
        // expanded so the chart opens at full height.
        View parentView = (View) view.getParent();
        bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        chartFragment = new ChartVolatilityFragment(dialog, false);
        // Each view creation builds a new chart fragment and replaces whatever the container held.
        replaceFragment(R.id.volatilityBmContainer, chartFragment, 1);
    }

    @Override
    public void onDestroy() {
        if (!requireActivity().isDestroyed()) {
            if (chartFragment != null) {
                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved, which a plain commit would reject.
                getChildFragmentManager()
                        .beginTransaction()
                        .remove(chartFragment)
                        .commitAllowingStateLoss();
            }
        }
        super.onDestroy();
    }

    public void replaceFragment(int name, Fragment fragment, int index) {
        // The replacement is added to the back stack with the index as its name and is committed
        // asynchronously.
        getChildFragmentManager().beginTransaction()
                .replace(name, fragment)
                .addToBackStack(String.valueOf(index))
                .commit();
    }
}
