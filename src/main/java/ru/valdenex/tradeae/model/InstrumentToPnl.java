/*
 * Holds one row of a profit-and-loss list: an instrument with share count, open price and delta,
 * plus its list position and a visibility flag. It extends Model, so it is observable for data
 * binding and serializable.
 */
package ru.valdenex.tradeae.model;

import java.math.BigDecimal;
import java.util.Objects;

public class InstrumentToPnl extends Model {
    private Instrument instrument;
    private BigDecimal shares;
    private BigDecimal openPrice;
    private BigDecimal delta;
    /**
     * Package-private, so code in the same package can read it directly; it stays 0 when the
     * no-arg constructor is used.
     */
    int listIndex = 0;
    private boolean isVisible = true;

    /**
     * Leaves the instrument and all three amounts null, so they must be set before they are read.
     */
    public InstrumentToPnl() {
    }

    public InstrumentToPnl(int listIndex, Instrument instrument, BigDecimal shares, BigDecimal openPrice, BigDecimal delta) {
        this.listIndex = listIndex;
        this.instrument = instrument;
        this.shares = shares;
        this.openPrice = openPrice;
        this.delta = delta;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public void setShares(BigDecimal shares) {
        this.shares = shares;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }

    public BigDecimal getDelta() {
        return delta;
    }

    public void setDelta(BigDecimal delta) {
        this.delta = delta;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InstrumentToPnl that = (InstrumentToPnl) o;
        // Compares all six fields, including position and visibility, so two rows with the same
        // instrument and amounts but different positions are not equal; hashCode uses the same six
        // fields to stay consistent with this.
        return listIndex == that.listIndex &&
               isVisible == that.isVisible &&
               Objects.equals(instrument, that.instrument) &&
               Objects.equals(shares, that.shares) &&
               Objects.equals(openPrice, that.openPrice) &&
               Objects.equals(delta, that.delta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listIndex, instrument, shares, openPrice, delta, isVisible);
    }
}
