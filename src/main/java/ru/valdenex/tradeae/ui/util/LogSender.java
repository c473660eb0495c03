/*
 * Sends log messages to a remote endpoint through HttpClient, running one task per message on a
 * single background thread so sends happen off the caller's thread and in call order. Debug, info
 * and warn tasks compare the current logLevel with their own level only when they run, so changing
 * logLevel also affects messages already queued. Error messages are sent whatever the level is.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.model.LogLevel;
import ru.valdenex.tradeae.model.PhoneLog;

public class LogSender {
    private static final Context appContext = BaseApplication.getContext();
    /**
     * This is public and mutable, and each queued task reads it on the executor thread when it
     * runs.
     */
    public static LogLevel logLevel = Constants.LOG_LEVEL;
    /**
     * A single thread keeps messages in the order the methods were called.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void d(String message) {
        executor.execute(() -> {
            // The message is dropped when the configured threshold's numeric value is greater than
            // DEBUG's.
            if (logLevel.getValue() > LogLevel.DEBUG.getValue()) return;

            PhoneLog log = new PhoneLog(appContext, LogLevel.DEBUG, message);
            // A new client is created for every message.
            HttpClient httpClient = new HttpClient();
            httpClient.sendLog(log);
        });
    }

    public static void i(String message) {
        executor.execute(() -> {
            // Same threshold check as for debug, against INFO's value.
            if (logLevel.getValue() > LogLevel.INFO.getValue()) return;

            PhoneLog log = new PhoneLog(appContext, LogLevel.INFO, message);
            HttpClient httpClient = new HttpClient();
            httpClient.sendLog(log);
        });
    }

    public static void w(String message) {
        executor.execute(() -> {
            // Same threshold check, against WARN's value.
            if (logLevel.getValue() > LogLevel.WARN.getValue()) return;

            PhoneLog log = new PhoneLog(appContext, LogLevel.WARN, message);
            HttpClient httpClient = new HttpClient();
            httpClient.sendLog(log);
        });
    }

    public static void e(String message) {
        executor.execute(() -> {
            PhoneLog log = new PhoneLog(appContext, LogLevel.ERROR, message);
            HttpClient httpClient = new HttpClient();
            httpClient.sendLog(log);
            //Ошибки отправлять вне зависимости от установленного уровня логов
        });
    }
}
