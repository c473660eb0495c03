// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.data.model;

import java.util.List;

public interface ISciList<T> extends List<T> {

    T getMinimum();

    T getMaximum();
}
