/*
 * Shows an options board for one futures contract: a picker of futures that have options,
 * expiry-date buttons, and call, strike and put tables centred on the strike nearest the futures
 * price, with a line marking that price. onViewStateRestored and onResume set up the views. The
 * futures picker and the expiry buttons trigger createOptionsTable, which filters options on a
 * single background executor and posts rows to the main thread through handler. Long-pressing a
 * row toggles it into PnL maps held by InstrumentSingleton, and the row's view tag records that
 * state. In calculation mode, a chosen price and date replace the live futures price.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.FragmentOptionsBinding;
import ru.valdenex.tradeae.databinding.OptionsCentralLineBinding;
import ru.valdenex.tradeae.databinding.RowOptionCallBodyBinding;
import ru.valdenex.tradeae.databinding.RowOptionPutBodyBinding;
import ru.valdenex.tradeae.databinding.RowOptionStrikeBodyBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionCalculatorMenu;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.VolatilityBottomSheet;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CheckOptions;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

/**
 * Implements CheckOptions; its checkOptions result decides which futures tickers enter the futures
 * picker.
 */
public class OptionsFragment extends BaseFragment implements CheckOptions {

    private String mParam1;
    private String mParam2;
    private FragmentOptionsBinding binding;
    private Spinner selectedStepIndex;
    ImageView selectedStepIndexImage;
    ArrayAdapter<String> adapterFutures;
    private TableLayout optionsTableHeadStrike, optionsTableHeadCall, optionsTableHeadPut,
            optionsTableBodyStrike, optionsTableBodyCall, optionsTableBodyPut;
    private HorizontalScrollView scrollCallHead, scrollPutHead, scrollPutBody, scrollCallBody;
    private View optionTableLayout;
    private ScrollView scrollViewOption;
    private LinearLayout expDataTable;
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";
    private static final String TAG = "OptionsFragment";
    private MaterialButton optionButtonToPnl;
    private TextView textButtonToPnl;
    private ImageButton imageButtonToPnl;
    private MaterialProgressBar optionProgressBar;
    /**
     * Main-thread handler; every view change produced by executor work is posted through it, and
     * because posts run in order, a build's row inserts always follow its earlier table clear.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Single worker thread, so header inflation, table builds, the PnL-button wait and row
     * clearing run one after another in submission order. onDestroy stops it with shutdownNow and
     * onResume creates a new one if it finds it shut.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set to true at the end of onViewStateRestored and onResume, and to false in onDestroy.
     */
    private AtomicBoolean flagToUpdateOptionFragment = new AtomicBoolean(true);
    /**
     * Rows shown on each side of the centre strike, boxed and null until getStrikeIndex first
     * assigns it from selectedPosition; createOptionsTable unboxes it right after that call.
     */
    private Integer stepIndex;
    /**
     * Window into filteredStrikeOption: strikeIndex is the centre strike, and startIndex and
     * endIndex are the first and last rows built, with endIndex inclusive.
     */
    private int strikeIndex = 0, startIndex = 0, endIndex;
    /**
     * Set when createOptionsTable is called while an earlier build still shows the progress bar.
     * The earlier build's final post then resets it and skips centring, the price line, the
     * fade-in and hiding the progress bar.
     */
    private AtomicBoolean dubleUpdateProcess = new AtomicBoolean(false);
    private List<String> arrayListTickers;
    private Instrument futuresInstrument;
    private NumberTextView selectedFuturesLast;
    private Spinner selectedFuturesSpinner;
    private DepthChartBottomSheet depthChartBottomSheet;
    /**
     * Step picker position, read by getStrikeIndex through getStep; initialised from the step
     * stored in InstrumentSingleton, so a stored 20 gives position 3.
     */
    private int selectedPosition = getStepPosition(InstrumentSingleton.getInstance().getStepIndex());
    /**
     * Largest horizontal offset of the call head, measured after each build; the put scrollers are
     * placed at maxScrollCall minus the call offset, so the two sides move as mirror images.
     */
    private int maxScrollCall = 0;
    private FrameLayout futuresLastLineContainer;
    /**
     * Price-line binding, inflated once and reused. The callback and the instrument it observes
     * are kept together, so the callback can be removed from the very instrument it was added to
     * even after futuresInstrument is reassigned.
     */
    private OptionsCentralLineBinding futuresLastLine;
    private Observable.OnPropertyChangedCallback futuresLastCallback;
    private Instrument observedFuturesInstrument;
    /**
     * One-count latch created in createOptionsTableHead and counted down by createOptionsTable
     * after it has queued all its row posts; buttonToPnlClickProcess waits on it for up to two
     * seconds.
     */
    private CountDownLatch cdl;
    private int alphaDuration = 150;
    /**
     * Strikes for the selected expiry, rebuilt by each createOptionsTable. It is null before the
     * first build and after onDestroy, which makes the step listener ignore selections and
     * onResume skip setStepIndex.
     */
    private List<BigDecimal> filteredStrikeOption;
    /**
     * False only while the first step-picker callback after a restored state is pending; the step
     * listener swallows that one callback and sets this back to true.
     */
    private boolean instanceStateIsEmpty = true;
    /**
     * These two resource ids also serve as the row view tag, so a row's tag tells whether it is
     * selected for PnL; the long-click handler, updateTablePnlClearProcess and checkRowPressed all
     * compare the tag with them.
     */
    private final int drawableResRowPressed = R.drawable.bg_option_row_on_long_click;
    private final int drawableResRowNotPressed = R.drawable.option_row_not_pressed;
    /**
     * Count of rows toggled on in the current table, reset to 0 at each rebuild and by
     * clearInstrumentsToPnl; at 0, updateFutureToPnl first clears the stored futures entry.
     */
    private int indexButtonPnl = 0;
    /**
     * True until the futures picker's first selection callback, which builds the table without
     * clearing PnL selections or calculation settings.
     */
    private boolean firstStart = true;
    /**
     * Every call and put row view of the current table; they are disabled while a depth sheet
     * opens, and the list itself is handed to that sheet.
     */
    private ArrayList<View> viewsButtons = new ArrayList<>();

    public OptionsFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the fragment arguments under param1 and param2, and onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static OptionsFragment newInstance(String param1, String param2) {
        OptionsFragment fragment = new OptionsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; onViewStateRestored later looks every view
        // up by id under this root.
        binding = FragmentOptionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // флаг необходим для проигнорирования селектора при первой загрузке страницы
        if (savedInstanceState != null) {
            instanceStateIsEmpty = false;
        }

        binding.setCalculationMode(OptionCalculationMode.getInstance());

        futuresLastLineContainer = requireView().findViewById(R.id.futuresLastLine);

        ImageView selectedFuturesImage = requireView().findViewById(R.id.selectedFuturesImage);
        selectedStepIndexImage = requireView().findViewById(R.id.selectedStepIndexImage);
        selectedStepIndex = requireView().findViewById(R.id.selectedStepIndex);
        optionsTableHeadStrike = requireView().findViewById(R.id.optionsTableHeadStrike);
        optionsTableHeadCall = requireView().findViewById(R.id.optionsTableHeadCall);
        optionsTableHeadPut = requireView().findViewById(R.id.optionsTableHeadPut);
        optionsTableBodyStrike = requireView().findViewById(R.id.optionsTableBodyStrike);
        optionsTableBodyCall = requireView().findViewById(R.id.optionsTableBodyCall);
        optionsTableBodyPut = requireView().findViewById(R.id.optionsTableBodyPut);
        scrollCallHead = requireView().findViewById(R.id.horizontalScrollViewCallHead);
        scrollPutHead = requireView().findViewById(R.id.horizontalScrollViewPutHead);
        scrollCallBody = requireView().findViewById(R.id.horizontalScrollViewCallBody);
        scrollPutBody = requireView().findViewById(R.id.horizontalScrollViewPutBody);
        optionTableLayout = requireView().findViewById(R.id.optionTableLayout);
        scrollViewOption = requireView().findViewById(R.id.scrollViewOption);
        expDataTable = requireView().findViewById(R.id.expDateTable);
        optionProgressBar = requireView().findViewById(R.id.optionProgressBar);
        selectedFuturesSpinner = requireView().findViewById(R.id.selectedFuturesSpinner);

        textButtonToPnl = requireView().findViewById(R.id.textButtonToPnl);
        // A non-clickable view does not consume taps, so the count label itself takes no clicks.
        textButtonToPnl.setClickable(false);

        optionButtonToPnl = requireView().findViewById(R.id.optionButtonToPnl);
        // A single tap starts the PnL hand-off with returnFromFullScreen false. A long press
        // clears every PnL selection unless a bottom-sheet transition is flagged, and it always
        // consumes the event.
        optionButtonToPnl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonToPnlClickProcess(false);
            }
        });
        optionButtonToPnl.setOnLongClickListener(v -> {
            clearInstrumentsToPnl();
            showInfo("Instruments clear");
            return true;
        });

        // Both the icon and the count text start transparent; updateButtonToPnl later shows
        // exactly one of them, depending on the selection count.
        imageButtonToPnl = requireView().findViewById(R.id.imageButtonToPnl);
        imageButtonToPnl.setClickable(false);
        imageButtonToPnl.setAlpha(0f);

        textButtonToPnl.setAlpha(0);

        // The stored step is applied before the listener is attached. Any step callback that
        // arrives before a table exists finds filteredStrikeOption null and only resets
        // instanceStateIsEmpty.
        selectedStepIndex.setSelection(getStepPosition(
                InstrumentSingleton.getInstance().getStepIndex()));

        setOnSelectedListenerStepIndex();

        arrayListTickers = new ArrayList<>();
        // Сортировку должен сделать репозиторий
        SortedMap<String, Instrument> sortedMap = new TreeMap<>(InstrumentRepository.getInstance().getFutures());
        // The TreeMap orders the futures by key, so the picker lists them in key order; only
        // futures-type entries whose ticker passes checkOptions are kept.
        for (Instrument instrument: sortedMap.values()) {
            if(instrument.getType().equals(Instrument.InstrumentType.Futures)){
                if(checkOptions(instrument.getTicker())){
                    arrayListTickers.add(instrument.getTicker());
                }
            }
        }

        // With no futures having options the method stops here, so no adapter or listeners are
        // attached. onResume then shows a prompt and disables the step picker instead of building
        // tables.
        if (arrayListTickers.isEmpty()) {
            return;
        }
        // адаптер списка фьючерсов, у которых есть опционы
        adapterFutures = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, arrayListTickers);
        adapterFutures.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectedFuturesSpinner.setAdapter(adapterFutures);

        // Запрос с Топ-бара, с Depth или флаг изменен пользователем
        if (InstrumentSingleton.getInstance().getBottomSheetToOption().get()
                || InstrumentSingleton.getInstance().getBottomSheetToOptionFromDepth().get()) {
            // Maps the ticker stored for the depth sheet to its futures (an option maps to its
            // parent) and selects it; the picker listener set below then rebuilds the table.
            checkTransitionFromBottomSheet();
        } else if (!InstrumentSingleton.getInstance().getFutureOptionsToPnl().isEmpty()) {
            // список не пустой при невыполненных условиях, это значит, что пользователь перешел с PnL
            int position = adapterFutures.getPosition(
                    InstrumentSingleton.getInstance().getFutureOptionsToPnl().firstKey());
            // Restores the futures that the PnL selection was made for, taken as the first key of
            // the futures PnL map.
            selectedFuturesSpinner.setSelection(position);
        }

        // The first callback only builds the table. Later callbacks drop all four PnL maps unless
        // getBottomSheetToOption flags a long-tap transition, then refresh the PnL button and turn
        // calculation mode off before rebuilding. The flag is cleared on every callback, so it
        // protects at most one selection.
        selectedFuturesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // игнорируются первое значение при запуске
                if (!firstStart) {
                    // Переход через лонг-тап
                    if (!InstrumentSingleton.getInstance().getBottomSheetToOption().get()) {
                        InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
                        InstrumentSingleton.getInstance().getOptionsToPnl().clear();
                        InstrumentSingleton.getInstance().getFutureToPnl().clear();
                        InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
                    }

                    updateButtonToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl().size());
                    resetCalculationSettings();
                }

                InstrumentSingleton.getInstance().getBottomSheetToOption().set(false);
                createNewTableToFragment();
                firstStart = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Both this button and a tap on the picker open the same OptionBMChoice sheet over the
        // futures adapter, handing it the picker and its arrow image.
        MaterialButton buttonSpinnerFuture = requireView().findViewById(R.id.buttonSpinnerFuture);
        buttonSpinnerFuture.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                OptionBMChoice optionBMChoice = new OptionBMChoice(
                        requireContext(), selectedFuturesSpinner, true, adapterFutures, selectedFuturesImage);
                optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
            }
        });

        // слушатель нажатия на выпадающий список
        selectedFuturesSpinner.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                OptionBMChoice optionBMChoice = new OptionBMChoice(
                        requireContext(), selectedFuturesSpinner, true, adapterFutures, selectedFuturesImage);
                optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
            }
        });

        // переменная view для смены полей
        String[] step_index = getResources().getStringArray(R.array.option_step);
        // Step labels come from the option_step array. In the code shown, this adapter is only
        // handed to the OptionBMChoice sheet below, passed with false where the futures sheet gets
        // true.
        ArrayAdapter<String> adapterStepIndex = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, step_index);
        // слушатель нажатия на выпадающий список
        selectedStepIndex.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                OptionBMChoice optionBMChoice = new OptionBMChoice(
                        requireContext(), selectedStepIndex, false, adapterStepIndex, selectedStepIndexImage);
                optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
            }
        });

        // переход на окно волатильности
        ConstraintLayout buttonOptionToVolatility = requireView().findViewById(R.id.buttonOptionToVolatility);
        // Opens the volatility sheet for the current expiry, futures and step.
        buttonOptionToVolatility.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                optionsToVolatilityButtonClickProcess();
            }
        });

        ConstraintLayout buttonOptionCalculator = requireView().findViewById(R.id.buttonOptionCalculator);
        // A tap opens the calculator menu. A long press turns calculation mode off, recalculates
        // every option from the live price and clears the PnL selections.
        buttonOptionCalculator.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openOptionCalculator();
            }
        });
        buttonOptionCalculator.setOnLongClickListener(v -> {
            resetCalculationSettings();
            showInfo("Calculation settings reset successfully");
            return true;
        });

        flagToUpdateOptionFragment.set(true);
    }

    /**
     * Clears the four PnL maps, the pressed counter, the button and the row highlights only when
     * no bottom-sheet transition is flagged. The flag is cleared in both cases, so a flagged call
     * clears nothing and just consumes the flag.
     */
    private void clearInstrumentsToPnl() {
        if (!InstrumentSingleton.getInstance().getBottomSheetToOption().get()) {
            InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
            InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
            InstrumentSingleton.getInstance().getFutureToPnl().clear();
            InstrumentSingleton.getInstance().getOptionsToPnl().clear();
            indexButtonPnl = 0;
            updateButtonToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl().size());
            updateTablePnlClearProcess();
        }
        InstrumentSingleton.getInstance().getBottomSheetToOption().set(false);
    }

    /**
     * Outside calculation mode, the calculator is seeded with the current futures last price and
     * the present instant, so the menu opens on live values. futuresInstrument must already be set
     * by a table build, and the menu receives this fragment.
     */
    private void openOptionCalculator() {
        if (!OptionCalculationMode.getInstance().getCalculationMode()) {
            OptionCalculationMode.getInstance().setLastCalculator(futuresInstrument.getLast());
            OptionCalculationMode.getInstance().setSelectDateCalculator(Instant.now());
        }
        OptionCalculatorMenu optionCalculatorMenu = new OptionCalculatorMenu(requireContext(), this);
        optionCalculatorMenu.show(requireActivity().getSupportFragmentManager(), optionCalculatorMenu.getTag());
    }

    /**
     * Walks the rows on the executor and posts a background change for each row whose tag marks it
     * pressed. It relies on the put and call tables having a row at each shared index, as
     * createOptionsTable adds them together. Any exception, such as a missing row, is logged and
     * ends the walk.
     */
    public void updateTablePnlClearProcess() {
        executor.execute(() -> {
            try {
                for (int i = 0; i < optionsTableBodyPut.getChildCount(); i++) {
                    ConstraintLayout putRow = optionsTableBodyPut.getChildAt(i)
                            .findViewById(R.id.rowOptionTablePut);
                    ConstraintLayout callRow = optionsTableBodyCall.getChildAt(i)
                            .findViewById(R.id.rowOptionTableCall);

                    if (putRow != null && putRow.getTag().equals(drawableResRowPressed)) {
                        handler.post(() -> setRowBackground(drawableResRowNotPressed, putRow));
                    }

                    if (callRow != null && callRow.getTag().equals(drawableResRowPressed)) {
                        handler.post(() -> setRowBackground(drawableResRowNotPressed, callRow));
                    }
                }
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        });
    }

    /**
     * Turns off overscroll on all four scrollers and smooth scrolling on the two heads. It then
     * registers each scroller once as a source, listing the source first, then the two views it
     * mirrors, then the one it copies.
     */
    private void setOnScrollListener(HorizontalScrollView scrollCallHead, HorizontalScrollView scrollPutHead,
                                     HorizontalScrollView scrollPutBody, HorizontalScrollView scrollCallBody) {
        scrollCallHead.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollCallHead.setSmoothScrollingEnabled(false);

        scrollPutHead.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollPutHead.setSmoothScrollingEnabled(false);

        scrollPutBody.setOverScrollMode(View.OVER_SCROLL_NEVER);

        scrollCallBody.setOverScrollMode(View.OVER_SCROLL_NEVER);

        setChangeListener(scrollCallHead, scrollPutHead, scrollPutBody, scrollCallBody);
        setChangeListener(scrollPutHead, scrollCallHead, scrollCallBody, scrollPutBody);
        setChangeListener(scrollCallBody, scrollPutHead, scrollPutBody, scrollCallHead);
        setChangeListener(scrollPutBody, scrollCallHead, scrollCallBody, scrollPutHead);
    }

    // первый и последний скролл двигаются синхронно, два средних - зеркально
    private void setChangeListener(HorizontalScrollView scrollCallHead, HorizontalScrollView scrollPutHead,
                                   HorizontalScrollView scrollPutBody, HorizontalScrollView scrollCallBody) {
        // The parameter names match only the first registration. In every registration the first
        // view is the source, the fourth copies its offset, and the second and third take
        // maxScrollCall minus it. Example: with maxScrollCall 300, scrolling the call head to 100
        // puts the call body at 100 and both put scrollers at 200. The echo through the other
        // listeners writes the same values back, and View ignores a scroll to its current offset,
        // so the chain stops.
        scrollCallHead.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollCallBody.setScrollX(scrollX);
            scrollPutBody.setScrollX(maxScrollCall - scrollX);
            scrollPutHead.setScrollX(maxScrollCall - scrollX);
        });
    }

    private void setOnSelectedListenerStepIndex() {
        selectedStepIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // игнорируются первое значение при запуске
                if (filteredStrikeOption != null && instanceStateIsEmpty) {
                    // A step choice is handled only once a table exists and no restored-state
                    // callback is pending. selectedPosition is updated first because
                    // createOptionsTable reads the step through getStrikeIndex; then the picker's
                    // own step, not the clamped local one, is stored. Example: position 2 stores
                    // 15.
                    int stepIndex = getStep(i);
                    selectedPosition = i;
                    int filteredStrikeOptionSize = filteredStrikeOption.size();

                    // The local step never goes above the number of strikes, while the stored
                    // step keeps the spinner's value. Example: 30 strikes with step 1000 stores 1000.
                    if (stepIndex > filteredStrikeOptionSize) {
                        stepIndex = filteredStrikeOptionSize;
                    }

                    // это значение нужно продумать и исправить
                    createOptionsTable();
                    InstrumentSingleton.getInstance().setStepIndex(getStep(i));
                } else {
                    // Reached for the first callback after a restored state or while no table
                    // exists; the selection is dropped, and the next callback is handled normally.
                    instanceStateIsEmpty = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
        // onDestroy leaves a shut executor behind, so a fresh one is made before any work is
        // queued.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // arrayListTickers is filled in onViewStateRestored. With no futures having options, the
        // screen binds an empty Instrument and locks the step picker.
        if (arrayListTickers.isEmpty()) {
            showInfo("Please selected futures");
            binding.setInstrument(new Instrument());
            binding.selectedStepIndex.setEnabled(false);
            return;
        }

        if (InstrumentSingleton.getInstance().getBottomSheetToOption().get()
                || InstrumentSingleton.getInstance().getBottomSheetToOptionFromDepth().get()) {
            checkTransitionFromBottomSheet();
        }
        // Registers this fragment as the active one in InstrumentSingleton.
        InstrumentSingleton.getInstance().setActionFragment(this);

        if (filteredStrikeOption != null) {
            // Clamps the stored step to the strike count of the last build.
            setStepIndex();
        }

        // An empty strike body means no rows exist yet, so the header, the head row and the expiry
        // buttons are rebuilt here. Old expiry data is cleared first so dates are not collected
        // twice. The body rows themselves come from createOptionsTable.
        if (optionsTableBodyStrike.getChildCount() == 0) {
            createOptionsFragmentHead();
            if (optionsTableHeadStrike.getChildCount() == 0) {
                createOptionsTableHead();
            }
            if (expDataTable.getChildCount() != 0) {
                InstrumentSingleton.getInstance().getExpData().clear();
                expDataTable.removeAllViews();
            }
            createExpDataHead();
        }

        if (!InstrumentSingleton.getInstance().getFlagToUpdateSwitchButton().get()) {
            InstrumentSingleton.getInstance().getFlagToUpdateSwitchButton().set(true);
        }

        flagToUpdateOptionFragment.set(true);
    }

    /**
     * Returns true only when it actually changes the futures selection, which fires the picker
     * listener and rebuilds the table. It returns false for an unknown stored ticker, when the
     * right futures is already selected, or on any exception. Example: a stored option resolves to
     * its parent; if that parent sits at position 2 while 0 is selected, the picker moves to 2.
     * The depth flag is cleared once the instrument is found, and the other flag is left for the
     * picker listener.
     */
    private boolean checkTransitionFromBottomSheet() {
        try {
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments()
                    .get(InstrumentSingleton.getInstance().getSelectedTickerToDepth());

            if (instrument == null) {
                return false;
            }

            String selectedTicker = instrument.getType().equals(Instrument.InstrumentType.Option)
                    ? instrument.getParent() : instrument.getTicker();

            int index = adapterFutures.getPosition(selectedTicker);
            InstrumentSingleton.getInstance().getBottomSheetToOptionFromDepth().set(false);

            if (selectedFuturesSpinner.getSelectedItemPosition() != index) {
                selectedFuturesSpinner.setSelection(index);
                return true;
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
        return false;
    }

    /**
     * Acts only when the stored step exceeds the number of strikes. The field stepIndex then
     * becomes the strike count, and its picker position comes from getStepPosition. Example: 12
     * strikes and a stored 15 give stepIndex 12 and position 0, since 12 is not a listed step.
     */
    private void setStepIndex() {
        int stepPosition;
        // The step index is clamped to the number of strikes once a table exists.
        if (InstrumentSingleton.getInstance().getStepIndex() > filteredStrikeOption.size()) {
            stepIndex = filteredStrikeOption.size();

            stepPosition = getStepPosition(stepIndex);
            selectedStepIndex.setVerticalScrollbarPosition(stepPosition);
        }
    }

    /**
     * Returns before onViewStateRestored has found the views. Otherwise it wipes the strike, put,
     * call and expiry data and all body rows, then rebuilds in an order that matters. The header
     * refreshes the repository's filtered options, the expiry buttons set the selected date to the
     * first entry, and only then does createOptionsTable filter by that date.
     */
    public void createNewTableToFragment() {
        if (optionsTableBodyStrike == null) {
            return;
        }

        InstrumentSingleton.getInstance().getStrikeOption().clear();
        InstrumentSingleton.getInstance().getFilteredOptionPut().clear();
        InstrumentSingleton.getInstance().getFilteredOptionCall().clear();
        InstrumentSingleton.getInstance().getExpData().clear();
        updateButtonToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl().size());

        expDataTable.removeAllViews();
        optionsTableBodyCall.removeAllViews();
        optionsTableBodyStrike.removeAllViews();
        optionsTableBodyPut.removeAllViews();

        createOptionsFragmentHead();
        createExpDataHead();
        if (optionsTableHeadStrike.getChildCount() == 0) {
            createOptionsTableHead();
        }
        createOptionsTable();
    }

    @Override
    public void onDestroy() {
        // Nulling the strikes makes the step listener and onResume treat the table as absent.
        // Removing the price callback stops the futures instrument from referring to this
        // fragment. shutdownNow interrupts a running build, whose sleep then ends its loop.
        maxScrollCall = 0;
        filteredStrikeOption = null;

        optionsTableHeadCall.removeAllViews();
        optionsTableHeadStrike.removeAllViews();
        optionsTableHeadPut.removeAllViews();

        optionsTableBodyCall.removeAllViews();
        optionsTableBodyStrike.removeAllViews();
        optionsTableBodyPut.removeAllViews();

        expDataTable.removeAllViews();

        flagToUpdateOptionFragment.set(false);
        removeFuturesLastCallback();
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Looks up the picked futures by ticker. When it is found, it is bound to the header and the
     * repository's filtered options are refreshed for it; otherwise an empty Instrument is bound.
     */
    private void createOptionsFragmentHead() {
        // берем значение фьюча из автомплита
        String selectedFuture = selectedFuturesSpinner.getSelectedItem() != null
                ? selectedFuturesSpinner.getSelectedItem().toString() : "";

        Instrument instrument = InstrumentRepository.getInstance().getFutures().get(selectedFuture);
        if (instrument != null) {
            binding.setInstrument(instrument);
            getFilterOptions();
        } else {
            binding.setInstrument(new Instrument());
        }
    }

    /**
     * Returns while the picker has not been looked up yet and skips the refresh when no item is
     * selected; any failure from the repository is logged, not rethrown.
     */
    public void getFilterOptions() {
        if (selectedFuturesSpinner == null) {
            return;
        }
        // берем значение фьюча из автомплита
        String selectedFuture = selectedFuturesSpinner.getSelectedItem() != null
                ? selectedFuturesSpinner.getSelectedItem().toString() : "";

        if (!selectedFuture.isEmpty()){
            try {
                InstrumentRepository.getInstance().refreshFilteredOptions(selectedFuture);
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        }
    }

    /**
     * First collects the expiry of every option-type instrument into InstrumentSingleton's expiry
     * data, then adds one button per entry in that data's iteration order. Labels use "MMM dd" in
     * US English: a month abbreviation and a two-digit day.
     */
    public void createExpDataHead() {
        for (String ticker1 : InstrumentRepository.getInstance().getOptions().keySet()) {
            Instrument instrument = InstrumentRepository.getInstance().getOptions().get(ticker1);

            if (instrument == null) {
                continue;
            }

            Instrument.InstrumentType instrumentType = instrument.getType();
            boolean correctType = instrumentType.equals(Instrument.InstrumentType.Option);

            if (correctType) {
                InstrumentSingleton.getInstance().getExpData().add(instrument.getExpDate());
            }
        }
        for (Instant instant : InstrumentSingleton.getInstance().getExpData()) {
            View view = LayoutInflater.from(requireActivity()).inflate(
                    R.layout.button_exp_date_options, null);

            MaterialButton buttonExpDateOptions = view.findViewById(R.id.buttonExpDateOptions);
            Date date = Date.from(instant);
            String dateFormat = new SimpleDateFormat("MMM dd", Locale.US).format(date);
            buttonExpDateOptions.setText(dateFormat);

            // Слушатель нажатий на кнопки с итоговой датой
            buttonExpDateOptions.setOnClickListener(new OnSingleClickListener() {
                // A tap paints every date button as not pressed, clears the strike, put and call
                // data, highlights this button, stores its date as the selected expiry and
                // rebuilds the rows. PnL maps are kept; only the button count is refreshed.
                // runOnUiThread runs the rebuild at once, since a click already arrives on the
                // main thread.
                @Override
                public void onSingleClick(View v) {
                    // деактимация всех кнопок с датами
                    for (int i = 0; i < expDataTable.getChildCount(); i++) {
                        MaterialButton updateMLButton = expDataTable.getChildAt(i)
                                .findViewById(R.id.buttonExpDateOptions);
                        updateMLButton.setBackgroundTintList(ColorStateList.valueOf(getResources()
                                .getColor(R.color.exp_date_not_pressed, getResources().newTheme())));
                        updateMLButton.setTextColor(getResources().getColor(R.color.login_input_text_hint_color,
                                getResources().newTheme()));

                        ColorStateList colorStateList = updateMLButton.getBackgroundTintList();
                        int backgroundColor = getResources().getColor(R.color.exp_date_on_click,
                                getResources().newTheme());

                        if (colorStateList != null && colorStateList.getDefaultColor() == backgroundColor) {
                            updateMLButton.setBackgroundTintList(ColorStateList.valueOf(getResources()
                                    .getColor(R.color.exp_date_not_pressed, getResources().newTheme())));
                        }
                    }

                    updateButtonToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl().size());
                    InstrumentSingleton.getInstance().getStrikeOption().clear();
                    InstrumentSingleton.getInstance().getFilteredOptionPut().clear();
                    InstrumentSingleton.getInstance().getFilteredOptionCall().clear();

                    // выделяем нажатую кнопку
                    buttonExpDateOptions.setBackgroundTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.exp_date_on_click, getResources().newTheme())));
                    buttonExpDateOptions.setTextColor(getResources().getColor(
                            R.color.white, getResources().newTheme()));

                    // задаём определенную дату экспирации
                    InstrumentRepository.getInstance().setSelectExtDate(instant);
                    requireActivity().runOnUiThread(OptionsFragment.this::createOptionsTable);
                }
            });

            // это задает Width and Height в linearLayout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // центрируем по вертикали
            params.gravity = Gravity.CENTER_VERTICAL;

            expDataTable.addView(view, params);
        }

        // при первом запуске делаем первую кнопку нажатой
        if (expDataTable.getChildCount() != 0) {
            // Highlights the first button to match the date selected just below, which is the
            // first entry of the expiry data.
            MaterialButton firstBtnExpDate = expDataTable.getChildAt(0)
                    .findViewById(R.id.buttonExpDateOptions);
            firstBtnExpDate.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.exp_date_on_click, getResources().newTheme())));
            firstBtnExpDate.setTextColor(getResources().getColor(R.color.white,
                    getResources().newTheme()));
        }
        // после нахождения всех дат нужно установить селектемую дату
        if (!InstrumentSingleton.getInstance().getExpData().isEmpty()) {
            InstrumentRepository.getInstance()
                    .setSelectExtDate(InstrumentSingleton.getInstance().getExpData().first());
        }
    }

    /**
     * Creates the one-count latch for the PnL button, then inflates the three head rows on the
     * executor and posts their insertion. Both callers run this only while the head table is
     * empty, so later builds count down a latch already at zero, which has no effect.
     */
    private void createOptionsTableHead() {
        cdl = new CountDownLatch(1);

        executor.execute(() -> {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            View viewHeadStrike = inflater.inflate(R.layout.row_option_strike_head, null);
            View viewHeadCall = inflater.inflate(R.layout.row_option_call_head, null);
            View viewHeadPut = inflater.inflate(R.layout.row_option_put_head, null);
            handler.post(() -> {
                optionsTableHeadStrike.addView(viewHeadStrike);
                optionsTableHeadCall.addView(viewHeadCall);
                optionsTableHeadPut.addView(viewHeadPut);
            });
        });
    }

    private void createOptionsTable() {
        // A visible progress bar means a build is still running; this one queues behind it, and
        // the flag makes the older build skip its finishing steps. Otherwise the table is hidden
        // and the progress bar shown until this build fades the table back in.
        if (optionProgressBar.getVisibility() == View.VISIBLE) {
            dubleUpdateProcess.set(true);
        } else {
            optionTableLayout.setAlpha(0);
            optionProgressBar.setVisibility(View.VISIBLE);
        }
        // Emptied on the main thread before this build's row posts refill it.
        viewsButtons.clear();
        executor.execute(() -> {
            // берем значение фьюча из автомплита
            String selectedFutures = selectedFuturesSpinner.getSelectedItem() != null
                    ? selectedFuturesSpinner.getSelectedItem().toString() : "";

            // Runs on the executor, so the picker's selection is read off the main thread.
            InstrumentRepository.getInstance().setSelectTicker(selectedFutures);

            // Queued before any row post, so the old rows are always removed before the new ones
            // are added.
            handler.post(() -> {
                indexButtonPnl = 0;
                optionsTableBodyStrike.removeAllViews();
                optionsTableBodyPut.removeAllViews();
                optionsTableBodyCall.removeAllViews();
            });

            // данные о call и put опционах, strike - это общий метод для обоих массивов
            // поиск всех страйков на определенную дату
            for (String key : InstrumentRepository.getInstance().getOptions().keySet()) {
                // Each option matching the selected expiry adds its strike to the shared strike
                // collection and is keyed by strike into the put or call map, so a second option
                // of the same side and strike replaces the first. init() runs on each instrument
                // before its fields are read.
                Instrument instrument = InstrumentRepository.getInstance().getOptions().get(key);
                if (instrument == null) {
                    continue;
                }
                instrument.init();
                boolean selectedExpDate = instrument.getExpDate()
                        .equals(InstrumentRepository.getInstance().getSelectExtDate());
                boolean optionType = instrument.getType().equals(Instrument.InstrumentType.Option);
                boolean isPut = instrument.isIsPut();

                if (selectedExpDate && optionType) {
                    InstrumentSingleton.getInstance().getStrikeOption().add(instrument.getStrike());
                    if (isPut) {
                        // ключ - страйк, значение - инструмент, сортировка безразлична
                        InstrumentSingleton.getInstance().getFilteredOptionPut().put(instrument.getStrike(), instrument);
                    } else {
                        InstrumentSingleton.getInstance().getFilteredOptionCall().put(instrument.getStrike(), instrument);
                    }
                }
            }
            // The list keeps the strike collection's iteration order. getStrikeIndex stops at the
            // first strike not below the price, so it finds the nearest strike only when this
            // order is ascending.
            filteredStrikeOption = new ArrayList<>(InstrumentSingleton.getInstance().getStrikeOption());

            // выходим, если табоица опционов не готова с датой экспирации
            if (filteredStrikeOption.isEmpty()) {
                // With no strikes for the selected date, the build stops here, before any rows,
                // the final post or the latch countdown. Only the progress bar is hidden.
                handler.post(() -> {
                    dubleUpdateProcess.set(false);
                    optionProgressBar.setVisibility(View.GONE);
                });
                return;
            }
            // переменные для поиска наиболее вероятного страйк
            getStrikeIndex();
            // Чтобы курсор всегда был внизу, отнимаем чтобы он был вверху
            int stepSize = stepIndex;

            // Window around the centre: with 40 strikes, centre 12 and step 5 it covers rows 7 to
            // 17. Centre 3 gives rows 0 to 8, and centre 38 gives 33 to 39 because 43 runs past
            // the end. With step 1000 and fewer than 1000 strikes, every strike is shown.
            endIndex = strikeIndex + stepSize;
            if (strikeIndex >= stepSize) {
                this.startIndex = strikeIndex - stepSize;
            } else {
                this.startIndex = 0;
            }

            int filteredStrikeOptionSize = filteredStrikeOption.size();
            // надо проверить, что последняя строчка в таблице ближайшая к курсору
            if (strikeIndex + stepSize >= filteredStrikeOptionSize) {
                endIndex = filteredStrikeOption.size() - 1;
            }

            // The list is cleared and refilled while locked on itself, the same lock used around
            // each add below, and it ends up holding exactly the strikes shown.
            synchronized (InstrumentSingleton.getInstance().getStrikesOptionToPnl()) {
                InstrumentSingleton.getInstance().getStrikesOptionToPnl().clear();
            }

            for (int strikeNum = this.startIndex; strikeNum < this.endIndex + 1; strikeNum++) {
                // данные в цикле отправляем во фрагмент
                int finalStrikeNum = strikeNum;
                BigDecimal strike = filteredStrikeOption.get(strikeNum);

                synchronized (InstrumentSingleton.getInstance().getStrikesOptionToPnl()) {
                    InstrumentSingleton.getInstance().getStrikesOptionToPnl().add(strike);
                }

                // Either side may be null when only a call or only a put exists at this strike;
                // the strike row then binds whichever one exists.
                Instrument callInstrument = InstrumentSingleton.getInstance()
                        .getFilteredOptionCall().get(strike);
                Instrument putInstrument = InstrumentSingleton.getInstance()
                        .getFilteredOptionPut().get(strike);

                String selectedFutures1 = selectedFuturesSpinner.getSelectedItem() != null
                        ? selectedFuturesSpinner.getSelectedItem().toString() : "";
                // Reassigned on every row by the same lookup; the price line, the calculator and
                // the volatility sheet later read it.
                futuresInstrument = InstrumentRepository.getInstance().getFutures().get(selectedFutures1);

                // пока нет данных, решить проблему центрирования
                try {
                    // Each row waits 50 ms, so 11 rows take at least about half a second. An
                    // interrupt, as from shutdownNow, restores the flag and abandons the build,
                    // skipping the final post and the latch.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }

                // Does nothing once the fragment is detached. Each strike gets a strike, call and
                // put view, inflated unattached, tagged not pressed, added to viewsButtons and
                // given click and long-click handlers. All three are added in the same post, so
                // child index i refers to the same strike in every table.
                handler.post(() -> {
                    if (!isAdded()) return;
                    ViewDataBinding bindingStrike = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.row_option_strike_body, optionsTableBodyStrike, false);

                    ((RowOptionStrikeBodyBinding) bindingStrike).setInstrument(
                            callInstrument != null ? callInstrument : putInstrument);

                    ViewDataBinding bindingCall = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.row_option_call_body, optionsTableBodyCall, false);

                    ((RowOptionCallBodyBinding) bindingCall).setInstrument(callInstrument);
                    ((RowOptionCallBodyBinding) bindingCall).rowOptionTableCall.setTag(drawableResRowNotPressed);
                    viewsButtons.add(((RowOptionCallBodyBinding) bindingCall).rowOptionTableCall);

                    setOnClick(((RowOptionCallBodyBinding) bindingCall).rowOptionTableCall, callInstrument);
                    setOnLongClickRow(((RowOptionCallBodyBinding) bindingCall)
                            .rowOptionTableCall, finalStrikeNum, selectedFutures, callInstrument);

                    ViewDataBinding bindingPut = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.row_option_put_body, optionsTableBodyPut, false);

                    ((RowOptionPutBodyBinding) bindingPut).setInstrument(putInstrument);
                    viewsButtons.add(((RowOptionPutBodyBinding) bindingPut).rowOptionTablePut);
                    ((RowOptionPutBodyBinding) bindingPut).rowOptionTablePut.setTag(drawableResRowNotPressed);
                    setOnClick(((RowOptionPutBodyBinding) bindingPut).rowOptionTablePut, putInstrument);

                    setOnLongClickRow(((RowOptionPutBodyBinding) bindingPut)
                            .rowOptionTablePut, finalStrikeNum, selectedFutures, putInstrument);

                    optionsTableBodyCall.addView(bindingCall.getRoot());
                    optionsTableBodyStrike.addView(bindingStrike.getRoot());
                    optionsTableBodyPut.addView(bindingPut.getRoot());

                    // When PnL selections exist, each stored ticker matching this row's call or
                    // put gets a synthetic long click. That runs setOnLongClickRow, which marks
                    // the row pressed and increments indexButtonPnl. updateOptionsToPnl finds the
                    // ticker already stored and only returns the count, so nothing is added twice.
                    if (InstrumentSingleton.getInstance().getOptionOptionsToPnl().isEmpty()) {
                        return;
                    }

                    for (String ticker : InstrumentSingleton.getInstance().getOptionOptionsToPnl().keySet()) {

                        String putTicker = null, callTicker = null;

                        if (ticker == null) {
                            continue;
                        }

                        if (putInstrument != null) {
                            putTicker = putInstrument.getTicker();
                        }

                        if (callInstrument != null) {
                            callTicker = callInstrument.getTicker();
                        }

                        if (putTicker != null && ticker.equals(putTicker)) {
                            ((RowOptionPutBodyBinding) bindingPut).rowOptionTablePut.performLongClick();
                        }

                        if (callTicker != null && ticker.equals(callTicker)) {
                            ((RowOptionCallBodyBinding) bindingCall).rowOptionTableCall.performLongClick();
                        }
                    }
                });
            }

            // Final post of this build, queued after every row post. The call head has smooth
            // scrolling off, so fullScroll to the right jumps at once and getScrollX then reads
            // its maximum. Scrolling the call body right ends, through the listeners, with the
            // call head at that maximum and both put scrollers at 0.
            handler.post(() -> {
                if (!isAdded()) return;
                setOnScrollListener(scrollCallHead, scrollPutHead, scrollPutBody, scrollCallBody);
                // получение общей длинны скроллбара
                scrollCallHead.fullScroll(View.FOCUS_RIGHT);
                maxScrollCall = scrollCallHead.getScrollX();
                scrollCallBody.fullScroll(View.FOCUS_RIGHT);

                // при повторном запросе обновления во время построения таблицы завершение пропускается
                if (dubleUpdateProcess.get()) {
                    // A newer build is queued behind this one and does the finishing itself.
                    dubleUpdateProcess.set(false);
                    return;
                }

                setScrollToCenterStrike();

                // In calculation mode the line marks the calculator price, otherwise the live
                // futures last price; the table then fades in after 180 ms, taking alphaDuration
                // ms.
                createFuturesLastLine(OptionCalculationMode.getInstance().getCalculationMode()
                        ? OptionCalculationMode.getInstance().getLastCalculator() : futuresInstrument.getLast());
                optionTableLayout.animate().setStartDelay(180).setDuration(alphaDuration).alpha(1);
                optionProgressBar.setVisibility(View.GONE);
            });

            // Runs on the executor after all row posts are queued, but possibly before they run.
            // The latch release lets a waiting buttonToPnlClickProcess post its work, which lands
            // behind these rows in the main queue.
            setStepIndex();
            if (cdl != null) {
                cdl.countDown();
            }

            // Every build that reaches this point appends the current futures last price to the
            // PnL strike positions.
            if (futuresInstrument != null) {
                BigDecimal lastFutures = futuresInstrument.getLast();
                if (lastFutures != null) {
                    InstrumentSingleton.getInstance().getStrikesPositionsToPnl().add(lastFutures);
                }
            }
        });
    }

    /**
     * Hides the line when there is no price or no row, and inflates the binding only once. A zero
     * first-row height means the rows are not laid out yet, so the call is retried from a post on
     * that row. The top margin is row height times row index minus option_central_line: 60 px
     * rows, row 4 and a 10 px dimension give 230 px. This places the line at the first row whose
     * strike is not below the price, and then the method subscribes to price changes.
     */
    private void createFuturesLastLine(BigDecimal futuresLast) {
        futuresLastLineContainer.removeAllViews();

        if (futuresLast == null || optionsTableBodyStrike.getChildCount() == 0) {
            futuresLastLineContainer.setVisibility(View.GONE);
            return;
        }

        // Создаем layout для линии цены фьючерса
        if (futuresLastLine == null) {
            futuresLastLine = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.options_central_line, futuresLastLineContainer, false);
        }

        // Находим ближайшую строку
        int closestRow = findClosestRowIndex(futuresLast);
        if (closestRow == -1) {
            futuresLastLineContainer.setVisibility(View.GONE);
            return;
        }

        // Получаем высоту строки
        int rowHeight = optionsTableBodyStrike.getChildAt(0).getHeight();
        if (rowHeight == 0) {
            // Если высота еще не определена, подождем
            optionsTableBodyStrike.getChildAt(0).post(() -> createFuturesLastLine(futuresLast));
            return;
        }

        // Позицьионируем линию в нужной строке
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                futuresLastLine.getRoot().getLayoutParams();
        marginParams.topMargin = rowHeight * closestRow -
                (int) getResources().getDimension(R.dimen.option_central_line);
        futuresLastLine.getRoot().setLayoutParams(marginParams);

        futuresLastLine.setInstrument(futuresInstrument);
        futuresLastLine.setCalculationMode(OptionCalculationMode.getInstance());

        // Добавляем линию в контейнер
        futuresLastLineContainer.addView(futuresLastLine.getRoot());
        futuresLastLineContainer.setVisibility(View.VISIBLE);

        // Подпишемся на изменения futuresInstrument для обновления цены
        observeFuturesLast(futuresLastLine);
    }

    /**
     * Returns the first row whose strike is not below the price, the last row when every strike is
     * below it, and -1 when there is no price or no row; rows lacking a binding or instrument are
     * skipped. Example: strikes 90, 95, 100, 105 with price 97 give row 2, and price 110 gives row
     * 3. getStrikeIndex instead picks the nearer neighbour, so 97 centres the table on 95.
     */
    private int findClosestRowIndex(BigDecimal futuresLast) {
        if (futuresLast == null || optionsTableBodyStrike.getChildCount() == 0) {
            return -1;
        }

        // Ищем строку с ближайшим страйком к текущей цене фьючерсов
        for (int i = 0; i < optionsTableBodyStrike.getChildCount(); i++) {
            RowOptionStrikeBodyBinding binding = DataBindingUtil
                    .getBinding(optionsTableBodyStrike.getChildAt(i));
            if (binding == null || binding.getInstrument() == null) {
                continue;
            }

            BigDecimal strikeValue = binding.getInstrument().getStrike();
            // Если страйк не меньше цены фьючерса - берем эту строку
            if (strikeValue.compareTo(futuresLast) >= 0) {
                return i;
            }
        }

        // Если не нашли - берем последнюю строку
        return optionsTableBodyStrike.getChildCount() - 1;
    }

    /**
     * Replaces any earlier subscription. The callback reacts only to propertyId 18 and only
     * outside calculation mode. It posts the update to the main thread, whatever thread raised the
     * change, and the posted update reads futuresInstrument's price when it runs.
     */
    private void observeFuturesLast(final OptionsCentralLineBinding futuresLastLine) {
        removeFuturesLastCallback();
        if (futuresInstrument != null) {
            observedFuturesInstrument = futuresInstrument;
            futuresLastCallback =
                    new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(
                                Observable sender, int propertyId) {
                            if (propertyId == 18 &&
                                    !OptionCalculationMode.getInstance().getCalculationMode()) {
                                handler.post(() -> updateFuturesLastLinePosition(
                                        futuresLastLine, futuresInstrument.getLast()));
                            }
                        }
                    };
            futuresInstrument.addOnPropertyChangedCallback(futuresLastCallback);
        }
    }

    /**
     * Unregisters from the instrument it was added to, then forgets both, so calling it again does
     * nothing further.
     */
    private void removeFuturesLastCallback() {
        if (observedFuturesInstrument != null && futuresLastCallback != null) {
            observedFuturesInstrument.removeOnPropertyChangedCallback(futuresLastCallback);
        }
        observedFuturesInstrument = null;
        futuresLastCallback = null;
    }

    /**
     * Moves the existing line without re-adding or rebinding it, and returns early before the
     * first line exists or when there is no price. The margin formula and the retry on zero row
     * height match createFuturesLastLine; a -1 from findClosestRowIndex covers an empty table
     * before the first row is read.
     */
    private void updateFuturesLastLinePosition(OptionsCentralLineBinding futuresLastLine, BigDecimal futuresLast) {
        if (futuresLastLine == null || futuresLast == null) {
            return;
        }

        int closestRow = findClosestRowIndex(futuresLast);
        if (closestRow == -1) {
            futuresLastLineContainer.setVisibility(View.GONE);
            return;
        }

        // Получаем высоту строки
        int rowHeight = optionsTableBodyStrike.getChildAt(0).getHeight();
        if (rowHeight == 0) {
            optionsTableBodyStrike.getChildAt(0).post(() ->
                    updateFuturesLastLinePosition(futuresLastLine, futuresLast));
            return;
        }

        int topMargin = closestRow * rowHeight -
                (int) getResources().getDimension(R.dimen.option_central_line);

        // Обновляем позицию линии
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                futuresLastLine.getRoot().getLayoutParams();
        marginParams.topMargin = topMargin;
        futuresLastLine.getRoot().setLayoutParams(marginParams);
        futuresLastLineContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A global-layout listener waits until both the content and the scroll view have a height. It
     * then removes itself so it fires only once, and scrolls to the value from getScrollableSize.
     */
    private void setScrollToCenterStrike() {
        // Получаем корневой ScrollView, внутри которого находится вся таблица (или LinearLayout)
        final View contentView = scrollViewOption.getChildAt(0);
        if (contentView == null) return;

        // Добавляем слушатель глобального макета, чтобы получить размеры после отрисовки
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Проверяем, что размеры уже определены
                if (contentView.getHeight() > 0 && scrollViewOption.getHeight() > 0) {
                    // Удаляем слушатель, чтобы он не вызывался повторно
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Теперь вызываем нашу логику расчета и скролла
                    int scrollTo = getScrollableSize(contentView.getHeight(),
                            scrollViewOption.getHeight());
                    scrollViewOption.setScrollY(scrollTo);
                }
            }
        });
    }

    /**
     * Centres the closest row in the viewport and clamps the result to the scroll range. Example:
     * 60 px rows, row 20, a 600 px viewport and 2400 px of content give 1200 − 300 = 900, within
     * the 1800 maximum; row 2 gives −180, clamped to 0. It returns 0 when no row matches or the
     * rows have no height yet.
     */
    private int getScrollableSize(int measuredHeight, int height) {
        // Находим позицию ближайшей строки к цене фьючерса
        int closestRow = findClosestRowIndex(OptionCalculationMode.getInstance().getCalculationMode()
                ? OptionCalculationMode.getInstance().getLastCalculator() : futuresInstrument.getLast());
        if (closestRow == -1 || optionsTableBodyStrike.getChildCount() == 0) {
            return 0;
        }

        // Получаем высоту строки
        int rowHeight = optionsTableBodyStrike.getChildAt(0).getHeight();
        if (rowHeight == 0) {
            return 0;
        }

        // Рассчитываем желаемый Y
        int desiredY = rowHeight * closestRow - height / 2;

        // Рассчитываем максимальный возможный Y для скролла
        int maxScrollY = Math.max(0, measuredHeight - height);

        // Возвращаем безопасное значение в прокручиваемых границах
        return Math.max(0, Math.min(desiredY, maxScrollY));
    }

    // Метод для содержанимого нажимаемых кнопок таблицы
    private void setOnClick(ConstraintLayout constraintOptionRow, final Instrument instrument) {
        // Слушатель для кнопок рядов таблицы option
        constraintOptionRow.setOnClickListener(v -> {
            // A row without an instrument ignores taps. Otherwise every table row is disabled, the
            // ticker and its parent futures are stored for the depth sheet, and the sheet opens
            // with isOption set and the same row list.
            if (viewsButtons != null && instrument != null) {
                viewsButtons.forEach(view -> view.setEnabled(false));
            }

            if (instrument != null) {
                InstrumentSingleton.getInstance().setSelectedTickerToDepth(instrument.getTicker());
                InstrumentSingleton.getInstance().setSelectedFutures(instrument.getParent());

                // Показать Bottom Sheet глубины
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOption", true);

                // Снимаем блокировку после закрытия
                depthChartBottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
                depthChartBottomSheet.setArguments(bundle);
                depthChartBottomSheet.show(requireActivity().getSupportFragmentManager(),
                        depthChartBottomSheet.getTag());
            }
        });
    }

    private void setOnLongClickRow(ConstraintLayout optionRow, int position, String futuresSelected, Instrument instrument) {
        // Always consumes the long press. In calculation mode, an option expiring before the
        // calculator date is refused. Otherwise the tag decides: a pressed row is unhighlighted,
        // counted down and removed from both option PnL maps, and an unpressed row is highlighted,
        // counted and stored. updateFutureToPnl runs after the count changes, so deselecting the
        // last row clears the futures entry and stores it afresh. The returned map size becomes
        // the button label.
        optionRow.setOnLongClickListener(v -> {
            if (instrument == null) {
                return true;
            }
            if (OptionCalculationMode.getInstance().getCalculationMode()
                    && instrument.getExpDate().toEpochMilli()
                    < OptionCalculationMode.getInstance().getSelectDateCalculator().toEpochMilli()) {
                showInfo("The expiration date is before the calculator's date.");
                return true;
            }

            // The tag is set to a drawable id when the row is built, before this listener is
            // attached, so the int cast holds for rows built here.
            int tag = (int) v.getTag();
            int buttonPnl;

            if (tag == drawableResRowPressed) {
                indexButtonPnl--;

                setRowBackground(drawableResRowNotPressed, v);
                updateFutureToPnl(futuresSelected);

                buttonPnl = updateOptionsToPnl(optionRow, instrument, true);
                updateButtonToPnl(buttonPnl);
            } else {
                indexButtonPnl++;
                setRowBackground(drawableResRowPressed, v);

                updateFutureToPnl(futuresSelected);

                buttonPnl = updateOptionsToPnl(optionRow, instrument, false);
                updateButtonToPnl(buttonPnl);
            }
            return true;
        });
    }

    /**
     * Null rows are ignored. The tag is written right after the background, keeping the recorded
     * state in line with what is drawn; if loading the drawable fails, the error is logged and the
     * tag keeps its old value.
     */
    private void setRowBackground(int backgroundSource, View optionRow) {
        if (optionRow == null) return;

        try {
            Drawable background = ResourcesCompat.getDrawable(getResources(),
                    backgroundSource, null);
            optionRow.setBackground(background);
            optionRow.setTag(backgroundSource);
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * A positive count shows as text (3 shows "3"), hides the icon and uses the border colour.
     * Zero or less shows the icon, empties and hides the text and uses the balance colour.
     * Exceptions are logged, including those from a call made before the views are looked up.
     */
    public void updateButtonToPnl(int buttonPnlTitle) {
        try {
            if (buttonPnlTitle > 0) {
                optionButtonToPnl.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(
                                R.color.text_input_border_color, getResources().newTheme())));
                imageButtonToPnl.setAlpha(0f);
                textButtonToPnl.setAlpha(1);
                textButtonToPnl.setText(String.valueOf(buttonPnlTitle));
            } else {
                optionButtonToPnl.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(
                                R.color.balance_line, getResources().newTheme())));
                imageButtonToPnl.setAlpha(1f);
                textButtonToPnl.setText("");
                textButtonToPnl.setAlpha(0);
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * The futures PnL map is cleared when no option row is counted, and a new entry is added only
     * when the map is empty and the ticker is known. The entry has zero shares, is not visible and
     * opens at the live last price. In calculation mode it holds a copy of the futures whose last
     * is the calculator price, and that copy is also set as the calculator's parent instrument.
     */
    private void updateFutureToPnl(String futuresSelected) {
        if (indexButtonPnl == 0) {
            InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
        }

        if (!InstrumentSingleton.getInstance().getFutureOptionsToPnl().isEmpty()) {
            return;
        }

        Instrument instrument = InstrumentRepository.getInstance().getFutures().get(futuresSelected);
        if (instrument == null) {
            return;
        }

        if (InstrumentSingleton.getInstance().getFutureOptionsToPnl().containsKey(futuresSelected)) {
            return;
        }

        Instrument calcInstrument = null;
        BigDecimal futuresLast = instrument.getLast();

        if (OptionCalculationMode.getInstance().getCalculationMode()) {
            calcInstrument = new Instrument(instrument);
            futuresLast = OptionCalculationMode.getInstance().getLastCalculator();
            calcInstrument.setLast(futuresLast);
            OptionCalculationMode.getInstance().setParentInstrument(calcInstrument);
        }

        InstrumentToPnl instrumentToPnl = new InstrumentToPnl();
        instrumentToPnl.setShares(BigDecimal.ZERO);
        instrumentToPnl.setInstrument(OptionCalculationMode.getInstance()
                .getCalculationMode() ? calcInstrument : instrument);
        instrumentToPnl.setOpenPrice(futuresLast);
        instrumentToPnl.setVisible(false);
        InstrumentSingleton.getInstance().getFutureOptionsToPnl().put(futuresSelected, instrumentToPnl);
    }

    /**
     * Deselecting removes the ticker from both option maps. Selecting adds it only to
     * getOptionOptionsToPnl, with zero shares and an open price read from the row's put or call
     * price field; a ticker already stored is left alone. Either way the result is the current
     * selection count.
     */
    private int updateOptionsToPnl(ConstraintLayout optionRow, Instrument instrument, boolean needRemove) {
        if (needRemove) {
            InstrumentSingleton.getInstance().getOptionOptionsToPnl().remove(instrument.getTicker());
            InstrumentSingleton.getInstance().getOptionsToPnl().remove(instrument.getTicker());
        } else {
            // условие предназначено для проверки, есть ли уже инструмент в списке
            if (InstrumentSingleton.getInstance().getOptionOptionsToPnl().containsKey(instrument.getTicker())) {
                return InstrumentSingleton.getInstance().getOptionOptionsToPnl().size();
            }

            // когда выбрали колу или пуд
            int id = instrument.isIsPut() ? R.id.optionPutTPrice : R.id.optionCallTPrice;
            NumberTextView numberTextView = optionRow.findViewById(id);

            BigDecimal last = numberTextView.getBigDecimalValue();

            InstrumentToPnl instrumentToPnl = new InstrumentToPnl();
            instrumentToPnl.setShares(BigDecimal.ZERO);
            instrumentToPnl.setInstrument(instrument);
            instrumentToPnl.setOpenPrice(last);

            InstrumentSingleton.getInstance().getOptionOptionsToPnl().put(instrument.getTicker(), instrumentToPnl);
        }

        return InstrumentSingleton.getInstance().getOptionOptionsToPnl().size();
    }

    /**
     * The latch wait runs on the executor, so it also queues behind any build already submitted;
     * after two seconds it gives up and carries on. The posted part stops with a message when
     * nothing is selected. Otherwise it disables the rows, drops from getOptionsToPnl every ticker
     * listed in the positions map and clears that map, records the selected futures with a PnL
     * entry, and opens the depth sheet in PnL mode.
     */
    private void buttonToPnlClickProcess(boolean returnFromFullScreen) {
        // обновление опционов чтобы из выбора фьючерсов вернуть инструмнеты на позиции
        executor.execute(() -> {
            try {
                // допустимое время ожидания
                cdl.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Timber.tag(TAG).e(e);
            }

            handler.post(() -> {
                if (InstrumentSingleton.getInstance().getOptionOptionsToPnl().isEmpty()) {
                    showInfo("No instruments selected");
                    return;
                }

                if (viewsButtons != null) {
                    viewsButtons.forEach(view -> view.setEnabled(false));
                }

                // удаление позиция чтобы избежать дубляжа в визуале
                for (String tickerToPnl : InstrumentSingleton.getInstance()
                        .getOptionsPositionsToPnl().keySet()) {

                    InstrumentSingleton.getInstance().getOptionsToPnl().remove(tickerToPnl);
                }

                InstrumentSingleton.getInstance().getOptionsPositionsToPnl().clear();

                String selectedFuturesOptionsToPnl = selectedFuturesSpinner.getSelectedItem() != null
                        ? selectedFuturesSpinner.getSelectedItem().toString() : "";

                InstrumentSingleton.getInstance()
                        .setSelectedFuturesOptionsToPnl(selectedFuturesOptionsToPnl);
                updateFutureToPnl(InstrumentSingleton.getInstance().getSelectedFuturesOptionsToPnl());

                Bundle bundle = new Bundle();
                bundle.putBoolean("isOptionToPnl", true);
                bundle.putBoolean("returnFromFullScreen", returnFromFullScreen);

                String selectedTicker = selectedFuturesSpinner.getSelectedItem() != null
                        ? selectedFuturesSpinner.getSelectedItem().toString() : "";

                InstrumentSingleton.getInstance().setSelectedTickerToDepth(selectedTicker);
                // снимаем блокировку после закрытия
                depthChartBottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
                depthChartBottomSheet.setArguments(bundle);
                depthChartBottomSheet.show(requireActivity().getSupportFragmentManager(), depthChartBottomSheet.getTag());
            });
        });
    }

    // Находим индекс страйк и ищем ближайшее значение для функции strikeIndex
    private void getStrikeIndex() {
        // берем значение фьюча из автомплита
        BigDecimal futuresLast = BigDecimal.ZERO;
        String selectedFutures = selectedFuturesSpinner.getSelectedItem() != null
                ? selectedFuturesSpinner.getSelectedItem().toString() : "";

        if (InstrumentRepository.getInstance().getFutures() != null) {
            Instrument instrument = InstrumentRepository.getInstance()
                    .getFutures().get(selectedFutures);
            if (instrument != null) {
                futuresLast = instrument.getLast();
            }
        }
        // ищем ближайшие значения страйка в таблице опционов
        // чистый страйк от реального значения
        BigDecimal low = new BigDecimal(0), high = new BigDecimal(0);
        // размер таблицы страйков
        int count_streak = 0;
        // Sets strikeIndex to the strike nearest the futures last price and stepIndex from
        // selectedPosition. The scan keeps the last strike below the price as low and stops at the
        // first strike not below it, or at the final strike, taking that as high.
        for (BigDecimal item_strike : filteredStrikeOption) {
            count_streak++;
            if (item_strike.compareTo(futuresLast) >= 0 || (count_streak == filteredStrikeOption.size())) {
                high = item_strike;
                break;
            }
            low = item_strike;
        }

        BigDecimal deltaLow = futuresLast.subtract(low);
        BigDecimal deltaHigh = high.subtract(futuresLast);

        stepIndex = getStep(selectedPosition);

        // A tie goes to low. Example with strikes 90, 95, 100, 105: price 97 gives low 95 and high
        // 100, deltas 2 and 3, so index 1. Price 120 gives low 100 and high 105, deltas 20 and 15,
        // so index 3.
        if (deltaLow.compareTo(deltaHigh) <= 0) {
            strikeIndex = filteredStrikeOption.indexOf(low);
        } else {
            strikeIndex = filteredStrikeOption.indexOf(high);
        }
    }

    /**
     * Copies the selected expiry, the futures and the stored step into the volatility fields of
     * InstrumentSingleton before opening the volatility sheet from the activity's fragment
     * manager.
     */
    private void optionsToVolatilityButtonClickProcess() {
        InstrumentSingleton.getInstance()
                .setSelectExpDateVolatility(InstrumentRepository.getInstance().getSelectExtDate());
        InstrumentSingleton.getInstance().setInstrumentVolatilityChart(futuresInstrument);
        InstrumentSingleton.getInstance()
                .setStepIndexVolatility(InstrumentSingleton.getInstance().getStepIndex());

        // вызываем bottomSheetVolatility chart окно
        VolatilityBottomSheet volatilityBottomSheet = new VolatilityBottomSheet(requireActivity());
        volatilityBottomSheet.show(requireActivity().getSupportFragmentManager(),
                volatilityBottomSheet.getTag());
    }

    /**
     * Runs only while resumed. When PnL options exist, it may first switch the futures picker
     * through checkTransitionFromBottomSheet. It then re-highlights rows to match the stored
     * selections, refreshes the button count and, outside calculation mode, moves the price line.
     * The bottom-sheet flag is cleared here unless the picker was just switched; in that case the
     * picker listener sees the flag, keeps the PnL maps and clears it.
     */
    public void updateOptionTable() {
        // необходимо для работы после повнорота экрана
        if (!isResumed()) {
            return;
        }
        boolean resultFromBn = !InstrumentSingleton.getInstance().getOptionOptionsToPnl().isEmpty();

        // запрос по тикеру фьчерса, если при переходе есть опционы в pnl
        boolean setFutureFromPositions = resultFromBn && checkTransitionFromBottomSheet();

        ArrayList<Instrument> instruments = new ArrayList<>();
        for (InstrumentToPnl instrumentToPnl : InstrumentSingleton.getInstance().getOptionOptionsToPnl().values()) {
            instruments.add(instrumentToPnl.getInstrument());
        }

        // Rows are paired by child index across the put and call tables. A row missing either
        // binding or either instrument is skipped, so a strike with only a call or only a put
        // keeps its current highlight.
        for (int i = 0; i < optionsTableBodyCall.getChildCount(); i++) {
            View viewPut = optionsTableBodyPut.getChildAt(i);
            View viewCall = optionsTableBodyCall.getChildAt(i);
            RowOptionPutBodyBinding bindingPut = DataBindingUtil.getBinding(viewPut);
            RowOptionCallBodyBinding bindingCall = DataBindingUtil.getBinding(viewCall);

            if (bindingPut == null || bindingCall == null) {
                continue;
            }

            Instrument instrumentPut = bindingPut.getInstrument();
            Instrument instrumentCall = bindingCall.getInstrument();

            if (instrumentPut == null || instrumentCall == null) {
                continue;
            }

            checkRowPressed(instruments, instrumentPut, bindingPut.rowOptionTablePut);
            checkRowPressed(instruments, instrumentCall, bindingCall.rowOptionTableCall);
        }

        updateButtonToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl().size());

        if (!OptionCalculationMode.getInstance().getCalculationMode()) {
            if (futuresInstrument != null) {
                updateFuturesLastLinePosition(futuresLastLine, futuresInstrument.getLast());
            }
        }

        if (!setFutureFromPositions) {
            InstrumentSingleton.getInstance().getBottomSheetToOption().set(false);
        }
    }

    /**
     * Membership is tested with contains, which uses Instrument.equals. The background changes
     * only when the tag disagrees with membership, so rows already in the right state are left
     * untouched.
     */
    private void checkRowPressed(ArrayList<Instrument> instruments, Instrument instrument, ConstraintLayout row) {
        if (!instruments.contains(instrument)) {
            if (row.getTag().equals(drawableResRowPressed)) {
                setRowBackground(drawableResRowNotPressed, row);
            }
        } else if (row.getTag().equals(drawableResRowNotPressed)) {
            setRowBackground(drawableResRowPressed, row);
        }
    }

    public Spinner getSelectedStepIndex() {
        return selectedStepIndex;
    }

    public void setSelectedStepIndex(Spinner selectedStepIndex) {
        this.selectedStepIndex = selectedStepIndex;
    }

    public ImageView getSelectedStepIndexImage() {
        return selectedStepIndexImage;
    }

    public void setSelectedStepIndexImage(ImageView selectedStepIndexImage) {
        this.selectedStepIndexImage = selectedStepIndexImage;
    }

    /**
     * Maps picker position to rows per side: 1 to 10, 2 to 15, 3 to 20, 4 to 1000, and 0 or any
     * other position to 5.
     */
    private int getStep(int stepIndexPosition) {
        switch (stepIndexPosition) {
            case 1:
                return 10;
            case 2:
                return 15;
            case 3:
                return 20;
            case 4:
                return 1000;
            default:
                return 5;
        }
    }

    /**
     * Inverse of getStep for 10, 15, 20 and 1000. Any other count gives position 0, including 5 or
     * a clamped strike count such as 12.
     */
    private int getStepPosition(int stepIndex) {
        switch (stepIndex) {
            case 10:
                return 1;
            case 15:
                return 2;
            case 20:
                return 3;
            case 1000:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Turns calculation mode on with the given date and price, moves the price line to that price
     * and recomputes every option from them. The PnL clear at the end is skipped for the maps if a
     * bottom-sheet transition is flagged.
     */
    public void setCalculationSettings(Instant date, BigDecimal futuresLastNumber) {
        OptionCalculationMode.getInstance().setCalculationMode(true);
        OptionCalculationMode.getInstance().setSelectDateCalculator(date);
        OptionCalculationMode.getInstance().setLastCalculator(futuresLastNumber);

        updateFuturesLastLinePosition(futuresLastLine, futuresLastNumber);

        for (Instrument instrument : InstrumentRepository.getInstance().getOptions().values()) {
            instrument.setCalculationMode(true);
            instrument.calcOptionParam(date, futuresLastNumber);
        }

        // нужно делать после calcOptionParam
        clearInstrumentsToPnl();
    }

    /**
     * Turns calculation mode off, clears the calculator date, zeroes its price and moves the line
     * back to the live price. It then recomputes every option at the present instant from that
     * price. futuresInstrument must already be set by a table build, since its price is read
     * directly.
     */
    public void resetCalculationSettings() {
        OptionCalculationMode.getInstance().setCalculationMode(false);
        OptionCalculationMode.getInstance().setSelectDateCalculator(null);
        OptionCalculationMode.getInstance().setLastCalculator(BigDecimal.ZERO);

        updateFuturesLastLinePosition(futuresLastLine, futuresInstrument.getLast());

        for (Instrument instrument : InstrumentRepository.getInstance().getOptions().values()) {
            instrument.setCalculationMode(false);
            instrument.calcOptionParam(Instant.now(), futuresInstrument.getLast());
        }

        // нужно делать после calcOptionParam
        clearInstrumentsToPnl();
    }
}
