/*
 * Edits a limit-type trading bot. It shows one expandable row per ticker with total size, basket
 * size, order price, trigger price, condition, remaining shares and last price, plus schedule
 * start/stop fields and two switches. On each resume it reads the selected bot from
 * InstrumentSingleton on a single-thread executor and posts every view change to the main looper.
 * It then either builds the rows with createTable or refreshes them in place with updateTable.
 * addTicker appends a blank row for a ticker. getBotLimitSettings and the
 * start/stop/schedule/restart getters read the current screen back into settings.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotLimitArraySettings;
import ru.valdenex.tradeae.model.BotLimitSettings;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.AddBotsChoiceBottomMenu;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

/**
 * The parent passed to the constructor decides what the apply button does in onResume: a new-bot
 * sheet makes it add a bot, and a settings screen makes it apply changes. With neither parent,
 * this fragment sets no text or listener on the button.
 */
public class LimitFragment extends BaseFragment implements BotTypeFragments {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Each constructor sets at most one of these two parents; the no-argument constructor leaves
     * both null.
     */
    private BotSettingsFragment parentFragmentSettings;
    private BotsNewBotBottomSheet parentFragmentNewBot;
    /**
     * Filled from the fragment arguments in onCreate; they stay null when no arguments were set.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Bound to the main looper. Every view mutation started from the executor task goes through
     * it, so UI changes happen on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so tasks from repeated onResume calls run one after another, never
     * at the same time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds one child row per ticker. Each child's tag must be an Integer record id, because
     * addTicker and getBotLimitSettings cast it.
     */
    private LinearLayout addRowLayout;
    /**
     * Never attached to the layout. It ends up holding the ticker most recently written by
     * createTable, updateTable or addTicker, and it is handed to the add and apply handlers.
     */
    private CustomEditText tickerBotText;
    /**
     * Assigned only inside the onResume task; getBotStart and getBotStop dereference these fields,
     * so calling them before that task has run fails on null.
     */
    private CustomEditText choiceNewBotsStart;
    private CustomEditText choiceNewBotsStop;
    /**
     * Also assigned inside the onResume task; getSchedule and getBotRestart read these switches,
     * with the same ordering requirement.
     */
    private MaterialSwitch limitUseSchedule;
    private MaterialSwitch limitBotRestart;

    public LimitFragment(BotSettingsFragment parent) {
        parentFragmentSettings = parent;
    }
    public LimitFragment(BotsNewBotBottomSheet parent) {
        parentFragmentNewBot = parent;
    }
    /**
     * Leaves both parents null, so a fragment made here or through newInstance gets no button
     * setup in onResume.
     */
    public LimitFragment() {}
    /**
     * Stores the two strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2, which
     * onCreate reads back.
     */
    public static LimitFragment newInstance(String param1, String param2) {
        LimitFragment fragment = new LimitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_limit, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It reads the selected bot and finds views off the main thread,
        // then posts the UI work. The root is taken here, so the lookups still work if the view
        // is gone by the time the task runs. The selected bot's settings must be a
        // BotLimitArraySettings or null; any other type fails the cast.
        final View root = requireView();
        // View lookups here only read the tree; anything that changes a view is posted to the
        // handler below.
        executor.execute(()-> {
            addRowLayout = root.findViewById(R.id.addRowLayout);
            SelectedBot bot =  InstrumentSingleton.getInstance().getSelectedBot();
            BotLimitArraySettings botSettings = (BotLimitArraySettings) bot.getBotSettings();
            MaterialButton buttonLimit = root.findViewById(R.id.buttonApplyLimit);

            MaterialButton limitAddTicker = root.findViewById(R.id.limitAddTicker);
            // Posts run on the main looper in the order they are queued, so listeners and initial
            // values are applied in the order written here.
            handler.post(() -> {
                limitAddTicker.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        addTickerOnClickProcess();
                    }
                });
            });

            limitUseSchedule = root.findViewById(R.id.limitUseSchedule);
            handler.post(() -> {
                limitUseSchedule.setChecked(bot.getSchedule());
            });

            limitBotRestart = root.findViewById(R.id.limitBotRestart);
            handler.post(() -> {
                limitBotRestart.setChecked(bot.getBotRestart());
            });

            // The start and stop text fields receive the bot's stored schedule times first; the
            // posts below then attach their click handlers.
            choiceNewBotsStart = root.findViewById(R.id.choiceNewBotsStart);
            choiceNewBotsStop = root.findViewById(R.id.choiceNewBotsStop);
            handler.post(() -> {
                choiceNewBotsStart.setText(bot.getBotStart());
                choiceNewBotsStop.setText(bot.getBotStop());
            });

            choiceNewBotsStart = root.findViewById(R.id.choiceNewBotsStart);
            choiceNewBotsStop = root.findViewById(R.id.choiceNewBotsStop);
            handler.post(() -> {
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
            });

            // Created with the root's context but never added to the view tree; it only carries
            // the current ticker to the add and apply handlers.
            tickerBotText = new CustomEditText(root.getContext());

            handler.post(() -> {
                // The new-bot parent is checked first, so it wins when both parents are set; the
                // constructors never set both.
                if(parentFragmentNewBot != null) {
                    buttonLimit.setText("Add bot");
                    buttonLimit.setClickable(true);
                    buttonLimit.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    buttonLimit.setTextColor(getColorWhite());
                    // getButtonAddBot takes over the button's click handling and receives
                    // tickerBotText together with the sheet's dialog.
                    getButtonAddBot(buttonLimit, parentFragmentNewBot.getTypeBotText(), tickerBotText, parentFragmentNewBot.getDialog(), requireActivity(), this, requireActivity());
                }else if(parentFragmentSettings != null){
                    buttonLimit.setText("Apply Changes");
                    buttonLimit.setClickable(true);
                    buttonLimit.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    buttonLimit.setTextColor(getColorWhite());
                    buttonLimit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // getThisFragment is used because inside this anonymous listener
                            // 'this' would be the listener, not the fragment.
                            setOnClickChangeBot(tickerBotText, requireActivity(), getThisFragment());
                        }
                    });
                }

                // When the bot has no settings, no rows are built or changed.
                if(botSettings != null) {
                    // Existing rows mean the view survived from an earlier resume, so they are
                    // refreshed; an empty layout is built from scratch, which keeps createTable
                    // from adding duplicates.
                    if(addRowLayout.getChildCount() != 0) {
                        updateTable(botSettings, bot);
                    }else{
                        createTable(botSettings, bot);
                    }
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies Constants.BOT_TYPES into a list and shows it in a choice bottom sheet titled "Select
     * Ticker". The sheet gets this fragment and the two row layouts it inflates.
     */
    private void addTickerOnClickProcess() {
        ArrayList<String> choice = new ArrayList<>();
        Collections.addAll(choice, Constants.BOT_TYPES);
        AddBotsChoiceBottomMenu choiceMenu = new AddBotsChoiceBottomMenu(this, requireActivity(), "Select Ticker", choice,
                R.layout.add_bot_choice_bm, R.layout.row_choice_bot_ticker);
        choiceMenu.show(getParentFragmentManager(), choiceMenu.getTag());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onClickSpinner(CustomEditText spinner, ImageView img, int arr) {
        String[] arraySpinnerTime = getResources().getStringArray(arr);
        final ArrayAdapter<String> spinnerTimeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, arraySpinnerTime);
        spinner.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                OptionBMChoice choiceMenu = new OptionBMChoice(requireContext(), spinner, false, spinnerTimeAdapter, img);
                choiceMenu.show(getParentFragmentManager(), choiceMenu.getTag());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void createTable(BotLimitArraySettings landTypeArraySettings, SelectedBot bot){
        for (BotLimitSettings botLimit : landTypeArraySettings){
            // After the loop, tickerBotText holds the last entry's ticker.
            tickerBotText.setText(botLimit.getTicker());
            // The lookup gives null for a ticker not in the repository; the last-price field below
            // handles that case.
            botLimit.setInstrument(InstrumentRepository.getInstance().getAllInstruments().get(botLimit.getTicker()));
            View rowBotLimit = LayoutInflater.from(requireActivity()).inflate(R.layout.row_bot_limit, null);
            // The record id becomes the row tag, which getBotLimitSettings later returns as the
            // id.
            rowBotLimit.setTag(botLimit.getRecordId());

            ImageView deleteTickerLimit = rowBotLimit.findViewById(R.id.deleteTickerLimit);
            deleteTickerLimit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Deleting removes only the row view; the removal becomes part of the settings
                    // when getBotLimitSettings rebuilds them from the remaining rows.
                    addRowLayout.removeView(rowBotLimit);
                }
            });

            TextView tickerLimit = rowBotLimit.findViewById(R.id.tickerLimit);
            tickerLimit.setText(botLimit.getTicker());

            ImageView tickerLimitImage = rowBotLimit.findViewById(R.id.tickerLimitImage);
            LinearLayout attrLayoutLimit = rowBotLimit.findViewById(R.id.attrLayoutLimit);
            ConstraintLayout tickerLayout = rowBotLimit.findViewById(R.id.tickerLayoutLimit);
            // Tapping the row header toggles the details section under it.
            tickerLayout.setOnClickListener(v -> tickerOnClickProcess(tickerLimitImage, attrLayoutLimit));

            CustomEditNumberText totalSizeLimit = rowBotLimit.findViewById(R.id.totalSizeLimit);
            totalSizeLimit.setText(botLimit.getTotalShares().toPlainString());
            ImageButton totalSizeLimitMinus = rowBotLimit.findViewById(R.id.totalSizeLimitMinus);
            ImageButton totalSizeLimitPlus = rowBotLimit.findViewById(R.id.totalSizeLimitPlus);
            setOnClickPlusMinus(totalSizeLimitMinus, totalSizeLimitPlus, totalSizeLimit);

            CustomEditNumberText basketSizeLimit = rowBotLimit.findViewById(R.id.basketSizeLimit);
            basketSizeLimit.setText(botLimit.getBasketSize().toPlainString());
            ImageButton basketSizeLimitMinus = rowBotLimit.findViewById(R.id.basketSizeLimitMinus);
            ImageButton basketSizeLimitPlus = rowBotLimit.findViewById(R.id.basketSizeLimitPlus);
            setOnClickPlusMinus(basketSizeLimitMinus, basketSizeLimitPlus, basketSizeLimit);

            CustomEditNumberText orderPriceLimit = rowBotLimit.findViewById(R.id.orderPriceLimit);
            orderPriceLimit.setText(botLimit.getPrice().toPlainString());
            ImageButton orderPriceLimitMinus = rowBotLimit.findViewById(R.id.orderPriceLimitMinus);
            ImageButton orderPriceLimitPlus = rowBotLimit.findViewById(R.id.orderPriceLimitPlus);
            setOnClickPlusMinus(orderPriceLimitMinus, orderPriceLimitPlus, orderPriceLimit);

            CustomEditNumberText triggerPriceLimit = rowBotLimit.findViewById(R.id.triggerPriceLimit);
            triggerPriceLimit.setText(botLimit.getTriggerPrice().toPlainString());
            ImageButton triggerPriceLimitMinus = rowBotLimit.findViewById(R.id.triggerPriceLimitMinus);
            ImageButton triggerPriceLimitPlus = rowBotLimit.findViewById(R.id.triggerPriceLimitPlus);
            setOnClickPlusMinus(triggerPriceLimitMinus, triggerPriceLimitPlus, triggerPriceLimit);

            CustomEditNumberText restSizeLimit = rowBotLimit.findViewById(R.id.restSizeLimit);
            // Remaining shares come from returnRestShares and are display-only;
            // getBotLimitSettings never reads them back.
            restSizeLimit.setText(botLimit.returnRestShares().toPlainString());

            CustomEditNumberText lastPriceLimit = rowBotLimit.findViewById(R.id.lastLimit);
            // Trailing zeros are stripped, so a last price of 12.500 shows as "12.5"; an unknown
            // instrument shows an empty field.
            lastPriceLimit.setText(botLimit.getInstrument() != null ? botLimit.getInstrument().getLast().stripTrailingZeros().toPlainString() : "");

            CustomEditText spinnerCondition = rowBotLimit.findViewById(R.id.conditionLimit);
            ImageView imageSpinnerCondition = rowBotLimit.findViewById(R.id.conditionLimitImage);
            // The condition's getValue() is an index into the bot_start_condition array, so it
            // must lie within that array's bounds. getBotLimitSettings maps the shown text back
            // with getBotLimitCondition.
            String conditionText = getResources().getStringArray(R.array.bot_start_condition)[botLimit.getCondition().getValue()];
            spinnerCondition.setText(conditionText);
            onClickSpinner(spinnerCondition, imageSpinnerCondition, R.array.bot_start_condition);

            addRowLayout.addView(rowBotLimit);
        }
    }

    /**
     * The arrow's rotation is the open/closed state: 180 means expanded and collapses the details,
     * and 0 means collapsed and expands them. Mid-animation the rotation matches neither value, so
     * a tap during the animation does nothing.
     */
    private void tickerOnClickProcess(ImageView tickerSize, LinearLayout attrLayout) {
        if(tickerSize.getRotation() == 180) {
            attrLayout.setVisibility(View.GONE);
            tickerSize.animate().rotation(0);
        }else if(tickerSize.getRotation() == 0) {
            attrLayout.setVisibility(View.VISIBLE);
            tickerSize.animate().rotation(180);
        }
    }

    /**
     * Each color getter resolves its color against a fresh theme created from the resources on
     * every call.
     */
    public int getButtonLoginColor(){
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

    @SuppressLint("SetTextI18n")
    public void addTicker(String ticker) {
        View rowBotLimit = LayoutInflater.from(requireActivity()).inflate(R.layout.row_bot_limit, null);
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        // The tag is one more than the largest existing tag and at least 1. Example: rows tagged 3
        // and 7 give 8, and an empty layout gives 1. Any tag that is not an Integer breaks the
        // cast.
        int tag = 1;
        for (int i = 0; i < addRowLayout.getChildCount(); i++) {
            tag = Math.max(tag, (Integer) addRowLayout.getChildAt(i).getTag() + 1);
        }
        rowBotLimit.setTag(tag);

        ImageView deleteTickerLimit = rowBotLimit.findViewById(R.id.deleteTickerLimit);
        deleteTickerLimit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addRowLayout.removeView(rowBotLimit);
            }
        });

        TextView tickerLimit = rowBotLimit.findViewById(R.id.tickerLimit);
        // Makes this ticker the one carried by tickerBotText to the add and apply handlers.
        tickerBotText.setText(ticker);
        tickerLimit.setText(ticker);

        ImageView tickerLimitImage = rowBotLimit.findViewById(R.id.tickerLimitImage);
        LinearLayout attrLayoutLimit = rowBotLimit.findViewById(R.id.attrLayoutLimit);
        ConstraintLayout tickerLayout = rowBotLimit.findViewById(R.id.tickerLayoutLimit);
        tickerLayout.setOnClickListener(v -> tickerOnClickProcess(tickerLimitImage, attrLayoutLimit));

        CustomEditNumberText totalSizeLimit = rowBotLimit.findViewById(R.id.totalSizeLimit);
        ImageButton totalSizeLimitMinus = rowBotLimit.findViewById(R.id.totalSizeLimitMinus);
        ImageButton totalSizeLimitPlus = rowBotLimit.findViewById(R.id.totalSizeLimitPlus);
        setOnClickPlusMinus(totalSizeLimitMinus, totalSizeLimitPlus, totalSizeLimit);

        CustomEditNumberText basketSizeLimit = rowBotLimit.findViewById(R.id.basketSizeLimit);
        ImageButton basketSizeLimitMinus = rowBotLimit.findViewById(R.id.basketSizeLimitMinus);
        ImageButton basketSizeLimitPlus = rowBotLimit.findViewById(R.id.basketSizeLimitPlus);
        setOnClickPlusMinus(basketSizeLimitMinus, basketSizeLimitPlus, basketSizeLimit);

        CustomEditNumberText orderPriceLimit = rowBotLimit.findViewById(R.id.orderPriceLimit);
        ImageButton orderPriceLimitMinus = rowBotLimit.findViewById(R.id.orderPriceLimitMinus);
        ImageButton orderPriceLimitPlus = rowBotLimit.findViewById(R.id.orderPriceLimitPlus);
        setOnClickPlusMinus(orderPriceLimitMinus, orderPriceLimitPlus, orderPriceLimit);

        CustomEditNumberText triggerPriceLimit = rowBotLimit.findViewById(R.id.triggerPriceLimit);
        ImageButton triggerPriceLimitMinus = rowBotLimit.findViewById(R.id.triggerPriceLimitMinus);
        ImageButton triggerPriceLimitPlus = rowBotLimit.findViewById(R.id.triggerPriceLimitPlus);
        setOnClickPlusMinus(triggerPriceLimitMinus, triggerPriceLimitPlus, triggerPriceLimit);

        CustomEditText spinnerCondition = rowBotLimit.findViewById(R.id.conditionLimit);
        ImageView imageSpinnerCondition = rowBotLimit.findViewById(R.id.conditionLimitImage);
        onClickSpinner(spinnerCondition, imageSpinnerCondition, R.array.bot_start_condition);

        CustomEditNumberText lastPriceLimit = rowBotLimit.findViewById(R.id.lastLimit);
        // Shows the same stripped last price as createTable, or empty when the ticker is unknown.
        lastPriceLimit.setText(instrument != null ? instrument.getLast().stripTrailingZeros().toPlainString() : "");

        addRowLayout.addView(rowBotLimit);
    }

    /**
     * Rebuilds the settings from the rows in their display order, so deleted rows are dropped and
     * added rows are included. Each entry takes its record id from the row tag, and only the
     * editable fields are read back.
     */
    public BotLimitArraySettings getBotLimitSettings() {
        BotLimitArraySettings botLimitArraySettings = new BotLimitArraySettings();
        for (int i = 0; i < addRowLayout.getChildCount(); i++){
            BotLimitSettings ticker = new BotLimitSettings();
            View v = addRowLayout.getChildAt(i);
            ticker.setRecordId((Integer) v.getTag());
            TextView tickerText = v.findViewById(R.id.tickerLimit);
            // A missing ticker view gives an empty ticker instead of failing.
            ticker.setTicker(tickerText != null ?  tickerText.getText().toString() : "");

            CustomEditNumberText totalSizeLimit = v.findViewById(R.id.totalSizeLimit);
            ticker.setTotalShares(totalSizeLimit.getBigDecimalValue());

            CustomEditNumberText basketSizeLimit = v.findViewById(R.id.basketSizeLimit);
            ticker.setBasketSize(basketSizeLimit.getBigDecimalValue());

            CustomEditNumberText orderPriceLimit = v.findViewById(R.id.orderPriceLimit);
            ticker.setPrice(orderPriceLimit.getBigDecimalValue());

            CustomEditNumberText triggerPriceLimit = v.findViewById(R.id.triggerPriceLimit);
            ticker.setTriggerPrice(triggerPriceLimit.getBigDecimalValue());

            CustomEditText spinnerCondition = v.findViewById(R.id.conditionLimit);
            // The shown condition text is mapped back to a condition; requireNonNull throws if the
            // field returns null text.
            ticker.setCondition(getBotLimitCondition(Objects.requireNonNull(spinnerCondition.getText()).toString()));

            botLimitArraySettings.add(ticker);
        }
        return botLimitArraySettings;
    }

    /**
     * Returns the field's text, with "" when it is empty; requireNonNull throws if the text is
     * null.
     */
    public String getBotStart() {
        return !Objects.requireNonNull(choiceNewBotsStart.getText()).toString().isEmpty() ?
                choiceNewBotsStart.getText().toString() : "";
    }

    public String getBotStop() {
        return !Objects.requireNonNull(choiceNewBotsStop.getText()).toString().isEmpty() ?
                choiceNewBotsStop.getText().toString() : "";
    }

    /**
     * Returns the switch state as currently shown, including any change the user made after
     * onResume set it.
     */
    public boolean getSchedule() {
        return limitUseSchedule.isChecked();
    }

    public boolean getBotRestart() {
        return limitBotRestart.isChecked();
    }

    @SuppressLint("SetTextI18n")
    private void updateTable(BotLimitArraySettings landTypeArraySettings, SelectedBot bot){
        if(addRowLayout.getChildCount() != landTypeArraySettings.size()) {
            addRowLayout.removeAllViews();
            createTable(landTypeArraySettings, bot);
        }
        else {
            for (int i = 0; i < addRowLayout.getChildCount(); i++) {
                BotLimitSettings ticker = landTypeArraySettings.get(i);
                ticker.setInstrument(InstrumentRepository.getInstance().getAllInstruments().get(ticker.getTicker()));
                tickerBotText.setText(ticker.getTicker());
                View v = addRowLayout.getChildAt(i);
                // The tag is replaced with the stored record id so that getBotLimitSettings
                // returns the stored ids, not ids generated by addTicker.
                v.setTag(ticker.getRecordId());
                TextView tickerText = v.findViewById(R.id.tickerLimit);
                tickerText.setText(ticker.getTicker());

                CustomEditNumberText totalSizeLimit = v.findViewById(R.id.totalSizeLimit);
                totalSizeLimit.setText(ticker.getTotalShares().toPlainString());

                CustomEditNumberText basketSizeLimit = v.findViewById(R.id.basketSizeLimit);
                basketSizeLimit.setText(ticker.getBasketSize().toPlainString());

                CustomEditNumberText orderPriceLimit = v.findViewById(R.id.orderPriceLimit);
                orderPriceLimit.setText(ticker.getPrice().toPlainString());

                CustomEditNumberText triggerPriceLimit = v.findViewById(R.id.triggerPriceLimit);
                triggerPriceLimit.setText(ticker.getTriggerPrice().toPlainString());

                CustomEditNumberText restSizeLimit = v.findViewById(R.id.restSizeLimit);
                restSizeLimit.setText(ticker.returnRestShares().toPlainString());

                CustomEditNumberText lastPriceLimit = v.findViewById(R.id.lastLimit);
                lastPriceLimit.setText(ticker.getInstrument() != null ? ticker.getInstrument().getLast().stripTrailingZeros().toPlainString() : "");

                CustomEditText spinnerCondition = v.findViewById(R.id.conditionLimit);
                // The condition index is looked up the same way as in createTable and must stay
                // within the array's bounds.
                String conditionText = getResources().getStringArray(R.array.bot_start_condition)[ticker.getCondition().getValue()];
                spinnerCondition.setText(conditionText);
            }
        }
    }

    /**
     * Gives anonymous listeners a way to pass this fragment itself.
     */
    private LimitFragment getThisFragment() {
        return this;
    }
}
