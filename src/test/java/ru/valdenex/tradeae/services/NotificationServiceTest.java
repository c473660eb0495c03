/*
 * Checks that the messaging service turns a data-only push of type "notification" into exactly one
 * system notification on the "default" channel, and that tapping it opens the instrument screen
 * with its notifications sheet. The server starts once for the class, and each test gets a newly
 * created service with POST_NOTIFICATIONS already granted. Messages are built as raw data bundles
 * by message(), and the handler is called directly with them.
 */
package ru.valdenex.tradeae.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

/**
 * Push messages as Firebase hands them to the app's messaging service, with the notification
 * permission granted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	private Application application;
	private NotificationManager manager;
	private NotificationService service;

	@BeforeClass
	public static void server() {
		// Runs once before all tests of the class, so both tests share one server.
		AppRun.server();
	}

	@Before
	public void service() {
		application = RuntimeEnvironment.getApplication();
		// Granted before the service is built, so the permission is already held for every message
		// the tests send.
		shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		manager = application.getSystemService(NotificationManager.class);
		// create() runs the service's onCreate, so the service is in its created state before
		// onMessageReceived is called on it directly.
		service = Robolectric.buildService(NotificationService.class).create().get();
	}

	@Test
	public void notificationShowsAndItsTapOpensTheNotificationsSheet() throws Exception {
		service.onMessageReceived(message("Order filled", "Bought 1 BTC-PERP"));

		List<Notification> shown = shadowOf(manager).getAllNotifications();
		assertEquals(1, shown.size());
		Notification notification = shown.get(0);
		// The channel has to exist by the time the notification is posted, and its id "default"
		// must match the notification's channel id.
		assertNotNull(manager.getNotificationChannel("default"));
		assertEquals("default", notification.getChannelId());
		assertEquals(R.drawable.ae_notification_logo, notification.getSmallIcon().getResId());
		assertEquals("Order filled", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Bought 1 BTC-PERP", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// Sending the content intent records the activity start in the shadow application, and
		// getNextStartedActivity hands that intent to AppRun.open.
		notification.contentIntent.send();
		AppRun run = AppRun.open(shadowOf(application).getNextStartedActivity());
		run.waitFor(InstrumentActivity.class, 40000);
		assertTrue(run.until(() -> run.view(R.id.closeNotificationBottomSheet) != null, 5000));
		assertTrue(run.until(() -> run.texts().contains("Welcome to the AE exchange. Futures trade around the clock."), 5000));
	}

	@Test
	public void messageWithoutTitleOrBodyShowsNothing() {
		// One message lacks the title and the other lacks the body; neither may post, so the
		// manager must still be empty after both.
		service.onMessageReceived(message(null, "Bought 1 BTC-PERP"));
		service.onMessageReceived(message("Order filled", null));
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	/** A data message of type notification, as the server's push sends it. */
	private static RemoteMessage message(String title, String body) {
		// Only data keys are set and there is no notification payload; a null title or body leaves
		// its key out of the bundle instead of storing a null.
		Bundle data = new Bundle();
		data.putString("type", "notification");
		if (title != null) {
			data.putString("title", title);
		}
		if (body != null) {
			data.putString("body", body);
		}
		return new RemoteMessage(data);
	}
}
