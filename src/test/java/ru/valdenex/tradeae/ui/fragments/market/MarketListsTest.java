/*
 * Checks the market lists against the shared server: live last prices, the default favourites,
 * ticker choices kept per user across a restart, and a guest's Buy routed through the login back
 * to the same order book. The private row helpers look in showing dialogs first and then in the
 * current activity, walking each view tree depth-first for a futures row whose ticker text
 * matches. last and check read fields from the row found that way, so they fail with a
 * NullPointerException when no such row is shown. Lists and prices arrive asynchronously, so tests
 * wait with until instead of asserting at once.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.activity.MainActivity;

/**
 * Market: the futures and equities lists with live prices, the choice of tickers, and the order
 * book a guest's Buy leaves for the login and finds again after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListsTest {

	/**
	 * One server for every test in the class.
	 */
	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void listsShowTheServersInstrumentsAndThePricesItPushes() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		// Up to 10 s for the first futures rows to appear after the instrument screen opens.
		assertTrue(run.until(() -> row(run, "BTC-PERP") != null, 10000));
		assertTrue(run.texts().containsAll(List.of("Bitcoin perpetual", "Ethereum perpetual", "Solana perpetual")));
		String last = last(run, "BTC-PERP");
		assertFalse(last.isEmpty());
		// The first last price is read once; only a pushed update can make the row show a
		// different one within 5 s.
		assertTrue(run.until(() -> !last(run, "BTC-PERP").equals(last), 5000));

		TabLayout tabs = run.view(R.id.marketTabLayout);
		// Tab 2 is the equities list used by these tests.
		tabs.selectTab(tabs.getTabAt(2));
		ImageView add = run.view(R.id.addedInstrumentButton);
		// Both alphas go into one string so one assertion reports both: view alpha 1.0 and image
		// alpha 255 mean fully opaque.
		assertEquals("1.0 255", add.getAlpha() + " " + add.getImageAlpha());
		// The favourites of a first start: every futures and AE.
		assertTrue(run.until(() -> row(run, "AE") != null, 5000));
		// The exact last price expected for AE from the server's data.
		assertEquals("12.5", last(run, "AE"));
		// GOLD is not among the first-start favourites.
		assertTrue(row(run, "GOLD") == null);
	}

	@Test
	public void aUsdtPairShowsItsCoinsLogo() {
		// The logo is chosen from the ticker text alone, with no running app: "ETHUSDT" must map
		// to the ETH logo.
		assertEquals(R.drawable.eth_logo_icon, new MarketFragments() {}.getImageResource("ETHUSDT"));
	}

	@Test
	public void chosenTickersSurviveARestartForAUser() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.marketButton);
		// For a logged-in user with no changes, the Add tickers sheet starts with all three
		// futures ticked.
		run.click(R.id.addedInstrumentButton);
		assertTrue(run.texts().contains("Add tickers"));
		for (String ticker : List.of("BTC-PERP", "ETH-PERP", "SOL-PERP")) {
			assertTrue(check(run, ticker).isChecked());
		}
		check(run, "SOL-PERP").performClick();
		run.idle(500);
		// The check searches the activity's decor view only, because the AppRun overload of row
		// searches the sheet first, where the unticked row stays.
		assertTrue(row(run.current().getWindow().getDecorView(), "SOL-PERP") == null);

		run.current().finish();
		run.idle(500);
		// Same-process restart: the user's stored choice must survive it.
		AppRun again = AppRun.launch();
		again.waitFor(MainActivity.class, 40000);
		again.type(R.id.loginLogin, "trader");
		again.type(R.id.loginPassword, "trader123");
		again.click(R.id.buttonLogin);
		again.waitFor(InstrumentActivity.class, 30000);
		// After logging in again ETH-PERP returns while SOL-PERP stays gone, so the choice was
		// stored for that user.
		assertTrue(again.until(() -> row(again, "ETH-PERP") != null, 10000));
		assertTrue(row(again, "SOL-PERP") == null);
	}

	@Test
	public void guestBuyLogsInAndReopensTheEquitysOrderBookWithThePriceAndSize() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		TabLayout market = run.view(R.id.marketTabLayout);
		market.selectTab(market.getTabAt(2));
		assertTrue(run.until(() -> row(run, "AE") != null, 10000));
		// As a guest, tapping the AE row opens its order book, whose Buy and Sell buttons read
		// "Log in".
		run.clickText("AE");
		assertTrue(run.until(() -> run.view(R.id.buttonBuyDepth) != null, 5000));
		assertEquals("Log in", ((TextView) run.view(R.id.buttonBuyDepth)).getText().toString());
		assertEquals("Log in", ((TextView) run.view(R.id.buttonSellDepth)).getText().toString());
		run.type(R.id.editTextPriceDepth, "12.34");
		run.type(R.id.editTextSharesDepth, "0.5");
		// The price and size typed before Buy must reappear after the login.
		run.click(R.id.buttonBuyDepth);

		run.waitFor(MainActivity.class, 5000);
		run.type(R.id.loginLogin, "trader");
		run.type(R.id.loginPassword, "trader123");
		run.click(R.id.buttonLogin);
		assertTrue(run.until(() -> run.view(R.id.buttonUseBiometricCancel) != null, 30000));
		// Declining biometrics leads straight back to the instrument screen.
		run.click(R.id.buttonUseBiometricCancel);
		run.waitFor(InstrumentActivity.class, 30000);
		assertTrue(run.until(() -> run.view(R.id.editTextPriceDepth) != null, 5000));
		// Now logged in, the same button reads Buy.
		assertEquals("Buy", ((TextView) run.view(R.id.buttonBuyDepth)).getText().toString());
		assertTrue(run.texts().contains("AE"));
		// The equity's own book: Order book and Info, no futures chooser and no Chart.
		assertEquals(2, ((TabLayout) run.view(R.id.tabLayout)).getTabCount());
		assertEquals("12.34", ((TextView) run.view(R.id.editTextPriceDepth)).getText().toString());
		assertEquals("0.5", ((TextView) run.view(R.id.editTextSharesDepth)).getText().toString());
	}

	@Test
	public void aGuestsChoiceOfFuturesKeepsTheEquities() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> row(run, "BTC-PERP") != null, 10000));
		run.click(R.id.addedInstrumentButton);
		// A guest unticks BTC-PERP, the only change before the equities are checked.
		check(run, "BTC-PERP").performClick();
		run.idle(500);
		// The decor view is taken once and searched on its own, so a still-showing sheet is not
		// searched.
		View screen = run.current().getWindow().getDecorView();
		assertTrue(row(screen, "BTC-PERP") == null);
		TabLayout tabs = run.view(R.id.marketTabLayout);
		tabs.selectTab(tabs.getTabAt(2));
		// Unticking a futures must leave AE on the equities tab.
		assertTrue(run.until(() -> row(screen, "AE") != null, 5000));
	}

	/** The shown list row of this ticker, in the sheets first, then on the screen; or null. */
	private static View row(AppRun run, String ticker) {
		// Dialog roots come first so a sheet above the screen wins over the screen beneath it; the
		// shadow keeps every dialog ever shown, hence the isShowing filter.
		List<View> roots = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				roots.add(dialog.getWindow().getDecorView());
			}
		}
		roots.add(run.current().getWindow().getDecorView());
		for (View root : roots) {
			View row = row(root, ticker);
			if (row != null) {
				return row;
			}
		}
		return null;
	}

	private static View row(View view, String ticker) {
		// A view that is not shown, including one whose ancestor is hidden, is skipped with its
		// whole subtree, so rows on unselected tabs are not matched.
		if (!view.isShown()) {
			return null;
		}
		// A match needs both the row layout id and the ticker text read from the row's
		// tickerNameFutures child.
		if (view.getId() == R.id.rowLayoutFuturesBody
				&& ticker.equals(((TextView) view.findViewById(R.id.tickerNameFutures)).getText().toString())) {
			return view;
		}
		// Children are searched in order and the first match found depth-first is returned.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View row = row(((ViewGroup) view).getChildAt(i), ticker);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}

	private static String last(AppRun run, String ticker) {
		// Reads the shown last price of the ticker's row; callers wait for the row first.
		return ((TextView) row(run, ticker).findViewById(R.id.tickerLastFutures)).getText().toString();
	}

	private static CheckBox check(AppRun run, String ticker) {
		// The row's choice checkbox; only rows in the Add tickers sheet are used with it.
		return row(run, ticker).findViewById(R.id.futuresChoiceCheckBox);
	}
}
