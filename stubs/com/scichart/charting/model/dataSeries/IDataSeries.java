// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model.dataSeries;

public interface IDataSeries {

    String getSeriesName();
}
