/*
 * Timber tree that prefixes each message with its tag, appends the stack trace when a throwable is
 * given, and routes debug, info, warn and error priorities to the matching LogSender method.
 * Verbose and assert messages match no case and are dropped.
 */
package ru.valdenex.tradeae.ui.util;

import android.util.Log;

import timber.log.Timber;

public class LogSenderTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            // For example, tag "Net" and message "fail" become "Net: fail" followed by a newline
            // and the trace. A null tag appears as "null".
            message = tag + ": " + message + "\n" + Log.getStackTraceString(t);
        } else {
            message = tag + ": " + message;
        }
        switch (priority) {
            case Log.DEBUG:
                LogSender.d(message);
                break;
            case Log.INFO:
                LogSender.i(message);
                break;
            case Log.WARN:
                LogSender.w(message);
                break;
            case Log.ERROR:
                LogSender.e(message);
                break;
        }
    }
}
