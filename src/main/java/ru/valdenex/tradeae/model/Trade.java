package ru.valdenex.tradeae.model;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import ru.valdenex.tradeae.R;

/**
 * A fill between two orders. Time is in epoch microseconds and the sign of volume is the side:
 * positive buys, negative sells.
 */
@Getter
@Setter
public class Trade implements FeedEvent {

	private long id;

	private long order1;

	private long order2;

	private long time;

	private BigDecimal volume = BigDecimal.ZERO;

	private BigDecimal price = BigDecimal.ZERO;

	private String ticker = "";

	private int instrument;

	/**
	 * Colour resource of the row: ticker_up for a buy, ticker_down for a sell.
	 */
	public int getColor() {
		return volume.compareTo(BigDecimal.ZERO) > 0 ? R.color.ticker_up : R.color.ticker_down;
	}

}
