/*
 * Checks the logged-in Account tab against the server's own data, read as Jackson trees with
 * AppRun.serverGet and compared with what the views show. Each test launches the app, logs in as
 * user 2 and opens the tab, then uses run.until to wait for the screen and the server to agree,
 * since the data arrives by pushes. Orders are posted straight to the server by order(), which
 * turns off the corridor check, to cause fills and new rows. Numbers on screen are parsed by
 * number(). A positions row is found by its ticker in the first column table and then taken at the
 * same index from the other table.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The Account tab of a logged-in user: the account summary and the positions, orders and trades
 * pages, against what the server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void summaryShowsTheCurrentAccountAsTheServerHoldsItAndFollowsAFill() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		// The server copy is fetched again on each try, so the wait passes on the account as it
		// stands when the screen catches up.
		assertTrue(run.until(() -> showsAccount(run, AppRun.serverGet("user/?id=2")), 10000));

		View details = run.view(R.id.accountContinueTable);
		// The details start collapsed; a tap on the summary expands them.
		assertEquals(View.GONE, details.getVisibility());
		run.click(R.id.clickAccountLayout);
		assertEquals(View.VISIBLE, details.getVisibility());
		assertTrue(showsBalances(run, AppRun.serverGet("user/?id=2")));

		// A buy the server fills moves the margin and the balances; the server pushes them.
		JsonNode before = AppRun.serverGet("user/?id=2");
		order(run, "BTC-PERP", instrument("BTC-PERP").path("limitUp").decimalValue());
		JsonNode after = AppRun.serverGet("user/?id=2");
		// Proves the fill changed gm on the server before the screen is checked, so the next wait
		// cannot pass on the old figures.
		assertNotEquals(account(before).path("gm").decimalValue(), account(after).path("gm").decimalValue());
		assertTrue(run.until(() -> showsAccount(run, after) && showsBalances(run, after), 5000));

		run.idle(1000); // taps within 0.5 s of the last count as one
		run.click(R.id.clickAccountLayout);
		assertEquals(View.GONE, details.getVisibility());
	}

	@Test
	public void positionsTableShowsThePositionsAndOpensTheirSheets() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		JsonNode positions = AppRun.serverGet("positions/?user=2");
		// The column headers together with a known ticker show that the table has been built.
		assertTrue(run.until(() -> run.texts().containsAll(List.of("Size", "Open price", "Price", "Delta", "PnL", "AE", "ETH-PERP")), 10000));
		for (JsonNode position : positions) {
			View row = row(run, position.path("ticker").asText(), R.id.positionsTable);
			// compareTo ignores scale, so a size of 1 on the server matches 1.000 on screen.
			assertEquals(0, position.path("shares").decimalValue().compareTo(number(row, R.id.textPositionSize)));
			assertEquals(0, position.path("openPrice").decimalValue().compareTo(number(row, R.id.textPositionOPrice)));
		}
		// AE does not move: its price, PnL ((price - open) * size * step price / step) and delta.
		JsonNode ae = instrument("AE");
		JsonNode aePosition = null;
		for (JsonNode position : positions) {
			if (position.path("ticker").asText().equals("AE")) {
				aePosition = position;
			}
		}
		View aeRow = row(run, "AE", R.id.positionsTable);
		// getGlobalVisibleRect returns false when no part of the row is visible.
		assertTrue("the table is on screen", aeRow.getGlobalVisibleRect(new Rect()));
		// For example, last 105, open 100, shares 2, priceStepPrice 1 and priceStep 0.5 give 5 * 2
		// * 1 / 0.5 = 20.00, rounded HALF_UP to two places.
		BigDecimal pnl = ae.path("last").decimalValue().subtract(aePosition.path("openPrice").decimalValue())
				.multiply(aePosition.path("shares").decimalValue())
				.multiply(ae.path("priceStepPrice").decimalValue()).divide(ae.path("priceStep").decimalValue(), 2, RoundingMode.HALF_UP);
		assertEquals(0, ae.path("last").decimalValue().compareTo(number(aeRow, R.id.textPositionPrice)));
		assertEquals(0, pnl.compareTo(number(aeRow, R.id.textPositionPnL)));
		assertEquals(0, aePosition.path("shares").decimalValue().compareTo(number(aeRow, R.id.textPositionDelta)));

		// An option bought under BTC-PERP comes in folded under it; the futures row's arrow shows
		// and hides it.
		JsonNode option = null;
		for (JsonNode instrument : AppRun.serverGet("instruments/")) {
			// The option is chosen by its id, and its ticker is then read from the server.
			if (instrument.path("id").asInt() == 100) {
				option = instrument;
			}
		}
		String optionTicker = option.path("ticker").asText();
		order(run, optionTicker, option.path("ask").decimalValue());
		assertTrue(run.until(() -> hasRow(run, optionTicker), 5000));
		View optionRow = row(run, optionTicker, R.id.positionsTable);
		View optionFirstRow = row(run, optionTicker, R.id.positionsFirstTable);
		View arrow = row(run, "BTC-PERP", R.id.positionsFirstTable).findViewById(R.id.futureRowButton);
		// The option starts folded: its row is hidden in the scrolling table.
		assertEquals(View.GONE, optionRow.getVisibility());
		assertTrue(arrow.isShown());
		arrow.performClick();
		// Idle time lets the work posted by the click run before the rows' visibility is read.
		run.idle(600);
		assertEquals(View.VISIBLE, optionRow.getVisibility());
		assertEquals(View.VISIBLE, optionFirstRow.getVisibility());
		assertTrue(run.texts().contains(optionTicker));
		arrow.performClick();
		run.idle(600);
		assertEquals(View.GONE, optionRow.getVisibility());
		assertEquals(View.GONE, optionFirstRow.getVisibility());

		// A futures without options opens the order book, one with options the PnL page.
		row(run, "ETH-PERP", R.id.positionsTable).performClick();
		assertTrue(run.until(() -> shown(run, R.id.buttonBuyDepth), 5000));
		// Only the order book is up; the PnL page's view is not shown.
		assertTrue(!shown(run, R.id.choiceInstrumentTablePnl));
		run.click(R.id.backToFutures);
		row(run, "BTC-PERP", R.id.positionsFirstTable).performClick();
		assertTrue(run.until(() -> shown(run, R.id.choiceInstrumentTablePnl), 5000));
	}

	@Test
	public void positionsPnLFollowsThePriceAsItMoves() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		// Waits for a nonzero PnL so that first is a real figure and not the empty start.
		assertTrue(run.until(() -> hasRow(run, "BTC-PERP")
				&& number(row(run, "BTC-PERP", R.id.positionsTable), R.id.textPositionPnL).signum() != 0, 10000));
		View row = row(run, "BTC-PERP", R.id.positionsTable);
		BigDecimal first = number(row, R.id.textPositionPnL);
		JsonNode position = null;
		for (JsonNode p : AppRun.serverGet("positions/?user=2")) {
			// Keeps the last BTC-PERP entry from the server's positions.
			position = p.path("ticker").asText().equals("BTC-PERP") ? p : position;
		}
		BigDecimal open = position.path("openPrice").decimalValue(), size = position.path("shares").decimalValue();
		// The server moves BTC-PERP on its clock: the PnL, (price - open) * size at 0.01 a point, follows it.
		assertTrue(run.until(() -> number(row, R.id.textPositionPnL).compareTo(first) != 0
				&& number(row, R.id.textPositionPrice).subtract(open).multiply(size).multiply(new BigDecimal("0.01"))
						.subtract(number(row, R.id.textPositionPnL)).abs().compareTo(new BigDecimal("0.01")) <= 0, 10000));
	}

	@Test
	public void ordersAndTradesListTheNewestFirstTakeANewOneOnTopAndOpenTheInstrument() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		TabLayout tabs = run.view(R.id.accountTabLayout);
		// Tab 1 holds the orders list and tab 2 the trades list, as the recycler ids checked after
		// each selection show.
		tabs.selectTab(tabs.getTabAt(1));
		// The server list is fetched again on each try, so the count and order are checked against
		// current data.
		assertTrue(run.until(() -> lists(run, R.id.ordersRecycler, R.id.textOrderTicker, AppRun.serverGet("orders/?user=2")), 10000));

		// A buy the server fills: its order and its trade arrive on top.
		order(run, "SOL-PERP", instrument("SOL-PERP").path("limitUp").decimalValue());
		assertTrue(run.until(() -> lists(run, R.id.ordersRecycler, R.id.textOrderTicker, AppRun.serverGet("orders/?user=2"))
				&& text(firstRow(run, R.id.ordersRecycler).findViewById(R.id.textOrderTicker)).equals("SOL-PERP"), 5000));
		// The tap goes to the row's ordersSlideLayout rather than the row view itself.
		firstRow(run, R.id.ordersRecycler).findViewById(R.id.ordersSlideLayout).performClick();
		assertTrue(run.until(() -> shown(run, R.id.buttonBuyDepth), 5000));
		run.click(R.id.backToFutures);

		tabs.selectTab(tabs.getTabAt(2));
		assertTrue(run.until(() -> lists(run, R.id.tradesRecycler, R.id.textTradeTicker, AppRun.serverGet("trades/?user=2"))
				&& text(firstRow(run, R.id.tradesRecycler).findViewById(R.id.textTradeTicker)).equals("SOL-PERP"), 5000));
		// Checked after going back, so the order book is closed before the tap on the trade row
		// must open it again.
		assertTrue(!shown(run, R.id.buttonBuyDepth));
		firstRow(run, R.id.tradesRecycler).performClick();
		assertTrue(run.until(() -> shown(run, R.id.buttonBuyDepth), 5000));
	}

	/** Whether the header and the summary show the server's current account. */
	private static boolean showsAccount(AppRun run, JsonNode user) {
		JsonNode account = account(user);
		// The available amount is derived as amount minus gm: amount 1000 and gm 250 expect 750 in
		// textMoneyAvailable.
		BigDecimal amount = account.path("amount").decimalValue(), margin = account.path("gm").decimalValue();
		return text(run.view(R.id.textAccountName)).equals(account.path("name").asText())
				&& amount.compareTo(number(run.view(R.id.textMoneyAmount))) == 0
				&& margin.compareTo(number(run.view(R.id.textMoneyMargin))) == 0
				&& amount.subtract(margin).compareTo(number(run.view(R.id.textMoneyAvailable))) == 0;
	}

	/** Whether the details show the server's BTC (currency 1) and USDT (currency 5) balances. */
	private static boolean showsBalances(AppRun run, JsonNode user) {
		BigDecimal btc = null, usdt = null;
		// Only the first entry of accounts is read; if either currency is missing its variable
		// stays null and the comparison throws instead of returning false.
		for (JsonNode money : user.path("accounts").get(0).path("moneyCurrency")) {
			if (money.path("currencyId").asInt() == 1) {
				btc = money.path("money").decimalValue();
			} else if (money.path("currencyId").asInt() == 5) {
				usdt = money.path("money").decimalValue();
			}
		}
		return btc.compareTo(number(run.view(R.id.textMoneyBTC))) == 0
				&& usdt.compareTo(number(run.view(R.id.textMoneyUSDT))) == 0;
	}

	/** The user's exchange account named in the currentAccount setting. */
	private static JsonNode account(JsonNode user) {
		String name = "";
		for (JsonNode setting : user.path("settings")) {
			if (setting.path("keyword").asText().equals("currentAccount")) {
				try {
					// The setting's value is itself a JSON string, so it is parsed a second time
					// for its name; a parse failure surfaces as an IllegalStateException, and if
					// there are several such settings the last one wins.
					name = new ObjectMapper().readTree(setting.path("value").asText()).path("name").asText();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
		for (JsonNode account : user.path("accountExchange")) {
			if (account.path("name").asText().equals(name)) {
				return account;
			}
		}
		throw new AssertionError("no account " + name);
	}

	private static JsonNode instrument(String ticker) {
		for (JsonNode instrument : AppRun.serverGet("instruments/")) {
			if (instrument.path("ticker").asText().equals(ticker)) {
				return instrument;
			}
		}
		throw new AssertionError("no instrument " + ticker);
	}

	/** Sends a buy of one at this limit price for user 2 to the server, without the corridor check. */
	private static void order(AppRun run, String ticker, BigDecimal price) {
		// toPlainString keeps the price free of exponent notation, so 1E+3 is sent as 1000.
		run.serverPost("sendorder/", "{\"ticker\":\"" + ticker + "\",\"price\":" + price.toPlainString()
				+ ",\"user\":2,\"shares\":1,\"checkPrice\":false}");
	}

	/** The tickers of the server's orders or trades, newest (highest id) first, at most 50. */
	private static List<String> newestFirst(JsonNode items) {
		List<JsonNode> list = new ArrayList<>();
		items.forEach(list::add);
		// Highest id first: ids 3, 7 and 5 become 7, 5, 3; the list is then cut to 50, the most
		// the screen's count is expected to reach.
		list.sort(Comparator.comparingLong((JsonNode item) -> item.path("id").asLong()).reversed());
		List<String> tickers = new ArrayList<>();
		list.stream().limit(50).forEach(item -> tickers.add(item.path("ticker").asText()));
		return tickers;
	}

	/**
	 * Whether the list holds as many rows as the server's newest-first tickers (at most 50) and
	 * the rows on screen show them in that order.
	 */
	private static boolean lists(AppRun run, int recyclerId, int tickerId, JsonNode items) {
		RecyclerView recycler = run.view(recyclerId);
		List<String> expected = newestFirst(items);
		// Stays false until the adapter holds the expected count and at least one row has been
		// laid out.
		if (recycler == null || recycler.getAdapter() == null || recycler.getAdapter().getItemCount() != expected.size()
				|| recycler.getChildCount() == 0) {
			return false;
		}
		for (int i = 0; i < recycler.getChildCount(); i++) {
			View row = recycler.getChildAt(i);
			// getChildAdapterPosition maps each visible child to its place in the list, so the
			// check holds when scrolled; only rows on screen are compared.
			if (!text(row.findViewById(tickerId)).equals(expected.get(recycler.getChildAdapterPosition(row)))) {
				return false;
			}
		}
		return true;
	}

	private static View firstRow(AppRun run, int recyclerId) {
		RecyclerView recycler = run.view(recyclerId);
		// findViewByPosition returns null when position 0 is not laid out; the recycler is
		// returned instead, so a later findViewById still searches its rows.
		View row = recycler.getLayoutManager().findViewByPosition(0);
		return row != null ? row : recycler;
	}

	private static boolean hasRow(AppRun run, String ticker) {
		ViewGroup first = run.view(R.id.positionsFirstTable);
		for (int i = 0; i < first.getChildCount(); i++) {
			if (text(first.getChildAt(i).findViewById(R.id.textPositionTicker)).equals(ticker)) {
				return true;
			}
		}
		return false;
	}

	/** The row of the ticker in the positions table or its first column. */
	private static View row(AppRun run, String ticker, int tableId) {
		// The two tables keep matching rows at the same index: with ETH-PERP third in the first
		// column, the third child of tableId is returned.
		ViewGroup first = run.view(R.id.positionsFirstTable);
		for (int i = 0; i < first.getChildCount(); i++) {
			if (text(first.getChildAt(i).findViewById(R.id.textPositionTicker)).equals(ticker)) {
				return ((ViewGroup) run.view(tableId)).getChildAt(i);
			}
		}
		throw new AssertionError("no row " + ticker);
	}

	private static boolean shown(AppRun run, int id) {
		View view = run.view(id);
		return view != null && view.isShown();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The number a NumberTextView shows (digits grouped by spaces); zero for a dash. */
	private static BigDecimal number(View view) {
		// Keeps only digits, dots and minus signs, so "1 234.50" becomes 1234.50, and an empty
		// result or a lone "-" gives zero.
		String digits = text(view).replaceAll("[^0-9.\\-]", "");
		return digits.isEmpty() || digits.equals("-") ? BigDecimal.ZERO : new BigDecimal(digits);
	}

	private static BigDecimal number(View row, int id) {
		return number(row.findViewById(id));
	}
}
