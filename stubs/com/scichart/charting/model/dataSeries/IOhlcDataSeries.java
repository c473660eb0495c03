// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;

public interface IOhlcDataSeries<TX, TY> extends IDataSeries {

    void append(TX x, TY open, TY high, TY low, TY close);

    void update(int index, TY open, TY high, TY low, TY close);

    void clear();

    int getCount();

    ISciList<TX> getXValues();

    /**
     * Unlike SciChart, no open or close getter is declared.
     */
    ISciList<TY> getHighValues();

    ISciList<TY> getLowValues();

    TX getXMin();

    TX getXMax();
}
