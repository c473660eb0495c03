/*
 * Holds one candle for an instrument: seconds value, time, open, high, low and close prices,
 * volume, flags for the last candle and a fake last bar, historical volatilities keyed by day
 * interval, and attached collections of trades and orders. Items sort by time alone, while
 * equality and hashing use instrument id, seconds and time, so items for different instruments at
 * the same time compare as 0 and a TreeSet keeps only one of them. composeTradesAndOrders turns
 * the attached trades and orders into text lines ending in <br> tags.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.TreeMap;

public class OhlcItem implements FeedEvent, Serializable, Comparable<OhlcItem> {
    private static final long serialVersionUID = 3415231918141240790L;
    private long instrumentId;
    private int seconds;
    private long time;
    private BigDecimal open;
    private BigDecimal high;
    private BigDecimal low;
    private BigDecimal close;
    private BigDecimal volume;
    private boolean lastCandle = false;
    /**
     * Keyed by day interval; starts empty, and the setter can replace it with null, which
     * getHvVolatility handles.
     */
    private TreeMap<Integer, BigDecimal> hvVolatilities = new TreeMap<>();
    private boolean fakeLastBar = false;

    public boolean isFakeLastBar() {
        return fakeLastBar;
    }
    public void setFakeLastBar(boolean fakeLastBar) {
        this.fakeLastBar = fakeLastBar;
    }
    public long getInstrumentId() {
        return instrumentId;
    }
    public void setInstrumentId(long instrumentId) {
        this.instrumentId = instrumentId;
    }
    public int getSeconds() {
        return seconds;
    }
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
    public long getTime() {
        return time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public BigDecimal getOpen() {
        return open;
    }
    public void setOpen(BigDecimal open) {
        this.open = open;
    }
    public BigDecimal getHigh() {
        return high;
    }
    public void setHigh(BigDecimal high) {
        this.high = high;
    }
    public BigDecimal getLow() {
        return low;
    }
    public void setLow(BigDecimal low) {
        this.low = low;
    }
    public BigDecimal getClose() {
        return close;
    }
    public void setClose(BigDecimal close) {
        this.close = close;
    }
    public BigDecimal getVolume() {
        return volume;
    }
    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }
    public boolean isLastCandle() {
        return lastCandle;
    }
    public void setLastCandle(boolean lastCandle) {
        this.lastCandle = lastCandle;
    }

    @Override
    public int compareTo(OhlcItem o) {
        // Compares by time only and ignores instrument id and seconds, which equals does check.
        return Long.compare(this.time, o.time);
    }

    @Override
    public String toString() {
        // Calls floatValue on every price and the volume, so a null in any of them throws
        // NullPointerException.
        return String.format("time: %d, O: %f, H: %f, L: %f, C: %f, Vol: %s", time, open.floatValue(), high.floatValue(), low.floatValue(), close.floatValue(), volume.floatValue());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds each 64-bit long into an int by XORing its high and low halves, then combines the
        // three identity fields with the usual 31 multiplier; prices and volume are left out, as
        // in equals.
        result = prime * result + (int) (instrumentId ^ (instrumentId >>> 32));
        result = prime * result + seconds;
        result = prime * result + (int) (time ^ (time >>> 32));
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
        OhlcItem other = (OhlcItem) obj;
        if (instrumentId != other.instrumentId)
            return false;
        if (seconds != other.seconds)
            return false;
        if (time != other.time)
            return false;
        return true;
    }

    public TreeMap<Integer, BigDecimal> getHvVolatilities() {
        return hvVolatilities;
    }

    public void setHvVolatilities(TreeMap<Integer, BigDecimal> hvVolatilities) {
        this.hvVolatilities = hvVolatilities;
    }

    public BigDecimal getHvVolatility(Integer daysInterval) {
        // Returns null when the map is null or has no entry for the interval; a null default makes
        // getOrDefault act like get.
        return hvVolatilities != null ? hvVolatilities.getOrDefault(daysInterval, null) : null;
    }

    /**
     * Both stay null until set, and composeTradesAndOrders skips a null collection.
     */
    private Collection<TradeBean> trades;
    private Collection<OrderBean> orders;

    public Collection<TradeBean> getTrades() {
        return trades;
    }

    public void setTrades(Collection<TradeBean> trades) {
        this.trades = trades;
    }

    public Collection<OrderBean> getOrders() {
        return orders;
    }

    public void setOrders(Collection<OrderBean> orders) {
        this.orders = orders;
    }

    /**
     * Writes each trade and then each order as "shares at price<br>", with trailing zeros stripped
     * and plain notation; e.g. shares 10.500 and price 1.2E+2 give "10.5 at 120<br>". With neither
     * collection set, the result is an empty string.
     */
    public String composeTradesAndOrders() {
        StringBuilder sb = new StringBuilder();
        if (trades != null) {
            for (TradeBean tradeBean : trades) {
                sb.append(String.format("%s at %s<br>",
                        tradeBean.getShares().stripTrailingZeros().toPlainString(),
                        tradeBean.getPrice().stripTrailingZeros().toPlainString()
                ));
            }
        }
        if (orders != null) {
            for (OrderBean orderBean : orders) {
                sb.append(String.format("%s at %s<br>",
                        orderBean.getShares().stripTrailingZeros().toPlainString(),
                        orderBean.getPrice().stripTrailingZeros().toPlainString()
                ));
            }
        }
        return sb.toString();
    }

}
