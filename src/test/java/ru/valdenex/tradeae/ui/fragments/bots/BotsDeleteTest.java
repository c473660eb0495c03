/*
 * Renames the trader's AE_Limit bot through the edit menu of its sheet, then deletes it, checking
 * both the screen and the server's record of bot 5. The new name shows on the sheet at once but
 * reaches the server only when the form's apply button is tapped, as the stored name before and
 * after shows. The delete is checked through the toast, the sheet closing, the table shrinking to
 * 4 rows and the stored record being gone.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * A bot's edit menu renames it and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsDeleteTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void editMenuRenamesAndDeletesTheBot() throws IOException {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.botsButton);
		assertTrue(run.until(() -> run.texts().contains("AE_Limit"), 10000));
		run.clickText("AE_Limit");
		assertTrue(run.until(() -> run.view(R.id.buttonApplyLimit) != null, 5000));

		run.click(R.id.dropdownMenuBotSettings);
		assertTrue(run.texts().contains("Edit Bot"));
		assertEquals("AE_Limit", TraderBots.text(run, R.id.nameBotText));
		run.click(R.id.nameBotChangeLock);
		run.type(R.id.nameBotText, "AE_Basket");
		assertEquals("AE_Basket", TraderBots.text(run, R.id.selectedBotBotSettings));
		// Cancel closes the menu without sending anything, so the server keeps AE_Limit until
		// Apply is tapped.
		run.click(R.id.bottomMenuCancel);
		assertEquals("AE_Limit", TraderBots.stored(5).path("name").asText());
		run.click(R.id.buttonApplyLimit);
		assertEquals("Bot updated", AppRun.toast());
		assertEquals("AE_Basket", TraderBots.stored(5).path("name").asText());
		assertTrue(run.until(() -> run.texts().contains("AE_Basket"), 5000));

		run.click(R.id.dropdownMenuBotSettings);
		run.click(R.id.deleteBot);
		// The dialog's layout is opaque on the dialog's transparent window and holds "Delete" whole.
		TextView delete = run.view(R.id.buttonDeleteBotDelete);
		// Two parents up from the Delete button is the dialog's layout. A missing background is
		// counted as transparent, which fails the opacity check.
		View layout = (View) delete.getParent().getParent();
		assertEquals(PixelFormat.OPAQUE, layout.getBackground() == null ? PixelFormat.TRANSPARENT : layout.getBackground().getOpacity());
		assertTrue(delete.getWidth() >= delete.getMinWidth());
		run.click(R.id.buttonDeleteBotDelete);
		assertTrue(run.until(() -> "Bot deleted".equals(AppRun.toast()), 5000));
		assertNull(run.view(R.id.selectedBotBotSettings));
		assertFalse(run.texts().contains("AE_Basket"));
		assertEquals(4, ((ViewGroup) run.view(R.id.botTable)).getChildCount());
		// A null record means the server no longer holds bot 5.
		assertNull(TraderBots.stored(5));
	}
}
