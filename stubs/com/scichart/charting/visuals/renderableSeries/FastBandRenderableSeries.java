// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries;

import com.scichart.drawing.common.SolidBrushStyle;
import com.scichart.drawing.common.SolidPenStyle;

public class FastBandRenderableSeries extends BaseRenderableSeries {

    /**
     * Ignored here, unlike SciChart, which keeps the style.
     */
    public void setStrokeY1Style(SolidPenStyle strokeY1Style) {
    }

    public void setFillBrushStyle(SolidBrushStyle fillBrushStyle) {
    }

    public void setFillY1BrushStyle(SolidBrushStyle fillY1BrushStyle) {
    }
}
