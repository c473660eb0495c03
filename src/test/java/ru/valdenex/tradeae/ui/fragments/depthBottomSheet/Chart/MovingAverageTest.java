package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.NormalPdfIndicatorData;
import ru.valdenex.tradeae.model.OhlcItem;
import ru.valdenex.tradeae.model.PdType;

public class MovingAverageTest {

	private static final double EPS = 1e-9;

	/**
	 * Bars 0..6 as high, low, close:
	 * 11 9 10 | 12 10 11 | 13 11 12 | 12 10 11 | 14 12 13 | 15 12 14 | 14 12 13
	 * Bar 4 gaps up: high - low is 2, but high - previous close is 3.
	 */
	private static PriceBars bars() {
		double[][] hlc = {{11, 9, 10}, {12, 10, 11}, {13, 11, 12}, {12, 10, 11}, {14, 12, 13}, {15, 12, 14}, {14, 12, 13}};
		PriceBars priceBars = new PriceBars();
		for (int i = 0; i < hlc.length; i++) {
			priceBars.append(new Date(i * 60_000L), hlc[i][2], hlc[i][0], hlc[i][1], hlc[i][2], 1.0);
		}
		return priceBars;
	}

	@Test
	public void indicatorsGiveOneValuePerBarWithTheHandWorkedValues() {
		PriceBars priceBars = bars();

		// SMA 3 of closes 10 11 12 11 13 14 13: bar 2 is 33/3, bar 6 is 40/3.
		List<Double> sma = MovingAverage.sma(priceBars, 3);
		assertEquals(7, sma.size());
		assertTrue(Double.isNaN(sma.get(1)));
		assertEquals(11, sma.get(2), EPS);
		assertEquals(40.0 / 3, sma.get(6), EPS);

		// EMA 3, weight 1/2, starts at the SMA 11 on bar 2: 11, 11 + (13 - 11)/2 = 12, 13, 13.
		List<Double> ema = MovingAverage.ema(priceBars, 3);
		assertTrue(Double.isNaN(ema.get(1)));
		assertEquals(11, ema.get(3), EPS);
		assertEquals(12, ema.get(4), EPS);
		assertEquals(13, ema.get(6), EPS);

		// BB 3, 2: bar 6 closes 13 14 13, mean 40/3, population variance 2/9.
		List<List<Double>> bb = MovingAverage.bb(priceBars, 3, 2);
		assertEquals(40.0 / 3 + 2 * Math.sqrt(2.0 / 9), bb.get(0).get(6), EPS);
		assertEquals(40.0 / 3, bb.get(1).get(6), EPS);
		assertEquals(40.0 / 3 - 2 * Math.sqrt(2.0 / 9), bb.get(2).get(6), EPS);
		assertTrue(Double.isNaN(bb.get(0).get(1)));

		// RSI 3, changes +1 +1 -1 +2 +1 -1. Bar 3: gain 2/3, loss 1/3, RS 2, RSI 200/3.
		// Wilder: gain 2/3 -> 10/9 -> 29/27 -> 58/81, loss 1/3 -> 2/9 -> 4/27 -> 35/81,
		// so bar 6 has RS 58/35 and RSI 100 - 3500/93.
		List<Double> rsi = MovingAverage.rsi(priceBars, 3);
		assertEquals(7, rsi.size());
		assertTrue(Double.isNaN(rsi.get(2)));
		assertEquals(200.0 / 3, rsi.get(3), EPS);
		assertEquals(100 - 3500.0 / 93, rsi.get(6), EPS);

		// MACD slow 2, fast 3, signal 2 (slow holds the shorter period, as in the defaults 12, 25).
		// EMA 2 (weight 2/3): 10.5, 11.5, 67/6, 223/18, 727/54, 2131/162; EMA 3 as above.
		// MACD: bar 2 1/2, bar 3 1/6, ..., bar 6 25/162. Signal from bar 3: 1/3, ..., bar 6 20/81.
		MovingAverage.MacdPoints macd = MovingAverage.macd(priceBars.getCloseData(), 2, 3, 2);
		assertEquals(7, macd.macdValues.size());
		assertTrue(Double.isNaN(macd.macdValues.get(1)));
		assertEquals(0.5, macd.macdValues.get(2), EPS);
		assertTrue(Double.isNaN(macd.signalValues.get(2)));
		assertEquals(1.0 / 3, macd.signalValues.get(3), EPS);
		assertEquals(25.0 / 162, macd.macdValues.get(6), EPS);
		assertEquals(20.0 / 81, macd.signalValues.get(6), EPS);
		assertEquals(25.0 / 162 - 20.0 / 81, macd.divergenceValues.get(6), EPS);

		// True ranges from bar 1: 2 2 2 3 3 2 (bar 4: 14 - previous close 11). ATR 3 starts at bar 3
		// with 2, then 2 + 1/3 = 7/3, 7/3 + (3 - 7/3)/3 = 23/9, 23/9 + (2 - 23/9)/3 = 64/27.
		List<Double> atr = MovingAverage.atr(priceBars, 3);
		assertEquals(7, atr.size());
		assertTrue(Double.isNaN(atr.get(2)));
		assertEquals(2, atr.get(3), EPS);
		assertEquals(64.0 / 27, atr.get(6), EPS);

		// ADX 3. +DM from bar 1: 1 1 0 2 1 0, -DM: 0 0 1 0 0 0. Wilder averages on bar 3..6:
		// +DM 2/3 10/9 29/27 58/81, -DM 1/3 2/9 4/27 8/81, TR 2 7/3 23/9 64/27.
		// +DI on bar 6: 100 * 58/192, -DI: 100 * 8/192. DX bar 3..6: 100/3, 200/3, 2500/33, 2500/33.
		// ADX bar 5 = mean of bars 3..5 = 5800/99, bar 6 = 5800/99 * 2/3 + 2500/99 = 19100/297.
		List<List<Double>> adx = MovingAverage.adx(priceBars, 3);
		assertTrue(Double.isNaN(adx.get(0).get(4)));
		assertEquals(5800.0 / 99, adx.get(0).get(5), EPS);
		assertEquals(19100.0 / 297, adx.get(0).get(6), EPS);
		assertEquals(100 * 58.0 / 192, adx.get(1).get(6), EPS);
		assertEquals(100 * 8.0 / 192, adx.get(2).get(6), EPS);
		assertEquals(100.0 / 3, adx.get(1).get(3), EPS);

		// Stochastic 3, 2. %K bar 2: (12 - 9)/(13 - 9) = 75; bar 3: (11 - 10)/(13 - 10) = 100/3;
		// bar 5: (14 - 10)/(15 - 10) = 80; bar 6: (13 - 12)/(15 - 12) = 100/3. %D bar 6: (80 + 100/3)/2.
		List<List<Double>> stochastic = MovingAverage.stochastic(priceBars, 3, 2);
		assertTrue(Double.isNaN(stochastic.get(0).get(1)));
		assertEquals(75, stochastic.get(0).get(2), EPS);
		assertEquals(100.0 / 3, stochastic.get(0).get(6), EPS);
		assertTrue(Double.isNaN(stochastic.get(1).get(2)));
		assertEquals((75 + 100.0 / 3) / 2, stochastic.get(1).get(3), EPS);
		assertEquals((80 + 100.0 / 3) / 2, stochastic.get(1).get(6), EPS);

		// A flat stretch: RSI has neither gains nor losses and the stochastic range is 0; both read 50.
		PriceBars flat = new PriceBars();
		for (int i = 0; i < 4; i++) {
			flat.append(new Date(i * 60_000L), 5.0, 5.0, 5.0, 5.0, 1.0);
		}
		assertEquals(50, MovingAverage.rsi(flat, 3).get(3), EPS);
		assertEquals(50, MovingAverage.stochastic(flat, 3, 2).get(0).get(3), EPS);
	}

	@Test
	public void hvTakesTheServerValuesOfTheBarsWithAVolume() {
		TreeSet<OhlcItem> ohlcItems = InstrumentSingleton.getInstance().getOhlc().getOhlcItems();
		ohlcItems.add(ohlcItem(60, BigDecimal.ONE, 3, "20", 14, "30"));
		ohlcItems.add(ohlcItem(120, BigDecimal.ONE, 14, "31", 30, "40"));
		// The forming-bar placeholder has no volume and no bar in PriceBars.
		ohlcItems.add(ohlcItem(180, null, 3, "22", 14, "32"));
		try {
			List<List<Double>> hv = MovingAverage.HV(14, 3);
			assertEquals(Arrays.asList(30.0, 31.0), hv.get(0));
			assertEquals(2, hv.get(1).size());
			assertEquals(20, hv.get(1).get(0), EPS);
			// The second bar has no 3-day value.
			assertTrue(Double.isNaN(hv.get(1).get(1)));
		} finally {
			ohlcItems.clear();
		}
	}

	@Test
	public void pdSpreadsThePriceByTheVolatilityOverTheTimeLeft() {
		// 20 % a year over a quarter of a 365-day year: sigmaT = 0.2 * sqrt(1/4) = 0.1.
		long quarter = 365L * 24 * 60 * 60 * 1000 / 4;
		double phi0 = 1 / Math.sqrt(2 * Math.PI), phi1 = phi0 * Math.exp(-0.5), phi3 = phi0 * Math.exp(-4.5);

		// Normal: the price is spread by 100 * 0.1 = 10, so 7 points run 70, 80, ..., 130.
		NormalPdfIndicatorData normal = MovingAverage.pd(PdType.Normal, 100, 20, quarter, 7);
		assertEquals(0.1, normal.getSigmaT(), EPS);
		assertEquals(7, normal.getCurve().size());
		assertEquals(70, normal.getCurve().get(0).getX(), EPS);
		assertEquals(phi3 / 10, normal.getCurve().get(0).getY(), EPS);
		assertEquals(130, normal.getCurve().get(6).getX(), EPS);
		assertEquals(100, normal.getCenterPoint().getX(), EPS);
		assertEquals(phi0 / 10, normal.getCenterPoint().getY(), EPS);
		assertEquals(90, normal.getLeftPoint().getX(), EPS);
		assertEquals(110, normal.getRightPoint().getX(), EPS);
		assertEquals(phi1 / 10, normal.getRightPoint().getY(), EPS);

		// Lognormal: log price spread by 0.1, so one deviation is 100 * e^-0.1 and 100 * e^0.1, and
		// the density at x is phi(z) / (x * 0.1).
		NormalPdfIndicatorData lognormal = MovingAverage.pd(PdType.Lognormal, 100, 20, quarter, 7);
		double left = 100 * Math.exp(-0.1);
		assertEquals(left, lognormal.getLeftPoint().getX(), EPS);
		assertEquals(phi1 / (left * 0.1), lognormal.getLeftPoint().getY(), EPS);
		assertEquals(100 * Math.exp(0.1), lognormal.getRightPoint().getX(), EPS);
		assertEquals(100 * Math.exp(0.3), lognormal.getCurve().get(6).getX(), EPS);
		assertEquals(phi0 / 10, lognormal.getCenterPoint().getY(), EPS);

		// An expiry already past leaves no spread: every point is the current price with density 0.
		NormalPdfIndicatorData expired = MovingAverage.pd(PdType.Normal, 100, 20, -1000, 3);
		assertEquals(0, expired.getSigmaT(), EPS);
		for (NormalPdfIndicatorData.XY point : expired.getCurve()) {
			assertEquals(100, point.getX(), EPS);
			assertEquals(0, point.getY(), EPS);
		}
	}

	private static OhlcItem ohlcItem(long time, BigDecimal volume, int days1, String hv1, int days2, String hv2) {
		OhlcItem item = new OhlcItem();
		item.setTime(time);
		item.setVolume(volume);
		TreeMap<Integer, BigDecimal> hv = new TreeMap<>();
		hv.put(days1, new BigDecimal(hv1));
		hv.put(days2, new BigDecimal(hv2));
		item.setHvVolatilities(hv);
		return item;
	}
}
