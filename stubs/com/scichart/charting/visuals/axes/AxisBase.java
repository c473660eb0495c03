// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.data.model.IRange;

/**
 * An axis maps pixels of its surface linearly onto its visible range: an X axis from left to right
 * over the surface's width, a Y axis from bottom to top over its height.
 */
public abstract class AxisBase<T extends Comparable<T>> implements IAxis {
    /** How thick an axis is across its direction when no fixed size is set, in pixels. */
    private static final int DEFAULT_THICKNESS = 60;

    private IRange<?> visibleRange;
    private SciChartSurface surface;
    private boolean horizontal;
    private int fixedSize;

    protected AxisBase(IRange<T> visibleRange) {
        this.visibleRange = visibleRange;
    }

    protected abstract T toDataValue(double value);

    protected abstract double toDouble(Comparable value);

    /** Called by the surface when the axis is added to its X axes (horizontal) or Y axes. */
    public void attachTo(SciChartSurface surface, boolean horizontal) {
        this.surface = surface;
        this.horizontal = horizontal;
    }

    /** The surface's length along this axis, 0 while the axis is on no surface or not laid out. */
    private int length() {
        if (surface == null) return 0;
        return horizontal ? surface.getWidth() : surface.getHeight();
    }

    @Override
    public Comparable getDataValue(float pixel) {
        double min = visibleRange.getMinAsDouble();
        double max = visibleRange.getMaxAsDouble();
        int length = length();
        if (length <= 0) return toDataValue(min);
        double fraction = horizontal ? pixel / length : 1 - pixel / length;
        return toDataValue(min + fraction * (max - min));
    }

    public float getCoordinate(Comparable value) {
        double min = visibleRange.getMinAsDouble();
        double max = visibleRange.getMaxAsDouble();
        double fraction = max == min ? 0 : (toDouble(value) - min) / (max - min);
        return (float) ((horizontal ? fraction : 1 - fraction) * length());
    }

    @Override
    public int getLayoutWidth() {
        return horizontal ? length() : getThickness();
    }

    @Override
    public int getLayoutHeight() {
        return horizontal ? getThickness() : length();
    }

    private int getThickness() {
        return fixedSize > 0 ? fixedSize : DEFAULT_THICKNESS;
    }

    public void setFixedSize(int fixedSize) {
        this.fixedSize = fixedSize;
    }

    @Override
    public IRange<?> getVisibleRange() {
        return visibleRange;
    }

    /** Keeps the given range itself, so changes made to it later show through. */
    @Override
    public void setVisibleRange(IRange<?> visibleRange) {
        this.visibleRange = visibleRange;
    }

    @Override
    public void setVisibleRangeLimit(IRange<?> range) {
    }

    @Override
    public void setMinimalZoomConstrain(Comparable<?> constrain) {
    }

    @Override
    public void setMaximumZoomConstrain(Comparable<?> constrain) {
    }

    @Override
    public void setAutoRange(AutoRange autoRange) {
    }

    @Override
    public void setAxisTickLabelStyle(AxisTickLabelStyle style) {
    }

    @Override
    public void setAutoFitMarginalLabels(boolean autoFit) {
    }
}
