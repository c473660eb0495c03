package ru.valdenex.tradeae.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
		// As the runtime does for an exception nothing caught. A second later the app's own thread
		// ends the process, as the main looper may be dead: this process refuses that exit once.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(mark));
		CountDownLatch exit = new CountDownLatch(1);
		Thread.setDefaultUncaughtExceptionHandler((thread, refused) -> { });
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exit.countDown();
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertTrue(activity.isFinishing());
			assertTrue(logged("App crashed: java.lang.IllegalStateException: " + mark));
			assertTrue(exit.await(5, TimeUnit.SECONDS));
		} finally {
			System.setSecurityManager(null);
		}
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
