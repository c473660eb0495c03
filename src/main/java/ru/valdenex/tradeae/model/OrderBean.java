package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * An order shown on a candle: its shares at its price.
 */
@Getter
@Setter
public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal shares = BigDecimal.ZERO;

	private BigDecimal price = BigDecimal.ZERO;

}
