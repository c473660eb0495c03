// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.data.model;

import java.util.ArrayList;

/** One column of a data series; reading past the end throws IndexOutOfBoundsException. */
public class SciList<T> extends ArrayList<T> implements ISciList<T> {

    @Override
    public T getMinimum() {
        return extreme(-1);
    }

    @Override
    public T getMaximum() {
        return extreme(1);
    }

    /** The smallest (sign -1) or largest (sign 1) value, or null when the list is empty. */
    @SuppressWarnings("unchecked")
    private T extreme(int sign) {
        T result = null;
        for (T value : this) {
            if (result == null || sign * ((Comparable<T>) value).compareTo(result) > 0) {
                result = value;
            }
        }
        return result;
    }
}
