// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.renderableSeries;

public class FastOhlcRenderableSeries extends BaseRenderableSeries {
}
