// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

import com.scichart.data.model.ISciList;
import com.scichart.data.model.SciList;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a series held in memory, X first. The app appends on background threads and reads
 * on the main thread, so the methods lock the series.
 */
public abstract class DataSeries<TX> implements IDataSeries {
    private final List<SciList<?>> columns = new ArrayList<>();
    protected final SciList<TX> xValues = column();
    private String seriesName;

    protected <T> SciList<T> column() {
        SciList<T> column = new SciList<>();
        columns.add(column);
        return column;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public synchronized int getCount() {
        return xValues.size();
    }

    public synchronized void clear() {
        for (SciList<?> column : columns) {
            column.clear();
        }
    }

    public ISciList<TX> getXValues() {
        return xValues;
    }

    public synchronized TX getXMin() {
        return xValues.getMinimum();
    }

    public synchronized TX getXMax() {
        return xValues.getMaximum();
    }
}
