package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The bot tests' start: the trader's Bots tab, and the trader's bots as the server holds them.
 */
final class TraderBots {

	private TraderBots() {
	}

	/** Starts the app, logs in as the trader and opens Bots with the seeded bots listed. */
	static AppRun open() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.botsButton);
		assertTrue(run.until(() -> run.texts().contains("ETH-PERP_Stairs"), 10000));
		return run;
	}

	/** The bot with this id as the server holds it, or null. */
	static JsonNode stored(int id) {
		for (JsonNode bot : AppRun.serverGet("user/?id=2").path("bots")) {
			if (bot.path("id").asInt() == id) {
				return bot;
			}
		}
		return null;
	}

	/** The text of the shown view with this id, numbers without their thin-space grouping. */
	static String text(AppRun run, int id) {
		return ((TextView) run.view(id)).getText().toString().replace("\u2009", "");
	}
}
