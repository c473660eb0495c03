/*
 * Describes one curve configuration keyed by curve type, base instrument id and expiration, with
 * level, curve and tilt parameters plus two display flags. compareTo orders instances by that key,
 * and equals and hashCode use the same three fields. The parameters, ivSigma and the flags play no
 * part in identity or ordering.
 */
package ru.valdenex.tradeae.model;

import java.math.BigDecimal;
import java.time.Instant;

public class CurveSettings implements Comparable<CurveSettings> {

    private CurveType curveType;
    private int baseInstrumentId;
    private Instant expiration;

    /**
     * Starts at 1.0 and is a boxed Double, so it can also be set to null.
     */
    private Double ivSigma = 1.0d;

    private BigDecimal level;
    private BigDecimal curve;
    private BigDecimal tilt;

    private boolean showDistribution;
    /**
     * Curves are shown on the chart by default, while showDistribution starts false.
     */
    private boolean showOnChart = true;

    public CurveSettings(){}

    public CurveSettings(CurveType curveType) {
        this.curveType = curveType;
    }

    public Double getIvSigma() {
        return ivSigma;
    }

    public void setIvSigma(Double ivSigma) {
        this.ivSigma = ivSigma;
    }

    @Override
    public String toString() {
        return String.format("id %d, exp %s, type %s: level %f; tilt %f; curve %f",
                baseInstrumentId,
                expiration != null ? expiration.toString() : "expiration not set",
                curveType, level, tilt, curve);
    }

    public BigDecimal getLevel() {
        return level;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public BigDecimal getTilt() {
        return tilt;
    }

    public void setTilt(BigDecimal tilt) {
        this.tilt = tilt;
    }

    public BigDecimal getCurve() {
        return curve;
    }

    public void setCurve(BigDecimal curve) {
        this.curve = curve;
    }

    public int getBaseInstrumentId() {
        return baseInstrumentId;
    }

    public void setBaseInstrumentId(int baseInstrumentId) {
        this.baseInstrumentId = baseInstrumentId;
    }

    public Instant getExpiration() {
        return expiration;
    }

    public void setExpiration(Instant expiration) {
        this.expiration = expiration;
    }

    public CurveType getCurveType() {
        return curveType;
    }

    public void setCurveType(CurveType curveType) {
        this.curveType = curveType;
    }

    /**
     * Orders by curveType in enum declaration order, then by baseInstrumentId, then by expiration.
     * Expirations are compared only when both are set; if either is null, the pair compares as 0,
     * so a sorted set keeps only one of two settings that differ only in that one has an
     * expiration. A null curveType on either side throws NullPointerException.
     */
    @Override
    public int compareTo(CurveSettings another) {
        int compare = this.getCurveType().compareTo(another.curveType);
        if(compare != 0) return compare;
        compare = Integer.compare(this.baseInstrumentId, another.baseInstrumentId);
        if(compare != 0) return compare;

        if(null != expiration && null != another.expiration) {
            compare = this.expiration.compareTo(another.expiration);
            if(compare != 0) return compare;
        }

        return 0;
    }

    /**
     * Uses the same three fields as equals, with a null curveType or expiration counting as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + baseInstrumentId;
        result = prime * result + ((curveType == null) ? 0 : curveType.hashCode());
        result = prime * result + ((expiration == null) ? 0 : expiration.hashCode());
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
        CurveSettings other = (CurveSettings) obj;
        if (baseInstrumentId != other.baseInstrumentId)
            return false;
        if (curveType != other.curveType)
            return false;
        if (expiration == null) {
            if (other.expiration != null)
                return false;
        } else if (!expiration.equals(other.expiration))
            return false;
        return true;
    }

    public String toDisplayString() {
        return String.format("%s", curveType);
    }

    /**
     * A Broadcasted curve never counts as empty. Any other type counts as empty only when curve,
     * level and tilt are all null, so setting any one of them makes it non-empty.
     */
    public boolean isNull() {
        if(getCurveType() == CurveType.Broadcasted) return false;
        return null == getCurve() && null == getLevel() && null == getTilt();
    }

    public boolean isShowDistribution() {
        return showDistribution;
    }

    public void setShowDistribution(boolean showDistribution) {
        this.showDistribution = showDistribution;
    }

    public boolean isShowOnChart() {
        return showOnChart ;
    }

    public void setShowOnChart(boolean showOnChart ) {
        this.showOnChart = showOnChart;
    }
}
