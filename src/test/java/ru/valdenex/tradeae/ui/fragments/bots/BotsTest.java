/*
 * Drives the trader's Bots tab end to end against the test server. TraderBots.open launches the
 * app, logs in and waits for the seeded bots. The test then reads the table back row by row
 * through rows(), toggles one bot on and off, and checks both the UI and the server's stored
 * status. Finally it deletes every bot through the server and checks the empty-tab state.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The trader's bots on the Bots tab: the table, its start and stop button, and the tab with no
 * bots.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsTest {

	@BeforeClass
	public static void server() {
		// Starts the shared test server once for the class, before any test launches its own app
		// run.
		AppRun.server();
	}

	@Test
	public void tableListsStartsAndStopsTheBotsAndWithNoneOffersToAddOne() throws IOException {
		AppRun run = TraderBots.open();
		// The expected order and statuses are those of the seeded bots; only the last one starts
		// out running.
		assertEquals(List.of("AE_Limit limit idle", "SOL-PERP_Trend trend idle", "BTC-PERP_DeltaReHedger delta-re-hedger idle",
				"ETH-PERP_Stairs stairs idle", "BTC-PERP_DeltaHedger delta-hedger running"), rows(run));

		// Child 1 is the second row, the SOL-PERP_Trend bot in the list above.
		View trend = ((ViewGroup) run.view(R.id.botTable)).getChildAt(1);
		trend.findViewById(R.id.startStopBotButton).performClick();
		// The spinner shows as soon as the click is handled, before the server answers.
		assertEquals(View.VISIBLE, trend.findViewById(R.id.progressBarBotButton).getVisibility());
		assertTrue(run.until(() -> rows(run).get(1).equals("SOL-PERP_Trend trend running"), 5000));
		assertEquals("Bot started", AppRun.toast());
		// The server's record of bot id 4 must agree with the row's new status.
		assertEquals("RUNNING", TraderBots.stored(4).path("status").asText());

		// The row is looked up again after the status change rather than reusing the earlier
		// reference.
		trend = ((ViewGroup) run.view(R.id.botTable)).getChildAt(1);
		// The running bot's row shows the stop icon in the start icon's place.
		ImageView stop = trend.findViewById(R.id.stopBotButton);
		// Float alphas print as "0.0" and "1.0", and the image alpha is an int, so the joined
		// string pins all three at once.
		assertEquals("0.0 1.0 255", trend.findViewById(R.id.startBotButton).getAlpha() + " " + stop.getAlpha() + " " + stop.getImageAlpha());
		trend.findViewById(R.id.startStopBotButton).performClick();
		assertTrue(run.until(() -> rows(run).get(1).equals("SOL-PERP_Trend trend idle"), 5000));
		assertEquals("Bot finished", AppRun.toast());
		assertEquals("IDLE", TraderBots.stored(4).path("status").asText());
		// The spinner is gone again once the stop has finished.
		assertEquals(View.GONE, trend.findViewById(R.id.progressBarBotButton).getVisibility());

		// with the bots deleted elsewhere the tab offers to add one
		assertEquals(0f, run.view(R.id.layoutEmptyBotsButton).getAlpha(), 0f);
		// The bots are deleted through the server, not the UI, so the tab must notice the change
		// on its own.
		for (JsonNode bot : AppRun.serverGet("user/?id=2").path("bots")) {
			run.serverPost("deletebot/", bot.toString());
		}
		assertTrue(run.until(() -> rows(run).isEmpty(), 5000));
		assertEquals(1f, run.view(R.id.layoutEmptyBotsButton).getAlpha(), 0f);
		run.click(R.id.botsAddBotButton);
		assertTrue(run.texts().contains("New bot"));
	}

	/** Each row of the bots table as "name type status". */
	private static List<String> rows(AppRun run) {
		// A row missing any of the three text views would throw here, so the table is expected to
		// hold only bot rows.
		List<String> rows = new ArrayList<>();
		ViewGroup table = run.view(R.id.botTable);
		for (int i = 0; i < table.getChildCount(); i++) {
			View row = table.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.botNameBots)).getText() + " "
					+ ((TextView) row.findViewById(R.id.botTypeBots)).getText() + " "
					+ ((TextView) row.findViewById(R.id.botStatusBots)).getText());
		}
		return rows;
	}
}
