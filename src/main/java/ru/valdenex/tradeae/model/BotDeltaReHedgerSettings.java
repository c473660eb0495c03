/*
 * Serializable bot settings with the same delta, shares, order and curve fields as the other
 * hedger settings, plus an on/off switch for orders, a buy price and a sell price, a running PnL,
 * a limit condition and a price. getSpread combines the two side prices into one value. The PnL,
 * condition and price getters replace null with a default; every other accessor passes values
 * through unchanged.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class BotDeltaReHedgerSettings implements Serializable, BotSettings {
    private static final long serialVersionUID = 410314048950811908L;
    /**
     * The delta band defaults to -5..5 and shares to 5..50; nothing here keeps each minimum at or
     * below its maximum.
     */
    private BigDecimal minDelta = BigDecimal.valueOf(-5);
    private BigDecimal maxDelta = BigDecimal.valueOf(5);
    private BigDecimal minShares = BigDecimal.valueOf(5);
    private BigDecimal maxShares = BigDecimal.valueOf(50);
    /**
     * Null until set, while curvesSettings starts as an empty list and its getter returns that
     * same instance, so a caller's edits land here.
     */
    private CurveSettings curveSettings;

    private BigDecimal orderTimeout = BigDecimal.valueOf(3);
    private BotPriceType orderPrice = BotPriceType.SPREAD;
    private BigDecimal orderCount = BigDecimal.ZERO;

    private BigDecimal deltaLast = BigDecimal.valueOf(25);
    /**
     * Defaults to 1 here, whereas the other hedger settings classes in this package start it at
     * 30.
     */
    private BigDecimal indent = BigDecimal.valueOf(1);
    private ArrayList<CurveSettings> curvesSettings = new ArrayList<CurveSettings>();
    private BigDecimal deltaCurrent = BigDecimal.ZERO;
    /**
     * Starts false, so a new instance has orders switched off until setOrdersEnabled(true) is
     * called.
     */
    private boolean ordersEnabled = false;
    /**
     * Both side prices start null and their getters have no fallback, so getSpread stays null
     * until both are set.
     */
    private BigDecimal priceBuy = null;
    private BigDecimal priceSell = null;
    private BigDecimal currentPnl = BigDecimal.ZERO;
    private BotLimitCondition condition = BotLimitCondition.NONE;
    private BigDecimal price = BigDecimal.ZERO;

    public BigDecimal getMinDelta() {
        return minDelta;
    }

    public void setMinDelta(BigDecimal minDelta) {
        this.minDelta = minDelta;
    }

    public BigDecimal getMaxDelta() {
        return maxDelta;
    }

    public void setMaxDelta(BigDecimal maxDelta) {
        this.maxDelta = maxDelta;
    }

    public BigDecimal getMinShares() {
        return minShares;
    }

    public void setMinShares(BigDecimal minShares) {
        this.minShares = minShares;
    }

    public BigDecimal getMaxShares() {
        return maxShares;
    }

    public void setMaxShares(BigDecimal maxShares) {
        this.maxShares = maxShares;
    }

    public CurveSettings getCurveSettings() {
        return curveSettings;
    }

    public void setCurveSettings(CurveSettings curveSettings) {
        this.curveSettings = curveSettings;
    }

    public BigDecimal getOrderTimeout() {
        return orderTimeout;
    }

    public void setOrderTimeout(BigDecimal orderTimeout) {
        this.orderTimeout = orderTimeout;
    }

    public BotPriceType getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BotPriceType orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(BigDecimal orderCount) {
        this.orderCount = orderCount;
    }

    public BigDecimal getDeltaLast() {
        return deltaLast;
    }

    public void setDeltaLast(BigDecimal deltaLast) {
        this.deltaLast = deltaLast;
    }

    public BigDecimal getIndent() {
        return indent;
    }

    public void setIndent(BigDecimal indent) {
        this.indent = indent;
    }

    public BigDecimal getDeltaCurrent() {
        return deltaCurrent;
    }

    public void setDeltaCurrent(BigDecimal deltaCurrent) {
        this.deltaCurrent = deltaCurrent;
    }

    public ArrayList<CurveSettings> getCurvesSettings() {
        return curvesSettings;
    }

    public void setCurvesSettings(ArrayList<CurveSettings> curvesSettings) {
        this.curvesSettings = curvesSettings;
    }

    public boolean isOrdersEnabled() {
        return ordersEnabled;
    }

    public void setOrdersEnabled(boolean ordersEnabled) {
        this.ordersEnabled = ordersEnabled;
    }

    public BigDecimal getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(BigDecimal priceSell) {
        this.priceSell = priceSell;
    }

    public BigDecimal getPriceBuy() {
        return priceBuy;
    }

    public void setPriceBuy(BigDecimal priceBuy) {
        this.priceBuy = priceBuy;
    }

    public BigDecimal getCurrentPnl() {
        // A null reads back as zero, for example after setCurrentPnl(null).
        return currentPnl == null ? BigDecimal.ZERO : currentPnl;
    }

    public void setCurrentPnl(BigDecimal currentPnl) {
        this.currentPnl = currentPnl;
    }

    public BotLimitCondition getCondition() {
        // A null reads back as NONE, the default a new instance starts with.
        return condition == null ? BotLimitCondition.NONE : condition;
    }

    public void setCondition(BotLimitCondition condition) {
        this.condition = condition;
    }

    public BigDecimal getPrice() {
        // A null reads as zero, so a stored null and a stored zero look the same here.
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Sell minus buy, or null when either price is missing; for example, sell 101.5 and buy 100.25
     * give 1.25. The result is not made positive, so a buy price above the sell price gives a
     * negative spread.
     */
    public BigDecimal getSpread() {
        BigDecimal priceSell = getPriceSell();
        BigDecimal priceBuy = getPriceBuy();
        return priceSell != null && priceBuy != null ? priceSell.subtract(priceBuy) : null;
    }
}
