/*
 * Holds one tradable instrument's quote, limits, contract parameters and type in a mutable,
 * serializable bean. valueOf copies an Instrument into a new bean and maps its type to
 * InstrumentType. The getters then serve that data, with day volume and oi rescaled to the scale
 * of minShares. Equality, hashing and ordering rest on the ticker alone, and calcCurrencyCoeff
 * divides the step price by the price step.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.Instant;

/**
 * Инструмент в удобном для работы в приложении формате
 */
public class InstrumentBean implements Comparable<InstrumentBean>, Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized beans fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Empty strings by default, so a fresh bean compares and hashes on an empty ticker.
     */
    private String ticker = "", parent = "";
    private int instrumentId;

    /**
     * Prices default to zero and step and stepPrice default to one. calcCurrencyCoeff also falls
     * back to one when either is null or zero.
     */
    private BigDecimal bid = BigDecimal.ZERO, ask = BigDecimal.ZERO, last = BigDecimal.ZERO,
            prevSettlePrice = BigDecimal.ZERO, step = BigDecimal.ONE, stepPrice = BigDecimal.ONE,
            limitDown = BigDecimal.ZERO, limitUp = BigDecimal.ZERO, dayVol = BigDecimal.ZERO,
            strike = BigDecimal.ZERO, oi = BigDecimal.ZERO, lastPrev = BigDecimal.ZERO,
            interestRate = BigDecimal.ZERO;
    private int lastVol = 0, percent = 0;
    private String name = "", exchange = "";
    /**
     * Both timestamps default to the moment the bean is constructed, not to an unset value.
     */
    private Instant expDate = Instant.now(), lastDate = Instant.now();
    private int lot = 0, instrumentScale = 0, lotVolume = 0;
    private double yearPart = 0d;
    private BigDecimal iv = BigDecimal.ZERO;
    /**
     * Its scale sets the decimal places of getDayVol and getOi, and the default ONE has scale 0.
     */
    private BigDecimal minShares = BigDecimal.ONE; // shares/contracts/etc
    private InstrumentType instrumentType = InstrumentType.FUTURES;

    public InstrumentBean() {
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ticker == null) ? 0 : ticker.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        InstrumentBean other = (InstrumentBean) obj;
        if (ticker == null) {
            if (other.ticker != null)
                return false;
        } else if (!ticker.equals(other.ticker))
            return false;
        return true;
    }

    public BigDecimal getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(BigDecimal stepPrice) {
        this.stepPrice = stepPrice;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getBid() {
        return bid;
    }

    public void setBid(BigDecimal bid) {
        this.bid = bid;
    }

    public BigDecimal getAsk() {
        return ask;
    }

    public void setAsk(BigDecimal ask) {
        this.ask = ask;
    }

    public BigDecimal getLast() {
        return last;
    }

    public void setLast(BigDecimal last) {
        this.last = last;
    }

    public int getLastVol() {
        return lastVol;
    }

    public void setLastVol(int lastVol) {
        this.lastVol = lastVol;
    }

    public BigDecimal getDayVol() {
        // Rounds half up to the scale of minShares. With minShares 0.01, 12.345 becomes 12.35;
        // with the default ONE, it becomes 12. A null dayVol is returned as null.
        return dayVol != null ? dayVol.setScale(minShares.scale(), RoundingMode.HALF_UP) : null;
    }

    public void setDayVol(BigDecimal dayVol) {
        this.dayVol = dayVol;
    }

    public BigDecimal getPrevSettlePrice() {
        return prevSettlePrice;
    }

    public void setPrevSettlePrice(BigDecimal prevSettlePrice) {
        this.prevSettlePrice = prevSettlePrice;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public Instant getExpDate() {
        return expDate;
    }

    public void setExpDate(Instant expDate) {
        this.expDate = expDate;
    }

    public BigDecimal getStep() {
        return step;
    }

    public void setStep(BigDecimal step) {
        this.step = step;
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

    public int getLot() {
        return lot;
    }

    public void setLot(int lot) {
        this.lot = lot;
    }

    public int getLotVolume() {
        return lotVolume;
    }

    public void setLotVolume(int lotVolume) {
        this.lotVolume = lotVolume;
    }

    public BigDecimal getStrike() {
        return strike;
    }

    public void setStrike(BigDecimal strike) {
        this.strike = strike;
    }

    public Instant getLastDate() {
        return lastDate;
    }

    public void setLastDate(Instant lastDate) {
        this.lastDate = lastDate;
    }

    public int getInstrumentScale() {
        return instrumentScale;
    }

    public void setInstrumentScale(int instrumentScale) {
        this.instrumentScale = instrumentScale;
    }

    @Override
    public int compareTo(InstrumentBean instrumentBean) {
        return ticker.compareTo(instrumentBean.ticker);
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public BigDecimal getOi() {
        // Same rescaling to the minShares scale as getDayVol, applied to oi.
        return oi != null ? oi.setScale(minShares.scale(), RoundingMode.HALF_UP) : null;
    }

    public void setOi(BigDecimal oi) {
        this.oi = oi;
    }

    public double getYearPart() {
        return yearPart;
    }

    public void setYearPart(double yearPart) {
        this.yearPart = yearPart;
    }

    @Override
    public String toString() {
        return String.format("%s, ask: %s, bid: %s, last: %s", ticker, ask, bid, last);
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public BigDecimal getIv() {
        return iv;
    }

    public void setIv(BigDecimal iv) {
        this.iv = iv;
    }

    /**
     * Being static synchronized, concurrent calls lock the class object and run one at a time.
     * Returns null for a null instrument; otherwise copies each field through its setter into a
     * fresh bean.
     */
    public synchronized static InstrumentBean valueOf(Instrument instrument) {
        if (instrument == null) {
            return null;
        }
        InstrumentBean instrumentBean = new InstrumentBean();
        instrumentBean.setTicker(instrument.getTicker());
        instrumentBean.setExpDate(instrument.getExpDate());
        instrumentBean.setName(instrument.getFullname());
        instrumentBean.setStrike(instrument.getStrike());
        instrumentBean.setStep(instrument.getPriceStep());
        instrumentBean.setStepPrice(instrument.getPriceStepPrice());
        instrumentBean.setInstrumentScale(instrument.getInstrumentScale());
        instrumentBean.setPrevSettlePrice(instrument.getPriceCalc());
        instrumentBean.setLimitDown(instrument.getPriceMin());
        instrumentBean.setLimitUp(instrument.getPriceMax());
        instrumentBean.setAsk(instrument.getAsk());
        instrumentBean.setBid(instrument.getBid());
        instrumentBean.setLast(instrument.getLast());
        instrumentBean.setDayVol(instrument.getDayVol());
        instrumentBean.setOi(instrument.getOi());
        instrumentBean.setExchange(instrument.getExchange());
        instrumentBean.setParent(instrument.getParent());
        instrumentBean.setYearPart(instrument.getYearPart());
        instrumentBean.setInstrumentId(instrument.getId());
        instrumentBean.setLastPrev(instrument.getLastPrev());
        instrumentBean.setIv(instrument.getIvVolatility());
        instrumentBean.setInterestRate(instrument.getInterestRate());
        // minShares is replaced only by a non-null, non-zero value, stripped so its scale reflects
        // the real precision. For example, 1.000 becomes 1 (scale 0) and 0.0100 becomes 0.01
        // (scale 2); otherwise the default ONE stays.
        if (instrument.getMinShares() != null && instrument.getMinShares().compareTo(BigDecimal.ZERO) != 0) {
            instrumentBean.setMinShares(instrument.getMinShares().stripTrailingZeros());
        }

        // Futures and Equity map directly, and Option splits into put or call by isIsPut. Every
        // other type becomes INDEX, while a null type throws NullPointerException from the switch.
        switch (instrument.getType()) {
            case Futures:
                instrumentBean.setInstrumentType(InstrumentType.FUTURES);
                break;
            case Equity:
                instrumentBean.setInstrumentType(InstrumentType.EQUITY);
                break;
            case Option:
                if (instrument.isIsPut()) {
                    instrumentBean.setInstrumentType(InstrumentType.OPTION_PUT);
                } else {
                    instrumentBean.setInstrumentType(InstrumentType.OPTION_CALL);
                }
                break;
            default:
                instrumentBean.setInstrumentType(InstrumentType.INDEX);
                break;
        }
        return instrumentBean;
    }

    public boolean isOption() {
        // Calls equals on getInstrumentType(), so a bean whose type was set to null throws here
        // and in isPut and isCall.
        return getInstrumentType().equals(InstrumentType.OPTION_PUT) || getInstrumentType().equals(InstrumentType.OPTION_CALL);
    }

    public boolean isPut() {
        return getInstrumentType().equals(InstrumentType.OPTION_PUT);
    }

    public boolean isCall() {
        return getInstrumentType().equals(InstrumentType.OPTION_CALL);
    }

    public int getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    public BigDecimal calcCurrencyCoeff() {
        // A null or zero step price or price step falls back to one, so the divisor is never zero;
        // with both unset the result is 1.
        BigDecimal stepPrice = (getStepPrice() != null && getStepPrice().compareTo(BigDecimal.ZERO) != 0) ? getStepPrice() : BigDecimal.ONE;
        BigDecimal priceStep = (getStep() != null && getStep().compareTo(BigDecimal.ZERO) != 0) ? getStep() : BigDecimal.ONE;

        // The result is computed to 34 significant digits. Examples: 6.5 / 5 = 1.3; 1 / 0.01
        // = 100; 12.5 / 10 = 1.25.
        return stepPrice.divide(priceStep, MathContext.DECIMAL128);
    }

    public BigDecimal getLastPrev() {
        return lastPrev;
    }

    public void setLastPrev(BigDecimal lastPrev) {
        this.lastPrev = lastPrev;
    }

    public BigDecimal getMinShares() {
        return minShares;
    }

    public void setMinShares(BigDecimal minShares) {
        this.minShares = minShares;
    }

    public BigDecimal getInterestRate() {
        // A null stored rate is reported as ZERO, whereas getDayVol and getOi pass a null through.
        return interestRate != null ? interestRate : BigDecimal.ZERO;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

}
