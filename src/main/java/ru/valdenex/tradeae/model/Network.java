/*
 * Lists two networks with numeric ids and display names, and finds networks by id or by
 * cryptocurrency.
 */
package ru.valdenex.tradeae.model;

import java.util.Arrays;

public enum Network {
    TRC20(1){
        @Override public String toString() {
            return "The Tron Protocol";
        }
    },
    Bitcoin(2){
        @Override public String toString() {
            return "Network";
        }
    };

    private final int value;

    Network(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any id other than 1 or 2.
     */
    public static Network fromId(int id) {
        for (Network e : values()) {
            if (e.getValue() == id) {
                return e;
            }
        }
        return null;
    }

    public static Network[] getNetworks(Cryptocurrency currency) {
        if (currency == null) {
            return new Network[]{};
        }
        // Returns an empty array for a null currency; otherwise keeps the networks whose id equals
        // the currency's value, so the link between a currency and its networks rests on matching
        // numbers.
        return Arrays.stream(Network.values()).filter(n-> n.value == currency.getValue()).toArray(Network[]::new);
    }

}
