/*
 * Serializable record of one limit entry: a ticker and record id, a price, a trigger price with a
 * condition, share totals and a basket size, plus links to an instrument and an order. Equality
 * and hashing use only the record id and the ticker, so two entries with the same pair are equal
 * even if their prices or shares differ. The JSON form leaves out the instrument and the order.
 */
package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;

public class BotLimitSettings implements Serializable, BotSettings {
    private static final long serialVersionUID = 3664349204205189986L;
    private int recordId;
    /**
     * Jackson skips this field when writing and reading JSON, so after reading from JSON it stays
     * null until it is set again.
     */
    @JsonIgnore
    private Instrument instrument;
    private BigDecimal price = BigDecimal.ZERO;
    @JsonIgnore
    private Order order;
    private BigDecimal completedShares = BigDecimal.ZERO;
    private String ticker = "";
    /**
     * A new entry has one total share, none completed, a basket of one, and a zero price and
     * trigger price.
     */
    private BigDecimal totalShares = BigDecimal.ONE;
    private BigDecimal basketSize = BigDecimal.ONE;
    private BigDecimal triggerPrice = BigDecimal.ZERO;
    private BotLimitCondition condition = BotLimitCondition.NONE;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null ticker adds zero to the hash, which matches equals treating two null tickers as
        // equal.
        result = prime * result + recordId;
        result = prime * result + ((ticker == null) ? 0 : ticker.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BotLimitSettings other = (BotLimitSettings) obj;
        if (recordId != other.recordId)
            return false;
        if (ticker == null) {
            if (other.ticker != null)
                return false;
        } else if (!ticker.equals(other.ticker))
            return false;
        return true;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public BigDecimal getCompletedShares() {
        return completedShares;
    }

    public void setCompletedShares(BigDecimal completedShares) {
        this.completedShares = completedShares;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public BigDecimal getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(BigDecimal totalShares) {
        this.totalShares = totalShares;
    }

    public BigDecimal getBasketSize() {
        return basketSize;
    }

    public void setBasketSize(BigDecimal basketSize) {
        this.basketSize = basketSize;
    }

    public BigDecimal getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(BigDecimal triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public BotLimitCondition getCondition() {
        return condition;
    }

    public void setCondition(BotLimitCondition condition) {
        this.condition = condition;
    }

    /**
     * Returns the shares still to fill, total minus completed; for example, 10 total with 4
     * completed leaves 6. The result is not clamped at zero, and a null in either field makes
     * subtract throw NullPointerException.
     */
    public BigDecimal returnRestShares() {
        return totalShares.subtract(completedShares);
    }
}
