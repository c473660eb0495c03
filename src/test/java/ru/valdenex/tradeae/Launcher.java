package ru.valdenex.tradeae;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a user starts it, in its host (README: "Run the app"): the launcher activity of
 * the manifest, then each activity the app opens, until another has stayed on top for five seconds
 * (or a minute has passed).
 * Then target/screen.png and target/screen.txt hold that screen and its visible texts. The app
 * reaches its server through the setting -Dtradeae.server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

	@Test
	public void run() throws Exception {
		AppRun run = AppRun.launch();
		String launcher = run.current().getClass().getName();
		Activity[] top = {run.current()};
		long[] since = {System.currentTimeMillis()};
		run.until(() -> {
			if (run.current() != top[0]) {
				top[0] = run.current();
				since[0] = System.currentTimeMillis();
			}
			return !top[0].getClass().getName().equals(launcher) && System.currentTimeMillis() - since[0] > 5000;
		}, 60000);
		run.screenshot(new File("target/screen.png"), new File("target/screen.txt"));
	}
}
