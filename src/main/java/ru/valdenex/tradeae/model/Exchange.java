/*
 * A serializable bean holding an exchange's name.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Exchange implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty rather than null.
	 */
	private String name = "";

}
