/*
 * Checks the Log tab of the DeltaHedger bot's sheet. The first test checks the rows the server
 * holds, a row added when the server pushes a new event, and the detail menu that a tapped row
 * opens. The second test turns the screen while a detail menu is open and expects the menu to be
 * gone and the bot's sheet to stay. Each test starts from TraderBots.open and reads the rows
 * through events, which collects the event column of the log table in child order.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * A bot's sheet, Log tab: the bot's events from the server, newest first, kept up to date, and
 * one of them in detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BotLogTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void logListsTheBotsEventsNewestFirstAndShowsOne() throws IOException {
		AppRun run = TraderBots.open();
		run.clickText("BTC-PERP_DeltaHedger");
		assertTrue(run.until(() -> run.view(R.id.tabBotSettingsLayout) != null, 5000));
		TabLayout tabs = run.view(R.id.tabBotSettingsLayout);
		// Index 1 is the second tab, the Log.
		tabs.selectTab(tabs.getTabAt(1));
		assertTrue(run.until(() -> events(run).size() == 2, 5000));
		assertEquals(List.of("Hedge order placed", "Bot started"), events(run));

		// the same bot changed elsewhere: the server pushes its event
		run.serverPost("updatebot/", TraderBots.stored(1).toString());
		assertTrue(run.until(() -> events(run).size() == 3, 5000));
		assertEquals(List.of("Settings updated", "Hedge order placed", "Bot started"), events(run));
		// the pushed row opens like the others
		run.clickText("Settings updated");
		assertEquals("Settings updated", TraderBots.text(run, R.id.botLogBottomMenuEvent));

		run.clickText("Hedge order placed");
		assertTrue(run.texts().contains("Info"));
		assertEquals("1001", TraderBots.text(run, R.id.botLogBottomMenuOrder));
		// The date is formatted in the runner's own time zone, so the expected text matches
		// wherever the test runs. The pattern uses US month names and a 24-hour clock with no
		// leading zero on the hour.
		assertEquals(DateTimeFormatter.ofPattern("dd MMM, yyyy, H:mm:ss", Locale.US).withZone(ZoneId.systemDefault())
				.format(Instant.ofEpochMilli(1797240660000L)), TraderBots.text(run, R.id.botLogBottomMenuDate));
		assertEquals("Hedge order placed", TraderBots.text(run, R.id.botLogBottomMenuEvent));
	}

	@Test
	public void anEventOpenAsTheScreenTurnsClosesAndTheBotsSheetStays() {
		AppRun run = TraderBots.open();
		run.clickText("BTC-PERP_DeltaHedger");
		assertTrue(run.until(() -> run.view(R.id.tabBotSettingsLayout) != null, 5000));
		TabLayout tabs = run.view(R.id.tabBotSettingsLayout);
		tabs.selectTab(tabs.getTabAt(1));
		assertTrue(run.until(() -> events(run).contains("Bot started"), 5000));
		run.clickText("Bot started");
		assertTrue(run.view(R.id.botLogBottomMenuEvent) != null);
		// recreate rebuilds the activity as a screen turn does. The detail menu must not come
		// back, while the bot's sheet must.
		run.recreate();
		assertTrue(run.view(R.id.botLogBottomMenuEvent) == null && run.view(R.id.tabBotSettingsLayout) != null);
	}

	/** The event texts of the log table, top down. */
	private static List<String> events(AppRun run) {
		List<String> events = new ArrayList<>();
		ViewGroup table = run.view(R.id.botsLogTableBody);
		// Each row must hold a textViewEvent view. The table must be present, or getChildCount is
		// called on null.
		for (int i = 0; i < table.getChildCount(); i++) {
			events.add(((TextView) table.getChildAt(i).findViewById(R.id.textViewEvent)).getText().toString());
		}
		return events;
	}
}
