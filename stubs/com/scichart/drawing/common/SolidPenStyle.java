// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.drawing.common;

public class SolidPenStyle {
    public final float thickness;

    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        this.thickness = thickness;
    }
}
