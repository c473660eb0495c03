// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scichart.charting.layoutManagers.DefaultLayoutManager;
import com.scichart.charting.model.AnnotationCollection;
import com.scichart.charting.modifiers.IChartModifier;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.drawing.common.SolidPenStyle;

import java.util.ArrayList;
import java.util.List;

/** A chart: its axes, series, modifiers and annotations, kept in order in plain lists. */
public class SciChartSurface extends FrameLayout {
    private final List<IAxis> xAxes = new AxisList(true);
    private final List<IAxis> yAxes = new AxisList(false);
    private final List<IRenderableSeries> renderableSeries = new ArrayList<>();
    private final List<IChartModifier> chartModifiers = new ArrayList<>();
    private final AnnotationCollection annotations = new AnnotationCollection();

    public SciChartSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<IAxis> getXAxes() {
        return xAxes;
    }

    public List<IAxis> getYAxes() {
        return yAxes;
    }

    public List<IRenderableSeries> getRenderableSeries() {
        return renderableSeries;
    }

    public List<IChartModifier> getChartModifiers() {
        return chartModifiers;
    }

    public AnnotationCollection getAnnotations() {
        return annotations;
    }

    /**
     * The style is ignored here, whereas SciChart draws the series area's border with it.
     */
    public void setRenderableSeriesAreaBorderStyle(SolidPenStyle style) {
    }

    /**
     * The manager is ignored, whereas SciChart measures and places the axes with it.
     */
    public void setLayoutManager(DefaultLayoutManager layoutManager) {
    }

    /** Tells each axis added that it measures this surface, across (X axes) or down (Y axes). */
    private class AxisList extends ArrayList<IAxis> {
        private final boolean horizontal;

        AxisList(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @Override
        public boolean add(IAxis axis) {
            ((AxisBase<?>) axis).attachTo(SciChartSurface.this, horizontal);
            return super.add(axis);
        }

        @Override
        public void add(int index, IAxis axis) {
            ((AxisBase<?>) axis).attachTo(SciChartSurface.this, horizontal);
            super.add(index, axis);
        }
    }
}
