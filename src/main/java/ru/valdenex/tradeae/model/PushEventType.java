/*
 * Ten kinds of push event, each a bare constant with no data.
 */
package ru.valdenex.tradeae.model;

public enum PushEventType {

    ORDER,
    TRADE,
    MD,
    USER,
    INSTRUMENT,
    BOT,
    BOTEVENT,
    CURRENCY,
    OHLC,
    MESSAGE

}
