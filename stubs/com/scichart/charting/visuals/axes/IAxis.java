// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

import com.scichart.data.model.IRange;

public interface IAxis {

    Comparable getDataValue(float pixel);

    int getLayoutWidth();

    int getLayoutHeight();

    IRange<?> getVisibleRange();

    void setVisibleRange(IRange<?> range);

    void setVisibleRangeLimit(IRange<?> range);

    void setMinimalZoomConstrain(Comparable<?> constrain);

    void setMaximumZoomConstrain(Comparable<?> constrain);

    void setAutoRange(AutoRange autoRange);

    void setAxisTickLabelStyle(AxisTickLabelStyle style);

    void setAutoFitMarginalLabels(boolean autoFit);
}
