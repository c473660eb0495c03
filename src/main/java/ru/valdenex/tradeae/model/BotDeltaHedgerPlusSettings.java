/*
 * Serializable bag of bot settings: BigDecimal delta and share limits, order parameters, one curve
 * setting and a list of them, plus an external instrument name and a scale for it. Every field
 * starts with a default, and every accessor is a plain getter or setter with no checks. Min and
 * max pairs are never compared with each other, and a caller that stores null reads null back.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class BotDeltaHedgerPlusSettings implements Serializable, BotSettings {
    private static final long serialVersionUID = 410314048950811908L;
    /**
     * Defaults give a symmetric delta band from -5 to 5 and a shares range of 5 to 50; the setters
     * store any value, including a minimum above its maximum.
     */
    private BigDecimal minDelta = BigDecimal.valueOf(-5);
    private BigDecimal maxDelta = BigDecimal.valueOf(5);
    private BigDecimal minShares = BigDecimal.valueOf(5);
    private BigDecimal maxShares = BigDecimal.valueOf(50);
    /**
     * Has no default, so getCurveSettings returns null until the setter runs, unlike
     * curvesSettings below, which starts as an empty list.
     */
    private CurveSettings curveSettings;

    /**
     * Order defaults are a timeout of 3, the SPREAD price type and a count of zero.
     */
    private BigDecimal orderTimeout = BigDecimal.valueOf(3);
    private BotPriceType orderPrice = BotPriceType.SPREAD;
    private BigDecimal orderCount = BigDecimal.ZERO;

    private BigDecimal deltaLast = BigDecimal.valueOf(25);
    private BigDecimal indent = BigDecimal.valueOf(30);
    /**
     * The getter returns this same list instance, so changes a caller makes to it show up in these
     * settings and are serialized with them.
     */
    private ArrayList<CurveSettings> curvesSettings = new ArrayList<CurveSettings>();
    private BigDecimal deltaCurrent = BigDecimal.ZERO;
    private String extInstrument = "";
    /**
     * Starts at one, and the instrument name starts as an empty string rather than null.
     */
    private BigDecimal extDeltaScale = BigDecimal.ONE;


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

    public String getExtInstrument() {
        return extInstrument;
    }

    public void setExtInstrument(String extInstrument) {
        this.extInstrument = extInstrument;
    }

    public BigDecimal getExtDeltaScale() {
        return extDeltaScale;
    }

    public void setExtDeltaScale(BigDecimal extDeltaScale) {
        this.extDeltaScale = extDeltaScale;
    }
}
