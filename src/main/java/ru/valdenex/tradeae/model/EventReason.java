/*
 * Enumerates the reasons an event can carry.
 */
package ru.valdenex.tradeae.model;

public enum EventReason {
    NONE,
    INSTRUMENT_VOLATILITY,
    POSITION,
    ACCOUNT,
    ACCOUNT_SWITCH,
    MESSAGE;

    /**
     * Matches text against each constant's name, since toString is not overridden; unknown text or
     * null returns null.
     */
    public static EventReason fromString(String string) {
        for(EventReason reason: values()) if(reason.toString().equals(string)) return reason;
        return null;
    }
}
