/*
 * Draws the combined value of the futures and option entries held in the shared singleton maps as
 * one curve per evaluation date, across a window of strikes around the selected futures price. For
 * each visible entry with a nonzero size, the calculator returns a profile per date. Option
 * profiles are grouped by date, futures profiles are added into every date, and the per-date
 * totals fill four line series, latest date first. Five buttons choose whether the curves show
 * profit (value less opening cost, times a currency coefficient) or one of four other point
 * values, and the same pass sums all five at the futures price for the button labels. A tap places
 * a draggable vertical line whose x feeds a legend of per-date values. A scheduled task polls a
 * shared flag every 250 ms and updates the curves in place, and in the bottom-sheet layout a table
 * of entries lets the user edit price and size and redraws on every change.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.scichart.charting.layoutManagers.DefaultLayoutManager;
import com.scichart.charting.model.dataSeries.IXyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.LabelPlacement;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisTickLabelStyle;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.SplineLineRenderableSeries;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.ISciList;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidPenStyle;
import com.scichart.extensions.builders.SciChartBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.DepthChartBottomSheetBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.model.InstrumentType;
import ru.valdenex.tradeae.model.LinesColorPnL;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.model.PnLButtonsVolume;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.adapter.AdapterDepthChartPager;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.ChartsFragments;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthFragment;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.AnnotationChartsValueProvider;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditTextPnlVertical;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;
import ru.valdenex.tradeae.ui.util.SwipeListener;
import ru.valdenex.tradeae.usecase.OptionCalcResult;
import ru.valdenex.tradeae.usecase.OptionPriceProfile;
import ru.valdenex.tradeae.usecase.TradingOptionCalculator;

import timber.log.Timber;

/**
 * Works in two layouts, chosen by the isCreateToBottomSheet argument: the bottom-sheet one has the
 * editable entry table and a full-screen button, and the other has ticker selection, a menu and
 * back buttons. Setup is split across the lifecycle. onCreateView picks the layout,
 * onViewStateRestored binds views and buttons, and onResume builds the chart surface on its first
 * call and refreshes it on later ones.
 */
public class PnLChartFragment extends BaseFragment implements ChartsFragments, OptionsToPnlCalc {

    private static final String TAG = "PnLChartFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Thin space that setOnEditorListener puts in place of each comma grouping separator when it
     * reformats an edited number.
     */
    private final String separator= "\u2009";
    Locale currentLocale = Locale.UK;
    /**
     * UK number format uses a comma for grouping and a dot for decimals, so only the commas need
     * replacing after formatting.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(currentLocale);
    /**
     * Single-thread scheduler for the repeating plus/minus task while a button is held. It is
     * started at the end of onViewStateRestored and shut down in onDestroy.
     */
    private final ScheduledExecutorService uiButtonLongClick = Executors.newSingleThreadScheduledExecutor();
    /**
     * Set by a long click on a plus button (the next flag: on a minus button) and cleared on
     * ACTION_UP. The repeating task in startUiOnClickButtonLong applies steps only while its flag
     * is set.
     */
    private AtomicBoolean flagToUpdateButtonLongClickPlus = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateButtonLongClickMinus = new AtomicBoolean(false);
    /**
     * Gate checked once by startUiOnClickButtonLong; it starts true, so the repeating task is
     * scheduled.
     */
    private AtomicBoolean flagToUpdateDepthFragment = new AtomicBoolean(true);
    /**
     * A row's edit panel gets this 1-pixel height when its entry is switched off, which collapses
     * it. params below restores the natural height when the entry is switched back on.
     */
    private final LinearLayout.LayoutParams paramsZero = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private TradingOptionCalculator tradingOptionCalculator = new TradingOptionCalculator();
    private String mParam1;
    private String mParam2;
    /**
     * Added to the largest curve value to give vertical lines a top well above the data; with a
     * maximum of 250 a line's Y1 becomes 10250.
     */
    private final double ADDITION=10000d;
    private SciChartBuilder sciChartBuilder;
    /**
     * Sum over all entries of each point value at the futures price on the first date. Its first Y
     * value places and colours horizontalLineLastY.
     */
    private IXyDataSeries<Double, Double> seriesForHorizontalLine;
    private IXyDataSeries<Double, Double> pnlLine1DataSeries;
    private IXyDataSeries<Double, Double> pnlLine2DataSeries;
    private IXyDataSeries<Double, Double> pnlLine3DataSeries;
    private IXyDataSeries<Double, Double> pnlLine4DataSeries;
    private IXyDataSeries<Double, Double> pnlNullDataSeries;
    /**
     * One value per date at the legend's x (the futures price, or the tapped x), read at index 0
     * by getLinesDescription. seriesAnnotationArrayList lists these series by date index.
     */
    private IXyDataSeries<Double, Double> seriesLastLine1;
    private IXyDataSeries<Double, Double> seriesLastLine2;
    private IXyDataSeries<Double, Double> seriesLastLine3;
    private IXyDataSeries<Double, Double> seriesLastLine4;
    private SplineLineRenderableSeries r2Series;
    private SplineLineRenderableSeries r3Series;
    private SplineLineRenderableSeries r4Series;
    private FastLineRenderableSeries rSeries;
    private SciChartSurface surfacePnl;
    /**
     * Counted down at the end of createSurface. The polling task waits on it, for up to 5 seconds,
     * so it does not touch the series before they are built. The accessors near the end of the
     * class let other code read or replace it.
     */
    private CountDownLatch countDownLatch;
    private OptionPriceProfile priceProfileForHorizontalLine;
    /**
     * Dashed line at the futures price, with its value labelled on the x axis.
     */
    private VerticalLineAnnotation verticalLine;
    /**
     * Dashed line at y = 0.
     */
    private HorizontalLineAnnotation horizontalLineZero;
    /**
     * Dashed line at the current combined value, coloured by the sign of that value.
     */
    private HorizontalLineAnnotation horizontalLineLastY;
    /**
     * Non-null only while a tapped line is on the chart. Whether it exists decides if the touch
     * handler creates, drags or removes a line.
     */
    private VerticalLineAnnotation onClickLine;
    private AnnotationLabel axisAnnotationLabelY;
    private AnnotationLabel axisAnnotationLabelPnL;
    private ConstraintLayout pnlChartButtonPnl;
    private ConstraintLayout pnlChartButtonD;
    private ConstraintLayout pnlChartButtonG;
    private ConstraintLayout pnlChartButtonO;
    private ConstraintLayout pnlChartButtonV;
    private ImageView selectTickersPnLImage;
    private ConstraintLayout switchToFullScreenPnL;
    private ConstraintLayout switchToSmallScreenPnl;
    private NumberTextView pnlChartButtonPnlValue;
    private NumberTextView pnlChartButtonDValue;
    private NumberTextView pnlChartButtonGValue;
    private NumberTextView pnlChartButtonOValue;
    private NumberTextView pnlChartButtonVValue;
    private TextView selectTickersPnL;
    private NumberTextView selectedFuturesLastPnl;
    private ConstraintLayout dropdownMenuChoiceInstrumentPnl;
    /**
     * Running totals for the five button labels. Only getHorizontalLineResult calls with
     * registerVolume set add to them, and they are cleared before each full pass.
     */
    private PnLButtonsVolume pnLButtonsVolume;
    private MaterialSwitch pnlSwitchTickerChoice;
    private TextView pnlBmGm;
    private TextView textViewGm;
    /**
     * Posts changeSurface back to the main thread after the editor delay that runs on executor.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Flat list of all futures entries shown in the table. It is rebuilt with the table and after
     * copies, and setGm sums the GM over it.
     */
    private ArrayList<InstrumentToPnl> futures=new ArrayList<>();
    /**
     * Dash and gap lengths for the dashed strokes of the annotation lines.
     */
    private float[] dashArray = {2,2};
    private float thicknessR1 = 6;
    private float thicknessR2 = 6;
    private float thicknessR3 = 6;
    private float thicknessR4 = 6;
    private CustomAnnotation customAnnotation;
    /**
     * Each button's tag, 0 to 4, follows its position in this list. That tag is the metric id
     * stored as the chart choice and read by getLinesColor, checkVisibleChart and getYData.
     */
    private ArrayList<ConstraintLayout> buttons;
    private final String  PATTERN_FORMAT="MMM dd, yyyy";
    /**
     * Number of decimal places in the first futures entry's price step. It sets the x-axis label
     * precision and the rounding of tapped x values.
     */
    private int instrumentScale;
    /**
     * Index, within filteredStrikeOption, of the strike nearest the futures price. getStrikes
     * builds the window from startIndex to endIndex around it.
     */
    private int strikeIndex;
    private int endIndex;
    private IAxis yAxis;
    private IAxis xAxis;
    /**
     * Date the profiles are computed from: the current time, or the calculator date when an option
     * screen runs in calculation mode.
     */
    private Instant calcInstant = Instant.now();
    /**
     * Sorted, distinct strikes of the instruments whose parent is the selected futures.
     * strikesToPnl holds a window of this list.
     */
    private ArrayList<BigDecimal> filteredStrikeOption;
    /**
     * True only during updatePnlChart, so that setInstrumentsToDataSeries overwrites Y values in
     * place instead of appending points.
     */
    private AtomicBoolean flagToUpdate=new AtomicBoolean(false);
    private AtomicBoolean flagFirst=new AtomicBoolean(false);
    private int stepIndex;
    private int startIndex;
    /**
     * Spinner position of the stored step, computed when the fragment object is built.
     * getStrikeIndex turns it back into a step.
     */
    private int selectedPosition=getStepPosition(InstrumentSingleton.getInstance().getStepIndexPnL());
    /**
     * Set from the arguments. True selects the bottom-sheet layout with the entry table; false
     * selects the other layout with ticker selection and back buttons.
     */
    private boolean isCreateToBottomSheet=false;
    private boolean isPosition =false;
    private boolean isOption =false;
    private boolean firstStart=true;
    private TableLayout choiceInstrument;
    private ScrollView choiceFutureScroll;
    private TableLayout tableLayout;
    private CustomEditNumberText editTextToUpdate;
    private Spinner selectedStepIndex;

    //Time Annotation
    private Instant now;
    /**
     * Dates of the second to fourth curves, set by setTimeCustomAnnotation during each pass and
     * shown in the legend. They keep their last values between passes.
     */
    private Instant expLine2;
    private Instant expLine3;
    private Instant expLine4;
    /**
     * Total profile of all entries for each date. getSummaryProfiles writes it, and the curves
     * read it newest date first.
     */
    private TreeMap<Instant, OptionPriceProfile> summaryProfiles=new TreeMap<>();
    /**
     * Option profiles for each date, in the order the entries are processed.
     */
    private TreeMap<Instant, LinkedList<OptionPriceProfile>> allProfiles = new TreeMap<>();
    /**
     * seriesLastLine1 to 4 in date-index order, so the value for the n-th date goes to the n-th
     * series.
     */
    private ArrayList<IXyDataSeries<Double, Double>> seriesAnnotationArrayList = new ArrayList<>();

    /**
     * Futures profiles; getSummaryProfiles adds each of them into every date's total.
     */
    private LinkedList<OptionPriceProfile> futuresProfile = new LinkedList<>();
    /**
     * When true, legend values are computed at strikeToExpDateValue instead of the futures price.
     * A tap sets it; removing the tapped line or changing the step clears it.
     */
    private boolean chartOnClick = false;
    /**
     * Created once by startUpdateService and shut down in onDestroy.
     */
    private ScheduledExecutorService uiUpdateToPnLChartService;
    /**
     * Cleared in onPause and set again when the surface is built or refreshed. The polling task
     * skips its work while it is false.
     */
    private AtomicBoolean flagToUpdateFragment=new AtomicBoolean(true);
    private ViewPager2 parenPager;
    private DepthChartBottomSheetBinding bindingBM;
    /**
     * x value of the tapped line, used as the legend price while chartOnClick is set.
     */
    private double strikeToExpDateValue;
    /**
     * Sum of |rawX| and |rawY| at ACTION_DOWN. Later moves compare their own sum against it to
     * decide whether the touch has become a drag.
     */
    BigDecimal clickValue = BigDecimal.ZERO;
    BigDecimal stepLongClick;
    /**
     * Drag threshold, in pixels of that sum. A press at (100, 200) gives 300 and a move to (110,
     * 215) gives 325; the difference of 25 exceeds 20, so the touch counts as a drag.
     */
    BigDecimal moveScale=new BigDecimal(20);
    boolean actionMove=false;
    private Double xValue;
    /**
     * Bottom sheet whose dialog holds the close button that openDepth rewires.
     */
    DepthChartBottomSheet parent;

    /**
     * Used when the fragment is recreated. parenPager, bindingBM and parent then stay null, and
     * openDepth does nothing without a pager.
     */
    public PnLChartFragment() {
        // Required empty public constructor
    }

    /**
     * Gives the pager whose depth page openDepth switches to, the binding it fills, and the sheet
     * whose dialog it closes.
     */
    public PnLChartFragment(ViewPager2 parenPager, DepthChartBottomSheetBinding bindingBM, DepthChartBottomSheet parent) {
        this.parenPager=parenPager;
        this.bindingBM=bindingBM;
        this.parent=parent;
    }

    /**
     * Stores the two strings in the arguments bundle; onCreate reads them back into mParam1 and
     * mParam2.
     */
    @NonNull
    public static PnLChartFragment newInstance(String param1, String param2) {
        PnLChartFragment fragment = new PnLChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Stops the scheduled update from redrawing while the fragment is paused. checkUpdateButtons
     * sets the flag again on resume.
     */
    @Override
    public void onPause() {
        flagToUpdateFragment.set(false);
        super.onPause();
    }

    /**
     * Binds views and listeners once the view exists, reading the layout flags again from the
     * arguments. The saved chart choice is replayed with performClick at the end. At this point
     * that click only highlights the button and stores its id, because updateAfterButtonClick
     * returns early until onResume has built the surface.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isCreateToBottomSheet = bundle.getBoolean("isCreateToBottomSheet");
            isPosition = bundle.getBoolean("isPosition");
            isOption = bundle.getBoolean("isOption");
        }
        // In calculation mode on an option screen, the chosen calculator date replaces the current
        // time.
        if (isOption && OptionCalculationMode.getInstance().getCalculationMode()) {
            calcInstant=OptionCalculationMode.getInstance().getSelectDateCalculator();
        }
        ImageButton dropdownMenuPnl = requireView().findViewById(R.id.dropdownMenuPnl);

        getInstrumentScale();

        pnlBmGm = requireView().findViewById(R.id.pnlBmGm);
        textViewGm = requireView().findViewById(R.id.textViewGm);
        pnlChartButtonPnl = requireView().findViewById(R.id.pnlChartButtonPnl);
        pnlChartButtonPnlValue = requireView().findViewById(R.id.pnlChartButtonPnlValue);
        pnlChartButtonD = requireView().findViewById(R.id.pnlChartButtonD);
        pnlChartButtonDValue = requireView().findViewById(R.id.pnlChartButtonDValue);
        pnlChartButtonG = requireView().findViewById(R.id.pnlChartButtonG);
        pnlChartButtonGValue = requireView().findViewById(R.id.pnlChartButtonGValue);
        pnlChartButtonO = requireView().findViewById(R.id.pnlChartButtonO);
        pnlChartButtonOValue = requireView().findViewById(R.id.pnlChartButtonOValue);
        pnlChartButtonV = requireView().findViewById(R.id.pnlChartButtonV);
        pnlChartButtonVValue = requireView().findViewById(R.id.pnlChartButtonVValue);
        buttons = new ArrayList<>();
        buttons.add(pnlChartButtonPnl);
        buttons.add(pnlChartButtonD);
        buttons.add(pnlChartButtonG);
        buttons.add(pnlChartButtonO);
        buttons.add(pnlChartButtonV);
        setOnClickButtonsProcess(buttons);
        customAnnotation = new CustomAnnotation(requireActivity());
        getLinesColor(InstrumentSingleton.getInstance().getChoiceChartButtonId());
        // Created here, before onResume calls createSurface, which clears it and lets the first
        // pass fill it.
        pnLButtonsVolume = new PnLButtonsVolume(isCreateToBottomSheet);

        switchToFullScreenPnL = requireView().findViewById(R.id.switchToFullScreenPnl);
        // Bottom-sheet layout: full-screen button, entry table and GM total.
        if (isCreateToBottomSheet) {
            createButtonSwitchToFullScreen(switchToFullScreenPnL);
            choiceInstrument = getReadyTableLayoutChoiceInstrument();
            setGm();
        } else {
            // Other layout: futures ticker picker, last-price label, menu, and two buttons that
            // finish the activity.
            switchToSmallScreenPnl = requireView().findViewById(R.id.switchToSmallScreenPnl);
            selectTickersPnLImage = requireView().findViewById(R.id.selectTickersPnLImage);
            dropdownMenuChoiceInstrumentPnl = requireView().findViewById(R.id.dropdownMenuChoiceInstrumentPnl);
            dropdownMenuChoiceInstrumentPnl.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    selectTickersPnlProcess();
                }
            });
            selectTickersPnL = requireView().findViewById(R.id.selectTickersPnL);
            selectedFuturesLastPnl = requireView().findViewById(R.id.selectedFuturesLastPnl);
            selectTickersPnL.setText(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());

            // Shows the selected futures' last price, or 0 when the ticker is not in the
            // repository.
            selectedFuturesLastPnl.setText(instrument!=null ? instrument.getLast().toPlainString() : "0");
            dropdownMenuPnl.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    menuPnlClickProcess();
                }
            });
            ImageButton pnlButtonBack = requireView().findViewById(R.id.pnlButtonBack);
            pnlButtonBack.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    buttonBackProcess();
                }
            });
            switchToSmallScreenPnl.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    buttonBackProcess();
                }
            });
        }

        buttons.get(InstrumentSingleton.getInstance().getChoiceChartButtonId()).performClick();

        // Starts the repeating task for held plus and minus buttons; it runs until onDestroy.
        startUiOnClickButtonLong();
    }

    /**
     * Takes the first entry of the first futures ticker and counts the decimal places of its price
     * step, holding the futures map lock. A step of 0.0100 strips to 0.01 and gives 2. A step of
     * 10 strips to 1E+1 and gives -1, so tapped x values round to tens. A null instrument gives 0,
     * and an empty map leaves the old value unchanged.
     */
    private void getInstrumentScale() {
        synchronized (InstrumentSingleton.getInstance().getFutureToPnl()) {
            Map.Entry<String, ArrayList<InstrumentToPnl>> firstEntry = InstrumentSingleton.getInstance().getFutureToPnl().firstEntry();
            if (firstEntry != null) {
                ArrayList<InstrumentToPnl> instruments = firstEntry.getValue();
                InstrumentToPnl instrumentToPnl = instruments.get(0);
                if (instrumentToPnl!=null) {
                    Instrument instrument = instrumentToPnl.getInstrument();
                    BigDecimal priceStep = instrument != null ? instrument.getPriceStep() : BigDecimal.ZERO;
                    instrumentScale=priceStep.stripTrailingZeros().scale();
                }
            }
        }
    }

    /**
     * Tags the buttons 0 to 4 in list order and gives each one the same click handling, with
     * backgrounds for the current layout.
     */
    private void setOnClickButtonsProcess(ArrayList<ConstraintLayout> buttons) {
        Drawable transparentColor = ResourcesCompat.getDrawable(getResources(), isCreateToBottomSheet ? R.drawable.bg_buttons_pnl_select_chart : R.drawable.bg_buttons_pnl_select_chart_horizontal, null);
        Drawable colorOnClick = ResourcesCompat.getDrawable(getResources(), isCreateToBottomSheet ? R.drawable.bg_buttons_pnl_select_chart_click : R.drawable.bg_buttons_pnl_select_chart_click_horizontal, null);
        int index = 0;
        for (ConstraintLayout button : buttons) {
            button.setTag(index);
            index++;
        }
        setBackgroundButtonsPnl(pnlChartButtonPnl,buttons,transparentColor,colorOnClick);
        setBackgroundButtonsPnl(pnlChartButtonD,buttons,transparentColor,colorOnClick);
        setBackgroundButtonsPnl(pnlChartButtonG,buttons,transparentColor,colorOnClick);
        setBackgroundButtonsPnl(pnlChartButtonO,buttons,transparentColor,colorOnClick);
        setBackgroundButtonsPnl(pnlChartButtonV,buttons,transparentColor,colorOnClick);
    }
    /**
     * On a click, highlights the clicked button and resets the background and text colour of the
     * others. It then stores the button's tag as the chart choice and rebuilds the chart for that
     * metric. The text label is child 1 in the bottom-sheet layout and child 0 in the other, so
     * the TextView cast relies on that child order.
     */
    private void setBackgroundButtonsPnl(ConstraintLayout buttonClick, ArrayList<ConstraintLayout> buttons, Drawable transparentColor, Drawable colorOnClick) {
        buttonClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                int index= isCreateToBottomSheet ? 1 : 0;
                view.setBackground(colorOnClick);
                TextView textViewPnl = (TextView) buttonClick.getChildAt(index);
                textViewPnl.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                for (ConstraintLayout button : buttons) {
                    if (!button.equals(view)) {
                        button.setBackground(transparentColor);
                        TextView textView = (TextView) button.getChildAt(index);
                        textView.setTextColor(getResources().getColor(R.color.pnl_button_text_color, getResources().newTheme()));
                    }
                }
                InstrumentSingleton.getInstance().setChoiceChartButtonId((int) view.getTag());
                updateAfterButtonClick();
            }
        });
    }

    /**
     * Wired only in the non-bottom-sheet layout. The host is cast to ChartsActivity and marked as
     * being destroyed before it finishes.
     */
    private void buttonBackProcess() {
        ((ChartsActivity) requireActivity()).setDestroy(true);
        requireActivity().finish();
    }

    /**
     * Called on the UI thread by the polling task. When the futures' last price differs from the
     * shown text, it writes the new price and colours it by direction. Shown 100.5 and new 101
     * compare as -1, so the text takes the up colour, and that colour is recorded under the new
     * text in the shared colour map. A lower price takes the down colour. "101" against a new
     * 101.0 compares equal in value, so the text turns white. Any exception is logged.
     */
    @SuppressLint("SetTextI18n")
    public void updateFutureLast() {
        try {
            if (selectedFuturesLastPnl == null) return;
            Instrument futures = InstrumentRepository.getInstance().getFutures().get(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());
            if (futures != null) {
                int compare = selectedFuturesLastPnl.getBigDecimalValue().compareTo(futures.getLast());
                int currentTextColor = selectedFuturesLastPnl.getCurrentTextColor();
                if (!selectedFuturesLastPnl.getStringValue().equals(String.valueOf(futures.getLast()))) {
                    selectedFuturesLastPnl.setText(String.valueOf(futures.getLast()));
                    if (compare < 0) {
                        selectedFuturesLastPnl.setTextColor(getResources().getColor(R.color.ticker_up, getResources().newTheme()));
                        InstrumentSingleton.getInstance().getCheckColors().put(selectedFuturesLastPnl.getStringValue(), getResources().getColor(R.color.ticker_up, getResources().newTheme()));
                    } else if (compare > 0) {
                        selectedFuturesLastPnl.setTextColor(getResources().getColor(R.color.ticker_down, getResources().newTheme()));
                    } else {
                        selectedFuturesLastPnl.setTextColor(Color.WHITE);
                    }
                }
            }
        }catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Opens the PnL menu sheet, passing this fragment to it.
     */
    private void menuPnlClickProcess() {
        PnlBottomMenu optionMenu = new PnlBottomMenu(getContext(), this, R.layout.pnl_bottom_menu);
        optionMenu.show(getParentFragmentManager(), optionMenu.getTag());
    }

    /**
     * Opens the instrument picker with the position flag and the ticker arrow image.
     */
    private void selectTickersPnlProcess() {
        PnlBMChoiceInstrument pnlBMChoiceInstrument = new PnlBMChoiceInstrument(requireActivity(), this, isPosition, selectTickersPnLImage);
        pnlBMChoiceInstrument.show(requireActivity().getSupportFragmentManager(), pnlBMChoiceInstrument.getTag());
    }

    /**
     * Shows the button. On a click it opens ChartsActivity with isPosition set or, failing that,
     * isOption set. The host is cast to InstrumentActivity and marked to be destroyed and to
     * return to the small screen, so this path needs that activity as host.
     */
    private void createButtonSwitchToFullScreen(ConstraintLayout switchToFullScreen) {
        if (switchToFullScreen == null) return;
        switchToFullScreen.setVisibility(View.VISIBLE);
        switchToFullScreen.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(requireActivity(), ChartsActivity.class);
                Bundle bundle = new Bundle();
                if (isPosition) {
                    bundle.putBoolean("isPosition", true);
                } else if (isOption) {
                    bundle.putBoolean("isOption", true);
                }
                intent.putExtras(bundle);
                InstrumentActivity activity = (InstrumentActivity) requireActivity();
                activity.setDestroy(true);
                activity.setReturnToSmallScreen(true);
                startActivity(intent);
            }
        });
    }
    /**
     * Runs on resume once the surface exists. A step chosen on another screen may differ from the
     * spinner, so the spinner is moved to it. Replaying the chosen metric button then rebuilds the
     * chart, and the update flag is set again after onPause cleared it.
     */
    private void checkUpdateButtons() {
        //решить какие кнопки нужно обновить
        if (selectedStepIndex != null && selectedStepIndex.getSelectedItemPosition()!= getStepPosition(InstrumentSingleton.getInstance().getStepIndexPnL())){
            selectedStepIndex.setSelection(getStepPosition(InstrumentSingleton.getInstance().getStepIndexPnL()));
        }
        buttons.get(InstrumentSingleton.getInstance().getChoiceChartButtonId()).performClick();
        flagToUpdateFragment.set(true);
    }
    /**
     * The first resume builds the surface; in the bottom-sheet layout, changeSurface then copies
     * the table's values into the entries and redraws. Later resumes replay the buttons and
     * rebuild the entry table and GM from the shared maps.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (surfacePnl!=null){
            checkUpdateButtons();
            switchToFullScreenPnL.setVisibility(View.VISIBLE);
            if (isCreateToBottomSheet){
                choiceInstrument.removeAllViews();
                choiceInstrument=getReadyTableLayoutChoiceInstrument();
                setGm();
            }
        }else{
            createSurface();
            if (isCreateToBottomSheet){
                changeSurface();
            }
        }

    }

    /**
     * Opens the step chooser from outside the spinner, with the same items the spinner's touch
     * handler uses.
     */
    public void openBmStepIndex(){
        String[] items = getResources().getStringArray(R.array.option_step);
        ArrayAdapter<String> adapterStepIndex = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, items);
        ImageView selectedStepIndexPnLImage = requireView().findViewById(R.id.selectedStepIndexPnLImage);
        stepIndexClickProcess(adapterStepIndex,selectedStepIndexPnLImage);
    }

    /**
     * Builds the chart once, and the order of steps matters. The series are filled by
     * setInstrumentsToDataSeries before getVerticalLine and getHorizontalLine read the maximum and
     * first values. Everything is then added to the surface inside one UpdateSuspender block. The
     * latch is released only after that, so the polling task cannot run on half-built series.
     * Polling starts only outside calculation mode, where the price comes from the calculator
     * settings instead.
     */
    public void createSurface() {
        LinesColorPnL linesColor = getLinesColor(InstrumentSingleton.getInstance().getChoiceChartButtonId());
        countDownLatch=new CountDownLatch(1);

        selectedStepIndex = requireView().findViewById(R.id.selectedStepIndexPnL);
        // Shows the stored step before the selection listener is attached below.
        selectedStepIndex.setSelection(getStepPosition(InstrumentSingleton.getInstance().getStepIndexPnL()));
        String[] items = getResources().getStringArray(R.array.option_step);
        ArrayAdapter<String> adapterStepIndex = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, items);
        ImageView selectedStepIndexPnLImage = requireView().findViewById(R.id.selectedStepIndexPnLImage);
        // A touch-up opens the step chooser sheet, which is given the spinner itself.
        selectedStepIndex.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                stepIndexClickProcess(adapterStepIndex,selectedStepIndexPnLImage);
            }
        });

        surfacePnl = requireView().findViewById(R.id.surfacePnl);
        setOnSelectedListenerStepIndex();

        // The builder is initialised with the activity before any series or axis is created from
        // it.
        SciChartBuilder.init(requireActivity());
        sciChartBuilder = SciChartBuilder.instance();

        pnlNullDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        pnlLine1DataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        pnlLine2DataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        pnlLine3DataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        pnlLine4DataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        seriesLastLine1 = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        seriesLastLine2 = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        seriesLastLine3 = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        seriesLastLine4 = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        seriesForHorizontalLine = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        // List order is date-index order: entry n receives the legend value for the n-th date.
        seriesAnnotationArrayList.add(seriesLastLine1);
        seriesAnnotationArrayList.add(seriesLastLine2);
        seriesAnnotationArrayList.add(seriesLastLine3);
        seriesAnnotationArrayList.add(seriesLastLine4);

        pnlLine1DataSeries.clear();
        pnlLine2DataSeries.clear();
        pnlLine3DataSeries.clear();
        pnlLine4DataSeries.clear();
        seriesLastLine1.clear();
        seriesLastLine2.clear();
        seriesLastLine3.clear();
        seriesLastLine4.clear();
        seriesForHorizontalLine.clear();
        // The button totals restart from zero; the first pass refills them.
        pnLButtonsVolume.clear();

        // With no visible position of nonzero size the series stay empty, and getHorizontalLine
        // puts its line at zero.
        setInstrumentsToDataSeries();

        // рисуем графики PnL по дате проекции Option
        rSeries = sciChartBuilder.newLineSeries()
                .withDataSeries(pnlLine1DataSeries)
                .withStrokeStyle(linesColor.getLine1Color(), thicknessR1,true).build();
        // Each curve takes its colour from linesColor and its own thickness field.
        r2Series = sciChartBuilder.newSplineLineSeries()
                .withDataSeries(pnlLine2DataSeries)
                .withStrokeStyle(linesColor.getLine2Color(), thicknessR2,true).build();
        r3Series = sciChartBuilder.newSplineLineSeries()
                .withDataSeries(pnlLine3DataSeries)
                .withStrokeStyle(linesColor.getLine3Color(), thicknessR3,true).build();
        r4Series = sciChartBuilder.newSplineLineSeries()
                .withDataSeries(pnlLine4DataSeries)
                .withStrokeStyle(linesColor.getLine4Color(), thicknessR4,true).build();

        // getAxis reads instrumentScale again for the x labels. getVerticalLine uses getMaxY, so
        // the series must already be filled. getHorizontalLine reads the first value of
        // seriesForHorizontalLine and fills the button labels.
        getAxis();
        getVerticalLine();
        getHorizontalLine();
        getCustomAnnotation(linesColor);
        UpdateSuspender.using(surfacePnl, () -> {
            Collections.addAll(surfacePnl.getXAxes(), xAxis);
            Collections.addAll(surfacePnl.getYAxes(), yAxis);
            Collections.addAll(surfacePnl.getRenderableSeries(), r4Series, r3Series, r2Series, rSeries);
            Collections.addAll(surfacePnl.getChartModifiers(), sciChartBuilder.newModifierGroupWithDefaultModifiers().build());
            Collections.addAll(surfacePnl.getAnnotations(), verticalLine, customAnnotation, horizontalLineZero, horizontalLineLastY);
        });
        setOnClickSurfacePnl();
        // Releases the polling task.
        countDownLatch.countDown();

        //start timer for update PnL
        if (!OptionCalculationMode.getInstance().getCalculationMode()) {
            startUpdateService();
        }
        // Applies the stored legend visibility; when the legend is visible, this also reinstalls
        // the touch handler.
        setAlphaCustomAnnotation(InstrumentSingleton.getInstance().getPnlVisibleAnnotation().get());

        firstStart=false;
        if (parenPager != null) {
            parenPager.setVisibility(View.VISIBLE);
        }
        surfacePnl.setRenderableSeriesAreaBorderStyle(new SolidPenStyle(getResources().getColor(R.color.series_area_border_color, getResources().newTheme()), true, 2f, null));
        flagToUpdateFragment.set(true);
        DefaultLayoutManager layoutManager = new DefaultLayoutManager.Builder().setRightInnerAxesLayoutStrategy(new PnlRightAxisLayoutStrategy(xAxis)).build();
        surfacePnl.setLayoutManager(layoutManager);
    }

    /**
     * Touch handling for the tapped line. ACTION_DOWN records the start. A move beyond moveScale
     * marks a drag, and while a tapped line exists every move drags it. On ACTION_UP, a drag
     * returns false and leaves the gesture to the surface. A tap removes an existing line and
     * returns the legend to the futures price; with no line, it places one at the tapped x rounded
     * to instrumentScale. Other events return false.
     */
    private void setOnClickSurfacePnl() {
        surfacePnl.setOnTouchListener((view, event) -> {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {

                // Records the start sum and resets the drag mark for this touch.
                clickValue = BigDecimal.valueOf(event.getRawX()).abs().add(BigDecimal.valueOf(event.getRawY()).abs());

                actionMove = false;
            }
            if (action == MotionEvent.ACTION_MOVE) {

                BigDecimal currentClickValue = BigDecimal.valueOf(event.getRawX()).abs().add(BigDecimal.valueOf(event.getRawY()).abs());
                // Absolute change of the coordinate sum since ACTION_DOWN. Once it exceeds 20, the
                // touch stays a drag until the next ACTION_DOWN.
                BigDecimal subtract = clickValue.doubleValue() > currentClickValue.doubleValue() ? clickValue.subtract(currentClickValue) : currentClickValue.subtract(clickValue);
                if (!actionMove) {
                    actionMove = subtract.compareTo(moveScale)>0;
                }
                // While a tap line exists, a move drags it. The view X is turned into a
                // chart value and rounded, and the legend is recomputed on every move.
                if (onClickLine != null) {
                    // With instrumentScale 2, a touch at x 101.2349 becomes 101.23, and HALF_UP
                    // turns 101.235 into 101.24.
                    BigDecimal dataValue = BigDecimal.valueOf((Double) xAxis.getDataValue(event.getX()));
                    xValue = dataValue != null ? dataValue.setScale(instrumentScale, RoundingMode.HALF_UP).doubleValue() : 0.0;

                    onClickLine.setX1(xValue);

                    strikeToExpDateValue = xValue;
                    updateCustomAnnotationAfterLineChanged();

                    // Returning true keeps the surface's own touch handling from receiving the
                    // move while the line is dragged.
                    return true;
                }
            }

            if (action == MotionEvent.ACTION_UP) {

                // A drag ends without placing or removing a line, and the surface handles the
                // event.
                if (actionMove) {
                    return false;
                }

                // A tap while a line exists removes the line, drops the tapped price, and redraws
                // with legend values at the futures price.
                if (onClickLine != null) {
                    surfacePnl.getAnnotations().remove(onClickLine);
                    onClickLine = null;
                    chartOnClick = false;
                    updatePnlChart();
                    return true;
                }

                BigDecimal dataValue = BigDecimal.valueOf((Double) xAxis.getDataValue(event.getX()));

                xValue = dataValue != null ? dataValue.setScale(instrumentScale, RoundingMode.HALF_UP).doubleValue() : 0.0;

                // Reached by a tap that is not a drag while no tapped line exists.
                createCustomAnnotationOnLongClick(xValue);

                return true;
            }


            // Other actions pass through, so the surface still receives ACTION_DOWN.
            return false;
        });
    }

    /**
     * Replaces any tapped line with a new dashed one at xValue and sets chartOnClick so the legend
     * uses this x. The line is labelled on the x axis, and the legend is recomputed. Its Y1, the
     * curve maximum plus ADDITION with bottom gravity, gives it the same top as verticalLine.
     */
    private void createCustomAnnotationOnLongClick(Double xValue) {
        if (onClickLine != null) {
            surfacePnl.getAnnotations().remove(onClickLine);
        }
        strikeToExpDateValue = xValue;
        chartOnClick = true;
        onClickLine = new VerticalLineAnnotation(requireActivity());
        onClickLine.setX1(xValue);
        onClickLine.setY1(getMaxY() + ADDITION);
        onClickLine.setVerticalGravity(Gravity.BOTTOM);
        onClickLine.setStroke(new SolidPenStyle(getResources().getColor(R.color.vertical_line_PnL_click, getResources().newTheme()), true, 2f, dashArray));
        AnnotationLabel textViewAxis = new AnnotationLabel(requireActivity());
        textViewAxis.setLabelPlacement(LabelPlacement.Axis);
        textViewAxis.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.vertical_line_annotation_PnL_click, getResources().newTheme())));
        textViewAxis.setTextGravity(Gravity.BOTTOM);
        textViewAxis.setFontStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.white, getResources().newTheme()), true));
        textViewAxis.setPadding((int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_top), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_bottom));
        textViewAxis.setForegroundGravity(Gravity.BOTTOM);
        textViewAxis.setTextGravity(Gravity.BOTTOM);
        Collections.addAll(onClickLine.annotationLabels, textViewAxis);
        surfacePnl.getAnnotations().add(onClickLine);

        updateCustomAnnotationAfterLineChanged();
    }

    /**
     * Recomputes only the four legend series, not the curves, at the current legend x, then
     * rebuilds the legend. Futures lists are processed before option lists. With no dates, the
     * series are left empty and the legend is not rebuilt.
     */
    private void updateCustomAnnotationAfterLineChanged() {
        seriesLastLine1.clear();
        seriesLastLine2.clear();
        seriesLastLine3.clear();
        seriesLastLine4.clear();
        TreeSet<Instant> expDateList = getExpDateList();
        if (expDateList.isEmpty()) {
            return;
        }
        if (!InstrumentSingleton.getInstance().getFutureToPnl().isEmpty()) {
            for (ArrayList<InstrumentToPnl> value : InstrumentSingleton.getInstance().getFutureToPnl().values()) {
                addInstrument(expDateList, value);
            }
        }
        for (ArrayList<InstrumentToPnl> value : InstrumentSingleton.getInstance().getOptionsToPnl().values()) {
            addInstrument(expDateList, value);
        }
        getCustomAnnotation(getLinesColor(InstrumentSingleton.getInstance().getChoiceChartButtonId()));
    }

    /**
     * Adds each visible entry with a nonzero size into the legend series; a null list adds
     * nothing.
     */
    private void addInstrument(TreeSet<Instant> expDateList, ArrayList<InstrumentToPnl> value) {
        if (value!=null){
            for (InstrumentToPnl instrumentToPnl : value) {
                if (!instrumentToPnl.isVisible()){
                    continue;
                }
                if (instrumentToPnl.getShares().compareTo(BigDecimal.ZERO)==0) continue;
                getLastDataSeries(instrumentToPnl.getShares(),instrumentToPnl.getInstrument(),instrumentToPnl.getOpenPrice(),expDateList);
            }
        }
    }

    /**
     * For one entry, computes its value at the single legend x for each date and adds it into that
     * date's legend series. The type is futures, put or, otherwise, call. Options are evaluated on
     * each date with the futures price as underlying, while futures use the first date for every
     * index. It holds the strikes-set lock, as getPnlDataSeries and getStrikes do.
     */
    private void getLastDataSeries(@NonNull BigDecimal shares, Instrument instrument,@NonNull BigDecimal openPrice, @NonNull TreeSet<Instant> expDateList) {
        if (instrument == null) return;
        synchronized (InstrumentSingleton.getInstance().getStrikesToPnl()) {
            BigDecimal strike = instrument.getStrike();
            InstrumentType instrumentType = InstrumentType.OPTION_CALL;
            TradingOptionCalculator tradingCalculator = new TradingOptionCalculator();
            Instant expDate = instrument.getExpDate();

            if (instrument.getType() == Instrument.InstrumentType.Futures){
                instrumentType = InstrumentType.FUTURES;
            }else if (instrument.isIsPut()){
                instrumentType = InstrumentType.OPTION_PUT;
            }

            TreeSet<BigDecimal> lastStrikes = new TreeSet<>();
            if (chartOnClick) {
                BigDecimal xValueChartOnClick = BigDecimal.valueOf(strikeToExpDateValue);
                lastStrikes.add(xValueChartOnClick);
            } else {
                lastStrikes.add(getFutureLast());
            }
            int index = 0;
            for (Instant expirationDate : expDateList) {
                OptionPriceProfile optionPriceProfile;
                if (instrumentType == InstrumentType.FUTURES){
                    optionPriceProfile = tradingCalculator.getFuturesProfile(expDateList.first(), openPrice, lastStrikes, shares);
                } else {
                    optionPriceProfile = tradingCalculator.getOptionProfile(getFutureLast(), lastStrikes, expDate, expirationDate, strike, instrument.getIvVolatility(), instrumentType, shares);
                }
                getHorizontalLineResult(instrument,seriesAnnotationArrayList.get(index), optionPriceProfile,shares,openPrice, false);
                index++;
            }
        }

    }
    /**
     * Finds the first value above subString and returns that index or the one before it, whichever
     * is nearer. With values 1, 3, 7 and target 4, the first larger value is 7 at index 2. Since 7
     * - 4 = 3 is not below 4 - 3 = 1, it returns 1. When no value is larger it returns 0, and at
     * index 0 the lower neighbour is taken as 0.
     */
    private int getIndexValues(double subString, ISciList<Double> yValues,int size) {
        int index = 0;
        for (int i = 0; i < size; i++) {
            double doubleValue = yValues.get(i);
            if (subString < doubleValue) {
                double substractLess = doubleValue - subString;
                double substractMore = subString - (i != 0 ? yValues.get(i - 1) : 0);
                index = substractLess < substractMore ? i : i - 1;
                break;
            }
        }
        return index;
    }
    private LinesColorPnL getLinesColor(int checkButton) {
        LinesColorPnL linesColors = new LinesColorPnL();
        int line1Color;
        try {
            switch (checkButton){
                case 0:
                    line1Color = getResources().getColor(R.color.horizontal_line1_PnL, getResources().newTheme());
                    linesColors.setLine1Color(line1Color);
                    break;
                case 1:
                    line1Color = getResources().getColor(R.color.horizontal_line1_delta, getResources().newTheme());
                    linesColors.setLine1Color(line1Color);
                    break;
                case 2:
                    line1Color = getResources().getColor(R.color.horizontal_line1_gamma, getResources().newTheme());
                    linesColors.setLine1Color(line1Color);
                    break;
                case 3:
                    line1Color = getResources().getColor(R.color.horizontal_line1_theta, getResources().newTheme());
                    linesColors.setLine1Color(line1Color);
                    break;
                case 4:
                    line1Color = getResources().getColor(R.color.horizontal_line1_vega, getResources().newTheme());
                    linesColors.setLine1Color(line1Color);
                    break;
            }
            linesColors.setLine2Color(getResources().getColor(R.color.horizontal_line2_PnL, getResources().newTheme()));
            linesColors.setLine3Color(getResources().getColor(R.color.horizontal_line3_PnL, getResources().newTheme()));
            linesColors.setLine4Color(getResources().getColor(R.color.horizontal_line4_PnL, getResources().newTheme()));
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
        return linesColors;
    }

    /**
     * Gathers the expiration dates of visible futures entries, zero sizes included, and of visible
     * option entries with a nonzero size; the TreeSet sorts them and drops repeats. The calculator
     * then turns them, together with calcInstant, into the date series used for the curves. An
     * empty set is returned as it is.
     */
    @NonNull
    private TreeSet<Instant> getExpDateList() {
        TreeSet<Instant> expDateList = new TreeSet<>();

        TradingOptionCalculator tocalculator = new TradingOptionCalculator();
        if (!InstrumentSingleton.getInstance().getFutureToPnl().isEmpty()) {
            for (ArrayList<InstrumentToPnl> valueToPnl : InstrumentSingleton.getInstance().getFutureToPnl().values()) {
                if (valueToPnl != null) {
                    for (InstrumentToPnl instrumentToPnl : valueToPnl) {
                        if (!instrumentToPnl.isVisible()) {
                            continue;
                        }
                        expDateList.add(instrumentToPnl.getInstrument().getExpDate());
                    }
                }
            }
        }
        for (ArrayList<InstrumentToPnl> valueToPnl : InstrumentSingleton.getInstance().getOptionsToPnl().values()) {
            if (valueToPnl != null) {
                for (InstrumentToPnl instrumentToPnl : valueToPnl) {
                    if (!instrumentToPnl.isVisible()) {continue;}
                    if (instrumentToPnl.getShares().compareTo(BigDecimal.ZERO) == 0) continue;
                    expDateList.add(instrumentToPnl.getInstrument().getExpDate());
                }
            }
        }
        if (!expDateList.isEmpty()) {
            expDateList = tocalculator.getDateTimeSeries(calcInstant, expDateList);
        }
        return expDateList;
    }

    /**
     * Runs a full computation pass. It clears the profile maps, legend series, price-line series
     * and button totals. It then runs getPnlDataSeries for every visible entry with a nonzero
     * size, futures lists first, so the maps hold per-date totals. Finally it writes those totals
     * into the curves, newest date first, and rebuilds the legend. The curve series are not
     * cleared here: callers clear them before an appending pass, and updatePnlChart relies on
     * their existing points.
     */
    private void setInstrumentsToDataSeries() {
        allProfiles.clear();
        futuresProfile.clear();
        summaryProfiles.clear();
        seriesLastLine1.clear();
        seriesLastLine2.clear();
        seriesLastLine3.clear();
        seriesLastLine4.clear();
        seriesForHorizontalLine.clear();
        pnLButtonsVolume.clear();
        TreeSet<Instant> expDateList = getExpDateList();
        // With no dates, the curves are left as they are and the legend is not rebuilt.
        if (expDateList.isEmpty()) {
            return;
        }
        if (!InstrumentSingleton.getInstance().getFutureToPnl().isEmpty()) {
            for (ArrayList<InstrumentToPnl> valueToPnl : InstrumentSingleton.getInstance().getFutureToPnl().values()) {
                if (valueToPnl != null) {
                    for (InstrumentToPnl instrumentToPnl : valueToPnl) {
                        if (!instrumentToPnl.isVisible())continue;
                        if (instrumentToPnl.getShares().compareTo(BigDecimal.ZERO) == 0) continue;
                        getPnlDataSeries(instrumentToPnl.getShares(),instrumentToPnl.getInstrument(),instrumentToPnl.getOpenPrice(),expDateList);
                    }
                }
            }
        }

        for (ArrayList<InstrumentToPnl> valueToPnl : InstrumentSingleton.getInstance().getOptionsToPnl().values()) {
            if (valueToPnl!=null){
                for (InstrumentToPnl instrumentToPnl : valueToPnl) {
                    if (!instrumentToPnl.isVisible()){continue;}
                    if (instrumentToPnl.getShares().compareTo(BigDecimal.ZERO)==0) continue;
                    getPnlDataSeries(instrumentToPnl.getShares(),instrumentToPnl.getInstrument(),instrumentToPnl.getOpenPrice(),expDateList);
                }
            }
        }
        // k counts the totals written so far; the k-th newest date goes to the k-th curve from
        // getAllSeries.
        int k = 0;
        for (OptionPriceProfile optionPriceProfile : summaryProfiles.descendingMap().values()) {
            IXyDataSeries<Double, Double> dataSeries = getAllSeries().get(k);
            k++;
            int i = 0;
            for (OptionCalcResult point : optionPriceProfile.getData()) {
                try {
                    double checkVisibleChart = checkVisibleChart(point);
                    // In-place mode: i walks the existing points, so the point count must match
                    // the last appending pass, which means the strikes set must be unchanged.
                    if (flagToUpdate.get()) {
                        dataSeries.updateYAt(i,checkVisibleChart);
                        i++;
                    } else {
                        // Appending mode: each point keeps its x from the profile.
                        dataSeries.append(point.getX().stripTrailingZeros().doubleValue(), checkVisibleChart);
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
            }
        }
        getCustomAnnotation(getLinesColor(InstrumentSingleton.getInstance().getChoiceChartButtonId()));
    }
    /**
     * Picks the value for the chosen metric from a point that getOptionCalcResult has already
     * adjusted, so Y is profit and G is already scaled. An unknown id gives 0.
     */
    private double checkVisibleChart(OptionCalcResult point) {
        double v2;
        switch (InstrumentSingleton.getInstance().getChoiceChartButtonId()){
            case 0:
                v2 = point.getY();
                break;
            case 1:
                v2 = point.getD();
                break;
            case 2:
                v2 = point.getG();
                break;
            case 3:
                v2 = point.getT();
                break;
            case 4:
                v2 = point.getV();
                break;
            default:
                v2= 0;
        }
        return v2;
    }

    private ArrayList<IXyDataSeries<Double, Double>> getAllSeries() {
        ArrayList<IXyDataSeries<Double, Double>> dataSeries = new ArrayList<>();
        dataSeries.add(pnlLine1DataSeries);
        dataSeries.add(pnlLine2DataSeries);
        dataSeries.add(pnlLine3DataSeries);
        dataSeries.add(pnlLine4DataSeries);
        return dataSeries;
    }

    /**
     * For one entry and each date, records the date for the legend and computes the entry's
     * profile across every strike in strikesToPnl. It also computes the entry's value at the
     * legend x and adds it into that date's legend series. Option profiles are filed under every
     * date, but a futures profile is filed only at the fourth date, so with fewer than four dates
     * no futures profile is filed. Afterwards, the entry's value at the futures price on the first
     * date goes into seriesForHorizontalLine and the button totals, and the per-date totals are
     * rebuilt.
     */
    private void getPnlDataSeries(@NonNull BigDecimal shares, Instrument instrument,@NonNull BigDecimal openPrice, @NonNull TreeSet<Instant> expDateList) {
        if (instrument == null) return;
        synchronized (InstrumentSingleton.getInstance().getStrikesToPnl()) {
            BigDecimal strike = instrument.getStrike();
            InstrumentType instrumentType = InstrumentType.OPTION_CALL;
            TradingOptionCalculator tradingCalculator = new TradingOptionCalculator();
            Instant expDate = instrument.getExpDate();

            if (instrument.getType() == Instrument.InstrumentType.Futures){
                instrumentType = InstrumentType.FUTURES;
            }else if (instrument.isIsPut()){
                instrumentType = InstrumentType.OPTION_PUT;
            }

            TreeSet<BigDecimal> lastStrikes = new TreeSet<>();
            if (chartOnClick) {
                BigDecimal xValueChartOnClick = BigDecimal.valueOf(strikeToExpDateValue);
                lastStrikes.add(xValueChartOnClick);
            } else {
                lastStrikes.add(getFutureLast());
            }
            int index=0;
            for (Instant expirationDate : expDateList) {
                OptionPriceProfile optionPriceProfile;
                // Index 0 sets now, and indexes 1 to 3 set expLine2 to expLine4.
                setTimeCustomAnnotation(index, expirationDate);

                if (instrumentType == InstrumentType.FUTURES){
                    // Futures curve across all strikes at this date; the futures legend value is
                    // computed on the first date.
                    optionPriceProfile = tradingCalculator.getFuturesProfile(expirationDate,openPrice,InstrumentSingleton.getInstance().getStrikesToPnl(),shares);
                    OptionPriceProfile lastOptionPriceProfile = tradingCalculator.getFuturesProfile(expDateList.first(), openPrice, lastStrikes, shares);
                    // Only index 3 files the futures profile into futuresProfile.
                    if (index==3) {
                        getOptionCalcResult(instrument, optionPriceProfile, expirationDate, shares, openPrice,instrumentType);
                    }
                    getHorizontalLineResult(instrument, seriesAnnotationArrayList.get(index), lastOptionPriceProfile, shares,openPrice, false);
                }else {
                    // Option curve across all strikes, valued at this date with the futures price
                    // as underlying. The second profile computes the same thing at the legend x
                    // alone.
                    optionPriceProfile = tradingCalculator.getOptionProfile(getFutureLast(), InstrumentSingleton.getInstance().getStrikesToPnl(), expDate, expirationDate, strike, instrument.getIvVolatility(), instrumentType, shares);
                    OptionPriceProfile lastOptionPriceProfile = tradingCalculator.getOptionProfile(getFutureLast(), lastStrikes, expDate, expirationDate, strike, instrument.getIvVolatility(), instrumentType, shares);
                    getOptionCalcResult(instrument, optionPriceProfile, expirationDate, shares, openPrice,instrumentType);
                    getHorizontalLineResult(instrument, seriesAnnotationArrayList.get(index), lastOptionPriceProfile, shares,openPrice, false);
                }
                index++;
            }
            // Separate one-point profile at the futures price on the first date. It feeds the
            // horizontal line and, because registerVolume is true, the button totals.
            TreeSet<BigDecimal> lastStrike = new TreeSet<>();
            lastStrike.add(getFutureLast());

            if (instrumentType==InstrumentType.FUTURES){
                priceProfileForHorizontalLine = tradingCalculator.getFuturesProfile(expDateList.first(), openPrice, lastStrike, shares);
            } else {
                priceProfileForHorizontalLine = tradingCalculator.getOptionProfile(getFutureLast(), lastStrike, expDate, expDateList.first(), strike, instrument.getIvVolatility(), instrumentType, shares);
            }

            getHorizontalLineResult(instrument, seriesForHorizontalLine, priceProfileForHorizontalLine,shares,openPrice, true);
            // Rebuilt after every entry; the call made for the last entry leaves totals over all
            // entries.
            getSummaryProfiles();
        }
    }
    /**
     * Adds a profile's values for the chosen metric into toSeries. An empty series gets the points
     * appended; a non-empty one has each value added to the existing Y at the same index, so
     * several entries accumulate. For example, a first entry worth -50 at x 100 appends (100,
     * -50), and a second entry worth 80 there updates that point to 30. With registerVolume, all
     * five metric values are also added to the button totals.
     */
    private void getHorizontalLineResult(Instrument instrument,IXyDataSeries<Double, Double> toSeries,
                                         @NonNull OptionPriceProfile optionPriceProfile,@NonNull BigDecimal count,@NonNull BigDecimal openPrice, boolean registerVolume) {
        if (optionPriceProfile == null) {
            return;
        }
        try {
            boolean flagAppend = toSeries.getCount()==0;
            int n = 0;
            double v2;
            for (OptionCalcResult point :optionPriceProfile.getData()) {
                double currencyCoeff = instrument.calcCurrencyCoeff().doubleValue();
                double doubleValueCount = count.doubleValue();
                // Opening cost of the entry. A price of 10 for 10 units gives 100, so an option
                // point worth 120 shows (120 - 100) times the currency coefficient.
                double doubleValueOpenPrice = openPrice.doubleValue() * doubleValueCount;
                if (registerVolume){
                    pnLButtonsVolume.addY(getYData(point, currencyCoeff, doubleValueOpenPrice, instrument, 0));
                    pnLButtonsVolume.addD(getYData(point, currencyCoeff, doubleValueOpenPrice, instrument, 1));
                    pnLButtonsVolume.addG(getYData(point, currencyCoeff, doubleValueOpenPrice, instrument, 2));
                    pnLButtonsVolume.addO(getYData(point, currencyCoeff, doubleValueOpenPrice, instrument, 3));
                    pnLButtonsVolume.addV(getYData(point, currencyCoeff, doubleValueOpenPrice, instrument, 4));
                }
                v2 = getYData(point, currencyCoeff, doubleValueOpenPrice, instrument,InstrumentSingleton.getInstance().getChoiceChartButtonId());
                if (!flagAppend){
                    v2+=toSeries.getYValues().get(n);
                    toSeries.updateYAt(n,v2);
                    n++;
                }else {
                    toSeries.append(point.getX().stripTrailingZeros().doubleValue(), v2);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Indexes above 3 are ignored, matching the four curves.
     */
    private void setTimeCustomAnnotation(int index, Instant expirationDate) {
        switch (index){
            case 0:
                now=expirationDate;
                break;
            case 1:
                expLine2 = expirationDate;
                break;
            case 2:
                expLine3=expirationDate;
                break;
            case 3:
                expLine4=expirationDate;
                break;
        }
    }

    /**
     * Adjusts the profile's points in place and then files the profile. For futures, Y becomes Y
     * times the coefficient; for options, (Y - open price × size) times it. G values with more
     * than three decimals are multiplied by 1000, so 0.00042 becomes 0.42 while 0.125 stays as it
     * is. Option profiles join the list under their date in allProfiles, and futures profiles go
     * to futuresProfile. Because the points change in place, a profile must pass through here only
     * once.
     */
    private void getOptionCalcResult(@NonNull Instrument instrument, OptionPriceProfile optionPriceProfile, @NonNull Instant expirationDate, BigDecimal count, BigDecimal openPrice, InstrumentType instrumentType) {
        if (optionPriceProfile==null){
            return;
        }
        try {
            // The profile keeps its date; getSummaryProfiles uses it as the key when only futures
            // exist.
            optionPriceProfile.setExpiration(expirationDate);
            //добавление на глобальный график для вычисления результата всех инструментов
            double currencyCoeff = instrument.calcCurrencyCoeff().doubleValue();
            double doubleValueCount = count.doubleValue();
            double doubleValueOpenPrice = openPrice.doubleValue() * doubleValueCount;
            optionPriceProfile.getData().forEach(point -> {
                if (instrument.getType() == Instrument.InstrumentType.Futures) {
                    double v=point.getY();
                    point.setY(v*currencyCoeff);
                }else {
                    double v=point.getY();
                    point.setY((v-doubleValueOpenPrice)*currencyCoeff);
                }
                BigDecimal bigDecimalGX = BigDecimal.valueOf(point.getG());
                int scaleGX = bigDecimalGX.scale();
                double Gx = scaleGX > 3 ? bigDecimalGX.doubleValue()*1000 : bigDecimalGX.doubleValue();
                point.setG(Gx);
            });
            // A date's list is created on first use, and it is stored only when an option profile
            // is filed.
            LinkedList<OptionPriceProfile> optionPriceProfiles = allProfiles.get(expirationDate);
            if (optionPriceProfiles == null) {
                optionPriceProfiles = new LinkedList<>();
            }
            if (instrumentType == InstrumentType.FUTURES) {
                futuresProfile.add(optionPriceProfile);
            } else {
                optionPriceProfiles.add(optionPriceProfile);
                allProfiles.put(expirationDate,optionPriceProfiles);
            }
        }catch (ArrayIndexOutOfBoundsException e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Builds the per-date totals, replacing totalProfile with the result of each add. Existing
     * keys are overwritten, so calling this after every entry ends with totals over all entries.
     * Errors are logged.
     */
    private void getSummaryProfiles() {
        try {
            // Only futures: their profiles are summed into one total, keyed by the date of the
            // last profile.
            if (allProfiles.isEmpty() && !futuresProfile.isEmpty()) {
                OptionPriceProfile totalProfile = new OptionPriceProfile();
                totalProfile.setFuturesProfile(true);
                for (OptionPriceProfile profile : futuresProfile) {
                    totalProfile.setExpiration(profile.getExpiration());
                    totalProfile = totalProfile.add(profile);
                }
                summaryProfiles.put(totalProfile.getExpiration(), totalProfile);
            } else {
                for (Map.Entry<Instant, LinkedList<OptionPriceProfile>> mapOPP : allProfiles.entrySet()) {
                    Instant expiration = mapOPP.getKey();
                    OptionPriceProfile totalProfile = new OptionPriceProfile();
                    totalProfile.setExpiration(expiration);
                    for (OptionPriceProfile profile : mapOPP.getValue()) {
                        totalProfile = totalProfile.add(profile);
                    }
                    // Every futures profile is added to each date's option total, so a futures
                    // entry counts once in every date's curve.
                    if (!futuresProfile.isEmpty()) {
                        for (OptionPriceProfile profile : futuresProfile) {
                            totalProfile = totalProfile.add(profile);
                        }
                    }
                    summaryProfiles.put(expiration, totalProfile);
                }
            }
        }catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Works like getHorizontalLineResult, without button totals, plus a third mode. With
     * flagToUpdate and flagFirst both set, it overwrites values by index instead of adding. On an
     * appending call n does not advance, since nothing is read back by index.
     */
    private void addFutureCalkResultToChart(Instrument instrument, IXyDataSeries<Double, Double> toSeries, @NonNull OptionPriceProfile optionPriceProfile, @NonNull BigDecimal count, @NonNull BigDecimal openPrice) {
        if (optionPriceProfile == null) {
           return;
        }

        boolean flagAppend = toSeries.getCount()==0;
        int n = 0;
        double v2;
        for (OptionCalcResult point :optionPriceProfile.getData()) {
                //добавление на глобальный график для вычисления результата всех инструментов
                double currencyCoeff = instrument.calcCurrencyCoeff().doubleValue();
                double doubleValueCount = count.doubleValue();
                double doubleValueOpenPrice = openPrice.doubleValue() * doubleValueCount;

                v2 = getYData(point, currencyCoeff, doubleValueOpenPrice, instrument,InstrumentSingleton.getInstance().getChoiceChartButtonId());

                if (flagToUpdate.get() && flagFirst.get()){
                    toSeries.updateYAt(n,v2);
                }else if (flagAppend){
                    toSeries.append(point.getX().stripTrailingZeros().doubleValue(), v2);
                    continue;
                }else {
                    v2+=toSeries.getYValues().get(n);
                    toSeries.updateYAt(n,v2);
                }
                n++;
        }
     }

    /**
     * Value of one point for metric 0 to 4. Metric 0 is profit: futures Y times the coefficient,
     * or for options (Y - openPrice) times it, where openPrice is already the total cost. G uses
     * the same scaling as getOptionCalcResult, and any other id gives 0. It is applied to profiles
     * that did not pass through getOptionCalcResult, so each point is adjusted once.
     */
    private double getYData(OptionCalcResult point, double currencyCoeff, double openPrice, Instrument instrument, int checkButton) {
        double v2;
        switch (checkButton) {
            case 0:
                if (instrument.getType() == Instrument.InstrumentType.Futures) {
                    v2 = point.getY() * currencyCoeff;
                } else {
                    v2 = (point.getY() - openPrice) * currencyCoeff;
                }
                break;
            case 1:
                v2 = point.getD();
                break;
            case 2:
                BigDecimal bigDecimalGX = BigDecimal.valueOf(point.getG());
                int scaleGX = bigDecimalGX.scale();
                v2 = scaleGX > 3 ? bigDecimalGX.doubleValue()*1000 : bigDecimalGX.doubleValue();
                break;
            case 3:
                v2 = point.getT();
                break;
            case 4:
                v2 = point.getV();
                break;
            default:
                v2 = 0;
        }
        return v2;
    }

    /**
     * Returns D, scaled G, T and V of one point, in that order.
     */
    private LinkedList<Double> getAllValuesToCustomAnnotation(OptionCalcResult point) {
        LinkedList<Double> values = new LinkedList<>();
        values.add(point.getD());
        BigDecimal bigDecimalGX = BigDecimal.valueOf(point.getG());
        int scaleGX = bigDecimalGX.scale();
        values.add(scaleGX > 3 ? bigDecimalGX.doubleValue()*1000 : bigDecimalGX.doubleValue());
        values.add(point.getT());
        values.add(point.getV());

        return values;
    }

    /**
     * Builds both axes with no growBy padding. The x axis labels use instrumentScale decimals and
     * show only major grid lines; the y axis sits on the right with default label precision.
     */
    private void getAxis() {

        getInstrumentScale();

        xAxis = sciChartBuilder.newNumericAxis()
                .withTextColor(getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()))
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withIsCenterAxis(true)
                .withLabelProvider(new AnnotationChartsValueProvider(instrumentScale))
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 2f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 4f)
                .withAxisBandsFill(getResources().getColor(R.color.transparent_color, getResources().newTheme()))
                .withMinorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true, 2f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .withGrowBy(0.0, 0.0).build();
        xAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(Gravity.BOTTOM, 0, (int) getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis), 0, (int) getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis_bottom)));

        yAxis = sciChartBuilder.newNumericAxis()
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withIsCenterAxis(true)
                .withAxisAlignment(AxisAlignment.Right)
                .withLabelProvider(new AnnotationChartsValueProvider())
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMinorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true, 2f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .withGrowBy(0.0, 0.0)
                .build();
        yAxis.setAutoFitMarginalLabels(true);
        yAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(Gravity.CENTER_HORIZONTAL, (int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0,(int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0));
    }

    /**
     * Dashed line at the futures price. It is not editable and is labelled on the axis, and its
     * top is set from the curve maximum. updateAfterButtonClick and updatePnlChart move it when
     * the data change.
     */
    private void getVerticalLine() {
        verticalLine = new VerticalLineAnnotation(requireActivity());
        BigDecimal zoomLast = getFutureLast();
        verticalLine.setX1(zoomLast.doubleValue());
        verticalLine.setY1(getMaxY() + ADDITION);
        verticalLine.setIsEditable(false);
        verticalLine.setVerticalGravity(Gravity.BOTTOM);
        verticalLine.setStroke(new SolidPenStyle(getResources().getColor(R.color.chart_vertical_line, getResources().newTheme()),true,2f,dashArray));
        axisAnnotationLabelPnL = new AnnotationLabel(requireActivity());
        axisAnnotationLabelPnL.setLabelPlacement(LabelPlacement.Axis);
        axisAnnotationLabelPnL.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.chart_vertical_line_annotation, getResources().newTheme())));
        axisAnnotationLabelPnL.setTextGravity(Gravity.CENTER);
        axisAnnotationLabelPnL.setFontStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.white, getResources().newTheme()), true));
        axisAnnotationLabelPnL.setPadding((int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_top), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_bottom));
        axisAnnotationLabelPnL.setForegroundGravity(Gravity.CENTER);
        axisAnnotationLabelPnL.setTextGravity(Gravity.CENTER);
        Collections.addAll(verticalLine.annotationLabels, axisAnnotationLabelPnL);

    }

    @NonNull
    private Double getMaxY() {
        Double maxY;
        TreeSet<Double> values = new TreeSet<>();
        if ( pnlLine1DataSeries ==null || pnlLine1DataSeries.getCount() ==0){return 0.0;}
        values.add(pnlLine1DataSeries.getYMax());
        if (pnlLine2DataSeries.getCount() != 0) values.add(pnlLine2DataSeries.getYMax());
        if (pnlLine3DataSeries.getCount() != 0) values.add(pnlLine3DataSeries.getYMax());
        if (pnlLine4DataSeries.getCount() != 0) values.add(pnlLine4DataSeries.getYMax());
        maxY = values.last();
        return maxY;
    }

    /**
     * Smallest Y over the same curves, with the same fallback to 0.
     */
    @NonNull
    private Double getMinY() {
        Double minY;
        TreeSet<Double> values = new TreeSet<>();
        if ( pnlLine1DataSeries ==null || pnlLine1DataSeries.getCount() ==0){return 0.0;}
        values.add(pnlLine1DataSeries.getYMin());
        if (pnlLine2DataSeries.getCount() != 0) values.add(pnlLine2DataSeries.getYMin());
        if (pnlLine3DataSeries.getCount() != 0) values.add(pnlLine3DataSeries.getYMin());
        if (pnlLine4DataSeries.getCount() != 0) values.add(pnlLine4DataSeries.getYMin());
        minY = values.first();
        return minY;
    }

    private HorizontalLineAnnotation getLine(int color, int backgroundColor, float strokeWidth,double yAxis,
                                             AnnotationLabel textViewAxis, LabelPlacement labelPlacement) {
        HorizontalLineAnnotation line;

        line = new HorizontalLineAnnotation(requireActivity());
        line.setX1(pnlLine1DataSeries.getCount() == 0 ? 0 : pnlLine1DataSeries.getXMax().doubleValue() + pnlLine1DataSeries.getXMax().doubleValue());
        line.setY1(yAxis);
        line.setIsEditable(false);
        line.setHorizontalGravity(Gravity.START);
        line.setStroke(new SolidPenStyle(color, true, strokeWidth, dashArray));
        AnnotationLabel annotationLabel = new AnnotationLabel(requireActivity());
        annotationLabel.setLabelPlacement(LabelPlacement.Axis);
        annotationLabel.setTextGravity(8);
        annotationLabel.setForegroundGravity(8);
        annotationLabel.setFontStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.white, getResources().newTheme()), true));
        annotationLabel.setPadding((int) getResources().getDimension(R.dimen.horizontal_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_vertical_chart_top), (int) getResources().getDimension(R.dimen.horizontal_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_vertical_chart_bottom));
        annotationLabel.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        Collections.addAll(line.annotationLabels, annotationLabel);
        return line;
    }

    /**
     * Unlabelled line at y = 0 with X1 at 1,000,000.
     */
    private HorizontalLineAnnotation getLine(int color, float strokeWidth) {
        HorizontalLineAnnotation line;

        line = new HorizontalLineAnnotation(requireActivity());
        line.setX1(100000*10);
        line.setY1(0);
        line.setIsEditable(false);
        line.setHorizontalGravity(Gravity.START);
        line.setStroke(new SolidPenStyle(color, true, strokeWidth, dashArray));
        return line;
    }
    /**
     * Places the current-value line at the first value of seriesForHorizontalLine, or at 0 when
     * that series is empty. A value of 0 or more takes the up colours. A negative one such as
     * -12.5 takes the down colours, because its absolute value 12.5 differs from it. The stroke
     * colour and label colour are passed to getLine in that order. The method also fills the
     * button labels.
     */
    private void getHorizontalLine() {
        BigDecimal currentYMax = seriesForHorizontalLine.getCount() == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(seriesForHorizontalLine.getYValues().get(0)).stripTrailingZeros();
        int colorBg = currentYMax.abs().compareTo(currentYMax)==0 ? getResources().getColor(R.color.annotation_PnL_up_color, getResources().newTheme()) : getResources().getColor(R.color.annotation_PnL_down_color, getResources().newTheme());
        int color = currentYMax.abs().compareTo(currentYMax)==0 ? getResources().getColor(R.color.annotation_PnL_label_up_color, getResources().newTheme()) : getResources().getColor(R.color.annotation_PnL_label_down_color, getResources().newTheme());
        horizontalLineLastY =  getLine(colorBg, color, 2f, currentYMax.doubleValue(), axisAnnotationLabelY, LabelPlacement.Axis);
        int colorZero = getResources().getColor(R.color.annotation_PnL_zero_color, getResources().newTheme());
        horizontalLineZero =  getLine(colorZero, 2f);
        setButtonsValue();
    }


    /**
     * Reads the layout flags here too, because the layout choice depends on isCreateToBottomSheet
     * before onViewStateRestored runs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) isCreateToBottomSheet = bundle.getBoolean("isCreateToBottomSheet");
        if (bundle != null) isPosition = bundle.getBoolean("isPosition");
        if (bundle != null) isOption = bundle.getBoolean("isOption");
        return inflater.inflate(isCreateToBottomSheet ? R.layout.fragment_pnl_chart : R.layout.fragment_pnl_chart_land, container, false);
    }

    /**
     * Stops both scheduled tasks and the editor executor, interrupting any running work, then
     * empties the curves.
     */
    @Override
    public void onDestroy() {
        flagToUpdate.set(false);
        if (uiUpdateToPnLChartService!=null){
            uiUpdateToPnLChartService.shutdownNow();
        }
        if (uiButtonLongClick!=null){
            uiButtonLongClick.shutdownNow();
        }
        executor.shutdownNow();
        if ( pnlLine1DataSeries !=null){
            pnlLine1DataSeries.clear();
        }
        if ( pnlLine2DataSeries !=null){
            pnlLine2DataSeries.clear();
        }
        if ( pnlLine3DataSeries !=null){
            pnlLine3DataSeries.clear();
        }
        if ( pnlLine4DataSeries !=null){
            pnlLine4DataSeries.clear();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the legend only while it is switched on. The old annotation is removed and, if a
     * second date exists, added back with new content at a fixed offset. With expLine2 null the
     * legend stays off the surface. A NullPointerException, such as one caused by a later date
     * still being unset, is logged and also leaves it off.
     */
    private void getCustomAnnotation(LinesColorPnL linesColor) {
        try {
            if (InstrumentSingleton.getInstance().getPnlVisibleAnnotation().get()) {
                surfacePnl.getAnnotations().remove(customAnnotation);
                if (expLine2==null){
                    return;
                }
                View view = getLinesDescription(linesColor);
                customAnnotation.setContentView(view);
                customAnnotation.setX(getResources().getDimension(R.dimen.custom_annotation_pnl_padding));
                customAnnotation.setY(getResources().getDimension(isCreateToBottomSheet ? R.dimen.custom_annotation_pnl_padding_vertical : R.dimen.custom_annotation_pnl_padding));
                surfacePnl.getAnnotations().add(customAnnotation);
            }
        }catch (NullPointerException npe){
            Timber.tag(TAG).e(npe);
        }
    }

    @NonNull
    private View getLinesDescription(LinesColorPnL linesColor) {
        View viewCustomAnnotation = LayoutInflater.from(requireActivity()).inflate(R.layout.pnl_custom_annotation, null);

        TextView caDateLine1 = viewCustomAnnotation.findViewById(R.id.caDateLine1);
        TextView caDateLine2 = viewCustomAnnotation.findViewById(R.id.caDateLine2);
        TextView caDateLine3 = viewCustomAnnotation.findViewById(R.id.caDateLine3);
        TextView caDateLine4 = viewCustomAnnotation.findViewById(R.id.caDateLine4);
        SimpleDateFormat expPattern = new SimpleDateFormat("MMM dd", Locale.US);
        Date nowDate = Date.from(calcInstant);
        Date expDate2 = Date.from(expLine2);
        Date expDate3 = Date.from(expLine3);
        Date expDate4 = Date.from(expLine4);
        caDateLine1.setText(expPattern.format(nowDate));
        caDateLine2.setText(expPattern.format(expDate2));
        caDateLine3.setText(expPattern.format(expDate3));
        caDateLine4.setText(expPattern.format(expDate4));

        NumberTextView caValueLine1 = viewCustomAnnotation.findViewById(R.id.caValueLine1);
        NumberTextView caValueLine2 = viewCustomAnnotation.findViewById(R.id.caValueLine2);
        NumberTextView caValueLine3 = viewCustomAnnotation.findViewById(R.id.caValueLine3);
        NumberTextView caValueLine4 = viewCustomAnnotation.findViewById(R.id.caValueLine4);

        BigDecimal yLine1 = BigDecimal.valueOf(seriesLastLine1.getYValues().get(0)).stripTrailingZeros();
        BigDecimal yLine2 = BigDecimal.valueOf(seriesLastLine2.getYValues().get(0)).stripTrailingZeros();
        BigDecimal yLine3 = BigDecimal.valueOf(seriesLastLine3.getYValues().get(0)).stripTrailingZeros();
        BigDecimal yLine4 = BigDecimal.valueOf(seriesLastLine4.getYValues().get(0)).stripTrailingZeros();

        caValueLine1.setText(yLine1.setScale(2, RoundingMode.HALF_UP).toPlainString());
        caValueLine2.setText(yLine2.setScale(2, RoundingMode.HALF_UP).toPlainString());
        caValueLine3.setText(yLine3.setScale(2, RoundingMode.HALF_UP).toPlainString());
        caValueLine4.setText(yLine4.setScale(2, RoundingMode.HALF_UP).toPlainString());
        caValueLine1.setTextColor(linesColor.getLine4Color());
        caValueLine2.setTextColor(linesColor.getLine3Color());
        caValueLine3.setTextColor(linesColor.getLine2Color());
        caValueLine4.setTextColor(linesColor.getLine1Color());

        return viewCustomAnnotation;
    }

    /**
     * Creates the polling task once. Every 250 ms after a 250 ms delay, it skips while paused and
     * waits up to 5 seconds for the surface latch. When the shared PnL flag is set, it posts a
     * curve update and a last-price update to the UI thread, then clears the flag. Errors,
     * including requireActivity failing after detach, are logged and polling continues.
     */
    private void startUpdateService() {
        if (uiUpdateToPnLChartService==null){
            uiUpdateToPnLChartService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateToPnLChartService.scheduleWithFixedDelay(() -> {
                try {
                    if (!flagToUpdateFragment.get()) {
                        return;
                    }
                    try {
                        countDownLatch.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Timber.tag(TAG).e(e);
                    }
                    if (InstrumentSingleton.getInstance().getFlagToUpdatePnL().get()) {
                        requireActivity().runOnUiThread(this::updatePnlChart);
                        requireActivity().runOnUiThread(this::updateFutureLast);

                        InstrumentSingleton.getInstance().getFlagToUpdatePnL().set(false);
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
            }, 250, 250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Fast update used by polling and by tapped-line removal. It recomputes values in place with
     * flagToUpdate set, moves the price line to the new futures price, and refreshes the
     * current-value line and button labels. The axes and the point count stay as the last full
     * rebuild left them. Errors are logged.
     */
    public void updatePnlChart() {
        try {
            flagToUpdate.set(true);
            setInstrumentsToDataSeries();
            verticalLine.setX1(getFutureLast());
            setYToHorizontalLine();
            flagToUpdate.set(false);
        }catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Underlying price for all profiles: the calculator's price in calculation mode, otherwise the
     * selected futures' last price, or 0 when that ticker is missing.
     */
    @NonNull
    private BigDecimal getFutureLast() {
        BigDecimal zoomLast;

        if (OptionCalculationMode.getInstance().getCalculationMode()) {
            zoomLast = OptionCalculationMode.getInstance().getLastCalculator();
        } else {
            Instrument fut = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());
            zoomLast = (BigDecimal.ZERO);
            if (fut != null) {
                zoomLast = fut.getLast();
            }
        }
        return zoomLast;
    }

    /**
     * On a new step, stores it, recomputes the strike window, drops the legend's tapped price and
     * rebuilds the chart.
     */
    public void setOnSelectedListenerStepIndex(){
        selectedStepIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getStep(position);
                selectedPosition=position;
                InstrumentSingleton.getInstance().setStepIndexPnL(getStep(position));
                getStrikes(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());
                int size = filteredStrikeOption.size();
                chartOnClick=false;
                updateAfterButtonClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void updateAfterButtonClick() {
        if (surfacePnl==null) return;
        getStrikes(InstrumentSingleton.getInstance().getSelectedFuturesToPnl());
        InstrumentSingleton.getInstance().setStepIndexPnL(getStep(selectedStepIndex.getSelectedItemPosition()));
        selectedPosition=getStepPosition(InstrumentSingleton.getInstance().getStepIndexPnL());
        pnlLine1DataSeries.clear();
        pnlLine2DataSeries.clear();
        pnlLine3DataSeries.clear();
        pnlLine4DataSeries.clear();
        seriesLastLine1.clear();
        seriesLastLine2.clear();
        seriesLastLine3.clear();
        seriesLastLine4.clear();
        seriesForHorizontalLine.clear();
        pnLButtonsVolume.clear();
        setInstrumentsToDataSeries();
        synchronized (InstrumentSingleton.getInstance().getStrikesToPnl()) {
            if (!InstrumentSingleton.getInstance().getStrikesToPnl().isEmpty()) {
                Double xMinValue = InstrumentSingleton.getInstance().getStrikesToPnl().first().doubleValue();
                Double xMaxValue = InstrumentSingleton.getInstance().getStrikesToPnl().last().doubleValue();
                DoubleRange XAxisRangeLimit = new DoubleRange(pnlLine1DataSeries.getXMin(),pnlLine1DataSeries.getXMax());
                DoubleRange XAxisRange = new DoubleRange(xMinValue, xMaxValue);
                xAxis.setVisibleRangeLimit(XAxisRangeLimit);
                xAxis.setVisibleRange(XAxisRange);
            }
            // Padding on each side is one average step. With a minimum of -200, a maximum of 600
            // and 41 points, 800 / 41 ≈ 19.5, giving a range of -219.5 to 619.5. With no points
            // the division gives NaN, which goes unused because both ranges then fall back to -10
            // to 10.
            double distance = (getMaxY() - getMinY()) / pnlLine1DataSeries.getCount();
            DoubleRange YAxisRangeLimit = pnlLine1DataSeries.getCount() != 0 ? new DoubleRange(getMinY() - distance, getMaxY() + distance) : new DoubleRange(-10D, 10D);
            DoubleRange YAxisRange = pnlLine1DataSeries.getCount() != 0 ? new DoubleRange(getMinY() - distance, getMaxY() + distance) : new DoubleRange(-10D, 10D);
            yAxis.setVisibleRange(YAxisRange);
            yAxis.setVisibleRangeLimit(YAxisRangeLimit);
            verticalLine.setY1(getMaxY() + ADDITION);
            setYToHorizontalLine();
            LinesColorPnL linesColor = getLinesColor(InstrumentSingleton.getInstance().getChoiceChartButtonId());
            rSeries.setStrokeStyle(new SolidPenStyle(linesColor.getLine1Color(), true, thicknessR1, null));
            r2Series.setStrokeStyle(new SolidPenStyle(linesColor.getLine2Color(), true, thicknessR2, null));
            r3Series.setStrokeStyle(new SolidPenStyle(linesColor.getLine3Color(), true, thicknessR3, null));
            r4Series.setStrokeStyle(new SolidPenStyle(linesColor.getLine4Color(), true, thicknessR4, null));
        }
        // The two annotations are added together only when the line is absent, so neither is added
        // twice.
        if (pnlLine1DataSeries.getXValues().isEmpty()) {
            surfacePnl.getAnnotations().remove(horizontalLineLastY);
            surfacePnl.getAnnotations().remove(customAnnotation);
        } else {
            if (!surfacePnl.getAnnotations().contains(horizontalLineLastY)){
                surfacePnl.getAnnotations().add(horizontalLineLastY);
                surfacePnl.getAnnotations().add(customAnnotation);
            }
        }
    }
    private void setYToHorizontalLine() {
        BigDecimal currentYMax = seriesForHorizontalLine.getCount() == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(seriesForHorizontalLine.getYValues().get(0)).stripTrailingZeros();
        int colorPnlDown = currentYMax.abs().compareTo(currentYMax)==0 ? getResources().getColor(R.color.annotation_PnL_up_color, getResources().newTheme()) : getResources().getColor(R.color.annotation_PnL_down_color, getResources().newTheme());
        int colorPnlLabelDown = currentYMax.abs().compareTo(currentYMax)==0 ? getResources().getColor(R.color.annotation_PnL_label_up_color, getResources().newTheme()) : getResources().getColor(R.color.annotation_PnL_label_down_color, getResources().newTheme());
        horizontalLineLastY.setY1(currentYMax);
        horizontalLineLastY.setStroke(new SolidPenStyle(colorPnlDown, true, 2f, dashArray));
        horizontalLineLastY.annotationLabels.get(0).setBackgroundTintList(ColorStateList.valueOf(colorPnlLabelDown));
        double last = pnlLine1DataSeries.getCount() == 0 ? 0 : pnlLine1DataSeries.getXMax().doubleValue() + pnlLine1DataSeries.getXMax().doubleValue();
        horizontalLineLastY.setX1(last);
        setButtonsValue();
    }
    /**
     * Copies the text, text size and colour resource of each of the five labels from the totals.
     */
    private void setButtonsValue() {
        pnlChartButtonPnlValue.setText(pnLButtonsVolume.getStringY());
        pnlChartButtonDValue.setText(pnLButtonsVolume.getStringD());
        pnlChartButtonGValue.setText(pnLButtonsVolume.getStringG());
        pnlChartButtonOValue.setText(pnLButtonsVolume.getStringO());
        pnlChartButtonVValue.setText(pnLButtonsVolume.getStringV());

        pnlChartButtonPnlValue.setTextSize(pnLButtonsVolume.getYSize());
        pnlChartButtonDValue.setTextSize(pnLButtonsVolume.getDSize());
        pnlChartButtonGValue.setTextSize(pnLButtonsVolume.getGSize());
        pnlChartButtonOValue.setTextSize(pnLButtonsVolume.getOSize());
        pnlChartButtonVValue.setTextSize(pnLButtonsVolume.getVSize());

        pnlChartButtonPnlValue.setTextColor(getResources().getColor(pnLButtonsVolume.getTextIdColorPnl(),getResources().newTheme()));
        pnlChartButtonDValue.setTextColor(getResources().getColor(pnLButtonsVolume.getTextIdColorD(),getResources().newTheme()));
        pnlChartButtonGValue.setTextColor(getResources().getColor(pnLButtonsVolume.getTextIdColorG(),getResources().newTheme()));
        pnlChartButtonOValue.setTextColor(getResources().getColor(pnLButtonsVolume.getTextIdColorO(),getResources().newTheme()));
        pnlChartButtonVValue.setTextColor(getResources().getColor(pnLButtonsVolume.getTextIdColorV(),getResources().newTheme()));
    }

    /**
     * Fills the shared strikes set with a window of strikes around the futures price. Strikes come
     * from instruments whose parent equals the given ticker, sorted and deduplicated by value, so
     * 100 and 100.0 count once. The window runs stepIndex places on each side of strikeIndex,
     * clipped to the list. For example, 30 strikes, nearest strike at index 12 and step 5 give
     * indexes 7 to 17, eleven strikes, while step 1000 takes all of them. With no strikes, the set
     * ends up empty.
     */
    private void getStrikes(String selectedFuturesToPnl) {
        TreeSet<BigDecimal> strikeOption = new TreeSet<>();
        ConcurrentMap<String, Instrument> collect = InstrumentRepository.getInstance().getAllInstruments().entrySet().stream()
                .filter(p  -> selectedFuturesToPnl.equals(p.getValue().getParent()))
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        strikeOption=new TreeSet<>();
        TreeMap<String, Instrument> stringInstrumentTreeMap = new TreeMap<>(collect);
        for (Instrument value : stringInstrumentTreeMap.values()) {
            strikeOption.add(value.getStrike());
        }
        filteredStrikeOption = new ArrayList<>(strikeOption);

        getStrikeIndex(filteredStrikeOption,selectedFuturesToPnl);

        endIndex=strikeIndex+stepIndex;
        // A window that would start before index 0 starts at 0.
        if (strikeIndex >= stepIndex) {
            startIndex = strikeIndex - stepIndex;
        } else {
            startIndex = 0;
        }

        int size = filteredStrikeOption.size();
        // A window that would run past the end stops at the last strike.
        if (strikeIndex + stepIndex >= size) {
            endIndex = filteredStrikeOption.size()-1;
        }

        // The set is rewritten under its own lock, which the profile code also holds.
        synchronized (InstrumentSingleton.getInstance().getStrikesToPnl()) {
            InstrumentSingleton.getInstance().getStrikesToPnl().clear();

            // endIndex is inclusive.
            for (int i = startIndex; i < endIndex+1; i++) {
                BigDecimal strikeItem = filteredStrikeOption.get(i);

                InstrumentSingleton.getInstance().getStrikesToPnl().add(strikeItem);
            }
        }
    }
    /**
     * Sets strikeIndex to the strike nearest the futures price, with ties going to the lower
     * strike, and sets stepIndex from selectedPosition. With strikes 90, 100, 110 and price 104,
     * the differences are 4 and 6, giving 100 at index 1. At price 120 the loop ends with 110 as
     * maxStrike and a negative difference, giving index 2. At price 80 it stops at 90 with
     * minStrike still 0, giving index 0.
     */
    private void getStrikeIndex(List<BigDecimal> filteredStrikeOption,String ticker) {
        BigDecimal futureLast = getFutureLast();
        int size = filteredStrikeOption.size();
        int i = 0;
        BigDecimal minStrike = new BigDecimal(0);
        BigDecimal maxStrike = new BigDecimal(0);
        // minStrike: last strike below the price, maxStrike: first strike at or above it (or the last one)
        for (BigDecimal option : filteredStrikeOption) {
            i++;
            if (option.compareTo(futureLast) >= 0 || i == size) {
                maxStrike = option;
                break;
            }
            minStrike = option;
        }

        BigDecimal difMin = futureLast.subtract(minStrike);
        BigDecimal difMax = maxStrike.subtract(futureLast);
        stepIndex = getStep(selectedPosition);
        if (difMin.compareTo(difMax) <=0) {
            strikeIndex = filteredStrikeOption.indexOf(minStrike);
        } else {
            strikeIndex = filteredStrikeOption.indexOf(maxStrike);
        }
    }

    /**
     * Stores the legend setting in the singleton. When on, it shows the legend and reinstalls the
     * touch handler; when off, it makes the legend transparent and removes any long-click
     * listener.
     */
    public void setAlphaCustomAnnotation( boolean checked) {
        InstrumentSingleton.getInstance().getPnlVisibleAnnotation().set(checked);
        if (checked) {
            customAnnotation.setAlpha(1f);
            setOnClickSurfacePnl();
        } else {
            customAnnotation.setAlpha(0f);
            surfacePnl.setOnLongClickListener(null);
        }
    }

    public SciChartSurface getSurfacePnl() {
        return surfacePnl;
    }

    public void deleteSurfacePnl() {
        surfacePnl.removeAllViews();
    }

    public CountDownLatch getCountDownLatch() {
        return countDownLatch;
    }

    /**
     * Replacing the latch affects the polling task, which waits on whichever latch the field holds
     * at that moment.
     */
    public void setCountDownLatch(CountDownLatch countDownLatch) {
        this.countDownLatch = countDownLatch;
    }

    /**
     * Opens the step chooser, giving it the spinner and the adapter.
     */
    private void stepIndexClickProcess(ArrayAdapter<String> adapterStepIndex, ImageView selectedStepIndexImage) {
        OptionBMChoice optionBMChoice = new OptionBMChoice(requireContext(),selectedStepIndex,false,adapterStepIndex,selectedStepIndexImage);
        optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
    }

    /**
     * Rebuilds the entry table from the shared maps. Futures rows come first, under the futures
     * map lock, and the futures list is refilled at the same time; option rows follow under the
     * options map lock. The first row of each futures ticker gets showButton false, while copies
     * and option rows get true. The scroll view takes its touches from its parent so the table
     * scrolls inside the sheet.
     */
    private TableLayout getReadyTableLayoutChoiceInstrument() {
        tableLayout = requireView().findViewById(R.id.choiceInstrumentTablePnl);
        choiceFutureScroll = requireView().findViewById(R.id.choiceInstrumentPnl);

        if (tableLayout!=null){
            tableLayout.removeAllViews();
        }
        if (choiceFutureScroll != null) {
            choiceFutureScroll.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.onTouchEvent(event);
                return false;
            });
        }


        synchronized (InstrumentSingleton.getInstance().getFutureToPnl()) {
            futures.clear();
            Set<String> fuTokens = InstrumentSingleton.getInstance().getFutureToPnl().keySet();
            for (String fuToken : fuTokens) {
                ArrayList<InstrumentToPnl> instruments = InstrumentSingleton.getInstance().getFutureToPnl().get(fuToken);
                if (instruments!=null){
                    int localIndex = 0;
                    for (InstrumentToPnl instrumentToPnl : instruments) {
                        futures.add(instrumentToPnl);
                        boolean isVisible = instrumentToPnl.isVisible();
                        addTicker(fuToken,tableLayout,instrumentToPnl,isVisible,localIndex!=0);
                        localIndex++;
                    }
                }
            }
        }
        synchronized (InstrumentSingleton.getInstance().getOptionsToPnl()){
            Set<String> optTokens = InstrumentSingleton.getInstance().getOptionsToPnl().keySet();
            for (String optToken : optTokens) {
                ArrayList<InstrumentToPnl> instruments = InstrumentSingleton.getInstance().getOptionsToPnl().get(optToken);
                if (instruments!=null){
                    for (InstrumentToPnl instrumentToPnl : instruments) {
                        boolean isVisible = instrumentToPnl.isVisible();
                        addTicker(optToken,tableLayout,instrumentToPnl,isVisible,true);
                    }
                }
            }
        }
        return tableLayout;
    }

    /**
     * The row is tagged with its entry; changeSurface, delete and copy read the tag back.
     */
    private void addTicker(String ticker,TableLayout tableLayout, InstrumentToPnl instrumentToPnl,boolean isVisible,boolean showButton) {
        if (instrumentToPnl==null){
            return;
        }
        View tableRow = getReadyTableRowChoiceInstrument(ticker, instrumentToPnl.getOpenPrice(), instrumentToPnl.getShares(), isVisible,instrumentToPnl,showButton);

        tableRow.setTag(instrumentToPnl);

        tableLayout.addView(tableRow);
    }

    /**
     * Inflates one table row. Tapping the name opens that ticker's depth page, and the switch
     * shows or collapses the row's edit panel and redraws. Price and size edits and the plus/minus
     * buttons redraw as well. A size equal to BigDecimal.ZERO shows as empty text, but equals also
     * compares scale, so 0.00 shows as 0.
     */
    private View getReadyTableRowChoiceInstrument(String tickerName, BigDecimal openPrice, BigDecimal size, boolean isVisible, InstrumentToPnl instrumentToPnl,boolean showButton) {
        View tableRow = LayoutInflater.from(requireActivity()).inflate(R.layout.row_pnl_ticker_choice_vertical, null);
        TextView tickerNamePnl = tableRow.findViewById(R.id.tickerNamePnl);
        tickerNamePnl.setOnClickListener(view -> {
            openDepth(tickerName);
        });
        tickerNamePnl.setText(tickerName);
        pnlSwitchTickerChoice = tableRow.findViewById(R.id.pnlSwitchTickerChoice);
        LinearLayout linearLayoutButtons = tableRow.findViewById(R.id.linearLayoutButtons);

        ImageButton pnlInstrumentDelete = tableRow.findViewById(R.id.pnlInstrumentDelete);
        pnlInstrumentDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                deleteTickerProcess(tickerName, tableRow);
            }
        });
        ImageButton pnlInstrumentCopy = tableRow.findViewById(R.id.pnlInstrumentCopy);
        pnlInstrumentCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                copyTickerProcess(tickerName,tableRow,linearLayoutButtons);

            }
        });

        ConstraintLayout layoutButtonsPnlChoiceTicker = tableRow.findViewById(R.id.layoutButtonsPnlChoiceTicker);
        if (!isVisible){
            layoutButtonsPnlChoiceTicker.setLayoutParams(paramsZero);
        }
        pnlSwitchTickerChoice.setChecked(isVisible);
        pnlSwitchTickerChoice.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                layoutButtonsPnlChoiceTicker.setLayoutParams(params);
            }else{

                layoutButtonsPnlChoiceTicker.setLayoutParams(paramsZero);
            }
            changeSurface();
        });
        CustomEditTextPnlVertical editTextPrice = tableRow.findViewById(R.id.editTextPricePnl);
        editTextPrice.setText(openPrice.stripTrailingZeros().toPlainString());
        CustomEditTextPnlVertical editTextSize = tableRow.findViewById(R.id.editTextSizePnl);
        String sizeText = !size.equals(BigDecimal.ZERO) ? size.stripTrailingZeros().toPlainString() : "";
        editTextSize.setText(sizeText);
        setOnEditorListener(editTextPrice);
        setOnEditorListener(editTextSize);

        ImageButton pricePlusButton = tableRow.findViewById(R.id.plus_price_pnl);
        ImageButton priceMinusButton = tableRow.findViewById(R.id.minus_price_pnl);
        ImageButton sizePlusButton = tableRow.findViewById(R.id.plus_size_pnl);
        ImageButton sizeMinusButton = tableRow.findViewById(R.id.minus_size_pnl);
        setOnClickButtonsPlusMinus(editTextPrice, editTextSize, pricePlusButton, priceMinusButton, sizePlusButton, sizeMinusButton, instrumentToPnl.getInstrument());

        SwipeListener swipeListener = new SwipeListener(tableRow,tickerName,choiceFutureScroll,pnlInstrumentDelete,pnlInstrumentCopy,linearLayoutButtons,showButton);
        linearLayoutButtons.setOnTouchListener(swipeListener);
        return tableRow;
    }
    /**
     * Switches the bottom sheet's pager to page 1 for this ticker. It refreshes the depth page,
     * stores the ticker, fills the binding and hides the option board button. The close button is
     * rewired in two stages: its first press returns to page 0, restores the button and rewires it
     * again, so that the next press clears all four PnL collections and cancels the sheet. A
     * missing instrument stops the method after the ticker is stored, and errors are logged.
     */
    private void openDepth(String tickerName){
        try {
            if (parenPager != null) {
                AdapterDepthChartPager adapter = (AdapterDepthChartPager) parenPager.getAdapter();
                if (adapter != null) {
                    DepthFragment depthFragment = adapter.getDepthFragment();
                    if (depthFragment != null) {
                        depthFragment.refreshData();
                    }
                    InstrumentSingleton.getInstance().setSelectedTickerToDepth(tickerName);
                    Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(tickerName);
                    if (instrument == null) return;

                    bindingBM.setInstrument(instrument);

                    ConstraintLayout bt = bindingBM.getRoot().findViewById(R.id.openOptionBoard);
                    if (bt != null) bt.setVisibility(View.GONE);

                    parenPager.setCurrentItem(1, false);
                    ImageButton close = parent.getBottomSheetDialog().findViewById(R.id.backToFutures);
                    if (close != null) {
                        close.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                parenPager.setCurrentItem(0, false);
                                if (bt != null) bt.setVisibility(View.VISIBLE);
                                close.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
                                        InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
                                        InstrumentSingleton.getInstance().getFutureToPnl().clear();
                                        InstrumentSingleton.getInstance().getOptionsToPnl().clear();
                                        parent.getBottomSheetDialog().cancel();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
            Timber.tag(TAG).e(e, "PnL - openDepth");
        }
    }

    /**
     * Removes the row and its entry. For options, removing the last entry of a ticker removes the
     * ticker from both option maps. Otherwise the entry is removed and the remaining list indexes
     * are renumbered, since rows find their entries by that index. The method then redraws.
     */
    private void deleteTickerProcess(String tickerName,View tableRow) {
        InstrumentToPnl tickerToDelete = (InstrumentToPnl) tableRow.getTag();
        tableLayout.removeView(tableRow);
        ArrayList<InstrumentToPnl> optionToPnls = InstrumentSingleton.getInstance().getOptionsToPnl().get(tickerName);
        if (optionToPnls!=null){
            if (optionToPnls.size()==1){
                InstrumentSingleton.getInstance().getOptionsToPnl().remove(tickerName);
                InstrumentSingleton.getInstance().getOptionOptionsToPnl().remove(tickerName);
            }else{
                optionToPnls.remove(tickerToDelete);
                int i = 0;
                for (InstrumentToPnl instrumentToPnl : optionToPnls) {
                    instrumentToPnl.setListIndex(i);
                    i++;
                }
            }
        }else {
            InstrumentSingleton.getInstance().getOptionsToPnl().remove(tickerName);
            InstrumentSingleton.getInstance().getOptionOptionsToPnl().remove(tickerName);
        }
        // Futures lists are renumbered the same way and keep their key even when emptied; the
        // local futures list drops the entry too.
        ArrayList<InstrumentToPnl> instrumentToPnls = InstrumentSingleton.getInstance().getFutureToPnl().get(tickerName);
        if (instrumentToPnls!=null){
            instrumentToPnls.remove(tickerToDelete);
            futures.remove(tickerToDelete);
            int i = 0;
            for (InstrumentToPnl instrumentToPnl : instrumentToPnls) {
                instrumentToPnl.setListIndex(i);
                i++;
            }
        }
        changeSurface();
    }

    /**
     * Copies the row's entry into whichever map holds the ticker. After a futures copy, the local
     * futures list is rebuilt from all the futures lists.
     */
    private void copyTickerProcess(String futToken,View tableRow,LinearLayout linearLayoutButtons) {
        InstrumentToPnl tickerToCopy = (InstrumentToPnl) tableRow.getTag();
        ArrayList<InstrumentToPnl> options = InstrumentSingleton.getInstance().getOptionsToPnl().get(futToken);
        ArrayList<InstrumentToPnl> futures = InstrumentSingleton.getInstance().getFutureToPnl().get(futToken);
        addTickerProcess(futToken, linearLayoutButtons, options, tickerToCopy);
        addTickerProcess(futToken, linearLayoutButtons, futures, tickerToCopy);
        if (futures!=null){
            this.futures.clear();
            for (ArrayList<InstrumentToPnl> list : InstrumentSingleton.getInstance().getFutureToPnl().values()) {
                if (list != null) this.futures.addAll(list);
            }
        }
    }

    /**
     * Inserts an entry with size zero right after the source, sharing its instrument, open price
     * and delta, then renumbers every list index. Copying index 1 of three puts the copy at 2 and
     * moves the old entry at 2 to 3. Its row is appended at the end of the table and the swipe
     * panel slides back. A null list does nothing. No redraw follows, since a zero size adds
     * nothing to the curves.
     */
    private void addTickerProcess(String futToken, LinearLayout linearLayoutButtons, ArrayList<InstrumentToPnl> instrumentToPnls, InstrumentToPnl instrumentToPnlToCopy) {
        if (instrumentToPnls!=null){

            // The source is fetched by its list index, so the indexes must be current.
            InstrumentToPnl instrumentToPnlFromList = instrumentToPnls.get(instrumentToPnlToCopy.getListIndex());
            BigDecimal delta = instrumentToPnlFromList.getDelta();
            BigDecimal openPrice = instrumentToPnlFromList.getOpenPrice();
            Instrument instrument = instrumentToPnlFromList.getInstrument();

            InstrumentToPnl instrumentToAdd = new InstrumentToPnl(instrumentToPnlToCopy.getListIndex()+1, instrument, BigDecimal.ZERO, openPrice, delta);
            instrumentToAdd.setListIndex(instrumentToPnlToCopy.getListIndex()+1);
            BigDecimal t1 = instrumentToAdd.getOpenPrice();
            boolean visible = instrumentToAdd.isVisible();
            View readyTableRowChoiceInstrument = getReadyTableRowChoiceInstrument(futToken, t1, BigDecimal.ZERO, visible,instrumentToAdd,true);
            instrumentToPnls.add(instrumentToPnlToCopy.getListIndex()+1,instrumentToAdd);
            for (int i = 0; i < instrumentToPnls.size(); i++) {
                instrumentToPnls.get(i).setListIndex(i);
            }
            readyTableRowChoiceInstrument.setTag(instrumentToAdd);
            tableLayout.addView(readyTableRowChoiceInstrument);
            linearLayoutButtons.animate().translationX(0).setDuration(100L);
        }
    }

    /**
     * Copies every table row into its entry, then rebuilds. Each row's tag gives the list index,
     * which fetches the live entry from the options map if the ticker is there, otherwise from the
     * futures map. An empty size field counts as 0, and editor listeners are reattached on each
     * pass. GM and the chart are recomputed afterwards.
     */
    private void changeSurface(){

        for (int i=0; i < choiceInstrument.getChildCount(); i++) {
            View child = choiceInstrument.getChildAt(i);
            InstrumentToPnl choiceToPnl = (InstrumentToPnl) child.getTag();
            TextView tickerNamePnl = child.findViewById(R.id.tickerNamePnl);
            CustomEditTextPnlVertical choicePricePnl = child.findViewById(R.id.editTextPricePnl);
            CustomEditTextPnlVertical choiceSizePnl = child.findViewById(R.id.editTextSizePnl);
            setOnEditorListener(choicePricePnl);
            setOnEditorListener(choiceSizePnl);
            String ticker = tickerNamePnl.getText().toString();
            BigDecimal price = choicePricePnl.getBigDecimalValue();
            String sizeText= choiceSizePnl.getStringValue();
            BigDecimal size = new BigDecimal((sizeText.isEmpty() ? String.valueOf(0) : sizeText));
            if (InstrumentSingleton.getInstance().getOptionsToPnl().containsKey(ticker)) {
                ArrayList<InstrumentToPnl> options = InstrumentSingleton.getInstance().getOptionsToPnl().get(ticker);
                if (options!=null){
                    InstrumentToPnl instrumentToPnl = options.get(choiceToPnl.getListIndex());
                    changeTicker(child, instrumentToPnl, ticker, price,size,true);
                }
            }else {
                ArrayList<InstrumentToPnl> futures = InstrumentSingleton.getInstance().getFutureToPnl().get(ticker);
                if (futures!=null){
                    InstrumentToPnl instrumentToPnl = futures.get(choiceToPnl.getListIndex());
                    changeTicker(child, instrumentToPnl, ticker, price,size,false);
                }
            }
        }
        setGm();
        updateAfterButtonClick();
    }

    /**
     * Sums the GM of every futures entry, counting hidden entries as size zero, from calcInstant
     * and the futures' last price together with all option entries. No futures, or a total of
     * zero, shows placeholder dashes in hint colours; otherwise the plain total shows in white.
     */
    private void setGm() {
        if (futures.isEmpty()){
            pnlBmGm.setText("‒‒");
            pnlBmGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
            textViewGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color,getResources().newTheme()));
        }else {
            BigDecimal totalGm = BigDecimal.ZERO;
            for (InstrumentToPnl future : futures) {
                BigDecimal count = future.isVisible() ? future.getShares() : BigDecimal.ZERO;
                TreeMap<String, ArrayList<InstrumentToPnl>> optionsToPnl = InstrumentSingleton.getInstance().getOptionsToPnl();
                totalGm = totalGm.add(tradingOptionCalculator.calcGM(future.getInstrument(),count,calcInstant, future.getInstrument().getLast(), optionsToPnl));
            }

            if (totalGm.compareTo(BigDecimal.ZERO)==0){
                pnlBmGm.setText("‒‒");
                pnlBmGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
                textViewGm.setTextColor(getResources().getColor(R.color.login_input_hint_text_color,getResources().newTheme()));
            }else {
                String toPlainString = totalGm.stripTrailingZeros().toPlainString();
                pnlBmGm.setText(toPlainString);
                pnlBmGm.setTextColor(getResources().getColor(R.color.white,getResources().newTheme()));
                textViewGm.setTextColor(getResources().getColor(R.color.white,getResources().newTheme()));
            }
        }
    }

    /**
     * On an editor action, drops focus, reformats the number, then redraws 200 ms later. The wait
     * runs on the single editor executor and the redraw is posted to the main thread; if
     * onDestroy's shutdownNow interrupts the wait, no redraw is posted. Text that does not parse
     * is left as typed. Returning false keeps the default action handling.
     */
    private void setOnEditorListener(CustomEditTextPnlVertical editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            v.clearFocus();
            try {
                double parsedDouble = Double.parseDouble(editText.getStringValue());
                // The fraction digits kept equal the entered ones and never drop below 0: 1200
                // strips to scale -2 and so shows no fraction digits.
                decimalFormat.setMaximumFractionDigits(Math.max(0, BigDecimal.valueOf(parsedDouble).stripTrailingZeros().scale()));
                String formatted = decimalFormat.format(parsedDouble);
                // UK grouping commas become thin spaces. 1234567.5 becomes "1 234 567.5", and the
                // fraction digits are kept as entered, so 1.23456 stays "1.23456".
                String replace = formatted.replace(",", separator);
                editText.setText(replace);
            } catch (Exception e) {

            }
            executor.execute(() -> {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                handler.post(this::changeSurface);
            });
            return false;
        });
    }
    /**
     * With the switch on, copies size and price into the entry and marks it visible, holding the
     * lock of its map. With the switch off, only hides the entry and keeps its last size and
     * price.
     */
    private void changeTicker(View child, InstrumentToPnl instrumentToPnl, String ticker, BigDecimal price, BigDecimal size, boolean isOption) {
        pnlSwitchTickerChoice = child.findViewById(R.id.pnlSwitchTickerChoice);
        if (isOption){
            if (pnlSwitchTickerChoice.isChecked()){
                synchronized (InstrumentSingleton.getInstance().getOptionsToPnl()) {
                    instrumentToPnl.setShares(size);
                    instrumentToPnl.setOpenPrice(price);
                    instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
                }
            }else {
                instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
            }
        }else {
            if (pnlSwitchTickerChoice.isChecked()){
                synchronized (InstrumentSingleton.getInstance().getFutureToPnl()){
                    instrumentToPnl.setShares(size);
                    instrumentToPnl.setOpenPrice(price);
                    instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
                }
            }else {
                instrumentToPnl.setVisible(pnlSwitchTickerChoice.isChecked());
            }
        }
    }

    /**
     * Price buttons step by the instrument's price step. Size buttons step by 0.1 for the ticker
     * AE and by 1 otherwise.
     */
    public void setOnClickButtonsPlusMinus(CustomEditTextPnlVertical editTextPrice, CustomEditTextPnlVertical editTextSize, ImageButton pricePlusButton, ImageButton priceMinusButton, ImageButton sizePlusButton, ImageButton sizeMinusButton, Instrument instrument) {
        BigDecimal priceStep = instrument.getPriceStep();
        setOnClickPlus(pricePlusButton, editTextPrice, priceStep);
        setOnClickMinus(priceMinusButton, editTextPrice, priceStep);
        if (instrument.getTicker().equals("AE")){
            setOnClickPlus(sizePlusButton, editTextSize, new BigDecimal("0.1"));
            setOnClickMinus(sizeMinusButton, editTextSize, new BigDecimal("0.1"));
        }else {
            setOnClickPlus(sizePlusButton, editTextSize, BigDecimal.ONE);
            setOnClickMinus(sizeMinusButton, editTextSize, BigDecimal.ONE);
        }
    }
    /**
     * A press adds one step at once and redraws. Holding the button lets the long click start the
     * repeating task, and release stops it. Empty text becomes the step, and 12.5 with a step of
     * 0.5 becomes 13. Returning false lets the button's own long-click detection run.
     */
    private void setOnClickPlus(ImageButton plusButton, CustomEditTextPnlVertical editText,BigDecimal step) {
        buttonSetOnLongClick(plusButton, editText, step, flagToUpdateButtonLongClickPlus);
        plusButton.setOnTouchListener((v, event) -> {
                choiceFutureScroll.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    v.onTouchEvent(event);
                    String numText = editText.getStringValue().replace(" ", "");
                    if (numText.isEmpty()) {
                        editText.setText(step.stripTrailingZeros().toPlainString());
                    } else {
                        String s = editText.getBigDecimalValue().stripTrailingZeros().add(step.stripTrailingZeros()).stripTrailingZeros().toPlainString();
                        editText.setText(s);
                    }
                    changeSurface();
                } else if (action == MotionEvent.ACTION_UP) {
                    flagToUpdateButtonLongClickPlus.set(false);
                }
                return false;
        });
    }

    /**
     * Same as plus but subtracting. Empty text counts as 0, so it becomes minus the step, for
     * example -1 for sizes.
     */
    private void setOnClickMinus(ImageButton minusButton, CustomEditTextPnlVertical editText,BigDecimal step) {
        buttonSetOnLongClick(minusButton, editText, step, flagToUpdateButtonLongClickMinus);
        minusButton.setOnTouchListener((v, event) -> {
                    choiceFutureScroll.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        v.onTouchEvent(event);
                        String textDivide = editText.getStringValue().replace(" ", "");
                        String text = textDivide.isEmpty() ? String.valueOf(0) : textDivide;
                        BigDecimal subtract = new BigDecimal(text);
                        BigDecimal stripTrailingZeros = subtract.stripTrailingZeros().subtract(step.stripTrailingZeros());
                        String formattedStrike = stripTrailingZeros.stripTrailingZeros().toPlainString();
                        editText.setText(formattedStrike);
                        changeSurface();
                    } else if (action == MotionEvent.ACTION_UP) {
                        flagToUpdateButtonLongClickMinus.set(false);
                    }
                    return false;
                }
        );

    }

    /**
     * Records the field and step for the repeating task and sets the given flag; returning false
     * leaves the long click unconsumed.
     */
    private void buttonSetOnLongClick(ImageButton button, CustomEditTextPnlVertical editText, BigDecimal step,AtomicBoolean flagToUpdateButtonLongClick) {
        button.setOnLongClickListener(view -> {
            editTextToUpdate = editText;
            stepLongClick=step;
            flagToUpdateButtonLongClick.set(true);
            return false;
        });
    }
    /**
     * Every 100 ms after a 600 ms delay, on the UI thread, applies one step to the recorded field
     * while a plus or minus flag is set, redrawing each time. Ten ticks of 0.1 on 2.3 give 3.3
     * after about a second. Empty text becomes the positive step in both directions. The task runs
     * for the fragment's life until onDestroy stops it.
     */
    private void startUiOnClickButtonLong() {
        if (!flagToUpdateDepthFragment.get()){
            return;
        }
        uiButtonLongClick.scheduleWithFixedDelay(() -> requireActivity().runOnUiThread(() -> {
            if (flagToUpdateButtonLongClickPlus.get()) {
                String stringValue = editTextToUpdate.getStringValue().replace(" ", "");
                if (stringValue.replace(" ", "").isEmpty()) {
                    editTextToUpdate.setText(stepLongClick.stripTrailingZeros().toEngineeringString());
                    changeSurface();
                } else {
                    BigDecimal courseText = new BigDecimal(stringValue);
                    BigDecimal courseFirst = courseText.stripTrailingZeros();
                    BigDecimal courseAdd = courseFirst.add(stepLongClick.stripTrailingZeros());
                    editTextToUpdate.setText(courseAdd.stripTrailingZeros().toPlainString());
                    changeSurface();
                }
            }
            if (flagToUpdateButtonLongClickMinus.get()) {
                String stringValue = editTextToUpdate.getStringValue();
                BigDecimal courseText = editTextToUpdate.getBigDecimalValue();
                BigDecimal newCourse = courseText.stripTrailingZeros().subtract(stepLongClick.stripTrailingZeros());
                if (stringValue.replace(" ", "").isEmpty()) {
                    editTextToUpdate.setText(stepLongClick.stripTrailingZeros().toEngineeringString());
                    changeSurface();
                } else {
                    editTextToUpdate.setText(newCourse.stripTrailingZeros().toPlainString());
                    changeSurface();
                }
            }
        }), 600, 100, TimeUnit.MILLISECONDS);
    }


    public Spinner getSelectedStepIndex() {
        return selectedStepIndex;
    }

    /**
     * Empties only the local futures list, so setGm then shows the placeholder dashes.
     */
    public void clearFuture() {
        futures.clear();
    }
    /**
     * Maps a spinner position to strikes per side: 5, 10, 15, 20 or 1000, defaulting to 5.
     */
    private int getStep(int position){
        int step;
        switch (position){
            case 0:
                step = 5;
                break;
            case 1:
                step = 10;
                break;
            case 2:
                step = 15;
                break;
            case 3:
                step = 20;
                break;
            case 4:
                step = 1000;
                break;
            default:
                step=5;
        }
        return step;
    }
    /**
     * Inverse of getStep; a step of 5 and any unknown step both map to position 0.
     */
    private int getStepPosition(int step){
        switch (step){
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
}
