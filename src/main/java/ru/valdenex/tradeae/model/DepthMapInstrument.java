/*
 * Pairs the sell-side and buy-side DepthMap of one instrument. Nothing sets either side on
 * construction, so both may be null.
 */
package ru.valdenex.tradeae.model;

import java.util.Objects;

public class DepthMapInstrument {

    private DepthMap depthMapSell;
    private DepthMap depthMapBuy;

    public DepthMap getDepthMapSell() {
        return depthMapSell;
    }

    public void setDepthMapSell(DepthMap depthMapSell) {
        this.depthMapSell = depthMapSell;
    }

    public DepthMap getDepthMapBuy() {
        return depthMapBuy;
    }

    public void setDepthMapBuy(DepthMap depthMapBuy) {
        this.depthMapBuy = depthMapBuy;
    }

    /**
     * Equal when each side is equal under DepthMap.equals, which compares type and map contents; a
     * null side matches only another null side.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        DepthMapInstrument another = (DepthMapInstrument) obj;
        return Objects.equals(this.depthMapSell, another.depthMapSell) &&
                Objects.equals(this.depthMapBuy, another.depthMapBuy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.depthMapSell, this.depthMapBuy);
    }

}
