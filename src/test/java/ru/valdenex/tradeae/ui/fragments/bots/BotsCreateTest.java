/*
 * Adds one bot of each type through the new-bot sheet and checks what the server stores for it.
 * For each type, newBot opens the sheet and returns the view of the resumed form fragment. Helpers
 * then fill the form: ticker and choose through a touch, type through pairs of id and text, and
 * time through the picker dialog. add taps the type's apply button and waits for one more table
 * row. assertBot then reads the newest bot of that name from the server and compares its settings
 * field by field. The steps share one session and one server, so each add grows the list that last
 * and bots read.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaReHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.LimitFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.StairsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.TrendFragment;

/**
 * A new bot of each type, from the Bots tab's new-bot sheet, as the trader adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsCreateTest {

	/**
	 * Reads both the expected settings strings and the settings text stored inside each bot
	 * record.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void eachTypeIsAddedWithTheSettingsOfItsForm() throws IOException {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.botsButton);
		assertTrue(run.until(() -> run.texts().contains("ETH-PERP_Stairs"), 10000));

		View limit = newBot(run, "Limit", LimitFragment.class);
		run.click(R.id.buttonApplyLimit);
		// Applying with no instrument is refused with a toast and adds nothing, so the trader
		// still has 5 bots.
		assertEquals("Select instrument", AppRun.toast());
		assertEquals(5, bots().size());
		run.click(R.id.limitAddTicker);
		pick(run, "AE");
		// a second tap on the button, not a double tap
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		run.click(R.id.limitAddTicker);
		pick(run, "SOL-PERP");
		// The second row is child 1 of addRowLayout. The first row, AE, is left empty and is
		// expected to be stored with zeros and condition NONE.
		View second = ((ViewGroup) limit.findViewById(R.id.addRowLayout)).getChildAt(1);
		second.findViewById(R.id.tickerLayoutLimit).performClick();
		((TextView) second.findViewById(R.id.totalSizeLimit)).setText("6");
		((TextView) second.findViewById(R.id.basketSizeLimit)).setText("2");
		((TextView) second.findViewById(R.id.orderPriceLimit)).setText("205.5");
		((TextView) second.findViewById(R.id.triggerPriceLimit)).setText("207");
		// The condition field opens its list on a touch rather than a click. The ≥ picked there is
		// stored as GREATER.
		touch(run, second.findViewById(R.id.conditionLimit));
		run.clickText("\u2265");
		add(run, R.id.buttonApplyLimit, "SOL-PERP_Limit");
		// For a Limit bot the settings are an array with one entry per row, and recordId counts
		// from 1 in row order.
		assertBot("SOL-PERP_Limit", "LIMIT", "SOL-PERP", "[{\"recordId\":1,\"ticker\":\"AE\",\"totalShares\":0,\"basketSize\":0,\"price\":0,"
				+ "\"triggerPrice\":0,\"condition\":\"NONE\"},{\"recordId\":2,\"ticker\":\"SOL-PERP\",\"totalShares\":6,"
				+ "\"basketSize\":2,\"price\":205.5,\"triggerPrice\":207,\"condition\":\"GREATER\"}]");

		View hedger = newBot(run, "Delta Hedger", DeltaHedgerFragment.class);
		ticker(run, hedger, R.id.tickerDHText, "BTC-PERP");
		type(hedger, R.id.botMinDelta, "-2", R.id.botMaxDelta, "4", R.id.botMinShares, "1", R.id.botMaxShares, "10",
				R.id.botTimeout, "7", R.id.botOrderCount, "2", R.id.botDeltaLast, "15", R.id.botIndent, "3", R.id.botStartPrice, "99000");
		// "last" is expected as orderPrice LAST and ≤ as condition LESS in the stored settings.
		choose(run, hedger, R.id.spinnerChoiceCurve, "Hedge");
		choose(run, hedger, R.id.spinnerChoicePrice, "last");
		choose(run, hedger, R.id.spinnerChoiceStartCondition, "\u2264");
		((CompoundButton) hedger.findViewById(R.id.stairsBotRestart)).setChecked(true);
		add(run, R.id.buttonApplyDH, "BTC-PERP_Delta Hedger");
		assertBot("BTC-PERP_Delta Hedger", "DELTA_HEDGER", "BTC-PERP", "{\"minDelta\":-2,\"maxDelta\":4,\"minShares\":1,\"maxShares\":10,\"orderTimeout\":7,"
				+ "\"orderCount\":2,\"deltaLast\":15,\"indent\":3,\"price\":99000,\"orderPrice\":\"LAST\",\"condition\":\"LESS\","
				+ "\"curveSettings\":{\"curveType\":\"Hedge\"}}");
		// The restart switch is kept in the bot record itself, not in its settings.
		assertEquals("true", last("BTC-PERP_Delta Hedger").path("restart").asText());

		View stairs = newBot(run, "Stairs", StairsFragment.class);
		ticker(run, stairs, R.id.tickerStairsText, "ETH-PERP");
		type(stairs, R.id.stairsShares, "3", R.id.stairsStepBot, "2.5", R.id.stairsBayShares, "9", R.id.stairsSelShares, "8",
				R.id.stairsInitPrice, "3550");
		((CompoundButton) stairs.findViewById(R.id.stairsUseInitPrice)).setChecked(true);
		((CompoundButton) stairs.findViewById(R.id.stairsUseSchedule)).setChecked(true);
		// A start of 9:05 is stored with a two-digit minute: "0 05 09 ? * * *".
		time(run, stairs.findViewById(R.id.choiceNewBotsStart), 9, 5);
		time(run, stairs.findViewById(R.id.choiceNewBotsStop), 18, 30);
		add(run, R.id.buttonApplyStairs, "ETH-PERP_Stairs");
		// usePosition is expected to be false because its switch was left as it was.
		assertBot("ETH-PERP_Stairs", "STAIRS", "ETH-PERP", "{\"shares\":3,\"indent\":2.5,\"buyShares\":9,\"sellShares\":8,\"initPrice\":3550,"
				+ "\"useInitPrice\":true,\"usePosition\":false}");
		assertEquals("{\"start\":\"0 05 09 ? * * *\",\"stop\":\"0 30 18 ? * * *\"}", last("ETH-PERP_Stairs").path("schedule").asText());

		View reHedger = newBot(run, "Delta ReHedger", DeltaReHedgerFragment.class);
		ticker(run, reHedger, R.id.tickerDRHText, "BTC-PERP");
		type(reHedger, R.id.botMinDeltaDRH, "-1", R.id.botMaxDeltaDRH, "2", R.id.botMinSharesDRH, "3", R.id.deltaLastDRH, "20",
				R.id.sensibilityTextDRH, "0.5", R.id.botStartPriceDRH, "101000");
		choose(run, reHedger, R.id.spinnerChoiceCurveDRH, "MM");
		choose(run, reHedger, R.id.spinnerChoiceStartConditionDRH, "\u2265");
		((CompoundButton) reHedger.findViewById(R.id.ordersEnabledDRH)).setChecked(true);
		add(run, R.id.buttonApplyDRH, "BTC-PERP_Delta ReHedger");
		// The sensibility field is expected under indent, and ≥ as condition GREATER.
		assertBot("BTC-PERP_Delta ReHedger", "DELTA_REHEDGER", "BTC-PERP", "{\"minDelta\":-1,\"maxDelta\":2,\"minShares\":3,\"deltaLast\":20,\"indent\":0.5,"
				+ "\"price\":101000,\"ordersEnabled\":true,\"condition\":\"GREATER\",\"curveSettings\":{\"curveType\":\"MM\"}}");

		View trend = newBot(run, "Trend", TrendFragment.class);
		ticker(run, trend, R.id.tickerTrendText, "SOL-PERP");
		type(trend, R.id.trendSize, "2", R.id.trendStepBot, "0.5", R.id.trendIndent, "0.2", R.id.trendLoss, "4", R.id.trendProfit, "6",
				R.id.trendBuyShares, "10", R.id.trendSellShares, "12", R.id.trendInitPrice, "208");
		((CompoundButton) trend.findViewById(R.id.trendUsePosition)).setChecked(true);
		add(run, R.id.buttonApplyTrend, "SOL-PERP_Trend");
		// useInitPrice is expected to be false, as only the position switch was turned on.
		assertBot("SOL-PERP_Trend", "TREND", "SOL-PERP", "{\"shares\":2,\"step\":0.5,\"indent\":0.2,\"loss\":4,\"profit\":6,\"buyShares\":10,"
				+ "\"sellShares\":12,\"initPrice\":208,\"useInitPrice\":false,\"usePosition\":true}");
	}

	/** Picks the ticker in the form's ticker field. */
	private static void ticker(AppRun run, View form, int field, String ticker) {
		// The ticker field opens the instrument list on a touch, not on performClick.
		touch(run, form.findViewById(field));
		pick(run, ticker);
	}

	/** Taps the ticker in the instrument list once the list shows it. */
	private static void pick(AppRun run, String ticker) {
		// The list may not show the ticker at once, so the tap waits up to 5000 ms for it.
		assertTrue(run.until(() -> run.texts().contains(ticker), 5000));
		run.clickText(ticker);
	}

	/** Types into the form's fields: id, text, id, text... */
	private static void type(View form, Object... fieldsAndTexts) {
		// Arguments are read in pairs: an Integer view id at each even index and its String text
		// after it. With an odd count, the last id has no text and indexing past the end throws.
		for (int i = 0; i < fieldsAndTexts.length; i += 2) {
			((TextView) form.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
		}
	}

	/** Picks the item in the form's choice field. */
	private static void choose(AppRun run, View form, int field, String item) {
		touch(run, form.findViewById(field));
		run.clickText(item);
	}

	/** Sets the time in the picker the field opens. */
	private static void time(AppRun run, View field, int hour, int minute) {
		field.performClick();
		run.idle(300);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The second idle lets the chosen time reach the field before the next step reads or
		// submits the form.
		run.idle(300);
	}

	@Test
	public void theNewBotSheetAndItsTypeMenuCloseAsTheScreenTurnsAndOpenAgain() {
		AppRun run = TraderBots.open();
		run.click(R.id.addedBotButton);
		touch(run, run.view(R.id.typeBotText));
		assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
		run.recreate();
		// After a screen turn, neither the sheet's type field nor its menu comes back. The rest of
		// the test shows that the sheet still opens again from the Bots tab.
		assertTrue(run.view(R.id.typeBotText) == null && run.view(R.id.bottomMenuBaseLayout) == null);
		run.click(R.id.botsButton);
		run.click(R.id.addedBotButton);
		assertTrue(run.view(R.id.typeBotText) != null);
	}

	/** Opens the new-bot sheet, picks the type, and returns the page of its form. */
	private static View newBot(AppRun run, String type, Class<? extends Fragment> form) {
		run.click(R.id.addedBotButton);
		touch(run, run.view(R.id.typeBotText));
		// Every name in Constants.BOT_TYPES must be offered in the type menu before one is picked.
		assertTrue(run.texts().containsAll(Arrays.asList(Constants.BOT_TYPES)));
		run.clickText(type);
		assertTrue(run.until(() -> page(run, form) != null, 5000));
		// The extra idle after the form fragment resumes lets its page settle before its fields
		// are filled.
		run.idle(600);
		return page(run, form);
	}

	/** Taps Add and waits for the bot in the table. */
	private static void add(AppRun run, int button, String name) {
		// The row count is taken before the tap, so the wait expects exactly one new row.
		int rows = ((ViewGroup) run.view(R.id.botTable)).getChildCount();
		run.click(button);
		assertEquals("Bot added", AppRun.toast());
		assertTrue(run.until(() -> ((ViewGroup) run.view(R.id.botTable)).getChildCount() == rows + 1, 5000));
		assertTrue(run.texts().contains(name));
	}

	private static View page(AppRun run, Class<? extends Fragment> type) {
		for (Fragment fragment : ((FragmentActivity) run.current()).getSupportFragmentManager().getFragments()) {
			// Only a resumed fragment of the given type counts, so a form that is not showing is
			// passed over. Null means no such form is showing yet.
			if (type.isInstance(fragment) && fragment.isResumed()) {
				return fragment.getView();
			}
		}
		return null;
	}

	/** A finger down and up on the view, as the choice fields take it. */
	private static void touch(AppRun run, View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Both events share one down time. The up comes 50 ms later at point (1, 1) of the view,
		// and the idle lets the field's reaction, such as a list opening, run.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		run.idle(600);
	}

	/**
	 * The newest bot of this name as the server stored it: its type, its instrument, and in its
	 * settings the values expected.
	 */
	private static void assertBot(String name, String type, String ticker, String settings) throws IOException {
		JsonNode bot = last(name);
		assertEquals(type, bot.path("bottype").asText());
		assertEquals(ticker, bot.path("instrumentTicker").asText());
		assertValues(JSON.readTree(settings), JSON.readTree(bot.path("settings").asText()));
	}

	/** Each value wanted is the one stored at its place; objects may hold more fields. */
	private static void assertValues(JsonNode want, JsonNode got) {
		// Arrays must match in length and are compared element by element. For objects, only the
		// wanted fields are checked, so stored extras pass. Leaves compare as text, so a stored 4
		// or "4" both match a wanted 4.
		if (want.isArray()) {
			assertEquals(want.size(), got.size());
			for (int i = 0; i < want.size(); i++) {
				assertValues(want.get(i), got.get(i));
			}
		} else if (want.isObject()) {
			want.fieldNames().forEachRemaining(field -> assertValues(want.get(field), got.path(field)));
		} else {
			assertEquals(want.asText(), got.asText());
		}
	}

	private static JsonNode last(String name) throws IOException {
		// The loop keeps the last match. When two bots share a name, such as the ETH-PERP_Stairs
		// already present and the one added here, the later one in the server's list is compared.
		// It returns null if no bot has the name.
		JsonNode last = null;
		for (JsonNode bot : bots()) {
			if (bot.path("name").asText().equals(name)) {
				last = bot;
			}
		}
		return last;
	}

	private static JsonNode bots() throws IOException {
		// The bots are read from the server's record of user 2, the account these tests log in as.
		return AppRun.serverGet("user/?id=2").path("bots");
	}
}
