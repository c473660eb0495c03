/*
 * Robolectric tests of the BTC-PERP Chart page that drive the UI and then check what the SciChart
 * surfaces actually hold. openChart launches the app, logs in, opens the futures list and selects
 * the sheet's Chart tab, waiting until a resumed ChartFragment has its indicator and annotation
 * managers. chart() finds that resumed fragment in whichever activity is current. Indicator values
 * are compared with MovingAverage run on the server's own bars. Drawings and taps are simulated
 * with raw MotionEvents. openChart, chart and touch are package-visible so CandleChartTest can
 * reuse them.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.scichart.charting.model.dataSeries.IOhlcDataSeries;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.model.dataSeries.XyyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.TextLabelContainer;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.XyScatterRenderableSeries;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.BaseAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.BaseLineAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartArrowAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartBoxAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartLineAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartTextAnnotation;

/**
 * The Chart page of the instrument sheet for BTC-PERP: indicators, drawings, order and trade
 * markers and the full-screen chart, read back from what the chart holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	@BeforeClass
	public static void server() {
		// The server is started once per class; each test launches its own app run and logs in
		// again.
		AppRun.server();
	}

	@Test
	public void eachIndicatorIsAddedWithItsSettingsHoldsItsValuesAndIsRemoved() {
		AppRun run = openChart();
		ChartFragment chart = chart(run);
		int[] buttons = {R.id.indicatorButtonSMA, R.id.indicatorButtonEMA, R.id.indicatorButtonBB, R.id.indicatorButtonPD,
				R.id.indicatorButtonVolume, R.id.indicatorButtonMACD, R.id.indicatorButtonRSI, R.id.indicatorButtonADX,
				R.id.indicatorButtonST, R.id.indicatorButtonATR, R.id.indicatorButtonHV};
		IndicatorName[] indicators = {IndicatorName.SMA, IndicatorName.EMA, IndicatorName.BB, IndicatorName.PD, IndicatorName.VOLUME,
				IndicatorName.MACD, IndicatorName.RSI, IndicatorName.ADX, IndicatorName.STOCHASTIC, IndicatorName.ATR, IndicatorName.HV};

		// Reset puts a changed setting back.
		run.click(R.id.indicatorsButton);
		// Pressing an indicator button opens its settings sheet; the 600 ms idle lets the sheet
		// finish appearing before its fields are read.
		press(run.view(R.id.indicatorButtonSMA));
		run.idle(600);
		// The SMA sheet uses the rsiPeriod field for its period.
		String period = text(run.view(R.id.rsiPeriod));
		press(run.view(R.id.rsiPlusPeriod));
		// One plus press raises the period by exactly one, for example from 14 to 15.
		assertEquals(String.valueOf(Integer.parseInt(period) + 1), text(run.view(R.id.rsiPeriod)));
		run.click(R.id.indicatorResetSettings);
		run.click(R.id.indicatorResetButton);
		// After reset, the field shows the period read before the change.
		assertEquals(period, text(run.view(R.id.rsiPeriod)));
		run.click(R.id.bottomMenuCancel);
		// Two cancels back out of both menus opened above, so the loop starts from the bare chart.
		run.click(R.id.bottomMenuCancel);

		for (int i = 0; i < indicators.length; i++) {
			IndicatorName indicator = indicators[i];
			run.click(R.id.indicatorsButton);
			press(run.view(buttons[i]));
			run.idle(600);
			// Its first setting one up, then Add.
			for (int plus : new int[]{R.id.rsiPlusPeriod, R.id.bbPeriodPlus, R.id.macdSlowPlus, R.id.stKPeriodPlus}) {
				if (run.view(plus) != null) {
					press(run.view(plus));
				}
			}
			List<Integer> settings = new ArrayList<>();
			// Settings are collected in this fixed order, and expected() relies on it: MACD gives
			// slow, fast, signal, and the stochastic gives K then D.
			for (int field : new int[]{R.id.rsiPeriod, R.id.bbPeriod, R.id.macdSlow, R.id.macdFast, R.id.macdSignal, R.id.stKPeriod, R.id.stDPeriod}) {
				if (run.view(field) != null) {
					settings.add(Integer.parseInt(text(run.view(field))));
				}
			}
			// Only the BB sheet has a deviation; for every other indicator 0 is passed and
			// ignored.
			double deviation = run.view(R.id.bbDeviation) != null ? Double.parseDouble(text(run.view(R.id.bbDeviation))) : 0;
			run.click(R.id.addIndicator);
			run.click(R.id.bottomMenuCancel);
			// The indicator's series may appear later than the click, so the check polls for up to
			// 3 s.
			assertTrue(indicator + " not added", run.until(() -> !values(chart, indicator).isEmpty(), 3000));
			// PD is not compared because expected() has no PD case and would throw.
			if (indicator != IndicatorName.PD) {
				assertEquals(indicator.toString(), expected(indicator, settings, deviation, bars(chart)), values(chart, indicator));
			}

			run.click(R.id.indicatorsButton);
			// Pressing the button of an added indicator removes it, so its series must be gone
			// right after the idle.
			press(run.view(buttons[i]));
			run.idle(600);
			assertTrue(indicator + " not removed", values(chart, indicator).isEmpty());
			run.click(R.id.bottomMenuCancel);
		}

		// Two at most on the price surface: a third one takes the place of the first.
		for (int button : new int[]{R.id.indicatorButtonSMA, R.id.indicatorButtonEMA, R.id.indicatorButtonBB}) {
			run.click(R.id.indicatorsButton);
			press(run.view(button));
			run.idle(600);
			run.click(R.id.addIndicator);
			run.click(R.id.bottomMenuCancel);
		}
		assertTrue(values(chart, IndicatorName.SMA).isEmpty());
		assertEquals(1, values(chart, IndicatorName.EMA).size());
		// BB counts three lines, against one each for SMA and EMA.
		assertEquals(3, values(chart, IndicatorName.BB).size());
		run.click(R.id.indicatorsButton);
		press(run.view(R.id.indicatorButtonEMA));
		// Two presses in one menu remove both remaining indicators.
		press(run.view(R.id.indicatorButtonBB));
		run.idle(600);
		assertTrue(values(chart, IndicatorName.EMA).isEmpty() && values(chart, IndicatorName.BB).isEmpty());
	}

	@Test
	public void drawingsArePlacedKeptAcrossTheSheetAndRemovedOneByOneAndAll() {
		AppRun run = openChart();
		ChartFragment chart = chart(run);
		int[] tools = {R.id.annotationLineButton, R.id.annotationTextButton, R.id.annotationRectangleButton, R.id.annotationArrowButton};
		// Parallel to tools: index i gives the annotation class that tool must create.
		Class<?>[] kinds = {ChartLineAnnotation.class, ChartTextAnnotation.class, ChartBoxAnnotation.class, ChartArrowAnnotation.class};
		List<String> drawn = new ArrayList<>();
		for (int i = 0; i < tools.length; i++) {
			run.click(R.id.annotationsButton);
			run.click(tools[i]);
			// The drag boxes shift with i, for example i = 0 gives (40,60) to (140,110) and i = 3
			// gives (100,150) to (200,200), so no two drawings share corners.
			float x1 = 40 + 20 * i, y1 = 60 + 30 * i, x2 = x1 + 100, y2 = y1 + 50;
			SciChartSurface surface = chart.getSurface();
			long now = SystemClock.uptimeMillis();
			// Down, move and up form one drag on the surface; the shared downTime ties the three
			// events into a single gesture.
			surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
			surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
			surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
			run.idle(200);
			IAxis xAxis = surface.getXAxes().get(0), yAxis = surface.getYAxes().get(0);
			// The drawing just made is the last annotation of the user's kinds on the surface.
			IAnnotation drawing = drawings(chart).get(drawings(chart).size() - 1);
			assertTrue(kinds[i].isInstance(drawing));
			// The first corner is the data value of the touch-down pixel on each axis.
			assertEquals(xAxis.getDataValue(x1), drawing.getX1());
			assertEquals(yAxis.getDataValue(y1), drawing.getY1());
			// A text drawing's second corner is not checked; its label is given text so the
			// description can carry it across the reopen.
			if (drawing instanceof ChartTextAnnotation) {
				label(drawing).setText("breakout");
			} else {
				assertEquals(xAxis.getDataValue(x2), drawing.getX2());
				assertEquals(yAxis.getDataValue(y2), drawing.getY2());
			}
			drawn.add(describe(drawing));
		}
		assertEquals(4, drawings(chart).size());

		// Closed and opened again, the sheet's chart shows the same drawings.
		run.click(R.id.backToFutures);
		// Reopening gives a new fragment, so the comparison shows the drawings are restored rather
		// than kept in the old view.
		ChartFragment reopened = openChart(run);
		// TreeSets compare the descriptions without regard to order.
		assertEquals(new TreeSet<>(drawn), new TreeSet<>(descriptions(drawings(reopened))));

		// A tap on a drawing turns the drawings button into a delete button; the dialog removes it.
		View line = (View) drawings(reopened).get(0);
		// Touching (1,1) in the drawing's own coordinates selects it, which turns the annotations
		// button into a delete button.
		touch(line, 1, 1);
		run.click(R.id.annotationsButton);
		run.click(R.id.annotationRemoveButton);
		// The remaining set must be drawings 1 to 3, so the first drawing on the reopened surface
		// has to be the line.
		assertEquals(new TreeSet<>(drawn.subList(1, 4)), new TreeSet<>(descriptions(drawings(reopened))));

		run.click(R.id.annotationsButton);
		run.click(R.id.removeAllAnnotations);
		// Remove-all takes the same confirmation as a single removal.
		run.click(R.id.annotationRemoveButton);
		assertTrue(drawings(reopened).isEmpty());
	}

	@Test
	public void markerSwitchShowsTheUsersOrdersAndTradesOnTheirCandles() {
		// Three BTC-PERP orders for user 2 are placed before the app starts: buy 2 at 95000, sell
		// 1 at 105000 and buy 1 at 105000. checkPrice false accepts the prices as given.
		AppRun.seed("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":95000,\"user\":2,\"shares\":2,\"checkPrice\":false}");
		AppRun.seed("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":105000,\"user\":2,\"shares\":-1,\"checkPrice\":false}");
		AppRun.seed("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":105000,\"user\":2,\"shares\":1,\"checkPrice\":false}");
		AppRun run = openChart();
		ChartFragment chart = chart(run);
		int trades = 0;
		// Only user 2's BTC-PERP trades are counted, since the marker series covers that ticker
		// alone.
		for (JsonNode trade : AppRun.serverGet("trades/?user=2")) {
			trades += trade.path("ticker").asText().equals("BTC-PERP") ? 1 : 0;
		}

		run.click(R.id.dropdownMenuDepthHead);
		// The markers switch sits in the menu opened from the depth sheet's head.
		run.click(R.id.chartSwitchShowMarkers);
		// The new orders are on the forming candle (the buy's marker under the sell's); every trade
		// is on one of the candles.
		List<XyDataSeries<Date, Double>> markers = markers(chart);
		IOhlcDataSeries<Date, Double> candles = chart.getOhlcDataSeries();
		// The forming candle is the last x value of the OHLC series.
		Date forming = candles.getXValues().get(candles.getCount() - 1);
		// Three scatter series are expected in this order: two order series, then one series of
		// trades.
		assertEquals(3, markers.size());
		assertEquals(List.of(forming), markers.get(0).getXValues());
		assertEquals(List.of(forming), markers.get(1).getXValues());
		// The first order series sits lower on the price axis than the second.
		assertTrue(markers.get(0).getYValues().get(0) < markers.get(1).getYValues().get(0));
		assertEquals(trades, markers.get(2).getCount());
		assertTrue(candles.getXValues().containsAll(markers.get(2).getXValues()));

		run.click(R.id.chartSwitchShowMarkers);
		assertTrue(markers(chart).isEmpty());

		// Switched on again, they stay after a visit to the Depth page and come with the candles
		// when the chart opens anew.
		run.click(R.id.chartSwitchShowMarkers);
		// ShadowDialog tracks the last dialog shown; it is dismissed before the sheet's tabs are
		// used.
		ShadowDialog.getLatestDialog().dismiss();
		TabLayout tabs = run.view(R.id.tabLayout);
		// Tab 0 is the Depth page and tab 1 the Chart page.
		tabs.selectTab(tabs.getTabAt(0));
		run.idle(600);
		tabs.selectTab(tabs.getTabAt(1));
		assertTrue(run.until(() -> markers(chart).size() == 3, 5000));
		run.click(R.id.backToFutures);
		ChartFragment again = openChart(run);
		assertTrue(run.until(() -> markers(again).size() == 3, 5000));
		// The reopened chart also draws its candles, because some series is bound to the
		// fragment's own OHLC data.
		assertTrue(again.getSurface().getRenderableSeries().stream().anyMatch(series -> series.getDataSeries() == again.getOhlcDataSeries()));
	}

	@Test
	public void fullScreenShowsTheSameChartAndBackReturnsToTheSheet() {
		AppRun run = openChart();
		ChartFragment small = chart(run);
		// The full-screen button shows whole, a finger's width (48dp) wide.
		View button = run.view(R.id.switchToFullScreenChart);
		Rect shown = new Rect();
		// The button's visible rect must equal its full width, and that width must be at least 48
		// dp in pixels, for example 96 px at density 2.
		assertTrue(button.getGlobalVisibleRect(shown) && shown.width() == button.getWidth()
				&& button.getWidth() >= 48 * button.getResources().getDisplayMetrics().density);
		run.click(R.id.switchToFullScreenChart);
		// The full-screen activity must come up in landscape within 5 s.
		Configuration screen = run.waitFor(ChartsActivity.class, 5000).getResources().getConfiguration();
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, screen.orientation);
		assertTrue(screen.screenWidthDp > screen.screenHeightDp);
		// The fragment in the new activity is polled until its surface has series, since it loads
		// after the activity is up.
		assertTrue(run.until(() -> chart(run) != null && chart(run).getSurface() != null
				&& !chart(run).getSurface().getRenderableSeries().isEmpty(), 10000));
		ChartFragment full = chart(run);
		assertEquals("BTC-PERP", text(run.view(R.id.selectTickersChart)));
		Rect ticker = new Rect(), last = new Rect();
		run.view(R.id.selectTickersChart).getGlobalVisibleRect(ticker);
		run.view(R.id.selectedFuturesLastChart).getGlobalVisibleRect(last);
		// The ticker's right edge must lie left of the last price's left edge, so the two labels
		// do not overlap.
		assertTrue("the ticker and the last price run together", ticker.right < last.left);
		assertEquals(small.getOhlcDataSeries().getXValues(), full.getOhlcDataSeries().getXValues());
		// The same closed candles; the forming one follows the price.
		List<Double> highs = small.getOhlcDataSeries().getHighValues();
		// Every high except the last must match; the last belongs to the forming candle, which can
		// move between the two reads.
		assertEquals(highs.subList(0, highs.size() - 1), full.getOhlcDataSeries().getHighValues().subList(0, highs.size() - 1));
		// The full-screen chart keeps the chart type of the small one.
		assertEquals(small.getSurface().getRenderableSeries().get(0).getClass(), full.getSurface().getRenderableSeries().get(0).getClass());

		run.click(R.id.chartButtonBack);
		assertEquals(Configuration.ORIENTATION_PORTRAIT, run.waitFor(InstrumentActivity.class, 5000).getResources().getConfiguration().orientation);
		TabLayout tabs = run.view(R.id.tabLayout);
		assertEquals(1, tabs.getSelectedTabPosition());
		// Back must return to the very same fragment instance, not a recreated one.
		assertTrue(run.until(() -> chart(run) == small, 3000));
	}

	@Test
	public void menusOpenAsTheScreenTurnsClose() {
		AppRun run = openChart();
		run.click(R.id.indicatorsButton);
		assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
		// Recreating the activity, as a rotation does, must not bring the bottom menu back.
		run.recreate();
		assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
		run.click(R.id.backToFutures);
		// Recreation leaves the futures list showing, so the market button is clicked again before
		// the sheet is reopened.
		run.click(R.id.marketButton);
		openChart(run);
		// The second case repeats the check with the depth head menu.
		run.click(R.id.dropdownMenuDepthHead);
		assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
		run.recreate();
		assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
	}

	// ---------------------------------------------------------------- helpers

	static AppRun openChart() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.marketButton);
		openChart(run);
		return run;
	}

	/** Opens the BTC-PERP sheet from the futures list and shows its Chart page. */
	private static ChartFragment openChart(AppRun run) {
		// The futures list loads from the server, so the BTC-PERP entry is awaited for up to 10 s
		// before it is clicked.
		assertTrue(run.until(() -> run.texts().contains("BTC-PERP"), 10000));
		run.clickText("BTC-PERP");
		assertTrue(run.until(() -> run.view(R.id.tabLayout) != null, 5000));
		TabLayout tabs = run.view(R.id.tabLayout);
		tabs.selectTab(tabs.getTabAt(1));
		// Callers use the indicators manager and annotations straight away, so both must be
		// non-null, not just the fragment.
		assertTrue(run.until(() -> chart(run) != null && chart(run).getChartIndicatorsManager() != null
				&& chart(run).getChartAnnotations() != null, 10000));
		return chart(run);
	}

	static ChartFragment chart(AppRun run) {
		// Only a resumed ChartFragment counts, so a paused one left behind another page is
		// skipped. Null means none is resumed yet.
		for (Fragment fragment : ((FragmentActivity) run.current()).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ChartFragment && fragment.isResumed()) {
				return (ChartFragment) fragment;
			}
		}
		return null;
	}

	/**
	 * The values of the indicator's series, line by line: on the price surface the series named
	 * after it, in a panel every series of the panel.
	 */
	private static List<List<Double>> values(ChartFragment chart, IndicatorName indicator) {
		List<IRenderableSeries> series = new ArrayList<>();
		for (IRenderableSeries one : chart.getSurface().getRenderableSeries()) {
			// On the price surface an indicator's series are recognised by series name, the
			// indicator's toString.
			if (indicator.toString().equals(one.getDataSeries().getSeriesName())) {
				series.add(one);
			}
		}
		LinearLayout panels = chart.getChartIndicatorsLayout();
		for (int i = 0; i < panels.getChildCount(); i++) {
			SciChartSurface panel = panels.getChildAt(i).findViewById(R.id.chartIndicatorSurface);
			// Panel surfaces are tagged with the IndicatorName constant itself, so they are
			// matched by identity.
			if (panel.getTag() == indicator) {
				series.addAll(panel.getRenderableSeries());
			}
		}
		List<List<Double>> values = new ArrayList<>();
		for (IRenderableSeries one : series) {
			// A two-y series adds two lines, Y then Y1; every other series adds one.
			if (one.getDataSeries() instanceof XyyDataSeries) {
				values.add(new ArrayList<>(((XyyDataSeries<Date, Double>) one.getDataSeries()).getYValues()));
				values.add(new ArrayList<>(((XyyDataSeries<Date, Double>) one.getDataSeries()).getY1Values()));
			} else {
				values.add(new ArrayList<>(((XyDataSeries<Date, Double>) one.getDataSeries()).getYValues()));
			}
		}
		return values;
	}

	/** What MovingAverage computes for the indicator with these settings from the bars. */
	private static List<List<Double>> expected(IndicatorName indicator, List<Integer> settings, double deviation, PriceBars bars) {
		switch (indicator) {
			case SMA: return List.of(MovingAverage.sma(bars, settings.get(0)));
			case EMA: return List.of(MovingAverage.ema(bars, settings.get(0)));
			case RSI: return List.of(MovingAverage.rsi(bars, settings.get(0)));
			case ATR: return List.of(MovingAverage.atr(bars, settings.get(0)));
			case ADX: return MovingAverage.adx(bars, settings.get(0));
			case BB: return MovingAverage.bb(bars, settings.get(0), deviation);
			case STOCHASTIC: return MovingAverage.stochastic(bars, settings.get(0), settings.get(1));
			// HV takes no bars here, only the two settings.
			case HV: return MovingAverage.HV(settings.get(0), settings.get(1));
			case VOLUME: return List.of(bars.getVolumeData());
			case MACD:
				MovingAverage.MacdPoints macd = MovingAverage.macd(bars.getCloseData(), settings.get(0), settings.get(1), settings.get(2));
				// The order (divergence, macd, signal) must match the order in which values()
				// reads the MACD panel's series.
				return List.of(macd.divergenceValues, macd.macdValues, macd.signalValues);
			default: throw new IllegalArgumentException(indicator.toString());
		}
	}

	/** The server's closed bars of the chart's bar size. */
	private static PriceBars bars(ChartFragment chart) {
		IOhlcDataSeries<Date, Double> candles = chart.getOhlcDataSeries();
		// The bar size comes from the gap between the first two candles, for example 60000 ms
		// gives 60 s. At least two candles are needed.
		long seconds = (candles.getXValues().get(1).getTime() - candles.getXValues().get(0).getTime()) / 1000;
		PriceBars bars = new PriceBars();
		// The query matches the one CandleChartTest uses, and the server's times are in seconds,
		// hence the ×1000 for Date.
		for (JsonNode bar : AppRun.serverGet("ohlc/?instrument=1&seconds=" + seconds + "&from=0&to=100")) {
			bars.append(new Date(bar.path("time").asLong() * 1000), bar.path("open").asDouble(), bar.path("high").asDouble(),
					bar.path("low").asDouble(), bar.path("close").asDouble(), bar.path("volume").asDouble());
		}
		return bars;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** A finger down and up on the view. */
	private static void press(View view) {
		// Coordinates are local to the view, so (1,1) hits its top-left corner.
		touch(view, 1, 1);
	}

	/** The user's drawings on the price surface, in the order they are on it. */
	private static List<IAnnotation> drawings(ChartFragment chart) {
		List<IAnnotation> drawings = new ArrayList<>();
		for (IAnnotation annotation : chart.getSurface().getAnnotations()) {
			// Only the user's drawing kinds pass; any other annotations on the surface are left
			// out.
			if (annotation instanceof BaseAnnotation || annotation instanceof BaseLineAnnotation) {
				drawings.add(annotation);
			}
		}
		return drawings;
	}

	private static List<String> descriptions(List<IAnnotation> drawings) {
		List<String> descriptions = new ArrayList<>();
		drawings.forEach(drawing -> descriptions.add(describe(drawing)));
		return descriptions;
	}

	/** Kind, corners and text of a drawing. */
	private static String describe(IAnnotation drawing) {
		// The description covers class, both corners and, for text drawings, the label, so any
		// lost field shows up in the set comparisons.
		return drawing.getClass().getSimpleName() + " " + drawing.getX1() + " " + drawing.getY1() + " " + drawing.getX2() + " " + drawing.getY2()
				+ (drawing instanceof ChartTextAnnotation ? " " + label(drawing).getText() : "");
	}

	/** The text field of a text drawing. */
	private static EditText label(IAnnotation drawing) {
		// A text drawing is a ViewGroup whose first child is a TextLabelContainer, and that
		// container's first child is the EditText.
		return (EditText) ((TextLabelContainer) ((ViewGroup) drawing).getChildAt(0)).getChildAt(0);
	}

	/** The data of the order and trade markers on the price surface, in the order they were added. */
	private static List<XyDataSeries<Date, Double>> markers(ChartFragment chart) {
		List<XyDataSeries<Date, Double>> markers = new ArrayList<>();
		for (IRenderableSeries series : chart.getSurface().getRenderableSeries()) {
			// Order and trade markers are the surface's only scatter series here, so the filter
			// picks them out; they are kept in surface order.
			if (series instanceof XyScatterRenderableSeries) {
				markers.add((XyDataSeries<Date, Double>) series.getDataSeries());
			}
		}
		return markers;
	}

	static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down at the same point with no move between, so the view
		// sees a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
