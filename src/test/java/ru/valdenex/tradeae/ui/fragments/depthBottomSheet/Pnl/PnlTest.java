package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.special.Erf;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

/**
 * The PnL page of option legs: marked on the board (guest), and of the trader's positions. Its
 * curves are read back from the chart's data series: the first is today's, the last the first
 * expiry's, over the board's strikes 90 000..110 000. A BTC option point is worth 0.01 USDT, a
 * BTC-PERP point 0.01.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PnlTest {

	private static final String CALL = "-100000-C";

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void legsMarkedOnTheBoardGetCurvesThatFollowTheirChanges() {
		AppRun run = board();
		ImageView icon = run.view(R.id.imageButtonToPnl);
		assertEquals("1.0 255", icon.getAlpha() + " " + icon.getImageAlpha());
		run.click(R.id.optionButtonToPnl);
		run.idle(2000);
		assertEquals("No instruments selected", AppRun.toast());

		TableLayout calls = run.view(R.id.optionsTableBodyCall);
		TableLayout puts = run.view(R.id.optionsTableBodyPut);
		calls.getChildAt(2).findViewById(R.id.rowOptionTableCall).performLongClick();
		puts.getChildAt(1).findViewById(R.id.rowOptionTablePut).performLongClick();
		assertEquals("2", ((TextView) run.view(R.id.textButtonToPnl)).getText().toString());
		run.click(R.id.optionButtonToPnl);
		assertTrue(run.until(() -> run.view(R.id.choiceInstrumentTablePnl) != null && legs(run).size() == 3, 5000));
		String ticker = ticker(run, CALL);
		assertTrue(curve(run, 0).getYValues().isEmpty());

		View call = leg(run, ticker, 0);
		double open = number(call.findViewById(R.id.editTextPricePnl));
		press(run, call.findViewById(R.id.plus_size_pnl));
		Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
		double years = Duration.between(now, expiry(ticker)).toMinutes() / 525600.0;
		double d1 = d1(100000, 100000, 0.52, years);
		// At the first expiry the call pays max(x - 100 000, 0); today it is worth Black-76.
		assertCurve(curve(run, 3), -open / 100, -open / 100, -open / 100, (5000 - open) / 100, (10000 - open) / 100);
		double today = 100000 * (cdf(d1) - cdf(d1 - 0.52 * Math.sqrt(years)));
		assertEquals((today - open) / 100, (Double) curve(run, 0).getYValues().get(2), 0.02);

		run.click(R.id.pnlChartButtonD);
		assertEquals(cdf(d1), (Double) curve(run, 0).getYValues().get(2), 0.001);
		press(run, call.findViewById(R.id.plus_size_pnl));
		assertEquals(2 * cdf(d1), (Double) curve(run, 0).getYValues().get(2), 0.002);

		call.findViewById(R.id.pnlInstrumentCopy).performClick();
		run.idle(600);
		View copy = leg(run, ticker, 1);
		press(run, copy.findViewById(R.id.plus_size_pnl));
		assertEquals(3 * cdf(d1), (Double) curve(run, 0).getYValues().get(2), 0.003);

		call.findViewById(R.id.pnlSwitchTickerChoice).performClick();
		run.idle(600);
		assertEquals(cdf(d1), (Double) curve(run, 0).getYValues().get(2), 0.001);

		copy.findViewById(R.id.pnlInstrumentDelete).performClick();
		run.idle(600);
		assertEquals(3, legs(run).size());
		assertTrue(curve(run, 0).getYValues().isEmpty());

		// Full screen, the legs sheet takes an emptied price as zero.
		run.click(R.id.switchToFullScreenPnl);
		run.waitFor(ChartsActivity.class, 5000);
		assertTrue(run.until(() -> run.view(R.id.dropdownMenuChoiceInstrumentPnl) != null, 5000));
		run.click(R.id.dropdownMenuChoiceInstrumentPnl);
		TextView price = run.view(R.id.editTextPricePnl);
		price.setText("");
		price.onEditorAction(EditorInfo.IME_ACTION_DONE);
		run.idle(600);
		assertEquals("", price.getText().toString());
	}

	@Test
	public void positionsOpenThePnlOfTheirLegsAtTheirOpenPriceAndSize() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		// BTC-PERP held with no option: its leg alone has a curve (+3 from 98 500).
		run.click(R.id.accountButton);
		assertTrue(run.until(() -> run.texts().contains("BTC-PERP"), 10000));
		run.clickText("BTC-PERP");
		assertTrue(run.until(() -> run.view(R.id.choiceInstrumentTablePnl) != null && legs(run).size() == 1, 5000));
		assertEquals(List.of("BTC-PERP 98500 3 on"), legs(run));
		assertCurve(curve(run, 3), -255, -105, 45, 195, 345);
		run.click(R.id.backToFutures);
		run.click(R.id.marketButton);
		TabLayout tabs = run.view(R.id.marketTabLayout);
		tabs.selectTab(tabs.getTabAt(1));
		assertTrue(run.until(() -> rows(run) == 5, 10000));
		// Buys one 100 000 call through its order book at the ask that the board below shows (with
		// the trader's corridor check on). The server re-prices it as BTC-PERP moves, so the buy goes
		// right after the board has taken a new ask.
		callRow(run).findViewById(R.id.rowOptionTableCall).performClick();
		assertTrue(run.until(() -> run.view(R.id.editTextPriceDepth) != null, 5000));
		String ticker = ticker(run, CALL);
		run.type(R.id.editTextSharesDepth, "1");
		String shown = boardAsk(run);
		assertTrue(run.until(() -> !boardAsk(run).equals(shown), 20000));
		run.type(R.id.editTextPriceDepth, boardAsk(run));
		run.click(R.id.buttonBuyDepth);
		run.click(R.id.backToFutures);

		run.click(R.id.accountButton);
		// The new option comes folded under BTC-PERP: its arrow opens it.
		assertTrue(run.until(() -> arrow(run) != null, 10000));
		String ask = "";
		for (JsonNode position : AppRun.serverGet("positions/?user=2")) {
			ask = position.path("ticker").asText().equals(ticker) ? position.path("openPrice").asText() : ask;
		}
		arrow(run).performClick();
		assertTrue(run.until(() -> run.texts().contains(ticker), 5000));
		run.clickText(ticker);
		assertTrue(run.until(() -> run.view(R.id.choiceInstrumentTablePnl) != null && legs(run).size() == 2, 5000));
		assertEquals(List.of("BTC-PERP 98500 3 off", ticker + " " + ask + " 1 on"), legs(run));
		double premium = Double.parseDouble(ask) / 100;
		assertCurve(curve(run, 3), -premium, -premium, -premium, 50 - premium, 100 - premium);
		run.click(R.id.backToFutures);

		run.clickText("BTC-PERP");
		assertTrue(run.until(() -> run.view(R.id.choiceInstrumentTablePnl) != null && legs(run).size() == 2, 5000));
		assertEquals(List.of("BTC-PERP 98500 3 on", ticker + " " + ask + " 1 on"), legs(run));
		// BTC-PERP +3 from 98 500 at 0.01 a point, with the call.
		assertCurve(curve(run, 3), -255 - premium, -105 - premium, 45 - premium, 195 + 50 - premium, 345 + 100 - premium);
		run.click(R.id.backToFutures);
	}

	/** The board's row of the 100 000 call. */
	private static View callRow(AppRun run) {
		return ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(2);
	}

	/** The ask that the board shows for the 100 000 call. */
	private static String boardAsk(AppRun run) {
		return ((TextView) callRow(run).findViewById(R.id.optionCallAsk)).getText().toString().replaceAll("[^0-9.]", "");
	}

	/** The shown expand arrow of the positions: BTC-PERP's, the one futures with options held. */
	private static View arrow(AppRun run) {
		ViewGroup table = run.view(R.id.positionsFirstTable);
		for (int i = 0; table != null && i < table.getChildCount(); i++) {
			View arrow = table.getChildAt(i).findViewById(R.id.futureRowButton);
			if (arrow != null && arrow.isShown()) {
				return arrow;
			}
		}
		return null;
	}

	/** Starts the app as a guest and opens Market → Options on BTC-PERP. */
	private static AppRun board() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		TabLayout tabs = run.view(R.id.marketTabLayout);
		tabs.selectTab(tabs.getTabAt(1));
		assertTrue(run.until(() -> rows(run) == 5, 10000));
		return run;
	}

	private static int rows(AppRun run) {
		TableLayout table = run.view(R.id.optionsTableBodyStrike);
		return table == null ? 0 : table.getChildCount();
	}

	/** The shown text that ends so, e.g. the ticker of the 100 000 call of the first expiry. */
	private static String ticker(AppRun run, String end) {
		return run.texts().stream().filter(text -> text.startsWith("BTC-") && text.endsWith(end)).findFirst().orElseThrow();
	}

	/** The legs table: ticker, price, size and whether the leg is on. */
	private static List<String> legs(AppRun run) {
		List<String> legs = new ArrayList<>();
		TableLayout table = run.view(R.id.choiceInstrumentTablePnl);
		for (int i = 0; i < table.getChildCount(); i++) {
			View leg = table.getChildAt(i);
			legs.add(((TextView) leg.findViewById(R.id.tickerNamePnl)).getText() + " "
					+ ((TextView) leg.findViewById(R.id.editTextPricePnl)).getText().toString().replaceAll("\\D", "") + " "
					+ ((TextView) leg.findViewById(R.id.editTextSizePnl)).getText() + " "
					+ (((android.widget.Checkable) leg.findViewById(R.id.pnlSwitchTickerChoice)).isChecked() ? "on" : "off"));
		}
		return legs;
	}

	/** The n-th row of this ticker in the legs table. */
	private static View leg(AppRun run, String ticker, int n) {
		TableLayout table = run.view(R.id.choiceInstrumentTablePnl);
		for (int i = 0; i < table.getChildCount(); i++) {
			View leg = table.getChildAt(i);
			if (((TextView) leg.findViewById(R.id.tickerNamePnl)).getText().toString().equals(ticker) && n-- == 0) {
				return leg;
			}
		}
		throw new AssertionError("no leg " + ticker);
	}

	/** A tap on a ± button, which acts on touch. */
	private static void press(AppRun run, View button) {
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
		run.idle(600);
	}

	/** The chart's n-th curve: 0 today's, 3 the first expiry's. */
	private static XyDataSeries<?, ?> curve(AppRun run, int n) {
		SciChartSurface surface = run.view(R.id.surfacePnl);
		return (XyDataSeries<?, ?>) surface.getRenderableSeries().get(n).getDataSeries();
	}

	private static void assertCurve(XyDataSeries<?, ?> curve, double... values) {
		assertEquals(List.of(90000.0, 95000.0, 100000.0, 105000.0, 110000.0), curve.getXValues());
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], (Double) curve.getYValues().get(i), 1e-6);
		}
	}

	private static double number(View view) {
		return Double.parseDouble(((TextView) view).getText().toString().replaceAll("[^0-9.\\-]", ""));
	}

	private static Instant expiry(String ticker) {
		Instrument option = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
		return option.getExpDate();
	}

	private static double d1(double futures, double strike, double volatility, double years) {
		return (Math.log(futures / strike) + volatility * volatility * years / 2) / (volatility * Math.sqrt(years));
	}

	private static double cdf(double x) {
		return Erf.erfc(-x / Math.sqrt(2)) / 2;
	}
}
