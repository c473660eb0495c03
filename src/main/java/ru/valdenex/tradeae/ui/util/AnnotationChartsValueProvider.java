/*
 * Formats chart axis labels as UK-locale numbers whose comma group separators become thin spaces,
 * with an optional limit on fraction digits.
 */
package ru.valdenex.tradeae.ui.util;

import com.scichart.charting.numerics.labelProviders.NumericLabelProvider;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AnnotationChartsValueProvider extends NumericLabelProvider {

    private final String separator = "\u2009";
    private final Locale currentLocale = Locale.UK;
    private final DecimalFormat formatter;

    public AnnotationChartsValueProvider(){
        this.formatter = (DecimalFormat) NumberFormat.getInstance(currentLocale);
    }

    public AnnotationChartsValueProvider(int maximumFractionDigits){
        this.formatter = (DecimalFormat) NumberFormat.getInstance(currentLocale);
        formatter.setMaximumFractionDigits(maximumFractionDigits);
    }

    @Override
    public CharSequence formatLabel(double value) {
        // UK format uses a dot for decimals, so only grouping commas change: 12345.5 gives
        // "12,345.5" and then "12 345.5" with a thin space.
        return formatter.format(value).replace(",", separator);
    }
}
