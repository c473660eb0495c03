// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class VerticalLineAnnotation extends LineAnnotationBase {
    public final List<AnnotationLabel> annotationLabels = new ArrayList<>();

    public VerticalLineAnnotation(Context context) {
        super(context);
    }

    public VerticalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; SciChart sets the line's vertical extent from it.
     */
    public void setVerticalGravity(int gravity) {
    }
}
