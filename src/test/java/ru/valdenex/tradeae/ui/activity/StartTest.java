/*
 * Launches the app against a server started once for the class and follows its start. The tests
 * cover the splash with its version text, then the instrument screen listing the server's futures
 * in the app font, the guest prompts behind the bottom navigation, and the splash's reconnect
 * button when the server is down at start.
 */
package ru.valdenex.tradeae.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The app as it starts: the guest's main screen and its bottom navigation, and the start with the
 * server down.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void startOpensMarketFuturesWithTheServersFutures() {
		AppRun run = AppRun.launch();
		// Read before waiting for the instrument screen, so the version text comes from the splash
		// while it is still up.
		assertTrue(run.texts().contains("v 1.0"));
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		assertTrue(run.texts().containsAll(java.util.List.of("Futures", "BTC-PERP", "ETH-PERP", "SOL-PERP")));
		// In the app's font, which the splash puts in Typeface.SANS_SERIF.
		assertSame(Typeface.SANS_SERIF, ((TextView) run.view(R.id.tickerNameFutures)).getTypeface());
	}

	@Test
	public void bottomNavigationShowsTheGuestAccountAndBots() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		run.click(R.id.accountButton);
		assertEquals("Log in", ((TextView) run.view(R.id.accountLogIn)).getText().toString());
		run.click(R.id.botsButton);
		assertEquals("Log in", ((TextView) run.view(R.id.botsLogIn)).getText().toString());
		// After the switch to Bots, the account page's view is no longer in the hierarchy, so
		// view() returns null for it.
		assertTrue(run.view(R.id.accountLogIn) == null);
	}

	@Test
	public void withTheServerDownReconnectReachesTheMainScreenOnceItIsUp() throws IOException {
		// Takes the port from AppRun.server() and stops that server, so the app starts with
		// nothing to reach.
		int port = AppRun.server();
		server.Main.stop();
		AppRun run = AppRun.launch();
		// Waits up to 20 s for the splash to show its reconnect button; the lost-connection toast
		// must come with it.
		assertTrue(run.until(() -> run.view(R.id.splashReconnect).getVisibility() == View.VISIBLE, 20000));
		assertEquals(run.current().getString(R.string.login_internet_connection_lost), AppRun.toast());
		// The server is restarted on the same port before the tap, so the reconnect attempt
		// reaches it.
		server.Main.start(port);
		run.click(R.id.splashReconnect);
		run.waitFor(InstrumentActivity.class, 40000);
	}
}
