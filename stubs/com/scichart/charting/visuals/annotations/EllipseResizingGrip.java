// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

public class EllipseResizingGrip {

    public EllipseResizingGrip(int strokeColor, float strokeWidth, int fillColor, float size) {
    }
}
