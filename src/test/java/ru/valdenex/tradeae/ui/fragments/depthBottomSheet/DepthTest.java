/*
 * Robolectric tests that drive the app's instrument sheet against a server that AppRun.server()
 * starts once for the whole class. Each test gets a logged-in sheet from openSheet, acts on it
 * through AppRun clicks, typing and hand-built touch events, and checks the views against the
 * server's own data read with serverGet. Because the server pushes book and order changes
 * asynchronously, most checks poll with run.until and a timeout instead of asserting at once.
 * Nothing resets the server between tests, so order counts are always read from it (openOrders)
 * rather than fixed. Settings the sheet keeps are checked in the local database through
 * storedSettings.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.model.UserAppDepthSetting;
import ru.valdenex.tradeae.model.UserAppSettings;

/**
 * The instrument sheet's Depth and Info pages for the logged-in trader: the order book, placing
 * and cancelling orders, the instrument's information and the side of the order panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DepthTest {

	/**
	 * text() removes this character from every string it reads, so shown prices and sizes compare
	 * equal to the server's plain decimal strings.
	 */
	private static final String THIN = "\u2009";

	@BeforeClass
	public static void server() {
		// Runs once before any test, so all tests share one server and see the orders that earlier
		// tests seeded or placed.
		AppRun.server();
	}

	@Test
	public void bookShowsTheServersFiveAsksOverFiveBidsAndFollowsItsChanges() {
		AppRun run = openSheet("BTC-PERP");
		assertTrue(run.texts().containsAll(List.of("Depth", "Chart", "Info")));
		// position() strips trailing zeros, so server shares of 3.00 must show as "3".
		assertEquals(position("BTC-PERP"), text(run.view(R.id.depthPositionShares)));

		List<String> first = book(run);
		// The app shows one of the books the server has had lately: it moves them on every 1.5 s.
		Set<List<String>> serverBooks = new HashSet<>();
		// Each poll fetches the server's current book into a set. A shown book that lags by an
		// update or two then still matches one collected on an earlier pass, within the 10 s
		// limit.
		assertTrue(first + " is not the server's book", run.until(() -> {
			serverBooks.add(serverBook("BTC-PERP"));
			return serverBooks.contains(book(run));
		}, 10000));
		// The server moves the price every 1.5 s and pushes the new book.
		assertTrue(run.until(() -> !book(run).equals(first), 10000));
	}

	@Test
	public void limitOrderIsSentListedAndACrossingOneFills() {
		AppRun run = openSheet("BTC-PERP");
		TextView price = run.view(R.id.editTextPriceDepth);
		TextView size = run.view(R.id.editTextSharesDepth);

		run.type(R.id.editTextSharesDepth, "");
		run.click(R.id.buttonBuyDepth);
		assertEquals("Set size", AppRun.toast());
		// The size is filled in first so that the sell tap gets past the size check and reaches
		// the empty-price check.
		run.type(R.id.editTextSharesDepth, "2");
		run.type(R.id.editTextPriceDepth, "");
		run.click(R.id.buttonSellDepth);
		assertEquals("Set price", AppRun.toast());

		// A tap on a book row copies its price; the +/- buttons step it by the price step (1).
		View lowestBid = ((ViewGroup) run.view(R.id.depthTable)).getChildAt(9);
		// Rows are five asks then five bids, each group from the highest price, so child 9 is the
		// lowest bid.
		String rowPrice = text(lowestBid.findViewById(R.id.depthTablePrice));
		lowestBid.performClick();
		assertEquals(rowPrice, text(price));
		press(run.view(R.id.plus_price));
		// The price step is 1, so a row price of 98000 becomes 98001. The two minus presses below
		// then give 97999.
		assertEquals(new BigDecimal(rowPrice).add(BigDecimal.ONE).toPlainString(), text(price));
		press(run.view(R.id.minus_price));
		press(run.view(R.id.minus_price));
		assertEquals(new BigDecimal(rowPrice).subtract(BigDecimal.ONE).toPlainString(), text(price));
		press(run.view(R.id.plus_shares));
		// The size was typed as 2 above, so one plus gives 3 and one minus brings it back to 2.
		assertEquals("3", text(size));
		press(run.view(R.id.minus_shares));
		assertEquals("2", text(size));

		// Far below the book: it stays open.
		run.type(R.id.editTextPriceDepth, "95000");
		run.click(R.id.buttonBuyDepth);
		assertEquals("Order sent", AppRun.toast());
		TabLayout ordersTrades = run.view(R.id.depthTabLayout);
		// The first tab's title carries the ticker's open-order count. The expected count comes
		// from the server, so orders left open by other tests are included.
		assertTrue(run.until(() -> ("Orders (" + openOrders("BTC-PERP") + ")").equals(String.valueOf(ordersTrades.getTabAt(0).getText())), 5000));
		// The server's last listed order is taken as the one just sent.
		JsonNode order = last(AppRun.serverGet("orders/?user=2"));
		assertEquals("95000", order.path("price").asText());
		assertEquals("2", order.path("shares").asText());
		assertEquals("PENDING", order.path("status").asText());

		// Above the best ask: it fills there, the trade is listed and the position grows by one.
		String grown = new BigDecimal(position("BTC-PERP")).add(BigDecimal.ONE).toPlainString();
		// Child 4 is the last of the five asks, the lowest ask and so the best one.
		String bestAsk = text(((ViewGroup) run.view(R.id.depthTable)).getChildAt(4).findViewById(R.id.depthTablePrice));
		// Pricing 200 above the best ask makes the buy cross the book, so it fills instead of
		// resting.
		run.type(R.id.editTextPriceDepth, new BigDecimal(bestAsk).add(new BigDecimal(200)).toPlainString());
		run.type(R.id.editTextSharesDepth, "1");
		run.click(R.id.buttonBuyDepth);
		assertTrue(run.until(() -> grown.equals(text(run.view(R.id.depthPositionShares))), 5000));
		JsonNode trade = last(AppRun.serverGet("trades/?user=2"));
		ordersTrades.selectTab(ordersTrades.getTabAt(1));
		RecyclerView trades = run.view(R.id.tradesRecycler);
		// The newest trade is expected in the first row of the trades list.
		assertTrue(run.until(() -> trades.getChildCount() > 0
				&& trade.path("price").asText().equals(text(trades.getChildAt(0).findViewById(R.id.textTradePrice))), 3000));

		// The open order is in Account -> Orders too.
		run.click(R.id.backToFutures);
		run.click(R.id.accountButton);
		TabLayout accountTabs = run.view(R.id.accountTabLayout);
		accountTabs.selectTab(accountTabs.getTabAt(1));
		// The orders list is null until the Account screen has laid out, so that is checked before
		// row() scrolls through it.
		assertTrue(run.until(() -> run.view(R.id.ordersRecycler) != null && row(run, run.view(R.id.ordersRecycler), "95000") != null, 3000));
	}

	@Test
	public void ordersAreCancelledOneByOneAndAllAtOnceAndTheOpenOnlyFilterIsKept() {
		for (String price : new String[]{"95100", "95200"}) {
			AppRun.seed("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":" + price + ",\"user\":2,\"shares\":1,\"checkPrice\":false}");
		}
		AppRun.seed("sendorder/", "{\"ticker\":\"SOL-PERP\",\"price\":150,\"user\":2,\"shares\":1,\"checkPrice\":false}");
		AppRun run = openSheet("BTC-PERP");
		// Counted before the wait, so it includes the orders just seeded and any that other tests
		// left open on BTC-PERP.
		long open = openOrders("BTC-PERP");
		TabLayout ordersTrades = run.view(R.id.depthTabLayout);
		assertTrue(run.until(() -> ("Orders (" + open + ")").equals(String.valueOf(ordersTrades.getTabAt(0).getText())), 5000));

		// Swiping the newest open order left shows its Cancel; a tap on it cancels the order.
		RecyclerView orders = run.view(R.id.ordersRecycler);
		View top = orders.getChildAt(0);
		View slide = top.findViewById(R.id.ordersSlideLayout);
		swipeLeft(run, slide);
		// A negative translation means the row slid left far enough to uncover its Cancel.
		assertTrue(slide.getTranslationX() < 0);
		String price = text(top.findViewById(R.id.textOrderPrice));
		top.findViewById(R.id.textOrderCancel).performClick();
		// Gives the cancel time to raise its toast before the toast is read.
		run.idle(600);
		assertEquals("Order was cancelled", AppRun.toast());
		assertTrue(run.until(() -> openOrders("BTC-PERP") == open - 1, 3000));
		// Its row turns Cancelled and can no longer be swiped.
		assertTrue(run.until(() -> row(run, orders, price) != null && "Cancelled".equals(text(row(run, orders, price).findViewById(R.id.textOrderStatus))), 3000));
		// An alpha of 0 means a cancelled row's Cancel stays hidden.
		assertEquals(0f, row(run, orders, price).findViewById(R.id.textOrderCancel).getAlpha(), 0f);

		// The sheet's menu: only open orders, kept, then cancel all of the ticker.
		run.click(R.id.dropdownMenuDepthOrders);
		run.click(R.id.showOnlyOpenOrders);
		// With the filter on, the adapter holds only open orders, which is one fewer after the
		// cancel above.
		assertTrue(run.until(() -> orders.getAdapter().getItemCount() == open - 1, 3000));
		// Read from the local database, so this shows that the choice was saved and not only
		// applied.
		assertTrue(storedSettings(run).getShowOnlyOpenOrders());
		run.click(R.id.depthCancelAllOrders);
		assertEquals("Orders canceled", AppRun.toast());
		assertTrue(run.until(() -> openOrders("BTC-PERP") == 0 && orders.getAdapter().getItemCount() == 0, 3000));
		run.click(R.id.dropdownMenuDepthOrders);
		// Reopening the menu after cancel-all shows that the filter is still checked.
		assertTrue(((Checkable) run.view(R.id.showOnlyOpenOrders)).isChecked());

		// Account -> Orders: its own filter, then cancel all of the account.
		run.click(R.id.bottomMenuCancel);
		run.click(R.id.backToFutures);
		run.click(R.id.accountButton);
		TabLayout accountTabs = run.view(R.id.accountTabLayout);
		accountTabs.selectTab(accountTabs.getTabAt(1));
		run.click(R.id.accountOrdersMenu);
		run.click(R.id.showOnlyOpenOrders);
		RecyclerView accountOrders = run.view(R.id.ordersRecycler);
		// A null ticker counts open orders across all tickers, including the SOL-PERP order seeded
		// above.
		long openOfAccount = openOrders(null);
		assertTrue(openOfAccount >= 2);
		assertTrue(run.until(() -> accountOrders.getAdapter().getItemCount() == openOfAccount, 3000));
		assertTrue(storedSettings(run).getShowOnlyOpenOrdersAccount());
		// The same menu id now cancels every open order of the account, not just one ticker's.
		run.click(R.id.depthCancelAllOrders);
		assertTrue(run.until(() -> openOrders(null) == 0 && accountOrders.getAdapter().getItemCount() == 0, 3000));
	}

	@Test
	public void asTheScreenTurnsTheHeadMenuClosesAndTheOrdersMenuKeepsItsTicker() {
		// Seeds one order so that the final cancel-all has something to cancel.
		AppRun.seed("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":95300,\"user\":2,\"shares\":1,\"checkPrice\":false}");
		AppRun run = openSheet("BTC-PERP");
		run.click(R.id.dropdownMenuDepthHead);
		assertTrue(run.view(R.id.depthMenuButtonLeft) != null);
		// The recreate closes the open head menu, so its left button no longer resolves.
		run.recreate();
		assertTrue(run.view(R.id.depthMenuButtonLeft) == null);
		run.click(R.id.dropdownMenuDepthOrders);
		// The orders menu was open across this recreate, yet its cancel-all still acts on
		// BTC-PERP.
		run.recreate();
		run.click(R.id.depthCancelAllOrders);
		assertEquals("Orders canceled", AppRun.toast());
		assertTrue(run.until(() -> openOrders("BTC-PERP") == 0, 3000));
	}

	@Test
	public void infoShowsTheSpecificationTheFeesAndTheSpecLink() {
		AppRun run = openSheet("BTC-PERP");
		TabLayout tabs = run.view(R.id.tabLayout);
		tabs.selectTab(tabs.getTabAt(2));
		// The Info page loads its data late, so the wait is for the taker fee. The other fields
		// are read once it appears.
		assertTrue(run.until(() -> "0.05".equals(text(run.view(R.id.depthInfoFeesTacker))), 7000));
		assertEquals("0.02", text(run.view(R.id.depthInfoMaker)));
		assertEquals("BTC-PERP", text(run.view(R.id.depthInfoTicker)));
		assertEquals("BITCOIN PERPETUAL", text(run.view(R.id.depthInfoName)));
		assertEquals("1", text(run.view(R.id.depthInfoPriceStep)));
		assertEquals("98800", text(run.view(R.id.depthInfoSettlementPrice)));
		// The expected bounds are 10% either side of the settlement price: 98800 × 1.1 = 108680
		// and 98800 × 0.9 = 88920.
		assertEquals("108680", text(run.view(R.id.depthInfoUp)));
		assertEquals("88920", text(run.view(R.id.depthInfoDown)));

		// A width above zero shows that the link button was laid out and not collapsed.
		assertTrue(run.view(R.id.depthInfoDownload).getWidth() > 0);
		run.view(R.id.depthInfoDownload).performClick();
		// Robolectric records the started activity instead of launching it, so the intent can be
		// inspected.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(AppRun.serverGet("instrumentfund/?ticker=BTC-PERP").path("spec").asText(), browser.getDataString());

		// The server has no specification for SOL-PERP.
		run.click(R.id.backToFutures);
		run.clickText("SOL-PERP");
		TabLayout solTabs = run.view(R.id.tabLayout);
		solTabs.selectTab(solTabs.getTabAt(2));
		assertTrue(run.until(() -> "0.06".equals(text(run.view(R.id.depthInfoFeesTacker))), 7000));
		run.click(R.id.depthInfoDownload);
		// With no spec field on the server for SOL-PERP, the tap only shows a toast.
		assertEquals("Not supported", AppRun.toast());
	}

	@Test
	public void orderPanelGoesToTheChosenSideAndStaysThere() {
		AppRun run = openSheet("BTC-PERP");
		// By default the order panel sits to the right of the book.
		assertFalse(panelLeftOfBook(run));
		run.click(R.id.dropdownMenuDepthHead);
		run.click(R.id.depthMenuButtonLeft);
		// Changing sides rebuilds the layout, so the table may be missing for a moment.
		assertTrue(run.until(() -> run.view(R.id.depthTable) != null && panelLeftOfBook(run), 3000));
		assertEquals(UserAppDepthSetting.Left, storedSettings(run).getDepthSettings());

		run.click(R.id.backToFutures);
		// Reopening the ticker must keep the left side taken from the stored setting.
		run.clickText("BTC-PERP");
		assertTrue(run.until(() -> run.view(R.id.depthTable) != null && !book(run).get(9).isBlank(), 5000));
		assertTrue(panelLeftOfBook(run));

		run.click(R.id.dropdownMenuDepthHead);
		run.click(R.id.depthMenuButtonRight);
		assertTrue(run.until(() -> run.view(R.id.depthTable) != null && !panelLeftOfBook(run), 3000));
		assertEquals(UserAppDepthSetting.Right, storedSettings(run).getDepthSettings());
	}

	// ---------------------------------------------------------------- helpers

	private static AppRun openSheet(String ticker) {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.marketButton);
		assertTrue(run.until(() -> run.texts().contains(ticker), 10000));
		run.clickText(ticker);
		// The tenth row having text means the whole book has filled in.
		assertTrue(run.until(() -> run.view(R.id.depthTable) != null && !book(run).get(9).isBlank(), 5000));
		return run;
	}

	/** The ten rows of the book as "price size", asks from the top. */
	private static List<String> book(AppRun run) {
		ViewGroup table = run.view(R.id.depthTable);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < table.getChildCount(); i++) {
			View row = table.getChildAt(i);
			// Each row becomes "price size", which is the shape serverBook builds, so the two
			// lists compare directly.
			rows.add(text(row.findViewById(R.id.depthTablePrice)) + " " + text(row.findViewById(R.id.depthTableShares)));
		}
		return rows;
	}

	/** The server's book as the sheet shows it: asks then bids, each from the highest price. */
	private static List<String> serverBook(String ticker) {
		JsonNode depth = AppRun.serverGet("depth/?ticker=" + ticker);
		List<String> rows = new ArrayList<>();
		for (String side : new String[]{"depthMapSell", "depthMapBuy"}) {
			// Prices are keyed as BigDecimal so they sort by value rather than as strings. The
			// descending view then lists each side from its highest price.
			TreeMap<BigDecimal, BigDecimal> levels = new TreeMap<>();
			for (Iterator<Map.Entry<String, JsonNode>> it = depth.path(side).path("map").fields(); it.hasNext(); ) {
				Map.Entry<String, JsonNode> level = it.next();
				// abs() makes sizes positive, whatever sign the server gives each side.
				levels.put(new BigDecimal(level.getKey()), level.getValue().decimalValue().abs());
			}
			// toPlainString keeps large prices out of exponent form, as the sheet shows them.
			levels.descendingMap().forEach((price, size) -> rows.add(price.toPlainString() + " " + size.toPlainString()));
		}
		return rows;
	}

	/** A finger down and up on the view, as the +/- buttons listen to touches. */
	private static void press(View view) {
		long now = SystemClock.uptimeMillis();
		// The down and up are dispatched straight to the view, because the +/- buttons act on
		// touch events rather than on clicks.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
	}

	/** The row of the order list with this price, scrolled into view; null when there is none. */
	private static View row(AppRun run, RecyclerView list, String price) {
		for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
			// A RecyclerView holds only the rows on screen, so each position is scrolled to and
			// given 40 ms to lay out before its children are searched.
			list.scrollToPosition(position);
			run.idle(40);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (price.equals(text(list.getChildAt(i).findViewById(R.id.textOrderPrice)))) {
					return list.getChildAt(i);
				}
			}
		}
		// Returns the first match; prices are assumed unique among the listed orders.
		return null;
	}

	private static boolean panelLeftOfBook(AppRun run) {
		int[] panel = new int[2], book = new int[2];
		run.view(R.id.editTextPriceDepth).getLocationOnScreen(panel);
		run.view(R.id.depthTable).getLocationOnScreen(book);
		// Compares the x positions on screen of the price field and the book table.
		return panel[0] < book[0];
	}

	/** A finger that goes down on the row and slides 60 px to the left. */
	private static void swipeLeft(AppRun run, View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 190, 10, 0));
		run.idle(200);
		// The pause after the move gives the row time to follow the finger before it lifts at x
		// 190, 60 px left of the start.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 190, 10, 0));
		run.idle(400);
	}

	private static UserAppSettings storedSettings(AppRun run) {
		// Each call opens and closes its own database connection on the current activity.
		DbManager db = new DbManager(run.current());
		db.openDb();
		UserAppSettings settings = db.getUserAppSettings();
		db.closeDb();
		return settings;
	}

	/** The server's count of the trader's open orders, of one ticker or (null) of all. */
	private static long openOrders(String ticker) {
		long open = 0;
		for (JsonNode order : AppRun.serverGet("orders/?user=2")) {
			String status = order.path("status").asText();
			// Only PENDING and PARTFILLED count as open; any other status is left out.
			if ((ticker == null || ticker.equals(order.path("ticker").asText())) && (status.equals("PENDING") || status.equals("PARTFILLED"))) {
				open++;
			}
		}
		return open;
	}

	/** The trader's position on the server, as the sheet shows it. */
	private static String position(String ticker) {
		for (JsonNode position : AppRun.serverGet("positions/?user=2")) {
			if (position.path("ticker").asText().equals(ticker)) {
				// stripTrailingZeros turns 3.00 into 3. toPlainString then keeps 10, which
				// stripping turns into 1E+1, printing as "10".
				return position.path("shares").decimalValue().stripTrailingZeros().toPlainString();
			}
		}
		// The placeholder that the sheet is expected to show when the trader holds no position in
		// the ticker.
		return "\u2012\u2012";
	}

	private static String text(View view) {
		// Every view passed in must be a TextView.
		return ((TextView) view).getText().toString().replace(THIN, "");
	}

	private static JsonNode last(JsonNode array) {
		// The final element is taken as the order or trade just made.
		return array.get(array.size() - 1);
	}
}
