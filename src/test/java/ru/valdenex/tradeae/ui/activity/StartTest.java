package ru.valdenex.tradeae.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void startOpensTheFuturesForTheGuest() {
		AppRun run = AppRun.launch();
		run.waitFor(InstrumentActivity.class, 40000);
		run.idle(5000);
		System.out.println("TOP " + run.current());
	}
}
