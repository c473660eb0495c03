/*
 * Lays out right-aligned inner axes of a SciChart chart so that they end above the bottom axis
 * instead of at the chart's bottom edge. measureAxes stores the size it is given. layoutAxes,
 * called after measuring, uses the stored height minus the bottom axis's layout height as the
 * lower limit.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import com.scichart.charting.layoutManagers.ChartLayoutState;
import com.scichart.charting.visuals.axes.IAxis;

public class PnlRightAxisLayoutStrategy extends com.scichart.charting.layoutManagers.RightAlignmentInnerAxisLayoutStrategy {
    private int availableHeight;
    private  int availableWidth;
    private IAxis bottomLayout;
    public PnlRightAxisLayoutStrategy(IAxis bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState returnValue) {
        super.measureAxes(availableWidth, availableHeight, returnValue);
        this.availableWidth = availableWidth;
        this.availableHeight = availableHeight;
    }

    // Leaves room at the bottom for the bottom axis
    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        // The bottom argument is replaced: with a measured height of 800 and a bottom axis 60
        // high, the axes are laid out down to 740.
        var sizeX = bottomLayout.getLayoutHeight();
        super.layoutAxes(left, top, right, availableHeight - sizeX);
    }
}
