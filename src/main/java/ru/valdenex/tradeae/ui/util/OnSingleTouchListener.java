/*
 * Touch listener that reports a finger release through onSingleTouchActionUp unless the previous
 * release was 500 ms or less earlier. It consumes every touch event it receives.
 */
package ru.valdenex.tradeae.ui.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnSingleTouchListener implements View.OnTouchListener {
    private static final long CLICK_INTERVAL = 500;
    private long mLastClickTime;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentClickTime = SystemClock.uptimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // The timestamp also updates on ignored releases, so rapid tapping keeps being
            // suppressed.
            mLastClickTime = currentClickTime;

            if (elapsedTime <= CLICK_INTERVAL) {
                return true;
            }

            onSingleTouchActionUp();
        }
        // Returning true for every action, including down, consumes the whole gesture, so the
        // view's own click handling does not run.
        return true;
    }

    public abstract void onSingleTouchActionUp();
}
