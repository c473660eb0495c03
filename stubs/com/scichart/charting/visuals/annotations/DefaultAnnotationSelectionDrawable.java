// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

public class DefaultAnnotationSelectionDrawable {

    public DefaultAnnotationSelectionDrawable(int color, float strokeWidth, float gripSize) {
    }
}
