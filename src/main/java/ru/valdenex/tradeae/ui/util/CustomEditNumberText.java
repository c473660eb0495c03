/*
 * Number input that shows values in UK style with up to six fraction digits and thin spaces
 * between digit groups. It returns the value with those spaces removed, as a string or as a
 * BigDecimal. Every setText call tries to parse the text as a double and reformat it; text that
 * does not parse is shown as given. Pressing back, before the IME handles it, rewrites the text in
 * formatted form and drops focus.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import timber.log.Timber;

public class CustomEditNumberText extends CustomEditText {

    static final String separator = "\u2009";
    Locale currentLocale = Locale.UK;
    /**
     * Field initializers run after the superclass constructor, so any setText call made during
     * that constructor meets a null formatter and falls back to the plain text.
     */
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(currentLocale);

    public CustomEditNumberText(Context context) {
        super(context);
        formatter.setMaximumFractionDigits(6);
    }

    public CustomEditNumberText(Context context, AttributeSet attrs) {
        super(context, attrs);
        formatter.setMaximumFractionDigits(6);
    }

    public CustomEditNumberText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        formatter.setMaximumFractionDigits(6);
    }

    @Override
    public void setText(CharSequence sequence, TextView.BufferType type) {
        try {
            // Example: "1234567.125" becomes "1 234 567.125"; text that is already formatted holds
            // thin spaces, fails parseDouble and is shown unchanged.
            Double value = Double.parseDouble(sequence.toString());
            String newText = formatter.format(value);
            newText = newText.replace(",", separator);
            super.setText(newText, type);
        } catch (Exception e){
            super.setText(sequence, type);
        }
    }

    public BigDecimal getBigDecimalValue(){
           try {
                if (getText() != null){
                    // Empty text gives zero; text that BigDecimal rejects, such as a lone "-", is
                    // logged and also gives zero.
                    return !getText().toString().isEmpty() ? new BigDecimal(getStringValue()) : BigDecimal.ZERO;
                }
            } catch (NumberFormatException e){
                Timber.tag("CustomEditNumberText").e(e);
            }

        return BigDecimal.ZERO;
    }

    public String getStringValue(){
        String result = "";
        if (getText() != null){
            result = getText().toString().replace(separator, "");
        }
        return result;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Passes the unformatted string through setText to reformat it, then dispatches the event
        // to this view; returning false lets the IME still handle back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.setText(this.getStringValue());
            this.clearFocus();
            this.dispatchKeyEvent(event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
