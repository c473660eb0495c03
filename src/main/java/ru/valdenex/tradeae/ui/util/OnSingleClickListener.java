/*
 * Click listener that forwards a click to onSingleClick only when more than 500 ms of uptime have
 * passed since the previous click.
 */
package ru.valdenex.tradeae.ui.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long CLICK_INTERVAL = 500;
    private long mLastClickTime;

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The timestamp also updates on ignored clicks, so steady tapping at intervals of 500 ms
        // or less suppresses every click after the first.
        mLastClickTime = currentClickTime;

        if (elapsedTime <= CLICK_INTERVAL) {
            return;
        }

        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
