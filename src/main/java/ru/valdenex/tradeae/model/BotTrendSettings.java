/*
 * Holds one bot's configuration and running figures as mutable BigDecimal and boolean fields, each
 * with a plain getter and setter, and is Serializable as well as a BotSettings. Every BigDecimal
 * field starts non-null, so a new instance can be read without null checks. No setter checks its
 * argument, so a null passed in is stored as is.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class BotTrendSettings implements Serializable, BotSettings {

    private static final long serialVersionUID = 410314048950811908L;

    /**
     * Configuration defaults: shares, indent, step, loss and profit each start at one and
     * initPrice at zero, while both flags below start false.
     */
    private BigDecimal shares = BigDecimal.valueOf(1L);
    private BigDecimal indent = BigDecimal.ONE;
    private BigDecimal step = BigDecimal.ONE;
    private BigDecimal loss = BigDecimal.ONE;
    private BigDecimal profit = BigDecimal.ONE;
    private BigDecimal initPrice = BigDecimal.ZERO;
    private boolean useInitPrice = false;
    private boolean usePosition = false;

    /**
     * These four values start at zero, and nothing in this class changes them apart from their own
     * setters, so the caller that sets them is responsible for keeping them consistent with each
     * other.
     */
    private BigDecimal buyShares = BigDecimal.ZERO;
    private BigDecimal sellShares = BigDecimal.ZERO;;

    private BigDecimal currentShares = BigDecimal.ZERO;
    private BigDecimal currentPnl = BigDecimal.ZERO;

    public BigDecimal getShares() {
        return shares;
    }

    public void setShares(BigDecimal shares) {
        this.shares = shares;
    }

    public BigDecimal getIndent() {
        return indent;
    }

    public void setIndent(BigDecimal indent) {
        this.indent = indent;
    }

    public BigDecimal getStep() {
        return step;
    }

    public void setStep(BigDecimal step) {
        this.step = step;
    }

    public BigDecimal getLoss() {
        return loss;
    }

    public void setLoss(BigDecimal loss) {
        this.loss = loss;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(BigDecimal initPrice) {
        this.initPrice = initPrice;
    }

    public boolean isUseInitPrice() {
        return useInitPrice;
    }

    public void setUseInitPrice(boolean useInitPrice) {
        this.useInitPrice = useInitPrice;
    }

    public boolean isUsePosition() {
        return usePosition;
    }

    public void setUsePosition(boolean usePosition) {
        this.usePosition = usePosition;
    }

    public BigDecimal getBuyShares() {
        return buyShares;
    }

    public void setBuyShares(BigDecimal buyShares) {
        this.buyShares = buyShares;
    }

    public BigDecimal getSellShares() {
        return sellShares;
    }

    public void setSellShares(BigDecimal sellShares) {
        this.sellShares = sellShares;
    }

    public BigDecimal getCurrentShares() {
        return currentShares;
    }

    public void setCurrentShares(BigDecimal currentShares) {
        this.currentShares = currentShares;
    }

    public BigDecimal getCurrentPnl() {
        return currentPnl;
    }

    public void setCurrentPnl(BigDecimal currentPnl) {
        this.currentPnl = currentPnl;
    }
}
