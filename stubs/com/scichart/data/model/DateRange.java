// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.data.model;

import java.util.Date;

/** A range of dates; as doubles they are milliseconds since the epoch. */
public class DateRange implements IRange<Date> {
    private final Date min;
    private final Date max;

    public DateRange(Date min, Date max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public Date getMin() {
        return min;
    }

    @Override
    public Date getMax() {
        return max;
    }

    @Override
    public double getMinAsDouble() {
        return min.getTime();
    }

    @Override
    public double getMaxAsDouble() {
        return max.getTime();
    }
}
