/*
 * Serializable set of bot settings: a delta band, a shares range, order parameters, one curve
 * setting and a list of them, plus a running PnL, a limit condition and a price. Most accessors
 * pass values straight through, so a stored null reads back as null. Only the PnL, condition and
 * price getters substitute defaults, which lets callers compare them or do arithmetic on them
 * without null checks.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class BotDeltaHedgerSettings implements Serializable, BotSettings {
    private static final long serialVersionUID = 410314048950811908L;
    /**
     * Defaults are a delta from -5 to 5 and shares from 5 to 50; the setters do not check that
     * each minimum stays at or below its maximum.
     */
    private BigDecimal minDelta = BigDecimal.valueOf(-5);
    private BigDecimal maxDelta = BigDecimal.valueOf(5);
    private BigDecimal minShares = BigDecimal.valueOf(5);
    private BigDecimal maxShares = BigDecimal.valueOf(50);
    /**
     * Left null by default, while curvesSettings starts as an empty list.
     */
    private CurveSettings curveSettings;

    private BigDecimal orderTimeout = BigDecimal.valueOf(3);
    private BotPriceType orderPrice = BotPriceType.SPREAD;
    private BigDecimal orderCount = BigDecimal.ZERO;

    private BigDecimal deltaLast = BigDecimal.valueOf(25);
    private BigDecimal indent = BigDecimal.valueOf(30);
    /**
     * The getter hands out this same list, so edits made through it change these settings
     * directly.
     */
    private ArrayList<CurveSettings> curvesSettings = new ArrayList<CurveSettings>();
    private BigDecimal deltaCurrent = BigDecimal.ZERO;
    /**
     * These three start non-null, and their getters also fall back to defaults if a setter stores
     * null, so readers never get null from them.
     */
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

    public BigDecimal getCurrentPnl() {
        // Returns zero when the field is null, for example after setCurrentPnl(null).
        return currentPnl == null ? BigDecimal.ZERO : currentPnl;
    }

    public void setCurrentPnl(BigDecimal currentPnl) {
        this.currentPnl = currentPnl;
    }

    public BotLimitCondition getCondition() {
        // A null is read as NONE, the same state a fresh instance starts in.
        return condition == null ? BotLimitCondition.NONE : condition;
    }

    public void setCondition(BotLimitCondition condition) {
        this.condition = condition;
    }

    public BigDecimal getPrice() {
        // A null price reads as zero, so through this getter a caller cannot tell a stored null
        // from a stored zero.
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
