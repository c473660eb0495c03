/*
 * Shows and edits the settings of a delta re-hedging bot, either while a new bot is being added or
 * while the selected bot is being changed. Each onResume queues one task on a single background
 * thread; that task assigns the view fields and posts every listener setup and UI change back to
 * the main thread in a fixed order. setAttr fills the form from the selected bot in
 * InstrumentSingleton, and the public getters read the form back, turning zero numbers into
 * defaults. refreshBotDelta recomputes the displayed delta from repository positions and option
 * deltas.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.model.BotDeltaReHedgerSettings;
import ru.valdenex.tradeae.model.BotLimitCondition;
import ru.valdenex.tradeae.model.CurveType;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;
import ru.valdenex.tradeae.usecase.TradingOptionCalculator;

/**
 * Implements BotTypeFragments; its public getters expose the current form values, with zero
 * numbers replaced by per-field defaults.
 */
public class DeltaReHedgerFragment extends BaseFragment
        implements BotTypeFragments {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Settings of the bot selected in InstrumentSingleton, assigned inside the onResume task; when
     * null the form is not filled.
     */
    private BotDeltaReHedgerSettings settings;
    private String mParam1;
    private String mParam2;
    private MaterialSwitch hedgerUseStartPrice;
    private MaterialSwitch ordersEnabled;
    private MaterialSwitch stairsUseSchedule;
    private MaterialSwitch stairsBotRestart;
    private CustomEditText curve;
    private CustomEditText startCondition;
    private CustomEditNumberText minDelta;
    private CustomEditNumberText maxDelta;
    private CustomEditNumberText minShares;
    private CustomEditNumberText deltaLast;
    private CustomEditNumberText sensibility;
    private CustomEditNumberText currentDelta;
    private CustomEditNumberText currentPnL;
    private CustomEditNumberText startPrice;
    private CustomEditNumberText botPriceBuy;
    private CustomEditNumberText botPriceSell;
    private CustomEditNumberText botSpread;
    private LinearLayout hedgerUseInitPriceLayout;
    private ConstraintLayout stairsUseScheduleButtons;
    private LinearLayout stairsUseScheduleLayout;
    private ConstraintLayout hedgerUseStartPriceButton;
    private CustomEditText choiceNewBotsStart;
    private CustomEditText choiceNewBotsStop;
    private CustomEditText tickerBotText;
    /**
     * Bound to the main looper; every view change made from the background task is posted through
     * it, and posts from one thread run in the order they were made.
     */
    private Handler handler;
    /**
     * A single thread, so the setup task of one resume finishes before the task of a later resume
     * starts.
     */
    private ExecutorService executor;
    /**
     * At most one parent is set, by the matching constructor; which one is non-null decides
     * whether the apply button adds a new bot or changes the selected one.
     */
    private BotSettingsFragment parentFragmentSettings;
    private BotsNewBotBottomSheet parentFragmentNewBot;
    /**
     * Used by every refreshBotDelta call for time to expiry and option delta.
     */
    private final TradingOptionCalculator tradingOptionCalculator = new TradingOptionCalculator();

    /**
     * Leaves both parent references null, so onResume sets up no apply-button behaviour on this
     * path.
     */
    public DeltaReHedgerFragment() {
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        // Required empty public constructor
    }

    /**
     * Settings-screen mode: the apply button changes the selected bot.
     */
    public DeltaReHedgerFragment(BotSettingsFragment parentFragment) {
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.parentFragmentSettings = parentFragment;
    }

    /**
     * New-bot mode: the apply button adds a bot through the bottom sheet.
     */
    public DeltaReHedgerFragment(BotsNewBotBottomSheet parentFragment) {
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.parentFragmentNewBot = parentFragment;
    }

    /**
     * Stores both strings in the arguments bundle for onCreate to copy back; no parent is set on
     * this path.
     */
    public static DeltaReHedgerFragment newInstance(String param1, String param2) {
        DeltaReHedgerFragment fragment = new DeltaReHedgerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when newInstance was used, so with the parent constructors mParam1
        // and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only inflates; every lookup and listener setup happens in onResume, so all of it repeats on
     * each resume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_delta_re_hedger, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are looked up off the main thread; UI setup is posted back to it
        View root = requireView();
        // Every posted block runs after the field assignments made earlier in this task, so each
        // block sees the fields it uses already set.
        executor.execute(() -> {
            ImageView curveImage;
            // The root view is taken on the main thread, so lookups here still work if the view
            // is gone by the time this task runs.
            curve = root.findViewById(R.id.spinnerChoiceCurveDRH);
            curveImage = root.findViewById(R.id.spinnerChoiceCurveImageDRH);
            ImageView startConditionImage;
            startCondition = root.findViewById(R.id.spinnerChoiceStartConditionDRH);
            startConditionImage = root.findViewById(R.id.spinnerChoiceStartConditionImageDRH);

            // Needs curve and startCondition, which are assigned just above.
            handler.post(() ->
                    setOnClickListenerSpinner(curveImage, startConditionImage)
            );

            hedgerUseStartPrice = root.findViewById(R.id.DRHUseStartPrice);
            ordersEnabled = root.findViewById(R.id.ordersEnabledDRH);
            hedgerUseInitPriceLayout = root.findViewById(R.id.hedgerUseInitPriceLayoutDRH);
            hedgerUseStartPriceButton = root.findViewById(R.id.hedgerUseStartPriceButtonDRH);
            stairsUseSchedule = root.findViewById(R.id.stairsUseScheduleDRH);
            stairsUseScheduleLayout = root.findViewById(R.id.stairsUseScheduleLayoutDRH);
            stairsUseScheduleButtons = root.findViewById(R.id.stairsUseScheduleButtonsDRH);
            choiceNewBotsStart = root.findViewById(R.id.choiceNewBotsStartDRH);
            choiceNewBotsStop = root.findViewById(R.id.choiceNewBotsStopDRH);
            stairsBotRestart = root.findViewById(R.id.stairsBotRestartDRH);

            sensibility = root.findViewById(R.id.sensibilityTextDRH);
            botPriceBuy = root.findViewById(R.id.botPriceBuyDRH);
            botPriceSell = root.findViewById(R.id.botPriceSellDRH);
            botSpread = root.findViewById(R.id.botSpreadDRH);

            // Wires the schedule time pickers and the two section switches; each switch shows or
            // hides its layout and buttons through switchClickProcess.
            handler.post(() ->
                            {
                                choiceNewBotsStart.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        scheduleTimeButtonClickProcess(choiceNewBotsStart, requireContext());
                                    }
                                });

                                choiceNewBotsStop.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        scheduleTimeButtonClickProcess(choiceNewBotsStop, requireContext());
                                    }
                                });
                            // These listeners are posted before setAttr, so when setAttr's
                            // setChecked changes a switch's state the listener fires and the
                            // matching section follows the stored flag.
                            stairsUseSchedule.setOnCheckedChangeListener(
                                (buttonView, isChecked) ->
                                        switchClickProcess(isChecked, stairsUseScheduleLayout, stairsUseScheduleButtons)
                        );

                        hedgerUseStartPrice.setOnCheckedChangeListener((compoundButton, isChecked) ->
                                switchClickProcess(isChecked, hedgerUseInitPriceLayout, hedgerUseStartPriceButton)
                        );
            }
            );

            minDelta = root.findViewById(R.id.botMinDeltaDRH);
            maxDelta = root.findViewById(R.id.botMaxDeltaDRH);
            minShares = root.findViewById(R.id.botMinSharesDRH);
            deltaLast = root.findViewById(R.id.deltaLastDRH);
            currentDelta = root.findViewById(R.id.botCurrentDeltaDRH);
            currentPnL = root.findViewById(R.id.botCurrentPnLDRH);
            startPrice = root.findViewById(R.id.botStartPriceDRH);

            // Each number field gets editTextSetOnClick and the plus/minus buttons; all of these
            // fields are assigned just above.
            handler.post(() ->
                            {
                                editTextSetOnClick(deltaLast);
                                editTextSetOnClick(minShares);
                                editTextSetOnClick(maxDelta);
                                editTextSetOnClick(minDelta);
                                editTextSetOnClick(sensibility);
                                editTextSetOnClick(startPrice);
                                setPlusMinusButtonOnClick();
                            }
            );

            // The cast accepts only BotDeltaReHedgerSettings or null as the selected bot's
            // settings.
            SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
            settings = (BotDeltaReHedgerSettings) selectedBot.getBotSettings();
            // The view fields setAttr writes are all assigned before this point, so it can be
            // posted here.
            if (settings != null) {
                handler.post(() -> setAttr(settings, selectedBot)
                );
            }

            MaterialButton button;
            ImageView ticker_image;
            ticker_image =
                    root.findViewById(R.id.tickerDRHImage);
            tickerBotText =
                    root.findViewById(R.id.tickerDRHText);
            TextInputLayout ticker_layout =
                    root.findViewById(R.id.tickerDRHLayout);
            button = root.findViewById(R.id.buttonApplyDRH);
            // The apply button's text, colours and click behaviour depend on which parent is set;
            // with neither, the button is left unchanged.
            handler.post(() -> {
                // New-bot mode: getButtonAddBot handles the click using the bottom sheet's bot
                // type text, dialog and the ticker field.
                if (parentFragmentNewBot != null) {
                    button.setText("Add bot");
                    button.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    button.setTextColor(getColorWhite());
                    getButtonAddBot(
                            button, parentFragmentNewBot.getTypeBotText(),
                            tickerBotText,
                            parentFragmentNewBot.getDialog(),
                            requireActivity(), this, requireActivity()
                    );
                    setOnClickBotButtons(ticker_image, tickerBotText, ticker_layout,
                            requireContext(), getParentFragmentManager(), parentFragmentNewBot.getBotTypePager(), this);
                    // Receives the inactive text and background colours together with the active
                    // ones, for switching the button's look as the ticker text changes.
                    textChangedListener(tickerBotText, button,
                            getButtonLoginTextColorNotActive(), getColorWhite(),
                            getButtonLoginColorNotActive(), getButtonLoginColor());
                } else if (parentFragmentSettings != null) {
                    button.setText("Apply Changes");
                    button.setClickable(true);
                    button.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    button.setTextColor(getColorWhite());
                    tickerBotText.setText(getBotTickerName(selectedBot));
                    // Inside this anonymous listener, this refers to the listener, so
                    // getThisFragment supplies the fragment.
                    button.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            setOnClickChangeBot(tickerBotText, requireActivity(), getThisFragment());
                        }
                    });
                    setOnClickBotButtons(ticker_image, tickerBotText, ticker_layout,
                            requireContext(), getParentFragmentManager(), parentFragmentSettings.getBotTypePager(), this);
                }
            });
        });
    }

    /**
     * Copies every stored value into the form on the main thread; BigDecimal values are shown with
     * trailing zeros stripped and without exponent, so 1.500 appears as 1.5 and 1E+2 as 100.
     */
    private void setAttr(BotDeltaReHedgerSettings settings, SelectedBot selectedBot) {
        curve.setText(settings.getCurveSettings().getCurveType().getItemIcon());
        sensibility.setText(settings.getIndent().stripTrailingZeros().toPlainString());
        String[] stringArrayCondition = getResources().getStringArray(R.array.bot_start_condition);
        // The condition value is used as an index into the bot_start_condition array, so it must
        // lie within that array's bounds.
        startCondition.setText(stringArrayCondition[settings.getCondition().getValue()]);
        minDelta.setText(settings.getMinDelta().stripTrailingZeros().toPlainString());
        maxDelta.setText(settings.getMaxDelta().stripTrailingZeros().toPlainString());
        minShares.setText(settings.getMinShares().stripTrailingZeros().toPlainString());
        deltaLast.setText(settings.getDeltaLast().stripTrailingZeros().toPlainString());
        currentDelta.setText(settings.getDeltaCurrent().stripTrailingZeros().toPlainString());
        currentPnL.setText(settings.getCurrentPnl().stripTrailingZeros().toPlainString());
        startPrice.setText(settings.getPrice().stripTrailingZeros().toPlainString());
        // Buy price, sell price and spread may be null and are then shown as empty text.
        botPriceBuy.setText(settings.getPriceBuy() != null ? settings.getPriceBuy().stripTrailingZeros().toPlainString() : "");
        botPriceSell.setText(settings.getPriceSell() != null ?
                settings.getPriceSell().stripTrailingZeros().toPlainString() : "");
        botSpread.setText(settings.getSpread() != null ? settings.getSpread().stripTrailingZeros().toPlainString() : "");
        ordersEnabled.setChecked(settings.isOrdersEnabled());

        // Schedule times and the three switches come from the selected bot rather than from its
        // settings.
        choiceNewBotsStart.setText(selectedBot.getBotStart());
        choiceNewBotsStop.setText(selectedBot.getBotStop());
        stairsBotRestart.setChecked(selectedBot.getBotRestart());
        hedgerUseStartPrice.setChecked(selectedBot.getUseStartPrice());
        stairsUseSchedule.setChecked(selectedBot.getSchedule());
    }

    /**
     * Each colour getter resolves its colour against a freshly created theme from the fragment's
     * resources, so the fragment must be attached when it is called.
     */
    public int getButtonLoginColor() {
        return getResources().getColor(R.color.button_login_color, getResources().newTheme());
    }

    public int getButtonLoginColorNotActive() {
        return getResources().getColor(R.color.button_login_color_not_active, getResources().newTheme());
    }

    public int getColorWhite() {
        return getResources().getColor(R.color.white, getResources().newTheme());
    }

    public int getButtonLoginTextColorNotActive() {
        return getResources().getColor(R.color.button_login_color_text_not_active, getResources().newTheme());
    }

    /**
     * Pairs each minus/plus button with its number field; looks buttons up with requireView, so it
     * must run while the view exists.
     */
    private void setPlusMinusButtonOnClick() {
        ImageButton hedgerMinusStartPrice = requireView().findViewById(R.id.hedgerMinusStartPriceDRH);
        ImageButton hedgerPlusStartPrice = requireView().findViewById(R.id.hedgerPlusStartPriceDRH);
        setOnClickPlusMinus(hedgerMinusStartPrice, hedgerPlusStartPrice,
                startPrice);
        ImageButton hedgerMinusMinDelta = requireView().findViewById(R.id.hedgerMinusMinDeltaDRH);
        ImageButton hedgerPlusMinDelta = requireView().findViewById(R.id.hedgerPlusMinDeltaDRH);
        setOnClickPlusMinus(hedgerMinusMinDelta, hedgerPlusMinDelta,
                minDelta);
        ImageButton hedgerMinusMaxDelta = requireView().findViewById(R.id.hedgerMinusMaxDeltaDRH);
        ImageButton hedgerPlusMaxDelta = requireView().findViewById(R.id.hedgerPlusMaxDeltaDRH);
        setOnClickPlusMinus(hedgerMinusMaxDelta, hedgerPlusMaxDelta,
                maxDelta);
        ImageButton hedgerMinusMinSize = requireView().findViewById(R.id.hedgerMinusMinSizeDRH);
        ImageButton hedgerPlusMinSize = requireView().findViewById(R.id.hedgerPlusMinSizeDRH);
        setOnClickPlusMinus(hedgerMinusMinSize, hedgerPlusMinSize,
                minShares);
        ImageButton hedgerMinusSensibility = requireView().findViewById(R.id.hedgerMinusSensibilityDRH);
        ImageButton hedgerPlusSensibility = requireView().findViewById(R.id.hedgerPlusSensibilityDRH);
        setOnClickPlusMinus(hedgerMinusSensibility, hedgerPlusSensibility,
                sensibility);
        ImageButton hedgerMinusDeltaLast = requireView().findViewById(R.id.hedgerMinusDeltaLastDRH);
        ImageButton hedgerPlusDeltaLast = requireView().findViewById(R.id.hedgerPlusDeltaLastDRH);
        setOnClickPlusMinus(hedgerMinusDeltaLast, hedgerPlusDeltaLast,
                deltaLast);
    }

    /**
     * Curve choices come from bot_curve and start conditions from bot_start_condition.
     */
    private void setOnClickListenerSpinner(ImageView curveImage, ImageView startConditionImage) {
        onClickSpinner(curve, curveImage, R.array.bot_curve);
        onClickSpinner(startCondition, startConditionImage, R.array.bot_start_condition);
    }

    /**
     * Builds an adapter over the string array; on touch release it opens an OptionBMChoice sheet
     * with that adapter, the field and its icon.
     */
    private void onClickSpinner(CustomEditText spinner, ImageView image, int arr) {
        String[] stringArray = getResources().getStringArray(arr);
        ArrayAdapter<String> spinnerTimeAdapter = new ArrayAdapter<>(
                requireActivity(), R.layout.text_ticker_from_selector,
                stringArray);

        spinner.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                OptionBMChoice choice = new OptionBMChoice(requireContext(), spinner, false,
                        spinnerTimeAdapter, image);
                choice.show(getParentFragmentManager(), choice.getTag());
            }
        });
    }

    /**
     * Maps the displayed curve text through getCurve; throws NullPointerException if the field's
     * text is null.
     */
    public CurveType getCurveType() {
        return getCurve(Objects.requireNonNull(curve.getText()).toString());
    }

    /**
     * Maps the displayed condition text through getBotLimitCondition, with the same null check.
     */
    public BotLimitCondition getStartCondition() {
        return getBotLimitCondition(Objects.requireNonNull(startCondition.getText()).toString());
    }

    /**
     * Zero counts as unset: a field reading 0 returns -5, while 0.5 is returned unchanged.
     */
    public BigDecimal getMinDelta() {
        return minDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? minDelta.getBigDecimalValue() :
                BigDecimal.valueOf(-5);
    }

    /**
     * Zero falls back to 5.
     */
    public BigDecimal getMaxDelta() {
        return maxDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? maxDelta.getBigDecimalValue() :
                BigDecimal.valueOf(5);
    }

    /**
     * Zero falls back to 5.
     */
    public BigDecimal getMinShares() {
        return minShares.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? minShares.getBigDecimalValue() :
                BigDecimal.valueOf(5);
    }

    /**
     * Zero falls back to 25.
     */
    public BigDecimal getDeltaLast() {
        return deltaLast.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? deltaLast.getBigDecimalValue() :
                BigDecimal.valueOf(25);
    }

    /**
     * Zero falls back to 1.
     */
    public BigDecimal getSensibility() {
        return sensibility.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? sensibility.getBigDecimalValue() :
                BigDecimal.ONE;
    }

    /**
     * For this and the next two getters the fallback is zero too, so each simply returns the
     * field's value.
     */
    public BigDecimal getCurrentDelta() {
        return currentDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? currentDelta.getBigDecimalValue() :
                BigDecimal.ZERO;
    }

    public BigDecimal getCurrentPnL() {
        return currentPnL.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? currentPnL.getBigDecimalValue() :
                BigDecimal.ZERO;
    }

    public BigDecimal getStartPrice() {
        return startPrice.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? startPrice.getBigDecimalValue() :
                BigDecimal.ZERO;
    }


    /**
     * Returns the field's text, "" when it is empty; throws NullPointerException if getText is
     * null.
     */
    public String getBotStart() {
        return !Objects.requireNonNull(choiceNewBotsStart.getText()).toString().isEmpty() ?
                choiceNewBotsStart.getText().toString() : "";
    }


    /**
     * Same rule as getBotStart, for the stop time.
     */
    public String getBotStop() {
        return !Objects.requireNonNull(choiceNewBotsStop.getText()).toString().isEmpty() ?
                choiceNewBotsStop.getText().toString() : "";
    }


    /**
     * Switch getters return the current checked state, which setAttr and the user may both have
     * changed.
     */
    public boolean getSchedule() {
        return stairsUseSchedule.isChecked();
    }


    public boolean getUseStartPrice() {
        return hedgerUseStartPrice.isChecked();
    }


    public boolean getBotRestart() {
        return stairsBotRestart.isChecked();
    }


    public boolean getOrdersEnabled() {
        return ordersEnabled.isChecked();
    }

    /**
     * Recomputes the bot's delta for the ticker in tickerBotText and shows it in currentDelta,
     * rounded to two places.
     */
    public void refreshBotDelta() {
        try {
            // Before the first onResume task has assigned tickerBotText there is nothing to
            // update.
            if (tickerBotText == null)
                return;
            // A null text falls back to the key " " for both the instrument and position lookups.
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(tickerBotText.getText() != null ?
                    tickerBotText.getText().toString() : " ");
            Position position = PositionRepository.getInstance().getPositions().get(
                    tickerBotText.getText() != null ?
                            tickerBotText.getText().toString() : " ");

            // Without both an instrument and a position for the ticker the delta field is cleared
            // and nothing is computed.
            if (instrument == null || position == null) {
                if (currentDelta != null)
                    currentDelta.setText("");
                return;
            }
            BigDecimal delta = BigDecimal.ZERO;
            // Underlying: own position plus the deltas of all option positions on it
            if (instrument.getType().equals(Instrument.InstrumentType.Futures) ||
                    instrument.getType().equals(Instrument.InstrumentType.Equity) ||
                    instrument.getType().equals(Instrument.InstrumentType.Index)) {
                BigDecimal shares = position.getShares();
                String ticker = instrument.getTicker();
                // Collects every instrument whose parent equals this ticker, that is the options
                // written on it.
                ConcurrentMap<String, Instrument> optionsInstruments =
                        InstrumentRepository.getInstance().getAllInstruments()
                        .entrySet().stream()
                        .filter(instr -> (ticker.equals(instr.getValue().getParent())))
                                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
                for (String instrumentKey : optionsInstruments.keySet()) {
                    Position positionForOption = PositionRepository.getInstance().getPositions().get(instrumentKey);
                    Instrument instrumentForOption = optionsInstruments.get(instrumentKey);
                    // Options without a position, or removed between collecting and lookup, add
                    // nothing.
                    if (instrumentForOption == null || positionForOption == null)
                        continue;
                    double yearPart = tradingOptionCalculator.calcYearPart(Instant.now(),
                            instrumentForOption.getExpDate());
                    // isAuto carries the option's put flag into calculateDelta.
                    boolean isAuto = instrumentForOption.isIsPut();
                    BigDecimal strike = instrumentForOption.getStrike();
                    // Uses the underlying's last price as spot, a fifth argument of 0.0 and the
                    // implied volatility scaled by 0.01, so 25 becomes 0.25.
                    double deltaAuto =
                            tradingOptionCalculator.calculateDelta(isAuto,
                            instrument.getLast().doubleValue(),
                                    strike.doubleValue(), yearPart, 0.0,
                                    instrumentForOption.getIvVolatility().doubleValue() * 0.01);
                    // Example: 10 own shares plus an option with delta 0.5 and 4 shares gives 10 +
                    // 0.5 × 4 = 12, shown as 12.00.
                    shares = shares.add(new BigDecimal(deltaAuto).
                            multiply(positionForOption.getShares().stripTrailingZeros()));
                }
                delta = shares;
            } else {
                // Option: its delta against the parent's last price, times the position size
                Instrument futures =
                        InstrumentRepository.getInstance().getAllInstruments().get(instrument.getParent());
                double yearPart = tradingOptionCalculator.calcYearPart(Instant.now(),
                        instrument.getExpDate());
                boolean isAuto = instrument.isIsPut();
                BigDecimal strike = instrument.getStrike();
                double deltaAuto =
                        tradingOptionCalculator.calculateDelta(isAuto,
                        (futures != null ? futures.getLast().doubleValue() : 0),
                                strike.doubleValue(), yearPart, 0.0,
                                instrument.getIvVolatility().doubleValue() * 0.01);
                // Option delta times position size, for example -0.3 × 20 = -6.
                delta = new BigDecimal(deltaAuto).multiply(position.getShares().stripTrailingZeros());
            }
            // Rounds half up to two places, so 1.235 shows as 1.24 and -6 as -6.00.
            currentDelta.setText(delta.setScale(2, RoundingMode.HALF_UP).toPlainString());

        } catch (Exception e) {
            // Any failure is only logged, and currentDelta keeps whatever text it already had.
            Log.e("DeltaReHedgerFragment - refreshBotDelta", e.toString());
        }
    }

    /**
     * Lets anonymous listeners pass this fragment where their own this would be the listener.
     */
    private DeltaReHedgerFragment getThisFragment() {
        return this;
    }

}
