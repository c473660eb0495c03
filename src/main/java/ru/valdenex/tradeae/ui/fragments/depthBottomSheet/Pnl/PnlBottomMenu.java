/*
 * Fills a bottom menu with the controls for either the PnL chart or the price chart. Which one is
 * decided by the constructor that set a fragment field. On view creation it inflates the given
 * layout, looks up the controls that layout may hold and wires them to the chart fragment and to
 * flags and lists kept in InstrumentSingleton. Only then does it add the inflated view to the
 * menu. Each lookup is null-checked, so a layout without a given control just skips that control.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class PnlBottomMenu extends BaseBottomMenu {
    Context context;
    int layoutId;
    private PnLChartFragment pnLChartFragment;
    private ChartFragment chartFragment;

    /**
     * Leaves context, both fragments and layoutId unset, while onViewCreated reads all of them.
     */
    public PnlBottomMenu() {
    }

    public PnlBottomMenu(Context context, PnLChartFragment pnLChartFragment, int layoutId) {
        this.context = context;
        this.pnLChartFragment = pnLChartFragment;
        this.layoutId = layoutId;
    }

    public PnlBottomMenu(Context context, ChartFragment chartFragment, int layoutId) {
        this.context = context;
        this.chartFragment = chartFragment;
        this.layoutId = layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A menu rebuilt from saved state does not get back the context, fragment and layout
        // passed to its constructor, so when the base class reports this case setup stops here,
        // before anything is inflated.
        if (closeIfMadeAgain(savedInstanceState)) return;
        View menuView = LayoutInflater.from(context).inflate(layoutId, null);
        // A non-null PnL fragment selects the PnL controls; otherwise the chart branch runs and
        // expects chartFragment to be set.
        if (pnLChartFragment != null) {
            MaterialSwitch ms = menuView.findViewById(R.id.pnlSwitchShowLegend);
            ConstraintLayout layout = menuView.findViewById(R.id.numberOfStrikes);
            MaterialButton button = menuView.findViewById(R.id.pnlBMButtonClear);
            if (ms != null) {
                // The switch starts from the stored legend flag. Toggling it hands the new state
                // to the fragment first and then asks the fragment to redraw, so the redraw sees
                // the new state.
                ms.setChecked(InstrumentSingleton.getInstance().getPnlVisibleAnnotation().get());
                ms.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    pnLChartFragment.setAlphaCustomAnnotation(isChecked);
                    pnLChartFragment.updateAfterButtonClick();
                });
            }
            if (layout != null) {
                layout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Opens the step-index menu through the fragment, then closes this menu.
                        pnLChartFragment.openBmStepIndex();
                        closeBottomMenu();
                    }
                });
            }
            if(button != null){
                button.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Empties all six PnL lists held in InstrumentSingleton. It then clears
                        // the fragment's futures and calls its onResume directly, so the chart is
                        // rebuilt from the emptied state without a lifecycle change.
                        InstrumentSingleton.getInstance().getOptionsToPnl().clear();
                        InstrumentSingleton.getInstance().getFutureToPnl().clear();

                        InstrumentSingleton.getInstance().getOptionsPositionsToPnl().clear();
                        InstrumentSingleton.getInstance().getFuturePositionsToPnl().clear();

                        InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
                        InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();

                        pnLChartFragment.clearFuture();
                        pnLChartFragment.onResume();

                        closeBottomMenu();

                    }
                });
            }
        } else {
            MaterialSwitch ms = menuView.findViewById(R.id.chartSwitchShowMarkers);
            if (ms != null) {
                ms.setChecked(InstrumentSingleton.getInstance().getChartShowOrdersAndTrades().get());
                // The chart variant has only the markers switch, seeded from the stored
                // show-orders-and-trades flag.
                ms.setOnCheckedChangeListener((buttonView, isChecked) -> chartFragment.changeVisibleMarkers(isChecked));
            }
        }
        // Added after every listener is set, so the menu never shows an unwired control.
        addView(menuView);
    }
}
