// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.modifiers;

/** Something that turns touches on a surface into zooming, panning and the like. */
public interface IChartModifier {
}
