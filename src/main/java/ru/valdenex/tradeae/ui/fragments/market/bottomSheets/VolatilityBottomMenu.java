/*
 * A chart-menu bottom sheet for ChartVolatilityFragment. A legend switch is tied to a shared flag
 * in InstrumentSingleton, and a number-of-strikes row hands control over to the fragment.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.fragments.market.ChartVolatilityFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class VolatilityBottomMenu extends BaseBottomMenu {

    /**
     * Supplied only by the one-argument constructor and used by both handlers.
     */
    private ChartVolatilityFragment parentFragment;

    public VolatilityBottomMenu() {
    }

    public VolatilityBottomMenu(ChartVolatilityFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;

        setHeadText("Chart menu");

        @SuppressLint("InflateParams")
        View optionView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.volatility_bottom_menu, null);

        var numberOfStrikes = (ConstraintLayout) optionView.findViewById(R.id.cvNumberOfStrikes);
        var showLegend = (MaterialSwitch) optionView.findViewById(R.id.cvSwitchShowLegend);
        // The switch starts from the shared flag, so it reflects the state left by any earlier
        // toggle.
        showLegend.setChecked(InstrumentSingleton.getInstance().getVolatilityVisibleAnnotation().get());
        showLegend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is stored before the fragment is asked to check visibility, so that check
            // runs after the new value is in place.
            InstrumentSingleton.getInstance().getVolatilityVisibleAnnotation().set(isChecked);
            parentFragment.checkVisibilityAnnotation();
        });
        numberOfStrikes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The menu closes first, and then the fragment handles the step selection itself.
                closeBottomMenu();
                parentFragment.stepIndexClickProcess();
            }
        });

        addView(optionView);
    }
}
