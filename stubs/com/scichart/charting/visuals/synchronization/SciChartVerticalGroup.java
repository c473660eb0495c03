// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.synchronization;

import com.scichart.charting.visuals.SciChartSurface;

/** Lines up the axes of surfaces stacked one above the other; with nothing drawn there is nothing to line up. */
public class SciChartVerticalGroup {

    public void addSurfaceToGroup(SciChartSurface surface) {
    }
}
