/*
 * Shows an instrument's price in a depth-chart sheet. An option shows its TPrice and any other
 * instrument its last price, both without trailing zeros. A null instrument leaves the text
 * unchanged.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.math.BigDecimal;

import ru.valdenex.tradeae.model.Instrument;

public class DepthChartBottomSheetBindingAdapter {

    @BindingAdapter("ticker_price")
    public static void setTickerPrice(TextView textView, Instrument instrument) {
        if (instrument != null) {
            if (instrument.getType()
                    .equals(Instrument.InstrumentType.Option)) {
                BigDecimal price = instrument.getTPrice().stripTrailingZeros();
                if (price != null) {
                    textView.setText(price.toPlainString());
                }
            } else {
                // The plain-string form avoids the exponent notation, such as 1E+2, that
                // stripTrailingZeros can produce.
                textView.setText(instrument
                        .getLast().stripTrailingZeros().toPlainString());
            }
        }
    }
}
