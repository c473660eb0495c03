/*
 * Shared default behaviour for the settings fragments of each bot type: number fields with
 * plus/minus stepping and auto-repeat, collapsible sections, a time picker, a bot-type chooser
 * sheet and the add and update buttons. Adding or updating goes through changeSettingSelectedBot,
 * which reads the current fragment's getters into a SelectedBot. The settings and schedule are
 * then serialised to JSON with the shared mapper and sent as a Bot through the shared HttpClient.
 * A background thread waits on a CountDownLatch and then shows a toast on the UI thread. Callers
 * must pass the fragment whose concrete class matches the chosen bot type, because the settings
 * step casts it.
 */
package ru.valdenex.tradeae.ui.fragments.bots.types;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.model.BotDeltaHedgerSettings;
import ru.valdenex.tradeae.model.BotDeltaReHedgerSettings;
import ru.valdenex.tradeae.model.BotLimitArraySettings;
import ru.valdenex.tradeae.model.BotLimitCondition;
import ru.valdenex.tradeae.model.BotScheduleItem;
import ru.valdenex.tradeae.model.BotStairsSettings;
import ru.valdenex.tradeae.model.BotTrendSettings;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.CurveSettings;
import ru.valdenex.tradeae.model.CurveType;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragments;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.AddBotsChoiceBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public interface BotTypeFragments extends BotSettingsFragments {

    /**
     * Interface fields are implicitly public static final, so this one mapper is shared by every
     * implementing fragment, and configuration applied to it in getButtonAddBot stays in effect
     * for all later uses, including setOnClickChangeBot.
     */
    ObjectMapper mapper = new ObjectMapper();

    /**
     * Single client instance shared by all implementors; both the add and the update paths send
     * through it.
     */
    HttpClient httpClient = new HttpClient();

    /**
     * A one-pixel height is used for the collapsed state instead of zero. The same LayoutParams
     * objects are assigned to every section that switchClickProcess expands or collapses.
     */
    LinearLayout.LayoutParams paramsZero = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Auto-repeat timing for setupAutoRepeatButton: the first repeat fires 400 ms after the press,
     * then one every 40 ms, which is about 25 steps per second while held.
     */
    int delayMs = 400;
    int speedMs = 40;

    /**
     * TEXT_HEAD_CHOICE_TICKER is the title passed to the bot-type choice sheet opened by both
     * setOnTouch overloads.
     */
    String APPLY_CHANGES = "Apply Changes", ADD_BOT = "Add bot", TEXT_HEAD_CHOICE_TICKER = "Select Ticker";

    /**
     * Keeps only instruments whose checkTickersForBot is true and copies them into a TreeMap, so
     * callers get them ordered by key in natural String order.
     */
    default TreeMap<String, Instrument> getInstrumentsForBot() {
        // The source is already a map, so its keys are unique and toConcurrentMap cannot meet a
        // duplicate key here.
        ConcurrentMap<String, Instrument> cMap = InstrumentRepository.getInstance().getAllInstruments().entrySet()
                .stream()
                .filter(x -> x.getValue().checkTickersForBot())
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        return new TreeMap<>(cMap);
    }

    /**
     * Makes the keyboard show a Done action. On Done, the field's text is replaced by its
     * getStringValue result and focus is dropped.
     */
    default void editTextSetOnClick(CustomEditNumberText tv) {
        tv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tv.setText(tv.getStringValue());
                tv.clearFocus();
            }
            // Returning false lets the system still perform its default handling of the editor
            // action after the text has been rewritten.
            return false;
        });
    }

    /**
     * Single-tap stepping with a caller-chosen step and no auto-repeat; compare
     * setOnClickPlusMinus, which uses a step of one and repeats while held.
     */
    default void setOnStepClickPlusMinus(ImageButton minus, ImageButton plus, CustomEditNumberText et,
                                         BigDecimal step) {
        setOnClickMinus(minus, et, step);
        setOnClickPlus(plus, et, step);
    }

    /**
     * Acts on ACTION_DOWN only. An empty field is left unchanged. A result of exactly zero clears
     * the field instead of showing 0, so "1.5" with step 0.5 becomes "1", and then becomes an
     * empty field.
     */
    default void setOnClickMinus(ImageButton imageButton, CustomEditNumberText et, BigDecimal step) {
        imageButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!et.getStringValue().replace(" ", "").isEmpty()) {
                    BigDecimal res = new BigDecimal(et.getStringValue().replace("\u2009", ""))
                            .stripTrailingZeros().subtract(step.stripTrailingZeros());
                    if (res.compareTo(BigDecimal.ZERO) == 0)
                        et.setText("");
                    else
                        et.setText(String.valueOf(res.stripTrailingZeros().toPlainString()));
                }
            }
            // Returning false leaves the touch unconsumed, so the button's own handling still runs
            // after the value changes.
            return false;
        });
    }

    /**
     * Acts on ACTION_DOWN only. An empty field is seeded with the step itself, so step 0.25 on an
     * empty field gives "0.25". Otherwise the step is added and trailing zeros are dropped, so
     * "2.50" plus 0.5 gives "3".
     */
    default void setOnClickPlus(ImageButton imageButton, CustomEditNumberText et, BigDecimal step) {
        imageButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (et.getStringValue().replace(" ", "").isEmpty()) {
                    et.setText(step.stripTrailingZeros().toPlainString());
                } else {
                    BigDecimal res = new BigDecimal(et.getStringValue())
                            .stripTrailingZeros().stripTrailingZeros()
                            .add(step.stripTrailingZeros());
                    et.setText(String.valueOf(res.stripTrailingZeros().toPlainString()));
                }
            }
            return false;
        });
    }

    /**
     * Uses a fixed step of one and auto-repeat, so holding plus on "7" steps to 8, 9, 10 and so on
     * until the finger lifts.
     */
    default void setOnClickPlusMinus(ImageButton ibMinus, ImageButton ibPlus, CustomEditNumberText et) {
        BigDecimal step = BigDecimal.ONE;
        setupAutoRepeatButton(ibMinus, () -> minusClickProcess(et, step));
        setupAutoRepeatButton(ibPlus, () -> plusClickProcess(et, step));
    }

    /**
     * A new Handler on the main looper is created for each button. Its pending repeat is the only
     * state the press and release events share.
     */
    default void setupAutoRepeatButton(ImageButton button, Runnable onClickAction) {
        Handler handler = new Handler(Looper.getMainLooper());

        // Re-posts itself after each run, which forms a loop on the main thread that continues
        // until removeCallbacks is called with this same Runnable.
        Runnable repeatedAction = new Runnable() {
            @Override
            public void run() {
                // Выполняем действие (плюс/минус)
                onClickAction.run();

                // Планируем следующий повтор через speedMs
                handler.postDelayed(this, speedMs);
            }
        };

        button.setOnTouchListener((v, event) -> {
            // Held for about 600 ms, the button runs the action once at once and then at 400, 440,
            // 480, 520, 560 and 600 ms, seven steps in all.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onClickAction.run(); // первый клик

                // Через delayMs запускаем повтор
                handler.postDelayed(repeatedAction, delayMs);
                // Consuming ACTION_DOWN is what makes the view deliver the later UP and CANCEL
                // events to this listener, so the repeat can be stopped.
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Остановка при отпускании пальца
                handler.removeCallbacks(repeatedAction);
                return true;
            }
            // Other events, such as ACTION_MOVE, are not consumed and do not affect the repeat.
            return false;
        });
    }

    default void plusClickProcess(CustomEditNumberText et, BigDecimal step) {
        if (et == null)
            return;
        // An empty field is treated as zero, so the first plus on an empty field shows "1" when
        // the step is one.
        String value = !et.getStringValue().isEmpty() ? et.getStringValue() : "0";
        try {
            // Text that BigDecimal cannot parse throws NumberFormatException, which is swallowed,
            // so the field keeps its text and no step is applied.
            BigDecimal newVal = new BigDecimal(value);
            BigDecimal res = newVal.add(step);
            et.setText(res.stripTrailingZeros().toPlainString());
        } catch (NumberFormatException ignored) {
        }
    }

    default void minusClickProcess(CustomEditNumberText et, BigDecimal step) {
        if (et == null)
            return;
        // Unlike setOnClickMinus, an empty field counts as zero and a zero result is shown as "0",
        // so minus on an empty field gives "-1" with a step of one.
        String value = !et.getStringValue().isEmpty() ? et.getStringValue() : "0";
        try {
            BigDecimal newVal = new BigDecimal(value);
            BigDecimal res = newVal.subtract(step);
            et.setText(res.stripTrailingZeros().toPlainString());
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Checked expands the section to wrap its content and makes the content opaque. Unchecked
     * shrinks it to the one-pixel height and makes the content fully transparent.
     */
    default void switchClickProcess(boolean checked, LinearLayout ll, ConstraintLayout contentLayout) {
        if (checked) {
            ll.setLayoutParams(params);
            contentLayout.setAlpha(1f);
        } else {
            ll.setLayoutParams(paramsZero);
            contentLayout.setAlpha(0f);
        }
    }

    /**
     * The picker opens at the current hour and minute in 24-hour mode.
     */
    default void scheduleTimeButtonClickProcess(CustomEditText et, Context context) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;

        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Hour and minute are written without zero padding, so 9:05 is stored as "9:5".
                et.setText(selectedHour + ":" + selectedMinute);
            }
        }, hour, minute, true);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Guest accounts get a log-in button instead of the add action. Otherwise a click builds a new
     * bot from the ticker field, the bot-type field and the settings fragment.
     */
    default void getButtonAddBot(MaterialButton buttonAdd,
                                 CustomEditText bot,
                                 CustomEditText ticker_chosen_adapter,
                                 BottomSheetDialog bm,
                                 FragmentActivity context,
                                 BotTypeFragments fragments,
                                 FragmentActivity fragmentActivity) {
        // These settings, and the JavaTimeModule registration, are applied to the shared static
        // mapper on each call, not once.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
        mapper.registerModule(new JavaTimeModule());
        if (InstrumentSingleton.getInstance().isGuestAccount().get()) {
            buttonAdd.setText(R.string.log_in);
            buttonAdd.setBackgroundTintList(ColorStateList.valueOf(fragmentActivity.getResources().
                    getColor(R.color.button_login_color, fragmentActivity.getResources().newTheme())));
            buttonAdd.setTextColor(fragmentActivity.getResources()
                    .getColor(R.color.white, fragmentActivity.getResources().newTheme()));
            buttonAdd.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Sends the user to MainActivity with a returnFragment extra of
                    // "botsFragment".
                    Intent intent = new Intent(fragmentActivity, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("returnFragment", "botsFragment");
                    intent.putExtras(bundle);
                    fragmentActivity.startActivity(intent);
                }
            });
        } else {
            buttonAdd.setOnClickListener(view -> {
                SelectedBot selectedBotLocal = new SelectedBot();

                // Both the instrument id and the ticker come from the same field text. A null
                // field falls back to an empty string.
                int idInstrument = getSelectionBotInstrument(String.valueOf(ticker_chosen_adapter != null ?
                        ticker_chosen_adapter.getText() : ""));
                String tickerBot = String.valueOf(ticker_chosen_adapter != null ?
                        ticker_chosen_adapter.getText() : "");
                BotType botType = getBotType(String.valueOf(bot.getText()));

                selectedBotLocal.setBotInstrument(idInstrument);
                selectedBotLocal.setBotInstrumentTicker(tickerBot);
                selectedBotLocal.setBotType(botType);

                Bot newBot = new Bot();

                try {
                    // Fills selectedBotLocal's settings, schedule flag, start, stop and restart
                    // from the fragment. This must run before the schedule item and settings JSON
                    // are built, because those read what it sets.
                    changeSettingSelectedBot(selectedBotLocal, fragments);
                    // When getBotScheduleItem returns null, the bot's schedule is stored as an
                    // empty string.
                    BotScheduleItem sch = getBotScheduleItem(selectedBotLocal.getSchedule(),
                            selectedBotLocal.getBotStart(), selectedBotLocal.getBotStop());

                    String settings = mapper.writeValueAsString(selectedBotLocal.getBotSettings());
                    newBot.setUser(InstrumentSingleton.getInstance().getUserData().getId());
                    // An instrument id of zero is treated as no instrument chosen. A toast is
                    // shown and the request is not sent, though the settings were already
                    // serialised.
                    if (selectedBotLocal.getBotInstrument() == 0) {
                        showInfo("Select instrument", context);
                        return;
                    }
                    newBot.setInstrument(selectedBotLocal.getBotInstrument());
                    newBot.setSettings(settings);
                    newBot.setInstrumentTicker(selectedBotLocal.getBotInstrumentTicker());
                    newBot.setBottype(selectedBotLocal.getBotType());
                    newBot.setSchedule(sch != null ? mapper.writeValueAsString(sch) : "");
                    newBot.setRestart(selectedBotLocal.getBotRestart());
                    // The name is the ticker text up to its first dot, an underscore, and the
                    // bot-type text, so "ABC.XY" with "Trend" gives "ABC_Trend".
                    String nameBot = String.valueOf(ticker_chosen_adapter.getText()).split("\\.")[0] + "_" +
                            bot.getText();
                    newBot.setName(nameBot);
                    selectedBotLocal.setBotName(nameBot);

                    // The latch is handed to addAndUpdateBot, and the waiting thread below only
                    // shows its toast once the latch has been counted down.
                    CountDownLatch cdl = new CountDownLatch(1);
                    httpClient.addAndUpdateBot(newBot, cdl, "addbot/");
                    // The sheet is closed as soon as the request is sent, without waiting for the
                    // response.
                    bm.cancel();
                    new Thread(() -> {
                        try {
                            // Waits with no timeout, unlike the update path, which gives up after
                            // five seconds. The toast is posted to the UI thread because Toast
                            // must not be shown from this worker thread.
                            cdl.await();
                            context.runOnUiThread(() -> showInfo("Bot added", context));
                        } catch (InterruptedException e) {
                            Log.e("Add bot", "cdl - " + e);
                        }
                    }).start();

                } catch (JsonProcessingException e) {
                    Log.e("Add bot", "Update bot - " + e);
                }
            });
        }
    }

    /**
     * STAIRS is matched by lowercasing the input and comparing it with the enum's toString. TREND
     * and LIMIT are compared ignoring case, and "Delta ReHedger" is matched as a literal. Any
     * other text, empty included, gives DELTA_HEDGER.
     */
    default BotType getBotType(String s) {
        if (s.toLowerCase().equals(BotType.STAIRS.toString()))
            return BotType.STAIRS;
        if (s.equalsIgnoreCase("Delta ReHedger"))
            return BotType.DELTA_REHEDGER;
        if (s.equalsIgnoreCase(BotType.TREND.toString()))
            return BotType.TREND;
        if (s.equalsIgnoreCase(BotType.LIMIT.toString()))
            return BotType.LIMIT;
        return BotType.DELTA_HEDGER;
    }

    default void showInfo(String info, FragmentActivity context) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing unless the arrow, the field and the layout are all non-null. The arrow is made
     * non-clickable so the choice sheet opens only through the field's touch listener.
     */
    default void setOnClickBotButtons(ImageView iv, CustomEditText et, TextInputLayout til,
                                      Context context, FragmentManager parentFragmentManager, ViewPager2 viewPager2) {
        if (iv != null && et != null && til != null) {
            iv.setClickable(false);
            setOnTouch(et, iv, context, parentFragmentManager, viewPager2);
        }
    }

    default void setOnClickBotButtons(ImageView iv, CustomEditText et, TextInputLayout til,
                                      Context context, FragmentManager parentFragmentManager, ViewPager2 viewPager2, BotTypeFragments fragmentChoice) {
        if (iv != null && et != null && til != null) {
            iv.setClickable(false);
            setOnTouch(et, iv, context, parentFragmentManager, viewPager2, fragmentChoice);
        }
    }

    /**
     * Touches on a fully transparent field are consumed and ignored, so a hidden field cannot open
     * the sheet.
     */
    default void setOnTouch(CustomEditText et, ImageView iv, Context context,
                            FragmentManager parentFragmentManager, ViewPager2 viewPager2) {
        et.setOnTouchListener((v, event) -> {
            if (et.getAlpha() == 0f) {
                return true;
            }
            // On finger lift, opens the bot-type sheet listing Constants.BOT_TYPES and turns the
            // arrow icon to -180 degrees.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ArrayList<String> templateNames = new ArrayList<>();
                Collections.addAll(templateNames, Constants.BOT_TYPES);
                AddBotsChoiceBottomMenu bottomSheetDialog = new AddBotsChoiceBottomMenu(context,
                        viewPager2, et, TEXT_HEAD_CHOICE_TICKER, templateNames, iv,
                        R.layout.add_bot_choice_bm, R.layout.row_choice_bot_ticker);
                bottomSheetDialog.show(parentFragmentManager, bottomSheetDialog.getTag());
                iv.animate().rotation(-180);
            }
            // Every touch is consumed, so the field's own touch handling, such as taking focus or
            // showing the keyboard, never runs.
            return true;
        });
    }

    /**
     * Same as the overload above, except that fragmentChoice is passed on to the choice sheet.
     */
    default void setOnTouch(CustomEditText et, ImageView iv, Context context,
                            FragmentManager parentFragmentManager, ViewPager2 viewPager2,
                            BotTypeFragments fragmentChoice) {
        et.setOnTouchListener((v, event) -> {
            if (et.getAlpha() == 0f) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ArrayList<String> templateNames = new ArrayList<>();
                Collections.addAll(templateNames, Constants.BOT_TYPES);
                AddBotsChoiceBottomMenu bottomSheetDialog = new AddBotsChoiceBottomMenu(context,
                        viewPager2, et, TEXT_HEAD_CHOICE_TICKER, templateNames, iv, R.layout.add_bot_choice_bm,
                        R.layout.row_choice_bot_ticker, fragmentChoice);
                bottomSheetDialog.show(parentFragmentManager, bottomSheetDialog.getTag());
                iv.animate().rotation(-180);
            }
            return true;
        });
    }

    /**
     * Does nothing for a null field. Otherwise each text change re-styles the add button from the
     * ticker text.
     */
    default void textChangedListener(CustomEditText ticker, MaterialButton buttonAdd, int textColorEmpty, int textColorTicker,
                                     int bgTicker, int bgBotsFrg) {
        if (ticker == null)
            return;
        ticker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the part before the first dot counts, so "ABC.XY" passes "ABC", and an
                // empty field passes an empty string, which disables the button.
                String s = String.valueOf(ticker.getText()).split("\\.")[0];
                setActivatedAddButton(s, buttonAdd, textColorEmpty, textColorTicker, bgTicker, bgBotsFrg);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Non-empty text enables the button with bgBotsFrg and textColorTicker. Empty text disables
     * it and applies bgTicker and textColorEmpty.
     */
    default void setActivatedAddButton(String s, MaterialButton buttonAdd,
                                       int textColorEmpty, int textColorTicker, int bgTicker, int bgBotsFrg) {
        if (!s.isEmpty()) {
            // View.setOnClickListener makes a view clickable again, so the disabled state set
            // below only holds if no click listener is attached to the button afterwards.
            buttonAdd.setClickable(true);
            buttonAdd.setBackgroundTintList(ColorStateList.valueOf(bgBotsFrg));
            buttonAdd.setTextColor(textColorTicker);
        } else {
            buttonAdd.setClickable(false);
            buttonAdd.setBackgroundTintList(ColorStateList.valueOf(bgTicker));
            buttonAdd.setTextColor(textColorEmpty);
        }
    }

    /**
     * Works on the shared SelectedBot held by InstrumentSingleton, overwriting its instrument id
     * and ticker with the full field text before the Bot to update is looked up.
     */
    default void setOnClickChangeBot(CustomEditText et, FragmentActivity context,
                                     BotTypeFragments fragments) {
        SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
        selectedBot.setBotInstrument(getSelectionBotInstrument(String.valueOf(et.getText())));
        selectedBot.setBotInstrumentTicker(String.valueOf(et.getText()));
        Bot bot = getSelectedBot(selectedBot);

        // When no Bot matches the selection, the method returns silently and no request is sent.
        if (bot == null)
            return;

        try {
            changeSettingSelectedBot(selectedBot, fragments);
            BotScheduleItem sch = getBotScheduleItem(selectedBot.getSchedule(),
                    selectedBot.getBotStart(), selectedBot.getBotStop());

            String settings = mapper.writeValueAsString(selectedBot.getBotSettings());

            // The name comes from the SelectedBot, not from the ticker field, so an update keeps
            // the stored name when the ticker text changes.
            bot.setName(selectedBot.getBotName());
            bot.setInstrument(selectedBot.getBotInstrument());
            bot.setSettings(settings);
            bot.setBottype(selectedBot.getBotType());
            bot.setSchedule(sch != null ? mapper.writeValueAsString(sch) : "");
            bot.setRestart(selectedBot.getBotRestart());
            CountDownLatch cdl = new CountDownLatch(1);
            httpClient.addAndUpdateBot(bot, cdl, "updatebot/");

            new Thread(() -> {
                try {
                    // Waits up to 5000 ms. On timeout it shows a connection message, but the
                    // request itself is not cancelled and can still complete later.
                    if (!cdl.await(5000, TimeUnit.MILLISECONDS)) {
                        context.runOnUiThread(() -> showInfo("Internet connection lost, try again", context));
                    } else {
                        context.runOnUiThread(() -> showInfo("Bot updated", context));
                    }
                } catch (InterruptedException e) {
                    Log.e("Setting bot", "cdl - " + e);
                }
            }).start();
        } catch (JsonProcessingException e) {
            Log.e("Setting bot", "Update bot - " + e);
        }
    }

    /**
     * Casts fragments to the concrete fragment for selectedBot's type, so a fragment of another
     * class throws ClassCastException. Each branch also copies restart, the schedule flag, start
     * and stop onto selectedBot.
     */
    default void changeSettingSelectedBot(SelectedBot selectedBot,
                                          BotTypeFragments fragments) {
        boolean schedule = false;
        switch (selectedBot.getBotType()) {
            case DELTA_HEDGER:
                BotDeltaHedgerSettings botDeltaHedgerSettings = new BotDeltaHedgerSettings();
                DeltaHedgerFragment fragmentDH = (DeltaHedgerFragment) fragments;
                // A fresh CurveSettings is created that carries only the curve type, so any other
                // curve fields stay at their defaults.
                botDeltaHedgerSettings.setCurveSettings(new CurveSettings());
                botDeltaHedgerSettings.getCurveSettings().setCurveType(fragmentDH.getCurveType());
                botDeltaHedgerSettings.setOrderPrice(fragmentDH.getPrice());
                botDeltaHedgerSettings.setCondition(fragmentDH.getStartCondition());
                botDeltaHedgerSettings.setMinDelta(fragmentDH.getMinDelta());
                botDeltaHedgerSettings.setMaxDelta(fragmentDH.getMaxDelta());
                botDeltaHedgerSettings.setMinShares(fragmentDH.getMinShares());
                botDeltaHedgerSettings.setMaxShares(fragmentDH.getMaxShares());
                botDeltaHedgerSettings.setOrderTimeout(fragmentDH.getTimeout());
                botDeltaHedgerSettings.setOrderCount(fragmentDH.getOrderCount());
                botDeltaHedgerSettings.setDeltaLast(fragmentDH.getDeltaLast());
                botDeltaHedgerSettings.setIndent(fragmentDH.getIndent());
                botDeltaHedgerSettings.setDeltaCurrent(fragmentDH.getCurrentDelta());
                botDeltaHedgerSettings.setCurrentPnl(fragmentDH.getCurrentPnL());
                botDeltaHedgerSettings.setPrice(fragmentDH.getStartPrice());
                selectedBot.setBotRestart(fragmentDH.getBotRestart());
                schedule = fragmentDH.getSchedule();
                selectedBot.setSchedule(schedule);
                selectedBot.setBotStop(fragmentDH.getBotStop());
                selectedBot.setBotStart(fragmentDH.getBotStart());
                selectedBot.setUseStartPrice(fragmentDH.getUseStartPrice());
                selectedBot.setBotSettings(botDeltaHedgerSettings);
                break;
            case STAIRS:
                BotStairsSettings botStairsSettings = new BotStairsSettings();
                StairsFragment fragmentStairs = (StairsFragment) fragments;
                botStairsSettings.setShares(fragmentStairs.getShares());
                botStairsSettings.setBuyShares(fragmentStairs.getBuyShares());
                botStairsSettings.setSellShares(fragmentStairs.getSellShares());
                botStairsSettings.setIndent(fragmentStairs.getStep());
                botStairsSettings.setCurrentBuyShares(fragmentStairs.getCurrentBuy());
                botStairsSettings.setCurrentSellShares(fragmentStairs.getCurrentSell());
                botStairsSettings.setInitPrice(fragmentStairs.getInitPrice());
                botStairsSettings.setUseInitPrice(fragmentStairs.getUseInitPrice());
                botStairsSettings.setUsePosition(fragmentStairs.getUsePosition());
                selectedBot.setBotRestart(fragmentStairs.getBotRestart());
                schedule = fragmentStairs.getSchedule();
                selectedBot.setSchedule(schedule);
                selectedBot.setBotStop(fragmentStairs.getBotStop());
                selectedBot.setBotStart(fragmentStairs.getBotStart());
                selectedBot.setBotSettings(botStairsSettings);
                break;
            case TREND:
                BotTrendSettings botTrendSettings = new BotTrendSettings();
                TrendFragment fragmentTrend = (TrendFragment) fragments;
                botTrendSettings.setShares(fragmentTrend.getSize());
                botTrendSettings.setBuyShares(fragmentTrend.getBuyShares());
                botTrendSettings.setSellShares(fragmentTrend.getSellShares());
                botTrendSettings.setIndent(fragmentTrend.getIndent());
                botTrendSettings.setStep(fragmentTrend.getStep());
                botTrendSettings.setInitPrice(fragmentTrend.getInitPrice());
                botTrendSettings.setLoss(fragmentTrend.getLoss());
                botTrendSettings.setProfit(fragmentTrend.getProfit());
                botTrendSettings.setCurrentPnl(fragmentTrend.getCurrentPnL());
                botTrendSettings.setUseInitPrice(fragmentTrend.getUseInitPrice());
                botTrendSettings.setUsePosition(fragmentTrend.getUsePosition());
                selectedBot.setBotRestart(fragmentTrend.getBotRestart());
                schedule = fragmentTrend.getSchedule();
                selectedBot.setSchedule(schedule);
                selectedBot.setBotStop(fragmentTrend.getBotStop());
                selectedBot.setBotStart(fragmentTrend.getBotStart());
                selectedBot.setBotSettings(botTrendSettings);
                break;
            case LIMIT:
                // The limit fragment supplies a ready settings object, which is stored as is
                // instead of being built field by field.
                LimitFragment fragmentLimit = (LimitFragment) fragments;
                BotLimitArraySettings botLimitSettings = fragmentLimit.getBotLimitSettings();
                selectedBot.setBotRestart(fragmentLimit.getBotRestart());
                schedule = fragmentLimit.getSchedule();
                selectedBot.setSchedule(schedule);
                selectedBot.setBotStop(fragmentLimit.getBotStop());
                selectedBot.setBotStart(fragmentLimit.getBotStart());
                selectedBot.setBotSettings(botLimitSettings);
                break;
            case DELTA_REHEDGER:
                BotDeltaReHedgerSettings botDeltaReHedgerSettings = new BotDeltaReHedgerSettings();
                DeltaReHedgerFragment fragmentDRH = (DeltaReHedgerFragment) fragments;
                botDeltaReHedgerSettings.setCurveSettings(new CurveSettings());
                botDeltaReHedgerSettings.getCurveSettings().setCurveType(fragmentDRH.getCurveType());
                botDeltaReHedgerSettings.setCondition(fragmentDRH.getStartCondition());
                botDeltaReHedgerSettings.setMinDelta(fragmentDRH.getMinDelta());
                botDeltaReHedgerSettings.setMaxDelta(fragmentDRH.getMaxDelta());
                botDeltaReHedgerSettings.setMinShares(fragmentDRH.getMinShares());
                botDeltaReHedgerSettings.setOrdersEnabled(fragmentDRH.getOrdersEnabled());
                botDeltaReHedgerSettings.setDeltaLast(fragmentDRH.getDeltaLast());
                botDeltaReHedgerSettings.setIndent(fragmentDRH.getSensibility());
                botDeltaReHedgerSettings.setDeltaCurrent(fragmentDRH.getCurrentDelta());
                botDeltaReHedgerSettings.setCurrentPnl(fragmentDRH.getCurrentPnL());
                botDeltaReHedgerSettings.setPrice(fragmentDRH.getStartPrice());
                selectedBot.setBotRestart(fragmentDRH.getBotRestart());
                schedule = fragmentDRH.getSchedule();
                selectedBot.setSchedule(schedule);
                selectedBot.setBotStop(fragmentDRH.getBotStop());
                selectedBot.setBotStart(fragmentDRH.getBotStart());
                selectedBot.setOrdersEnabled(fragmentDRH.getOrdersEnabled());
                selectedBot.setUseStartPrice(fragmentDRH.getUseStartPrice());
                selectedBot.setBotSettings(botDeltaReHedgerSettings);
                break;
            // Any other bot type leaves selectedBot unchanged, so settings set earlier on it
            // remain in place.
            default:
                break;
        }
    }

    /**
     * Scans all instruments in order and returns the ticker of the first one whose id equals the
     * bot's instrument id, or an empty string when none matches.
     */
    default String getBotTickerName(SelectedBot bot) {
        String name = "";
        for (Instrument instrument : InstrumentRepository.getInstance().getAllInstruments().values()) {
            if (bot.getBotInstrument() == instrument.getId()) {
                return instrument.getTicker();
            }
        }
        return name;
    }

    /**
     * Matching is exact and case-sensitive; any other name, such as "mm", maps to Broadcasted.
     */
    default CurveType getCurve(String curveName) {
        switch (curveName) {
            case "MM":
                return CurveType.MM;
            case "Hedge":
                return CurveType.Hedge;
            case "Position":
                return CurveType.Position;
            default:
                return CurveType.Broadcasted;
        }
    }

    /**
     * Only the two comparison signs are recognised; any other text, empty included, gives NONE.
     */
    default BotLimitCondition getBotLimitCondition(String symbol) {
        switch (symbol) {
            case "≤":
                return BotLimitCondition.LESS;
            case "≥":
                return BotLimitCondition.GREATER;
            default:
                return BotLimitCondition.NONE;
        }
    }
}
