// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

public interface IAnnotation {

    Comparable getX1();

    Comparable getY1();

    Comparable getX2();

    Comparable getY2();

    void setY1(Comparable y1);
}
