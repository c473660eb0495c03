// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries.paletteProviders;

import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;

/** Colours the points of a series on each drawing pass; as nothing is drawn, update is never called. */
public abstract class PaletteProviderBase<T extends IRenderableSeries> {
    protected T renderableSeries;

    protected PaletteProviderBase(Class<T> renderableSeriesType) {
    }

    public void update() {
    }
}
