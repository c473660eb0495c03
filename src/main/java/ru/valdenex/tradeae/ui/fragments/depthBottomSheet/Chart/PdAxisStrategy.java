/*
 * Inner axis layout that ignores the left edge it is given and lays the axes out in the right half
 * of the area.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import com.scichart.charting.layoutManagers.ChartLayoutState;
import com.scichart.charting.layoutManagers.TopAlignmentInnerAxisLayoutStrategy;

public class PdAxisStrategy extends TopAlignmentInnerAxisLayoutStrategy {
  private int availableWidth = 0;
  private int availableHeight = 0;

  @Override
  public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState state) {
    super.measureAxes(availableWidth, availableHeight, state);
    this.availableWidth = availableWidth;
    this.availableHeight = availableHeight;
  }

  @Override
  public void layoutAxes(int left, int top, int right, int bottom) {
    // With left 0 and right 1000, the axes are laid out from x=500 to 1000.
    super.layoutAxes(right / 2, top, right, bottom);
  }
}
