// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.data.model;

public class DoubleRange implements IRange<Double> {
    private Double min;
    private Double max;

    public DoubleRange() {
        this(0d, 0d);
    }

    public DoubleRange(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public Double getMin() {
        return min;
    }

    @Override
    public Double getMax() {
        return max;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    @Override
    public double getMinAsDouble() {
        return min;
    }

    @Override
    public double getMaxAsDouble() {
        return max;
    }
}
