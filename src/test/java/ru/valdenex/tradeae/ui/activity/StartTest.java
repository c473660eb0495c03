package ru.valdenex.tradeae.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The app as it starts: the guest's main screen and its bottom navigation.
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
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.texts().contains("SOL-PERP"), 10000));
		assertTrue(run.texts().containsAll(java.util.List.of("Futures", "BTC-PERP", "ETH-PERP", "SOL-PERP")));
	}

	@Test
	public void bottomNavigationShowsTheGuestAccountAndBots() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		run.click(R.id.accountButton);
		assertEquals("Log in", ((TextView) run.view(R.id.accountLogIn)).getText().toString());
		run.click(R.id.botsButton);
		assertEquals("Log in", ((TextView) run.view(R.id.botsLogIn)).getText().toString());
		assertTrue(run.view(R.id.accountLogIn) == null);
	}
}
