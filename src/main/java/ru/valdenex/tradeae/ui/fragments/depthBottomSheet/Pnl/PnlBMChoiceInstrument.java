/*
 * Builds a bottom-sheet table of the futures and options held in the InstrumentSingleton maps, and
 * lets the user show, hide, edit, copy and delete those entries for the PnL chart. Each row is
 * tagged with its InstrumentToPnl, whose listIndex must match its position in the map's list,
 * because changeSurface finds each row's entry through that index; delete and copy therefore
 * renumber the list. Switch flips, field edits, deletes and plus/minus presses end in
 * changeSurface, which writes row values back into the entries, recomputes the GM total over the
 * futures list and asks the chart fragment to redraw. Held plus/minus buttons repeat through a
 * scheduled executor that onViewCreated starts and onDestroyView stops.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditTextPnl;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.SwipeListener;
import ru.valdenex.tradeae.usecase.TradingOptionCalculator;

/**
 * Several fields below are single slots shared by every row: the long-press target and step, the
 * long-press flags and the switch reference. The last row that touches one of them sets it for all
 * rows.
 */
public class PnlBMChoiceInstrument extends BaseBottomMenu implements OptionsToPnlCalc {

    private ScrollView choiceFutureScroll;
    private TableLayout choiceInstrument;
    private final String separator = "\u2009"; // это узкий пробел
    Locale currentLocale = Locale.UK;
    /**
     * The UK number instance groups thousands with commas, uses a period as the decimal mark and
     * keeps at most three fraction digits; setOnEditorListener then swaps the commas for the
     * narrow-space separator.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(currentLocale);
    /**
     * Posts recomputes from the background executor back to the main thread, because changeSurface
     * reads and changes views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One background thread used only to wait 200 ms before each posted recompute; onDestroyView
     * shuts it down, and the posted task checks for that so it does no work after the sheet
     * closes.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Ticks every 100 ms after an initial 600 ms while the sheet is open, and applies a step
     * whenever a long-press flag is set.
     */
    private final ScheduledExecutorService uiButtonLongClick = Executors.newSingleThreadScheduledExecutor();
    /**
     * A long press on any plus button sets this and its ACTION_UP clears it; one flag serves the
     * price and size plus buttons of every row, and the next field does the same for minus.
     */
    private AtomicBoolean flagToUpdateButtonLongClickPlus = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateButtonLongClickMinus = new AtomicBoolean(false);
    /**
     * Guards startUiOnClickButtonLong; onDestroyView clears it before stopping the scheduler, so a
     * start made while it is false schedules nothing.
     */
    private AtomicBoolean flagToUpdateDepthFragment = new AtomicBoolean(true);
    /**
     * Target field and step of the current long press; each long press overwrites both, so only
     * the most recently pressed field repeats.
     */
    private CustomEditTextPnl editTextToUpdate;
    BigDecimal stepLongClick;
    /**
     * Reassigned for every built row and again in changeTicker, so it holds only the last switch
     * looked up; the row listeners use their own local views instead.
     */
    private MaterialSwitch pnlSwitchTickerChoice;
    /**
     * One pixel high, used to collapse a row's edit controls while its entry is hidden; params
     * restores the natural height.
     */
    private final LinearLayout.LayoutParams paramsZero = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private TextView pnlBmGm;
    private TextView textViewGm;
    private TradingOptionCalculator tradingOptionCalculator = new TradingOptionCalculator();
    /**
     * Holds the same InstrumentToPnl objects as the futures map lists. It is rebuilt on each table
     * build and kept in step on delete and copy, and setGm sums over it.
     */
    private ArrayList<InstrumentToPnl> futures = new ArrayList<>();
    private TableLayout tableLayout;
    private Context context;
    private PnLChartFragment fragment;
    private boolean isPosition;
    private ImageView imageView;

    public PnlBMChoiceInstrument() {
        // Обязательный пустой конструктор
    }

    public PnlBMChoiceInstrument(Context context, PnLChartFragment fragment, boolean isPosition, ImageView imageView) {
        this.context = context;
        this.fragment = fragment;
        this.isPosition = isPosition;
        this.imageView = imageView;
    }

    /**
     * Clears the dim flag so the screen behind the sheet is not darkened; requireNonNull throws if
     * no dialog is attached.
     */
    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(getDialog()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns the caller's arrow image to 180 degrees, which onDestroyView undoes. The table is
     * built before setGm because building it refills the futures list that setGm sums. The
     * long-press ticker starts only after the view is added.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.animate().rotation(180f);

        View fragmentView = LayoutInflater.from(context).inflate(R.layout.choice_instrument_pnl_bottom_menu, null);
        this.choiceInstrument = getReadyTableLayoutChoiceInstrument(fragmentView);

        pnlBmGm = fragmentView.findViewById((R.id.pnlBmGm));
        textViewGm = fragmentView.findViewById((R.id.textViewGm));
        setGm(); // текущее ГМ по всем активным фьючерсам с учетом поставленных

        addView(fragmentView);
        startUiOnClickButtonLong();
        flagToUpdateDepthFragment.set(true);
    }

    /**
     * Fills the table from the futures map first and then the options map, each read while holding
     * that map's lock so its lists don't change during the loop. Within each futures ticker the
     * first entry has swipe disabled (counter is 0), so only later entries such as copies can
     * reveal delete and copy, while every option row can swipe. For example, a ticker with entries
     * [F0, F1] gives row F0 without swipe and row F1 with it.
     */
    private TableLayout getReadyTableLayoutChoiceInstrument(View view) {
        tableLayout = view.findViewById(R.id.choiceInstrumentTablePnl);
        choiceFutureScroll = view.findViewById(R.id.choiceInstrumentPnl);
        if(choiceFutureScroll != null) {
            // The scroll view keeps the gesture from its parents, so a drag scrolls the list
            // instead of moving the sheet; returning false keeps the default touch handling.
            choiceFutureScroll.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.onTouchEvent(event);
                return false;
            });
        }
        synchronized (InstrumentSingleton.getInstance().getFutureToPnl()){
            // Cleared first so a rebuild never adds the same entries twice, which would make setGm
            // count them twice.
            futures.clear();
            for(String ticker : InstrumentSingleton.getInstance().getFutureToPnl().keySet()){
                ArrayList<InstrumentToPnl> listToPnl = InstrumentSingleton.getInstance().getFutureToPnl().get(ticker);
                if( listToPnl != null) {
                    int counter = 0;
                    for(InstrumentToPnl instrumentToPnl : listToPnl){
                        // работа с коллекцией фьючерсов, которые сейчас представлены в ПнЛ таблице
                        futures.add(instrumentToPnl);
                        boolean isVisible = instrumentToPnl.isVisible();
                        addTicker(ticker, tableLayout, instrumentToPnl, isVisible, counter != 0);
                        counter ++;
                    }
                }
            }
        }
        synchronized (InstrumentSingleton.getInstance().getOptionsToPnl()){
            for(String ticker : InstrumentSingleton.getInstance().getOptionsToPnl().keySet()){
                ArrayList<InstrumentToPnl> listToPnl = InstrumentSingleton.getInstance().getOptionsToPnl().get(ticker);
                if( listToPnl != null) {
                    for(InstrumentToPnl instrumentToPnl : listToPnl){
                        boolean isVisible = instrumentToPnl.isVisible();
                        addTicker(ticker, tableLayout, instrumentToPnl, isVisible, true);
                    }
                }
            }
        }
        return tableLayout;
    }

    // функция добавления в таблицу выбора инструментов новый актив или граф опциона
    private void addTicker(String ticker, TableLayout choiceInstruments, InstrumentToPnl data, boolean isVisible, boolean isEnableSwipe) {
        // Null entries are skipped and get no row.
        if(data == null) return;
        // добавляю данные ПнЛ по существующим балансам
        View row = getReadyTableRowChoiceInstrument(ticker, data.getOpenPrice(), data.getShares(), isVisible, data, isEnableSwipe);
        // The tag is how delete, copy and changeSurface find this row's entry later.
        row.setTag(data);
        choiceInstruments.addView(row);
    }

    /**
     * Builds one row with delete and copy buttons, a visibility switch that collapses or expands
     * the edit controls, price and size fields with plus/minus steppers, and a SwipeListener on
     * the button strip. The switch handler uses its own local layoutButtons, not the shared field.
     */
    private View getReadyTableRowChoiceInstrument(String ticker, BigDecimal openPrice, BigDecimal size, boolean visible,
                                                  @NonNull InstrumentToPnl instrumentToPnl, boolean isEnableSwipe){
        // добавляю данные ПнЛ по существующим балансам
        View row = LayoutInflater.from(requireActivity()).inflate(R.layout.row_pnl_ticker_choice, null);
        ((TextView) row.findViewById(R.id.tickerNamePnl)).setText(ticker);
        pnlSwitchTickerChoice = row.findViewById(R.id.pnlSwitchTickerChoice);

        LinearLayout linearLayoutButtons = row.findViewById(R.id.linearLayoutButtons);

        ImageButton pnlInstrumentDeleteButton = row.findViewById(R.id.pnlInstrumentDelete);
        pnlInstrumentDeleteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteTickerProcess(ticker, row);
            }
        });

        ImageButton pnlInstrumentCopyButton = row.findViewById(R.id.pnlInstrumentCopy);
        pnlInstrumentCopyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                copyTickerProcess(ticker, row, linearLayoutButtons);
            }
        });

        ConstraintLayout layoutButtons = row.findViewById(R.id.layoutButtonsPnlChoiceTicker);
        // Hidden entries start with their controls collapsed to one pixel.
        if(!visible) layoutButtons.setLayoutParams(paramsZero);
        pnlSwitchTickerChoice.setChecked(visible);
        pnlSwitchTickerChoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) layoutButtons.setLayoutParams(params);
            else layoutButtons.setLayoutParams(paramsZero);
            // Flipping the switch recomputes at once, which writes the new visibility into the
            // entry.
            changeSurface();
        });
        CustomEditTextPnl editTextPricePnl = row.findViewById(R.id.editTextPricePnl);
        // For example, an open price of 1250.500 shows as 1250.5.
        editTextPricePnl.setText(openPrice.stripTrailingZeros().toPlainString());
        CustomEditTextPnl editTextSizePnl = row.findViewById(R.id.editTextSizePnl);
        // BigDecimal.equals also compares scale, so only a zero with scale 0 gives an empty field;
        // a size of 0.00 is stripped and shows as 0.
        editTextSizePnl.setText(!size.equals(BigDecimal.ZERO) ? size.stripTrailingZeros().toPlainString() : "");
        setOnEditorListener(editTextPricePnl);
        setOnEditorListener(editTextSizePnl);

        ImageButton plusPriceButton = row.findViewById(R.id.plus_price_pnl);
        ImageButton minusPriceButton = row.findViewById(R.id.minus_price_pnl);
        ImageButton plusSizeButton = row.findViewById(R.id.plus_size_pnl);
        ImageButton minusSizeButton = row.findViewById(R.id.minus_size_pnl);
        // Steps come from the row's instrument: price moves by its price step, and size moves by
        // 0.1 for ticker AE and by 1 for any other ticker.
        setOnClickButtonsPlusMinus(editTextPricePnl, editTextSizePnl, plusPriceButton, minusPriceButton, plusSizeButton, minusSizeButton, instrumentToPnl.getInstrument());

        linearLayoutButtons.setOnTouchListener(new SwipeListener(row, ticker, choiceFutureScroll, pnlInstrumentDeleteButton, pnlInstrumentCopyButton, linearLayoutButtons, isEnableSwipe));

        return row;
    }

    // удаление отображения тикера в таблицы на графике и из словаря хранения
    private void deleteTickerProcess(String ticker, View row) {
        // If the ticker has an options list, a list holding one entry drops the ticker from both
        // option maps; a longer list loses this entry and is renumbered so each listIndex matches
        // its position again. Otherwise the entry leaves the futures list and the futures field.
        // For example, deleting index 1 of [A0, A1, A2] leaves [A0, A2] with indexes 0 and 1.
        InstrumentToPnl instrumentToPnl = (InstrumentToPnl) row.getTag();
        tableLayout.removeView(row);
        ArrayList<InstrumentToPnl> listOptionsPnl = InstrumentSingleton.getInstance().getOptionsToPnl().get(ticker);
        if(listOptionsPnl != null) {
            if(listOptionsPnl.size() == 1) {
                InstrumentSingleton.getInstance().getOptionsToPnl().remove(ticker);
                InstrumentSingleton.getInstance().getOptionOptionsToPnl().remove(ticker);
            } else {
                listOptionsPnl.remove(instrumentToPnl);
                int indexCounter = 0;
                for(InstrumentToPnl optionToPnl : listOptionsPnl) {
                    optionToPnl.setListIndex(indexCounter);
                    indexCounter ++;
                }
            }
        } else {
            // These option-map removals run for a ticker that has no options list.
            InstrumentSingleton.getInstance().getOptionsToPnl().remove(ticker);
            InstrumentSingleton.getInstance().getOptionOptionsToPnl().remove(ticker);
            ArrayList<InstrumentToPnl> listFuturesPnl = InstrumentSingleton.getInstance().getFutureToPnl().get(ticker);
            if(listFuturesPnl != null) {
                listFuturesPnl.remove(instrumentToPnl);
                int indexCounter = 0;
                for(InstrumentToPnl futureToPnl : listFuturesPnl) {
                    futureToPnl.setListIndex(indexCounter);
                    indexCounter ++;
                }
                futures.remove(instrumentToPnl);
            }
        }
        // Recompute so the chart and the GM total drop the deleted entry.
        changeSurface();
    }

    // добавление графа - копии в отображении таблицы на графике и в словаре хранения
    private void copyTickerProcess(String ticker, View row, LinearLayout linearLayoutButtons) {
        // The copy goes into whichever of the ticker's lists exists. After the renumbering, the
        // source keeps its index because the copy is inserted after it, so index + 1 in the
        // futures lookup below is the copy.
        InstrumentToPnl instrumentToPnl = (InstrumentToPnl) row.getTag(); // у копирования она всегда будет определенной

        ArrayList<InstrumentToPnl> listOptionsPnl = InstrumentSingleton.getInstance().getOptionsToPnl().get(ticker);
        ArrayList<InstrumentToPnl> listFuturesPnl = InstrumentSingleton.getInstance().getFutureToPnl().get(ticker);
        addTickerProcess(ticker, linearLayoutButtons, listOptionsPnl, instrumentToPnl);
        addTickerProcess(ticker, linearLayoutButtons, listFuturesPnl, instrumentToPnl);
        // setGm sums the futures list, so a futures copy joins it.
        if(listFuturesPnl != null) futures.add(listFuturesPnl.get(instrumentToPnl.getListIndex() + 1));
    }

    /**
     * Builds the copy from the entry at the source's listIndex, with size zero and the source's
     * instrument, open price and delta, then inserts it right after the source and renumbers. The
     * copy's row is appended at the end of the table, so on-screen order can differ from list
     * order; changeSurface still finds the right entry through each row's tagged listIndex. For
     * example, copying index 1 of [A0, A1, A2] gives [A0, A1, copy, A2] with indexes 0 to 3.
     */
    private void addTickerProcess(String ticker, LinearLayout linearLayoutButtons, ArrayList<InstrumentToPnl> listToPnl, InstrumentToPnl instrumentToPnl) {
        if(listToPnl != null) {
            InstrumentToPnl optionToPnl = listToPnl.get(instrumentToPnl.getListIndex());
            BigDecimal delta = optionToPnl.getDelta();
            BigDecimal openPrice = optionToPnl.getOpenPrice();
            Instrument instrument = optionToPnl.getInstrument();
            InstrumentToPnl copyOptionToPnl = new InstrumentToPnl(instrumentToPnl.getListIndex()+1, instrument, BigDecimal.ZERO, openPrice, delta);
            copyOptionToPnl.setListIndex(instrumentToPnl.getListIndex() + 1); // установка его индекса
            BigDecimal copyOpenPrice = copyOptionToPnl.getOpenPrice();
            boolean isVisible = copyOptionToPnl.isVisible();
            // No recompute runs here, so the copy keeps its constructed values until the next
            // changeSurface.
            View copyRow = getReadyTableRowChoiceInstrument(ticker, copyOpenPrice, BigDecimal.ZERO, isVisible, copyOptionToPnl, true);
            listToPnl.add(instrumentToPnl.getListIndex() + 1, copyOptionToPnl);
            // Renumber so listIndex again equals the list position for the rows after the copy.
            for(int i = 0; i < listToPnl.size(); i++) listToPnl.get(i).setListIndex(i);
            copyRow.setTag(copyOptionToPnl);
            tableLayout.addView(copyRow);
            // задаю положение кнопкам обратно
            linearLayoutButtons.animate().translationX(0).setDuration(100);
        }
    }

    // функция пересчета/перерисовки/установки значений ПнЛ Графа
    private void changeSurface() {
        // Walks every row in table order and reads its ticker and both fields, with empty fields
        // counted as zero. A ticker found in the options map is handled as an option and any other
        // as a future; changeTicker then updates the entry at the row's tagged listIndex in that
        // list.
        for(int i = 0; i<choiceInstrument.getChildCount(); i++){
            View row = choiceInstrument.getChildAt(i);
            InstrumentToPnl instrumentToPnl = (InstrumentToPnl) row.getTag();
            TextView tickerName = row.findViewById(R.id.tickerNamePnl);
            CustomEditTextPnl editTextPricePnl = row.findViewById(R.id.editTextPricePnl);
            CustomEditTextPnl editTextSizePnl = row.findViewById(R.id.editTextSizePnl);
            // Listeners are set again on every pass; each call replaces the field's previous
            // listener.
            setOnEditorListener(editTextPricePnl);
            setOnEditorListener(editTextSizePnl);
            String ticker = tickerName.getText().toString();
            String priceString = editTextPricePnl.getStringValue();
            // An empty price field counts as zero.
            if(priceString.isEmpty()) priceString = String.valueOf(0);
            BigDecimal price = new BigDecimal(priceString);
            String sizeString = editTextSizePnl.getStringValue();
            if(sizeString.isEmpty()) sizeString = String.valueOf(0);
            BigDecimal size = new BigDecimal(sizeString);
            if(InstrumentSingleton.getInstance().getOptionsToPnl().containsKey(ticker)) {
                ArrayList<InstrumentToPnl> listToPnl = InstrumentSingleton.getInstance().getOptionsToPnl().get(ticker);
                if(listToPnl != null) changeTicker(row, listToPnl.get(instrumentToPnl.getListIndex()), ticker, price, size, true);
            } else {
                ArrayList<InstrumentToPnl> listToPnl = InstrumentSingleton.getInstance().getFutureToPnl().get(ticker);
                if(listToPnl != null) changeTicker(row, listToPnl.get(instrumentToPnl.getListIndex()), ticker, price, size, false);
            }
        }

        setGm(); // текущее ГМ по всем активным фьючерсам с учетом поставленных
        // The chart fragment redraws only after every row has been written back.
        fragment.updateAfterButtonClick();
    }

    /**
     * On an editor action the field loses focus and its number is reformatted. For example,
     * 12345.5 becomes 12,345.5, and the comma is then replaced with the narrow space; 1.23456
     * becomes 1.235. Text that fails to parse stays as typed. The recompute waits 200 ms on the
     * background thread and then runs on the main thread. Returning false leaves the action
     * unconsumed, so the default handling still runs.
     */
    private void setOnEditorListener(CustomEditTextPnl editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            v.clearFocus();
            try {
                Double correctValue = Double.parseDouble(editText.getStringValue());
                editText.setText(decimalFormat.format(correctValue).replace(",", separator));
            }catch (Exception ignore) {}
            executor.execute(() -> {
                try {
                    Thread.sleep(200);
                    // Skip the recompute if the sheet has closed in the meantime.
                    handler.post(() -> { if (!executor.isShutdown()) changeSurface(); });
                } catch (InterruptedException e) {
                    // An interrupt during the wait is rethrown on the executor thread, so that
                    // recompute never runs.
                    throw new RuntimeException(e);
                }
            });
            return false;
        });
    }

    /**
     * With the switch on, size, price and visibility are written while holding the matching map's
     * lock, the same lock the table build uses. With the switch off, only visibility is set to
     * false, so edits to a hidden row are not stored until the row is shown again.
     */
    private void changeTicker(View row, InstrumentToPnl instrumentToPnl, String ticker, BigDecimal price, BigDecimal size, boolean isOption) {
        pnlSwitchTickerChoice = row.findViewById(R.id.pnlSwitchTickerChoice);
        if(isOption){
            if(pnlSwitchTickerChoice.isChecked()) {
                synchronized (InstrumentSingleton.getInstance().getOptionsToPnl()) {
                    instrumentToPnl.setShares(size);
                    instrumentToPnl.setOpenPrice(price);
                    instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
                }
            } else instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
        } else {
            if(pnlSwitchTickerChoice.isChecked()) {
                synchronized (InstrumentSingleton.getInstance().getFutureToPnl()) {
                    instrumentToPnl.setShares(size);
                    instrumentToPnl.setOpenPrice(price);
                    instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
                }
            } else  instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
        }
    }

    public void setOnClickButtonsPlusMinus(CustomEditTextPnl editTextPricePnl, CustomEditTextPnl editTextSize,
                                           ImageButton plusPriceButton, ImageButton minusPriceButton,
                                           ImageButton plusSizeButton, ImageButton minusSizeButton, Instrument instrument) {
        final BigDecimal priceStep = instrument.getPriceStep();
        setOnClickPlus(plusPriceButton, editTextPricePnl, priceStep);
        setOnClickMinus(minusPriceButton, editTextPricePnl, priceStep);
        if(instrument.getTicker().equals("AE")) {
            setOnClickPlus(plusSizeButton, editTextSize, new BigDecimal("0.1"));
            setOnClickMinus(minusSizeButton, editTextSize, new BigDecimal("0.1"));
        } else {
            setOnClickPlus(plusSizeButton, editTextSize, BigDecimal.ONE);
            setOnClickMinus(minusSizeButton, editTextSize, BigDecimal.ONE);
        }
    }

    /**
     * Each press applies one step at once on ACTION_DOWN and recomputes. Holding the button past
     * the long-press timeout also raises the plus flag for the scheduler, and ACTION_UP clears it.
     * An empty field becomes the step itself, for example 0.1; otherwise 100 with step 0.25 gives
     * 100.25. Returning false lets the long-click detection run.
     */
    private void setOnClickPlus(ImageButton plusButton, CustomEditTextPnl editText, BigDecimal step) {
        buttonSetOnLongClick(plusButton, editText, step, flagToUpdateButtonLongClickPlus);
        plusButton.setOnTouchListener((view, motionEvent) -> {
            // Both the list's parent and the button's parent are told not to intercept, so the
            // sheet or list cannot take over a press that is being held.
            choiceFutureScroll.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    view.onTouchEvent(motionEvent);
                    String valueString = editText.getStringValue();
                    if(valueString.isEmpty()) editText.setText(step.stripTrailingZeros().toEngineeringString());
                    else {
                        BigDecimal value = editText.getBigDecimalValue();
                        value = value.stripTrailingZeros().add(step.stripTrailingZeros()); // изменяем значение на шаг
                        editText.setText(value.stripTrailingZeros().toPlainString());
                    }
                    changeSurface();
                    break;
                case MotionEvent.ACTION_UP:
                    flagToUpdateButtonLongClickPlus.set(false);
                    break;
                default:
                    // do nothing
                    break;
            }
            return false;
        });
    }

    /**
     * Works like the plus handler, except that ordinary spaces are removed first and an empty
     * field counts as zero before the subtraction. An empty size with step 1 therefore becomes -1,
     * since no lower bound is applied here.
     */
    private void setOnClickMinus(ImageButton minusButton, CustomEditTextPnl editText, BigDecimal step) {
        buttonSetOnLongClick(minusButton, editText, step, flagToUpdateButtonLongClickMinus);
        minusButton.setOnTouchListener((view, motionEvent) -> {
            choiceFutureScroll.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    view.onTouchEvent(motionEvent);
                    String valueString = editText.getStringValue();
                    String value = valueString.replace(" ", "");
                    if (value.isEmpty()) value = String.valueOf(0);
                    BigDecimal valueFinish = new BigDecimal(value);
                    valueFinish = valueFinish.stripTrailingZeros().subtract(step.stripTrailingZeros());
                    editText.setText(valueFinish.stripTrailingZeros().toPlainString());
                    changeSurface();
                    break;
                case MotionEvent.ACTION_UP:
                    flagToUpdateButtonLongClickMinus.set(false);
                    break;
                default:
                    // do nothing
                    break;
            }
            return false;
        });
    }

    /**
     * The long-click listener only records which field and step to repeat and raises the flag; the
     * scheduled task does the stepping. Returning false leaves the long click unconsumed.
     */
    private void buttonSetOnLongClick(ImageButton button, CustomEditTextPnl editText, BigDecimal step, AtomicBoolean flag) {
        button.setOnLongClickListener(view -> {
            this.editTextToUpdate = editText;
            stepLongClick = step;
            flag.set(true);
            return false;
        });
    }

    /**
     * Each tick moves to the UI thread and applies one step to editTextToUpdate for each flag that
     * is set, recomputing after each step. A held button therefore steps about every 100 ms once
     * its long press fires, on top of the single step from ACTION_DOWN.
     */
    private void startUiOnClickButtonLong() {
        // Returns without scheduling while onDestroyView has left the flag cleared.
        if(!flagToUpdateDepthFragment.get()) return;
        // пока кнопка удерживается, значение меняется на шаг каждые 100 мс
        uiButtonLongClick.scheduleWithFixedDelay(() -> requireActivity().runOnUiThread(() -> {
            if(flagToUpdateButtonLongClickPlus.get()) {
                String valueString = editTextToUpdate.getStringValue();
                String value = valueString.replace(" ", "");
                if(value.isEmpty()) {
                    editTextToUpdate.setText(stepLongClick.stripTrailingZeros().toEngineeringString());
                    changeSurface();
                }
                else { // изменяем значение на шаг
                    BigDecimal valueNew = editTextToUpdate.getBigDecimalValue();
                    valueNew = valueNew.stripTrailingZeros().add(stepLongClick.stripTrailingZeros());
                    editTextToUpdate.setText(valueNew.stripTrailingZeros().toPlainString());
                    changeSurface();
                }
            }
            if(flagToUpdateButtonLongClickMinus.get()) {
                String valueString = editTextToUpdate.getStringValue();
                BigDecimal value = editTextToUpdate.getBigDecimalValue();
                value = value.stripTrailingZeros().subtract(stepLongClick.stripTrailingZeros());

                if(valueString.replace(" ", "").isEmpty()) {
                    editTextToUpdate.setText(stepLongClick.stripTrailingZeros().toEngineeringString());
                    changeSurface();
                }
                else {
                    editTextToUpdate.setText(value.stripTrailingZeros().toPlainString());
                    changeSurface();
                }
            }
        }), 600, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Resets the arrow and stops both executors. After shutdown, a queued 200 ms wait still
     * finishes, but the recompute it posts sees isShutdown and skips. The flag is cleared before
     * shutdownNow so that startUiOnClickButtonLong does not schedule on the stopped executor.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // происходит при закрытии BottomSheet

        if (imageView != null) {
            imageView.animate().rotation(0);
        }

        executor.shutdown();

        if(uiButtonLongClick != null){
            flagToUpdateDepthFragment.set(false);
            uiButtonLongClick.shutdownNow();
        }
    }

    /**
     * Sums calcGM over the futures list, passing zero shares for hidden entries along with the
     * instrument's last price, the current time and the options map. An empty list or a zero total
     * shows the two-dash placeholder in the hint colour; any other total is shown in white. For
     * example, contributions of 3 and -3 sum to zero and show the placeholder.
     */
    private void setGm() {
        if (futures.isEmpty()){
            pnlBmGm.setText("\u2012\u2012");
            pnlBmGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
            textViewGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
            return;
        }
        BigDecimal gm = BigDecimal.ZERO;
        for(InstrumentToPnl future: futures) {
            BigDecimal shares = future.isVisible() ? future.getShares() : BigDecimal.ZERO;
            gm = gm.add(tradingOptionCalculator.calcGM(future.getInstrument(), shares, Instant.now(),
                    future.getInstrument().getLast(), InstrumentSingleton.getInstance().getOptionsToPnl()));
        }

        // compareTo is used instead of equals so that a zero at any scale, such as 0.00, counts as
        // zero.
        if (gm.compareTo(BigDecimal.ZERO) == 0){
            pnlBmGm.setText("\u2012\u2012");
            pnlBmGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
            textViewGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
        } else {
            pnlBmGm.setText(gm.stripTrailingZeros().toPlainString());
            pnlBmGm.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
            textViewGm.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
        }
    }
}
