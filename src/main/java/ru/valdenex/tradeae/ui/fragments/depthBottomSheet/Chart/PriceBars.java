/*
 * List of OHLCV price bars that gives column views of its data (dates, prices, volume, indexes)
 * and computes a price-scaled annualized volatility of the close prices. Each getter builds a new
 * list in bar order.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PriceBars extends ArrayList<PriceBar> {


  public PriceBars() {
    super();
  }

  public PriceBars(int size) {
    super(size);
  }

  /**
   * Needs a non-empty list: on an empty one get(-1) throws IndexOutOfBoundsException.
   */
  public List<PriceBar> getLastPriceBars() {
    List<PriceBar> lastPriceBars = new ArrayList<>();
    lastPriceBars.add(get(size() - 1));
    return lastPriceBars;
  }

  public List<Date> getDateData() {
    List<Date> dateData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      dateData.add(priceBar.getDate());
    }
    return dateData;
  }

  public List<Double> getLowData() {
    List<Double> lowData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      lowData.add(priceBar.getLow());
    }
    return lowData;
  }

  public List<Double> getCloseData() {
    List<Double> closeData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      closeData.add(priceBar.getClose());
    }
    return closeData;
  }

  public List<Double> getOpenData() {
    List<Double> openData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      openData.add(priceBar.getOpen());
    }
    return openData;
  }

  public List<Double> getHighData() {
    List<Double> highData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      highData.add(priceBar.getHigh());
    }
    return highData;
  }

  public List<Double> getVolumeData() {
    List<Double> volumeData = new ArrayList<>();
    for (PriceBar priceBar : this) {
      // The volume is cast to double so it can share the Double series with the price columns.
      volumeData.add((double) priceBar.getVolume());
    }
    return volumeData;
  }

  /**
   * Gives the same 0-based positions as getIndexes, boxed as Double.
   */
  public List<Double> getIndexesAsDouble() {
    List<Double> indexesData = new ArrayList<>();
    for (double i = 0; i < size(); i++) {
      indexesData.add(i);
    }
    return indexesData;
  }

  public List<Integer> getIndexes() {
    List<Integer> indexesData = new ArrayList<>();
    for (int i = 0; i < size(); i++) {
      indexesData.add(i);
    }
    return indexesData;
  }

  public void append(Date date, Double open, Double high, Double low, Double close, Double volume) {
    add(new PriceBar(date, open, high, low, close, volume));
  }

  /**
   * Same precondition as getLastPriceBars: it throws on an empty list.
   */
  public PriceBar getLast() {
    return this.get(this.size() - 1);
  }

  public int getSize() {
    return this.size();
  }

  /**
   * Returns the mean close times the sample standard deviation of the log returns, annualized by
   * the bar period. It returns 0 for fewer than two bars, a non-positive period, or any
   * non-positive close. For closes 100, 110 and 99 the log returns are 0.0953 and -0.1054 with a
   * standard deviation of 0.1419, and with daily bars the result is 103 × 0.1419 × 19.1 ≈ 279.
   */
  public double calculateAnnualVolatility(long periodInMilliseconds) {
    if (size() < 2 || periodInMilliseconds <= 0) {
      return 0.0;
    }

    double sumPrices = 0;
    List<Double> logarithmicReturns = new ArrayList<>();

    for (int i = 0; i < size(); i++) {
      double currentPrice = get(i).getClose();
      // A non-positive close would make a log ratio undefined, so the whole result becomes 0.
      if (currentPrice <= 0) {
        return 0.0;
      }

      sumPrices += currentPrice;

      if (i > 0) {
        double previousPrice = get(i - 1).getClose();
        double ratio = currentPrice / previousPrice;
        double logReturn = Math.log(ratio);
        logarithmicReturns.add(logReturn);
      }
    }

    if (logarithmicReturns.isEmpty()) {
      return 0.0;
    }

    double sma = sumPrices / size();

    double sumReturns = 0;
    for (double value : logarithmicReturns) {
      sumReturns += value;
    }
    double meanReturn = sumReturns / logarithmicReturns.size();

    double m2 = 0;
    for (double logReturn : logarithmicReturns) {
      double diff = logReturn - meanReturn;
      m2 += diff * diff;
    }

    double variance;
    if (logarithmicReturns.size() > 1) {
      // Sample variance divides by n-1; with a single return there is no spread, so the variance
      // is 0.
      variance = m2 / (logarithmicReturns.size() - 1);
    } else {
      variance = 0;
    }

    double standardDeviation = Math.sqrt(variance);

    // Uses a 365-day year.
    // For daily bars the period is 86,400,000 ms, so the factor is sqrt(365), about 19.1.
    double annualizationFactor = Math.sqrt((double) MovingAverage.YEAR_MS / periodInMilliseconds);

    double annualizedVolatility = standardDeviation * annualizationFactor;

    // Multiplying by the mean close turns the fractional volatility into price units.
    return sma * annualizedVolatility;
  }
}
