// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;
import com.scichart.data.model.SciList;

import java.util.List;

public class XyDataSeries<TX, TY> extends DataSeries<TX> implements IXyDataSeries<TX, TY> {
    private final SciList<TY> yValues = column();

    /**
     * Both type arguments are ignored, unlike SciChart, which picks its storage from them.
     */
    public XyDataSeries(Class<TX> xType, Class<TY> yType) {
    }

    @Override
    public synchronized void append(TX x, TY y) {
        xValues.add(x);
        yValues.add(y);
    }

    public synchronized void append(List<TX> x, List<TY> y) {
        xValues.addAll(x);
        yValues.addAll(y);
    }

    @Override
    public synchronized void updateYAt(int index, TY y) {
        yValues.set(index, y);
    }

    @Override
    public ISciList<TY> getYValues() {
        return yValues;
    }

    @Override
    public synchronized TY getYMin() {
        return yValues.getMinimum();
    }

    @Override
    public synchronized TY getYMax() {
        return yValues.getMaximum();
    }
}
