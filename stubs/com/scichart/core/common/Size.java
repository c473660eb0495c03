// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.core.common;

public class Size {
    public int width;
    public int height;
}
