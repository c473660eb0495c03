// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.layoutManagers;

/** Places the inner left axes; with nothing drawn there is nothing to place. */
public class LeftAlignmentInnerAxisLayoutStrategy {

    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
    }

    public void layoutAxes(int left, int top, int right, int bottom) {
    }
}
