package ru.valdenex.tradeae.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * A new order as it is sent to the server. The sign of shares is the side: positive buys,
 * negative sells. checkPrice asks the server to check the price corridor.
 */
@Getter
@Setter
public class OrderToSend {

	private long id;

	private String ticker;

	private BigDecimal price;

	private int user;

	private BigDecimal shares;

	private boolean checkPrice;

}
