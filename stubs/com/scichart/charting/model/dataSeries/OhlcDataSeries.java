// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;
import com.scichart.data.model.SciList;

public class OhlcDataSeries<TX, TY> extends DataSeries<TX> implements IOhlcDataSeries<TX, TY> {
    private final SciList<TY> openValues = column();
    private final SciList<TY> highValues = column();
    private final SciList<TY> lowValues = column();
    private final SciList<TY> closeValues = column();

    /**
     * Both type arguments are ignored, whereas SciChart uses them to pick the series' storage.
     */
    public OhlcDataSeries(Class<TX> xType, Class<TY> yType) {
    }

    @Override
    public synchronized void append(TX x, TY open, TY high, TY low, TY close) {
        xValues.add(x);
        openValues.add(open);
        highValues.add(high);
        lowValues.add(low);
        closeValues.add(close);
    }

    @Override
    public synchronized void update(int index, TY open, TY high, TY low, TY close) {
        openValues.set(index, open);
        highValues.set(index, high);
        lowValues.set(index, low);
        closeValues.set(index, close);
    }

    @Override
    public ISciList<TY> getHighValues() {
        return highValues;
    }

    @Override
    public ISciList<TY> getLowValues() {
        return lowValues;
    }
}
