package ru.valdenex.tradeae.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

import timber.log.Timber;

/**
 * Where the app's logs go: the Timber lines, the crash report and the analytics start, as they
 * reach the log file of the server stand-in (this process's own file).
 */
@RunWith(RobolectricTestRunner.class)
public class LogSenderTest {

	private static Path serverLog;

	@BeforeClass
	public static void server() throws IOException {
		serverLog = Files.createTempFile("server", ".log");
		serverLog.toFile().deleteOnExit();
		System.setProperty("server.log", serverLog.toString());
		AppRun.server();
	}

	@Test
	public void timberLinesFromTheLogLevelUpReachTheServerLog() throws Exception {
		String mark = UUID.randomUUID().toString();
		Timber.tag("LogSenderTest").d("debug %s", mark);
		Timber.tag("LogSenderTest").i("info %s", mark);
		Timber.tag("LogSenderTest").e(new IllegalStateException("failure"), "error %s", mark);
		assertTrue(logged("LogSenderTest: error " + mark));
		assertTrue(logged("LogSenderTest: info " + mark));
		assertTrue(logged("java.lang.IllegalStateException: failure"));
		// One thread sends the lines in call order, so the debug line would be there by now.
		assertFalse(Files.readString(serverLog).contains("LogSenderTest: debug " + mark));
	}

	@Test
	public void crashIsSentToTheServerLogAndTheAppCloses() throws Exception {
		AppRun run = AppRun.launch();
		Activity activity = run.waitFor(InstrumentActivity.class, 40000);
		String mark = UUID.randomUUID().toString();
		// As the runtime does for an exception nothing caught. The main looper is not let run
		// after this: the app's handler has posted the process kill on it.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(mark));
		assertTrue(activity.isFinishing());
		assertTrue(logged("App crashed: java.lang.IllegalStateException: " + mark));
	}

	@Test
	public void appStartsWhenAnalyticsRejectsTheKeyAndTheFailureIsLogged() throws Exception {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(logged("BaseApplication: AppMetricaConfig"));
	}

	/**
	 * Waits up to 10 s for the server log to hold the text; only background threads run meanwhile.
	 */
	private static boolean logged(String text) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			if (Files.readString(serverLog).contains(text)) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}
}
