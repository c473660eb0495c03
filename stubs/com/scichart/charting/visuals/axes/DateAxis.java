// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.data.model.DateRange;

import java.util.Date;

/** Dates map to pixels by their milliseconds since the epoch. */
public class DateAxis extends AxisBase<Date> {

    public DateAxis() {
        super(new DateRange(new Date(0), new Date(0)));
    }

    @Override
    protected Date toDataValue(double value) {
        return new Date(Math.round(value));
    }

    @Override
    protected double toDouble(Comparable value) {
        return ((Date) value).getTime();
    }

    public ICoordinateCalculator getCurrentCoordinateCalculator() {
        return () -> 0f;
    }
}
