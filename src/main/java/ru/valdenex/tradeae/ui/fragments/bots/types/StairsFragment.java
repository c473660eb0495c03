/*
 * Holds the settings form for a "stairs" bot, hosted either by the new-bot bottom sheet or by the
 * bot-settings screen, depending on which constructor made it. On each resume, a single background
 * thread looks up the views, then posts three blocks in turn to the main thread. They wire taps,
 * switches and plus/minus buttons, fill the form from the selected bot in InstrumentSingleton when
 * it has settings, and set the apply button's mode from the parent. The public getters read the
 * form back, putting defaults in place of zero or empty input.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;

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
import ru.valdenex.tradeae.model.BotStairsSettings;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class StairsFragment extends BaseFragment  implements BotTypeFragments {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    /**
     * Bound to the main looper, so blocks posted from the executor run on the UI thread in the
     * order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so the tasks queued by repeated onResume calls run one after another and
     * never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The two constructors set at most one of these two parents. The no-argument constructor and
     * newInstance leave both null, and then onResume assigns the apply button no mode at all.
     */
    private BotSettingsFragment parentFragmentSettings;
    private BotsNewBotBottomSheet parentFragmentNewBot;
    private LinearLayout stairsUseInitPriceLayout;
    private ConstraintLayout stairsUseInitPriceButton;
    private LinearLayout stairsUseScheduleLayout;
    private ConstraintLayout stairsUseScheduleButtons;
    private CustomEditNumberText shares;
    private CustomEditNumberText buyShares;
    private CustomEditNumberText sellShares;
    private CustomEditNumberText step;
    private CustomEditNumberText currentBuy;
    private CustomEditNumberText currentSell;
    private CustomEditNumberText initPrice;
    private MaterialSwitch useInitPrice;
    private MaterialSwitch usePosition;
    private MaterialSwitch schedule;
    private MaterialSwitch botRestart;
    private CustomEditText choiceNewBotsStart;
    private CustomEditText choiceNewBotsStop;

    public StairsFragment() {}
    public StairsFragment(BotSettingsFragment parentFragment) {
        this.parentFragmentSettings = parentFragment;
    }
    public StairsFragment(BotsNewBotBottomSheet parentFragment) {
        this.parentFragmentNewBot = parentFragment;
    }

    /**
     * Stores the two strings in the arguments bundle, and onCreate copies them back into mParam1
     * and mParam2.
     */
    public static StairsFragment newInstance(String param1, String param2) {
        StairsFragment fragment = new StairsFragment();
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
        return inflater.inflate(R.layout.fragment_stairs, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each resume queues a fresh task, so every lookup is repeated and every listener is set
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // View lookups run on the executor, in the root taken here, so they still work if the view
        // is gone by the time the task runs.
        final View root = requireView();
        executor.execute(() -> {

            // Read on the executor thread and captured by the posted blocks. The second block
            // calls getBotSettings on it with no null check, so a selected bot must be set before
            // resume.
            SelectedBot botData = InstrumentSingleton.getInstance().getSelectedBot();

            //HIDE CARDS
            stairsUseInitPriceLayout = root.findViewById(R.id.stairsUseInitPriceLayout);
            stairsUseInitPriceButton = root.findViewById(R.id.stairsUseInitPriceButton);
            stairsUseScheduleLayout = root.findViewById(R.id.stairsUseScheduleLayout);
            stairsUseScheduleButtons = root.findViewById(R.id.stairsUseScheduleButtons);

            //ACCEPT ATTRIBUTES
            shares = root.findViewById(R.id.stairsShares);
            buyShares = root.findViewById(R.id.stairsBayShares);
            sellShares = root.findViewById(R.id.stairsSelShares);
            step = root.findViewById(R.id.stairsStepBot);
            currentBuy = root.findViewById(R.id.stairsCurrentBuy);
            currentSell = root.findViewById(R.id.stairsCurrentSell);
            initPrice = root.findViewById(R.id.stairsInitPrice);
            // The fields used here were assigned above on the executor before the post. Only these
            // five fields get the tap handling; currentBuy and currentSell do not.
            handler.post(() -> {
                editTextSetOnClick(initPrice);
                editTextSetOnClick(shares);
                editTextSetOnClick(step);
                editTextSetOnClick(sellShares);
                editTextSetOnClick(buyShares);
            });
            useInitPrice = root.findViewById(R.id.stairsUseInitPrice);
            usePosition = root.findViewById(R.id.stairsUsePosition);
            schedule = root.findViewById(R.id.stairsUseSchedule);
            choiceNewBotsStart = root.findViewById(R.id.choiceNewBotsStart);
            choiceNewBotsStop = root.findViewById(R.id.choiceNewBotsStop);
            botRestart = root.findViewById(R.id.stairsBotRestart);

            // Runs after the earlier block, because both were posted to the same handler. By this
            // point all the switch and text fields below have been assigned.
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

                // Each switch passes its checked state, its card layout and its button container
                // to switchClickProcess.
                schedule.setOnCheckedChangeListener((buttonView, isChecked) -> switchClickProcess(isChecked, stairsUseScheduleLayout, stairsUseScheduleButtons));
                useInitPrice.setOnCheckedChangeListener((buttonView, isChecked) -> switchClickProcess(isChecked, stairsUseInitPriceLayout, stairsUseInitPriceButton));
                setPlusMinusButtonOnClick();

                // The cast requires the selected bot's settings to be a BotStairsSettings, or it
                // throws ClassCastException. When they are null, the form keeps the values from
                // the layout.
                BotStairsSettings botStairsSettings = (BotStairsSettings) botData.getBotSettings();
                if (botStairsSettings != null)
                    setAttr(botStairsSettings, botData);

            });

            //BUTTONS
            ImageView imageView = root.findViewById(R.id.tickerStairsImage); //image
            CustomEditText textView = root.findViewById(R.id.tickerStairsText); //text view name of instrument
            TextInputLayout layout = root.findViewById(R.id.tickerStairsLayout); //layout
            MaterialButton button = root.findViewById(R.id.buttonApplyStairs); //apply button

            // If parentFragmentNewBot is set, it takes precedence. Inside these lambdas, "this" is
            // the fragment itself, which is why it can be passed straight to getButtonAddBot.
            handler.post(() -> {

                if (parentFragmentNewBot != null) {
                    //Button
                    button.setText("Add bot");
                    getButtonAddBot(button, parentFragmentNewBot.getTypeBotText(), textView, parentFragmentNewBot.getDialog(), requireActivity(), this, requireActivity());
                    setOnClickBotButtons(imageView, textView, layout, requireContext(), getParentFragmentManager(), parentFragmentNewBot.getBotTypePager());
                    // In the add-bot mode the button's look is left to the text listener, which
                    // receives the inactive text and background colors and their active
                    // counterparts (white text and the login color).
                    textChangedListener(textView, button, getButtonLoginTextColorNotActive(), getColorWhite(), getButtonLoginColorNotActive(), getButtonLoginColor());
                } else if (parentFragmentSettings != null) {
                    // In the settings mode the button is enabled at once with the active colors,
                    // and the ticker field is pre-filled from the selected bot.
                    button.setText("Apply Changes");
                    button.setClickable(true);
                    button.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    button.setTextColor(getColorWhite());
                    textView.setText(getBotTickerName(botData));
                    button.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v1) {
                            // Inside this anonymous listener "this" would be the listener, so
                            // getThisFragment supplies the fragment.
                            setOnClickChangeBot(textView, requireActivity(), getThisFragment());
                        }
                    });
                    setOnClickBotButtons(imageView, textView, layout, requireContext(), getParentFragmentManager(), parentFragmentSettings.getBotTypePager());
                }
            });


        });
    }

    /**
     * Pairs a minus and a plus button with each of the five editable number fields. Because it
     * uses requireView, it must run while the view is attached, as it does from the posted block.
     */
    private void setPlusMinusButtonOnClick() {
        setOnClickPlusMinus(requireView().findViewById(R.id.stairsMinusInitPrice), requireView().findViewById(R.id.stairsPlusInitPrice), initPrice);
        setOnClickPlusMinus(requireView().findViewById(R.id.stairsMinusSize), requireView().findViewById(R.id.stairsPlusSize), shares);
        setOnClickPlusMinus(requireView().findViewById(R.id.stairsMinusStep), requireView().findViewById(R.id.stairsPlusStep), step);
        setOnClickPlusMinus(requireView().findViewById(R.id.stairsMinusMaxBuy), requireView().findViewById(R.id.stairsPlusMaxBuy), buyShares);
        setOnClickPlusMinus(requireView().findViewById(R.id.stairsMinusMaxSell), requireView().findViewById(R.id.stairsPlusMaxSell), sellShares);
    }

    /**
     * Each color getter resolves its resource against a new, empty theme from
     * getResources().newTheme(), not against the activity's theme.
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
     * Numbers are shown in plain form with trailing zeros removed. For example, 10.500 becomes
     * "10.5" and 10.00 becomes "10", not "1E+1". The step field shows the settings' indent.
     */
    public void setAttr(BotStairsSettings botSettings, SelectedBot botData) {
        shares.setText(botSettings.getShares().stripTrailingZeros().toPlainString());
        buyShares.setText(botSettings.getBuyShares().stripTrailingZeros().toPlainString());
        sellShares.setText(botSettings.getSellShares().stripTrailingZeros().toPlainString());
        step.setText(botSettings.getIndent().stripTrailingZeros().toPlainString());
        initPrice.setText(botSettings.getInitPrice().stripTrailingZeros().toPlainString());
        useInitPrice.setChecked(botSettings.isUseInitPrice());
        usePosition.setChecked(botSettings.isUsePosition());

        // The signed current position is split between two fields. For example, 5 sets currentBuy
        // to "5", and -3 sets currentSell to "3". In those two cases the other field keeps its
        // earlier text; only zero writes "0" to both.
        if (botSettings.getCurrentShares().compareTo(ZERO) > 0) {
            currentBuy.setText(botSettings.getCurrentShares().abs().stripTrailingZeros().toPlainString());
        } else if (botSettings.getCurrentShares().compareTo(ZERO) < 0) {
            currentSell.setText(botSettings.getCurrentShares().abs().stripTrailingZeros().toPlainString());
        } else {
            currentBuy.setText("0");
            currentSell.setText("0");
        }

        // The schedule, the start and stop times and the restart flag come from the selected bot
        // itself, not from its stairs settings.
        schedule.setChecked(botData.getSchedule());
        choiceNewBotsStart.setText(botData.getBotStart());
        choiceNewBotsStop.setText(botData.getBotStop());
        botRestart.setChecked(botData.getBotRestart());
    }

    /**
     * A zero entry is replaced by one. For example, "0" gives 1 and "2.5" gives 2.5. Negative
     * values pass through unchanged. The buy, sell and step getters below follow the same rule.
     */
    public BigDecimal getShares() {
        return shares.getBigDecimalValue().compareTo(ZERO) != 0 ? shares.getBigDecimalValue() : ONE;
    }

    public BigDecimal getBuyShares() {
        return buyShares.getBigDecimalValue().compareTo(ZERO) != 0 ?  buyShares.getBigDecimalValue() : ONE;
    }

    public BigDecimal getSellShares() {
        return sellShares.getBigDecimalValue().compareTo(ZERO) != 0 ? sellShares.getBigDecimalValue() : ONE;
    }

    public BigDecimal getStep() {
        return step.getBigDecimalValue().compareTo(ZERO) != 0 ? step.getBigDecimalValue() : ONE;
    }

    /**
     * A zero of any scale, such as 0.00, comes back as ZERO with scale 0. Any other value is
     * returned as entered. The sell and init-price getters below behave the same way.
     */
    public BigDecimal getCurrentBuy() {
        return currentBuy.getBigDecimalValue().compareTo(ZERO) != 0 ? currentBuy.getBigDecimalValue() : ZERO;
    }

    public BigDecimal getCurrentSell() {
        return currentSell.getBigDecimalValue().compareTo(ZERO) != 0 ? currentSell.getBigDecimalValue() : ZERO;
    }

    public BigDecimal getInitPrice() {
        return initPrice.getBigDecimalValue().compareTo(ZERO) != 0 ? initPrice.getBigDecimalValue() : ZERO;
    }

    /**
     * Throws NullPointerException if the field's text is null. Otherwise both branches yield the
     * field's text, so empty input gives "". getBotStop works the same way.
     */
    public String getBotStart() {
        return !Objects.requireNonNull(choiceNewBotsStart.getText()).toString().isEmpty() ? choiceNewBotsStart.getText().toString() : "";
    }

    public String getBotStop() {
        return !Objects.requireNonNull(choiceNewBotsStop.getText()).toString().isEmpty() ? choiceNewBotsStop.getText().toString() : "";
    }

    /**
     * These switch getters read the live checked state, which includes any changes the user made
     * after setAttr filled the form.
     */
    public boolean getUsePosition() {return usePosition.isChecked();}

    public boolean getUseInitPrice() {return useInitPrice.isChecked();}

    public boolean getSchedule() {return schedule.isChecked();}

    public boolean getBotRestart() {return botRestart.isChecked();}

    private StairsFragment getThisFragment() {
        return this;
    }

}
