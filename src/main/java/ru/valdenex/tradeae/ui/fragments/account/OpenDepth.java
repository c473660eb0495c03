/*
 * Shared click handling for rows that name a ticker: the implementing screen calls
 * rowOnClickProcess to open the depth chart sheet for that instrument. The sheet's argument flag
 * and the selected futures in InstrumentSingleton are chosen by instrument type.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;

public interface OpenDepth {
    /**
     * As an interface field this list is implicitly static, so one list is shared by every
     * implementer and every sheet opened through this method.
     */
    ArrayList<View> viewsButtons = new ArrayList<>();

    default  void rowOnClickProcess (String ticker, FragmentActivity activity){
        // An unknown ticker does nothing, since only a found instrument opens the sheet.
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        if (instrument != null) {
            // The shared list is emptied before each new sheet receives it.
            viewsButtons.clear();
            InstrumentSingleton.getInstance().setSelectedTickerToDepth(ticker);
            Bundle args = new Bundle();

            // Options select their parent as the futures; Equity and Index set "isEquity"; every
            // other type is treated as futures. In both of those cases the ticker itself is
            // selected.
            if (instrument.getType().equals(Instrument.InstrumentType.Option)) {
                InstrumentSingleton.getInstance().setSelectedFutures(instrument.getParent());
                args.putBoolean("isOption", true);
            } else if (instrument.getType().equals(Instrument.InstrumentType.Equity) || instrument.getType().equals(Instrument.InstrumentType.Index)) {
                args.putBoolean("isEquity", true);
                InstrumentSingleton.getInstance().setSelectedFutures(ticker);
            } else {
                args.putBoolean("isFutures", true);
                InstrumentSingleton.getInstance().setSelectedFutures(ticker);
            }

            DepthChartBottomSheet chartBottomSheet = new DepthChartBottomSheet(activity, viewsButtons);
            chartBottomSheet.setArguments(args);
            chartBottomSheet.show(activity.getSupportFragmentManager(), chartBottomSheet.getTag());
        }
    }
}
