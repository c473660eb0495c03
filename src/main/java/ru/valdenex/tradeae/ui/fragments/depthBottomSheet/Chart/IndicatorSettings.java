/*
 * Builds a settings panel for one chart indicator, fills it from the values stored on the given
 * IndicatorName constant, and writes the user's edits back into that constant. onViewCreated
 * inflates the layout for the indicator kind, snapshots the initial field texts and switch states
 * in setOnChangeListener, then binds the two common switches. Every edit calls setButtonEnabled,
 * which compares the current state against that snapshot to enable the action and reset buttons.
 * The action button adds the indicator to the chart or applies the changes. onDestroy restores the
 * snapshot when the sheet closes without that action.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.PdType;
import ru.valdenex.tradeae.ui.fragments.bots.types.BotTypeFragments;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.BaseIndicatorsSettingsBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.DialogMenu;
import ru.valdenex.tradeae.ui.util.IndicatorsButton;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

/**
 * Works in two modes picked by the constructor: with an IndicatorsButton it adds a new indicator,
 * and without one it edits an indicator already on the chart. Because indicatorName is an enum
 * constant, every setter call here changes state that the whole app sees, not a private copy.
 */
public class IndicatorSettings extends BaseIndicatorsSettingsBottomMenu implements BotTypeFragments, DialogMenu {
    /**
     * Kept separately from the fragment's own context because it feeds the LayoutInflater in
     * onViewCreated.
     */
    private Context context;
    /**
     * Shared enum constant that switches and text watchers change as soon as the user edits them,
     * before anything is applied.
     */
    private IndicatorName indicatorName;
    private ChartFragment chartFragment;
    /**
     * Pending distribution type taken from the chooser text; indicatorName only gets it when the
     * action button is pressed, so the two differ while a change is pending.
     */
    private PdType pdType;
    /**
     * Assigned only by the PD layout, so it stays null for every other indicator kind.
     */
    CustomEditText pdDistributionTypeText;
    private MaterialSwitch indicatorSwitchScale;
    private MaterialSwitch indicatorSwitchTitle;
    private MaterialSwitch pdSigmaLinesSwitch;
    private MaterialSwitch pdChartBackgroundSwitch;
    /**
     * Filled in layout order by the get*Settings builders; defaultInputValues depends on this
     * order matching index for index.
     */
    private ArrayList<CustomEditNumberText> inputFields = new ArrayList<>();
    private LinearLayout pdExpDateLayout;
    private ConstraintLayout pdVolatilityLayout;
    /**
     * One entry per expiry button made by createExpDataPD, used to redraw the selection highlight
     * during reset and when days are typed.
     */
    private ArrayList<ConstraintLayout> pdButtonsExpDate = new ArrayList<>();

    /**
     * Initial field texts, captured in setOnChangeListener in the same order as inputFields.
     */
    private ArrayList<String> defaultInputValues = new ArrayList<>();
    /**
     * Initial switch states under the keys indicatorTitle, priceScale, sigmaLinesOnChart and
     * chartBackground.
     */
    private HashMap<String, Boolean> defaultBooleanValues = new HashMap<>();
    /**
     * Snapshot of the indicator's expiry date at open time, which reset restores and
     * setButtonEnabled compares against.
     */
    private Date expDate = new Date();
    private ImageButton indicatorResetSettings;
    private MaterialButton addIndicator;
    /**
     * Set only on the add path, so onDestroy can untick the indicators button when the user closes
     * the sheet without adding.
     */
    private boolean addedIndicator = false;
    /**
     * Set by either the add or the apply path; when it stays false, onDestroy rolls indicatorName
     * back to the snapshot.
     */
    private boolean addedOrChanged = false;
    /**
     * Null means edit mode. When present, this is the toggle that opened the sheet, and it gets
     * unchecked if nothing is added.
     */
    private IndicatorsButton indicatorsButton;
    /**
     * Passed through unchanged to chartFragment.addIndicator.
     */
    private boolean parentSurface;

    /**
     * Edit-mode constructor: indicatorsButton stays null, so the action button reads apply_changes
     * and calls updateIndicatorSettings.
     */
    public IndicatorSettings(@NonNull Context context, IndicatorName indicatorName, ChartFragment chartFragment, boolean parentSurface) {
        this.context = context;
        this.indicatorName = indicatorName;
        this.chartFragment = chartFragment;
        this.parentSurface = parentSurface;
        pdType = indicatorName.getPdType();
    }
    /**
     * Add-mode constructor: the non-null indicatorsButton switches the action button to
     * add_indicator and the chartFragment.addIndicator path.
     */
    public IndicatorSettings(@NonNull Context context, IndicatorName indicatorName, ChartFragment chartFragment, IndicatorsButton indicatorsButton, boolean parentSurface) {
        this.context = context;
        this.indicatorName = indicatorName;
        this.chartFragment = chartFragment;
        this.indicatorsButton = indicatorsButton;
        this.parentSurface = parentSurface;
        pdType = indicatorName.getPdType();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setBackground(R.color.app_background);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Must run before setOnChangeListener, because the builders fill the fields and
        // inputFields that the snapshot reads.
        View settingsView = getIndicatorSettingsView(inflater);
        // An indicator kind with no case in the switch gives null, so no listeners, snapshot or
        // content are set up for it.
        if (settingsView == null) {
            return;
        }

        // Attaching the watchers after the builders have set their initial texts keeps those
        // setText calls from counting as user edits.
        setOnChangeListener(inputFields);
        checkSwitchButtons(settingsView);
        addView(settingsView);

        // In edit mode the apply button starts disabled until setButtonEnabled sees a difference
        // from the snapshot. In add mode it stays enabled, so the indicator can be added with its
        // current values.
        if (indicatorsButton == null) {
            addIndicator.setEnabled(false);
        }
    }

    /**
     * Each switch is checked from indicatorName before its listener is attached, so the initial
     * setChecked does not fire setButtonEnabled.
     */
    private void checkSwitchButtons(View view) {
        indicatorSwitchScale = view.findViewById (R.id.indicatorSwitchScale);
        indicatorSwitchScale.setChecked(indicatorName.isPriceScale());
        indicatorSwitchScale.setOnCheckedChangeListener((button, bool) -> {
            indicatorName.setPriceScale(bool);
            setButtonEnabled();
        });

        indicatorSwitchTitle = view.findViewById (R.id.indicatorSwitchTitle);
        indicatorSwitchTitle.setChecked(indicatorName.isIndicatorTitle());
        indicatorSwitchTitle.setOnCheckedChangeListener((button, bool) -> {
            indicatorName.setIndicatorTitle(bool);
            setButtonEnabled();
        });
    }

    private View getIndicatorSettingsView(LayoutInflater inflater) {
        // The reset button belongs to the base sheet's view rather than the inflated settings
        // layout, so it is looked up through requireView. This needs super.onViewCreated to have
        // run first.
        indicatorResetSettings = requireView().findViewById(R.id.indicatorResetSettings);
        indicatorResetSettings.setEnabled(false);
        indicatorResetSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                resetSettings();
            }
        });

        switch (indicatorName) {
            // Volume has no numeric parameters; its layout carries only the common switches and
            // the action button.
            case VOLUME: return getVolumeIndicatorSettings(inflater, parentSurface);
            case RSI:
            case EMA:
            case SMA:
            case ADX:
            // These five kinds share one layout with a single period field.
            case ATR: return getRsiIndicatorSettings(inflater, parentSurface);
            case MACD: return getMacdIndicatorSettings(inflater, parentSurface);
            case BB: return getBbIndicatorSettings(inflater, parentSurface);
            case STOCHASTIC:
            // Stochastic and HV share a layout with a period field and a D period field.
            case HV: return getStIndicatorSettings(inflater, parentSurface);
            case PD: return getPdIndicatorSettings(inflater, parentSurface);
        }
        return null;
    }

    /**
     * Each builder assigns the shared addIndicator field from its own layout; setButtonEnabled and
     * reset use that field afterwards.
     */
    private View getVolumeIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.base_indicator_settings, null);

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> addOrChangeIndicator(parentSurface));

        return view;
    }

    private View getRsiIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.rsi_indicator_settings, null);

        CustomEditNumberText rsiPeriod = view.findViewById(R.id.rsiPeriod);
        ImageButton rsiMinusPeriod = view.findViewById(R.id.rsiMinusPeriod);
        ImageButton rsiPlusPeriod = view.findViewById(R.id.rsiPlusPeriod);
        rsiPeriod.setText(String.valueOf(indicatorName.getPeriod()));
        setOnClickPlusMinus(rsiMinusPeriod, rsiPlusPeriod, rsiPeriod);

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> {
            // intValue drops any fraction, so a field reading 14.7 stores a period of 14.
            indicatorName.setPeriod(rsiPeriod.getBigDecimalValue().intValue());
            addOrChangeIndicator(parentSurface);
        });

        // Registering the field puts it under the snapshot, the change watchers and the reset
        // loop.
        inputFields.add(rsiPeriod);

        return view;
    }

    private View getMacdIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.macd_indicator_settings, null);

        CustomEditNumberText macdSlow = view.findViewById(R.id.macdSlow);
        macdSlow.setText(String.valueOf(indicatorName.getSlow()));
        ImageButton macdMinusParameter = view.findViewById(R.id.macdSlowMinus);
        ImageButton macdPlusParameter = view.findViewById(R.id.macdSlowPlus);
        setOnClickPlusMinus(macdMinusParameter, macdPlusParameter, macdSlow);

        CustomEditNumberText macdFast = view.findViewById(R.id.macdFast);
        macdFast.setText(String.valueOf(indicatorName.getFast()));
        macdMinusParameter = view.findViewById(R.id.macdFastMinus);
        macdPlusParameter = view.findViewById(R.id.macdFastPlus);
        setOnClickPlusMinus(macdMinusParameter, macdPlusParameter, macdFast);

        CustomEditNumberText macdSignal = view.findViewById(R.id.macdSignal);
        macdSignal.setText(String.valueOf(indicatorName.getSignal()));
        macdMinusParameter = view.findViewById(R.id.macdSignalMinus);
        macdPlusParameter = view.findViewById(R.id.macdSignalPlus);
        setOnClickPlusMinus(macdMinusParameter, macdPlusParameter, macdSignal);

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> {
            // All three MACD values are read from their fields only on press. Typing alone changes
            // just the enabled state, not indicatorName.
            indicatorName.setSlow(macdSlow.getBigDecimalValue().intValue());
            indicatorName.setFast(macdFast.getBigDecimalValue().intValue());
            indicatorName.setSignal(macdSignal.getBigDecimalValue().intValue());
            addOrChangeIndicator(parentSurface);
        });

        inputFields.add(macdSlow);
        inputFields.add(macdFast);
        inputFields.add(macdSignal);

        return view;
    }

    private View getBbIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.bb_indicator_settings, null);

        CustomEditNumberText bbPeriod = view.findViewById(R.id.bbPeriod);
        ImageButton bbMinusPeriod = view.findViewById(R.id.bbPeriodMinus);
        ImageButton bbPlusPeriod = view.findViewById(R.id.bbPeriodPlus);
        bbPeriod.setText(String.valueOf(indicatorName.getPeriod()));

        CustomEditNumberText bbDeviation = view.findViewById(R.id.bbDeviation);
        ImageButton bbMinusDeviation = view.findViewById(R.id.bbDeviationMinus);
        ImageButton bbPlusDeviation = view.findViewById(R.id.bbDeviationPlus);
        bbDeviation.setText(String.valueOf(indicatorName.getStdDev()));

        setOnClickPlusMinus(bbMinusPeriod, bbPlusPeriod, bbPeriod);
        setOnClickPlusMinus(bbMinusDeviation, bbPlusDeviation, bbDeviation);

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> {
            indicatorName.setPeriod(bbPeriod.getBigDecimalValue().intValue());
            // The deviation keeps its fraction through doubleValue, unlike the integer periods.
            indicatorName.setStdDev(bbDeviation.getBigDecimalValue().doubleValue());
            addOrChangeIndicator(parentSurface);
        });

        inputFields.add(bbPeriod);
        inputFields.add(bbDeviation);

        return view;
    }

    private View getStIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.st_indicator_settings, null);

        CustomEditNumberText stKPeriod = view.findViewById(R.id.stKPeriod);
        ImageButton stKMinusPeriod = view.findViewById(R.id.stKPeriodMinus);
        ImageButton stKPlusPeriod = view.findViewById(R.id.stKPeriodPlus);

        CustomEditNumberText stDPeriod = view.findViewById(R.id.stDPeriod);
        ImageButton stDMinusPeriod = view.findViewById(R.id.stDPeriodMinus);
        ImageButton stDPlusPeriod = view.findViewById(R.id.stDPeriodPlus);

        stKPeriod.setText(String.valueOf(indicatorName.getPeriod()));
        stDPeriod.setText(String.valueOf(indicatorName.getDPeriod()));
        setOnClickPlusMinus(stDMinusPeriod, stDPlusPeriod, stDPeriod);
        setOnClickPlusMinus(stKMinusPeriod, stKPlusPeriod, stKPeriod);

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> {
            // The K field stores into the generic period, and the D field into DPeriod.
            indicatorName.setPeriod(stKPeriod.getBigDecimalValue().intValue());
            indicatorName.setDPeriod(stDPeriod.getBigDecimalValue().intValue());
            addOrChangeIndicator(parentSurface);
        });

        inputFields.add(stKPeriod);
        inputFields.add(stDPeriod);

        return view;
    }

    /**
     * Offers the names from the pd_types array in an OptionBMChoice sheet tied to the type text
     * field. The afterTextChanged watcher on that field then parses whatever text ends up there.
     */
    private void pdDistributionTypeClickProcess(CustomEditText pdDistributionTypeText, ImageView pdDistributionTypeImage) {
        String[] typePd = getResources().getStringArray(R.array.pd_types);
        ArrayAdapter<String> typeListPDAdapter = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, typePd);
        OptionBMChoice optionBottomMenu = new OptionBMChoice(requireContext(), pdDistributionTypeText, false, typeListPDAdapter, pdDistributionTypeImage);
        optionBottomMenu.show(getParentFragmentManager(), optionBottomMenu.getTag());
    }

    /**
     * Sets up the PD panel: the days-until and volatility fields, one button per option expiry,
     * the distribution type chooser and two extra switches. Picking an expiry button and typing a
     * number of days are two ways to set the same expiry date, and each clears the other's visual
     * state.
     */
    private View getPdIndicatorSettings(LayoutInflater inflater, boolean parentSurface) {
        View view = inflater.inflate(R.layout.pd_indicator_settings, null);

        LinearLayout expDataTable = view.findViewById(R.id.pdExpDateTable);
        CustomEditNumberText pdDaysUntilText = view.findViewById(R.id.pdDaysUntilText);
        pdExpDateLayout = view.findViewById(R.id.pdExpDateLayout);
        pdVolatilityLayout = view.findViewById(R.id.pdVolatilityLayout);
        CustomEditNumberText pdVolatilityText = view.findViewById(R.id.pdVolatilityText);
        InputFilter filter = getFilter();
        InputFilter filterVol = getFilterVol();
        // Filters apply to setText as well as typing, so the initial texts below also go through
        // them.
        pdDaysUntilText.setFilters(new InputFilter[]{filter});
        pdVolatilityText.setFilters(new InputFilter[]{filterVol});
        pdDaysUntilText.setText(indicatorName.getExpDay());
        // The volatility row is visible only while a days-until value is stored; choosing an
        // expiry button hides it again.
        if (!indicatorName.getExpDay().isEmpty()) {
            pdVolatilityLayout.setVisibility(View.VISIBLE);
        }
        // String.valueOf of the stored double, so 0.5 shows as "0.5".
        pdVolatilityText.setText(String.valueOf(indicatorName.getAnnualVolatility()));

        createExpDataPD(expDataTable, pdDaysUntilText);

        pdDistributionTypeText = view.findViewById(R.id.pdDistributionTypeText);
        ImageView pdDistributionTypeImage = view.findViewById(R.id.pdDistributionTypeImage);
        pdDistributionTypeText.setText(indicatorName.getPdType().name());
        pdDistributionTypeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // valueOf needs the text to match a PdType constant name exactly, including case.
                pdType = PdType.valueOf(editable.toString());
                setButtonEnabled();
            }
        });
        pdDistributionTypeText.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                pdDistributionTypeClickProcess(pdDistributionTypeText, pdDistributionTypeImage);
            }
        });

        ImageButton pdDaysUntilPlus = view.findViewById(R.id.pdDaysUntilPlus);
        ImageButton pdDaysUntilMinus = view.findViewById(R.id.pdDaysUntilMinus);
        setOnClickPlusMinus(pdDaysUntilMinus, pdDaysUntilPlus, pdDaysUntilText);

        ImageButton pdVolatilityPlus = view.findViewById(R.id.pdVolatilityPlus);
        ImageButton pdVolatilityMinus = view.findViewById(R.id.pdVolatilityMinus);
        // Volatility moves in steps of 0.01 per press, while the days field uses the base class's
        // plain plus and minus handling.
        setOnStepClickPlusMinus(pdVolatilityMinus, pdVolatilityPlus, pdVolatilityText, new BigDecimal("0.01"));

        addIndicator = view.findViewById(R.id.addIndicator);
        addIndicator.setText(indicatorsButton != null ? R.string.add_indicator : R.string.apply_changes);
        addIndicator.setOnClickListener(v -> {
            // A null or empty type text leaves the indicator's type unchanged; only a non-empty
            // name is parsed and stored.
            String value = pdDistributionTypeText.getText() != null ? pdDistributionTypeText.getText().toString() : "";
            if (!value.isEmpty()) {
                PdType pdType = PdType.valueOf(pdDistributionTypeText.getText().toString());
                indicatorName.setPdType(pdType);
            }
            addOrChangeIndicator(parentSurface);
        });

        inputFields.add(pdDaysUntilText);
        inputFields.add(pdVolatilityText);

        // These switches exist only in the PD layout; setButtonEnabled and reset touch them only
        // when the indicator is PD.
        pdSigmaLinesSwitch = view.findViewById (R.id.pdSigmaLinesSwitch);
        pdChartBackgroundSwitch = view.findViewById (R.id.pdChartBackgroundSwitch);

        pdSigmaLinesSwitch.setChecked(indicatorName.isSigmaLinesOnChart());
        pdSigmaLinesSwitch.setOnCheckedChangeListener((button, bool) -> {
            indicatorName.setSigmaLinesOnChart(bool);
            setButtonEnabled();
        });

        pdChartBackgroundSwitch.setChecked(indicatorName.isChartBackground());
        pdChartBackgroundSwitch.setOnCheckedChangeListener((button, bool) -> {
            indicatorName.setChartBackground(bool);
            setButtonEnabled();
        });

        return view;
    }

    /**
     * Accepts an edit only if the whole resulting text is empty or a whole number from 1 to 365.
     * Typing 5 after "36" gives "365" and is accepted; another digit gives "3650" and is rejected,
     * because returning "" drops the inserted text.
     */
    private InputFilter getFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would look after the edit, so the check covers pastes and
            // mid-string inserts, not just the typed characters.
            String input = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            if (input.isEmpty()) return null;

            try {
                int val = Integer.parseInt(input);
                // A leading "0" fails here too, since 0 is below the range.
                if (val >= 1 && val <= 365) return null;
            } catch (NumberFormatException ignored) { }

            return "";
        };
    }

    /**
     * Accepts volatility text from 0 to 200.99 with at most two decimals. For example, "150.25"
     * passes, "201" matches the pattern but fails the range check, "12.345" fails the pattern, and
     * "05" is blocked as a leading zero.
     */
    private InputFilter getFilterVol() {
        return (source, start, end, dest, dstart, dend) -> {
            String input = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            if (input.isEmpty()) return null;

            // Разрешаем "0" или "0."
            if (input.equals("0") || input.equals("0.")) return null;

            // Если начинается с "0" и не "0.", но не просто "0" — блокируем
            if (input.startsWith("0") && input.length() > 1 && !input.startsWith("0.")) {
                return "";
            }

            // Допускаем до трёх цифр и не более двух знаков после точки
            if (!input.matches("^\\d{1,3}(\\.\\d{0,2})?$")) {
                return "";
            }

            try {
                double val = Double.parseDouble(input);
                if (val >= 0.00 && val <= 200.99) return null;
            } catch (NumberFormatException ignored) { }

            return "";
        };
    }

    /**
     * Rebuilds the expiry button row from scratch for the currently selected futures.
     */
    public void createExpDataPD(LinearLayout pdExpDateTable, CustomEditNumberText pdDaysUntilText) {
        if (pdExpDateTable == null) return;
        if (pdExpDateTable.getChildCount() > 0) pdExpDateTable.removeAllViews();

        // Keying the TreeMap by Instant keeps one button per distinct expiry in chronological
        // order; later options with the same expiry just replace the stored value.
        TreeMap<String, Instrument> filteredInstruments = InstrumentRepository.getInstance().getFilteredOption(InstrumentSingleton.getInstance().getSelectedFutures());
        TreeMap<Instant, Instrument> optionsByExpDate = new TreeMap<>();

        for (Instrument instrument : filteredInstruments.values()) {
            // Null entries and non-option instruments are skipped, so only option expiries become
            // buttons.
            if (instrument != null && instrument.getType().equals(Instrument.InstrumentType.Option))
                optionsByExpDate.put(instrument.getExpDate(), instrument);
        }

        Drawable backColor = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart, null);
        Drawable colorOnClick = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pd_select_date_click, null);
        for (Instant exp : optionsByExpDate.keySet()) {
            View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.button_exp_date_pd_indicator, null);
            ConstraintLayout buttonExpDate = itemView.findViewById(R.id.pdButtonExpDate);
            TextView expDateText = itemView.findViewById(R.id.pdExpDate);
            // This local Date shadows the expDate field, so the click handler and the preselect
            // check below use the button's own date, not the snapshot.
            Date expDate = Date.from(exp);
            // Locale.US keeps English month abbreviations in the day-and-month label whatever the
            // device language.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM", Locale.US);
            String formattedDate = formatter.format(expDate);
            TextView expDateValue = itemView.findViewById(R.id.pdExpDateValue);
            expDateValue.setText(getOptionValue(exp));
            expDateText.setText(formattedDate);
            // The Date tag lets resetSettingsProcess find which button matches the snapshot
            // expiry.
            expDateText.setTag(expDate);

            // Установка обработчика нажатия
            buttonExpDate.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Clears the highlight on every button in the row before marking the clicked
                    // one, so only one ever looks selected.
                    for (int i = 0; i < pdExpDateTable.getChildCount(); i++) {
                        ConstraintLayout item = pdExpDateTable.getChildAt(i).findViewById(R.id.pdButtonExpDate);
                        TextView expDateText = item.findViewById(R.id.pdExpDate);
                        TextView expDateValue = item.findViewById(R.id.pdExpDateValue);
                        // Возврат к исходному цвету
                        item.setBackground(backColor);
                        expDateText.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                        expDateValue.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                    }

                    // The volatility comes from the selected futures instrument for this expiry;
                    // if that futures is not in the repository, 0.0 is stored.
                    Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFutures());
                    double annualVolatility = 0.0;
                    if (instrument != null) {
                        annualVolatility = instrument.getIvCentralOption(exp);
                    }
                    indicatorName.setExpDate(expDate);
                    indicatorName.setAnnualVolatility(annualVolatility);
                    v.setBackground(colorOnClick);
                    TextView expDateText = v.findViewById(R.id.pdExpDate);
                    TextView expDateValue = v.findViewById(R.id.pdExpDateValue);
                    expDateText.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                    expDateValue.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                    // Clearing the days text fires its change watcher with empty text. That
                    // watcher skips parsing and only refreshes the buttons, which now see the new
                    // expiry date.
                    indicatorName.setExpDay("");
                    pdDaysUntilText.setText("");
                    pdVolatilityLayout.setVisibility(View.GONE);
                }
            });

            pdButtonsExpDate.add(buttonExpDate);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER_VERTICAL;
            pdExpDateTable.addView(itemView, params);

            // Preselects the button whose date equals the expiry already stored on the indicator.
            if (expDate.equals(indicatorName.getExpDate())) {
                buttonExpDate.setBackground(colorOnClick);
                expDateText.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                expDateValue.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
            }
        }
        // With no option expiries for the selected futures, the whole expiry section is hidden.
        if (pdExpDateTable.getChildCount() == 0) {
            pdExpDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the part of one option ticker for this expiry after its last put or call letter,
     * with every "g" removed. A call ticker "XC100g" has its last C at index 1, so the first two
     * characters are deleted, leaving "100g" and then "100".
     */
    private String getOptionValue(Instant expDate) {
        InstrumentRepository instrumentRepository = InstrumentRepository.getInstance();
        ConcurrentMap<String, Instrument> instruments = instrumentRepository.getAllInstruments().entrySet()
                .stream()
                .filter(map -> expDate.equals(map.getValue().getExpDate()))
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        // Sorting by key makes the chosen sample the instrument with the smallest key among those
        // sharing the expiry.
        TreeMap<String, Instrument> sortedFilterInstruments = new TreeMap<>(instruments);
        // Throws NullPointerException when no instrument in the repository has this expiry.
        Instrument anyInstrument = Objects.requireNonNull(sortedFilterInstruments.firstEntry()).getValue();
        String optionName = anyInstrument.getTicker();

        int startIndex;
        if (anyInstrument.isIsPut()) {
            // If the letter is missing, lastIndexOf gives -1 and the increment below makes it 0,
            // so nothing is deleted.
            startIndex = optionName.lastIndexOf("P");
        } else {
            startIndex = optionName.lastIndexOf("C");
        }
        startIndex++;
        StringBuilder strippedOptionName = new StringBuilder(optionName);
        strippedOptionName.delete(0, startIndex);
        optionName = strippedOptionName.toString();
        optionName = optionName.replace("g", "");
        return optionName;
    }

    /**
     * Edit mode pushes the changed constant to the chart, while add mode adds it as a new
     * indicator. Both close the sheet and set addedOrChanged so onDestroy keeps the edits.
     */
    private void addOrChangeIndicator(boolean parentSurface) {
        if (indicatorsButton == null) {
            chartFragment.updateIndicatorSettings(indicatorName);
            closeBottomMenu();
        } else {
            addedIndicator = true;
            chartFragment.addIndicator(indicatorName, true, parentSurface);
            closeBottomMenu();
        }

        addedOrChanged = true;
    }

    @Override
    public void onDestroy() {
        // Unticks the toggle that opened the sheet when the user leaves add mode without adding.
        if (!addedIndicator && indicatorsButton != null) {
            indicatorsButton.setChecked(false);
        }

        // The switches and watchers have already written into the shared constant, so closing
        // without applying must roll those writes back to the snapshot.
        if (!addedOrChanged) {
            resetSettingsProcess();
        }

        super.onDestroy();
    }

    /**
     * Asks for confirmation in a dialog and runs resetSettingsProcess only if the reset button is
     * pressed.
     */
    private void resetSettings() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(chartFragment.requireActivity());
        dialogBuilder.setView(R.layout.dialog_chart_reset_indicator_settings);
        AlertDialog dialog = createDialog(dialogBuilder);

        MaterialButton indicatorCancelResetButton = (MaterialButton) dialog.findViewById(R.id.indicatorCancelResetButton);
        MaterialButton indicatorResetButton = (MaterialButton) dialog.findViewById(R.id.indicatorResetButton);
        indicatorCancelResetButton.setOnClickListener(v -> dialog.cancel());
        indicatorResetButton.setOnClickListener(v -> {
            resetSettingsProcess();
            dialog.cancel();
        });
    }

    /**
     * Restores indicatorName and the visible controls to the snapshot taken when the sheet opened.
     */
    private void resetSettingsProcess() {
        // A missing key reads as false through Boolean.TRUE.equals.
        indicatorName.setIndicatorTitle(Boolean.TRUE.equals(defaultBooleanValues.get("indicatorTitle")));
        indicatorName.setPriceScale(Boolean.TRUE.equals(defaultBooleanValues.get("priceScale")));
        indicatorSwitchTitle.setChecked(indicatorName.isIndicatorTitle());
        indicatorSwitchScale.setChecked(indicatorName.isPriceScale());

        if (indicatorName.equals(IndicatorName.PD)) {
            indicatorName.setSigmaLinesOnChart(Boolean.TRUE.equals(defaultBooleanValues.get("sigmaLinesOnChart")));
            indicatorName.setChartBackground(Boolean.TRUE.equals(defaultBooleanValues.get("chartBackground")));
            // The indicator's type changes only on apply, so putting its name back into the text
            // also resets the pending pdType through the type watcher.
            if (pdDistributionTypeText != null) pdDistributionTypeText.setText(indicatorName.getPdType().name());
            pdSigmaLinesSwitch.setChecked(indicatorName.isSigmaLinesOnChart());
            pdChartBackgroundSwitch.setChecked(indicatorName.isChartBackground());
            Drawable colorOnClick = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pd_select_date_click, null);
            Drawable backColor = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart, null);
            // Highlights only the button whose tagged date equals the snapshot expiry and returns
            // all the others to the unselected look.
            for (ConstraintLayout buttonExpDate : pdButtonsExpDate) {
                TextView expDateText = buttonExpDate.findViewById(R.id.pdExpDate);
                TextView expDateValue = buttonExpDate.findViewById(R.id.pdExpDateValue);
                Date tag = expDateText.getTag() instanceof Date ? (Date) expDateText.getTag() : null;
                if (tag != null && tag.equals(expDate)) {
                    buttonExpDate.setBackground(colorOnClick);
                    expDateText.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                    expDateValue.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                } else {
                    buttonExpDate.setBackground(backColor);
                    expDateText.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                    expDateValue.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                }
            }
        }

        // Setting each text fires its watcher, and for PD a non-empty days value recomputes the
        // expiry from the current time.
        for (int i = 0; i < inputFields.size(); i++) {
            inputFields.get(i).setText(defaultInputValues.get(i));
        }
        // Done after the field loop so that the snapshot date overrides any expiry that the days
        // watcher just recomputed.
        indicatorName.setExpDate(expDate);
        // Both buttons are disabled last, because the watchers fired above call setButtonEnabled
        // and may have enabled them.
        addIndicator.setEnabled(false);
        indicatorResetSettings.setEnabled(false);
    }

    /**
     * Captures the initial text of every field in order, then attaches a watcher to each. Any edit
     * refreshes the button states, and for PD it also updates the expiry or the volatility on
     * indicatorName.
     */
    private void setOnChangeListener(ArrayList<CustomEditNumberText> inputFields) {
        for (CustomEditNumberText et : inputFields) {
            defaultInputValues.add(et.getStringValue());
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text skips the PD parsing, which is the case when an expiry button
                    // clears the days field.
                    if (indicatorName.equals(IndicatorName.PD) && editable.length() != 0) {
                        if (indicatorName.equals(IndicatorName.PD)) {
                            // Each PD field's tag string tells the days field apart from the
                            // volatility field.
                            String tag = (String) et.getTag();
                            if (tag.equals("pdDaysUntilText")) {
                                Drawable backColor = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart, null);
                                // A typed number of days replaces a picked expiry, so every expiry
                                // button goes back to its unselected look.
                                for (ConstraintLayout buttonExpDate : pdButtonsExpDate) {
                                    TextView expDateText = buttonExpDate.findViewById(R.id.pdExpDate);
                                    TextView expDateValue = buttonExpDate.findViewById(R.id.pdExpDateValue);
                                    buttonExpDate.setBackground(backColor);
                                    expDateText.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                                    expDateValue.setTextColor(getResources().getColor(R.color.text_head_bottom_menu, getResources().newTheme()));
                                }
                                String valueTXT = editable.toString();
                                // The days filter lets only whole numbers from 1 to 365 through,
                                // so this parse sees digits.
                                int value = Integer.parseInt(valueTXT);

                                indicatorName.setExpDay(valueTXT);
                                // Получаем текущее время
                                long currentTimeMillis = Instant.now().getEpochSecond() * 1000;
                                // The 86400L literal keeps the product in long arithmetic. For 30
                                // days it gives 30 × 86400 × 1000 = 2,592,000,000 ms.
                                long daysInMillis = value * 86400L * 1000;

                                // Создаем объект Date с заданным временем
                                Date expDate = new Date(currentTimeMillis + daysInMillis);
                                indicatorName.setExpDate(expDate);
                                // Once a number of days is typed, the volatility row becomes
                                // visible so that value can be edited.
                                pdVolatilityLayout.setVisibility(View.VISIBLE);
                            } else if (tag.equals("pdVolatilityText")) {
                                indicatorName.setAnnualVolatility(Double.parseDouble(editable.toString()));
                            }
                        }
                    }

                    // Runs for every indicator kind and every edit, including empty text.
                    setButtonEnabled();
                }
            });
        }

        // Read from indicatorName rather than from the switches, which checkSwitchButtons has not
        // bound yet when this runs.
        defaultBooleanValues.put("indicatorTitle", indicatorName.isIndicatorTitle());
        defaultBooleanValues.put("priceScale", indicatorName.isPriceScale());

        defaultBooleanValues.put("sigmaLinesOnChart", indicatorName.isSigmaLinesOnChart());
        defaultBooleanValues.put("chartBackground", indicatorName.isChartBackground());
        // The expiry snapshot taken here is what reset restores and setButtonEnabled compares
        // against.
        expDate = indicatorName.getExpDate();
    }

    /**
     * Enables both the action and reset buttons together whenever any tracked value differs from
     * the snapshot, and disables both once everything matches again.
     */
    private void setButtonEnabled() {
        boolean isChangeIndicatorTitle = Boolean.TRUE.equals(defaultBooleanValues.get("indicatorTitle")) != indicatorSwitchTitle.isChecked();
        boolean isChangeIndicatorPriceScale = Boolean.TRUE.equals(defaultBooleanValues.get("priceScale")) != indicatorSwitchScale.isChecked();
        // The PD check comes first, so the PD-only switches, which are null for other kinds, are
        // never read.
        boolean isChangeIndicatorSigmaLinesOnChart = indicatorName.equals(IndicatorName.PD) && Boolean.TRUE.equals(defaultBooleanValues.get("sigmaLinesOnChart")) != pdSigmaLinesSwitch.isChecked();
        boolean isChangeIndicatorChartBackground = indicatorName.equals(IndicatorName.PD) && Boolean.TRUE.equals(defaultBooleanValues.get("chartBackground")) != pdChartBackgroundSwitch.isChecked();

        // Lists compare element by element, so changing one field and then typing its old text
        // back counts as no change.
        boolean isChangesInputFields = !defaultInputValues.equals(inputFields.stream().map(CustomEditNumberText::getStringValue).collect(Collectors.toList()));
        boolean isChangeIndicatorDate = !indicatorName.getExpDate().equals(expDate);
        // Compares the pending chooser type with the type stored on the indicator; for non-PD
        // kinds the two start out equal from the constructor.
        boolean isChangeIndicatorTypePD = !pdType.equals(indicatorName.getPdType());

        boolean buttonNeedEnabled = isChangesInputFields || isChangeIndicatorPriceScale || isChangeIndicatorTitle || isChangeIndicatorSigmaLinesOnChart
                || isChangeIndicatorChartBackground || isChangeIndicatorDate || isChangeIndicatorTypePD;
        addIndicator.setEnabled(buttonNeedEnabled);
        indicatorResetSettings.setEnabled(buttonNeedEnabled);
    }
}
