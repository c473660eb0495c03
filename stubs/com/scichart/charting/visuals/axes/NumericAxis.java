// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.axes;

import com.scichart.data.model.DoubleRange;

public class NumericAxis extends AxisBase<Double> implements INumericAxis {

    public NumericAxis() {
        super(new DoubleRange(0d, 10d));
    }

    @Override
    protected Double toDataValue(double value) {
        return value;
    }

    @Override
    protected double toDouble(Comparable value) {
        return ((Number) value).doubleValue();
    }
}
