package ru.valdenex.tradeae.model;

/**
 * What happened to the object of a feed event.
 */
public enum EventType {
	ADD,
	CHANGE,
	DELETE
}
