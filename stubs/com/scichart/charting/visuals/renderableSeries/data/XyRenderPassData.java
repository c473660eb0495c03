// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries.data;

import com.scichart.core.common.Size;
import com.scichart.core.model.DoubleValues;

public class XyRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues yValues = new DoubleValues(0);
    private final Size viewportSize = new Size();

    public Size getViewportSize() {
        return viewportSize;
    }
}
