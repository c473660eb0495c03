// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scichart.charting.visuals.axes.IAxis;

/** An annotation keeps the coordinates it is given, as given. */
public abstract class AnnotationBase extends FrameLayout implements IAnnotation {
    private Comparable x1;
    private Comparable y1;
    private Comparable x2;
    private Comparable y2;

    public AnnotationBase(Context context) {
        super(context);
    }

    public AnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Comparable getX1() {
        return x1;
    }

    public void setX1(Comparable x1) {
        this.x1 = x1;
    }

    @Override
    public Comparable getY1() {
        return y1;
    }

    @Override
    public void setY1(Comparable y1) {
        this.y1 = y1;
    }

    @Override
    public Comparable getX2() {
        return x2;
    }

    public void setX2(Comparable x2) {
        this.x2 = x2;
    }

    @Override
    public Comparable getY2() {
        return y2;
    }

    public void setY2(Comparable y2) {
        this.y2 = y2;
    }

    /** The axis this annotation is placed against; none, as the stand-in lays nothing out. */
    public IAxis getYAxis() {
        return null;
    }

    /**
     * The axis ids are dropped here; SciChart places the annotation against the axes with these
     * ids.
     */
    public void setXAxisId(String xAxisId) {
    }

    public void setYAxisId(String yAxisId) {
    }

    public void setIsEditable(boolean isEditable) {
    }

    public void setResizingGrip(EllipseResizingGrip grip) {
    }

    public void setAnnotationSelectionDrawable(DefaultAnnotationSelectionDrawable drawable) {
    }

    /**
     * The listener is dropped, so it is never called; SciChart calls it when the annotation is
     * selected or unselected.
     */
    public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) {
    }
}
