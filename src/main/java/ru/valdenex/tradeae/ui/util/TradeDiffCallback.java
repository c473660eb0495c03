package ru.valdenex.tradeae.ui.util;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Trade;

/**
 * Diff of the trades list: a row is the same trade by id, and unchanged while its time, volume
 * (which also gives its colour), price and ticker are.
 */
public class TradeDiffCallback extends ListDiffCallback<Trade> {

    public TradeDiffCallback(List<Trade> oldList, List<Trade> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean isSameItem(Trade oldItem, Trade newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean isSameContent(Trade oldTrade, Trade newTrade) {
        return oldTrade.getTime() == newTrade.getTime()
                && Objects.equals(oldTrade.getVolume(), newTrade.getVolume())
                && Objects.equals(oldTrade.getPrice(), newTrade.getPrice())
                && Objects.equals(oldTrade.getTicker(), newTrade.getTicker());
    }
}
