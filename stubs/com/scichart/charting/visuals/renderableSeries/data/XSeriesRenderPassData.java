// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries.data;

import com.scichart.core.model.DoubleValues;
import com.scichart.core.model.IntegerValues;

/** The points one drawing pass shows, with their indices in the data series. */
public class XSeriesRenderPassData {
    public final DoubleValues xValues = new DoubleValues(0);
    public final IntegerValues indices = new IntegerValues();

    public int pointsCount() {
        return xValues.size();
    }
}
