package ru.valdenex.tradeae.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.data.repository.TradeRepository;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;
import ru.valdenex.tradeae.model.OrderToSend;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

/**
 * The REST loads and the feed socket as the app joins them: what a guest and a user load, and
 * which of the server's order events reach the user's repositories.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void guestStartLoadsTheInstrumentsAndCountsDownTwice() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		// A guest is expected to count down twice, leaving 6 of 8.
		CountDownLatch latch = new CountDownLatch(8);
		new HttpClient().startAllServices(latch);
		assertTrue(run.until(() -> latch.getCount() == 6, 10000));
		run.idle(1000);
		assertEquals(6, latch.getCount());
		// Every instrument the server lists under instruments/ must be in the repository.
		assertEquals(AppRun.serverGet("instruments/").size(), InstrumentRepository.getInstance().getAllInstruments().size());
	}

	@Test
	public void usersOwnOrdersAndFillsArriveOnTheFeedAndOthersDoNot() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		// A user is expected to count down eight times, leaving 1 of 9.
		CountDownLatch latch = new CountDownLatch(9);
		new HttpClient().startAllServices(latch);
		assertTrue(run.until(() -> latch.getCount() == 1, 10000));
		run.idle(1000);
		assertEquals(1, latch.getCount());

		// The server sends every event to every client: the guest's order comes first.
		new HttpClient().sendingOrder(order(1, "50001"));
		// Waiting here lets the event for user 1's order arrive before user 2's is sent.
		run.idle(1000);
		new HttpClient().sendingOrder(order(2, "50002"));
		// Only user 2's order, at 50002, reaches the repository; user 1's at 50001 never does.
		assertTrue(run.until(() -> orderAt("50002") != null, 10000));
		assertNull(orderAt("50001"));

		BigDecimal shares = PositionRepository.getInstance().getPositions().get("BTC-PERP").getShares();
		// A price 1% above the ask, rounded up to a whole number, so the order crosses the book:
		// an ask of 49999.5 gives 50499.495, sent as 50500.
		String crossing = InstrumentRepository.getInstance().getAllInstruments().get("BTC-PERP").getAsk()
				.multiply(new BigDecimal("1.01")).setScale(0, RoundingMode.UP).toPlainString();
		new HttpClient().sendingOrder(order(2, crossing));
		assertTrue(run.until(() -> orderAt(crossing) != null && orderAt(crossing).getStatus() == OrderStatus.FILLED, 10000));
		long id = orderAt(crossing).getId();
		// The fill must show up as a trade whose order1 is this order's id.
		assertTrue(run.until(() -> TradeRepository.getInstance().getTrades().values().stream().anyMatch(trade -> trade.getOrder1() == id), 10000));
		// The position grows by exactly the one share the order carried.
		assertTrue(run.until(() -> PositionRepository.getInstance().getPositions().get("BTC-PERP").getShares().compareTo(shares.add(BigDecimal.ONE)) == 0, 10000));
	}

	private static Order orderAt(String price) {
		// compareTo instead of equals, so prices of another scale, such as 50002.00, still match
		// 50002.
		return OrderRepository.getInstance().getOrders().values().stream()
				.filter(order -> order.getPrice().compareTo(new BigDecimal(price)) == 0).findFirst().orElse(null);
	}

	private static OrderToSend order(int user, String price) {
		// Each test order is for one share of BTC-PERP at the given price, on behalf of the given
		// user id.
		OrderToSend order = new OrderToSend();
		order.setTicker("BTC-PERP");
		order.setUser(user);
		order.setPrice(new BigDecimal(price));
		order.setShares(BigDecimal.ONE);
		return order;
	}
}
