// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.core.model;

import java.util.Arrays;

public class IntegerValues {
    private int[] items = new int[0];

    /** Makes room for the given count of values. */
    public void setSize(int size) {
        if (size > items.length) {
            items = Arrays.copyOf(items, size);
        }
    }

    public int[] getItemsArray() {
        return items;
    }

    public int get(int index) {
        return items[index];
    }
}
