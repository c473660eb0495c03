// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;
import com.scichart.data.model.SciList;

import java.util.List;

/** Two Y values per X, as a band series draws them. */
public class XyyDataSeries<TX, TY> extends DataSeries<TX> {
    private final SciList<TY> yValues = column();
    private final SciList<TY> y1Values = column();

    public synchronized void append(TX x, TY y, TY y1) {
        xValues.add(x);
        yValues.add(y);
        y1Values.add(y1);
    }

    public synchronized void append(List<TX> x, List<TY> y, List<TY> y1) {
        xValues.addAll(x);
        yValues.addAll(y);
        y1Values.addAll(y1);
    }

    public ISciList<TY> getYValues() {
        return yValues;
    }

    public ISciList<TY> getY1Values() {
        return y1Values;
    }
}
