/*
 * Data-binding adapters that turn account data into display text. Two format raw timestamps as
 * local time strings, one builds an order's shares label, and one capitalizes an order status. The
 * last computes a position's delta from the InstrumentRepository and PositionRepository
 * singletons, so its output depends on what they hold at bind time. The shares and delta adapters
 * return early on a null model and leave the view's previous text in place.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.TreeMap;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;
import ru.valdenex.tradeae.model.Position;

public class AccountBindingAdapter {

    @BindingAdapter("trade_time")
    public static void setTradeTime(TextView textView, long system_time) {
        // The value is divided by 1000 and rounded to the nearest whole number before being read
        // as epoch milliseconds; for example 1,500 becomes 1.5 and rounds to 2 ms.
        double sub = system_time / 1000.0;
        long systemMillis = Math.round(sub);
        Instant instant = Instant.ofEpochMilli(systemMillis);
        DateTimeFormatter format;
        // The device's default time zone is used, so the same input shows different text on
        // devices set to different zones.
        format = DateTimeFormatter.ofPattern("MM/dd/yy, H:mm:ss").withZone(ZoneId.systemDefault());
        textView.setText(format.format(instant));
    }

    @BindingAdapter("order_time")
    public static void setOrderTime(TextView textView, long system_time) {
        double sub = system_time / 1000.0;
        long systemMillis = Math.round(sub);
        Instant instant = Instant.ofEpochMilli(systemMillis);
        DateTimeFormatter format;
        // Same scaling as setTradeTime, but only the time of day is shown, with no date.
        format = DateTimeFormatter.ofPattern("H:mm:ss").withZone(ZoneId.systemDefault());
        textView.setText(format.format(instant));
    }

    @BindingAdapter("order_shares")
    public static void setOrderShares(TextView textView, Order item) {
        if (item == null) {
            return;
        }
        BigDecimal volume = item.getVolume();
        // compareTo ignores scale, so 0 and 0.00 both count as zero.
        boolean isEquals = volume.stripTrailingZeros()
                .compareTo(BigDecimal.ZERO) == 0;
        String shares = item.getShares().stripTrailingZeros().toPlainString();
        boolean text = item.getStatus()
                .equals(OrderStatus.PARTFILLED);
        // A zero volume or a PARTFILLED status appends shares minus volume after a slash. For
        // example, shares 10 with volume 4 give "10/6", and volume 0 gives "10/10". Otherwise only
        // the share count is shown.
        if (isEquals || text) {
            shares =
                    shares + "/" + item.getShares().subtract(volume).stripTrailingZeros().toPlainString();
        }
        textView.setText(shares);

    }

    @BindingAdapter("order_status")
    public static void setOrderStatus(TextView textView, OrderStatus status) {
        // String.valueOf turns a null status into "null", so it displays as "Null". Only the first
        // character changes case.
        String text = String.valueOf(status);
        char firstChar = Character.toUpperCase(text.charAt(0));
        text = firstChar + text.substring(1);
        textView.setText(text);
    }

    /**
     * Options show their own delta. Any other instrument adds delta times shares of every option
     * on the ticker that has a position to its own shares. For example, 2 shares and one option
     * of delta 0.5 held 4 times give 2 + 2 = 4.
     * The output keeps at most two decimals, rounded half up.
     */
    @BindingAdapter("position_delta")
    public static void setPositionDelta(TextView textView, Position position) {
        if (position == null) {
            return;
        }
        // An unknown ticker leaves the text unchanged.
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments()
                .get(position.getTicker());
        if (instrument == null) {
            return;
        }
        if (instrument.getType()
                .equals(Instrument.InstrumentType.Option)) {
            textView.setText(
                    instrument.getDelta().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                            .toPlainString());
            return;
        }
        BigDecimal delta = position.getShares();
        String ticker = position.getTicker();
        TreeMap<String, Instrument> filteredOption =
                InstrumentRepository.getInstance().getFilteredOption(ticker);
        // Only options with an entry under the same key in the positions map contribute. Iterating
        // in descending order does not change the exact BigDecimal sum.
        for (String k : filteredOption.descendingMap().keySet()) {
            Position position1 = PositionRepository.getInstance().getPositions().get(k);
            Instrument instrument1 = filteredOption.get(k);
            if (instrument1 == null || position1 == null) {
                continue;
            }
            delta =
                    delta.add(instrument1.getDelta()
                            .multiply(position1.getShares().stripTrailingZeros()));
        }
        textView.setText(
                delta.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

}
