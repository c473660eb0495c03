/*
 * Holds one tradable instrument's reference data and live quote state, and exposes it to Android
 * data binding. Feed data enters through updateInstrument, whose private update helpers write a
 * field only when the value changes numerically and then fire a property-change notification.
 * setSettlPrice and setPercentFutures derive the change from the previous settlement and express
 * it as a percentage. For options, price, Greeks and PnL come from OptionCalculatorS, using the
 * parent's last price looked up by ticker in the InstrumentRepository singleton, and the computed
 * price is then written into last. Calculation mode turns off the automatic recalculation in init
 * and updateInstrument, so values set by hand stay in place.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.Bindable;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.TreeMap;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;
import ru.valdenex.tradeae.usecase.OptionCalcResult;
import ru.valdenex.tradeae.usecase.OptionCalculatorS;
import ru.valdenex.tradeae.usecase.TradingOptionCalculator;

public class Instrument extends Model implements ModelBean, Comparable<Instrument>, FeedEvent, MarketFragments {
	private static final long serialVersionUID = 5293854005229457887L;
	private int id;
	private int icon;

	/**
	 * Each instance builds its own calculators, and the copy constructor also gets fresh ones
	 * instead of sharing the source's.
	 */
	private final OptionCalculatorS optionCalculatorS = new OptionCalculatorS();
	private final TradingOptionCalculator tradingOptionCalculator = new TradingOptionCalculator();

	private int lastColor = R.color.white;
	private int settlColor = R.color.login_input_hint_text_color;

	private boolean positiveSettl = false;

	private String ticker = "";
	private InstrumentType type = InstrumentType.Index;
	private String parent = "";
	private BigDecimal prevSettlPrice = BigDecimal.ZERO;
	private BigDecimal settlPrice = BigDecimal.ZERO;
	private BigDecimal parsentFutures = BigDecimal.ZERO;
	private String fullname = "";
	private BigDecimal priceCalc = BigDecimal.ZERO;
	private BigDecimal priceStep = BigDecimal.ZERO;
	private BigDecimal priceStepPrice = BigDecimal.ZERO;
	private int priceLimit = 0; // если 0, отображаем priceMin и max, если не 0 - считается ограничение +- N %, и отображается что не 0
	private boolean tradingEnabled = false;
	private boolean sellShortEnabled = false;
	private boolean isPut = false;
	private BigDecimal strike = BigDecimal.ZERO;
	/**
	 * Serialized as date-time text with milliseconds and a zone offset. Until it is set, the field
	 * holds the moment the object was constructed.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
	private Instant expDate = Instant.now();
	private boolean deliverable = false;
	private BigDecimal gm = BigDecimal.ZERO;
	private BigDecimal lot = BigDecimal.ZERO;
	private BigDecimal minShares = BigDecimal.ZERO;
	private int instrumentScale = 0;
	private BigDecimal priceMin = BigDecimal.ZERO;
	private BigDecimal priceMax = BigDecimal.ZERO;

	private BigDecimal limitUp = BigDecimal.ZERO;
	private BigDecimal limitDown = BigDecimal.ZERO;
	private String exchange = "";

	private BigDecimal bid = BigDecimal.ZERO;
	private BigDecimal ask = BigDecimal.ZERO;
	private BigDecimal last = BigDecimal.ZERO;
	private BigDecimal dayVol = BigDecimal.ZERO;
	private BigDecimal askVolatility = BigDecimal.ZERO;
	private BigDecimal bidVolatility = BigDecimal.ZERO;
	private BigDecimal ivVolatility = BigDecimal.ZERO;
	private BigDecimal oi = BigDecimal.ZERO;
	private double yearPart = 0;
	private BigDecimal delta = BigDecimal.ZERO;
	private BigDecimal gamma = BigDecimal.ZERO;
	private BigDecimal theta = BigDecimal.ZERO;
	private BigDecimal vega = BigDecimal.ZERO;

	private BigDecimal tPrice = BigDecimal.ZERO;

	/**
	 * These defaults match the fallback values that getKiV1, getKiV2 and getKf return.
	 */
	private BigDecimal KiV1 = BigDecimal.valueOf(0.5);
	private BigDecimal KiV2 = BigDecimal.valueOf(2.0);
	private BigDecimal Kf = BigDecimal.ONE;
	private boolean perpetual = false;
	private BigDecimal interestRate = BigDecimal.ZERO;
	private BigDecimal lastPrev = BigDecimal.ZERO;

	private BigDecimal instrumentPnl = BigDecimal.ZERO;

	/**
	 * When true, init returns at once and updateInstrument skips the option recalculation.
	 */
	private boolean isCalculationMode = false;

	private DepthMapInstrument depthMapInstrument;


	/**
	 * A null argument leaves every field at its initializer default instead of throwing. Scalars,
	 * strings, the enum and the colours are copied directly.
	 */
	public Instrument(Instrument instrument) {
		if(instrument == null){
			return;
		}
		this.id = instrument.id;
		this.lastColor = instrument.lastColor;
		this.settlColor = instrument.settlColor;
		this.positiveSettl = instrument.positiveSettl;
		this.icon = instrument.icon;
		this.ticker = instrument.ticker;
		this.type = instrument.type;
		this.parent = instrument.parent;
		this.fullname = instrument.fullname;
		this.exchange = instrument.exchange;
		// Each BigDecimal passes through stripTrailingZeros, so 1.500 becomes 1.5, and a null
		// becomes the field's default. Two sources holding 1.50 and 1.5 therefore give copies that
		// pass the scale-sensitive equals.
		this.prevSettlPrice = instrument.prevSettlPrice  != null ? instrument.prevSettlPrice.stripTrailingZeros() :  BigDecimal.ZERO;
		this.settlPrice = instrument.settlPrice != null ? instrument.settlPrice.stripTrailingZeros() : BigDecimal.ZERO;
		this.parsentFutures = instrument.parsentFutures != null ? instrument.parsentFutures.stripTrailingZeros() : BigDecimal.ZERO;
		this.priceCalc = instrument.priceCalc  != null ? instrument.priceCalc.stripTrailingZeros() :  BigDecimal.ZERO;
		this.priceStep = instrument.priceStep  != null ? instrument.priceStep.stripTrailingZeros() :  BigDecimal.ZERO;
		this.priceStepPrice = instrument.priceStepPrice  != null ? instrument.priceStepPrice.stripTrailingZeros() : BigDecimal.ZERO;
		this.strike = instrument.strike  != null ? instrument.strike.stripTrailingZeros() : BigDecimal.ZERO;
		this.gm = instrument.gm  != null ? instrument.gm.stripTrailingZeros() : BigDecimal.ZERO;
		this.lot = instrument.lot  != null ? instrument.lot.stripTrailingZeros() : BigDecimal.ZERO;
		this.minShares = instrument.minShares  != null ? instrument.minShares.stripTrailingZeros() : BigDecimal.ZERO;
		this.priceMin = instrument.priceMin  != null ? instrument.priceMin.stripTrailingZeros() : BigDecimal.ZERO;
		this.priceMax = instrument.priceMax  != null ? instrument.priceMax.stripTrailingZeros() : BigDecimal.ZERO;
		this.limitUp = instrument.limitUp  != null ? instrument.limitUp.stripTrailingZeros() : BigDecimal.ZERO;
		this.limitDown = instrument.limitDown  != null ? instrument.limitDown.stripTrailingZeros() : BigDecimal.ZERO;

		this.bid = instrument.bid  != null ? instrument.bid.stripTrailingZeros() :  BigDecimal.ZERO;
		this.ask = instrument.ask  != null ? instrument.ask.stripTrailingZeros() :  BigDecimal.ZERO;
		this.last = instrument.last  != null ? instrument.last.stripTrailingZeros() :  BigDecimal.ZERO;
		this.dayVol = instrument.dayVol  != null ? instrument.dayVol.stripTrailingZeros() : BigDecimal.ZERO;
		this.askVolatility = instrument.askVolatility  != null ? instrument.askVolatility.stripTrailingZeros() : BigDecimal.ZERO;
		this.bidVolatility = instrument.bidVolatility  != null ? instrument.bidVolatility.stripTrailingZeros() : BigDecimal.ZERO;
		this.ivVolatility = instrument.ivVolatility  != null ? instrument.ivVolatility.stripTrailingZeros() : BigDecimal.ZERO;
		this.oi = instrument.oi  != null ? instrument.oi.stripTrailingZeros() : BigDecimal.ZERO;
		this.delta = instrument.delta  != null ? instrument.delta.stripTrailingZeros() :  BigDecimal.ZERO;
		this.gamma = instrument.gamma  != null ? instrument.gamma.stripTrailingZeros() :  BigDecimal.ZERO;
		this.theta = instrument.theta  != null ? instrument.theta.stripTrailingZeros() :  BigDecimal.ZERO;
		this.vega = instrument.vega  != null ? instrument.vega.stripTrailingZeros() :  BigDecimal.ZERO;
		this.tPrice = instrument.tPrice  != null ? instrument.tPrice.stripTrailingZeros() :  BigDecimal.ZERO;
		this.KiV1 = instrument.KiV1  != null ? instrument.KiV1.stripTrailingZeros() :  BigDecimal.valueOf(0.5);
		this.KiV2 = instrument.KiV2  != null ? instrument.KiV2.stripTrailingZeros() :  BigDecimal.valueOf(2.0);
		this.Kf = instrument.Kf  != null ? instrument.Kf.stripTrailingZeros() :  BigDecimal.ONE;
		this.interestRate = instrument.interestRate != null ? instrument.interestRate.stripTrailingZeros() : BigDecimal.ZERO;
		this.lastPrev = instrument.lastPrev  != null ? instrument.lastPrev.stripTrailingZeros() :  BigDecimal.ZERO;
		this.instrumentPnl = instrument.instrumentPnl  != null ? instrument.instrumentPnl.stripTrailingZeros() :  BigDecimal.ZERO;

		this.priceLimit = instrument.priceLimit;
		this.tradingEnabled = instrument.tradingEnabled;
		this.sellShortEnabled = instrument.sellShortEnabled;
		this.isPut = instrument.isPut;
		this.deliverable = instrument.deliverable;
		this.instrumentScale = instrument.instrumentScale;
		this.perpetual = instrument.perpetual;
		this.yearPart = instrument.yearPart;
		this.isCalculationMode = instrument.isCalculationMode;
		// The Instant is immutable, so sharing it is harmless. Both instruments reference the same
		// depth map object.
		this.expDate = instrument.expDate;
		this.depthMapInstrument = instrument.depthMapInstrument;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Relies entirely on the field initializers, so a new instance is an Index with zero prices
	 * until it is filled and init is called.
	 */
	public Instrument() {
	}

	/**
	 * Call this once the fields are populated. For options, the parent must already be in the
	 * repository.
	 */
	public void init() {
		if (isCalculationMode) return;
		if (!this.type.equals(InstrumentType.Option)) {
			// Equity, Futures and Index get a drawable from the ticker and a fresh settlement
			// change. Options skip both.
			icon = getImageResource(ticker);
			setSettlPrice(prevSettlPrice);
		}
		if (this.type.equals(InstrumentType.Option)) {
			// If the parent ticker is missing, the option is priced against an underlying of zero.
			Instrument parentInstrument = InstrumentRepository.getInstance().getAllInstruments().get(parent);
			calcOptionParam(Instant.now(), parentInstrument != null ? parentInstrument.getLast() : BigDecimal.ZERO);
		}
	}

	/**
	 * Runs the option model once and pushes each result through its update helper, so bindings see
	 * only the values that changed. Setting tPrice first also moves last for options.
	 */
	public void calcOptionParam(Instant feedDate, BigDecimal underAssetPrice) {
		OptionCalcResult optionCalcResult = calcTPrice(feedDate, underAssetPrice);
		// A NaN price becomes 0. The result is rounded to the number of decimals in the price
		// step: a step of 0.05 gives scale 2, so 12.347 becomes 12.35. A step of 10 strips to
		// scale -1, so 1234.5 becomes 1.23E+3.
		updateTPrice(BigDecimal.valueOf(optionCalcResult.gettPrice().isNaN() ? 0 : optionCalcResult.gettPrice().doubleValue()).setScale(priceStep.stripTrailingZeros().scale(), RoundingMode.HALF_UP));
		// A null PnL becomes zero. Otherwise it is rounded to cents.
		updateInstrumentPnl(optionCalcResult.getPnL() != null ? optionCalcResult.getPnL().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
		// Delta and gamma keep the double's full precision. Gamma may be rescaled in updateGamma,
		// while theta and vega are rounded to 2 decimals.
		updateDelta(BigDecimal.valueOf(optionCalcResult.getD().isNaN() ? 0 : optionCalcResult.getD().doubleValue()));
		updateGamma(BigDecimal.valueOf(optionCalcResult.getG().isNaN() ? 0 : optionCalcResult.getG().doubleValue()));
		updateTheta(BigDecimal.valueOf(optionCalcResult.getT().isNaN() ? 0 : optionCalcResult.getT().doubleValue()).setScale(2, RoundingMode.HALF_UP));
		updateVega(BigDecimal.valueOf(optionCalcResult.getV().isNaN() ? 0 : optionCalcResult.getV().doubleValue()).setScale(2, RoundingMode.HALF_UP));
	}

	@Bindable
	public BigDecimal getInstrumentPnl() {
		return instrumentPnl;
	}

	@Bindable
	public void setInstrumentPnl(BigDecimal instrumentPnl) {
		this.instrumentPnl = instrumentPnl;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public InstrumentType getType() {
		return type;
	}

	public void setType(InstrumentType type) {
		this.type = type;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public BigDecimal getPriceStep() {
		return priceStep;
	}

	public void setPriceStep(BigDecimal priceStep) {
		this.priceStep = priceStep;
	}

	public BigDecimal getPriceStepPrice() {
		return priceStepPrice;
	}

	public void setPriceStepPrice(BigDecimal priceStepPrice) {
		this.priceStepPrice = priceStepPrice;
	}

	public int getPriceLimit() {
		return priceLimit;
	}

	public void setPriceLimit(int priceLimit) {
		this.priceLimit = priceLimit;
	}

	public boolean isTradingEnabled() {
		return tradingEnabled;
	}

	public void setTradingEnabled(boolean tradingEnabled) {
		this.tradingEnabled = tradingEnabled;
	}

	public boolean isSellShortEnabled() {
		return sellShortEnabled;
	}

	public void setSellShortEnabled(boolean sellShortEnabled) {
		this.sellShortEnabled = sellShortEnabled;
	}

	public boolean isIsPut() {
		return isPut;
	}

	public void setIsPut(boolean isPut) {
		this.isPut = isPut;
	}

	public BigDecimal getStrike() {
		// Each call also rewrites the field in normalized form. Going through toPlainString avoids
		// a negative scale, so 1500.00 becomes 1500 rather than 1.5E+3, and 12.50 becomes 12.5.
		return strike = new BigDecimal(strike.stripTrailingZeros().toPlainString());
	}

	public void setStrike(BigDecimal strike) {
		this.strike = strike;
	}

	public Instant getExpDate() {
		// A perpetual instrument reports January 1 ten years ahead, at the current local time of
		// day read as UTC. A null expDate falls back to now, so callers never receive null.
		return perpetual
				? LocalDateTime.now().plusYears(10).withDayOfYear(1).toInstant(ZoneOffset.UTC)
				: expDate == null ? Instant.now() : expDate;
	}

	public void setExpDate(Instant expDate) {
		this.expDate = expDate;
	}

	public boolean isDeliverable() {
		return deliverable;
	}

	public void setDeliverable(boolean deliverable) {
		this.deliverable = deliverable;
	}

	public BigDecimal getGM() {
		return gm;
	}

	public void setGM(BigDecimal gm) {
		this.gm = gm;
	}

	public BigDecimal getLot() {
		return lot;
	}

	public void setLot(BigDecimal lot) {
		this.lot = lot;
	}

	@Override
	public String toString() {
		return "Instrument [id=" + id + ", Ticker=" + ticker + "]";
	}

	public int compareTo(Instrument o) {
		// Orders by ticker only. A null argument, or one with a null ticker, sorts before this
		// instrument.
		if (o == null || o.ticker == null)
			return 1;
		else
			return ticker.compareTo(o.ticker);
	}

	public BigDecimal getMinShares() {
		return minShares;
	}

	public void setMinShares(BigDecimal minShares) {
		this.minShares = minShares;
	}

	public int getInstrumentScale() {
		return instrumentScale;
	}

	public void setInstrumentScale(int instrumentScale) {
		this.instrumentScale = instrumentScale;
	}

	public BigDecimal getPriceCalc() {
		// Rounds half up to the instrument's scale. With scale 2, 101.235 becomes 101.24.
		return priceCalc != null ? priceCalc.setScale(instrumentScale, RoundingMode.HALF_UP) : null;
	}

	public void setPriceCalc(BigDecimal priceCalc) {
		this.priceCalc = priceCalc;
	}

	public void setPriceMin(BigDecimal priceMin) {
		this.priceMin = priceMin;
	}

	public BigDecimal getPriceMin() {
		// A positive priceLimit is a percentage band around priceCalc. For example, priceCalc 200
		// with limit 10 gives 200 × 0.90 = 180. Zero or a negative limit falls back to the stored
		// priceMin. Both branches round to instrumentScale.
		if (priceLimit > 0)
			return priceCalc.multiply(BigDecimal.ONE.subtract(new BigDecimal(priceLimit).movePointLeft(2)))
					.setScale(instrumentScale, RoundingMode.HALF_UP);
		else
			return priceMin.setScale(instrumentScale, RoundingMode.HALF_UP);
	}

	public BigDecimal getPriceMax() {
		// Mirrors getPriceMin: priceCalc 200 with limit 10 gives 200 × 1.10 = 220. Otherwise the
		// stored priceMax is used.
		if (priceLimit > 0)
			return priceCalc.multiply(BigDecimal.ONE.add(new BigDecimal(priceLimit).movePointLeft(2)))
					.setScale(instrumentScale, RoundingMode.HALF_UP);
		else
			return priceMax.setScale(instrumentScale, RoundingMode.HALF_UP);
	}

	public void setPriceMax(BigDecimal priceMax) {
		this.priceMax = priceMax;
	}

	@Bindable
	public void setBid(BigDecimal bid) {
		this.bid = bid;
	}

	@Bindable
	public void setAsk(BigDecimal ask) {
		this.ask = ask;
	}

	@Bindable
	public BigDecimal getBid() {
		return bid;
	}

	@Bindable
	public BigDecimal getAsk() {
		return ask;
	}

	@Bindable
	public BigDecimal getLast() {
		return last;
	}

	@Bindable
	public void setLast(BigDecimal last) {
		this.last = last;
	}

	@Bindable
	public BigDecimal getDayVol() {
		return dayVol;
	}

	@Bindable
	public void setDayVol(BigDecimal dayVol) {
		// A null, or a value equal by compareTo (such as 5.0 versus 5), changes nothing and sends
		// no notification.
		if (dayVol == null || this.dayVol.compareTo(dayVol) == 0) return;
		this.dayVol = dayVol;
		notifyPropertyChanged(9);
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public BigDecimal getAskVolatility() {
		return askVolatility;
	}

	public void setAskVolatility(BigDecimal askVolatility) {
		this.askVolatility = askVolatility;
	}

	public BigDecimal getBidVolatility() {
		return bidVolatility;
	}

	public void setBidVolatility(BigDecimal bidVolatility) {
		this.bidVolatility = bidVolatility;
	}

	@Bindable
	public BigDecimal getOi() {
		return oi;
	}

	@Bindable
	public void setOi(BigDecimal oi) {
		this.oi = oi;
	}

	public double getYearPart() {
		return yearPart;
	}

	public void setYearPart(double yearPart) {
		this.yearPart = yearPart;
	}

	@Bindable
	public BigDecimal getDelta() {
		return delta;
	}

	@Bindable
	public void setDelta(BigDecimal delta) {
		this.delta = delta;
	}

	/**
	 * Null or a numerically zero value falls back to 0.5. KiV2 and Kf below follow the same rule,
	 * with 2 and 1.
	 */
	public BigDecimal getKiV1() {
		return KiV1 != null && KiV1.signum() != 0 ? KiV1 : BigDecimal.valueOf(0.5);
	}

	public void setKiV1(BigDecimal kiV1) {
		KiV1 = kiV1;
	}

	public BigDecimal getKiV2() {
		return KiV2 != null && KiV2.signum() != 0 ? KiV2 : BigDecimal.valueOf(2);
	}

	public void setKiV2(BigDecimal kiV2) {
		KiV2 = kiV2;
	}

	public BigDecimal getKf() {
		return Kf != null && Kf.signum() != 0 ? Kf : BigDecimal.ONE;
	}

	public void setKf(BigDecimal kf) {
		Kf = kf;
	}

	public BigDecimal getLastPrev() {
		return lastPrev;
	}

	public void setLastPrev(BigDecimal lastPrev) {
		this.lastPrev = lastPrev;
	}

	@Bindable
	public BigDecimal getGamma() {
		return gamma;
	}

	@Bindable
	public void setGamma(BigDecimal gamma) {
		this.gamma = gamma;
	}

	@Bindable
	public BigDecimal getTheta() {
		return theta;
	}

	@Bindable
	public void setTheta(BigDecimal theta) {
		this.theta = theta;
	}

	@Bindable
	public BigDecimal getVega() {
		return vega;
	}

	@Bindable
	public void setVega(BigDecimal vega) {
		this.vega = vega;
	}

	@Bindable
	public BigDecimal getIvVolatility() {
		return ivVolatility;
	}

	@Bindable
	public void setIvVolatility(BigDecimal ivVolatility) {
		this.ivVolatility = ivVolatility;
	}

	public boolean isPerpetual() {
		return perpetual;
	}

	public void setPerpetual(boolean perpetual) {
		this.perpetual = perpetual;
	}

	public BigDecimal getInterestRate() {
		// A null rate reads as zero, so feed data without a rate still prices.
		return interestRate == null ? BigDecimal.ZERO : interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	public BigDecimal getLimitDown() {
		return limitDown;
	}

	public void setLimitDown(BigDecimal limitDown) {
		this.limitDown = limitDown;
	}

	public BigDecimal getLimitUp() {
		return limitUp;
	}

	public void setLimitUp(BigDecimal limitUp) {
		this.limitUp = limitUp;
	}

	public boolean eqToPositions(Object o) {
		// A narrower check than equals, covering last, delta, strike, rate and expiry.
		// BigDecimal.equals compares scale, so 1.0 and 1.00 count as different here.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Instrument that = (Instrument) o;
		return Objects.equals(last, that.last) &&
				Objects.equals(delta, that.delta) &&
				Objects.equals(strike, that.strike) &&
				Objects.equals(interestRate, that.interestRate) &&
				Objects.equals(expDate, that.expDate);
	}

	@Override
	public boolean equals(Object o) {
		// Compares the same fields that hashCode hashes, so the two stay consistent. Colours,
		// icon, settlement values, gamma, theta, vega, tPrice, PnL, limits, calculation mode and
		// depth map are left out, so changes to those do not affect equality.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Instrument that = (Instrument) o;
		return id == that.id &&
				priceLimit == that.priceLimit &&
				tradingEnabled == that.tradingEnabled &&
				sellShortEnabled == that.sellShortEnabled &&
				isPut == that.isPut &&
				deliverable == that.deliverable &&
				instrumentScale == that.instrumentScale &&
				Double.compare(that.yearPart, yearPart) == 0 &&
				perpetual == that.perpetual &&
				Objects.equals(ticker, that.ticker) &&
				type == that.type &&
				Objects.equals(parent, that.parent) &&
				Objects.equals(fullname, that.fullname) &&
				Objects.equals(priceCalc, that.priceCalc) &&
				Objects.equals(priceStep, that.priceStep) &&
				Objects.equals(priceStepPrice, that.priceStepPrice) &&
				Objects.equals(strike, that.strike) &&
				Objects.equals(expDate, that.expDate) &&
				Objects.equals(gm, that.gm) &&
				Objects.equals(lot, that.lot) &&
				Objects.equals(minShares, that.minShares) &&
				Objects.equals(priceMin, that.priceMin) &&
				Objects.equals(priceMax, that.priceMax) &&
				Objects.equals(exchange, that.exchange) &&
				Objects.equals(bid, that.bid) &&
				Objects.equals(ask, that.ask) &&
				Objects.equals(last, that.last) &&
				Objects.equals(dayVol, that.dayVol) &&
				Objects.equals(askVolatility, that.askVolatility) &&
				Objects.equals(bidVolatility, that.bidVolatility) &&
				Objects.equals(ivVolatility, that.ivVolatility) &&
				Objects.equals(oi, that.oi) &&
				Objects.equals(delta, that.delta) &&
				Objects.equals(KiV1, that.KiV1) &&
				Objects.equals(KiV2, that.KiV2) &&
				Objects.equals(Kf, that.Kf) &&
				Objects.equals(interestRate, that.interestRate) &&
				Objects.equals(lastPrev, that.lastPrev);
	}

	@Override
	public int hashCode() {
		// Every input here is also compared in equals. BigDecimal hashes depend on scale, so 2.0
		// and 2.00 may hash differently.
		return Objects.hash(id, ticker, type, parent, fullname, priceCalc, priceStep, priceStepPrice,
				priceLimit, tradingEnabled, sellShortEnabled, isPut, strike, expDate,
				deliverable, gm, lot, minShares, instrumentScale, priceMin, priceMax,
				exchange, bid, ask, last, dayVol, askVolatility, bidVolatility,
				ivVolatility, oi, yearPart,
				delta, KiV1, KiV2, Kf, perpetual, interestRate, lastPrev);
	}

	public BigDecimal calcCurrencyCoeff() {
		// Value of one price unit: step price divided by step, with null or zero either side
		// replaced by 1. The quotient is computed to 34 significant digits. For example, 12.5 / 0.5
		// gives 25.
		return (getPriceStepPrice() != null && getPriceStepPrice().compareTo(BigDecimal.ZERO) != 0 ? getPriceStepPrice() : BigDecimal.ONE)
				.divide(getPriceStep() != null && getPriceStep().compareTo(BigDecimal.ZERO) != 0 ? getPriceStep() : BigDecimal.ONE, MathContext.DECIMAL128);
	}

	public boolean checkTickersForInstrumentBoard() {
		// Only equities and futures pass. Options and indices are excluded.
		return this.type.equals(InstrumentType.Equity) || this.type.equals(InstrumentType.Futures);
	}

	public boolean checkTickersForBot() {
		// Futures and options pass by type. The literal ticker "AE" passes whatever its type.
		return this.type.equals(InstrumentType.Futures) || this.type.equals(InstrumentType.Option) || this.ticker.equals("AE");
	}

	public BigDecimal getPrevSettlPrice() {
		return prevSettlPrice;
	}

	public void setPrevSettlPrice(BigDecimal prevSettlPrice) {
		this.prevSettlPrice = prevSettlPrice;
	}

	@Bindable
	public BigDecimal getSettlPrice() {
		return settlPrice;
	}

	/**
	 * The argument is unused. The result is last minus prevSettlPrice, or zero when prevSettlPrice
	 * is numerically zero. For example, last 105.5 and prev 100 give 5.5, the up colour and
	 * positiveSettl true. A zero result also counts as up, because its abs equals itself.
	 */
	@Bindable
	public void setSettlPrice(BigDecimal price) {
		BigDecimal res = prevSettlPrice.signum() != 0 ?
				last.subtract(prevSettlPrice).stripTrailingZeros() : BigDecimal.ZERO;
		this.settlPrice = res;
		// res.abs() equals res only when res is zero or positive, so this test and the one below
		// agree on the sign.
		setSettlColor(Objects.equals(res.abs(), settlPrice) ? R.color.ticker_up : R.color.ticker_down);
		setPositiveSettl(Objects.equals(settlPrice.abs(), settlPrice));
		notifyPropertyChanged(41);
	}

	@Bindable
	public BigDecimal getPercentFutures() {
		return parsentFutures;
	}

	@Bindable
	public void setPercentFutures(BigDecimal percent) {
		// The result is 100 times settlPrice divided by the argument, at 2 decimals. For example,
		// settl 5.5 over 110 gives 5.00. An argument numerically equal to zero yields zero, so the
		// division is never by zero.
		this.parsentFutures = percent.signum() != 0
				? BigDecimal.valueOf(100).multiply(getSettlPrice())
				.divide(percent, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
		notifyPropertyChanged(30);
	}

	@Bindable
	public int getLastColor() {
		return lastColor;
	}

	@Bindable
	public void setLastColor(int lastColor) {
		// Returning early on an equal colour avoids redundant binding updates. setSettlColor and
		// setPositiveSettl follow the same rule.
		if (this.lastColor == lastColor) return;
		this.lastColor = lastColor;
		notifyPropertyChanged(20);
	}

	@Bindable
	public int getSettlColor() {
		return settlColor;
	}

	@Bindable
	public void setSettlColor(int settlColor) {
		if (this.settlColor == settlColor) return;
		this.settlColor = settlColor;
		notifyPropertyChanged(40);
	}

	@Bindable
	public boolean getPositiveSettl() {
		return positiveSettl;
	}

	@Bindable
	public void setPositiveSettl(boolean positiveSettl) {
		if (this.positiveSettl == positiveSettl) return;
		this.positiveSettl = positiveSettl;
		notifyPropertyChanged(37);
	}

	@Bindable
	public BigDecimal getTPrice() {
		return tPrice;
	}

	@Bindable
	public void setTPrice(BigDecimal tPrice) {
		this.tPrice = tPrice;
	}

	@Bindable
	public DepthMapInstrument getDepthMapInstrument() {
		return depthMapInstrument;
	}

	@Bindable
	public void setDepthMapInstrument(DepthMapInstrument depthMapInstrument) {
		// A null or equal depth map is ignored, so the current one is never cleared this way.
		if (depthMapInstrument == null || depthMapInstrument.equals(this.depthMapInstrument)) return;
		this.depthMapInstrument = depthMapInstrument;
		notifyPropertyChanged(11);
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getFragmentType() {
		// Index shares the equity key, so indices are shown like equities.
		switch (type) {
			case Equity:
			case Index:
				return "isEquity";
			case Futures:
				return "isFutures";
			case Option:
				return "isOption";
			default:
				return "";
		}
	}

	/**
	 * Merges one feed snapshot into this instance. Quote fields go through the change-detecting
	 * helpers, and the remaining fields are overwritten with plain setters that send no
	 * notification.
	 */
	public void updateInstrument(Instrument feedInstrument) {
		if (feedInstrument == null) return;

		updateAsk(feedInstrument.getAsk());
		updateBid(feedInstrument.getBid());
		// An option's last comes from its computed price in updateTPrice, not from the feed.
		if (type != InstrumentType.Option) {
			updateLast(feedInstrument.getLast());
		}
		// Implied volatility is updated before the option calculation below, so pricing uses the
		// new value.
		updateIvVolatility(feedInstrument.getIvVolatility());
		updateOi(feedInstrument.getOi());
		updateDayVol(feedInstrument.getDayVol());
		// The option is re-priced on every feed update, using the parent's current last price or
		// zero if the parent is absent.
		if (type == InstrumentType.Option && !isCalculationMode) {
			Instrument parentInstrument = InstrumentRepository.getInstance().getAllInstruments().get(parent);
			calcOptionParam(Instant.now(), parentInstrument != null ? parentInstrument.getLast() : BigDecimal.ZERO);
		}
		// A null previous settlement is treated as zero, which makes the settlement change zero.
		updatePrevSettlPrice(feedInstrument.getPrevSettlPrice() != null ? feedInstrument.getPrevSettlPrice() : BigDecimal.ZERO);

		// These run after the option calculation, so a new priceStep or scale only affects the
		// next calculation.
		setYearPart(feedInstrument.getYearPart());
		setInterestRate(feedInstrument.getInterestRate());
		setAskVolatility(feedInstrument.getAskVolatility());
		setBidVolatility(feedInstrument.getBidVolatility());
		setExchange(feedInstrument.getExchange());
		setGM(feedInstrument.getGM());
		setKf(feedInstrument.getKf());
		setKiV1(feedInstrument.getKiV1());
		setKiV2(feedInstrument.getKiV2());
		setLastPrev(feedInstrument.getLastPrev());
		setLot(feedInstrument.getLot());
		setInstrumentScale(feedInstrument.getInstrumentScale());
		setPriceStep(feedInstrument.getPriceStep());
	}

	private void updateGamma(BigDecimal gamma) {
		if (gamma == null) return;

		// BigDecimal.valueOf(double) gives small gammas a long scale, and any scale above 3 is
		// multiplied by 1000: 0.0123 becomes 12.3. The comparison then uses the scaled value.
		if (gamma.scale() > 3) {
			gamma = gamma.multiply(new BigDecimal(1000));
		}
		if (this.gamma.compareTo(gamma) == 0) return;
		this.gamma = gamma;
		notifyPropertyChanged(12);
	}

	private void updateTheta(BigDecimal theta) {
		// Theta, vega, PnL, delta, open interest and volatility all follow this rule: skip null or
		// numerically equal values, otherwise store and notify.
		if (theta == null || this.theta.compareTo(theta) == 0) return;
		this.theta = theta;
		notifyPropertyChanged(47);
	}

	private void updateVega(BigDecimal vega) {
		if (vega == null || this.vega.compareTo(vega) == 0) return;
		this.vega = vega;
		notifyPropertyChanged(50);
	}

	private void updateInstrumentPnl(BigDecimal instrumentPnl) {
		if (instrumentPnl == null || this.instrumentPnl.compareTo(instrumentPnl) == 0) return;
		this.instrumentPnl = instrumentPnl;
		notifyPropertyChanged(15);
	}

	private void updatePrevSettlPrice(BigDecimal prevSettlPrice) {
		// Both calls run before the field is assigned. setSettlPrice still uses the stored
		// prevSettlPrice, while setPercentFutures divides by the incoming value.
		setSettlPrice(prevSettlPrice);
		setPercentFutures(prevSettlPrice);
		this.prevSettlPrice = prevSettlPrice;
	}

	private void updateDelta(BigDecimal delta) {
		if (delta == null || this.delta.compareTo(delta) == 0) return;
		this.delta = delta;
		notifyPropertyChanged(10);
	}

	private void updateTPrice(BigDecimal tPrice) {
		// An equal price returns here, so last is not touched when the option price is unchanged.
		if (this.tPrice.compareTo(tPrice) == 0) return;
		this.tPrice = tPrice;
		if (tPrice != null) {
			// A zero price is stored without notifying this property.
			if (tPrice.compareTo(BigDecimal.ZERO) != 0) {
				notifyPropertyChanged(46);
			}
			// Copies the new price into last, which may flip the last colour, and then notifies
			// with the same id that updateLast uses.
			if (type == InstrumentType.Option) {
				updateLast(tPrice);
				notifyPropertyChanged(18);
			}
		}
	}

	private void updateDayVol(BigDecimal dayVol) {
		if (dayVol == null || this.dayVol.compareTo(dayVol) == 0) return;
		this.dayVol = dayVol;
		notifyPropertyChanged(9);
	}

	private void updateOi(BigDecimal oi) {
		if (oi == null || this.oi.compareTo(oi) == 0) return;
		this.oi = oi;
		notifyPropertyChanged(25);
	}

	private void updateIvVolatility(BigDecimal ivVolatility) {
		if (ivVolatility == null || this.ivVolatility.compareTo(ivVolatility) == 0) return;
		this.ivVolatility = ivVolatility;
		notifyPropertyChanged(17);
	}

	private void updateBid(BigDecimal bid) {
		// Equality uses compareTo, so 10.0 replacing 10.00 sends no notification. updateAsk works
		// the same way.
		if (this.bid.compareTo(bid) == 0) return;
		this.bid = bid;
		notifyPropertyChanged(4);
	}

	private void updateAsk(BigDecimal ask) {
		if (this.ask.compareTo(ask) == 0) return;
		this.ask = ask;
		notifyPropertyChanged(3);
	}

	public void updateLast(BigDecimal last) {
		// Null or equal values change nothing. res is negative when the price rose.
		if (last == null || this.last.compareTo(last) == 0) return;
		int res = this.last.compareTo(last);
		// When the previous last is zero, the value is treated as first data and the colour is
		// left alone. For example, going from 100 to 101 turns up, and going from 101 to 99 turns
		// down.
		if (this.last.compareTo(BigDecimal.ZERO) != 0)
			setLastColor(res < 0 ? R.color.ticker_up : R.color.ticker_down);

		this.last = last;
		notifyPropertyChanged(18);
	}

	private BigDecimal calcDelta(Instant feedDate, BigDecimal underAssetPrice) {
		// Delta is recomputed only when this option's parent and expiry are the ones currently
		// selected in the repository. Otherwise the stored delta is returned unchanged.
		if (!InstrumentRepository.getInstance().getSelectTicker().equals(parent)) return delta;
		if (!InstrumentRepository.getInstance().getSelectExtDate().equals(expDate)) return delta;
		double t = tradingOptionCalculator.calcYearPart(feedDate, expDate);
		// Volatility is stored in percent, so 25 becomes 0.25. The rate passed is zero, and the
		// result is rounded to 2 decimals.
		return BigDecimal.valueOf(tradingOptionCalculator.calculateDelta(isPut, underAssetPrice.doubleValue(), strike.doubleValue(), t, 0, ivVolatility.doubleValue() * 0.01))
				.setScale(2, RoundingMode.HALF_UP);
	}

	private OptionCalcResult calcTPrice(Instant feedDate, BigDecimal underAssetPrice) {
		// Volatility is divided by 100 to become a fraction. The exact divide always terminates
		// for a divisor of 100. The final argument is zero.
		return optionCalculatorS.calculate(this.expDate, feedDate, underAssetPrice, this.strike, this.interestRate, this.ivVolatility.divide(BigDecimal.valueOf(100)), this.isPut, BigDecimal.ZERO);
	}

	/**
	 * Returns the implied volatility of the option whose strike is closest to this instrument's
	 * last price, among options filtered by ticker and time. An empty set gives 0.
	 */
	public double getIvCentralOption(Instant serverTimeRounded) {
		int size = 0;
		BigDecimal bi1 = new BigDecimal(0);
		BigDecimal bi2 = new BigDecimal(0);
		TreeMap<BigDecimal, Instrument> strikeInstrumentTreeMap = InstrumentRepository.getInstance().getFilteredStrikeOption(ticker, serverTimeRounded);
		if (strikeInstrumentTreeMap.isEmpty()) return 0;
		for (Instrument instr : strikeInstrumentTreeMap.values()) {
			size++;
			// Walks the strikes in key order, keeping in bi1 the latest strike below last. It
			// stops at the first strike at or above last, or at the final entry, whichever comes
			// first. For strikes 90, 100, 110 and last 103, this gives bi1 = 100 and bi2 = 110.
			if (instr.getStrike().compareTo(last) < 0 && size != strikeInstrumentTreeMap.size()) {
				bi1 = instr.getStrike();
				continue;
			}
			bi2 = instr.getStrike();
			break;
		}
		// The nearer strike wins, and a tie goes to bi1. Using 103: 3 > 7 is false, so 100 is
		// chosen. If every strike is below last, bi2 is the final strike and wins. If none is
		// below, bi1 stays 0 and bi2 usually wins.
		BigDecimal centralStrike = last.subtract(bi1).compareTo(bi2.subtract(last)) > 0
				? bi2
				: bi1;
		// TreeMap looks keys up by compareTo, so a stripped strike such as 100 still finds a key
		// stored as 100.00.
		Instrument option = strikeInstrumentTreeMap.get(centralStrike);
		return option != null ? option.getIvVolatility().stripTrailingZeros().doubleValue() : 0;
	}

	public boolean isCalculationMode() {
		return isCalculationMode;
	}

	public void setCalculationMode(boolean calculationMode) {
		isCalculationMode = calculationMode;
	}

	/**
	 * Index shares the equity fragment. Like every non-option type, it gets an icon and a
	 * settlement refresh in init.
	 */
	public enum InstrumentType {
		Equity,
		Futures,
		Option,
		Index
	}
}
