package ru.valdenex.tradeae.model;

import java.io.Serializable;

/**
 * An image attached to a message. The app neither reads nor shows its content.
 */
public class MessageImage implements Serializable {

	private static final long serialVersionUID = 1L;

}
