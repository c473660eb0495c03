/*
 * Computes Black–Scholes prices and Greeks for calls and puts, builds price profiles over a grid
 * of underlying prices, estimates implied volatility two ways, and scores a portfolio across ten
 * underlying-price scenarios. Volatility arguments to calculate are in percent. Time is counted in
 * calendar minutes over a 365-day year, because calculate and calcYearPart reset tradingDays and
 * timeSessionMinutes to 365 and 1440 on every call, whatever the constructor set. calcGM drives
 * calcSummaryPnL, which calls calcOptionPnL for each visible instrument, which prices the current
 * and scenario states through calculate. getOptionProfile and getFuturesProfile produce profiles
 * that OptionPriceProfile.add can merge.
 */
package ru.valdenex.tradeae.usecase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.math3.analysis.function.Exp;
import org.apache.commons.math3.analysis.function.Log;
import org.apache.commons.math3.analysis.function.Pow;
import org.apache.commons.math3.analysis.function.Sqrt;
import org.apache.commons.math3.distribution.NormalDistribution;

import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.model.InstrumentType;

public class TradingOptionCalculator {
	private int tradingDays;
	private int timeSessionMinutes;
	private int pointMultipier;
	private int percentBasePrice;
	private double smoothMultiplier;
	
	/**
	 * Number of equal parts getDateTimeSeries splits its span into; it stays 3 unless the
	 * four-argument constructor sets it.
	 */
	private int splitPeriods = 3;
	private double smoothMultiplierTest=.1;
	
	/**
	 * Commons Math function objects and a standard normal distribution, used by calculate and
	 * calculateDelta for the logarithm, square root, discount exponent, density and cumulative
	 * probability.
	 */
	private Log log = new Log(); 
	private Pow pow = new Pow();
	private Sqrt sqrt = new Sqrt();
	private Exp exp = new Exp();
	private NormalDistribution nd = new NormalDistribution(0, 1);
	
	public TradingOptionCalculator() {
	
	}
	
	/**
	 * The values set here are overwritten with 365 and 1440 by calculate and calcYearPart.
	 */
	public TradingOptionCalculator(int tradingDays, int timeSessionMinutes) {
		this.tradingDays = tradingDays;
		this.timeSessionMinutes = timeSessionMinutes;
	}

	public TradingOptionCalculator(int percentBasePrice, int splitPeriods, int tradingDays, int timeSessionMinutes) {
		
		this.percentBasePrice = percentBasePrice;
		this.splitPeriods = splitPeriods;
		this.tradingDays = tradingDays;
		this.timeSessionMinutes = timeSessionMinutes;
	}

	/**
	 * Zeroes NaN before scaling by the position size, so a NaN Greek becomes 0 instead of
	 * spreading; infinities pass through unchanged.
	 */
	private double getSharesResult(double val, double sharesDbl) {
		return (Double.isNaN(val) ? 0.0d : val) * sharesDbl;
	}
	
	/**
	 * Builds sample instants from from up to the earliest instant in optSet, both truncated to the
	 * minute, using splitPeriods steps rounded up to whole minutes. Example with splitPeriods 3:
	 * 10:00 to 10:10 gives a step of 10/3 = 3.33, rounded up to 4, so the set is 10:00, 10:04,
	 * 10:08, 10:10. optSet must be non-empty, or first() throws.
	 */
	public TreeSet<Instant> getDateTimeSeries(Instant from, TreeSet<Instant> optSet) {
		Instant start   = from.truncatedTo(ChronoUnit.MINUTES);
		Instant end = optSet.first().truncatedTo(ChronoUnit.MINUTES);
		
		double step = (Duration.between(start, end).toMinutes() / (splitPeriods*1.0));
		// Only equal ends give a zero step. It is replaced by 1, and the set then holds that
		// single instant. If from is after the earliest option instant, the loop never runs and
		// the set holds just the two ends.
		step = step != 0.0 ? step : 1.0;
		int minStep = (int)Math.ceil(step);
		
		TreeSet<Instant> result = new TreeSet<>(); 
		result.add(end);
		result.add(start);
		
		// Added points fall strictly before end, so the last gap can be shorter than minStep.
		while (start.isBefore(end)) {
		    start = start.plus(minStep, ChronoUnit.MINUTES);
		    if (start.isBefore(end))
		    	result.add(start);
		}
	    return result;
	}
	
	/**
	 * Quadratic smile model with coefficients in percent; any coefficient whose absolute value is
	 * below 1 is replaced by 0.01. T is the share of the calendar year of end, and IV = a·(1 + b·m
	 * + c·m²)·100 with m = ln(callPrice/basePrice)/(a·√T). Example: coefficients 20, 10, 5, prices
	 * 110 and 100, T = 0.25 give m = 0.0953/(0.2·0.5) = 0.953 and IV = 0.2·(1 + 0.0953 +
	 * 0.0454)·100 ≈ 22.8. With equal prices m is 0, and IV equals the first coefficient.
	 */
	public double calcChinaIV(double basePrice, double callPrice, double firstCoef, double secondCoef, double smoothCoef, Instant start, Instant end) {
		double modelIV=0;
		
		boolean firstOver1 = Math.abs(firstCoef)>=1?true:false;
		boolean secondOver1 = Math.abs(secondCoef)>=1?true:false;
		boolean smoothOver1 = Math.abs(smoothCoef)>=1?true:false;
		
		double a_q = firstOver1 ? firstCoef/100: 0.01,
		b_q = secondOver1 ? secondCoef/100 : 0.01,
		c_q = smoothOver1 ? smoothCoef/100 : 0.01,
		
		
		timeInToYear = 0.0d; //Период в долях года
		// Returns 0 when start is not before end or basePrice is zero.
		if (start.isBefore(end) && basePrice != 0 && a_q != 0) {
			ZonedDateTime yearStartZ = end.atZone(Constants.UTC_ZONE).with(TemporalAdjusters.firstDayOfYear());
			
			// Year bounds are measured in seconds, so a leap year has a 366-day denominator and
			// the same span gives a slightly smaller fraction.
			Instant yearStart = yearStartZ.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC);
			Instant yearEnd = yearStart.atZone(Constants.UTC_ZONE).plusYears(1).toInstant();
			
			timeInToYear = (double) (end.getEpochSecond()-start.getEpochSecond()) / (yearEnd.getEpochSecond()-yearStart.getEpochSecond());
			
			if (timeInToYear != 0) {
				timeInToYear = Math.sqrt(timeInToYear);
				double delta =  Math.log(callPrice/basePrice) / (timeInToYear * a_q);
				modelIV = a_q * (1 + b_q * delta  + c_q * Math.pow(delta, 2)) * 100;
			} else {
				modelIV=0;
			}
		} else
			modelIV=0;
		// NaN or infinite results, such as from a zero or negative price ratio in the logarithm,
		// become 0. Results above 300 are capped at 300, and negative values are returned
		// unchanged.
		if (Double.isNaN(modelIV) || Double.isInfinite(modelIV))
			return 0;
		return modelIV > 300 ? 300 : modelIV;
	}
	
	

	/**
	 * Same model with the year fraction passed in directly, so no calendar arithmetic is done. A
	 * zero fraction or zero basePrice gives 0, and a negative fraction makes the square root NaN,
	 * which also ends as 0.
	 */
	public double calcChinaIV(double basePrice, double callPrice, double firstCoef, double secondCoef, double smoothCoef, double timeInToYear) {
		double modelIV=0;
		try {
		boolean firstOver1 = Math.abs(firstCoef)>=1?true:false;
		boolean secondOver1 = Math.abs(secondCoef)>=1?true:false;
		boolean smoothOver1 = Math.abs(smoothCoef)>=1?true:false;
		
		double a_q = firstOver1 ? firstCoef/100: 0.01,
		b_q = secondOver1 ? secondCoef/100 : 0.01,
		c_q = smoothOver1 ? smoothCoef/100 : 0.01;
		
		if (basePrice != 0 && a_q != 0 && timeInToYear != 0) {
				timeInToYear = Math.sqrt(timeInToYear);
				double delta =  Math.log(callPrice/basePrice) / (timeInToYear * a_q);
				modelIV = a_q * (1 + b_q * delta  + c_q * Math.pow(delta, 2)) * 100;
			} else {
				modelIV=0;
			}
		} catch(Exception ex) {
		}
		
		if (Double.isNaN(modelIV) || Double.isInfinite(modelIV))
			return 0;
		return modelIV > 300 ? 300 : modelIV;
	}
	
	/**
	 * Подбор подразумеваемой волатильности перебором sigma от 0 до 3 с шагом 0.001
	 * до ближайшего совпадения расчётной дельты с целевой
	 * 
	 * @param isPut
	 * @param x
	 * @param k
	 * @param t
	 * @param r
	 * @param targetDelta
	 * @return волатильность в процентах, не более 300
	 */
	
	public double calcIV(boolean isPut, double x, double k, double t, double r, double targetDelta) {
		// calculateDelta rounds to two decimals, so neighbouring sigmas often tie. The strict <
		// keeps the smallest sigma of a tie run, equal differences keep scanning, and the first
		// worse difference stops the sweep, so the first local minimum is returned. Example: x =
		// k, r = 0, t = 1 and a target of 0.54 first match at sigma ≈ 0.176, giving about 17.6,
		// although 0.20 also matches.
		double curDelta = 0.;
		double sigma = 0;
		double diffCurDelta;
		double minDiff = Double.MAX_VALUE;
		double sigmaReal =0;
		
		while (sigma<=3) {
			try {
				curDelta = calculateDelta(isPut, x, k, t, r, sigma);
			} catch(Exception ex) {
				return 0.; //при ошибке расчёта дельты иви=0
			}
			diffCurDelta = Math.abs(curDelta - targetDelta);
			if (diffCurDelta < minDiff) {
				minDiff = diffCurDelta;
				sigmaReal = sigma; 
			} else if (diffCurDelta > minDiff) {
				break;
			}
				
			sigma += 0.001;
		}
		
		return (Math.abs(sigmaReal)>3 ? 3 : Math.abs(sigmaReal)) * 100;
	}

	
	/**
	 * Here sigma is a fraction, not a percent. The result is N(d1) for a call and −N(−d1) for a
	 * put, rounded to two decimals, with NaN becoming 0. Example: x = k, r = 0, t = 1, sigma 0.2
	 * give d1 = 0.1, so the result is 0.54 for a call and −0.46 for a put.
	 */
	public double calculateDelta(boolean isPut, double x, double k, double t, double r, double sigma) {
		//выполняем расчет
		double d1 = (log.value(x/k) + (r+sigma*sigma*0.5)*t)/(sqrt.value(t)*sigma);
		double delta =0.d;

		if (!isPut)
			delta = nd.cumulativeProbability(d1);
		else
			delta = nd.cumulativeProbability(d1*-1);
		
		if (isPut) delta *= -1;
		
		delta = !Double.isNaN(delta) ? Math.round(delta*100.0d)/100.0d : 0.d;
		return delta;
	}

	/**
	 * Keeps the distinct PnLs of the ten scenarios in a sorted set and returns the absolute value
	 * of the lowest, at two decimals. If every scenario is a gain, this is the smallest gain.
	 * Example: PnLs of −4000, −1500 and 300 give 4000.00.
	 */
	public BigDecimal calcGM(Instrument underlyingAssetInstrument, BigDecimal quantity, Instant curTime, BigDecimal underlyingAssetPrice, TreeMap<String, ArrayList<InstrumentToPnl>> instruments){
		SortedSet<BigDecimal> sorted = new TreeSet<>();

		for (int i=1; i<=10;i++){
			sorted.add(calcSummaryPnL(underlyingAssetInstrument, i, quantity, curTime, underlyingAssetPrice, instruments));
		}

		BigDecimal spanning = sorted.first();

		return spanning.abs().setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Paired scenarios share one underlying move and differ only in volatility: odd ones scale
	 * each IV by getKiV1, even ones by getKiV2. The move is the fraction gm·Kf of the price:
	 * scenarios 1–2 go down by it, 3–4 down by half of it, 5–6 stay unchanged, 7–8 go up by half
	 * of it, and 9–10 go up by it.
	 */
	private BigDecimal calcSummaryPnL(Instrument underlyingAssetInstrument,
									  int scenarioNo,
									  BigDecimal quantity,
									  Instant curTime,
									  BigDecimal underlyingAssetPrice,
									  TreeMap<String, ArrayList<InstrumentToPnl>> instruments){
		BigDecimal myPortfolioPrice = underlyingAssetPrice;
		BigDecimal result = BigDecimal.ZERO;
		BigDecimal newUnderlyingPrice = BigDecimal.ZERO;
		// A zero GM falls back to 20, and movePointLeft turns the percent into a fraction (20 →
		// 0.20). With price 100000 and Kf 1, scenario 1 uses 80000 and scenario 3 uses 90000.
		BigDecimal gm = underlyingAssetInstrument.getGM().compareTo(BigDecimal.ZERO)==0?BigDecimal.valueOf(20):underlyingAssetInstrument.getGM();
		gm = gm.movePointLeft(2);
		switch (scenarioNo) {
		case 1:
			//SC1.0
			newUnderlyingPrice = underlyingAssetPrice.subtract(underlyingAssetPrice.multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 2:
			//SC1.1
			newUnderlyingPrice = underlyingAssetPrice.subtract(underlyingAssetPrice.multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 3:
			//SC2.0
			newUnderlyingPrice = underlyingAssetPrice.subtract(underlyingAssetPrice.multiply(BigDecimal.valueOf(0.5)).multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 4:
			//SC2.1
			newUnderlyingPrice = underlyingAssetPrice.subtract(underlyingAssetPrice.multiply(BigDecimal.valueOf(0.5)).multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 5:
			//SC3.0
			newUnderlyingPrice = myPortfolioPrice;
			break;
		case 6:
			//SC3.1
			newUnderlyingPrice = myPortfolioPrice;
			break;
		case 7:
			//SC4.0
			newUnderlyingPrice = underlyingAssetPrice.add(underlyingAssetPrice.multiply(BigDecimal.valueOf(0.5)).multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 8:
			//SC4.1
			newUnderlyingPrice = underlyingAssetPrice.add(underlyingAssetPrice.multiply(BigDecimal.valueOf(0.5)).multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 9:
			//SC5.0 восходящий тренд по котировкам фьюча
			newUnderlyingPrice = underlyingAssetPrice.add(underlyingAssetPrice.multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		case 10:
			//SC5.1 восходящий тренд по котировкам фьюча
			newUnderlyingPrice = underlyingAssetPrice.add(underlyingAssetPrice.multiply(gm).multiply(underlyingAssetInstrument.getKf()));
			break;
		default:
			break;
		}
		

		// Sums over every list in the map and skips instruments not marked visible. IV is rounded
		// to two decimals before the scenario multiplier is applied, and the unscaled IV prices
		// the current state.
		var instr = instruments.values().iterator();
		
		while (instr.hasNext()) {
			for (var i2m : instr.next()) {
				if (!i2m.isVisible()) continue;
				var ivVolatility = i2m.getInstrument().getIvVolatility().setScale(2, RoundingMode.HALF_UP);
				var shares = i2m.getShares().doubleValue();
				BigDecimal r = scenarioNo % 2 == 0 ? calcOptionPnL(shares, i2m.getInstrument(), underlyingAssetInstrument, newUnderlyingPrice, ivVolatility.multiply(i2m.getInstrument().getKiV2()), ivVolatility, curTime, underlyingAssetPrice)
						: calcOptionPnL(shares, i2m.getInstrument(), underlyingAssetInstrument, newUnderlyingPrice, ivVolatility.multiply(i2m.getInstrument().getKiV1()), ivVolatility, curTime, underlyingAssetPrice);
				result = result.add(r);
			}
		}
		// A non-zero underlying quantity adds a linear PnL of move × step price × quantity / price
		// step. Example: a move of −20000 with step price 1, price step 10 and quantity 2 adds
		// −4000. The division keeps the dividend's scale and rounds half up.
		result = quantity != null && quantity.compareTo(BigDecimal.ZERO) != 0 ?
				result.add(newUnderlyingPrice.subtract(underlyingAssetPrice).multiply(underlyingAssetInstrument.getPriceStepPrice()).multiply(quantity).divide(underlyingAssetInstrument.getPriceStep(), RoundingMode.HALF_UP)) :
				result;
		return result;
	}

	/**
	 * Takes the per-unit theoretical price at the new underlying price with iv1, minus the one at
	 * the current price with iv2. It converts the difference to money through
	 * priceStepPrice/priceStep and multiplies by shares. Any exception in the block returns zero.
	 */
	private BigDecimal calcOptionPnL(double shares, Instrument instrument, Instrument underlyingAssetInstrument, BigDecimal newUnderlyingPrice, BigDecimal iv1, BigDecimal iv2, Instant curTime, BigDecimal underlyingAssetPrice){
		try{
			var type = InstrumentType.OPTION_CALL;

			if (instrument.getType() == Instrument.InstrumentType.Futures)
				type = InstrumentType.FUTURES;
			else if (instrument.isIsPut())
				type = InstrumentType.OPTION_PUT;
			else
				type = InstrumentType.OPTION_CALL;

			var currentRes = calculate(instrument.getExpDate(), curTime, underlyingAssetPrice, instrument.getStrike(), instrument.getInterestRate(), iv2, type, BigDecimal.valueOf(shares));
			var scenarioRes = calculate(instrument.getExpDate(), curTime, newUnderlyingPrice, instrument.getStrike(), instrument.getInterestRate(), iv1, type, BigDecimal.valueOf(shares));

			return BigDecimal.valueOf(scenarioRes.getTPrice().doubleValue()).subtract(BigDecimal.valueOf(currentRes.getTPrice().doubleValue())).multiply(instrument.getPriceStepPrice()).divide(instrument.getPriceStep(), RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(shares));
		} catch (Exception ex) {

		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Gives the span as a fraction of a 365-day year counted in whole minutes; for example, 30
	 * days is 43200 / 525600 ≈ 0.0822. The result is negative when end precedes start, and the two
	 * time fields shared with calculate are rewritten.
	 */
	public double calcYearPart(Instant start, Instant end) {
		
		//These hardcode is bad.
		Duration duration = Duration.between(start, end);

		timeSessionMinutes=1440;
		tradingDays = 365;
		
		double timeToMaturity =  duration.toMinutes() / (tradingDays*1.0*timeSessionMinutes); 
		
		return timeToMaturity;
	}
	
	/**
	 * Black–Scholes price and Greeks for one call or put, with sigma in percent, r as a fraction
	 * and time as minutes over 525600. Example: px = k = 100, r = 0, sigma 20 and one year give d1
	 * = 0.1, d2 = −0.1 and a call price of 100·0.5398 − 100·0.4602 ≈ 7.96. Theta is per day, vega
	 * and rho are per percentage point, and every Greek is then multiplied by shares. Null shares
	 * counts as zero.
	 */
	public OptionCalcResult calculate(Instant expDate, Instant start, BigDecimal px, BigDecimal k, BigDecimal r, BigDecimal sigma, InstrumentType type, BigDecimal shares) {
		timeSessionMinutes=1440;
		tradingDays = 365;

		if (shares == null)
			shares = BigDecimal.ZERO;

		sigma = sigma.movePointLeft(2);
		px.scale();
		
		double x = px.doubleValue();
		double kDbl = k.doubleValue();
		double sigmaDbl =  sigma.doubleValue();
		double rDbl = r.doubleValue();
		double sharesDbl = shares.doubleValue();
		
		Duration duration = Duration.between(start, expDate);
		long diffResult = duration.toMinutes();
		double days = duration.toDays();
		double timeToMaturity =  diffResult / (tradingDays*1.0*timeSessionMinutes); 
		
		
		double d1 = (log.value(x/kDbl) + (rDbl+sigmaDbl*sigmaDbl*0.5)*timeToMaturity)/(sqrt.value(timeToMaturity)*sigmaDbl);
 		double d2 = (log.value(x/kDbl) + (rDbl-sigmaDbl*sigmaDbl*0.5)*timeToMaturity)/(sqrt.value(timeToMaturity)*sigmaDbl);
 		double dis = (kDbl*exp.value(-1.0*rDbl*timeToMaturity));
 		double nd1 = nd.density(d1);
 		double nd2 = nd.cumulativeProbability(d1);
 		
 		double tPrice=0.d;
 		double delta=0.d;
 		double theta=0.d;
 		double gamma=0.d;
 		double vega=0.d;
 		double rho =0.d;
		// Only calls and puts are priced; any other type returns null.
		switch (type) {
			case OPTION_CALL: {//Call			
	 			delta = nd2;
	 			delta = !Double.isNaN(delta) ? delta : 0.d;
	 			
	 			double nd3 = nd.cumulativeProbability(d2);
	 			// The NaN-cleaned delta serves as N(d1), and dis is the discounted strike
	 			// K·e^(−rT).
	 			tPrice = x * delta - dis * nd3;
	 			theta = (-1 * (x) * nd1 * sigmaDbl / (2 * sqrt.value(timeToMaturity)) - rDbl * dis * nd3 )/365.0;
	 			rho = (dis * (timeToMaturity) * nd3) / 100;
				break;
			}
			case OPTION_PUT: { //Put
				delta = nd2 - 1;
				delta = !Double.isNaN(delta) ? delta : 0.d;
				
				double ndMin1 = nd.cumulativeProbability(d1*-1);
	 			double ndMin2 = nd.cumulativeProbability(d2*-1);
	 			
	 			// Put price is K·e^(−rT)·N(−d2) − x·N(−d1).
	 			tPrice = dis * ndMin2 - ndMin1 * x;
	 			theta = (-1 * (x) * nd1 * sigmaDbl / (2 * sqrt.value(timeToMaturity)) + rDbl * dis * ndMin2 )/365.0;
	 			rho = (-1 * dis * (timeToMaturity) * ndMin2) / 100;
				
				break;
			}
			default:
				return null;
			}
		
 		
		// Gamma and vega are shared by calls and puts. In the example above, gamma ≈
		// 0.3970/(1·100·0.2) ≈ 0.0198 and vega ≈ 0.397, before scaling by shares.
		gamma = nd1 / (sqrt.value(timeToMaturity) * x * sigmaDbl);
		vega = nd1 * x * sqrt.value(timeToMaturity) / 100;
										
		tPrice = !Double.isNaN(tPrice) ? tPrice : 0;
		
		// the result keeps the position value, while tPrice stays the per-unit price
		double sharesPrice = getSharesResult(tPrice, sharesDbl);
		delta = getSharesResult(delta, sharesDbl);
		theta = getSharesResult(theta, sharesDbl);
		gamma = getSharesResult(gamma, sharesDbl);
		vega = getSharesResult(vega, sharesDbl);
		rho = getSharesResult(rho, sharesDbl);
												
		var calculationResult = new OptionCalcResult(Double.valueOf(px.doubleValue()), sharesPrice, delta, theta, gamma, vega, rho);
		
		calculationResult.setTPrice(tPrice);
		
		return calculationResult;
	}
	
	/**
	 * Prices the option at each grid price in ascending TreeSet order with r fixed at 0. It stamps
	 * the profile with date rather than optionExpDate. The ascending order lets
	 * OptionPriceProfile.add pair points by index with profiles built on the same grid. type must
	 * be a call or put, since calculate returns null otherwise.
	 */
	public OptionPriceProfile getOptionProfile(BigDecimal lastUsedForCalculation, TreeSet<BigDecimal> data, Instant optionExpDate, Instant date, BigDecimal strike, BigDecimal sigma, InstrumentType type, BigDecimal shares) {
		
		OptionPriceProfile prof = new OptionPriceProfile();
		prof.setExpiration(date);
		prof.setLastUsedForCalculation(lastUsedForCalculation);
		
		for(BigDecimal px : data) {
			OptionCalcResult res = calculate(optionExpDate, date, px, strike, BigDecimal.valueOf(0), sigma, type, shares);
			res.setX(px);
			prof.getData().add(res);
		}
		
		return prof;
	}

	/**
	 * Builds a linear profile in which each point has delta equal to shares and value (px −
	 * price)·shares; for example, price 100, shares 2 and px 110 give 20. The futures flag lets
	 * OptionPriceProfile.add merge it with a non-futures profile of another expiration. shares
	 * must be non-null.
	 */
	public OptionPriceProfile getFuturesProfile(Instant expDate, BigDecimal price, TreeSet<BigDecimal> data, BigDecimal shares) {
		
		OptionPriceProfile prof = new OptionPriceProfile();
		prof.setExpiration(expDate);
		prof.setFuturesProfile(true);
		
		for(BigDecimal px : data) {
			OptionCalcResult res = new OptionCalcResult();
			
			res.setX(px);
			res.setD(shares.doubleValue());
			res.setY(px.subtract(price).multiply(shares).doubleValue());
			
			prof.getData().add(res);
		}
		
		return prof;
	}
}
