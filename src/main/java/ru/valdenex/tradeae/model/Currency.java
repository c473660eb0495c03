package ru.valdenex.tradeae.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * Exchange rate of a currency, keyed by its id (1 BTC, 5 USDT). Without a rate, money in it
 * counts unconverted.
 */
@Getter
@Setter
public class Currency implements FeedEvent {

	private int id;

	private BigDecimal rate = BigDecimal.ONE;

}
