// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.axes.IAxis;

import java.util.ArrayList;
import java.util.List;

/** The update hooks are there to be overridden; the stand-in lays nothing out, so never calls them. */
public class HorizontalLineAnnotation extends LineAnnotationBase {
    public final List<AnnotationLabel> annotationLabels = new ArrayList<>();

    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Gravity is dropped here; SciChart uses it to choose how far across the chart the line
     * reaches.
     */
    public void setHorizontalGravity(int gravity) {
    }

    public void update(IAxis xAxis, IAxis yAxis) {
    }

    protected void update(ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
    }

    protected void updatePointCoordinates(PointF point, Comparable x, Comparable y, IAnnotationSurface surface,
                                          ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
    }

    protected void updateAnnotationPlacement() {
    }

    protected void updateAnnotationCoordinates(AnnotationCoordinates coordinates, IAnnotationSurface surface,
                                               ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
    }
}
