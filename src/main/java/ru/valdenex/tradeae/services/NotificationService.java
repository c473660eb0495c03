/*
 * Receives Firebase Cloud Messaging data messages and turns some of them into a system
 * notification that opens SplashActivity with an openNotification flag. onMessageReceived logs
 * every payload, filters it and hands its title and body strings to showNotification.
 * showNotification builds the tap action, checks the notification permission and posts under one
 * fixed id. A separate helper can post a token as JSON from its own background thread.
 */
package ru.valdenex.tradeae.services;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.activity.SplashActivity;

import timber.log.Timber;

public class NotificationService extends FirebaseMessagingService
{
	private static final String TAG = "FCMService";

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public void onNewToken(@NonNull String s)
	{
		super.onNewToken(s);
	}

	@Override
	public void onMessageReceived(@NonNull RemoteMessage remoteMessage)
	{
		super.onMessageReceived(remoteMessage);

		Timber.tag(TAG).d("Пришло сообщение: %s", remoteMessage.getData().toString());

		// Only messages whose type is exactly "notification" and that carry both title and body
		// reach showNotification; anything else is just logged.
		if (remoteMessage.getData().containsKey("type") && "notification".equals(remoteMessage.getData().get("type"))) {
			if (remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("body")) {
				String title = remoteMessage.getData().get("title");
				String body = remoteMessage.getData().get("body");

				showNotification(title, body);
			}
		}
	}

	private void showNotification(String title, String body)
	{
		Intent intent = new Intent(this, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("openNotification", true);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
		// whose extras are refreshed each time; FLAG_IMMUTABLE keeps receivers from altering the
		// intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// Posts to the "default" channel; on Android 8 and later a notification for a channel that
		// was never created is not shown.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default").setSmallIcon(R.drawable.ae_notification_logo).setColor(ContextCompat.getColor(this, R.color.black)).setContentTitle(title).setContentText(body).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setContentIntent(pendingIntent);

		Log.i(TAG, "Показал сообщение - " + body);

		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
		try {
			// Without a granted POST_NOTIFICATIONS permission the method logs an error and returns
			// without posting.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				Timber.tag(TAG).e("showNotification permission error");
				return;
			}

			// The fixed id 1 means each new notification replaces the one still shown rather than
			// stacking next to it.
			notificationManager.notify(1, builder.build());
		}
		catch (Exception e) {
			Timber.tag(TAG).e(e, "showNotification");
			Log.e(TAG, e.toString());
		}
	}

	private void sendTokenToServer(String token)
	{
		// Network I/O runs on a new thread so the caller is never blocked; any failure is only
		// logged.
		new Thread(() -> {
			try {
				URL url = new URL("");
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("Content-Type", "application/json");
				urlConnection.setDoOutput(true);

				JSONObject jsonParam = new JSONObject();
				jsonParam.put("fcmToken", token);

				OutputStream os = urlConnection.getOutputStream();
				os.write(jsonParam.toString().getBytes());
				os.flush();

				// Reading the response code makes the connection send the body and wait for the
				// server's reply; the code itself is ignored.
				urlConnection.getResponseCode();
			}
			catch (Exception e) {
				Timber.tag(TAG).e(e, "sendTokenToServer");
			}
		}).start();
	}
}
