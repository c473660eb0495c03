/*
 * Checks the Settings tab of the trader's ETH-PERP_Stairs bot. The form must first show the bot as
 * stored. Then the shares, step, buy size, position switch and stop time are edited and applied,
 * and both the record the server keeps and the refreshed form are compared with what was typed.
 * The second test turns the screen with the sheet's drop-down menu open and expects the sheet back
 * without the menu, then closes it.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * A bot's sheet, Settings tab: the form shows the bot, and a change applied goes to the server and
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BotSettingsTest {

	/**
	 * Parses the settings field, which the server keeps as JSON text inside the bot record rather
	 * than as a nested object.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void settingsShowTheBotAndApplyAChangeToTheServer() throws IOException {
		AppRun run = TraderBots.open();
		run.clickText("ETH-PERP_Stairs");
		// Waiting on the initial price shows that the form has been filled from the server before
		// the other fields are read.
		assertTrue(run.until(() -> TraderBots.text(run, R.id.stairsInitPrice).equals("3600"), 5000));
		assertEquals("ETH-PERP", TraderBots.text(run, R.id.tickerStairsText));
		assertEquals("1", TraderBots.text(run, R.id.stairsShares));
		assertEquals("09:00", TraderBots.text(run, R.id.choiceNewBotsStart));
		assertEquals("18:00", TraderBots.text(run, R.id.choiceNewBotsStop));
		assertTrue(((CompoundButton) run.view(R.id.stairsUseInitPrice)).isChecked());
		assertTrue(((CompoundButton) run.view(R.id.stairsUseSchedule)).isChecked());

		run.type(R.id.stairsShares, "4");
		run.type(R.id.stairsStepBot, "2.5");
		run.type(R.id.stairsBayShares, "0");
		((CompoundButton) run.view(R.id.stairsUsePosition)).setChecked(true);
		run.view(R.id.choiceNewBotsStop).performClick();
		// The idle lets the time picker open, so that getLatestDialog returns it and not an
		// earlier dialog.
		run.idle(300);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(20, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.click(R.id.buttonApplyStairs);
		assertEquals("Bot updated", AppRun.toast());

		// Bot 2 is the server's record of the Stairs bot edited here.
		JsonNode stored = TraderBots.stored(2);
		JsonNode settings = JSON.readTree(stored.path("settings").asText());
		assertEquals("4", settings.path("shares").asText());
		assertEquals("2.5", settings.path("indent").asText());
		// The 0 typed as the buy size is stored as 1, the least size.
		assertEquals("1", settings.path("buyShares").asText());
		assertTrue(settings.path("usePosition").asBoolean());
		// The schedule is a cron string of seconds, minutes, hours and then wildcards. The stop of
		// 20:15 becomes "0 15 20 ? * * *", and the start stays at 09:00.
		assertEquals("{\"start\":\"0 00 09 ? * * *\",\"stop\":\"0 15 20 ? * * *\"}", stored.path("schedule").asText());
		// the form shows the bot as the server sent it back: the least size for the zero typed
		assertTrue(run.until(() -> TraderBots.text(run, R.id.stairsBayShares).equals("1"), 5000));
	}

	@Test
	public void theSheetComesBackAsTheScreenTurnsWithoutItsMenuAndCloses() {
		AppRun run = TraderBots.open();
		run.clickText("ETH-PERP_Stairs");
		run.click(R.id.dropdownMenuBotSettings);
		assertTrue(run.view(R.id.bottomMenuBaseLayout) != null);
		run.recreate();
		// After the turn, the form is waited on until it exists and has been refilled with the
		// stored price.
		assertTrue(run.until(() -> run.view(R.id.stairsInitPrice) != null && TraderBots.text(run, R.id.stairsInitPrice).equals("3600"), 5000));
		assertTrue(run.view(R.id.bottomMenuBaseLayout) == null);
		run.click(R.id.closedBotSettings);
		assertTrue(run.view(R.id.selectedBotBotSettings) == null);
	}
}
