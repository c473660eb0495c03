// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

public class LineAnnotation extends LineAnnotationBase {

    public LineAnnotation(Context context) {
        super(context);
    }

    public LineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
