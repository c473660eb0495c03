package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import java.util.Date;

import lombok.Getter;

/**
 * One bar of the chart: its date and its open, high, low, close and volume.
 */
@Getter
public class PriceBar {
  private final Date date;
  private final Double open;
  private final Double high;
  private final Double low;
  private final Double close;
  private final Double volume;

  public PriceBar(Date date, Double open, Double high, Double low, Double close, Double volume) {
    this.date = date;
    this.open = open;
    this.high = high;
    this.low = low;
    this.close = close;
    this.volume = volume;
  }
}
