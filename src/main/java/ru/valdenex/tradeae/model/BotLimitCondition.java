/*
 * Lists the limit conditions, each with a fixed int value and a display form: none, >= and <=.
 */
package ru.valdenex.tradeae.model;

public enum BotLimitCondition {
    NONE(0) {
        @Override
        public String toString() {
            return "none";
        }
    },
    GREATER(1) {
        @Override
        public String toString() {
            return ">=";
        }
    },
    LESS(2) {
        @Override
        public String toString() {
            return "<=";
        }
    };

    private final int value;

    private BotLimitCondition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches the constants one by one for a matching int value; an unknown id such as 3 returns
     * null rather than throwing.
     */
    public static BotLimitCondition fromId(int id) {
        for (BotLimitCondition botLimitCondition : BotLimitCondition.values()) {
            if (botLimitCondition.getValue() == id) {
                return botLimitCondition;
            }
        }
        return null;
    }
}
