// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.pointmarkers;

public interface IPointMarker {

    int getWidth();

    int getHeight();
}
