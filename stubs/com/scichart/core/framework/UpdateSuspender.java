// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.core.framework;

import com.scichart.charting.visuals.SciChartSurface;

public class UpdateSuspender {

    /** Runs the changes at once, on the calling thread: with nothing drawn there is no redraw to hold back. */
    public static void using(SciChartSurface surface, Runnable changes) {
        changes.run();
    }
}
