/*
 * Market list base: tapping an instrument row stores its ticker in InstrumentSingleton as both the
 * selected depth ticker and the selected futures. It then opens a depth chart bottom sheet, and
 * the listed buttons are disabled first.
 */
package ru.valdenex.tradeae.ui.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;

public abstract class BaseMarketFragment extends Fragment {

    private ArrayList<View> viewsButtons = new ArrayList<>();

    protected void setRowOnClickProcess(Instrument instrument) {
        InstrumentSingleton.getInstance().setSelectedTickerToDepth(instrument.getTicker());
        InstrumentSingleton.getInstance().setSelectedFutures(instrument.getTicker());
        final Bundle instrumentNameToDepthBundle = new Bundle();
        // The bundle carries one true flag whose key is the instrument's fragment type.
        instrumentNameToDepthBundle.putBoolean(instrument.getFragmentType(), true);
        openBottomSheet(instrumentNameToDepthBundle);
    }

    protected void openBottomSheet(Bundle bundle) {
        for (View view : viewsButtons) {
            view.setEnabled(false);
        }
        // The sheet gets the same button list that was just disabled.
        final DepthChartBottomSheet bottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());
    }
}
