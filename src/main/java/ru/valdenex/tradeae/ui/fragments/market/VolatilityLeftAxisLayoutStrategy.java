/*
 * Lays out left-aligned inner axes of a SciChart volatility chart so that they end above the
 * bottom axis instead of at the chart's bottom edge. measureAxes stores the available height, and
 * layoutAxes, called after it, subtracts the bottom axis's layout height from that height.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import com.scichart.charting.layoutManagers.ChartLayoutState;
import com.scichart.charting.layoutManagers.LeftAlignmentInnerAxisLayoutStrategy;
import com.scichart.charting.visuals.axes.IAxis;

public class VolatilityLeftAxisLayoutStrategy extends LeftAlignmentInnerAxisLayoutStrategy {
    private IAxis bottomLayout;
    private int availableHeight;

    public VolatilityLeftAxisLayoutStrategy(IAxis bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState returnValue) {
        super.measureAxes(availableWidth, availableHeight, returnValue);
        // Stored for layoutAxes, which uses it in place of the bottom it is given.
        this.availableHeight = availableHeight;
    }

    // Leaves room at the bottom for the bottom axis
    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        // For a measured height of 600 and a bottom axis 48 high, the axes end at 552.
        var sizeX = bottomLayout.getLayoutHeight();
        super.layoutAxes(left, top, right, availableHeight - sizeX);
    }
}
