/*
 * Checks the Account tab's bottom sheets (the account picker, the account menu and the deposit) by
 * driving the UI and checking both the views and user 2 as serverGet returns it. Choices made in a
 * sheet are confirmed on the server and again after logInAgain, so they must outlast a new login.
 * Orders placed through the order book are identified as the highest order id, deposit QR codes
 * are decoded with ZXing, and sheets are dismissed by cancelling Robolectric's shown dialogs. Here
 * text() returns an empty string for a missing view, so waits can poll before a screen exists.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;


import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.services.SocketConnectionService;

/**
 * The sheets of the Account tab: the account picker, the account menu and the deposit, against
 * what the server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSheetsTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void choosingTheOtherAccountSavesItOnTheServerAndHoldsAfterANewLogin() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		// TR-0001 is expected as the current account right after login.
		assertTrue(run.until(() -> text(run.view(R.id.textAccountName)).equals("TR-0001"), 10000));

		run.click(R.id.buttonSpinnerAccount);
		ViewGroup table = run.view(R.id.choiceAccountTable);
		assertEquals(2, table.getChildCount());
		for (int i = 0; i < 2; i++) {
			View row = table.getChildAt(i);
			String name = text(row.findViewById(R.id.accountNameAccounts));
			CheckBox check = row.findViewById(R.id.accountChoiceCheckBox);
			// The message is the account name; a row must be checked and fully opaque exactly when
			// it is TR-0001, so the TR-0002 row fails if it is checked at full alpha.
			assertEquals(name, name.equals("TR-0001"), check.isChecked() && check.getAlpha() == 1f);
			// The annotation text goes straight into new BigDecimal, so it has to be a plain
			// number.
			assertEquals(0, exchangeAccount(AppRun.serverGet("user/?id=2"), name).path("amount").decimalValue()
					.compareTo(new BigDecimal(text(row.findViewById(R.id.accountAnnotationAccounts)))));
		}
		run.clickText("TR-0002");
		// The choice has to reach the server's currentAccount setting, which is polled until it
		// names TR-0002.
		assertTrue(run.until(() -> currentAccount(AppRun.serverGet("user/?id=2")).equals("TR-0002"), 5000));
		// The amount is read once after the switch, and the header is then waited on until it
		// shows it.
		BigDecimal amount = exchangeAccount(AppRun.serverGet("user/?id=2"), "TR-0002").path("amount").decimalValue();
		assertTrue(run.until(() -> text(run.view(R.id.textAccountName)).equals("TR-0002")
				&& amount.compareTo(number(run.view(R.id.textMoneyAmount))) == 0, 5000));

		// A new login makes the app load the account choice again from the server, which must
		// still name TR-0002.
		run.logInAgain("trader", "trader123");
		run.click(R.id.accountButton);
		assertTrue(run.until(() -> text(run.view(R.id.textAccountName)).equals("TR-0002"), 10000));
	}

	@Test
	public void accountMenuSwitchesBiometricsHttpAndThePriceCorridor() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		// ETH-PERP's row is needed later for the corridor orders.
		assertTrue(run.until(() -> hasRow(run, "ETH-PERP"), 10000));

		// Biometric login: declined at login, switched on here, kept for the next opening.
		run.click(R.id.accountDropdownMenu);
		assertFalse(checked(run, R.id.accountSwitchBiometric));
		run.click(R.id.accountSwitchBiometric);
		// Closing and reopening the menu makes the switch be read again, so the next check shows
		// the state that was kept.
		closeSheets(run);
		run.click(R.id.accountDropdownMenu);
		assertTrue(checked(run, R.id.accountSwitchBiometric));

		// HTTP instead of sockets: the sockets close and the prices still move.
		assertFalse(checked(run, R.id.accountSwitchToHttp));
		run.click(R.id.accountSwitchToHttp);
		assertTrue(run.until(SocketConnectionService::isRest, 5000));
		run.idle(1000);
		// Captured after a second in HTTP mode; a later change in the text shows that polling
		// moves the price.
		String price = text(row(run, "BTC-PERP").findViewById(R.id.textPositionPrice));
		assertTrue(run.until(() -> !text(row(run, "BTC-PERP").findViewById(R.id.textPositionPrice)).equals(price), 10000));
		run.click(R.id.accountSwitchToHttp);
		assertTrue(run.until(() -> !SocketConnectionService.isRest(), 5000));

		// The price corridor: on as the server holds it, so an order outside it is refused.
		assertTrue(checked(run, R.id.accountSwitchCheckCorridor));
		closeSheets(run);
		// Ten below limitDown: a limitDown of 2000 sends an order at 1990.
		BigDecimal below = instrument("ETH-PERP").path("limitDown").decimalValue().subtract(BigDecimal.TEN);
		assertEquals("REJECTED", buyThroughTheOrderBook(run, "ETH-PERP", below));
		// Off: saved on the server when the menu closes, and the same order now stays open.
		run.click(R.id.accountDropdownMenu);
		run.click(R.id.accountSwitchCheckCorridor);
		closeSheets(run);
		// The setting is stored on the server as the string "false".
		assertTrue(run.until(() -> setting(AppRun.serverGet("user/?id=2"), "checkPriceCorridor").equals("false"), 5000));
		assertEquals("PENDING", buyThroughTheOrderBook(run, "ETH-PERP", below));

		run.logInAgain("trader", "trader123");
		run.click(R.id.accountButton);
		run.click(R.id.accountDropdownMenu);
		// After a new login the corridor switch must still be off.
		assertFalse(checked(run, R.id.accountSwitchCheckCorridor));
	}

	@Test
	public void depositShowsTheAccountsAddressItsQrCodeAndTheBalanceAndCopiesIt() throws Exception {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		assertTrue(run.until(() -> !text(run.view(R.id.textAccountName)).isEmpty(), 10000));
		String account = text(run.view(R.id.textAccountName));
		// Fetched once before the deposit sheet opens; the balances shown are compared with this
		// copy.
		JsonNode user = AppRun.serverGet("user/?id=2");

		run.click(R.id.accountDepositButton);
		assertTrue(run.until(() -> shown(run, R.id.depositNoticeVisible), 5000));
		// Ticks "Do not show again" before OK; the end of the test checks that it held.
		run.click(R.id.depositNoticeVisible);
		run.click(R.id.depositNoticeOk);
		assertFalse(shown(run, R.id.depositNoticeVisible));
		assertEquals("USDT", text(run.view(R.id.cryptocurrencyText)));
		assertEquals("TRC20", text(run.view(R.id.networkText)));
		// The wallet endpoint answers with the address as a JSON string, which asText unwraps.
		showsAddress(run, AppRun.serverGet("wallet/?user=2&account=" + account + "&network=TRC20&cryptocurrency=USDT").asText(),
				money(user, 5));

		run.click(R.id.buttonCopyAddress);
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// The first clip item must hold the address exactly as shown.
		assertEquals(text(run.view(R.id.depositAddress)), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(shown(run, R.id.buttonCopiedAddress));
		assertEquals("Copied", text(run.view(R.id.buttonCopiedAddress)));

		tap(run, R.id.cryptocurrencyText);
		run.clickText("BTC");
		tap(run, R.id.networkText);
		run.clickText("Bitcoin");
		// Only the cryptocurrency label is checked; the network shows in the address requested for
		// Bitcoin.
		assertEquals("BTC", text(run.view(R.id.cryptocurrencyText)));
		showsAddress(run, AppRun.serverGet("wallet/?user=2&account=" + account + "&network=Bitcoin&cryptocurrency=BTC").asText(),
				money(user, 1));

		// "Do not show again" holds for the next opening.
		run.click(R.id.closedDepositBottomSheet);
		run.click(R.id.accountDepositButton);
		assertTrue(run.until(() -> shown(run, R.id.depositValueLayout), 5000));
		assertFalse(shown(run, R.id.depositNoticeVisible));
	}

	@Test
	public void menusOpenAsTheScreenTurnsCloseAndTheAccountGoesOn() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		// For each of the three buttons, the tab is opened, the sheet shown, the activity
		// recreated, and the sheet must be gone afterwards.
		for (int button : new int[]{R.id.accountDropdownMenu, R.id.buttonSpinnerAccount, R.id.accountDepositButton}) {
			run.click(R.id.accountButton);
			run.click(button);
			// The deposit sheet shows its notice first, which is answered, and the cryptocurrency
			// field is tapped before bottomMenuBaseLayout is checked.
			if (button == R.id.accountDepositButton) {
				assertTrue(run.until(() -> shown(run, R.id.depositNoticeOk), 5000));
				run.click(R.id.depositNoticeOk);
				tap(run, R.id.cryptocurrencyText);
			}
			assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
			// Recreates the activity as a configuration change would; the sheet's layout must not
			// come back with it.
			run.recreate();
			assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
		}
		// After the three recreations, the Account tab must still load the account name.
		run.click(R.id.accountButton);
		assertTrue(run.until(() -> !text(run.view(R.id.textAccountName)).isEmpty(), 10000));
	}

	/**
	 * Opens the order book of the ticker from its row in the positions table, buys one at this
	 * price, and returns the status the server gives the order.
	 */
	private static String buyThroughTheOrderBook(AppRun run, String ticker, BigDecimal price) {
		// The newest id before the buy; the wait below passes only when a higher id appears, so
		// the order then read is the one just placed.
		long newest = newestOrder().path("id").asLong();
		row(run, ticker).performClick();
		assertTrue(run.until(() -> shown(run, R.id.buttonBuyDepth), 5000));
		// toPlainString keeps the typed price free of exponent notation.
		run.type(R.id.editTextPriceDepth, price.toPlainString());
		run.type(R.id.editTextSharesDepth, "1");
		run.click(R.id.buttonBuyDepth);
		assertTrue(run.until(() -> newestOrder().path("id").asLong() > newest, 5000));
		JsonNode order = newestOrder();
		assertEquals(ticker, order.path("ticker").asText());
		assertEquals(0, price.compareTo(order.path("price").decimalValue()));
		// Goes back from the order book before returning, so the caller continues from the Account
		// tab.
		run.click(R.id.backToFutures);
		return order.path("status").asText();
	}

	private static JsonNode newestOrder() {
		JsonNode newest = null;
		for (JsonNode order : AppRun.serverGet("orders/?user=2")) {
			// Strictly greater, so the highest id wins and the first of equal ids is kept.
			if (newest == null || order.path("id").asLong() > newest.path("id").asLong()) {
				newest = order;
			}
		}
		return newest;
	}

	/** Waits for the address, checks its QR code and the balance shown. */
	private static void showsAddress(AppRun run, String address, BigDecimal balance) throws Exception {
		// Both the address text and the value layout have to be up before the image is read.
		assertTrue(run.until(() -> text(run.view(R.id.depositAddress)).equals(address) && shown(run, R.id.depositValueLayout), 5000));
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) run.view(R.id.depositValueImage)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// PURE_BARCODE tells ZXing the image holds only the code, unrotated and with nothing
		// around it, which fits a generated bitmap.
		String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
				Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
		assertEquals(address, decoded);
		assertEquals(0, balance.compareTo(number(run.view(R.id.cryptocurrencyValue))));
	}

	/** A finger lifted on the view, as the deposit fields listen for, and the app's answer. */
	private static void tap(AppRun run, int id) {
		View view = run.view(id);
		long now = SystemClock.uptimeMillis();
		// Down and up at the same instant at (1, 1) inside the view; the idle second lets the app
		// open what the tap shows.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		run.idle(1000);
	}

	private static boolean hasRow(AppRun run, String ticker) {
		ViewGroup first = run.view(R.id.positionsFirstTable);
		// The null check lets hasRow be polled before the positions table exists.
		for (int i = 0; first != null && i < first.getChildCount(); i++) {
			if (text(first.getChildAt(i).findViewById(R.id.textPositionTicker)).equals(ticker)) {
				return true;
			}
		}
		return false;
	}

	/** The ticker's row in the scrolling part of the positions table. */
	private static View row(AppRun run, String ticker) {
		// Same index in both tables: the ticker's position in the first column picks the child of
		// positionsTable.
		ViewGroup first = run.view(R.id.positionsFirstTable);
		for (int i = 0; i < first.getChildCount(); i++) {
			if (text(first.getChildAt(i).findViewById(R.id.textPositionTicker)).equals(ticker)) {
				return ((ViewGroup) run.view(R.id.positionsTable)).getChildAt(i);
			}
		}
		throw new AssertionError("no row " + ticker);
	}

	private static JsonNode instrument(String ticker) {
		for (JsonNode instrument : AppRun.serverGet("instruments/")) {
			if (instrument.path("ticker").asText().equals(ticker)) {
				return instrument;
			}
		}
		throw new AssertionError("no instrument " + ticker);
	}

	private static String setting(JsonNode user, String keyword) {
		for (JsonNode setting : user.path("settings")) {
			if (setting.path("keyword").asText().equals(keyword)) {
				return setting.path("value").asText();
			}
		}
		return "";
	}

	private static String currentAccount(JsonNode user) {
		try {
			// The setting's value is a JSON string holding the account, parsed for its name; a
			// parse failure becomes an IllegalStateException.
			return new ObjectMapper().readTree(setting(user, "currentAccount")).path("name").asText();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonNode exchangeAccount(JsonNode user, String name) {
		for (JsonNode account : user.path("accountExchange")) {
			if (account.path("name").asText().equals(name)) {
				return account;
			}
		}
		throw new AssertionError("no account " + name);
	}

	/** The user's money in a currency (1 BTC, 5 USDT). */
	private static BigDecimal money(JsonNode user, int currency) {
		// Only the first entry of accounts is searched.
		for (JsonNode money : user.path("accounts").get(0).path("moneyCurrency")) {
			if (money.path("currencyId").asInt() == currency) {
				return money.path("money").decimalValue();
			}
		}
		throw new AssertionError("no currency " + currency);
	}

	/** Dismisses the sheets shown, as a swipe down does. */
	private static void closeSheets(AppRun run) {
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				// cancel() goes through the dialog's cancel path, as a swipe down does, rather
				// than dismissing it silently.
				dialog.cancel();
			}
		}
		// The idle second lets the close callbacks run, such as saving the corridor setting when
		// the menu closes.
		run.idle(1000);
	}

	private static boolean checked(AppRun run, int id) {
		return ((android.widget.CompoundButton) run.view(id)).isChecked();
	}

	private static boolean shown(AppRun run, int id) {
		View view = run.view(id);
		return view != null && view.isShown();
	}

	private static String text(View view) {
		return view == null ? "" : ((TextView) view).getText().toString();
	}

	/** The number a NumberTextView shows (digits grouped by spaces). */
	private static BigDecimal number(View view) {
		// Unlike the AccountTest helper, an empty result or a lone "-" is not mapped to zero and
		// throws NumberFormatException.
		return new BigDecimal(text(view).replaceAll("[^0-9.\\-]", ""));
	}
}
