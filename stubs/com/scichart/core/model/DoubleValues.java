// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.core.model;

import java.util.Arrays;

public class DoubleValues {
    private double[] items;
    private int size;

    public DoubleValues(int capacity) {
        items = new double[capacity];
    }

    public void add(double value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    public int size() {
        return size;
    }
}
