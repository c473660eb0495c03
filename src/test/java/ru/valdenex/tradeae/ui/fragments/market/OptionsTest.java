/*
 * Exercises the options board as a guest against the shared server on a fixed 360×640 dp screen.
 * board() opens Market → Options and waits for the five default BTC-PERP strikes; the tests then
 * read the strike, call and put tables row by row through strikes() and number(), which strip
 * display formatting. Greeks and prices are compared with Black-76 values computed here by d1()
 * and cdf(), with time to expiry in years from expiries(), which reads the option expiries held by
 * the app's InstrumentRepository in this same process. Other helpers turn the calculator's
 * pickers, untick sheet rows and tap points on the SciChart smile directly.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.axes.AxisBase;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.special.Erf;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

/**
 * Market → Options as a guest: the board, its calculator and volatility smile, and the way to it
 * from a futures' order book. Seeded chains: BTC-PERP (strikes 90 000..110 000, two expiries) and
 * SOL-PERP (strikes 180..240 by 5, one expiry, IV 75 at 210).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OptionsTest {

	/** The seed's SOL-PERP option IV by strike, from 180 by 5. */
	private static final List<Double> SOL_IV = List.of(92.0, 88.0, 84.0, 81.0, 78.0, 76.0, 75.0, 76.0, 78.0, 80.0, 83.0, 86.0, 90.0);

	/**
	 * One server for every test in the class.
	 */
	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void boardShowsCallsAndPutsByStrikeAroundTheFuturesWithTheirGreeks() {
		AppRun run = board();
		// The default board shows five BTC-PERP strikes 5 000 apart.
		assertEquals(List.of("90000", "95000", "100000", "105000", "110000"), strikes(run));

		run.click(R.id.buttonSpinnerFuture);
		// The futures chooser offers BTC-PERP and SOL-PERP but not ETH-PERP.
		assertTrue(run.texts().containsAll(List.of("Select ticker", "BTC-PERP", "SOL-PERP")));
		assertFalse(run.texts().contains("ETH-PERP"));
		run.clickText("SOL-PERP");
		assertTrue(run.until(() -> strikes(run).contains("210"), 10000));

		strikesEachSide(run, "10");
		// Ten each side would be 21 rows, but the SOL-PERP chain holds only 13 strikes (180..240
		// by 5), so all 13 show.
		assertTrue(run.until(() -> strikes(run).size() == 13, 10000));
		strikesEachSide(run, "5");
		// Five each side plus the middle strike gives 11 rows.
		assertTrue(run.until(() -> strikes(run).size() == 11, 10000));
		// Five strikes each side of the one nearest the futures' last.
		double last = number(run.view(R.id.selectedFuturesLast));
		// Rounds the last to the 5-point grid: a last of 212.4 gives 42.48, rounded to 42, times 5
		// is 210.
		long nearest = Math.round(last / 5) * 5;
		// Index 5 is the middle of the 11 rows.
		assertEquals(String.valueOf(nearest), strikes(run).get(5));

		// The call and put tables are row-aligned with the strike table, so child 5 of each
		// belongs to the middle strike.
		View call = ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(5);
		View put = ((TableLayout) run.view(R.id.optionsTableBodyPut)).getChildAt(5);
		// The SOL_IV index counts steps of 5 from 180: strike 210 gives (210 − 180) / 5 = 6, which
		// holds 75.0.
		double iv = SOL_IV.get((int) (nearest - 180) / 5);
		assertEquals(iv, number(call.findViewById(R.id.optionCallIV)), 0);
		assertEquals(iv, number(put.findViewById(R.id.optionPutIV)), 0);
		// The bid must be positive and below the ask.
		assertTrue(0 < number(call.findViewById(R.id.optionCallBid)));
		assertTrue(number(call.findViewById(R.id.optionCallBid)) < number(call.findViewById(R.id.optionCallAsk)));
		// Black-76 at the futures' last, to expiry: the call's delta, and the put's one less.
		double years = Duration.between(Instant.now(), expiries("SOL-PERP").get(0)).toMinutes() / 525600.0;
		// Tolerance 0.02 allows for rounding of the shown delta and for the time between the app's
		// pricing and this computation.
		assertEquals(cdf(d1(last, nearest, iv / 100, years)), number(call.findViewById(R.id.optionCallDelta)), 0.02);
		// With no discounting, a Black-76 put delta is the call delta minus 1, so their difference
		// must be 1 within 0.011.
		assertEquals(1, number(call.findViewById(R.id.optionCallDelta)) - number(put.findViewById(R.id.optionPutDelta)), 0.011);
		// Gamma and vega of a call and a put at the same strike are equal in Black-76, so they
		// must match exactly.
		assertEquals(number(call.findViewById(R.id.optionCallGamma)), number(put.findViewById(R.id.optionPutGamma)), 0);
		assertEquals(number(call.findViewById(R.id.optionCallVega)), number(put.findViewById(R.id.optionPutVega)), 0);
	}

	@Test
	public void aFirstOpeningGivesOneSetOfRowsWhenItsFirstBuildEndsBeforeTheStrikeCountsEvent() throws InterruptedException {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		TabLayout tabs = run.view(R.id.marketTabLayout);
		tabs.selectTab(tabs.getTabAt(1));
		// One message at a time until the futures' selection starts the first build; it ends
		// before the strike count's selection is handed on.
		while (run.view(R.id.optionProgressBar) == null || !run.view(R.id.optionProgressBar).isShown()) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// A real sleep lets the build's background work finish while the main looper stays paused;
		// the idle then runs the queued messages.
		Thread.sleep(1500);
		run.idle(3000);
		// Exactly one set of five rows must remain, with no duplicates from a second build.
		assertEquals(List.of("90000", "95000", "100000", "105000", "110000"), strikes(run));
	}

	@Test
	public void boardWithNoFuturesChosenAsksForOne() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		run.click(R.id.addedInstrumentButton);
		// Unticks the two futures that have option chains.
		uncheck(run, "BTC-PERP");
		uncheck(run, "SOL-PERP");
		// Pressing back closes the sheet; the idle lets the list update before the check.
		ShadowDialog.getLatestDialog().onBackPressed();
		run.idle(600);
		assertFalse(run.texts().contains("BTC-PERP"));

		tab(run, 1);
		// With no futures chosen, the board shows this toast and no strike rows.
		assertEquals("Please selected futures", AppRun.toast());
		assertTrue(strikes(run).isEmpty());
	}

	@Test
	public void calculatorPricesTheBoardForItsDateAndPriceUntilReset() {
		AppRun run = board();
		LinearLayout expiries = run.view(R.id.expDateTable);
		String first = ((TextView) expiries.getChildAt(0).findViewById(R.id.buttonExpDateOptions)).getText().toString();
		String second = ((TextView) expiries.getChildAt(1).findViewById(R.id.buttonExpDateOptions)).getText().toString();
		// The second expiry is selected, since the first has expired by the calculator's date.
		run.clickText(second);
		run.idle(1500);

		// Between the two expiries: the first has expired by then.
		LocalDate date = LocalDate.now().plusDays(14);
		apply(run, date, "101000");
		// After applying, the header shows the calculator's price instead of the live last.
		assertEquals(101000, number(run.view(R.id.selectedFuturesLast)), 0);
		// The row index comes from the strike list, so it holds whatever number of rows is shown.
		View call = ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(strikes(run).indexOf("100000"));
		// Years run from midnight of the calculator date in the system zone to the second BTC-PERP
		// expiry.
		double years = Duration.between(date.atStartOfDay(ZoneId.systemDefault()).toInstant(), expiries("BTC-PERP").get(1)).toMinutes() / 525600.0;
		// 0.51 enters d1 as the volatility, as a fraction.
		double d1 = d1(101000, 100000, 0.51, years);
		// The standard normal density at d1, used by gamma, theta and vega.
		double density = Math.exp(-d1 * d1 / 2) / Math.sqrt(2 * Math.PI);
		// Black-76 at that price and date; the board shows gamma per 1 000 points.
		assertEquals(101000 * cdf(d1) - 100000 * cdf(d1 - 0.51 * Math.sqrt(years)), number(call.findViewById(R.id.optionCallTPrice)), 0.5);
		assertEquals(cdf(d1), number(call.findViewById(R.id.optionCallDelta)), 0.005);
		assertEquals(density / (101000 * 0.51 * Math.sqrt(years)) * 1000, number(call.findViewById(R.id.optionCallGamma)), 0.00005);
		// Theta is shown per day, hence the division by 365, and has no rate term.
		assertEquals(-101000 * density * 0.51 / (2 * Math.sqrt(years)) / 365, number(call.findViewById(R.id.optionCallTheta)), 0.005);
		// Vega is shown per one point of volatility, hence the division by 100.
		assertEquals(101000 * density * Math.sqrt(years) / 100, number(call.findViewById(R.id.optionCallVega)), 0.005);

		run.clickText(first);
		run.idle(1500);
		((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(2).findViewById(R.id.rowOptionTableCall).performLongClick();
		assertEquals("The expiration date is before the calculator's date.", AppRun.toast());
		assertEquals("", ((TextView) run.view(R.id.textButtonToPnl)).getText().toString());

		run.click(R.id.buttonOptionCalculator);
		// The Reset button in the calculator must bring the board back to live prices.
		run.click(R.id.buttonOptionCalcReset);
		assertLive(run);

		apply(run, date, "101000");
		// A long click on the calculator button also resets it; the idle lets the toast show.
		run.view(R.id.buttonOptionCalculator).performLongClick();
		run.idle(600);
		assertEquals("Calculation settings reset successfully", AppRun.toast());
		assertLive(run);
	}

	@Test
	public void volatilitySmileShowsIvByStrikeWithOpenInterestAndOpensTheStrikesBook() {
		AppRun run = board();
		run.click(R.id.buttonSpinnerFuture);
		run.clickText("SOL-PERP");
		assertTrue(run.until(() -> strikes(run).contains("210"), 10000));
		run.click(R.id.buttonOptionToVolatility);
		assertTrue(run.until(() -> run.view(R.id.surfaceVolatilityChart) != null, 5000));
		SciChartSurface smile = run.view(R.id.surfaceVolatilityChart);
		// Series: IV line, call ask and bid, put ask and bid, put and call bars; the seed's IV by
		// strike from 180 by 5, and ask and bid 2 points off it.
		List<?> strikes = series(smile, 0).getXValues();
		// At least 11 strikes, so the index of 210 below lies inside the series.
		assertTrue(strikes.size() >= 11);
		for (int i = 0; i < strikes.size(); i++) {
			// Each X value converts to a SOL_IV index: strike 195.0 gives (195 − 180) / 5 = 3,
			// which holds 81.0.
			assertEquals(SOL_IV.get((int) ((Double) strikes.get(i) - 180) / 5), series(smile, 0).getYValues().get(i));
		}
		int at210 = strikes.indexOf(210.0);
		// The ask and bid at 210 are the IV of 75 plus and minus 2.
		assertEquals(77.0, series(smile, 1).getYValues().get(at210));
		assertEquals(73.0, series(smile, 2).getYValues().get(at210));
		assertEquals(95.0, series(smile, 6).getYValues().get(at210));
		run.clickText("Day volume");
		// The bar value at 210 changes from 95 to 14 once Day volume is chosen, so the bars switch
		// measure.
		assertEquals(14.0, series(smile, 6).getYValues().get(at210));

		tapStrike(run, smile, at210);
		// The expected book name joins the underlying, the first expiry's code from code(), the
		// strike and P.
		assertTrue(run.until(() -> run.texts().contains("SOL-" + code("SOL-PERP") + "-210-P"), 5000));
		run.click(R.id.backToFutures);

		run.click(R.id.cvSwitchToFullScreen);
		// Full screen moves the chart into ChartsActivity, where the same tap must open the
		// strike's book.
		run.waitFor(ChartsActivity.class, 5000);
		assertTrue(run.until(() -> run.view(R.id.surfaceVolatilityChart) != null, 5000));
		tapStrike(run, run.view(R.id.surfaceVolatilityChart), at210);
		assertTrue(run.until(() -> run.view(R.id.backToFutures) != null, 5000));
		run.click(R.id.backToFutures);
		// Back from the book returns to ChartsActivity with the chart still enabled.
		assertTrue(run.current() instanceof ChartsActivity);
		assertTrue(run.view(R.id.surfaceVolatilityChart).isEnabled());
	}

	@Test
	public void optionButtonOfAFuturesOrderBookOpensTheBoardOnThatFutures() {
		AppRun run = board();
		// The board starts on BTC-PERP.
		assertEquals("BTC-PERP", ((Spinner) run.view(R.id.selectedFuturesSpinner)).getSelectedItem());
		tab(run, 0);
		run.clickText("SOL-PERP");
		assertTrue(run.until(() -> run.view(R.id.buttonDepthToOption) != null
				&& run.view(R.id.buttonDepthToOption).getVisibility() == View.VISIBLE, 5000));
		run.click(R.id.buttonDepthToOption);
		// The order book's option button closes the book, selects tab 1 and sets the chooser to
		// SOL-PERP.
		assertTrue(run.until(() -> run.view(R.id.backToFutures) == null, 3000));
		assertEquals(1, ((TabLayout) run.view(R.id.marketTabLayout)).getSelectedTabPosition());
		assertEquals("SOL-PERP", ((Spinner) run.view(R.id.selectedFuturesSpinner)).getSelectedItem());
		assertTrue(run.until(() -> strikes(run).contains("210"), 10000));
	}

	@Test
	public void optionPricesFollowTheFuturesAsItMoves() {
		AppRun run = board();
		// Row 2 of the five default rows is the 100 000 strike.
		View call = ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(2);
		double bid = number(call.findViewById(R.id.optionCallBid)), price = number(call.findViewById(R.id.optionCallTPrice));
		// The server moves BTC-PERP on its clock and re-prices the 100 000 call (its bid); the app
		// prices it again (its price and greeks) when it arrives.
		assertTrue(run.until(() -> {
			View now = ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(2);
			// Both the bid from the server and the price the app computes must change before the
			// wait ends.
			return number(now.findViewById(R.id.optionCallBid)) != bid && number(now.findViewById(R.id.optionCallTPrice)) != price;
		}, 10000));
	}

	@Test
	public void menusOpenAsTheScreenTurnsCloseAndTheMarketGoesOn() {
		AppRun run = board();
		for (int button : new int[]{R.id.optionBottomSheetButton, R.id.buttonSpinnerFuture, R.id.buttonOptionCalculator, R.id.addedInstrumentButton}) {
			// The add-tickers button lives on the futures tab, so tab 0 is selected before it is
			// clicked.
			if (button == R.id.addedInstrumentButton) {
				tab(run, 0);
			}
			run.click(button);
			assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
			run.recreate();
			// Recreating the activity, as on turning the screen, must close the bottom menu.
			assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
			tab(run, 1);
			// Back on the board, the five default strikes must be built again after the recreate.
			assertTrue(run.until(() -> strikes(run).size() == 5, 10000));
		}
		run.click(R.id.buttonOptionToVolatility);
		assertTrue(run.until(() -> run.view(R.id.cvMenuButton) != null, 5000));
		run.click(R.id.cvMenuButton);
		// The chart's menu opens a bottom menu too, which must close on recreate in the same way.
		assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
		run.recreate();
		assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
	}

	/** Starts the app as a guest and opens Market → Options. */
	private static AppRun board() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		tab(run, 1);
		// The default five strikes show that the first build is done.
		assertTrue(run.until(() -> strikes(run).size() == 5, 10000));
		return run;
	}

	/** Header Settings → Number of strikes → this many. */
	private static void strikesEachSide(AppRun run, String count) {
		run.click(R.id.optionBottomSheetButton);
		run.clickText("Number of strikes");
		// clickText picks the shown option by its text, so the count must match a label on the
		// sheet.
		run.clickText(count);
	}

	private static void tab(AppRun run, int position) {
		TabLayout tabs = run.view(R.id.marketTabLayout);
		tabs.selectTab(tabs.getTabAt(position));
		// 1.5 s lets the selected page build before the caller goes on.
		run.idle(1500);
	}

	/** Unticks the futures in the "Add tickers" sheet. */
	private static void uncheck(AppRun run, String ticker) {
		// The ticker's text view sits directly inside its sheet row, so the row is its parent; a
		// missing ticker fails here with a NullPointerException.
		View row = (View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ticker).getParent();
		row.findViewById(R.id.futuresChoiceCheckBox).performClick();
		run.idle(300);
	}

	private static View withText(View view, String text) {
		// Whole-text equality, searched depth-first in child order.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The strikes of the rows shown, top down. */
	private static List<String> strikes(AppRun run) {
		List<String> strikes = new ArrayList<>();
		TableLayout table = run.view(R.id.optionsTableBodyStrike);
		for (int i = 0; table != null && i < table.getChildCount(); i++) {
			// Removing every non-digit turns a formatted strike such as "100 000" into "100000";
			// an absent table gives an empty list.
			strikes.add(((TextView) table.getChildAt(i).findViewById(R.id.optionStrikeStrike)).getText().toString().replaceAll("\\D", ""));
		}
		return strikes;
	}

	private static double number(View view) {
		// Keeps digits, the dot and the minus sign, so "-0.45" parses as −0.45 and thousands
		// separators drop out.
		return Double.parseDouble(((TextView) view).getText().toString().replaceAll("[^0-9.\\-]", ""));
	}

	/** The expiries of the options under this futures, earliest first. */
	private static List<Instant> expiries(String futures) {
		// Distinct and sorted, so index 0 is the earliest expiry of that futures' options.
		return InstrumentRepository.getInstance().getAllInstruments().values().stream()
				.filter(i -> futures.equals(i.getParent())).map(i -> i.getExpDate()).distinct().sorted().toList();
	}

	private static String code(String futures) {
		// Two-digit day, three-letter English month and two-digit year at UTC, upper-cased, as
		// used in option names.
		return java.time.format.DateTimeFormatter.ofPattern("ddMMMyy", java.util.Locale.ENGLISH)
				.format(expiries(futures).get(0).atZone(java.time.ZoneOffset.UTC)).toUpperCase(java.util.Locale.ENGLISH);
	}

	private static double d1(double futures, double strike, double volatility, double years) {
		// Black-76 d1 = (ln(F/K) + σ²T/2) / (σ√T); with F equal to K it reduces to σ√T/2.
		return (Math.log(futures / strike) + volatility * volatility * years / 2) / (volatility * Math.sqrt(years));
	}

	private static double cdf(double x) {
		// The standard normal CDF through erfc: N(x) = erfc(−x/√2)/2, so N(0) = 0.5.
		return Erf.erfc(-x / Math.sqrt(2)) / 2;
	}

	/** Opens the calculator, turns its pickers to the date, types the price and applies. */
	private static void apply(AppRun run, LocalDate date, String price) {
		run.click(R.id.buttonOptionCalculator);
		// The year picker takes the year as it is.
		pick(run.view(R.id.np_year), date.getYear());
		// The month and day pickers are zero-based here: the 14th day of the month is value 13.
		pick(run.view(R.id.np_month), date.getMonthValue() - 1);
		pick(run.view(R.id.np_day), date.getDayOfMonth() - 1);
		run.type(R.id.editTextPriceOptionCalc, price);
		run.click(R.id.buttonOptionCalcApply);
		// One second for the board to reprice at the calculator's date and price.
		run.idle(1000);
	}

	private static void pick(NumberPicker picker, int value) {
		int old = picker.getValue();
		// setValue does not call the change listener, so the picker's registered listener is
		// called by hand with the old and new values.
		picker.setValue(value);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
	}

	/** The board is back on the futures' last: the header and the 100 000 call's delta follow it. */
	private static void assertLive(AppRun run) {
		double last = number(run.view(R.id.selectedFuturesLast));
		// Live means near 100 000, within 5 000, and not the calculator's 101 000.
		assertTrue(Math.abs(last - 100000) < 5000 && last != 101000);
		View call = ((TableLayout) run.view(R.id.optionsTableBodyCall)).getChildAt(strikes(run).indexOf("100000"));
		double years = Duration.between(Instant.now(), expiries("BTC-PERP").get(0)).toMinutes() / 525600.0;
		// The delta is checked at volatility 0.52 to the first expiry from now, within 0.02.
		assertEquals(cdf(d1(last, 100000, 0.52, years)), number(call.findViewById(R.id.optionCallDelta)), 0.02);
	}

	private static XyDataSeries<?, ?> series(SciChartSurface surface, int index) {
		// Series are read by their index in the surface's renderable series list.
		return (XyDataSeries<?, ?>) surface.getRenderableSeries().get(index).getDataSeries();
	}

	/** Taps the call's ask point of the strike at this index of the smile. */
	private static void tapStrike(AppRun run, SciChartSurface smile, int index) {
		XyDataSeries<?, ?> asks = series(smile, 1);
		// The axes turn the data values of the point into screen coordinates.
		float x = ((AxisBase<?>) smile.getXAxes().get(0)).getCoordinate((Double) asks.getXValues().get(index));
		float y = ((AxisBase<?>) smile.getYAxes().get(0)).getCoordinate((Double) asks.getYValues().get(index));
		long now = SystemClock.uptimeMillis();
		smile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// DOWN and UP at the same point 50 ms apart form a tap.
		smile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The idle lets the tap open the strike's book before the caller checks it.
		run.idle(1500);
	}
}
