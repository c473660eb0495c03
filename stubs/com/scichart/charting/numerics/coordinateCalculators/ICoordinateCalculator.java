// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.numerics.coordinateCalculators;

public interface ICoordinateCalculator {

    float getCoordinatesOffset();
}
