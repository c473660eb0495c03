/*
 * Shows and edits the settings of a trend-type bot, either inside the new-bot bottom sheet or
 * inside the bot settings screen, depending on which constructor built it. On each resume, a
 * single background thread looks up the views, then posts work to the main thread that wires
 * listeners and fills the fields from the selected bot held by InstrumentSingleton. The public
 * getters read the edited values back, with fallbacks for zero fields. The view fields stay null
 * until the first resume's posted work has run, so the getters and setAttr depend on that order.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotTrendSettings;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

/**
 * The behaviour shared with other bot types comes from BaseFragment and BotTypeFragments, which
 * supply the helpers for edit fields, switches, schedule pickers, plus and minus buttons, and the
 * add and change actions.
 */
public class TrendFragment extends BaseFragment implements BotTypeFragments{
    /**
     * Argument keys that newInstance writes into the Bundle and onCreate reads back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The view references from here down are assigned on the executor thread inside onResume;
     * before that they are null and any getter would throw NullPointerException.
     */
    private LinearLayout trendUseInitPriceLayout;
    private ConstraintLayout trendUseInitPriceButton;
    private LinearLayout trendUseScheduleLayout;
    private ConstraintLayout trendUseScheduleButtons;
    private CustomEditNumberText trendInitPrice;
    private CustomEditNumberText trendSize;
    private CustomEditNumberText trendStepBot;
    private CustomEditNumberText trendIndent;
    private CustomEditNumberText trendLoss;
    private CustomEditNumberText trendProfit;
    private CustomEditNumberText trendBuyShares;
    private CustomEditNumberText trendSellShares;
    private CustomEditNumberText trendCurrentBuy;
    private CustomEditNumberText trendCurrentSell;
    private CustomEditNumberText trendCurrentPnL;
    private MaterialSwitch useInitPrice;
    private MaterialSwitch usePosition;
    private MaterialSwitch schedule;
    private CustomEditText choiceNewBotStart;
    private CustomEditText choiceNewBotStop;
    private MaterialSwitch botRestart;

    /**
     * At most one of these two is non-null, set by the matching constructor; onResume picks the
     * add or the apply behaviour from whichever is set.
     */
    private BotsNewBotBottomSheet parentFragmentNewBot;
    private BotSettingsFragment parentFragmentSettings;

    /**
     * Posts run on the main looper in the order they are queued, so the three posts from one
     * onResume task run in sequence after the fields they use were assigned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs the tasks from successive onResume calls one after another, in
     * submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * With this constructor, or with newInstance, neither parent is set, so onResume fills and
     * wires the fields but skips the whole add or apply button setup.
     */
    public TrendFragment(){}

    public TrendFragment(BotSettingsFragment parentFragmentSettings){
        this.parentFragmentSettings = parentFragmentSettings;
    }

    public TrendFragment(BotsNewBotBottomSheet parentFragmentNewBot) {
        this.parentFragmentNewBot = parentFragmentNewBot;
    }

    /**
     * Puts both strings into the argument Bundle so onCreate can read them back.
     */
    public static TrendFragment newInstance(String param1, String param2) {
        TrendFragment fragment = new TrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built by one of the parent constructors
        // rather than newInstance, so the params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view lookup and wiring wait until onResume so they can use the
        // selected bot state.
        return inflater.inflate(R.layout.fragment_trend, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // requireView() is called on the main thread before handing off; it throws if the view is
        // gone, and the captured root is what the background task searches.
        final View root = requireView();
        executor.execute(() -> {

            // Read once per resume, so every posted block below works from the same SelectedBot
            // snapshot.
            SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();

            trendUseInitPriceLayout = root.findViewById(R.id.trendUseInitPriceLayout);
            trendUseInitPriceButton = root.findViewById(R.id.trendUseInitPriceButton);
            trendUseScheduleLayout = root.findViewById(R.id.trendUseScheduleLayout);
            trendUseScheduleButtons = root.findViewById(R.id.trendUseScheduleButtons);
            trendInitPrice = root.findViewById(R.id.trendInitPrice);
            trendSize = root.findViewById(R.id.trendSize);
            trendStepBot = root.findViewById(R.id.trendStepBot);
            trendIndent = root.findViewById(R.id.trendIndent);
            trendLoss = root.findViewById(R.id.trendLoss);
            trendProfit= root.findViewById(R.id.trendProfit);
            trendBuyShares = root.findViewById(R.id.trendBuyShares);
            trendSellShares = root.findViewById(R.id.trendSellShares);

            handler.post(() -> {
                // Only the eight editable numeric fields get the edit-click helper; the current
                // buy, sell and PnL fields are not passed to it.
                editTextSetOnClick(trendBuyShares);
                editTextSetOnClick(trendSellShares);
                editTextSetOnClick(trendProfit);
                editTextSetOnClick(trendLoss);
                editTextSetOnClick(trendIndent);
                editTextSetOnClick(trendStepBot);
                editTextSetOnClick(trendSize);
                editTextSetOnClick(trendInitPrice);
            });

            trendCurrentBuy = root.findViewById(R.id.trendCurrentBuy);
            trendCurrentSell = root.findViewById(R.id.trendCurrentSell);
            trendCurrentPnL = root.findViewById(R.id.trendCurrentPnL);
            useInitPrice = root.findViewById(R.id.trendUseInitPrice);
            usePosition = root.findViewById(R.id.trendUsePosition);
            schedule = root.findViewById(R.id.trendUseSchedule);
            choiceNewBotStart = root.findViewById(R.id.choiceNewBotStart);
            choiceNewBotStop = root.findViewById(R.id.choiceNewBotStop);
            botRestart = root.findViewById(R.id.trendBotRestart);

            handler.post(() -> {
                // The listeners are registered before setAttr runs in this same block, so
                // restoring a checked state there calls switchClickProcess too and shows or hides
                // the matching layout and buttons.
                useInitPrice.setOnCheckedChangeListener((buttonView, isChecked) ->
                        switchClickProcess(isChecked, trendUseInitPriceLayout, trendUseInitPriceButton));
                schedule.setOnCheckedChangeListener((buttonView, isChecked) ->
                        switchClickProcess(isChecked, trendUseScheduleLayout, trendUseScheduleButtons));

                // OnSingleClickListener is used in place of a plain click listener, and each of
                // the start and stop fields opens the schedule time helper with the current
                // context.
                choiceNewBotStart.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        scheduleTimeButtonClickProcess(choiceNewBotStart, requireContext());
                    }
                });

                choiceNewBotStop.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        scheduleTimeButtonClickProcess(choiceNewBotStop, requireContext());
                    }
                });
                // Runs inside the post so the edit fields it passes are already assigned.
                setPlusMinusButtonOnClick();

                // A null settings object passes the cast and leaves the fields as inflated; a
                // settings object of another class throws ClassCastException here on the main
                // thread.
                BotTrendSettings pairSettings = (BotTrendSettings) selectedBot.getBotSettings();
                if (pairSettings != null) {
                    setAttr(pairSettings, selectedBot);
                }
            });

            ImageView tickerBotImage = root.findViewById(R.id.tickerTrendImage);
            CustomEditText tickerBotText = root.findViewById(R.id.tickerTrendText);
            TextInputLayout tickerBotLayout = root.findViewById(R.id.tickerTrendLayout);
            MaterialButton buttonApplyOrAdd = root.findViewById(R.id.buttonApplyTrend);

            handler.post(() -> {
                // Add mode: the button text is set, getButtonAddBot receives the type text, ticker
                // field, dialog and activity, and textChangedListener receives the inactive text,
                // white, inactive background and active background colors in that order.
                if(parentFragmentNewBot != null) {
                    buttonApplyOrAdd.setText("Add bot");
                    getButtonAddBot(buttonApplyOrAdd,
                            parentFragmentNewBot.getTypeBotText(),
                            tickerBotText,
                            parentFragmentNewBot.getDialog(),
                            requireActivity(),
                            this,
                            requireActivity());
                    setOnClickBotButtons(tickerBotImage, tickerBotText, tickerBotLayout, requireContext(),
                            getParentFragmentManager(), parentFragmentNewBot.getBotTypePager());
                    textChangedListener(tickerBotText, buttonApplyOrAdd, getButtonLoginTextColorNotActive(), getColorWhite(),
                            getButtonLoginColorNotActive(), getButtonLoginColor());
                }else if(parentFragmentSettings != null) {
                    // Edit mode: the button is made clickable with the active colors straight
                    // away, and the ticker field is pre-filled from the selected bot.
                    buttonApplyOrAdd.setText("Apply Changes");
                    buttonApplyOrAdd.setClickable(true);
                    buttonApplyOrAdd.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    buttonApplyOrAdd.setTextColor(getColorWhite());
                    tickerBotText.setText(getBotTickerName(selectedBot));
                    buttonApplyOrAdd.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            // getThisFragment() is needed because this inside the anonymous
                            // OnSingleClickListener would be the listener, not the fragment.
                            setOnClickChangeBot(tickerBotText, requireActivity(), getThisFragment());
                        }
                    });
                    setOnClickBotButtons(tickerBotImage, tickerBotText, tickerBotLayout, requireContext(),
                            getParentFragmentManager(), parentFragmentSettings.getBotTypePager());
                }
            });
        });
    }

    /**
     * Pairs each minus and plus button with its field; it must run on the main thread after
     * onResume has assigned the eight fields, or the helper receives nulls.
     */
    private void setPlusMinusButtonOnClick(){

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusInitPrice),
                requireView().findViewById(R.id.trendPlusInitPrice),
                trendInitPrice);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusSize),
                requireView().findViewById(R.id.trendPlusSize),
                trendSize);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusStep),
                requireView().findViewById(R.id.trendPlusStep),
                trendStepBot);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusIndent),
                requireView().findViewById(R.id.trendPlusIndent),
                trendIndent);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusLoss),
                requireView().findViewById(R.id.trendPlusLoss),
                trendLoss);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusProfit),
                requireView().findViewById(R.id.trendPlusProfit),
                trendProfit);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusMaxBuy),
                requireView().findViewById(R.id.trendPlusMaxBuy),
                trendBuyShares);

        setOnClickPlusMinus(requireView().findViewById(R.id.trendMinusMaxSell),
                requireView().findViewById(R.id.trendPlusMaxSell),
                trendSellShares);
    }

    public int getButtonLoginColor(){
        // Each call builds a fresh, empty theme from the resources for color resolution, instead
        // of using the activity's theme; the three methods below work the same way.
        return getResources().getColor(R.color.button_login_color, getResources().newTheme());
    }

    public int getButtonLoginColorNotActive(){
        return getResources().getColor(R.color.button_login_color_not_active, getResources().newTheme());
    }

    public int getColorWhite(){
        return getResources().getColor(R.color.white, getResources().newTheme());
    }

    public int getButtonLoginTextColorNotActive(){
        return getResources().getColor(R.color.button_login_color_text_not_active, getResources().newTheme());
    }

    /**
     * Numbers are shown with stripTrailingZeros().toPlainString(), so 1.500 shows as "1.5" and 100
     * (stripped to 1E+2) still shows as "100" rather than in exponent form.
     */
    public void setAttr(BotTrendSettings botSettings, SelectedBot selectedBot){
        trendSize.setText(botSettings.getShares().stripTrailingZeros().toPlainString());
        trendBuyShares.setText(botSettings.getBuyShares().stripTrailingZeros().toPlainString());
        trendSellShares.setText(botSettings.getSellShares().stripTrailingZeros().toPlainString());
        trendStepBot.setText(botSettings.getStep().stripTrailingZeros().toPlainString());
        trendInitPrice.setText(botSettings.getInitPrice().stripTrailingZeros().toPlainString());
        trendIndent.setText(botSettings.getIndent().stripTrailingZeros().toPlainString());
        trendLoss.setText(botSettings.getLoss().stripTrailingZeros().toPlainString());
        trendProfit.setText(botSettings.getProfit().stripTrailingZeros().toPlainString());
        trendCurrentPnL.setText(botSettings.getCurrentPnl().stripTrailingZeros().toPlainString());
        useInitPrice.setChecked(botSettings.isUseInitPrice());
        usePosition.setChecked(botSettings.isUsePosition());

        // Positive shares are shown as bought, negative ones as sold
        if(botSettings.getCurrentShares().compareTo(BigDecimal.ZERO) > 0){
            // For current shares of 5 the buy field shows "5"; for -5 the sell field shows "5". In
            // either case the opposite field is left as it was, and only zero writes "0" to both.
            trendCurrentBuy.setText(botSettings.getCurrentShares().abs().stripTrailingZeros().toPlainString());
        }else if(botSettings.getCurrentShares().compareTo(BigDecimal.ZERO) < 0){
            trendCurrentSell.setText(botSettings.getCurrentShares().abs().stripTrailingZeros().toPlainString());
        }else{
            trendCurrentBuy.setText("0");
            trendCurrentSell.setText("0");
        }

        // Schedule, start, stop and restart come from the SelectedBot itself, not from its trend
        // settings.
        schedule.setChecked(selectedBot.getSchedule());

        choiceNewBotStart.setText(selectedBot.getBotStart());
        choiceNewBotStop.setText(selectedBot.getBotStop());

        botRestart.setChecked(selectedBot.getBotRestart());
    }

    /**
     * A zero in the field, at any scale such as "0.00", becomes 1. Size, step, indent, loss and
     * profit follow the same fallback.
     */
    public BigDecimal getSize(){
        return (trendSize.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendSize.getBigDecimalValue() : BigDecimal.ONE;
    }

    public BigDecimal getStep(){
        return (trendStepBot.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendStepBot.getBigDecimalValue() : BigDecimal.ONE;
    }

    public BigDecimal getInitPrice(){
        // Returns the field's value unchanged unless it is zero, in which case it returns
        // BigDecimal.ZERO, so a field holding "0.00" yields a zero of scale 0. The share and
        // current-value getters below follow the same rule.
        return (trendInitPrice.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendInitPrice.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public BigDecimal getIndent(){
        return (trendIndent.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendIndent.getBigDecimalValue() : BigDecimal.ONE;
    }

    public BigDecimal getLoss(){
        return (trendLoss.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendLoss.getBigDecimalValue() : BigDecimal.ONE;
    }

    public BigDecimal getProfit(){
        return (trendProfit.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendProfit.getBigDecimalValue() : BigDecimal.ONE;
    }

    public BigDecimal getBuyShares(){
        return (trendBuyShares.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendBuyShares.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public BigDecimal getSellShares(){
        return (trendSellShares.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendSellShares.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public BigDecimal getCurrentBuy(){
        return (trendCurrentBuy.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendCurrentBuy.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public BigDecimal getCurrentSell(){
        return (trendCurrentSell.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendCurrentSell.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public BigDecimal getCurrentPnL(){
        return (trendCurrentPnL.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0) ? trendCurrentPnL.getBigDecimalValue() : BigDecimal.ZERO;
    }

    public String getBotStart(){
        // Throws NullPointerException if the field's text is null; otherwise it returns the text
        // as is, an empty field giving "".
        return (!Objects.requireNonNull(choiceNewBotStart.getText()).toString().isEmpty()) ? choiceNewBotStart.getText().toString() : "";
    }

    public String getBotStop(){
        return (!Objects.requireNonNull(choiceNewBotStop.getText()).toString().isEmpty()) ? choiceNewBotStop.getText().toString() : "";
    }

    public boolean getUsePosition(){
        // The four boolean getters read the switch states directly, with no fallback.
        return usePosition.isChecked();
    }

    public boolean getUseInitPrice(){
        return useInitPrice.isChecked();
    }

    public boolean getSchedule(){
        return schedule.isChecked();
    }

    public boolean getBotRestart(){
        return botRestart.isChecked();
    }

    /**
     * Lets the anonymous listener in onResume pass the enclosing fragment to setOnClickChangeBot.
     */
    private TrendFragment getThisFragment(){
        return this;
    }
}
