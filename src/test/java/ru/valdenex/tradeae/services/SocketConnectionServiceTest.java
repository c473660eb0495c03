/*
 * Checks the app's live data: prices changing on screen over the instruments and feed websockets,
 * both clients dropping when the server stops and reconnecting when it restarts on the same port,
 * the sockets idle while the app is in the background and catching up on its return, and HTTP
 * polling mode. Each check that data is moving takes a snapshot, either of the screen texts or of
 * the futures' last prices from InstrumentRepository, and then polls with run.until until the live
 * value differs. The port kept by server() lets a test restart the server at the address the
 * clients already use.
 */
package ru.valdenex.tradeae.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.AllFeedWebSocketClient;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.remote.InstrumentsWebSocketClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OrderToSend;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

/**
 * The live data of the two websockets: the market moving on screen, the return after the server
 * drops them, the app in the background, and the HTTP mode of the account menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketConnectionServiceTest {

	/**
	 * The class server's port; the first test restarts the server on it so the clients reconnect
	 * to the same address.
	 */
	private static int port;

	@BeforeClass
	public static void server() {
		port = AppRun.server();
	}

	@Test
	public void pricesMoveAndResumeAfterTheServerDropsTheSockets() throws Exception {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		// Snapshot of every text on screen; the next wait passes once any of them changes, which
		// shows that prices are arriving.
		List<String> live = run.texts();
		assertTrue(run.until(() -> !run.texts().equals(live), 6000));

		// Stopping the server drops both websockets, and the wait below passes only after both
		// clients' connect flags read false.
		server.Main.stop();
		assertTrue(run.until(() -> !InstrumentsWebSocketClient.getInstance().getFlagToConnect().get()
				&& !AllFeedWebSocketClient.getInstance().getFlagToConnect().get(), 10000));
		server.Main.start(port);
		// The watchdog checks every 2 s; the clients' own retry would come 10 s after the drop.
		assertTrue(run.until(() -> InstrumentsWebSocketClient.getInstance().getFlagToConnect().get()
				&& AllFeedWebSocketClient.getInstance().getFlagToConnect().get(), 6000));
		// A fresh snapshot taken after the reconnect, so a later change shows data flowing over
		// the new sockets rather than changes left over from before the drop.
		List<String> back = run.texts();
		assertTrue(run.until(() -> !run.texts().equals(back), 6000));
	}

	@Test
	public void backgroundClosesTheSocketsAndTheReturnReloads() {
		AppRun run = AppRun.launch();
		// Logs in so the trader's orders are loaded into OrderRepository, where hasOrderAt looks
		// for them.
		run.login("trader", "trader123");
		assertTrue(run.until(() -> !futuresPrices().isEmpty(), 10000));
		Map<String, BigDecimal> live = futuresPrices();
		assertTrue(run.until(() -> !futuresPrices().equals(live), 6000));

		run.background();
		// Lets the background transition settle before the prices are frozen into the snapshot.
		run.idle(500);
		Map<String, BigDecimal> stopped = futuresPrices();
		// The order is placed straight through HttpClient, not through the UI, while the app is in
		// the background; 4.5 s later neither the prices nor the orders on the device may have
		// changed.
		new HttpClient().sendingOrder(order("51234"));
		run.idle(4500);
		assertEquals(stopped, futuresPrices());
		assertFalse(hasOrderAt("51234"));

		run.foreground();
		// On return the reload must bring in the order that was placed while the app was away.
		assertTrue(run.until(() -> hasOrderAt("51234"), 10000));
		Map<String, BigDecimal> back = futuresPrices();
		assertTrue(run.until(() -> !futuresPrices().equals(back), 6000));
	}

	@Test
	public void httpModePollsThePricesWithTheInstrumentsSocketClosed() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		run.click(R.id.accountDropdownMenu);
		run.click(R.id.accountSwitchToHttp);
		// The switch to HTTP mode is confirmed with isRest instead of being assumed at the click.
		assertTrue(run.until(SocketConnectionService::isRest, 5000));
		run.idle(1000);
		// The instruments socket sends a new book with each move; the polling only the shown one.
		Map<String, Object> books = new HashMap<>();
		// Records each futures' depth map object by identity, keyed by ticker, for the assertSame
		// check after the prices move.
		futures().forEach(instrument -> books.put(instrument.getTicker(), instrument.getDepthMapInstrument()));
		Map<String, BigDecimal> polled = futuresPrices();
		assertTrue(run.until(() -> !futuresPrices().equals(polled), 8000));
		// After the prices have moved by polling, each futures must still hold the same book
		// object, so no book from the instruments socket replaced it.
		futures().forEach(instrument -> assertSame(books.get(instrument.getTicker()), instrument.getDepthMapInstrument()));

		// A second click on the same switch turns HTTP mode off again.
		run.click(R.id.accountSwitchToHttp);
		assertTrue(run.until(() -> !SocketConnectionService.isRest(), 5000));
	}

	private static List<Instrument> futures() {
		return InstrumentRepository.getInstance().getAllInstruments().values().stream()
				.filter(instrument -> instrument.getType() == Instrument.InstrumentType.Futures).collect(Collectors.toList());
	}

	private static Map<String, BigDecimal> futuresPrices() {
		// Keyed by ticker; Collectors.toMap throws if two futures share a ticker or if a last
		// price is null.
		return futures().stream().collect(Collectors.toMap(Instrument::getTicker, Instrument::getLast));
	}

	private static boolean hasOrderAt(String price) {
		// Compared with compareTo so that 51234 matches 51234.00 whatever the scale;
		// BigDecimal.equals would not match them.
		return OrderRepository.getInstance().getOrders().values().stream()
				.anyMatch(order -> order.getPrice().compareTo(new BigDecimal(price)) == 0);
	}

	/** A buy of 1 BTC-PERP for the trader, below the market so that it stays open. */
	private static OrderToSend order(String price) {
		// Only the ticker, user, price and shares are set on the order.
		OrderToSend order = new OrderToSend();
		order.setTicker("BTC-PERP");
		order.setUser(2);
		order.setPrice(new BigDecimal(price));
		order.setShares(BigDecimal.ONE);
		return order;
	}
}
