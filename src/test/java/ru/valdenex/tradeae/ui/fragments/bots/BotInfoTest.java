/*
 * Opens the trader's ETH-PERP_Stairs bot from the Bots tab, selects the third tab of its sheet and
 * waits for the stairs_info text. The expected description is read from the application's string
 * resources rather than written out, so a change to its wording keeps the test passing.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

@RunWith(RobolectricTestRunner.class)
public class BotInfoTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void infoTabShowsTheDescriptionOfTheBotsType() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.botsButton);
		assertTrue(run.until(() -> run.texts().contains("ETH-PERP_Stairs"), 10000));
		run.clickText("ETH-PERP_Stairs");
		assertTrue(run.until(() -> run.view(R.id.tabBotSettingsLayout) != null, 5000));
		TabLayout tabs = run.view(R.id.tabBotSettingsLayout);
		// Index 2 is the third tab, so the test depends on the tab order, not on the label.
		tabs.selectTab(tabs.getTabAt(2));
		String description = RuntimeEnvironment.getApplication().getString(R.string.stairs_info);
		assertTrue(run.until(() -> run.texts().contains(description), 5000));
	}
}
