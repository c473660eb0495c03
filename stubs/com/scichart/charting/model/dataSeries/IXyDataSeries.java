// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;

public interface IXyDataSeries<TX, TY> extends IDataSeries {

    void append(TX x, TY y);

    void updateYAt(int index, TY y);

    void clear();

    int getCount();

    ISciList<TX> getXValues();

    ISciList<TY> getYValues();

    TX getXMin();

    TX getXMax();

    TY getYMin();

    TY getYMax();
}
