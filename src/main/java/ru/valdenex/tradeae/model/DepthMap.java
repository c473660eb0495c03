/*
 * Holds one side of a depth book: a TreeMap from BigDecimal keys to BigDecimal values, tagged BUY
 * or SELL by its DepthType and passed around as a FeedEvent.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;
import java.util.TreeMap;

public class DepthMap implements Serializable, FeedEvent {

    private static final long serialVersionUID = -3803284176371465189L;

    private DepthType type;
    private TreeMap<BigDecimal, BigDecimal> map;

    /**
     * Leaves type and map null; only the other constructor yields a usable map.
     */
    public DepthMap(){}

    /**
     * The comparator fixes the key order, so passing a reversed comparator makes firstKey the
     * largest key.
     */
    public DepthMap(Comparator<BigDecimal> comparator, DepthType type) {
        this.type = type;
        this.setMap(new TreeMap<>(comparator));
    }

    public DepthType getType() {
        return type;
    }

    public void setType(DepthType type) {
        this.type = type;
    }

    public TreeMap<BigDecimal, BigDecimal> getMap() {
        return map;
    }

    public void setMap(TreeMap<BigDecimal, BigDecimal> map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object obj) {
        if(null == obj) return false;
        if (getClass() != obj.getClass())
            return false;

        DepthMap another = (DepthMap) obj;
        // Equal when types match and both maps hold equal entries, with two null maps counting as
        // equal.
        return this.type == another.type && Objects.equals(this.map, another.map);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.map);
    }
}
