// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.data.model;

public interface IRange<T> {

    T getMin();

    T getMax();

    double getMinAsDouble();

    double getMaxAsDouble();
}
