/*
 * Prices options with the Black–Scholes formula, taking a futures price as the underlying and
 * discounting the strike at the given rate, and derives greeks, delta and implied volatility from
 * it. calculate returns a full OptionCalcResult scaled by volume. The calculatePrice overloads
 * return only the value, or the value and delta, turning NaN or infinite prices into zero. calcIV
 * steps volatility through calculatePrice until the price comes closest to the market price, and
 * also stores that delta on the instrument. The calcChinaIV overloads instead adjust a quoted
 * volatility by a moneyness curve with beta and skew terms.
 */
package ru.valdenex.tradeae.usecase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;

import org.apache.commons.math3.analysis.function.Exp;
import org.apache.commons.math3.analysis.function.Log;
import org.apache.commons.math3.analysis.function.Pow;
import org.apache.commons.math3.analysis.function.Sqrt;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.joda.time.DateTime;

import ru.valdenex.tradeae.model.Instrument;

public class OptionCalculatorS {

    /**
     * Standard normal distribution: density gives N'(d1) for gamma, theta and vega, and
     * cumulativeProbability gives N(d).
     */
    private NormalDistribution nd = new NormalDistribution(0, 1);

    private Log log = new Log();

    private Pow pow = new Pow();

    private Sqrt sqrt = new Sqrt();

    private Exp exp = new Exp();

    private int tradingDays;
    private int timeSessionMinutes;

    public OptionCalcResult calculate(Instant futuresTime, Instant optionTime, BigDecimal fPrice, BigDecimal strike, BigDecimal iRate, BigDecimal volatility, boolean isPut, BigDecimal volume) {
        // A null volume or one equal to BigDecimal.ZERO is treated as one contract.
        if ((volume == null) || (volume.equals(BigDecimal.ZERO))) {
            volume = BigDecimal.ONE;
        }

        Log log = new Log();
        Pow pow = new Pow();
        Sqrt sqrt = new Sqrt();
        Exp exp = new Exp();

        double priceToStrikeRatio = log.value(fPrice.doubleValue() / strike.doubleValue());

        double vol = volatility.doubleValue();
        double rIntRate = iRate.doubleValue();

        // Whole minutes from optionTime to futuresTime divided by the minutes in a 365-day year;
        // for example, 30 days gives 43200 / 525600 ≈ 0.0822. The value is negative if futuresTime
        // is the earlier one.
        double timeToExpiration = Duration.between(optionTime, futuresTime).toMinutes() / (60.0 * 24.0 * 365.0);

        double volatilitySqrtTime = sqrt.value(timeToExpiration) * vol;
        double rateVolatility = 0.5 * pow.value(vol, 2);

        // volatilitySqrtTime is σ√T and rateVolatility is σ²/2.
        double d1 = (priceToStrikeRatio + (rIntRate + rateVolatility) * timeToExpiration) / volatilitySqrtTime;
        double d2 = (priceToStrikeRatio + (rIntRate - rateVolatility) * timeToExpiration) / volatilitySqrtTime;

        // K·e^(−rT), the present value of the strike.
        double discountedStrike = strike.doubleValue() * exp.value(-1d * rIntRate * timeToExpiration);

        double rY;
        double rD;
        double rT;
        double rG;
        double rV;
        double rR;

        double priceD1 = nd.density(d1);
        double d1Cdf = nd.cumulativeProbability(d1);

        if (!isPut) {
            final double d2Cdf = nd.cumulativeProbability(d2);
            rY = fPrice.doubleValue() * d1Cdf - discountedStrike * d2Cdf;
            rD = d1Cdf;
            // Theta per calendar day is the annual theta divided by 365. Vega and rho below are
            // per one percentage point because they are divided by 100.
            rT = (-1d * fPrice.doubleValue() * priceD1 * vol / (2 * sqrt.value(timeToExpiration)) - (rIntRate * discountedStrike * d2Cdf)) / 365;
            rG = priceD1 / (fPrice.doubleValue() * sqrt.value(timeToExpiration) * vol);
            rV = fPrice.doubleValue() * priceD1 * sqrt.value(timeToExpiration) / 100;
            rR = discountedStrike * timeToExpiration * d2Cdf / 100;
        } else {
            // Here d2Cdf holds N(−d1) and d3Cdf holds N(−d2), as the put formulas need.
            final double d2Cdf = nd.cumulativeProbability(d1 * -1d);
            final double d3Cdf = nd.cumulativeProbability(d2 * -1d);
            rY = discountedStrike * d3Cdf - fPrice.doubleValue() * d2Cdf;
            // Put delta is N(d1) − 1, which lies between −1 and 0.
            rD = -1d + d1Cdf;
            rT = (fPrice.doubleValue() * -1d * priceD1 * vol / (2 * sqrt.value(timeToExpiration)) + (rIntRate * discountedStrike * d3Cdf)) / 365;
            rG = priceD1 / (fPrice.doubleValue() * sqrt.value(timeToExpiration) * vol);
            rV = fPrice.doubleValue() * priceD1 * sqrt.value(timeToExpiration) / 100;
            rR = discountedStrike * -1d * timeToExpiration * d3Cdf / 100;
        }

        // The unit price is kept before volume scaling, with NaN replaced by 0. Only the value and
        // delta are multiplied by volume; theta, gamma, vega and rho stay per unit. For example,
        // volume 3 and a unit value of 2.5 give y 7.5 and tPrice 2.5.
        double y0 = Double.isNaN(rY) ? 0d : rY;
        rY = volume.doubleValue() * rY;

        rD *= volume.doubleValue();
        OptionCalcResult calculationResult = new OptionCalcResult(fPrice.doubleValue(), rY, rD, rT, rG, rV, rR);
        calculationResult.settPrice(y0);
        calculationResult.setVolume(volume);
        return calculationResult;
    }

    /**
     * Unlike calculate, the put delta here is N(−d1), a positive number. Any exception leaves
     * price and delta at 0, a NaN delta keeps the 0 default, and a NaN or infinite price becomes
     * 0.
     */
    public PriceData calculatePrice(Instrument instrument, boolean isPut, double futuresPrice, double strike, double timeToExpiration, double rIntRate, double volatility) {
        double price = 0.0;
        double delta = 0.0;

        PriceData priceData = new PriceData();

        try {
            Log log = new Log();
            Pow pow = new Pow();
            Sqrt sqrt = new Sqrt();
            Exp exp = new Exp();

            double priceToStrikeRatio = log.value(futuresPrice / strike);

            double volatilitySqrtTime = sqrt.value(timeToExpiration) * volatility;
            double rateVolatility = 0.5 * pow.value(volatility, 2);

            double d1 = (priceToStrikeRatio + (rIntRate + rateVolatility) * timeToExpiration) / volatilitySqrtTime;
            double d2 = (priceToStrikeRatio + (rIntRate - rateVolatility) * timeToExpiration) / volatilitySqrtTime;

            double discountedStrike = strike * exp.value(-1d * rIntRate * timeToExpiration);

            delta = nd.cumulativeProbability(d1);

            if (!isPut) {
                price = futuresPrice * nd.cumulativeProbability(d1) - discountedStrike * nd.cumulativeProbability(d2);
            } else {
                delta = nd.cumulativeProbability(d1 * -1d);
                price = discountedStrike * nd.cumulativeProbability(d2 * -1d) - futuresPrice * nd.cumulativeProbability(d1 * -1d);
            }
        } catch (Exception e) {

        }

        if (!Double.isNaN(delta)) {
            priceData.setDelta(delta);
        }

        priceData.setPrice(Double.isNaN(price) || Double.isInfinite(price) ? 0 : price);
        return priceData;
    }

    /**
     * Gives the same value as the seven-argument overload, but reads the rate, the year fraction
     * and the put flag from the instrument. Failures and NaN or infinite results return 0.
     */
    public double calculatePrice(Instrument instrument, double futuresPrice, double strike, double volatility) {
        double rY = 0;

        try {
            Log log = new Log();
            Pow pow = new Pow();
            Sqrt sqrt = new Sqrt();
            Exp exp = new Exp();

            double rIntRate = instrument.getInterestRate().doubleValue();
            double priceToStrikeRatio = log.value(futuresPrice / strike);
            double timeToExpiration = instrument.getYearPart();
            double volatilitySqrtTime = sqrt.value(timeToExpiration) * volatility;
            double rateVolatility = 0.5 * pow.value(volatility, 2);

            double d1 = (priceToStrikeRatio + (rIntRate + rateVolatility) * timeToExpiration) / volatilitySqrtTime;
            double d2 = (priceToStrikeRatio + (rIntRate - rateVolatility) * timeToExpiration) / volatilitySqrtTime;

            double discountedStrike = strike * exp.value(-1d * rIntRate * timeToExpiration);

            if (!instrument.isIsPut()) {
                rY = futuresPrice * nd.cumulativeProbability(d1) - discountedStrike * nd.cumulativeProbability(d2);
            } else {
                rY = discountedStrike * nd.cumulativeProbability(d2 * -1d) - futuresPrice * nd.cumulativeProbability(d1 * -1d);
            }
        } catch (Exception e) {

        }

        return Double.isNaN(rY) || Double.isInfinite(rY) ? 0 : rY;
    }

    /**
     * Returns delta rounded half-up to four decimals: N(d1) for a call, or N(−d1) for a put. For
     * example, d1 = 0 gives 0.5000. A NaN result returns 0.0000.
     */
    public BigDecimal calculateDelta(boolean isPut, double futuresPrice, double strike, double timeToExpiration, double rIntRate, double volatility) {
        double delta = 0.0;

        Log log = new Log();
        Pow pow = new Pow();
        Sqrt sqrt = new Sqrt();

        double priceToStrikeRatio = log.value(futuresPrice / strike);

        double volatilitySqrtTime = sqrt.value(timeToExpiration) * volatility;
        double rateVolatility = 0.5 * pow.value(volatility, 2);

        double d1 = (priceToStrikeRatio + (rIntRate + rateVolatility) * timeToExpiration) / volatilitySqrtTime;

        if (!isPut) {
            delta = nd.cumulativeProbability(d1);
        } else {
            delta = nd.cumulativeProbability(d1 * -1d);
        }

        if (!Double.isNaN(delta)) {
            return BigDecimal.valueOf(delta).setScale(4, RoundingMode.HALF_UP);
        }

        return BigDecimal.ZERO.setScale(4, RoundingMode.HALF_UP);
    }

    /**
     * Takes the absolute value, caps it at 3.0 and converts it to percent; for example, 0.253
     * gives 25.3 and 4.0 gives 300.0.
     */
    private double limitVI(double volatility) {
        double volatilityLimited = Math.abs(volatility) > 3.0 ? 3.0 : Math.abs(volatility);
        return volatilityLimited * 100.0;
    }

    private double calcVIfrom(Instrument instrument, boolean isPut, double futuresPrice, double strike, double timeToExpiration, double rIntRate, double from, double optionPrice) {
        // The start point is used only if it lies within 0..1; otherwise the scan starts at 0.
        double volatility = from > 1 || from < 0 ? 0 : from;
        double minDiff = Double.MAX_VALUE;
        double minVI = volatility;
        double deltaStep = 0.001;
        double lastDelta = 0d;

        // Перебор волатильности, при которой расчётная цена ближе всего к цене опциона
        for (volatility = minVI; volatility <= 3; volatility += deltaStep) {
            try {
                PriceData priceData = calculatePrice(instrument, isPut, futuresPrice, strike, timeToExpiration, rIntRate, volatility);
                final double thisOptionPrice = priceData.getPrice();
                final double thisDiff = Math.abs(thisOptionPrice - optionPrice);
                if (thisDiff < minDiff) {
                    minDiff = thisDiff;
                    minVI = volatility;
                    lastDelta = priceData.getDelta();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The instrument's delta is set to the delta from calculatePrice at the best volatility,
        // so a put's delta is stored as the positive N(−d1), rounded to four decimals.
        instrument.setDelta(BigDecimal.valueOf(lastDelta).setScale(4, RoundingMode.HALF_UP));
        // Returned in percent; for example, a best fit at 0.215 gives 21.5.
        return limitVI(minVI);
    }

    public double calcIV(Instrument instrument, boolean isPut, double futuresPrice, double strike, double timeToExpiration, double rIntRate, double optionPrice) {
        return calcVIfrom(instrument, isPut, futuresPrice, strike, timeToExpiration, rIntRate, 0.0d, optionPrice);
    }

    // Для Китая:
    public double calcChinaIV(double strike, double futuresPrice, double sigma, double beta, double skew, DateTime calculationTime, DateTime expiryTime, double T) {
        // Inputs are percentages, and values with an absolute size below 1 are replaced by 0.01.
        // With m = ln(F/K) / (σ√T), the result is σ·(1 + β·m + skew·m²) back in percent. For
        // example, σ 20, β 10, skew 5 and m = 1 give 0.2·1.15·100 = 23. The calculation time must
        // be before expiry and the strike and T non-zero, otherwise the result is 0.
        try {
            sigma = Math.abs(sigma) >= 1.0 ? sigma / 100.0 : 0.01; // Проценты - в доли!
            beta = Math.abs(beta) >= 1.0 ? beta / 100.0 : 0.01;
            skew = Math.abs(skew) >= 1.0 ? skew / 100.0 : 0.01;

            // The year fraction comes from T; the two times are only compared for order.
            if ((calculationTime.isBefore(expiryTime)) && (strike != 0.0) && (sigma != 0.0) && (T != 0.0)) {
                double lnRatio = Math.log(futuresPrice / strike);
                double sigmaTsqrt = sigma * Math.sqrt(T);
                sigma = sigma * (1.0 + beta * (lnRatio / sigmaTsqrt) + skew * Math.pow(lnRatio / sigmaTsqrt, 2.0)) * 100.0;
            } else {
                sigma = 0.0;
            }
        } catch (Exception e) {
            sigma = 0.0;
            e.printStackTrace();
        }

        sigma = Double.isNaN(sigma) || Double.isInfinite(sigma) ? 0 : sigma;
        // Only an upper cap of 300 applies, so negative results pass through.
        sigma = sigma > 300.0 ? 300.0 : sigma;

        return sigma;
    }

    // Для Китая:
    public double calcChinaIV(double strike, double futuresPrice, double sigma, double beta, double skew, double T) {
        // Applies the same curve as the overload above, without the calculation-time check.
        try {
            sigma = Math.abs(sigma) >= 1.0 ? sigma / 100.0 : 0.010; // Проценты - в доли!
            beta = Math.abs(beta) >= 1.0 ? beta / 100.0 : 0.010;
            skew = Math.abs(skew) >= 1.0 ? skew / 100.0 : 0.010;

            if ((strike != 0.0) && (sigma != 0.0) && (T != 0.0)) {
                double lnRatio = Math.log(futuresPrice / strike);
                double sigmaTsqrt = sigma * Math.sqrt(T);
                sigma = sigma * (1.0 + beta * (lnRatio / sigmaTsqrt) + skew * Math.pow(lnRatio / sigmaTsqrt, 2.0)) * 100.0;
            } else {
                sigma = 0.0;
            }
        } catch (Exception e) {
            sigma = 0.0;
            e.printStackTrace();
        }

        sigma = Double.isNaN(sigma) || Double.isInfinite(sigma) ? 0 : sigma;
        sigma = sigma > 300.0 ? 300.0 : sigma;

        return sigma;
    }

    /**
     * An inner class, so each instance belongs to an OptionCalculatorS. Both fields stay 0 when
     * left unset.
     */
    public class PriceData {
        private double price = 0.0;
        private double delta = 0.0;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDelta() {
            return delta;
        }

        public void setDelta(double delta) {
            this.delta = delta;
        }
    }
}
