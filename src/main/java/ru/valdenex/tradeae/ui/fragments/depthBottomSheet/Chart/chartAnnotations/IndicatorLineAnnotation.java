/*
 * Horizontal line annotation that runs the base layout only on its first update, then mirrors its
 * own X1 and Y1 onto a linked second horizontal line whenever coordinates are recalculated.
 * createView gates that one-time pass. The link is set through setLine, and while it is null,
 * coordinate updates do nothing. The remaining overrides pass straight to the base class.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.annotations.AnnotationCoordinates;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.IAnnotationSurface;
import com.scichart.charting.visuals.axes.IAxis;

public class IndicatorLineAnnotation extends HorizontalLineAnnotation {
    /**
     * Starts true, and the first update(IAxis, IAxis) clears it; nothing here sets it back.
     */
    boolean createView = true;
    HorizontalLineAnnotation line;

    public IndicatorLineAnnotation(Context context) {
        super(context);
    }

    public IndicatorLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void update(IAxis xAxis, IAxis yAxis) {
        // Later calls are ignored, so axis changes after the first pass do not re-run the base
        // update for this annotation.
        if (createView) {
            super.update(xAxis, yAxis);
            createView = false;
        }
    }

    @Override
    protected void updatePointCoordinates(PointF point, Comparable x, Comparable y, IAnnotationSurface surface, ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
        super.updatePointCoordinates(point, x, y, surface, xCalculator, yCalculator);
    }

    @Override
    protected void update(ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
        super.update(xCalculator, yCalculator);
    }


    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        super.updateViewLayout(view, params);
    }

    @Override
    protected void updateAnnotationPlacement() {
        super.updateAnnotationPlacement();
    }

    @Override
    protected void updateAnnotationCoordinates(AnnotationCoordinates coordinate, IAnnotationSurface surface, ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
        // The base method is not called. Instead, this annotation's X1 and Y1 are copied onto the
        // linked line.
        if (line != null) {
            line.setY1(getY1());
            line.setX1(getX1());
        }
    }


    public HorizontalLineAnnotation getLine() {
        return line;
    }

    /**
     * The link is read on each coordinate update, so it can be set or swapped later, and null
     * stops the mirroring.
     */
    public void setLine(HorizontalLineAnnotation line) {
        this.line = line;
    }
}
