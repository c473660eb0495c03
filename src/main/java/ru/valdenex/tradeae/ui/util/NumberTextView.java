/*
 * Text view that shows numeric text with its integer digits grouped in threes by a thin space, and
 * can read the shown text back as a number. setText first tries to parse the incoming text as a
 * BigDecimal. On success it shows the grouped form; on failure it shows the text unchanged.
 * getStringValue removes the separators and getBigDecimalValue parses that result, which undoes
 * the grouping.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

import timber.log.Timber;

public class NumberTextView extends AppCompatTextView {
    String separator = "\u2009";
    /**
     * Set by setText for negative numbers and cleared at the end of formatting, so it only carries
     * state from setText into createNumberStringProcess.
     */
    boolean minus = false;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            // Any failure, including null text throwing on toString, falls to the catch and the
            // text is shown as given.
            BigDecimal number = new BigDecimal(text.toString());

            // abs differs from the value only for negatives, so zero and positives leave minus
            // false.
            if (number.abs().compareTo(number) != 0) {
                minus = true;
            }
            super.setText(createNumberStringProcess(text), type);
        } catch (Exception e) {
            super.setText(text, type);
        }
    }

    private String createNumberStringProcess(CharSequence text) {
        StringBuilder stringBuilder;
        String[] parts;

        if (minus) {
            // Minus signs are removed before splitting so they are not counted as digits; the sign
            // is put back after grouping.
            parts = text.toString().replace("-", "").split("\\.");
        } else {
            parts = text.toString().split("\\.");
        }
        int count = 0;
        stringBuilder = new StringBuilder(parts[0]);
        // i walks insertion points leftward from the end of the integer part, and count is the
        // number of digits to the right of i, so a separator goes in after every third digit. For
        // "1234567": at i=4 it becomes "1234 567", and at i=1 it becomes "1 234 567".
        for (int i = parts[0].length(); i > 0; i--) {
            if (count % 3 == 0 && count > 0) {
                // Inserting to the right of i leaves earlier indices valid. A null separator falls
                // back to a thin space.
                stringBuilder = stringBuilder.insert(i, separator != null ? separator : "\u2009");
            }
            count++;
        }

        if (minus) {
            stringBuilder = stringBuilder.insert(0, "-");
        }

        if (parts.length > 1) {
            // Fraction digits are appended without grouping.
            stringBuilder.append(".");
            stringBuilder.append(parts[1]);
        }
        minus = false;

        return stringBuilder.toString();
    }

    public BigDecimal getBigDecimalValue() {
        try {
            if (getText() != null) {
                // Text that is empty once any pair of figure dashes is removed counts as zero.
                if (!getText().toString().replace("\u2012\u2012", "").isEmpty()) {
                    // A value that still fails to parse is logged in the catch below, and zero is
                    // returned.
                    return new BigDecimal(getStringValue());
                } else {
                    return BigDecimal.ZERO;
                }
            }
        } catch (NumberFormatException e) {
            Timber.tag("NumberFormatException").e(e);
        }
        return BigDecimal.ZERO;
    }

    public String getStringValue() {
        if (getText() != null) {
            // Every separator is removed, so "1 234.5" becomes "1234.5".
            return getText().toString().replace(separator, "");
        } else {
            return "";
        }
    }
}
