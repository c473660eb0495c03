// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

public class AxisTickLabelStyle {

    public AxisTickLabelStyle(int gravity, int marginLeft, int marginTop, int marginRight, int marginBottom) {
    }
}
