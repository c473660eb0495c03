/*
 * Colors each MACD histogram column by the sign of its value: the up color for positive values,
 * the down color for zero or negative values. update rebuilds one color per rendered point from
 * the series' current render pass. The same color list is returned for both fill and stroke, so
 * each column's outline matches its body.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.content.res.Resources;

import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.scichart.core.model.IntegerValues;

import ru.valdenex.tradeae.R;

public class MacdHistogramPaletteProvider
  extends PaletteProviderBase<FastColumnRenderableSeries> implements IFillPaletteProvider, IStrokePaletteProvider {
  /**
   * Shared by getFillColors and getStrokeColors, and rewritten on every update.
   */
  private final IntegerValues colors = new IntegerValues();
  private Resources resources;

  protected MacdHistogramPaletteProvider(Resources resources) {
    super(FastColumnRenderableSeries.class);
    this.resources = resources;
  }

  @Override
  public void update() {
    XSeriesRenderPassData passData = (XSeriesRenderPassData) renderableSeries.getCurrentRenderPassData();

    // Configure the colors array to have the same
    // number of points as the renderable series
    int pointsCount = passData.pointsCount();
    // Sized to the number of rendered points, so it holds one color per visible column.
    colors.setSize(pointsCount);
    int[] itemsArray = colors.getItemsArray();

    int colorsCounter = 0;
    XyDataSeries ds = (XyDataSeries) renderableSeries.getDataSeries();
    for (int i = 0; i < passData.xValues.size(); i++) {
      // passData.indices maps each rendered point back to its index in the data series, so y is
      // read from the full data, not by render position.
      int index = passData.indices.get(i);
      double y = (Double) ds.getYValues().get(index);
      // Zero falls into the down branch: y values 0.5, 0 and -0.2 give up, down and down colors.
      if (y > 0) {
        itemsArray[colorsCounter++] =
          resources.getColor(R.color.macd_column_up, resources.newTheme());
      } else {
        itemsArray[colorsCounter++] =
          resources.getColor(R.color.macd_column_down, resources.newTheme());
      }
    }
  }

  @Override
  public IntegerValues getFillColors() {
    return colors;
  }

  @Override
  public IntegerValues getStrokeColors() {
    return colors;
  }
}
