/*
 * Collects chart points in two parallel SciChart DoubleValues buffers, pre-sized to the given
 * capacity.
 */
package ru.valdenex.tradeae.model;

import com.scichart.core.model.DoubleValues;

public class DoubleSeries {
    private final DoubleValues xValues;
    private final DoubleValues yValues;

    public DoubleSeries(int size) {
        xValues = new DoubleValues(size);
        yValues = new DoubleValues(size);
    }

    /**
     * Appends to both buffers together so that the i-th x always pairs with the i-th y. The
     * getters expose the buffers themselves, so writing to just one of them breaks that pairing.
     */
    public void add(double x, double y) {
        xValues.add(x);
        yValues.add(y);
    }

    public DoubleValues getxValues() {
        return xValues;
    }

    public DoubleValues getyValues() {
        return yValues;
    }
}
