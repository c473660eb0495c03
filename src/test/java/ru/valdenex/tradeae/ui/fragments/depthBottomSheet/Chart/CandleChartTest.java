package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import static org.junit.Assert.assertTrue;
import static ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartTest.chart;
import static ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartTest.openChart;
import static ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartTest.touch;

import com.fasterxml.jackson.databind.JsonNode;
import com.scichart.charting.model.dataSeries.IOhlcDataSeries;
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastOhlcRenderableSeries;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The candles of the BTC-PERP chart. A class of its own: the bar size it leaves and the live bar it
 * waits for want a fresh start, not the charts of other tests still running in the process.
 */
@RunWith(RobolectricTestRunner.class)
public class CandleChartTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void candlesAreTheServersBarsOfEachTimeframeAndTypeAndFollowAPushedBar() {
		AppRun run = openChart();
		ChartFragment chart = chart(run);
		String[] timeframes = run.current().getResources().getStringArray(R.array.times_chart);
		int[] seconds = {60, 300, 900, 3600, 10800};
		for (int i : new int[]{1, 2, 3, 4, 0}) {
			choose(run, R.id.spinnerTimeCharts, timeframes[i]);
			int size = seconds[i];
			assertTrue(timeframes[i], run.until(() -> showsServerBars(chart, size), 5000));
		}

		String[] types = run.current().getResources().getStringArray(R.array.chart_choice);
		Class<?>[] series = {FastCandlestickRenderableSeries.class, FastOhlcRenderableSeries.class, FastLineRenderableSeries.class};
		for (int i : new int[]{1, 2, 0}) {
			run.click(R.id.indicatorsButton);
			run.click(R.id.chartChartType);
			run.clickText(types[i]);
			assertTrue(series[i].isInstance(chart.getSurface().getRenderableSeries().get(0)));
		}

		// At the minute's end the server pushes the closed 1m bar: it takes the forming candle's
		// place and a new one follows.
		IOhlcDataSeries<Date, Double> candles = chart.getOhlcDataSeries();
		int count = candles.getCount();
		assertTrue(run.until(() -> candles.getCount() == count + 1, 65000));
		assertTrue(run.until(() -> showsServerBars(chart, 60), 3000));
	}

	/**
	 * Whether the chart's candles are the server's bars of this size, oldest first, followed by
	 * the forming candle one bar later.
	 */
	private static boolean showsServerBars(ChartFragment chart, int seconds) {
		JsonNode bars = AppRun.serverGet("ohlc/?instrument=1&seconds=" + seconds + "&from=0&to=100");
		IOhlcDataSeries<Date, Double> candles = chart.getOhlcDataSeries();
		if (candles.getCount() != bars.size() + 1) {
			return false;
		}
		for (int i = 0; i < bars.size(); i++) {
			JsonNode bar = bars.get(i);
			if (candles.getXValues().get(i).getTime() != bar.path("time").asLong() * 1000
					|| candles.getHighValues().get(i) != bar.path("high").asDouble()
					|| candles.getLowValues().get(i) != bar.path("low").asDouble()) {
				return false;
			}
		}
		return candles.getXValues().get(bars.size()).getTime() == (bars.get(bars.size() - 1).path("time").asLong() + seconds) * 1000;
	}

	/** Opens the choice sheet of the spinner, as a touch on it does, and picks the item. */
	private static void choose(AppRun run, int spinner, String item) {
		touch(run.view(spinner), 1, 1);
		run.idle(600);
		run.clickText(item);
	}
}
