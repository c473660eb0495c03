/*
 * Base activity that forces font scale 1.0 when its context is attached, stores the whole screen's
 * pixel size in DisplaySize, and replaces fragments with a named back stack entry. It can also log
 * the active network's downstream bandwidth once a second on one background thread, which
 * onDestroy stops.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.model.DisplaySize;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until startScanInternetSpeedService first runs; onDestroy shuts it down and clears it
     * so a later call can create a new one.
     */
    private ScheduledExecutorService uiUpdateService;


    /**
     * The back stack entry is named with the given id as a string, so the entry can later be found
     * by that name.
     */
    public void replaceFragment(int idContainer, Fragment nextFragment, int backStackFirstRecordId) {
        getSupportFragmentManager().beginTransaction()
                .replace(idContainer, nextFragment)
                .addToBackStack(String.valueOf(backStackFirstRecordId))
                .commit();
    }

    /**
     * Only reads and logs the bandwidth the active network reports; nothing is sent. With no
     * active network the capabilities are null and this throws, which the scheduled task catches.
     */
    private void getPing(InstrumentActivity instrumentActivity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) instrumentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        int downSpeed = networkCapabilities.getLinkDownstreamBandwidthKbps();

        Log.i("Internet speed", (float)downSpeed + " Kbps");
    }

    public void startScanInternetSpeedService(InstrumentActivity instrumentActivity) {
        // Guards against scheduling a second poller when this is called again.
        if(uiUpdateService == null){
            uiUpdateService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateService.scheduleWithFixedDelay(() -> {
                // The catch matters: an exception that escapes a scheduleWithFixedDelay task
                // cancels all of its later runs.
                try {
                    getPing(instrumentActivity);
                } catch (Exception ex) {
                    Log.e("CountWeb", ex.toString());
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    protected void onDestroy() {
        if (uiUpdateService != null) {
            // shutdownNow interrupts a poll that is running, so polling does not outlive the
            // activity.
            uiUpdateService.shutdownNow();
            uiUpdateService = null;
        }
        super.onDestroy();
    }

    public void saveDisplayWidth(){
        try {
            // System resources give the metrics of the whole display, not of this activity's
            // configuration.
            int windowWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
            int windowHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;
            DisplaySize.getInstance().setWidth(windowWidthPx);
            DisplaySize.getInstance().setHeight(windowHeightPx);
        } catch (Exception ex){
            Log.e("InstrumentActivity", "Failed to save display width");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // Copies the current configuration and sets fontScale to 1.0, so text ignores the
            // system font size setting; if this fails, the unchanged context is attached instead.
            Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
            overrideConfiguration.fontScale = 1.0f;
            Context newContext = newBase.createConfigurationContext(overrideConfiguration);
            super.attachBaseContext(newContext);
        } catch (Exception e){
            Timber.tag("BaseActivity - attachBaseContext(createConfigurationContext)").w(e.toString());
            super.attachBaseContext(newBase);
        }
    }

    private static Context applyScaling(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        final float MAX_SCALE = 1.1f;
        final float REFERENCE_WIDTH = 412.0f;

        float widthDp = metrics.widthPixels / metrics.density;
        float scaleFactor = Math.min(MAX_SCALE, widthDp / REFERENCE_WIDTH);

        metrics.density *= scaleFactor;
        metrics.scaledDensity *= scaleFactor;

        return context;
    }
}
