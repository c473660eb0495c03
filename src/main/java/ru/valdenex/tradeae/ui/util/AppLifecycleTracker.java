/*
 * Starts the socket connection service when the app comes to the foreground and shuts it down when
 * no activity is visible any more. A count of started activities marks that edge. A flag remembers
 * that the app went to the background, and the next start passes it to
 * SocketConnectionService.run. Created activities are kept in a list so that all of them can be
 * finished at once, which also shuts the service down.
 */
package ru.valdenex.tradeae.ui.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.services.SocketConnectionService;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Counts activities that have started and not yet stopped; moving between 0 and 1 is the
     * foreground/background edge.
     */
    private int activityCount = 0;
    private boolean getAllValues = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private void startAllServices() { }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the first visible activity runs the service; the flag is true only after an earlier
        // drop to zero, so the very first launch passes false.
        if (activityCount == 1) {
            SocketConnectionService.run(getAllValues);
            getAllValues = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0){
            SocketConnectionService.shutdown();
            getAllValues = true;
        }
    }

    public void finishAllActivities() {
        // Iterates a copy because onActivityDestroyed removes from the same list, which would
        // break iteration over the original.
        List<Activity> activitiesCopy = new ArrayList<>(activities);

        for (Activity activity : activitiesCopy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        activities.clear();
        SocketConnectionService.shutdown();
    }

    public boolean isAnyActivityRunning() {
        return !activities.isEmpty();
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
