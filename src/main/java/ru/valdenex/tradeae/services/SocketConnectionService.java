/*
 * Keeps the app's live data connection running through static state shared by all callers. run
 * starts a background HTTP load, opens the websockets and starts a single watchdog. Every 2 s the
 * watchdog reconnects dropped sockets, or polls over HTTP when REST mode is on. Each load counts
 * down a fresh CountDownLatch that other screens can await through getCountDownLatch. setIsRest
 * switches modes by shutting everything down and calling run again under the class lock.
 */
package ru.valdenex.tradeae.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.data.remote.AllFeedWebSocketClient;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.remote.InstrumentsWebSocketClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.util.BaseApplication;

import timber.log.Timber;

public class SocketConnectionService
{
	private static final HttpClient httpClient = new HttpClient();
	private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
	/**
	 * Replaced on every start, reconnect and REST poll; getCountDownLatch hands out only the
	 * latest one.
	 */
	private static volatile CountDownLatch countDownLatch;
	/**
	 * Watchdog executor; null means none is running, which lets run create exactly one and lets
	 * shutdown reset it.
	 */
	private static ScheduledExecutorService uiCheckSocketConnectionService;
	private static volatile boolean isRest = false;
	private static final int uiCheckInterval = 2000;

	/**
	 * Returns without waiting for the HTTP load: when isStart is set, the load and its 15 s wait
	 * run on backgroundExecutor while the sockets below are opened straight away.
	 */
	public static synchronized void run(final boolean isStart)
	{
		if (isStart) {
			backgroundExecutor.execute(() -> {
				// The guest_user login waits for 2 countdowns, others for 8. The wait ends when the
				// latch reaches zero or after 15 seconds, whichever comes first.
				int countStart = InstrumentSingleton.getInstance().getUserLogin().equals("guest_user") ? 2 : 8;
				countDownLatch = new CountDownLatch(countStart);
				httpClient.startAllServices(countDownLatch);
				try {
					countDownLatch.await(15, TimeUnit.SECONDS);
				}
				catch (InterruptedException ignored) {}
			});
		}

		// In REST mode only the all-feed socket is opened, and the watchdog polls over HTTP
		// instead.
		if (!isRest) {
			InstrumentsWebSocketClient.getInstance().connectWebSocket();
		}

		AllFeedWebSocketClient.getInstance().connectWebSocket();

		if (uiCheckSocketConnectionService == null) {
			uiCheckSocketConnectionService = Executors.newSingleThreadScheduledExecutor();
			// Fixed delay: the first check runs after 100 ms, then 2000 ms after each check ends,
			// so a 15 s reconnect wait postpones the next check instead of overlapping it. The
			// catch matters because a scheduled task that throws is never run again.
			uiCheckSocketConnectionService.scheduleWithFixedDelay(() -> {
				try {
					if ((!InstrumentsWebSocketClient.getInstance().getFlagToConnect().get() || !AllFeedWebSocketClient.getInstance().getFlagToConnect().get()) && !isRest) {
						reconnect();
					}

					if (isRest) {
						getRestData();
					}
				}
				catch (Exception e) {
					Timber.tag("SocketConnectionService").w(e);
				}
			}, 100, uiCheckInterval, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Runs on the watchdog thread and blocks it for up to 15 s while the HTTP services load, then
	 * reopens both sockets. With no network it does nothing, and the next check tries again.
	 */
	private static void reconnect()
	{
		boolean isConnect = isNetworkAvailable(BaseApplication.getContext());
		if (isConnect) {
			int countStart = InstrumentSingleton.getInstance().getUserLogin().equals("guest_user") ? 2 : 8;
			countDownLatch = new CountDownLatch(countStart);
			httpClient.startAllServices(countDownLatch);
			try {
				countDownLatch.await(15, TimeUnit.SECONDS);
			}
			catch (InterruptedException ignored) {}

			InstrumentsWebSocketClient.getInstance().connectWebSocket();
			AllFeedWebSocketClient.getInstance().connectWebSocket();
		}
	}

	/**
	 * Polls once with a latch of 2. setAllFlag(true) sits in finally, so the flag is set even
	 * after a timeout or an interrupt.
	 */
	private static void getRestData()
	{
		boolean isConnect = isNetworkAvailable(BaseApplication.getContext());
		if (isConnect) {
			countDownLatch = new CountDownLatch(2);
			httpClient.update(countDownLatch);
			try {
				countDownLatch.await(15, TimeUnit.SECONDS);
			}
			catch (InterruptedException ignored) {}
			finally {
				InstrumentSingleton.getInstance().setAllFlag(true);
			}
		}
	}

	/**
	 * shutdownNow interrupts a check that is waiting on a latch; nulling the field lets the next
	 * run start a fresh watchdog.
	 */
	public static synchronized void shutdown()
	{
		if (uiCheckSocketConnectionService != null) {
			uiCheckSocketConnectionService.shutdownNow();
			uiCheckSocketConnectionService = null;
		}
		InstrumentsWebSocketClient.getInstance().closeWebSocketClient();
		AllFeedWebSocketClient.getInstance().closeWebSocketClient();
	}

	public static CountDownLatch getCountDownLatch()
	{
		return countDownLatch;
	}

	/**
	 * Counts only Wi-Fi or cellular transport on the active network; any other transport, no
	 * active network or an exception gives false.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			boolean isConnect = false;
			if (connectivityManager != null) {
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

				if (networkCapabilities != null) {
					isConnect = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
				}
			}

			return isConnect;
		}
		catch (Exception e) {
			Timber.tag("SocketConnectionService").w(e);
			return false;
		}
	}

	public static boolean isRest()
	{
		return isRest;
	}

	public static void setIsRest(boolean isRest)
	{
		// Runs asynchronously. Holding the class lock across shutdown, the flag change and
		// run(true) keeps any other synchronized run or shutdown from interleaving with the
		// switch.
		backgroundExecutor.execute(() -> {
			synchronized (SocketConnectionService.class) {
				shutdown();
				SocketConnectionService.isRest = isRest;
				run(true);
			}

			Timber.tag("SocketService").w("isRest - %s", isRest);
		});
	}
}
