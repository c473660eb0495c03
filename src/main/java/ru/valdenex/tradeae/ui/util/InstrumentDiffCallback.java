/*
 * Tells the futures list's adapter which rows are the same instrument, matched by ticker, and
 * which of those must be redrawn because a shown field changed.
 */
package ru.valdenex.tradeae.ui.util;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Instrument;

/**
 * Diff of the futures list: a row is the same instrument by ticker, and unchanged while what the
 * row shows is.
 */
public class InstrumentDiffCallback extends ListDiffCallback<Instrument> {

    public InstrumentDiffCallback(List<Instrument> oldList, List<Instrument> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean isSameItem(Instrument oldItem, Instrument newItem) {
        // Objects.equals makes two null tickers count as the same row instead of throwing.
        return Objects.equals(oldItem.getTicker(), newItem.getTicker());
    }

    @Override
    protected boolean isSameContent(Instrument oldInstrument, Instrument newInstrument) {
        // Any one differing field makes the adapter rebind the row; for the fields compared with
        // Objects.equals, null on both sides counts as unchanged.
        return Objects.equals(oldInstrument.getFullname(), newInstrument.getFullname())
                && oldInstrument.getIcon() == newInstrument.getIcon()
                && Objects.equals(oldInstrument.getLast(), newInstrument.getLast())
                && Objects.equals(oldInstrument.getSettlPrice(), newInstrument.getSettlPrice())
                && Objects.equals(oldInstrument.getPercentFutures(), newInstrument.getPercentFutures())
                && oldInstrument.getLastColor() == newInstrument.getLastColor()
                && oldInstrument.getSettlColor() == newInstrument.getSettlColor()
                && oldInstrument.getPositiveSettl() == newInstrument.getPositiveSettl();
    }
}
