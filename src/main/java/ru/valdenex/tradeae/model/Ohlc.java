/*
 * Groups candle items for one instrument and one period length. The TreeSet keeps them sorted by
 * time through OhlcItem's compareTo and keeps only one item for each time value.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.util.TreeSet;

public class Ohlc implements Serializable {
    private static final long serialVersionUID = 8238754106303095784L;
    private long instrumentId;
    private int periodSeconds;

    /**
     * Starts empty; the setter stores the given set itself, so later changes to that set show up
     * here.
     */
    private TreeSet<OhlcItem> ohlcItems = new TreeSet<>();

    public long getInstrumentId() {
        return instrumentId;
    }
    public void setInstrumentId(long instrumentId) {
        this.instrumentId = instrumentId;
    }
    public int getPeriodSeconds() {
        return periodSeconds;
    }
    public void setPeriodSeconds(int periodSeconds) {
        this.periodSeconds = periodSeconds;
    }
    public TreeSet<OhlcItem> getOhlcItems() {
        return ohlcItems;
    }
    public void setOhlcItems(TreeSet<OhlcItem> ohlcItems) {
        this.ohlcItems = ohlcItems;
    }

}
