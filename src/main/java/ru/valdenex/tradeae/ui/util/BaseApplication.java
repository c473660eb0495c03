/*
 * Sets the app up at startup. It creates the notification channel, plants the log tree, keeps the
 * application context in a static field and registers the lifecycle tracker. It also installs a
 * default handler for uncaught exceptions: the handler logs the crash, finishes all activities and
 * kills the process. A failure to activate AppMetrica is only logged.
 */
package ru.valdenex.tradeae.ui.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import timber.log.Timber;

public class BaseApplication extends Application {

    private AppLifecycleTracker lifecycleTracker;

    private static final String TAG = "BaseApplication";
    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        Timber.plant(new LogSenderTree());
        // Must come before dropTextSize, which reads this static context.
        BaseApplication.context = getApplicationContext();
        lifecycleTracker = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);

        dropTextSize();

        // From now on, uncaught exceptions on every thread go to sendExceptionToMail in place of
        // the earlier default handler.
        Thread.setDefaultUncaughtExceptionHandler(this::sendExceptionToMail);

        try {
            AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
            AppMetrica.activate(this, config);
        } catch (Exception e){
            Timber.tag(TAG).e(e, "AppMetricaConfig");
        }

    }

    public void dropTextSize(){
        Configuration overrideConfiguration = getResources().getConfiguration();
        overrideConfiguration.fontScale = 1.0f;
        context.createConfigurationContext(overrideConfiguration);
    }

    public void sendExceptionToMail(Thread t, Throwable e) {
        String errorText = Log.getStackTraceString(e);
        if (errorText != null){
            LogSender.e("App crashed: " + errorText);
        }

        // Through the tracker, this also shuts down the socket connection service.
        lifecycleTracker.finishAllActivities();

        // Kills the process one second later from a separate thread, not right here, which leaves
        // time for the log sending to run.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }).start();
    }

    public static Context getContext() {
        return context;
    }


    /**
     * Uses channel id "default" at high importance; creating a channel again with an existing id
     * does not change its importance.
     */
    private void createNotificationChannel() {
        CharSequence name = "Default Channel";
        String description = "Канал для уведомлений";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel channel = new NotificationChannel("default", name, importance);
        channel.setDescription(description);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

}
