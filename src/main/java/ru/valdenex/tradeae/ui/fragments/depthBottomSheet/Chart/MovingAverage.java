package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import org.apache.commons.math3.distribution.LogNormalDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.RealDistribution;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.NormalPdfIndicatorData;
import ru.valdenex.tradeae.model.OhlcItem;
import ru.valdenex.tradeae.model.PdType;

/**
 * Indicator maths for the chart. Every list holds one value per bar, index i for bar i, so it can
 * be appended against PriceBars.getDateData() and its last entry is the newest bar. Bars before an
 * indicator has enough history hold Double.NaN, which the chart leaves undrawn.
 */
public class MovingAverage {

    static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;
    /**
     * The PD curve spans this many standard deviations either side of the current price.
     */
    private static final int PD_SIGMAS = 3;

    public static class MacdPoints {
        public final List<Double> macdValues = new ArrayList<>();
        public final List<Double> signalValues = new ArrayList<>();
        public final List<Double> divergenceValues = new ArrayList<>();

        public void clear() {
            macdValues.clear();
            signalValues.clear();
            divergenceValues.clear();
        }
    }

    /**
     * Mean close of the last period bars.
     */
    public static List<Double> sma(PriceBars priceBars, int period) {
        return sma(priceBars.getCloseData(), period);
    }

    /**
     * Exponential average of the closes with weight 2 / (period + 1), started from the SMA of the
     * first period closes.
     */
    public static List<Double> ema(PriceBars priceBars, int period) {
        return ema(priceBars.getCloseData(), period);
    }

    /**
     * Bollinger bands: upper, middle and lower. The middle is the SMA; the others lie stdDev
     * population standard deviations of the same closes above and below it.
     */
    public static List<List<Double>> bb(PriceBars priceBars, int period, double stdDev) {
        List<Double> closes = priceBars.getCloseData();
        List<Double> middle = sma(closes, period);
        List<Double> upper = new ArrayList<>(closes.size());
        List<Double> lower = new ArrayList<>(closes.size());
        for (int i = 0; i < closes.size(); i++) {
            if (i < period - 1) {
                upper.add(Double.NaN);
                lower.add(Double.NaN);
                continue;
            }
            double sumSquares = 0;
            for (int j = i - period + 1; j <= i; j++) {
                sumSquares += Math.pow(closes.get(j) - middle.get(i), 2);
            }
            double deviation = stdDev * Math.sqrt(sumSquares / period);
            upper.add(middle.get(i) + deviation);
            lower.add(middle.get(i) - deviation);
        }
        return Arrays.asList(upper, middle, lower);
    }

    /**
     * Wilder's RSI: gains and losses of close to close, each smoothed with weight 1 / period from
     * the mean of the first period changes. The first value is at bar period.
     */
    public static List<Double> rsi(PriceBars priceBars, int period) {
        List<Double> closes = priceBars.getCloseData();
        List<Double> gains = new ArrayList<>(closes.size());
        List<Double> losses = new ArrayList<>(closes.size());
        for (int i = 0; i < closes.size(); i++) {
            if (i == 0) {
                gains.add(Double.NaN);
                losses.add(Double.NaN);
                continue;
            }
            double change = closes.get(i) - closes.get(i - 1);
            gains.add(Math.max(change, 0));
            losses.add(Math.max(-change, 0));
        }
        List<Double> averageGains = smooth(gains, period, 1.0 / period);
        List<Double> averageLosses = smooth(losses, period, 1.0 / period);
        List<Double> result = new ArrayList<>(closes.size());
        for (int i = 0; i < closes.size(); i++) {
            double gain = averageGains.get(i), loss = averageLosses.get(i);
            // A flat stretch has neither gains nor losses and reads as the neutral 50.
            result.add(loss == 0 ? (gain == 0 ? 50 : 100) : 100 - 100 / (1 + gain / loss));
        }
        return result;
    }

    /**
     * MACD over the closes: the EMA of the shorter period minus the EMA of the longer one (the
     * defaults hold 12 in slow and 25 in fast), the signal line as the EMA of that line over signal
     * bars, and their difference as the histogram.
     */
    public static MacdPoints macd(List<Double> closes, int slow, int fast, int signal) {
        List<Double> shortEma = ema(closes, Math.min(slow, fast));
        List<Double> longEma = ema(closes, Math.max(slow, fast));
        MacdPoints macdPoints = new MacdPoints();
        for (int i = 0; i < closes.size(); i++) {
            macdPoints.macdValues.add(shortEma.get(i) - longEma.get(i));
        }
        macdPoints.signalValues.addAll(ema(macdPoints.macdValues, signal));
        for (int i = 0; i < closes.size(); i++) {
            macdPoints.divergenceValues.add(macdPoints.macdValues.get(i) - macdPoints.signalValues.get(i));
        }
        return macdPoints;
    }

    /**
     * Wilder's average true range. The first value is at bar period, as the true range needs the
     * close before.
     */
    public static List<Double> atr(PriceBars priceBars, int period) {
        return smooth(trueRanges(priceBars), period, 1.0 / period);
    }

    /**
     * Wilder's ADX with its +DI and -DI lines, in that order. The DIs start at bar period and the
     * ADX, a Wilder average of DX, at bar 2 * period - 1.
     */
    public static List<List<Double>> adx(PriceBars priceBars, int period) {
        List<Double> plusDm = new ArrayList<>(priceBars.size());
        List<Double> minusDm = new ArrayList<>(priceBars.size());
        for (int i = 0; i < priceBars.size(); i++) {
            if (i == 0) {
                plusDm.add(Double.NaN);
                minusDm.add(Double.NaN);
                continue;
            }
            double upMove = priceBars.get(i).getHigh() - priceBars.get(i - 1).getHigh();
            double downMove = priceBars.get(i - 1).getLow() - priceBars.get(i).getLow();
            plusDm.add(upMove > downMove && upMove > 0 ? upMove : 0);
            minusDm.add(downMove > upMove && downMove > 0 ? downMove : 0);
        }
        List<Double> averageTrueRanges = smooth(trueRanges(priceBars), period, 1.0 / period);
        List<Double> averagePlusDm = smooth(plusDm, period, 1.0 / period);
        List<Double> averageMinusDm = smooth(minusDm, period, 1.0 / period);
        List<Double> plusDi = new ArrayList<>(priceBars.size());
        List<Double> minusDi = new ArrayList<>(priceBars.size());
        List<Double> dx = new ArrayList<>(priceBars.size());
        for (int i = 0; i < priceBars.size(); i++) {
            double trueRange = averageTrueRanges.get(i);
            double plus = trueRange == 0 ? 0 : 100 * averagePlusDm.get(i) / trueRange;
            double minus = trueRange == 0 ? 0 : 100 * averageMinusDm.get(i) / trueRange;
            plusDi.add(plus);
            minusDi.add(minus);
            dx.add(plus + minus == 0 ? 0 : 100 * Math.abs(plus - minus) / (plus + minus));
        }
        return Arrays.asList(smooth(dx, period, 1.0 / period), plusDi, minusDi);
    }

    /**
     * Stochastic %K, where the close lies in the high-low range of the last kPeriod bars (50 when
     * that range is flat), and %D, the SMA of %K over dPeriod bars.
     */
    public static List<List<Double>> stochastic(PriceBars priceBars, int kPeriod, int dPeriod) {
        List<Double> k = new ArrayList<>(priceBars.size());
        for (int i = 0; i < priceBars.size(); i++) {
            if (i < kPeriod - 1) {
                k.add(Double.NaN);
                continue;
            }
            double highest = Double.NEGATIVE_INFINITY, lowest = Double.POSITIVE_INFINITY;
            for (int j = i - kPeriod + 1; j <= i; j++) {
                highest = Math.max(highest, priceBars.get(j).getHigh());
                lowest = Math.min(lowest, priceBars.get(j).getLow());
            }
            k.add(highest == lowest ? 50 : 100 * (priceBars.get(i).getClose() - lowest) / (highest - lowest));
        }
        return Arrays.asList(k, sma(k, dPeriod));
    }

    /**
     * Historical volatility the server sends with each OHLC item, for kDays and dDays intervals, in
     * that order. It takes the items ChartFragment puts in PriceBars (those with a volume), so the
     * lists line up with the bars; an interval the item lacks gives NaN.
     */
    public static List<List<Double>> HV(int kDays, int dDays) {
        List<Double> k = new ArrayList<>();
        List<Double> d = new ArrayList<>();
        TreeSet<OhlcItem> ohlcItems = InstrumentSingleton.getInstance().getOhlc().getOhlcItems();
        synchronized (ohlcItems) {
            for (OhlcItem item : ohlcItems) {
                if (item.getVolume() == null) continue;
                k.add(toDouble(item.getHvVolatility(kDays)));
                d.add(toDouble(item.getHvVolatility(dDays)));
            }
        }
        return Arrays.asList(k, d);
    }

    /**
     * Probability density of the price at expiry, as pointsCount points (price, density) from
     * PD_SIGMAS deviations below the current price to as many above. The annual volatility is in
     * percent, as the option IV it comes from, and is scaled to the time left on a 365-day year:
     * sigmaT = volatility / 100 * sqrt(years). Normal spreads the price by currentPrice * sigmaT;
     * Lognormal spreads its logarithm by sigmaT around log(currentPrice). The center point is the
     * current price, the left and right points lie one deviation either side. With no time,
     * volatility or price left, every point sits at the current price with density 0.
     */
    public static NormalPdfIndicatorData pd(PdType pdType, double currentPrice, double annualVolatility, long timeToExpiryMs, int pointsCount) {
        NormalPdfIndicatorData data = new NormalPdfIndicatorData();
        data.setCurrentPrice(currentPrice);
        data.setAnnualVolatility(annualVolatility);
        data.setTimeToExpiryMs(timeToExpiryMs);
        data.setPointsCount(pointsCount);

        double sigmaT = annualVolatility / 100 * Math.sqrt(Math.max(timeToExpiryMs, 0) / (double) YEAR_MS);
        data.setSigmaT(sigmaT);

        RealDistribution distribution = null;
        if (sigmaT > 0 && currentPrice > 0) {
            distribution = pdType == PdType.Lognormal
                    ? new LogNormalDistribution(Math.log(currentPrice), sigmaT)
                    : new NormalDistribution(currentPrice, currentPrice * sigmaT);
        }
        List<NormalPdfIndicatorData.XY> curve = new ArrayList<>(pointsCount);
        for (int i = 0; i < pointsCount; i++) {
            curve.add(pdPoint(pdType, distribution, currentPrice, sigmaT, -PD_SIGMAS + 2.0 * PD_SIGMAS * i / (pointsCount - 1)));
        }
        data.setCurve(curve);
        data.setLeftPoint(pdPoint(pdType, distribution, currentPrice, sigmaT, -1));
        data.setCenterPoint(pdPoint(pdType, distribution, currentPrice, sigmaT, 0));
        data.setRightPoint(pdPoint(pdType, distribution, currentPrice, sigmaT, 1));
        return data;
    }

    /**
     * The price sigmas deviations from the current price, with its density.
     */
    private static NormalPdfIndicatorData.XY pdPoint(PdType pdType, RealDistribution distribution, double currentPrice, double sigmaT, double sigmas) {
        double price = pdType == PdType.Lognormal
                ? currentPrice * Math.exp(sigmas * sigmaT)
                : currentPrice * (1 + sigmas * sigmaT);
        return new NormalPdfIndicatorData.XY(price, distribution != null ? distribution.density(price) : 0);
    }

    private static double toDouble(BigDecimal value) {
        return value != null ? value.doubleValue() : Double.NaN;
    }

    private static List<Double> sma(List<Double> values, int period) {
        List<Double> result = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); i++) {
            if (i < period - 1) {
                result.add(Double.NaN);
                continue;
            }
            double sum = 0;
            for (int j = i - period + 1; j <= i; j++) {
                sum += values.get(j);
            }
            result.add(sum / period);
        }
        return result;
    }

    private static List<Double> ema(List<Double> values, int period) {
        return smooth(values, period, 2.0 / (period + 1));
    }

    /**
     * Recursive average: the mean of the first period values, then average += weight * (value -
     * average). Leading NaNs are skipped, so the first average is at the period-th real value.
     */
    private static List<Double> smooth(List<Double> values, int period, double weight) {
        List<Double> result = new ArrayList<>(values.size());
        double average = Double.NaN, sum = 0;
        int count = 0;
        for (double value : values) {
            if (Double.isNaN(value)) {
                result.add(Double.NaN);
                continue;
            }
            if (count < period) {
                sum += value;
                count++;
                average = count == period ? sum / period : Double.NaN;
            } else {
                average += weight * (value - average);
            }
            result.add(average);
        }
        return result;
    }

    /**
     * The largest of high - low and the gaps from the close before to the high and the low; NaN
     * for the first bar.
     */
    private static List<Double> trueRanges(PriceBars priceBars) {
        List<Double> trueRanges = new ArrayList<>(priceBars.size());
        for (int i = 0; i < priceBars.size(); i++) {
            if (i == 0) {
                trueRanges.add(Double.NaN);
                continue;
            }
            PriceBar bar = priceBars.get(i);
            double previousClose = priceBars.get(i - 1).getClose();
            trueRanges.add(Math.max(bar.getHigh() - bar.getLow(), Math.max(Math.abs(bar.getHigh() - previousClose), Math.abs(bar.getLow() - previousClose))));
        }
        return trueRanges;
    }
}
