// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.scichart.drawing.common.SolidPenStyle;

/** A series keeps the data series and stroke it is given. */
public abstract class BaseRenderableSeries implements IRenderableSeries {
    private IDataSeries dataSeries;
    private SolidPenStyle strokeStyle = new SolidPenStyle(0, true, 1f, null);

    @Override
    public IDataSeries getDataSeries() {
        return dataSeries;
    }

    public void setDataSeries(IDataSeries dataSeries) {
        this.dataSeries = dataSeries;
    }

    public SolidPenStyle getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(SolidPenStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    /** The X axis the series is drawn against; none, as the stand-in lays nothing out. */
    public IAxis getXAxis() {
        return null;
    }

    /** The points of the last drawing pass: none, as nothing is drawn. */
    public XyRenderPassData getCurrentRenderPassData() {
        return new XyRenderPassData();
    }
}
