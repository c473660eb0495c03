package ru.valdenex.tradeae.ui.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Trade;

/**
 * Diff of the trades list: a row is the same trade by id, and unchanged while its time, volume
 * (which also gives its colour), price and ticker are.
 */
public class TradeDiffCallback extends DiffUtil.Callback {

    private final List<Trade> oldList;
    private final List<Trade> newList;

    public TradeDiffCallback(List<Trade> oldList, List<Trade> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Trade oldTrade = oldList.get(oldItemPosition);
        Trade newTrade = newList.get(newItemPosition);
        return oldTrade.getTime() == newTrade.getTime()
                && Objects.equals(oldTrade.getVolume(), newTrade.getVolume())
                && Objects.equals(oldTrade.getPrice(), newTrade.getPrice())
                && Objects.equals(oldTrade.getTicker(), newTrade.getTicker());
    }
}
