/*
 * Carries a market snapshot for one ticker: bid, ask and last prices, plus instrument type,
 * implied volatility, delta and a parent name. Equality and hashing use only the ticker and the
 * three prices, so two events that differ only in type, volatility, delta or parent are equal. It
 * is serializable and shows as its ticker.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class ObjectEvent implements Serializable {
    private String parent;
    private String ticker;
    private BigDecimal bid;
    private BigDecimal ask;
    private BigDecimal last;

    /**
     * Defaults to equity, so an event whose type is never set reports that type.
     */
    private Instrument.InstrumentType type = Instrument.InstrumentType.Equity;
    private BigDecimal ivVolatility;
    private BigDecimal delta;

    public String getParent() {
        // Turns a null parent into an empty string, so callers can compare or show it without a
        // null check.
        return parent == null ? "" : parent;
    }
    public void setParent(String parent) {
        this.parent = parent;
    }
    public String getTicker() {
        return ticker;
    }
    public BigDecimal getBid() {
        return bid;
    }
    public BigDecimal getAsk() {
        return ask;
    }
    public BigDecimal getLast() {
        return last;
    }
    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
    public void setBid(BigDecimal bid) {
        this.bid = bid;
    }
    public void setAsk(BigDecimal ask) {
        this.ask = ask;
    }
    public void setLast(BigDecimal last) {
        this.last = last;
    }
    public Instrument.InstrumentType getType() {
        return type;
    }
    public void setType(Instrument.InstrumentType type) {
        this.type = type;
    }
    public BigDecimal getIvVolatility() {
        return ivVolatility;
    }
    public void setIvVolatility(BigDecimal ivVolatility) {
        this.ivVolatility = ivVolatility;
    }
    public BigDecimal getDelta() {
        return delta;
    }
    public void setDelta(BigDecimal delta) {
        this.delta = delta;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ticker, bid, ask, last);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ObjectEvent that = (ObjectEvent) o;
        return Objects.equals(ticker, that.ticker) && Objects.equals(bid, that.bid)
                && Objects.equals(ask, that.ask) && Objects.equals(last, that.last);
    }

    @Override
    public String toString() {
        // Shows just the ticker, so the string is null when no ticker has been set.
        return ticker;
    }
}
