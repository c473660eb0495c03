// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.drawing.common;

public class SolidBrushStyle {

    public SolidBrushStyle(int color) {
    }
}
