package ru.valdenex.tradeae.ui.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class CustomDecimalFormat extends NumberFormat {

    /**
     * Drops the first pattern.length() characters of the formatted text, so that text must be at
     * least that long or substring throws.
     */
    public String customBigDecimalFormat(BigDecimal bigDecimal, String pattern){
        String formattedValue = format(bigDecimal);
        return formattedValue.substring(pattern.length(), formattedValue.length());
    }

    @Override
    public StringBuffer format(double number, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        return null;
    }

    @Override
    public StringBuffer format(long number, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        return null;
    }

    @Nullable
    @Override
    public Number parse(@NonNull String source, @NonNull ParsePosition parsePosition) {
        return null;
    }
}
