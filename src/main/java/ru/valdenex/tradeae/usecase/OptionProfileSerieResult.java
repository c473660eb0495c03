/*
 * Holds the outcome of a profile-series calculation: summary figures, per-ticker values, and
 * OptionPriceProfile entries ordered by instant. toString shows totalCost in plain notation, or a
 * placeholder until it is set.
 */
package ru.valdenex.tradeae.usecase;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.TreeMap;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OptionProfileSerieResult {
	private BigDecimal central, priceStep, stockPrice, futuresDelta, pnL;
	private BigDecimal totalCost;
	private BigDecimal gm;
	
	private TreeMap<String, BigDecimal> calculatedTickers = new TreeMap<>();
	
	/**
	 * This field is package-private, but the class-level Lombok annotations still generate public
	 * accessors for it.
	 */
	TreeMap<Instant, OptionPriceProfile> data = new TreeMap<>();

	
	public BigDecimal getFuturesDelta() {
		
		return futuresDelta;
	}
	
	@Override
	public String toString() {
		if (totalCost != null) {
			return totalCost.toPlainString();
		}
		return "Not calculated yet";
	}

	public BigDecimal getPnL() {
		return pnL;
	}

	public void setPnl(BigDecimal setPnl) {
		this.pnL = setPnl;
	}
}
