/*
 * Lists image names as bare constants with no ids or custom text, so name() gives each one's
 * spelling.
 */
package ru.valdenex.tradeae.model;

public enum FutureImageName {
    AE, BTC, TON, SOL, MATIC, ETH, DOGE, XRP, USDT, GOLD
}
