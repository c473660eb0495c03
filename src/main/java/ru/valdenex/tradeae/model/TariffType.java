/*
 * Two tariff kinds with ids 1 and 2 and lowercase string forms.
 */
package ru.valdenex.tradeae.model;

public enum TariffType {

    VOLUME(1) {
        @Override
        public String toString() {
            return "volume";
        }
    },
    CONTRACT(2) {
        @Override
        public String toString() {
            return "contract";
        }
    };

    private final int value;

    TariffType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Ids start at 1, so fromId(0) or any other unknown id returns null.
     */
    public static TariffType fromId(int id) {
        for (TariffType type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
