/*
 * Two volatility chart tabs, each with an int id and a lowercase string form.
 */
package ru.valdenex.tradeae.model;

public enum TabChartVolatility {

    OI(0) {
        @Override
        public String toString() {
            return "oi";
        }
    },
    DayV(1) {
        @Override
        public String toString() {
            return "day.v";
        }
    };

    private final int value;

    TabChartVolatility(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the constants; an id with no match, such as 2, returns null, so callers
     * must handle that.
     */
    public static TabChartVolatility fromId(int id) {
        for (TabChartVolatility type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
