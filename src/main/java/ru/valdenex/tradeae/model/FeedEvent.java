/*
 * Marker interface with no methods that tags types such as DepthMap as feed events.
 */
package ru.valdenex.tradeae.model;

public interface FeedEvent {}
