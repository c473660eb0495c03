/*
 * Lists the two states a credit can be in, each with an integer id and a lowercase text form.
 */
package ru.valdenex.tradeae.model;

public enum CreditStatus {
    INITIALIZED(1) {
        @Override
        public String toString() {
            return "initialized";
        }
    },
    ISSUED(2) {
        @Override
        public String toString() {
            return "issued";
        }
    };

    private final int value;

    CreditStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the status whose id matches, so 2 gives ISSUED, and returns null for any other id.
     */
    public static CreditStatus fromId(int value) {
        for (CreditStatus creditStatus : CreditStatus.values()) {
            if (creditStatus.getValue() == value) {
                return creditStatus;
            }
        }
        return null;
    }

}
