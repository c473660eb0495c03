// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting;

public enum Direction2D {
    XDirection, XyDirection
}
