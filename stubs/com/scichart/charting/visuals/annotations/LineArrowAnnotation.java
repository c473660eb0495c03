// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

public class LineArrowAnnotation extends LineAnnotationBase {

    public LineArrowAnnotation(Context context) {
        super(context);
    }

    public LineArrowAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineArrowAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineArrowAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
