/*
 * Holds a commission string and a spec string, and splits the commission text around the token
 * "AE" to get a maker value and a taker value. Equality and hashing use both strings.
 */
package ru.valdenex.tradeae.model;

import android.util.Log;

import java.util.Objects;

public class InstrumentFund {
    private String commission = "";
    private String spec = "";

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getMaker() {
        try {
            // Takes the text before the first "AE", trims it and returns its second
            // space-separated word; e.g. "maker 0.1 AE taker 0.2" gives "0.1". A null commission
            // or a missing word throws, which is logged and yields an empty string.
            String makerStr = commission.split("AE")[0].trim();
            return makerStr.split(" ")[1];
        }catch (Exception ex){
            Log.e("InstrumentFund", ex.toString());
        }
        return "";
    }

    public String getTaker() {
        try {
            // Takes the trimmed text after the first "AE" and returns its second word, giving
            // "0.2" in the same example; with no "AE" present the index fails and an empty string
            // is returned.
            String takerStr = commission.split("AE")[1].trim();
            return takerStr.split(" ")[1];
        }catch (Exception ex){
            Log.e("InstrumentFund", ex.toString());
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InstrumentFund that = (InstrumentFund) o;
        return Objects.equals(commission, that.commission) &&
                Objects.equals(spec, that.spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commission, spec);
    }
}
