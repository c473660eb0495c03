/*
 * Marks which side of the book a DepthMap holds.
 */
package ru.valdenex.tradeae.model;

public enum DepthType {
    BUY, SELL
}
