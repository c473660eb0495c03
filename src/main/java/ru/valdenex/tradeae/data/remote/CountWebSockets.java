/*
 * Counts bytes fed in through addReceivedBytes and, once startUpdateService has run, logs the
 * running total in kilobytes every second and then resets it to zero.
 */
package ru.valdenex.tradeae.data.remote;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CountWebSockets {
    float count;
    private ScheduledExecutorService uiUpdateService;

    public synchronized void addReceivedBytes(byte[] bytes) {
        count = count + bytes.length;
    }

    public void startUpdateService() {
        // Only the first call creates the executor; a later call finds the field set and schedules
        // nothing more.
        if (uiUpdateService == null) {
            uiUpdateService =
                    Executors.newSingleThreadScheduledExecutor();
            uiUpdateService.scheduleWithFixedDelay(() -> {
                try {
                    float total;
                    // Reading and zeroing under the same lock as addReceivedBytes means bytes
                    // added between the two steps are not lost.
                    synchronized (CountWebSockets.this) {
                        total = count;
                        count = 0;
                    }
                    Log.w("update byte", (total / 1024) + "Kb");
                } catch (Exception e) {
                    Log.e("CountWeb", e.toString());
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }
}
