// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

/** Marks a Y value on its axis. */
public class AxisMarkerAnnotation extends AnnotationBase {

    public AxisMarkerAnnotation(Context context) {
        super(context);
    }

    public AxisMarkerAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
