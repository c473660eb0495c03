/*
 * Lists the five kinds of instrument: equity, futures, put option, call option and index.
 */
package ru.valdenex.tradeae.model;

public enum InstrumentType {

    EQUITY,
    FUTURES,
    OPTION_PUT,
    OPTION_CALL,
    INDEX;

}
