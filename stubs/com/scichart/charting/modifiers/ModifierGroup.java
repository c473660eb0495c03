// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.modifiers;

public class ModifierGroup implements IChartModifier {
}
