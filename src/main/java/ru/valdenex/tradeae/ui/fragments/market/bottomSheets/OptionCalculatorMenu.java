/*
 * A bottom sheet for the options calculator of the selected ticker, offering a price field and
 * day, month and year pickers. On apply it hands OptionsFragment a start-of-day Instant and a
 * BigDecimal price. The pickers start from OptionCalculationMode's stored calculator date, and
 * their limits end the day before the selected expiry from InstrumentRepository, or the day before
 * now when there is none. Every picker change rewrites the date text in dd-MM-yyyy form, and apply
 * parses that text rather than reading the pickers. Reset delegates to the fragment and closes.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.ui.fragments.market.OptionsFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.PlusMinusClick;

public class OptionCalculatorMenu extends BaseBottomMenu implements PlusMinusClick {

    Context context;
    OptionsFragment fragment;
    /**
     * Must match the text built by updateDateText, or LocalDate.parse in applyClickProcess fails.
     */
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    public OptionCalculatorMenu() {
    }

    public OptionCalculatorMenu(Context context, OptionsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;

        // Looks up the selected ticker among all instruments; if it is missing, the sheet closes
        // before any view is inflated.
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentRepository.getInstance().getSelectTicker());

        if (instrument == null) {
            closeBottomMenu();
            return;
        }

        @SuppressLint("InflateParams")
        View calculatorView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.option_calculator_bottom_sheet, null);

        NumberPicker numberPickerDay = calculatorView.findViewById(R.id.np_day);
        NumberPicker numberPickerMonth = calculatorView.findViewById(R.id.np_month);
        NumberPicker numberPickerYear = calculatorView.findViewById(R.id.np_year);

        CustomEditText editTextDate = calculatorView.findViewById(R.id.editTextDateOptionCalculator);
        CustomEditNumberText editTextFloatPrice = calculatorView.findViewById(R.id.editTextPriceOptionCalc);
        // toPlainString keeps the stored price free of exponent notation; for example, 1E+3 shows
        // as 1000.
        editTextFloatPrice.setText(OptionCalculationMode.getInstance().getLastCalculator().toPlainString());

        ImageButton minusPrice = calculatorView.findViewById(R.id.minus_price_option_calc);
        ImageButton plusPrice = calculatorView.findViewById(R.id.plus_price_option_calc);
        // The plus and minus buttons move the price by the instrument's price step through the
        // PlusMinusClick handler.
        setOnClickPlusMinus(minusPrice, plusPrice, editTextFloatPrice, instrument.getPriceStep());

        MaterialButton resetButton = calculatorView.findViewById(R.id.buttonOptionCalcReset);
        MaterialButton applyButton = calculatorView.findViewById(R.id.buttonOptionCalcApply);

        applyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                applyClickProcess(editTextDate, editTextFloatPrice, instrument);
            }
        });

        // Reset ignores both fields and leaves restoring the settings to the fragment.
        resetButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                fragment.resetCalculationSettings();
                closeBottomMenu();
            }
        });

        addNumberPickerValues(numberPickerDay, numberPickerMonth, numberPickerYear, editTextDate);

        setHeadText("Options calculator");

        addView(calculatorView);

    }

    private void applyClickProcess(@NonNull CustomEditText editTextDate, @NonNull CustomEditNumberText editTextFloatPrice,
                                   @NonNull Instrument instrument) {

        String selectText = "";

        if (editTextDate.getText() != null) {
            selectText = editTextDate.getText().toString();
        }

        // An empty or null date text leaves the sheet open without applying anything.
        if (selectText.isEmpty()) return;

        // Throws DateTimeParseException for text that does not fit dd-MM-yyyy or that names an
        // impossible date.
        LocalDate localDate = LocalDate.parse(selectText, formatter);
        // Midnight is taken in the device's zone, so in a zone three hours ahead of UTC the
        // instant falls at 21:00 UTC on the previous day.
        Instant instant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant();

        fragment.setCalculationSettings(instant, editTextFloatPrice.getBigDecimalValue());

        closeBottomMenu();

    }

    /**
     * Pickers hold zero-based values with two-digit labels: month 0 to 11 shows 01 to 12 and day 0
     * to 30 shows 01 to 31. The year picker shows the year itself, from ten years before the start
     * year up to the last pickable year.
     */
    public void addNumberPickerValues(NumberPicker day, NumberPicker month, NumberPicker year, CustomEditText editTextDate) {
        String[] monthNames = new String[12];
        String[] daysNames = new String[31];

        // Without a selected expiry, the limit is based on the current moment.
        Instant extExpiryDate = InstrumentRepository.getInstance().getSelectExtDate();
        if (extExpiryDate == null)
            extExpiryDate = Instant.now();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(OptionCalculationMode.getInstance().getSelectDateCalculator().toEpochMilli());

        Calendar extCalendar = Calendar.getInstance();
        extCalendar.setTimeInMillis(extExpiryDate.toEpochMilli());
        extCalendar.add(Calendar.DAY_OF_MONTH, -1);

        int extYear = extCalendar.get(Calendar.YEAR);
        int extMonth = extCalendar.get(Calendar.MONTH);
        // Stepping back one day makes extDay the last pickable day, with month and year moving back
        // too when expiry is on the 1st. Expiry on the 15th gives 14, so days 1 to 14 are offered.
        int extDay = extCalendar.get(Calendar.DAY_OF_MONTH);

        int startYear = calendar.get(Calendar.YEAR);
        year.setMinValue(startYear - 10);
        year.setMaxValue(extYear);

        year.setValue(startYear);

        for (int i = 0; i < monthNames.length; i++) {
            monthNames[i] = String.format("%02d", i + 1);
        }

        month.setMinValue(0);
        month.setMaxValue(monthNames.length - 1);
        month.setDisplayedValues(monthNames);
        month.setValue(calendar.get(Calendar.MONTH));

        for (int i = 0; i < daysNames.length; i++) {
            daysNames[i] = String.format("%02d", i + 1);
        }

        day.setMinValue(0);
        day.setMaxValue(daysNames.length - 1);
        day.setDisplayedValues(daysNames);
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        // getDay and setDay convert between calendar days and picker values; setDay clamps to
        // 0..30, so day 0 becomes value 0 and day 32 becomes value 30.
        IntSupplier getDay = () -> day.getValue() + 1;
        IntConsumer setDay = v -> {
            int clamped = Math.max(0, Math.min(daysNames.length - 1, v - 1));
            day.setValue(clamped);
        };

        Runnable updateDaysForSelectedMonth = () -> {
            int y = year.getValue();
            int mIndex = month.getValue();

            Calendar tmp = Calendar.getInstance();
            // Setting day 1 keeps the resolved date in the chosen month; left at day 31, a
            // February target would roll into March before getActualMaximum is read.
            tmp.set(Calendar.DAY_OF_MONTH, 1);
            tmp.set(Calendar.YEAR, y);
            tmp.set(Calendar.MONTH, mIndex);

            int daysInMonth = tmp.getActualMaximum(Calendar.DAY_OF_MONTH);
            // In the expiry month only the days before the expiry date can be picked
            if (y == extYear && mIndex == extMonth) {
                daysInMonth = Math.min(daysInMonth, extDay);
            }

            int currentSelectedDay = getDay.getAsInt();
            // Keeps the chosen day where possible: day 31 moving into a 30-day month becomes 30,
            // and with an expiry cap of 14 it becomes 14.
            int newDay = Math.max(1, Math.min(currentSelectedDay, daysInMonth));

            // The picker range shrinks to the month's length before the value is set; for example,
            // a 28-day month gives values 0 to 27.
            day.setMinValue(0);
            day.setMaxValue(daysInMonth - 1);

            setDay.accept(newDay);
        };

        // Months are limited first so that the day limit is computed for the final month. In the
        // expiry year the last month offered is the expiry month, and a later selected month is
        // pulled back to it.
        Runnable updateMonthsForSelectedYear = () -> {
            int y = year.getValue();
            if (y == extYear) {
                month.setMaxValue(extMonth);
            } else {
                month.setMaxValue(monthNames.length - 1);
            }

            if (month.getValue() > month.getMaxValue()) {
                month.setValue(month.getMaxValue());
            }

            updateDaysForSelectedMonth.run();
        };

        // Applies the limits to the starting values once, before any listener is attached.
        updateMonthsForSelectedYear.run();

        // A year change can alter both the month and day limits, a month change only the day
        // limit, and every change rewrites the date text.
        year.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonthsForSelectedYear.run();
            updateDateText(day, month, year, monthNames, editTextDate);
        });

        month.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDaysForSelectedMonth.run();
            updateDateText(day, month, year, monthNames, editTextDate);
        });

        day.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDateText(day, month, year, monthNames, editTextDate);
        });

        // Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
        // values change only by scrolling.
        day.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        updateDateText(day, month, year, monthNames, editTextDate);
    }

    private void updateDateText(NumberPicker day, NumberPicker month, NumberPicker year, String[] monthNames, CustomEditText editTextDate) {
        // Converts the zero-based day back to a calendar day and looks up the month label; day
        // value 4 with month value 2 gives 05-03 followed by the year.
        String selectedDate = String.format("%02d", day.getValue() + 1) + "-" + monthNames[month.getValue()] + "-" + year.getValue();
        editTextDate.setText(selectedDate);
    }

}
