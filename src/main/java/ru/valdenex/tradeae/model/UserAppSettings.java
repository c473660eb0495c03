/*
 * Stores per-user display preferences as ints. Several flags have paired int and boolean accessors
 * so both forms can be read and written. Depth side is held as an enum but also exposed as an int,
 * where 1 means Left. Defaults are Right, step indexes 15, 20 and 20, bar size 15, chart position
 * 0, deposit notice shown, and both open-order filters off.
 */
package ru.valdenex.tradeae.model;

import java.util.Objects;

public class UserAppSettings {

    private UserAppDepthSetting depthSettings = UserAppDepthSetting.Right;
    private int stepIndexOptions = 15;
    private int stepIndexPnl = 20;
    private int stepIndexVolatility = 20;
    private int barSIzeChart = 15;
    private int chartPosition = 0;
    /**
     * Stored as an int flag where 1 means visible. The boolean getter treats every other value as
     * hidden.
     */
    private int depositNoticeVisible = 1;
    private int showOpenOrders = 0;
    private int showOpenOrdersAccount = 0;

    public UserAppDepthSetting getDepthSettings() {
        return depthSettings;
    }

    public int getStepIndexOptions() {
        return stepIndexOptions;
    }

    public void setStepIndexOptions(int stepIndexOptions) {
        this.stepIndexOptions = stepIndexOptions;
    }

    public int getStepIndexPnl() {
        return stepIndexPnl;
    }

    public void setStepIndexPnl(int stepIndexPnl) {
        this.stepIndexPnl = stepIndexPnl;
    }

    public int getStepIndexVolatility() {
        return stepIndexVolatility;
    }

    public void setStepIndexVolatility(int stepIndexVolatility) {
        this.stepIndexVolatility = stepIndexVolatility;
    }

    public int getBarSIzeChart() {
        return barSIzeChart;
    }

    public void setBarSIzeChart(int barSIzeChart) {
        this.barSIzeChart = barSIzeChart;
    }

    public int getChartPosition() {
        return chartPosition;
    }

    public void setChartPosition(int chartPosition) {
        this.chartPosition = chartPosition;
    }

    /**
     * True only for exactly 1, so a stored 2 set through setDepositNotice reads as false here
     * while getDepositNotice still returns 2.
     */
    public boolean getDepositNoticeVisible() {
        return depositNoticeVisible == 1;
    }

    public int getDepositNotice() {
        return this.depositNoticeVisible;
    }

    public void setDepositNoticeVisible(boolean depositNoticeVisible) {
        this.depositNoticeVisible = depositNoticeVisible ? 1 : 0;
    }

    public void setDepositNotice(int depositNoticeVisible) {
        this.depositNoticeVisible = depositNoticeVisible;
    }

    public void setDepthSettings(UserAppDepthSetting depthSettings) {
        this.depthSettings = depthSettings;
    }

    /**
     * Left maps to 1 and Right, or a null setting, to 0. This is the int form that setDepthVisible
     * accepts.
     */
    public int getDepthVisible() {
        return depthSettings == UserAppDepthSetting.Left ? 1 : 0;
    }

    public int getShowOpenOrders() {
        return showOpenOrders;
    }

    public void setShowOpenOrders(int openOrdersDS) {
        this.showOpenOrders = openOrdersDS;
    }

    /**
     * The boolean setters write 1 or 0, and the boolean getters further down read true only for 1.
     */
    public void setShowOnlyOpenOrders(boolean openOrdersDS) {
        this.showOpenOrders = openOrdersDS ? 1 : 0;
    }

    public int getShowOpenOrdersAccount() {
        return showOpenOrdersAccount;
    }

    public void setShowOnlyOpenOrdersAccount(boolean openOrdersDS) {
        this.showOpenOrdersAccount = openOrdersDS ? 1 : 0;
    }

    public void setShowOpenOrdersAccount(int openOrdersDS) {
        this.showOpenOrdersAccount = openOrdersDS;
    }

    public boolean getShowOnlyOpenOrdersAccount() {
        return showOpenOrdersAccount == 1;
    }

    public boolean getShowOnlyOpenOrders() {
        return showOpenOrders == 1;
    }

    /**
     * Only 0 selects Right and any other value selects Left, so 5 becomes Left and later reads
     * back as 1 from getDepthVisible.
     */
    public void setDepthVisible(int value) {
        if (value == 0) {
            depthSettings = UserAppDepthSetting.Right;
        } else {
            depthSettings = UserAppDepthSetting.Left;
        }
    }

    /**
     * showOpenOrders and showOpenOrdersAccount are left out of equality and hashCode. Two settings
     * that differ only in those filters compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserAppSettings that = (UserAppSettings) o;
        return stepIndexOptions == that.stepIndexOptions &&
            stepIndexPnl == that.stepIndexPnl && stepIndexVolatility == that.stepIndexVolatility &&
            barSIzeChart == that.barSIzeChart && chartPosition == that.chartPosition &&
            depositNoticeVisible == that.depositNoticeVisible && depthSettings == that.depthSettings;
    }

    /**
     * Hashes the same seven fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(depthSettings, stepIndexOptions, stepIndexPnl, stepIndexVolatility, barSIzeChart, chartPosition, depositNoticeVisible);
    }
}
