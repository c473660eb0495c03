/*
 * Enumerates the supported cryptocurrencies, each with an integer id, a display name and an icon
 * resource id.
 */
package ru.valdenex.tradeae.model;

import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;

public enum Cryptocurrency implements MarketFragments {
    USDT(1) {
        @Override
        public String toString() {
            return "Tether";
        }
    },
    BTC(2) {
        @Override
        public String toString() {
            return "Bitcoin";
        }
    };

    private int icon;
    private final int value;

    /**
     * The icon is looked up by passing the constant's name, such as "BTC", to getImageResource
     * from MarketFragments. setIcon can later replace it, and because enum constants are single
     * shared instances, that change is seen everywhere.
     */
    private Cryptocurrency(int value) {
        this.icon = getImageResource(this.name());
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches by id in declaration order and returns null for an unknown id.
     */
    public static Cryptocurrency fromId(int value) {
        for (Cryptocurrency cryptocurrency : Cryptocurrency.values()) {
            if (cryptocurrency.getValue() == value)
                return cryptocurrency;
        }
        return null;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
