/*
 * Data-binding adapters that turn option-chain values into text on TextViews and set a favorite
 * CheckBox. The four depth adapters read the best price, or the quantity stored under it, from the
 * ends of a DepthMap's TreeMap: the bid side uses the last key and the ask side the first. They
 * blank the view when the depth is null or its map is null or empty. The number adapters map null
 * and zero to fixed placeholders and otherwise print the value without exponent notation. The
 * favorite adapter looks the ticker up in the singleton's in-memory selection for guests, or in
 * tickers read from the local database for other accounts.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.DepthMap;
import ru.valdenex.tradeae.ui.util.BaseApplication;

public class OptionsBindingAdapter {
    /**
     * Shows the quantity stored under the last key of the depth map as an absolute value, so a
     * stored -2.500 shows "2.5".
     */
    @BindingAdapter("quantityBid")
    public static void setOptionQuantityBid(TextView textView, DepthMap depth) {
        if (depth == null) {
            textView.setText("");
            return;
        }
        TreeMap<BigDecimal, BigDecimal> depthMap = depth.getMap();
        if (depthMap == null || depthMap.isEmpty()){
            textView.setText("");
        } else {
            BigDecimal quantityV = depthMap.get(depthMap.lastKey());
            textView.setText(quantityV != null ? quantityV.abs().stripTrailingZeros().toPlainString() : "");
        }
    }

    /**
     * Same as the bid quantity, but read from the first key in the map's order.
     */
    @BindingAdapter("quantityAsk")
    public static void setOptionQuantityAsk(TextView textView, DepthMap depth) {
        if (depth == null) {
            textView.setText("");
            return;
        }
        TreeMap<BigDecimal, BigDecimal> depthMap = depth.getMap();
        if (depthMap == null || depthMap.isEmpty()){
            textView.setText("");
        } else {
            BigDecimal quantityV = depthMap.get(depthMap.firstKey());
            textView.setText(quantityV != null ? quantityV.abs().stripTrailingZeros().toPlainString() : "");
        }
    }

    /**
     * Shows the last key itself rather than its quantity, trimmed of trailing zeros, so 101.2500
     * shows "101.25".
     */
    @BindingAdapter("yieldBid")
    public static void setOptionBid(TextView textView, DepthMap depth) {
        if (depth == null) {
            textView.setText("");
            return;
        }
        TreeMap<BigDecimal, BigDecimal> depthMap = depth.getMap();
        if (depthMap == null || depthMap.isEmpty()){
            textView.setText("");
        } else {
            BigDecimal bidPrice = depthMap.lastKey();
            textView.setText(bidPrice != null ? bidPrice.stripTrailingZeros().toPlainString() : "");
        }
    }

    /**
     * Ask counterpart of yieldBid, reading the first key instead of the last.
     */
    @BindingAdapter("yieldAsk")
    public static void setOptionAsk(TextView textView, DepthMap depth) {
        if (depth == null) {
            textView.setText("");
            return;
        }
        TreeMap<BigDecimal, BigDecimal> depthMap = depth.getMap();
        if (depthMap == null || depthMap.isEmpty()){
            textView.setText("");
        } else {
            BigDecimal askPrice = depthMap.firstKey();
            textView.setText(askPrice != null ? askPrice.stripTrailingZeros().toPlainString() : "");
        }
    }


    /**
     * Null and zero both show four spaces. Other values are rounded to two decimals in the default
     * locale, so 12.345 shows "12.35" and the separator may be a comma.
     */
    @BindingAdapter("options_volatility")
    public static void setFormattedVolatility(TextView textView, BigDecimal value) {
        if  (value == null) {
            textView.setText("    ");
            return;
        }
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            textView.setText("    ");
        } else {
            textView.setText(String.format("%.2f", value));
        }
    }

    /**
     * Unlike the other number adapters this keeps trailing zeros, so 1.50 shows "1.50"; null and
     * zero both show nothing.
     */
    @BindingAdapter("options_bidAsk")
    public static void setFormattedBidAsk(TextView textView, BigDecimal value) {
        if  (value == null) {
            textView.setText("");
            return;
        }
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            textView.setText("");
        } else {
            textView.setText(value.toPlainString());
        }
    }

    @BindingAdapter("options_openInterest")
    public static void setFormattedOi(TextView textView, BigDecimal value) {
        setFormattedOiVolume(textView, value);
    }

    @BindingAdapter("options_volume")
    public static void setFormattedVolume(TextView textView, BigDecimal value) {
        setFormattedOiVolume(textView, value);
    }

    /**
     * Shared by open interest and volume. Null shows nothing but zero shows "--", so a real zero
     * reads differently from a missing value. Otherwise 1500.00 strips to 1.5E+3 and toPlainString
     * turns it back into "1500".
     */
    private static void setFormattedOiVolume(TextView textView, BigDecimal value) {
        if  (value == null) {
            textView.setText("");
            return;
        }
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            textView.setText("--");
        } else {
            textView.setText(value.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * The value is divided by 1000 before reaching Date, which takes milliseconds, so the input is
     * read as microseconds. Zero clears the text. Month names are English because of Locale.US,
     * and a new formatter is built on every call.
     */
    @BindingAdapter("options_expiration")
    public static void setFormattedDate(TextView textView, long timestamp) {
        if (timestamp == 0) {
            textView.setText("");
            return;
        }
        Date date = new Date(timestamp / 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        String formattedDate = formatter.format(date);
        textView.setText(formattedDate);
    }

    /**
     * Null and zero show "0" rather than a blank; other values print trimmed, so 3.10 shows "3.1".
     */
    @BindingAdapter("options_lastPrice")
    public static void setFormatLast(TextView textView, BigDecimal value) {
        if  (value == null) {
            textView.setText("0");
            return;
        }
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            textView.setText("0");
        } else {
            textView.setText(value.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Guests read the singleton's in-memory selection. Other accounts open the database, read the
     * tickers and close it again on every bind, so the open, read and close steps have to stay
     * together in that order.
     */
    @BindingAdapter("options_favorite")
    public static void setFutureCheckBoxActive(CheckBox favoriteCheckBox, String ticker) {
        ConcurrentHashMap<String, String> tickers;
        if (InstrumentSingleton.getInstance().isGuestAccount().get()) {
            tickers = InstrumentSingleton.getInstance().getSelectedUserInstrument();
        } else {
            DbManager dbManager = new DbManager(BaseApplication.getContext());
            dbManager.openDb();
            tickers = dbManager.getTickers();
            dbManager.closeDb();
        }

        // Only the map's keys are checked; its values play no part.
        favoriteCheckBox.setChecked(tickers.containsKey(ticker));
    }
}
