/*
 * Shows and edits the settings of a delta-hedger bot, either for a new bot in a bottom sheet or
 * for an existing one on the settings screen. In onResume, a single-thread executor looks up the
 * views and stores them in fields. Every listener registration and every value fill is posted to a
 * main-thread handler, and those posts run in the order they were queued. The selected bot from
 * InstrumentSingleton fills the fields through setAttr, and the public getters read the edited
 * values back, swapping in a per-field default when a number reads as zero. The getters rely on
 * onResume having assigned the view fields first.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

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
import ru.valdenex.tradeae.model.BotDeltaHedgerSettings;
import ru.valdenex.tradeae.model.BotLimitCondition;
import ru.valdenex.tradeae.model.BotPriceType;
import ru.valdenex.tradeae.model.CurveType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

/**
 * Helpers called here without a receiver, such as switchClickProcess, editTextSetOnClick,
 * setOnClickPlusMinus, getButtonAddBot and getCurve, come from BaseFragment or BotTypeFragments.
 */
public class DeltaHedgerFragment extends BaseFragment implements BotTypeFragments
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from the arguments bundle in onCreate; they stay null when a constructor other than
     * newInstance built the fragment.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Bound to the main looper, so each Runnable posted here runs on the UI thread, where view
     * changes must happen.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs one task at a time in submission order. Each onResume submits one lookup task to it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * At most one of these two parents is set, depending on the constructor used. With neither
     * set, onResume attaches no behaviour to the apply button.
     */
    private BotsNewBotBottomSheet parentFragmentNewBot;
    private BotSettingsFragment parentFragmentSettings;

    public DeltaHedgerFragment()
    {
    }

    /**
     * Used when editing an existing bot; the parent supplies the bot-type pager for the ticker
     * controls.
     */
    public DeltaHedgerFragment(BotSettingsFragment parentFragmentSettings)
    {
        this.parentFragmentSettings = parentFragmentSettings;
    }

    /**
     * Used when creating a bot; the bottom sheet supplies its dialog, bot-type text and pager.
     */
    public DeltaHedgerFragment(BotsNewBotBottomSheet parentFragmentNewBot)
    {
        this.parentFragmentNewBot = parentFragmentNewBot;
    }

    /**
     * Stores both strings in an arguments bundle, so they are read back in onCreate after the
     * system recreates the fragment.
     */
    public static DeltaHedgerFragment newInstance(String param1, String param2)
    {
        DeltaHedgerFragment fragment = new DeltaHedgerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_delta_hedger, container, false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Assigned on the executor thread inside onResume and null before that task runs; setAttr and
     * every getter below dereference them.
     */
    private CustomEditText price;
    private CustomEditText curve;
    private CustomEditText startCondition;
    private CustomEditText choiceNewBotsStart;
    private CustomEditText choiceNewBotsStop;
    private CustomEditNumberText startPrice;
    private CustomEditNumberText minDelta;
    private CustomEditNumberText maxDelta;
    private CustomEditNumberText timeout;
    private CustomEditNumberText minShares;
    private CustomEditNumberText maxShares;
    private CustomEditNumberText orderCount;
    private CustomEditNumberText deltaLast;
    private CustomEditNumberText indent;
    private CustomEditNumberText currentDelta;
    private CustomEditNumberText currentPnL;
    private MaterialSwitch stairsBotRestart;
    private MaterialSwitch stairsUseSchedule;
    private MaterialSwitch hedgerUseStartPrice;
    private LinearLayout hedgerUseInitPriceLayout;
    private ConstraintLayout hedgerUseStartPriceButton;
    private LinearLayout stairsUseScheduleLayout;
    private ConstraintLayout stairsUseScheduleButtons;

    @Override
    public void onResume()
    {
        super.onResume();
        // Captured on the main thread before the background task starts; requireView throws if the
        // view is not created.
        final View root = requireView();
        // Views are looked up on the executor; listeners and values are applied on the main thread
        executor.execute(() ->
        {
            curve = root.findViewById(R.id.spinnerChoiceCurve);
            ImageView spinnerChoiceCurveImage = root.findViewById(R.id.spinnerChoiceCurveImage);
            price = root.findViewById(R.id.spinnerChoicePrice);
            ImageView spinnerChoicePriceImage = root.findViewById(R.id.spinnerChoicePriceImage);
            startCondition = root.findViewById(R.id.spinnerChoiceStartCondition);
            ImageView spinnerChoiceStartConditionImage = root.findViewById(R.id.spinnerChoiceStartConditionImage);

            // Posting keeps listener setup on the UI thread. Because the handler runs posts in
            // queue order, this registration happens before the later setAttr post.
            handler.post(() ->
            {
                setOnClickListenerSpinner(spinnerChoiceCurveImage, spinnerChoicePriceImage, spinnerChoiceStartConditionImage);
            });

            hedgerUseStartPrice = root.findViewById(R.id.hedgerUseStartPrice);
            hedgerUseInitPriceLayout = root.findViewById(R.id.hedgerUseInitPriceLayout);
            hedgerUseStartPriceButton = root.findViewById(R.id.hedgerUseStartPriceButton);

            handler.post(() ->
            {
                // switchClickProcess receives the new checked state with the layout and button
                // group that it toggles.
                hedgerUseStartPrice.setOnCheckedChangeListener((v, b) ->
                        switchClickProcess(b, hedgerUseInitPriceLayout, hedgerUseStartPriceButton));
            });

            stairsUseSchedule = root.findViewById(R.id.stairsUseSchedule);
            stairsUseScheduleLayout = root.findViewById(R.id.stairsUseScheduleLayout);
            stairsUseScheduleButtons = root.findViewById(R.id.stairsUseScheduleButtons);

            handler.post(() ->
            {
                stairsUseSchedule.setOnCheckedChangeListener((v, b) -> switchClickProcess(b, stairsUseScheduleLayout, stairsUseScheduleButtons));
            });

            choiceNewBotsStart = root.findViewById(R.id.choiceNewBotsStart);

            handler.post(() ->
            {
                choiceNewBotsStart.setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        // requireContext is evaluated at click time, when the fragment must still
                        // be attached.
                        scheduleTimeButtonClickProcess(choiceNewBotsStart, requireContext());
                    }
                });
            });

            choiceNewBotsStop = root.findViewById(R.id.choiceNewBotsStop);

            handler.post(() ->
            {
                choiceNewBotsStop.setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        scheduleTimeButtonClickProcess(choiceNewBotsStop, requireContext());
                    }
                });
            });

            stairsBotRestart = root.findViewById(R.id.stairsBotRestart);
            minDelta = root.findViewById(R.id.botMinDelta);
            maxDelta = root.findViewById(R.id.botMaxDelta);
            minShares = root.findViewById(R.id.botMinShares);
            maxShares = root.findViewById(R.id.botMaxShares);
            timeout = root.findViewById(R.id.botTimeout);
            orderCount = root.findViewById(R.id.botOrderCount);
            deltaLast = root.findViewById(R.id.botDeltaLast);
            indent = root.findViewById(R.id.botIndent);
            currentDelta = root.findViewById(R.id.botCurrentDelta);
            currentPnL = root.findViewById(R.id.botCurrentPnL);
            startPrice = root.findViewById(R.id.botStartPrice);

            // Registers the edit handlers for the nine editable numbers. currentDelta and
            // currentPnL are only filled by setAttr and get no handlers here.
            handler.post(() ->
            {
                editTextSetOnClick(minDelta);
                editTextSetOnClick(startPrice);
                editTextSetOnClick(maxDelta);
                editTextSetOnClick(minShares);
                editTextSetOnClick(maxShares);
                editTextSetOnClick(timeout);
                editTextSetOnClick(orderCount);
                editTextSetOnClick(deltaLast);
                editTextSetOnClick(indent);
                setPlusMinusButtonOnClick();
            });

            // If getSelectedBot returns null, this throws a NullPointerException on the executor
            // thread. A settings object of another class fails the cast in the same way, while a
            // null one passes the cast and is skipped below.
            SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
            BotDeltaHedgerSettings botSettings = (BotDeltaHedgerSettings) selectedBot.getBotSettings();

            if (botSettings != null)
            {
                // Queued after the switch listeners, so setChecked in setAttr triggers
                // switchClickProcess whenever it changes a switch's state. That keeps the
                // dependent layouts in step with the restored values.
                handler.post(() -> setAttr(botSettings, selectedBot));
            }

            ImageView tickerDHImage = root.findViewById(R.id.tickerDHImage);
            CustomEditText tickerDHText = root.findViewById(R.id.tickerDHText);
            TextInputLayout tickerDHLayout = root.findViewById(R.id.tickerDHLayout);

            MaterialButton buttonApply = root.findViewById(R.id.buttonApplyDH);

            handler.post(() ->
            {
                // The new-bot sheet takes priority if both parents were somehow set. Otherwise the
                // settings branch runs, and with neither nothing here happens.
                if (parentFragmentNewBot != null)
                {
                    buttonApply.setText("Add bot");
                    // Wires the add action with the bot type text, the ticker field and the
                    // sheet's dialog, so adding can read this fragment's getters and close the
                    // sheet.
                    getButtonAddBot(buttonApply, parentFragmentNewBot.getTypeBotText(), tickerDHText, parentFragmentNewBot.getDialog(), requireActivity(), this, requireActivity());
                    setOnClickBotButtons(tickerDHImage, tickerDHText, tickerDHLayout, requireContext(), getParentFragmentManager(), parentFragmentNewBot.getBotTypePager());
                    // The colour arguments come in the order inactive text, active text (white),
                    // inactive background, active background; the button switches between the
                    // pairs as the ticker text changes.
                    textChangedListener(tickerDHText, buttonApply, getButtonLoginTextColorNotActive(), getColorWhite(), getButtonLoginColorNotActive(), getButtonLoginColor());

                }
                else if (parentFragmentSettings != null)
                {
                    buttonApply.setText("Apply Changes");
                    // In edit mode the ticker is filled from the selected bot just below, so the
                    // button starts enabled with the active colours instead of waiting for text
                    // changes.
                    buttonApply.setClickable(true);
                    buttonApply.setBackgroundTintList(ColorStateList.valueOf(getButtonLoginColor()));
                    buttonApply.setTextColor(getColorWhite());
                    tickerDHText.setText(getBotTickerName(selectedBot));

                    buttonApply.setOnClickListener(new OnSingleClickListener()
                    {
                        @Override
                        public void onSingleClick(View view)
                        {
                            // getThisFragment is used because inside this anonymous listener
                            // `this` would be the listener, not the fragment.
                            setOnClickChangeBot(tickerDHText, requireActivity(), getThisFragment());
                        }
                    });

                    setOnClickBotButtons(tickerDHImage, tickerDHText, tickerDHLayout, requireContext(), getParentFragmentManager(),
                            parentFragmentSettings.getBotTypePager());
                }
            });
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    public int getButtonLoginColor()
    {
        // Resolves the colour against a fresh theme from newTheme, which has no styles applied.
        // The result is the resource's plain colour rather than one styled by the activity theme.
        return getResources().getColor(R.color.button_login_color, getResources().newTheme());
    }

    public int getButtonLoginColorNotActive()
    {
        return getResources().getColor(R.color.button_login_color_not_active, getResources().newTheme());
    }

    public int getColorWhite()
    {
        return getResources().getColor(R.color.white, getResources().newTheme());
    }

    public int getButtonLoginTextColorNotActive()
    {
        return getResources().getColor(R.color.button_login_color_text_not_active, getResources().newTheme());
    }

    /**
     * Each of the three selector fields gets a chooser fed from its own string-array resource.
     */
    private void setOnClickListenerSpinner(ImageView spinnerChoiceCurveImage, ImageView spinnerChoicePriceImage, ImageView spinnerChoiceStartConditionImage)
    {
        onClickSpinner(curve, spinnerChoiceCurveImage, R.array.bot_curve);
        onClickSpinner(price, spinnerChoicePriceImage, R.array.bot_price);
        onClickSpinner(startCondition, spinnerChoiceStartConditionImage, R.array.bot_start_condition);
    }

    private void onClickSpinner(CustomEditText spinner, ImageView image, int arrayID)
    {
        // The array's order is the order shown in the chooser. For the start condition, it must
        // also match the numeric values that setAttr uses as indices.
        String[] spinnerArray = getResources().getStringArray(arrayID);

        ArrayAdapter spinnerTimeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, spinnerArray);

        // The chooser opens on touch release. OptionBMChoice receives the field and its arrow
        // image so the selection can be written back to them.
        spinner.setOnTouchListener(new OnSingleTouchListener()
        {
            @Override
            public void onSingleTouchActionUp()
            {
                OptionBMChoice ticker_from_selector = new OptionBMChoice(requireContext(), spinner, false, spinnerTimeAdapter, image);
                ticker_from_selector.show(getParentFragmentManager(), ticker_from_selector.getTag());
            }
        });
    }

    /**
     * Runs inside a handler post because it calls requireView and sets listeners on the UI thread.
     * Each minus/plus pair is bound to one number field.
     */
    private void setPlusMinusButtonOnClick()
    {
        ImageButton minusStartPrice = requireView().findViewById(R.id.hedgerMinusStartPrice);
        ImageButton plusStartPrice = requireView().findViewById(R.id.hedgerPlusStartPrice);
        setOnClickPlusMinus(minusStartPrice, plusStartPrice, startPrice);

        ImageButton minusMinDelta = requireView().findViewById(R.id.hedgerMinusMinDelta);
        ImageButton plusMinDelta = requireView().findViewById(R.id.hedgerPlusMinDelta);
        setOnClickPlusMinus(minusMinDelta, plusMinDelta, minDelta);

        ImageButton minusMaxDelta = requireView().findViewById(R.id.hedgerMinusMaxDelta);
        ImageButton plusMaxDelta = requireView().findViewById(R.id.hedgerPlusMaxDelta);
        setOnClickPlusMinus(minusMaxDelta, plusMaxDelta, maxDelta);

        ImageButton minusMinSize = requireView().findViewById(R.id.hedgerMinusMinSize);
        ImageButton plusMinSize = requireView().findViewById(R.id.hedgerPlusMinSize);
        setOnClickPlusMinus(minusMinSize, plusMinSize, minShares);

        ImageButton minusMaxSize = requireView().findViewById(R.id.hedgerMinusMaxSize);
        ImageButton plusMaxSize = requireView().findViewById(R.id.hedgerPlusMaxSize);
        setOnClickPlusMinus(minusMaxSize, plusMaxSize, maxShares);

        ImageButton minusTimeout = requireView().findViewById(R.id.hedgerMinusTimeout);
        ImageButton plusTimeout = requireView().findViewById(R.id.hedgerPlusTimeout);
        setOnClickPlusMinus(minusTimeout, plusTimeout, timeout);

        ImageButton minusOrderCount = requireView().findViewById(R.id.hedgerMinusOrderCount);
        ImageButton plusOrderCount = requireView().findViewById(R.id.hedgerPlusOrderCount);
        setOnClickPlusMinus(minusOrderCount, plusOrderCount, orderCount);

        ImageButton minusDeltaLast = requireView().findViewById(R.id.hedgerMinusDeltaLast);
        ImageButton plusDeltaLast = requireView().findViewById(R.id.hedgerPlusDeltaLast);
        setOnClickPlusMinus(minusDeltaLast, plusDeltaLast, deltaLast);

        ImageButton minusIndent = requireView().findViewById(R.id.hedgerMinusIndent);
        ImageButton plusIndent = requireView().findViewById(R.id.hedgerPlusIndent);
        setOnClickPlusMinus(minusIndent, plusIndent, indent);
    }

    private void setAttr(BotDeltaHedgerSettings hedgerSettings, SelectedBot selectedBot)
    {
        // The curve field shows the curve type's getItemIcon value, and getCurveType later parses
        // that same text through getCurve.
        curve.setText(hedgerSettings.getCurveSettings().getCurveType().getItemIcon());
        // Shows the enum's toString. getPriceType maps it back, so the text of LAST returns LAST
        // and any other text returns SPREAD.
        price.setText(hedgerSettings.getOrderPrice().toString());
        String[] spinnerArray = getResources().getStringArray(R.array.bot_start_condition);
        // The condition's getValue is used as an index into bot_start_condition; a value outside
        // the array throws ArrayIndexOutOfBoundsException.
        startCondition.setText(spinnerArray[hedgerSettings.getCondition().getValue()]);
        // stripTrailingZeros with toPlainString turns 5.00 into "5". A value of 10.0 strips to
        // 1E+1 but prints as "10" rather than in exponent form.
        minDelta.setText(hedgerSettings.getMinDelta().stripTrailingZeros().toPlainString());
        maxDelta.setText(hedgerSettings.getMaxDelta().stripTrailingZeros().toPlainString());
        minShares.setText(hedgerSettings.getMinShares().stripTrailingZeros().toPlainString());
        maxShares.setText(hedgerSettings.getMaxShares().stripTrailingZeros().toPlainString());
        timeout.setText(hedgerSettings.getOrderTimeout().stripTrailingZeros().toPlainString());
        orderCount.setText(hedgerSettings.getOrderCount().stripTrailingZeros().toPlainString());
        deltaLast.setText(hedgerSettings.getDeltaLast().stripTrailingZeros().toPlainString());
        indent.setText(hedgerSettings.getIndent().stripTrailingZeros().toPlainString());
        currentDelta.setText(hedgerSettings.getDeltaCurrent().stripTrailingZeros().toPlainString());
        currentPnL.setText(hedgerSettings.getCurrentPnl().stripTrailingZeros().toPlainString());
        startPrice.setText(hedgerSettings.getPrice().stripTrailingZeros().toPlainString());
        // The schedule times and the three switch states come from the SelectedBot itself, not
        // from the hedger settings.
        choiceNewBotsStart.setText(selectedBot.getBotStart());
        choiceNewBotsStop.setText(selectedBot.getBotStop());
        stairsBotRestart.setChecked(selectedBot.getBotRestart());
        hedgerUseStartPrice.setChecked(selectedBot.getUseStartPrice());
        stairsUseSchedule.setChecked(selectedBot.getSchedule());
    }

    /**
     * Maps MM to 1, Position to 2 and Hedge to 3; any other constant falls through to 0. A null
     * argument throws in the switch.
     */
    private int getCurveIndex(CurveType curveType)
    {
        switch (curveType)
        {
            case MM -> {
                return 1;
            }
            case Position -> {
                return 2;
            }
            case Hedge -> {
                return 3;
            }
        }
        return 0;
    }

    /**
     * LAST maps to 1 and every other price type to 0; a null argument throws NullPointerException.
     */
    private int getPriceIndex(BotPriceType priceType)
    {
        return priceType.equals(BotPriceType.LAST) ? 1 : 0;
    }

    private BotPriceType getPriceType(String priceType)
    {
        return priceType.equalsIgnoreCase(BotPriceType.LAST.toString()) ? BotPriceType.LAST : BotPriceType.SPREAD;
    }

    public CurveType getCurveType()
    {
        // requireNonNull throws if the field has no Editable. The text is resolved by getCurve.
        return getCurve(Objects.requireNonNull(curve.getText()).toString());
    }
    public BotPriceType getPrice()
    {
        return getPriceType(Objects.requireNonNull(price.getText()).toString());
    }
    public BotLimitCondition getStartCondition()
    {
        // Parsed by getBotLimitCondition from the displayed label.
        return getBotLimitCondition(Objects.requireNonNull(startCondition.getText()).toString());
    }
    // A zero field value falls back to the default
    public BigDecimal getMinDelta()
    {
        // compareTo ignores scale, so 0 and 0.00 both count as zero. An empty or zero field
        // returns -5, and a field reading 3 returns 3; a user who enters 0 deliberately also gets
        // -5.
        return minDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? minDelta.getBigDecimalValue() : BigDecimal.valueOf(-5);
    }
    public BigDecimal getMaxDelta()
    {
        // Zero falls back to 5, mirroring the -5 lower default so the default band is symmetric
        // around zero.
        return maxDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? maxDelta.getBigDecimalValue() : BigDecimal.valueOf(5);
    }
    public BigDecimal getMinShares()
    {
        // Zero falls back to 5 for the minimum size and 50 for the maximum below, so the default
        // minimum stays below the default maximum.
        return minShares.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? minShares.getBigDecimalValue() : BigDecimal.valueOf(5);
    }
    public BigDecimal getMaxShares()
    {
        return maxShares.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? maxShares.getBigDecimalValue() : BigDecimal.valueOf(50);
    }
    public BigDecimal getTimeout()
    {
        // Zero falls back to 3.
        return timeout.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? timeout.getBigDecimalValue() : BigDecimal.valueOf(3);
    }
    public BigDecimal getOrderCount()
    {
        // The default equals the zero that triggers it, so this always returns the field's value.
        // The same holds for currentDelta, currentPnL and startPrice below.
        return orderCount.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? orderCount.getBigDecimalValue() : BigDecimal.ZERO;
    }
    public BigDecimal getDeltaLast()
    {
        // Zero falls back to 25.
        return deltaLast.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? deltaLast.getBigDecimalValue() : BigDecimal.valueOf(25);
    }
    public BigDecimal getIndent()
    {
        // Zero falls back to 30.
        return indent.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? indent.getBigDecimalValue() : BigDecimal.valueOf(30);
    }
    public BigDecimal getCurrentDelta()
    {
        return currentDelta.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? currentDelta.getBigDecimalValue() : BigDecimal.ZERO;
    }
    public BigDecimal getCurrentPnL()
    {
        return currentPnL.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? currentPnL.getBigDecimalValue() : BigDecimal.ZERO;
    }
    public BigDecimal getStartPrice()
    {
        return startPrice.getBigDecimalValue().compareTo(BigDecimal.ZERO) != 0 ? startPrice.getBigDecimalValue() : BigDecimal.ZERO;
    }
    public String getBotStart()
    {
        // Both branches give the field's text, since the fallback is itself an empty string. A
        // null Editable throws NullPointerException.
        return !Objects.requireNonNull(choiceNewBotsStart.getText()).toString().isEmpty() ? choiceNewBotsStart.getText().toString() : "";
    }
    public String getBotStop()
    {
        return !Objects.requireNonNull(choiceNewBotsStop.getText()).toString().isEmpty() ? choiceNewBotsStop.getText().toString() : "";
    }
    public boolean getSchedule()
    {
        // The three switches are read directly, with no default; they reflect either setAttr or
        // the user's last toggle.
        return stairsUseSchedule.isChecked();
    }
    public boolean getUseStartPrice()
    {
        return hedgerUseStartPrice.isChecked();
    }
    public boolean getBotRestart()
    {
        return stairsBotRestart.isChecked();
    }

    private DeltaHedgerFragment getThisFragment()
    {
        // Lets anonymous listeners above pass the fragment where `this` would mean the listener.
        return this;
    }
}
