// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.numerics.labelProviders;

/** Turns an axis value into the text of its tick label. */
public class NumericLabelProvider {

    public CharSequence formatLabel(double dataValue) {
        return String.valueOf(dataValue);
    }
}
