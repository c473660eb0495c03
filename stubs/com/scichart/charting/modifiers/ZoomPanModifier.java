// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.modifiers;

import com.scichart.charting.ClipMode;
import com.scichart.charting.Direction2D;

public class ZoomPanModifier implements IChartModifier {

    public void setDirection(Direction2D direction) {
    }

    public void setClipModeX(ClipMode clipMode) {
    }
}
