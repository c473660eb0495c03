// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

public enum AutoRange {
    Once, Always
}
