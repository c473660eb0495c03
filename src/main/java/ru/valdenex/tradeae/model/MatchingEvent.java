package ru.valdenex.tradeae.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One event of a websocket frame. name names the class of object (e.g. "Order", "Instrument"),
 * which is still an untyped JSON tree; the clients convert it by name.
 */
@Getter
@Setter
public class MatchingEvent {

	private String name;

	private EventType type;

	private String ticker;

	private EventReason reason;

	private Object object;

}
