/*
 * Shared helpers that gather instruments for the PnL chart into per-key lists and count the
 * positions held in InstrumentSingleton.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import java.util.ArrayList;
import java.util.TreeMap;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.InstrumentToPnl;

public interface OptionsToPnlCalc {
    /**
     * Each key in instrument becomes a one-element list in groupBy.
     */
    default void addInstrumentToPnl(TreeMap<String, InstrumentToPnl> instrument, TreeMap<String, ArrayList<InstrumentToPnl>> groupBy) {
        for (var key : instrument.keySet()) {
            // A key already in groupBy is skipped, so its list is not changed.
            if (groupBy.containsKey(key)) continue;
            if (groupBy.get(key) == null) {
                var list = new ArrayList<InstrumentToPnl>();
                list.add(instrument.get(key));
                groupBy.put(key, list);
            } else {
                groupBy.get(key).add(instrument.get(key));
            }
        }
    }

    /**
     * Counts every option in all option lists plus the futures; for example, lists of 2 and 3
     * options with 1 future give 6.
     */
    default int getSizeOptionToPnl() {
        var result = 0;
        for (var list : InstrumentSingleton.getInstance().getOptionsToPnl().values())
            result += list.size();
        return result + InstrumentSingleton.getInstance().getFutureToPnl().size();
    }
}
