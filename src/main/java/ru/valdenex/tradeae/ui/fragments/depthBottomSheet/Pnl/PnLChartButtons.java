/*
 * Chart modes for the PnL sheet, each with a fixed int id.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

public enum PnLChartButtons {
    PnL(0),
    Delta(1),
    Gamma(2),
    Tetta(3),
    V(4);

    private final int value;

    public int getValue() {
        return this.value;
    }

    PnLChartButtons(int value) {
        this.value = value;
    }

    /**
     * Scans the values in order, so fromId(2) returns Gamma, and an unknown id such as 7 returns
     * null.
     */
    public static PnLChartButtons fromId(int id) {
        for (var pnl: values())
            if (pnl.getValue() == id) return pnl;
        return null;
    }
}
