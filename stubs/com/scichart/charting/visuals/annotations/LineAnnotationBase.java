// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.scichart.drawing.common.SolidPenStyle;

public abstract class LineAnnotationBase extends AnnotationBase {

    public LineAnnotationBase(Context context) {
        super(context);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The pen is dropped; SciChart draws the line with it.
     */
    public void setStroke(SolidPenStyle stroke) {
    }
}
