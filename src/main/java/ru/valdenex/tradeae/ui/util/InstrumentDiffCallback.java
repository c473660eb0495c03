package ru.valdenex.tradeae.ui.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Instrument;

/**
 * Diff of the futures list: a row is the same instrument by ticker, and unchanged while what the
 * row shows is.
 */
public class InstrumentDiffCallback extends DiffUtil.Callback {

    private final List<Instrument> oldList;
    private final List<Instrument> newList;

    public InstrumentDiffCallback(List<Instrument> oldList, List<Instrument> newList) {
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
        return Objects.equals(oldList.get(oldItemPosition).getTicker(), newList.get(newItemPosition).getTicker());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Instrument oldInstrument = oldList.get(oldItemPosition);
        Instrument newInstrument = newList.get(newItemPosition);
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
