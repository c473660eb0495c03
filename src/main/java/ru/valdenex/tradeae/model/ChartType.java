/*
 * Enumerates chart styles, each with an integer id and a display name.
 */
package ru.valdenex.tradeae.model;

public enum ChartType {
    CANDLES(0) {
        @Override
        public String toString() {
            return "Candles";
        }
    }, BARS(1) {
        @Override
        public String toString() {
            return "Bars";
        }
    }, LINE(2) {
        @Override
        public String toString() {
            return "Line";
        }
    };

    private final int value;

    private ChartType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with a matching id and falls back to CANDLES instead of null when none
     * matches, so 5 yields CANDLES and callers need no null check.
     */
    public static ChartType fromId(int value) {
        for (ChartType chartType : ChartType.values()) {
            if (chartType.getValue() == value)
                return chartType;
        }

        return CANDLES;
    }

}
