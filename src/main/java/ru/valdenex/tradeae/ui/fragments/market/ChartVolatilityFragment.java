/*
 * Draws an options volatility smile for one underlying instrument on a SciChart surface: a spline
 * of implied volatility per strike, scatter markers for call and put ask and bid volatility, and
 * columns on a hidden axis for put and call open interest or day volume.
 * setInstrumentsToDataSeries picks a window of strikes around the strike nearest the last price,
 * groups the options of the selected expiry by strike and fills every series so that one index
 * means one strike. updateChartOnChanged then resets the axis ranges. A 250 ms scheduled task
 * polls shared flags in InstrumentSingleton and, on the main thread, moves the last-price line and
 * patches changed values in place through updateChart. Tabs, expiry buttons and a step spinner
 * store their choice in InstrumentSingleton and trigger a rebuild.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.scichart.charting.ClipMode;
import com.scichart.charting.layoutManagers.DefaultLayoutManager;
import com.scichart.charting.model.dataSeries.IXyDataSeries;
import com.scichart.charting.modifiers.ZoomPanModifier;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.LabelPlacement;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisTickLabelStyle;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.pointmarkers.IPointMarker;
import com.scichart.charting.visuals.pointmarkers.SpritePointMarker;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.SplineLineRenderableSeries;
import com.scichart.charting.visuals.synchronization.SciChartVerticalGroup;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.IRange;
import com.scichart.data.model.ISciList;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidPenStyle;
import com.scichart.extensions.builders.SciChartBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.TabChartVolatility;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.ChartsFragments;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.PnlRightAxisLayoutStrategy;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.VolatilityBottomMenu;
import ru.valdenex.tradeae.ui.util.AnnotationChartsValueProvider;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomPointMarkerDrawer;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

/**
 * Runs either inside a bottom sheet, with the dialog passed in for its back button, or directly in
 * an activity. createHorizontal picks the landscape layout and the horizontal expiry buttons, and
 * it is passed on to the depth sheet.
 */
public class ChartVolatilityFragment extends BaseFragment implements ChartsFragments {
    private static final String TAG = "ChartVolatilityFragment";
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private SciChartBuilder sciChartBuilder;
    private IAxis xAxis;
    private IAxis yAxis;
    private IAxis yAxisVolume;
    private FastColumnRenderableSeries volumeSeriesPut;
    private FastColumnRenderableSeries volumeSeriesCall;
    private IXyDataSeries<Double, Double> lineDataSeries;
    private IXyDataSeries<Double, Double> volumeDataSeriesPut;
    private IXyDataSeries<Double, Double> volumeDataSeriesCall;
    private IRenderableSeries pointsSeriesCallAsk;
    private IRenderableSeries pointsSeriesCallBid;
    private IRenderableSeries pointsSeriesPutAsk;
    private IRenderableSeries pointsSeriesPutBid;
    private IPointMarker pointMarkerCallAsk;
    private IPointMarker pointMarkerCallBid;
    private IPointMarker pointMarkerPutAsk;
    private IPointMarker pointMarkerPutBid;
    private IXyDataSeries<Double, Double> callAskDataSeries;
    private IXyDataSeries<Double, Double> callBidDataSeries;
    private IXyDataSeries<Double, Double> putAskDataSeries;
    private IXyDataSeries<Double, Double> putBidDataSeries;
    private SplineLineRenderableSeries lineSeries;
    /**
     * Picks fragment_chart_volatility_land and the horizontal expiry button layout, which has no
     * option value text. It is also sent to the depth sheet in its bundle.
     */
    private boolean createHorizontal = false;
    /**
     * Cleared and refilled with the chart surface just before each depth sheet opens.
     * DepthChartBottomSheet receives this list together with the activity.
     */
    private ArrayList<View> viewsButtons = new ArrayList<>();
    /**
     * Decimal places of the instrument's price step after trailing zeros are stripped, so a step
     * of 0.0500 gives 2. It sets the precision of the x-axis labels, and 2 is used instead when
     * there is no instrument.
     */
    private int instrumentScale = 0;
    private AnnotationLabel axisAnnotationLabelPnL;
    private VerticalLineAnnotation verticalLine;
    private SciChartSurface surfaceChart;
    private NumberTextView cvFutureLast;
    private Instrument instrument;
    private ScheduledExecutorService uiUpdateChartVolatilityService;
    private final int visibleRange = 500000;
    /**
     * Dash pattern of two on and two off, shared by the last-price line and the user's selection
     * line.
     */
    private float[] dashArray = {2f, 2f};
    /**
     * Window over the sorted filteredStrike list, set by getStrikes. strikeIndex is the strike
     * nearest the last price, and startIndex..endIndex (both inclusive) are the strikes copied
     * into the shared strike set.
     */
    private int strikeIndex = 0;
    private int startIndex = 0;
    private int endIndex;
    private int stepIndex;
    /**
     * Options of the selected expiry grouped by strike as a double, ascending, with calls and puts
     * for one strike in one list. It is rebuilt by setInstrumentsToDataSeries and read by
     * updateChart and tap handling.
     */
    private TreeMap<Double, ArrayList<Instrument>> dataVolatility = new TreeMap<>();
    /**
     * Every strike seen among the instruments whose parent is the chart instrument's ticker.
     * getStrikes only adds to it, so it grows across rebuilds and is cleared only when onResume
     * finds a different instrument.
     */
    private TreeSet<BigDecimal> filteredStrike = new TreeSet<>();
    /**
     * Bound to the main looper so that the head price update can post from the scheduler thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private String scale = "0.01";
    private AppCompatSpinner selectedStepIndex;
    ArrayAdapter<String> adapterStepIndex;
    private ImageView selectedStepIndexVolatilityImage;
    private LinearLayout cvTabLayout;
    private LinearLayout choiceExpLayoutVolatility;
    /**
     * The strike line the user placed by tapping, or null when there is none. While it exists,
     * drags move it and a tap removes it instead of selecting an option.
     */
    private VerticalLineAnnotation onClickLine;
    private double strikeToExpDateValue;
    /**
     * Created in onViewStateRestored and reused after that. Its content view is replaced on each
     * click and rewritten in place during drags. Code that refreshes the card first checks that it
     * is non-null.
     */
    private CustomAnnotation customAnnotation;
    private BottomSheetDialog bottomSheet;
    private SciChartVerticalGroup verticalGroup;
    /**
     * True while the fragment is resumed. The polling task skips a tick when it is false, so a
     * paused instance does not consume the shared update flags.
     */
    private AtomicBoolean flagToUpdateFragment = new AtomicBoolean(true);
    /**
     * startClick and stopClick hold x + y in view pixels at down and up, which separates a tap
     * from a drag.
     */
    private float startClick;
    private float stopClick;
    /**
     * Latched true once the raw finger position has moved more than moveScale pixels since
     * ACTION_DOWN, and reset on the next ACTION_DOWN.
     */
    boolean actionMove;
    /**
     * Sum of the absolute raw x and y at ACTION_DOWN. ACTION_MOVE uses it as the reference for the
     * movement distance.
     */
    BigDecimal clickValue;
    /**
     * Movement threshold in raw pixels for actionMove. The sums are compared, so a move of 15
     * right and 10 down counts as 25 and passes it.
     */
    BigDecimal moveScale = new BigDecimal(20);

    /**
     * The instrument is read from the shared singleton when the fragment is built. onResume reads
     * it again and clears the strike cache if it changed.
     */
    public ChartVolatilityFragment() {
        // Required empty public constructor
        actionMove = false;
        instrument = InstrumentSingleton.getInstance().getInstrumentVolatilityChart();
    }

    /**
     * The dialog is kept so that cvBackButton can cancel it. A layout with that button therefore
     * needs this constructor, because the other constructors leave bottomSheet null.
     */
    public ChartVolatilityFragment(BottomSheetDialog bottomSheet, boolean horizontal) {
        createHorizontal = horizontal;
        this.bottomSheet = bottomSheet;
        actionMove = false;
        instrument = InstrumentSingleton.getInstance().getInstrumentVolatilityChart();

    }

    public ChartVolatilityFragment(boolean horizontal) {
        createHorizontal = horizontal;
        actionMove = false;
        instrument = InstrumentSingleton.getInstance().getInstrumentVolatilityChart();

    }

    /**
     * Stores the two strings in the arguments bundle. onCreate copies them back into mParam1 and
     * mParam2.
     */
    public static ChartVolatilityFragment newInstance(String param1, String param2) {
        ChartVolatilityFragment fragment = new ChartVolatilityFragment();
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

    /**
     * The layout follows createHorizontal. Both layouts must provide the view ids that
     * onViewStateRestored looks up with requireView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        int id;
        if (createHorizontal) {
            id = R.layout.fragment_chart_volatility_land;
        } else {
            id = R.layout.fragment_chart_volatility;
        }
        return inflater.inflate(id, container, false);

    }

    /**
     * Rebuilds the value card for series index valuesStrike and pins it at a fixed padding from
     * the chart corner. It returns early while the shared visibility flag is off. The annotation
     * is removed first and added back, so it is never listed twice. A NullPointerException is
     * logged and swallowed, for example when the surface or the shared flag holder is not there
     * yet.
     */
    private void getCustomAnnotation(int valuesStrike) {
        try {
            if (Boolean.FALSE.equals(InstrumentSingleton.getInstance().getVolatilityVisibleAnnotation().get())) {
                return;
            }
            surfaceChart.getAnnotations().remove(customAnnotation);

            // A new card view is inflated here rather than rewritten in place, because a click may
            // land on a different strike than the card showed before.
            View view2 = getAnnotationValue(valuesStrike, false);

            customAnnotation.setContentView(view2);
            customAnnotation.setYAxisId("axisChart");
            customAnnotation.setX(getResources().getDimension(R.dimen.custom_annotation_pnl_padding));
            customAnnotation.setY(getResources().getDimension(R.dimen.custom_annotation_pnl_padding));

            surfaceChart.getAnnotations().add(customAnnotation);
        } catch (NullPointerException ignored) {
            Timber.tag(TAG).e(ignored);
        }
    }

    /**
     * Finds the series index of the strike under the selection line and redraws the card. The
     * index is looked up again because a rebuild can change how many strikes come before it. The
     * lookup snaps to the nearest strike if the old one is no longer in the window.
     */
    private void updateAnnotation() {
        if (onClickLine != null) {
            ISciList<Double> xVal = lineDataSeries.getXValues();
            int indexValues = getIndexValuesVerticalLine((Double) onClickLine.getX1(), xVal, lineDataSeries.getCount());
            getCustomAnnotation(indexValues);
        }
    }

    /**
     * Shows or hides the value card to match the shared visibility flag. Showing it needs a
     * selection line, because updateAnnotation does nothing without one.
     */
    public void checkVisibilityAnnotation() {
        try {
            if (customAnnotation == null) {
                return;
            }
            if (Boolean.TRUE.equals(InstrumentSingleton.getInstance().getVolatilityVisibleAnnotation().get())) {
                updateAnnotation();
            } else {
                surfaceChart.getAnnotations().remove(customAnnotation);
            }
        } catch (NullPointerException ignored) {
            Timber.tag(TAG).e(ignored);
        }
    }

    /**
     * Fills a card view with the values at index i. With updateAnnot true it rewrites the card
     * already inside customAnnotation, which drags use. With false it inflates a new one. Index i
     * must be valid in every series, and the aligned filling in setInstrumentsToDataSeries
     * provides that. A NaN placeholder for a missing call or put is shown as the text NaN by
     * String.valueOf.
     */
    private View getAnnotationValue(int i, boolean updateAnnot) {
        View view;
        if (updateAnnot) {
            view = customAnnotation.getChildAt(0);
        } else {
            view = LayoutInflater.from(requireActivity()).inflate(
                    R.layout.volatility_custom_annotation, null);
        }
        // The strike is read from the call bid series. Its x values match the line series index
        // for index.
        double strike = callBidDataSeries.getXValues().get(i);
        BigDecimal strikeToExpDate = BigDecimal.valueOf(strike);

        // Matches on strike and the selected expiry across all options, using compareTo so that
        // 100 and 100.00 are equal. Any one match supplies the IV text. With no match, the IV
        // field keeps its layout text.
        ConcurrentMap<String, Instrument> collect = InstrumentRepository.getInstance().getOptions().entrySet().stream().filter(map -> map.getValue().getStrike().compareTo(strikeToExpDate) == 0 && map.getValue().getExpDate().compareTo(InstrumentSingleton.getInstance().getSelectExpDateVolatility()) == 0).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));

        NumberTextView caDefaultIv = view.findViewById(R.id.caDefaultIv);
        NumberTextView caIvCallOi = view.findViewById(R.id.caCallOi);
        // The call and put column values are open interest or day volume, whichever tab is
        // selected when the data was filled.
        caIvCallOi.setText(String.valueOf(volumeDataSeriesCall.getYValues().get(i)));

        NumberTextView caIvPutOi = view.findViewById(R.id.caPutOi);
        caIvPutOi.setText(String.valueOf(volumeDataSeriesPut.getYValues().get(i)));

        for (Instrument value : collect.values()) {
            // Formats with the default locale, so the decimal separator follows the device
            // setting.
            caDefaultIv.setText(String.format("%.2f", value.getIvVolatility()));
            break;
        }

        NumberTextView caCallBidIv = view.findViewById(R.id.caCallBid);
        caCallBidIv.setText(String.valueOf(callBidDataSeries.getYValues().get(i)));

        NumberTextView caCallAskIv = view.findViewById(R.id.caCallAsk);
        caCallAskIv.setText(String.valueOf(callAskDataSeries.getYValues().get(i)));

        NumberTextView caPutBidIv = view.findViewById(R.id.caPutBid);
        caPutBidIv.setText(String.valueOf(putBidDataSeries.getYValues().get(i)));

        NumberTextView caPutAskIv = view.findViewById(R.id.caPutAsk);
        caPutAskIv.setText(String.valueOf(putAskDataSeries.getYValues().get(i)));

        return view;
    }


    /**
     * Opens the step picker sheet on the parent fragment manager and hands it the spinner, its
     * adapter and the arrow image.
     */
    public void stepIndexClickProcess() {
        OptionBMChoice optionBMChoice = new OptionBMChoice(requireContext(), selectedStepIndex, false, adapterStepIndex, selectedStepIndexVolatilityImage);
        optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
    }

    /**
     * All view wiring happens here, each time view state is restored. Last comes createSurface,
     * after cvFutureLast has its text, because the strike window and the price line read that
     * text. startUpdateService comes after the surface exists.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        ImageButton cvBackButton = requireView().findViewById(R.id.cvBackButton);
        ImageButton cvButtonBackSmallScreen = requireView().findViewById(R.id.cvButtonBackSmallScreen);

        ImageButton cvSwitchToSmallScreen = requireView().findViewById(R.id.cvSwitchToSmallScreen);
        ImageButton cvSwitchToFullScreen = requireView().findViewById(R.id.cvSwitchToFullScreen);

        // For example, a price step of 0.2500 is stripped to 0.25 and gives scale 2.
        instrumentScale = this.instrument != null ? instrument.getPriceStep().stripTrailingZeros().scale() : 0;
        // Created before createSurface and the tab handlers, so that their checks for a non-null
        // card pass from the first refresh.
        customAnnotation = new CustomAnnotation(requireActivity());

        selectedStepIndex = requireView().findViewById(R.id.selectedStepIndexVolatility);
        // Restores the saved step, mapping for example a step of 15 back to spinner position 2.
        selectedStepIndex.setSelection(getStepPosition(InstrumentSingleton.getInstance().getStepIndexVolatility()));
        selectedStepIndexVolatilityImage = requireView().findViewById(R.id.selectedStepIndexVolatilityImage);

        String[] stepsIndex = getResources().getStringArray(R.array.option_step);

        adapterStepIndex = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, stepsIndex);
        // A touch on the spinner opens the picker sheet through stepIndexClickProcess.
        selectedStepIndex.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                stepIndexClickProcess();
            }
        });

        selectedStepIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentAdapter, View view, int position, long id) {
                // Position 0 to 3 becomes a step of 5, 10, 15 or 20 strikes on each side of the
                // nearest strike. The axes are reset as well, because the window width changes.
                int step = getStep(position);
                InstrumentSingleton.getInstance().setStepIndexVolatility(step);
                updateChartOnChanged(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Only one button of each pair is wired, whichever the inflated layout contains.
        // cvBackButton cancels the host bottom sheet. The small-screen buttons finish the hosting
        // ChartsActivity.
        if (cvBackButton != null) {
            cvBackButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    bottomSheet.cancel();
                }
            });
        } else if (cvButtonBackSmallScreen != null) {
            cvButtonBackSmallScreen.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    buttonBackProcess();
                }
            });
        }
        if (cvSwitchToFullScreen != null) {
            cvSwitchToFullScreen.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    createButtonSwitchToFullScreen();
                }
            });
        } else if (cvSwitchToSmallScreen != null) {
            cvSwitchToSmallScreen.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    buttonBackProcess();
                }
            });
        }


        TextView cvFutureText = requireView().findViewById(R.id.cvFutureText);
        ImageView cvFutureImage = requireView().findViewById(R.id.cvFutureImage);
        MaterialButton cvFutureButton = requireView().findViewById(R.id.cvFutureButton);

        ImageButton cvMenuButton = requireView().findViewById(R.id.cvMenuButton);


        cvTabLayout = requireView().findViewById(R.id.cvTabLayout);
        choiceExpLayoutVolatility = requireView().findViewById(R.id.choiceExpLayoutVolatility);

        setOnClickButtonsProcess(cvTabLayout);

        cvFutureLast = requireView().findViewById(R.id.cvFutureLast);


        // The head shows the ticker, and shows the last price only while the online flag is set.
        // Otherwise the price text is blank.
        if (this.instrument != null) {
            cvFutureText.setText(instrument.getTicker());

            if (Boolean.TRUE.equals(InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHeadOnline().get())) {
                cvFutureLast.setText(this.instrument.getLast().stripTrailingZeros().toPlainString());
            } else {
                cvFutureLast.setText("");
            }
        }

        cvMenuButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                menuButtonClickProcess();
            }
        });

        // On a first run, the updateChartOnChanged calls made from the expiry and tab setup return
        // at once because lineDataSeries is still null. createSurface then does the first fill.
        createExpDataHead(choiceExpLayoutVolatility);
        createSurface();
        startUpdateService();
    }

    /**
     * Wires the data tabs, which are ConstraintLayout children whose first child is a TextView.
     * Each tab gets its index as a tag and is styled from the stored choice. A click restyles the
     * tabs, stores the tag and refills the columns with open interest or day volume. Any
     * exception, such as a child that is not a ConstraintLayout, is logged and stops the wiring.
     */
    private void setOnClickButtonsProcess(@NonNull LinearLayout cvTabChart) {
        try {
            Drawable defaultDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart, null);
            Drawable colorOnClickDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart_click, null);

            for (int i = 0; i < cvTabChart.getChildCount(); i++) {

                ConstraintLayout container = (ConstraintLayout) cvTabChart.getChildAt(i);
                container.setTag(i);
                // The highlighted tab is the one whose index equals the stored choice id. The same
                // id is compared with TabChartVolatility.OI when the volume values are picked.
                if (i == InstrumentSingleton.getInstance().getChoiceVolatilityButtonId()) {
                    container.setBackground(colorOnClickDrawable);
                    ((TextView) container.getChildAt(0)).setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                } else {
                    container.setBackground(defaultDrawable);
                    ((TextView) container.getChildAt(0)).setTextColor(getResources().getColor(R.color.pnl_button_text_color, getResources().newTheme()));
                }
                // Refills the data without touching the axes, once for each tab child.
                updateChartOnChanged(true);
                container.setOnClickListener(new OnSingleClickListener() {

                    @Override
                    public void onSingleClick(View clickView) {

                        try {
                            for (int k = 0; k < cvTabChart.getChildCount(); k++) {
                                // Restyles the tabs whose index differs from the clicked view's
                                // id. The clicked tab is then highlighted on the next lines,
                                // whatever this loop did to it.
                                if (k != clickView.getId()) {
                                    ConstraintLayout tab = (ConstraintLayout) cvTabChart.getChildAt(k);
                                    tab.setBackground(defaultDrawable);
                                    ((TextView) tab.getChildAt(0)).setTextColor(getResources().getColor(R.color.pnl_button_text_color, getResources().newTheme()));
                                }

                            }
                            container.setBackground(colorOnClickDrawable);
                            ((TextView) container.getChildAt(0)).setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));

                            // The tag holds the tab index set above, and the cast relies on it
                            // being an Integer.
                            InstrumentSingleton.getInstance().setChoiceVolatilityButtonId((Integer) clickView.getTag());
                            updateChartOnChanged(true);

                            // Refreshes the card so that its call and put values show the newly
                            // chosen measure.
                            if (customAnnotation != null)
                                updateAnnotation();

                        } catch (Exception e) {
                            Timber.tag(TAG).e(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Only valid when the host is ChartsActivity, because the cast throws otherwise. The activity
     * is told it is being destroyed before it finishes.
     */
    private void buttonBackProcess() {
        final ChartsActivity instrumentActivity = (ChartsActivity) requireActivity();
        instrumentActivity.setDestroy(true);
        instrumentActivity.finish();
    }

    /**
     * Stores the current instrument in the singleton, where the new fragment's constructor reads
     * it. It then marks the InstrumentActivity host for destroy and return before starting
     * ChartsActivity. The cast requires an InstrumentActivity host.
     */
    private void createButtonSwitchToFullScreen() {
        Intent switchToFullScreen = new Intent(requireActivity(), ChartsActivity.class);
        InstrumentSingleton.getInstance().setInstrumentVolatilityChart(instrument);
        final InstrumentActivity activityVolatility = (InstrumentActivity) requireActivity();
        activityVolatility.setDestroy(true);
        activityVolatility.setReturnToSmallScreen(true);
        startActivity(switchToFullScreen);
    }

    /**
     * shutdownNow interrupts the polling task, and the field is nulled so that startUpdateService
     * could create a new scheduler. The single-thread executor is shut down too.
     */
    @Override
    public void onDestroy() {
        if (uiUpdateChartVolatilityService != null) {
            uiUpdateChartVolatilityService.shutdownNow();
            uiUpdateChartVolatilityService = null;
        }
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Colours the price by the direction of change: above the shown value gives ticker_up, below
     * gives ticker_down, and equal leaves the colour as it is. The comparison, the text and the
     * colour change all run on the main thread through handler.
     */
    private void updateChartVolatilityHead() {

        handler.post(() -> {

            try {
                int isDiff = cvFutureLast.getBigDecimalValue().compareTo(instrument.getLast());
                int currentColor = cvFutureLast.getCurrentTextColor();

                cvFutureLast.setText(String.valueOf(instrument.getLast()));

                if (isDiff < 0) {

                    smoothColorChangeToFrom(cvFutureLast, currentColor, getResources().getColor(R.color.ticker_up, getResources().newTheme()), "textColor", 500);
                    // Records the new colour in the shared colour map, keyed by the price text now
                    // on screen.
                    InstrumentSingleton.getInstance().getCheckColors().put(cvFutureLast.getStringValue(), getResources().getColor(R.color.ticker_up, getResources().newTheme()));
                } else if (isDiff > 0) {
                    smoothColorChangeToFrom(cvFutureLast, currentColor, getResources().getColor(R.color.ticker_down, getResources().newTheme()), "textColor", 500);
                    InstrumentSingleton.getInstance().getCheckColors().put(cvFutureLast.getStringValue(), getResources().getColor(R.color.ticker_down, getResources().newTheme()));
                }
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }

        });
    }

    /**
     * Starts polling only once. The null check stops a second scheduler while one exists. Each 250
     * ms tick hops to the UI thread, acts on shared update flags that other code sets, and clears
     * each flag after handling it, so each raised flag causes one redraw.
     */
    public void startUpdateService() {
        if (uiUpdateChartVolatilityService == null) {
            uiUpdateChartVolatilityService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateChartVolatilityService.scheduleWithFixedDelay(() -> {
                // requireActivity is called on the scheduler thread and throws once the fragment
                // is detached. A task that throws is not run again by ScheduledExecutorService.
                requireActivity().runOnUiThread(() -> {

                    // A paused fragment leaves the shared flags to the visible one.
                    if (!flagToUpdateFragment.get()) {
                        return;
                    }

                    // The head moves only when an update is pending and the online flag is set.
                    if (Boolean.TRUE.equals(InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHead().get())
                            && Boolean.TRUE.equals(InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHeadOnline().get())) {
                        // Moves the last-price line to the new price before the head text and
                        // colour are updated.
                        verticalLine.setX1(instrument.getLast());
                        updateChartVolatilityHead();
                        InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHead().set(false);
                    }
                    if (Boolean.TRUE.equals(InstrumentSingleton.getInstance().getFlagToUpdateVolatilityChart().get())) {
                        // Patches the series in place without regrouping options, so the number of
                        // points stays the same.
                        updateChart();
                        InstrumentSingleton.getInstance().getFlagToUpdateVolatilityChart().set(false);
                    }

                });
            }, 250, 250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The menu receives this fragment, so it can call back into public methods such as
     * checkVisibilityAnnotation.
     */
    private void menuButtonClickProcess() {
        VolatilityBottomMenu volatilityBottomMenu = new VolatilityBottomMenu(this);
        volatilityBottomMenu.show(requireActivity().getSupportFragmentManager(), volatilityBottomMenu.getTag());
    }

    /**
     * Builds the whole chart once. The builder is initialised first, then the data series are
     * created and filled, then the axes are made from the filled data, and finally everything is
     * attached inside one update suspension. It also installs the touch handler for taps, drags
     * and option selection.
     */
    private void createSurface() {
        surfaceChart = requireView().findViewById(R.id.surfaceVolatilityChart);

        SciChartBuilder.init(requireActivity());
        sciChartBuilder = SciChartBuilder.instance();

        lineDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        volumeDataSeriesPut = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        volumeDataSeriesCall = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();

        // The four ask and bid series are created inside getPointMarkers, so it must run before
        // setInstrumentsToDataSeries fills them.
        getPointMarkers();
        setInstrumentsToDataSeries();

        // The spline and the four scatter series share the y axis with id axisChart. The columns
        // use axisVolume.
        lineSeries = sciChartBuilder.newSplineLineSeries().withDataSeries(lineDataSeries).withStrokeStyle(getResources().getColor(R.color.volatility_line, getResources().newTheme()), 1f, true).withYAxisId("axisChart").build();

        // Put columns are red and call columns green, each 0.3 of the point spacing wide. Their x
        // values are already shifted left or right of the strike by setInstrumentsToDataSeries, so
        // the two bars do not overlap.
        volumeSeriesPut = (FastColumnRenderableSeries) sciChartBuilder.newColumnSeries().withDataPointWidth(0.3).withStrokeStyle(getResources().getColor(R.color.ticker_down, getResources().newTheme()), 0.4f).withLinearGradientColors(getResources().getColor(R.color.ticker_down, getResources().newTheme()), getResources().getColor(R.color.ticker_down, getResources().newTheme())).withDataSeries(volumeDataSeriesPut).withYAxisId("axisVolume").build();
        volumeSeriesCall = (FastColumnRenderableSeries) sciChartBuilder.newColumnSeries().withDataPointWidth(0.3).withStrokeStyle(getResources().getColor(R.color.ticker_up, getResources().newTheme()), 0.4f).withLinearGradientColors(getResources().getColor(R.color.ticker_up, getResources().newTheme()), getResources().getColor(R.color.ticker_up, getResources().newTheme())).withDataSeries(volumeDataSeriesCall).withYAxisId("axisVolume").build();

        pointsSeriesCallAsk = sciChartBuilder.newScatterSeries().withDataSeries(callAskDataSeries).withPointMarker(pointMarkerCallAsk).withYAxisId("axisChart").build();
        pointsSeriesCallBid = sciChartBuilder.newScatterSeries().withDataSeries(callBidDataSeries).withPointMarker(pointMarkerCallBid).withYAxisId("axisChart").build();
        pointsSeriesPutAsk = sciChartBuilder.newScatterSeries().withDataSeries(putAskDataSeries).withPointMarker(pointMarkerPutAsk).withYAxisId("axisChart").build();
        pointsSeriesPutBid = sciChartBuilder.newScatterSeries().withDataSeries(putBidDataSeries).withPointMarker(pointMarkerPutBid).withYAxisId("axisChart").build();

        // Runs after the data is filled, because the y ranges come from the line series minimum
        // and maximum.
        getAxis(lineDataSeries);

        getVerticalLine();

        ZoomPanModifier zoomPanModifier = new ZoomPanModifier();
        // Stops panning and zooming on x at the data extents.
        zoomPanModifier.setClipModeX(ClipMode.ClipAtExtents);

        // Adding axes, series, modifiers and the price line inside UpdateSuspender.using gives one
        // redraw instead of one per addition.
        UpdateSuspender.using(surfaceChart, () -> {
            Collections.addAll(surfaceChart.getXAxes(), xAxis);
            Collections.addAll(surfaceChart.getYAxes(), yAxis, yAxisVolume);
            Collections.addAll(surfaceChart.getRenderableSeries(), lineSeries, pointsSeriesCallAsk, pointsSeriesCallBid, pointsSeriesPutAsk, pointsSeriesPutBid, volumeSeriesPut, volumeSeriesCall);
            Collections.addAll(surfaceChart.getChartModifiers(), sciChartBuilder.newModifierGroupWithDefaultModifiers().build(), zoomPanModifier);
            Collections.addAll(surfaceChart.getAnnotations(), verticalLine);
        });
        surfaceChart.setRenderableSeriesAreaBorderStyle(new SolidPenStyle(getResources().getColor(
                R.color.series_area_border_color,
                getResources().newTheme()),
                true,
                2f,
                null));

        // ACTION_DOWN records start positions. ACTION_MOVE drags an existing selection line.
        // ACTION_UP, if it counts as a tap, removes the line, opens a depth sheet for a hit
        // marker, or places a new line. Any exception is swallowed and the event is not consumed.
        surfaceChart.setOnTouchListener((x, touchEvent) -> {
            try {
                if (touchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    actionMove = false;
                    // View-coordinate sum, compared at ACTION_UP against the 20 pixel tap
                    // tolerance.
                    startClick = touchEvent.getX() + touchEvent.getY();
                    // Raw screen sum, compared on each move against moveScale.
                    clickValue = BigDecimal.valueOf(touchEvent.getRawX()).abs().add(BigDecimal.valueOf(touchEvent.getRawY()).abs());
                }
                if (touchEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    BigDecimal newClickValue = BigDecimal.valueOf(touchEvent.getRawX()).abs().add(BigDecimal.valueOf(touchEvent.getRawY()).abs());
                    // Absolute difference of the two sums. For example, 500 at down and 470 now
                    // gives 30.
                    BigDecimal afterClickValue = clickValue.doubleValue() > newClickValue.doubleValue() ? clickValue.subtract(newClickValue) : newClickValue.subtract(clickValue);
                    if (!actionMove) {
                        actionMove = afterClickValue.compareTo(moveScale) > 0;
                    }
                    // While a selection line exists, moves are consumed here and the chart does
                    // not pan.
                    if (onClickLine != null)
                    {
                        double xValue = (Double) xAxis.getDataValue(touchEvent.getX());
                        ISciList<Double> xVal = lineDataSeries.getXValues();
                        int indexValues = getIndexValuesVerticalLine(xValue, xVal, lineDataSeries.getCount());
                        // The line snaps to the nearest strike. A finger at 113 between strikes
                        // 110 and 120 puts it on 110.
                        double x1Value = xVal.get(indexValues);

                        // The card is rewritten only when the snapped strike changes, which avoids
                        // redrawing on every small move.
                        if (x1Value != (Double) onClickLine.getX1()) {
                            onClickLine.setX1(x1Value);
                            strikeToExpDateValue = indexValues;
                            getAnnotationValue(indexValues, true);

                        }
                        return true;
                    }
                }

                if (touchEvent.getAction() == MotionEvent.ACTION_UP) {

                    // If x + y changed by more than 20 pixels between down and up, the gesture
                    // counts as a drag and is passed on.
                    stopClick = touchEvent.getX() + touchEvent.getY();
                    if (stopClick > startClick) {
                        if (stopClick - startClick > 20) {
                            return false;
                        }
                    } else {
                        if (startClick - stopClick > 20) {
                            return false;
                        }
                    }

                    // A tap while a line is shown only clears the line and its card. Selecting an
                    // option needs a second tap.
                    if (onClickLine != null) {
                        surfaceChart.getAnnotations().remove(onClickLine);
                        surfaceChart.getAnnotations().remove(customAnnotation);
                        onClickLine = null;
                        return true;
                    }
                    double xValue = (Double) xAxis.getDataValue(touchEvent.getX());
                    double yValue = (Double) yAxis.getDataValue(touchEvent.getY());

                    ISciList<Double> xVal = lineDataSeries.getXValues();
                    // Converts half the marker size from pixels into data units. For example, a 20
                    // px tall marker on a 1000 px surface showing 40 volatility units gives 10 /
                    // 25 = 0.4 units. A 23 px wide marker over 100 strike units gives 11.5 / 10 =
                    // 1.15.
                    double getValueOfTouchHeight = (pointMarkerCallAsk.getHeight() / 2.0) / (surfaceChart.getHeight() / (yAxis.getVisibleRange().getMaxAsDouble() - yAxis.getVisibleRange().getMinAsDouble()));
                    double getValueOfTouchWidth = (pointMarkerCallAsk.getWidth() / 2.0) / (surfaceChart.getWidth() / (xAxis.getVisibleRange().getMaxAsDouble() - xAxis.getVisibleRange().getMinAsDouble()));
                    int count = lineDataSeries.getCount();
                    // Finds the strike whose marker column contains the tap, or -100 when none is
                    // within half a marker width.
                    int indexValues = getIndexValues(xValue, xVal, count, getValueOfTouchWidth);

                    // A tap near a strike that hits none of its four markers falls through and
                    // places a selection line.
                    if (indexValues != -100) {
                        Instrument option = getOptionOnClick(indexValues, yValue, getValueOfTouchHeight);
                        if (option != null) {
                            goToDepthProcess(option);
                            return true;
                        }
                    }
                    // Uses the nearest strike with no tolerance, so a tap anywhere places a line.
                    int indexVal = getIndexValuesVerticalLine(xValue, xVal, count);
                    createCustomAnnotationOnClick(indexVal);
                    return true;
                }
            } catch (Exception ignored) {
            }


            // Not consuming the event passes it to the surface's own touch handling.
            return false;
        });


    }

    /**
     * Returns the index of the strike nearest xValue in the ascending xVal, with ties going to the
     * lower strike. Example: strikes 100, 110, 120 and xValue 113 give 3 against 7, so the result
     * is index 1. Past the last strike it returns count - 1. Before the first strike it returns
     * 0.
     */
    private int getIndexValuesVerticalLine(double xValue, ISciList<Double> xVal, int count) {
        for (int i = 0; i < count; i++) {
            double xTempValue = xVal.get(i);
            if (xValue < xTempValue) {
                double oldValue = i != 0 ? xVal.get(i - 1) : Double.NEGATIVE_INFINITY;
                oldValue = xValue - oldValue;
                double newValue = xTempValue - xValue;

                if (newValue < oldValue) {
                    return i;
                }
                return i - 1;
            }
        }
        // With an empty series it returns -1.
        return count - 1;
    }

    /**
     * Replaces any existing selection line with a dashed line at the strike of index indexVal. The
     * line has a label on the x axis, and the value card is shown when the shared flag allows.
     */
    private void createCustomAnnotationOnClick(int indexVal) {
        if (onClickLine != null)
            surfaceChart.getAnnotations().remove(onClickLine);
        double x1Value = lineDataSeries.getXValues().get(indexVal);
        strikeToExpDateValue = x1Value;
        onClickLine = new VerticalLineAnnotation(requireActivity());
        onClickLine.setX1(x1Value);
        onClickLine.setYAxisId("axisChart");
        // A very large Y1 with bottom gravity makes the line run from the bottom edge past any
        // volatility value on the axisChart scale.
        onClickLine.setY1(1000000);
        onClickLine.setVerticalGravity(Gravity.BOTTOM);
        onClickLine.setStroke(new SolidPenStyle(getResources().getColor(R.color.vertical_line_PnL_click, getResources().newTheme()), true, 2f, dashArray));
        AnnotationLabel axisAnnotationLabel = new AnnotationLabel(requireActivity());
        axisAnnotationLabel.setLabelPlacement(LabelPlacement.Axis);
        axisAnnotationLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.vertical_line_annotation_PnL_click, getResources().newTheme())));
        axisAnnotationLabel.setTextGravity(Gravity.BOTTOM);
        axisAnnotationLabel.setFontStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.white, getResources().newTheme()), true));
        axisAnnotationLabel.setPadding((int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_top), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_horizontal), (int) getResources().getDimension(R.dimen.vertical_annotation_padding_bottom));
        axisAnnotationLabel.setForegroundGravity(Gravity.BOTTOM);
        axisAnnotationLabel.setTextGravity(Gravity.BOTTOM);

        // The label is placed on the axis, so the strike value shows under the line.
        Collections.addAll(onClickLine.annotationLabels, axisAnnotationLabel);
        surfaceChart.getAnnotations().add(onClickLine);
        getCustomAnnotation(indexVal);
    }

    /**
     * Picks the option whose ask or bid marker at the given strike index is closest in y to the
     * tap. Nothing is returned unless that marker is within half a marker height. Ask and bid both
     * map to the same side, so only call or put is decided here. The first option of that side
     * listed for the strike is returned.
     */
    private Instrument getOptionOnClick(int indexValues, double yValue, double getValueOfTouchHeight) {
        // A null y value counts as 0, so that every side has a distance to compare.
        double callBid = callBidDataSeries.getYValues().get(indexValues) != null ? callBidDataSeries.getYValues().get(indexValues) : 0d;
        double callAsk = callAskDataSeries.getYValues().get(indexValues) != null ? callAskDataSeries.getYValues().get(indexValues) : 0d;
        double putBid = putBidDataSeries.getYValues().get(indexValues) != null ? putBidDataSeries.getYValues().get(indexValues) : 0d;
        double putAsk = putAskDataSeries.getYValues().get(indexValues) != null ? putAskDataSeries.getYValues().get(indexValues) : 0d;


        // Keyed by distance, so firstKey is the nearest marker. Equal distances overwrite one
        // another, and because puts are put last, a put wins a tie with a call.
        TreeMap<Double, Boolean> values = new TreeMap<>();

        values.put(Math.abs(callBid - yValue), false);
        values.put(Math.abs(callAsk - yValue), false);
        values.put(Math.abs(putBid - yValue), true);
        values.put(Math.abs(putAsk - yValue), true);

        // A NaN placeholder gives a NaN distance, which Double ordering puts after every number. A
        // strike with only puts therefore resolves to a put, and one with no values fails the test
        // below.
        Double firstKey = values.firstKey();

        // Example: tap at 24.8, call ask 25.0, put bid 30.0 and tolerance 0.4. The nearest
        // distance is 0.2, which is below 0.4, so the call is chosen.
        if (firstKey < getValueOfTouchHeight) {
            double aDouble = lineDataSeries.getXValues().get(indexValues);
            boolean isPut = Boolean.TRUE.equals(values.get(values.firstKey()));
            ArrayList<Instrument> instruments = dataVolatility.get(aDouble);
            if (instruments != null) {
                for (Instrument instrument : instruments) {
                    if (isPut == instrument.isIsPut()) {
                        return instrument;
                    }
                }
            }
        }
        return null;
    }

    // Returns -100 when no strike lies close enough to the touch point
    private int getIndexValues(double xValue, @NonNull ISciList<Double> xVal, int count, double getValueOfTouchWidth) {

        // Same nearest-strike search as getIndexValuesVerticalLine, except that the winner must
        // also be within getValueOfTouchWidth. With strikes 100 and 110 and a tolerance of 1.15, a
        // tap at 100.9 gives index 0 and a tap at 104 gives -100.
        for (int i = 0; i < count; i++) {
            double xTempValue = xVal.get(i);
            if (xValue < xTempValue) {
                double oldValue = i != 0 ? xVal.get(i - 1) : Double.NEGATIVE_INFINITY;
                oldValue = xValue - oldValue;
                double newValue = xTempValue - xValue;

                if (newValue < oldValue) {
                    if (newValue < getValueOfTouchWidth) {
                        return i;
                    }
                    return -100;
                }
                if (oldValue < getValueOfTouchWidth) {
                    return i - 1;
                }
                return -100;
            }
        }

        // A tap past the last strike is accepted only within the tolerance. This line reads the
        // last element and so expects a non-empty series.
        if (xValue - xVal.get(xVal.size() - 1) < getValueOfTouchWidth) {
            return xVal.size() - 1;
        }
        return -100;
    }

    /**
     * Stores the option's ticker and its parent in the singleton, which the depth sheet can read,
     * and opens that sheet with the option flag and orientation. The chart is disabled before the
     * sheet opens and is handed to it in viewsButtons.
     */
    private void goToDepthProcess(Instrument instrument) {
        if (instrument != null) {
            viewsButtons.clear();
            viewsButtons.add(surfaceChart);
            surfaceChart.setEnabled(false);
            InstrumentSingleton.getInstance().setSelectedTickerToDepth(instrument.getTicker());
            InstrumentSingleton.getInstance().setSelectedFutures(instrument.getParent());
            Bundle bundle = new Bundle();

            bundle.putBoolean("isOption", true);
            bundle.putBoolean("createHorizontal", createHorizontal);
            DepthChartBottomSheet depthChartBottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
            depthChartBottomSheet.setArguments(bundle);
            depthChartBottomSheet.show(requireActivity().getSupportFragmentManager(), depthChartBottomSheet.getTag());
        }
    }

    /**
     * Creates the four ask and bid data series and one sprite marker for each. Every marker is 23
     * by 20 pixels, and touch tests take their half-size from the call ask marker.
     */
    private void getPointMarkers() {
        callAskDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        callBidDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        putAskDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();
        putBidDataSeries = sciChartBuilder.newXyDataSeries(Double.class, Double.class).build();

        pointMarkerCallAsk = sciChartBuilder.newPointMarker(new SpritePointMarker(new CustomPointMarkerDrawer(requireActivity(), R.drawable.marker_call_ask))).withSize(23, 20).build();
        pointMarkerCallBid = sciChartBuilder.newPointMarker(new SpritePointMarker(new CustomPointMarkerDrawer(requireActivity(), R.drawable.marker_call_bid))).withSize(23, 20).build();
        pointMarkerPutAsk = sciChartBuilder.newPointMarker(new SpritePointMarker(new CustomPointMarkerDrawer(requireActivity(), R.drawable.marker_put_ask))).withSize(23, 20).build();
        pointMarkerPutBid = sciChartBuilder.newPointMarker(new SpritePointMarker(new CustomPointMarkerDrawer(requireActivity(), R.drawable.marker_put_bid))).withSize(23, 20).build();

    }

    /**
     * Computes an x range over at most eleven strikes around the strike nearest the last price,
     * padded by a third of the first strike gap. For strikes 100 to 200 in steps of 10 it gives
     * 96.67 to 203.33. Any exception, such as a nearest index within five of either end of a
     * larger set, gives 0 to 10.
     */
    private IRange<Double> getVisibleRangeX() {

        double minStrike;
        double maxStrike;

        IRange<Double> visibleRange;

        try {
            if (InstrumentSingleton.getInstance().getStrikesToVolatility().size() <= 11) {
                minStrike = InstrumentSingleton.getInstance().getStrikesToVolatility().first().doubleValue();
                maxStrike = InstrumentSingleton.getInstance().getStrikesToVolatility().last().doubleValue();
            } else {
                ArrayList<BigDecimal> bigDecimals = new ArrayList<>(InstrumentSingleton.getInstance().getStrikesToVolatility());

                int strikeIndex = this.getStrikeIndex(bigDecimals);
                minStrike = bigDecimals.get(strikeIndex - 5).doubleValue();
                maxStrike = bigDecimals.get(strikeIndex + 5).doubleValue();
            }

            double margin = getMinZoom() / 3;

            visibleRange = new DoubleRange(minStrike - margin, maxStrike + margin);
        } catch (Exception e) {
            visibleRange = new DoubleRange(0d, 10d);
        }
        return visibleRange;
    }

    /**
     * Creates the x axis, the right-hand volatility axis and a hidden left axis for volume, and
     * sets the zoom limits and the layout manager. The y range runs from half the lowest line
     * value to the highest plus that half. For example, a line from 20 to 40 gives 10 to 50.
     */
    private void getAxis(IXyDataSeries<Double, Double> lineDataSeries) {
        if (lineDataSeries == null) return;
        double yLinMinCoef = lineDataSeries.getYMin() / 2;
        double yLinMaxCoef = lineDataSeries.getYMax() + lineDataSeries.getYMin() / 2;

        IRange<Double> lineYVisibleRange = new DoubleRange(yLinMinCoef, yLinMaxCoef);


        double minValue = lineDataSeries.getYMin() / 2;
        double maxValue = lineDataSeries.getYMax() + lineDataSeries.getYMin() / 2;

        IRange<Double> linesDataSeriesYLimit = new DoubleRange(minValue, maxValue);

        // Uses the instrument's price-step precision for the strike labels, or 2 decimals without
        // an instrument.
        int tempScale = this.instrument != null ? instrumentScale:2;

        // The x axis has no ticks or minor grid, only major grid lines. The second
        // withAxisBandsFill replaces the first with a transparent fill. GrowBy 0 and 1 pads only
        // the upper end, by a full range.
        xAxis = sciChartBuilder.newNumericAxis().withIsCenterAxis(true).withTextColor(getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme())).withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme())).withDrawMajorTicks(false).withDrawMinorTicks(false).withLabelProvider(new AnnotationChartsValueProvider(tempScale))
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 2f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 4f)
                .withAxisBandsFill(getResources().getColor(R.color.transparent_color, getResources().newTheme()))
                .withMinorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true, 2f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .withGrowBy(0d, 1d)
                .build();
        xAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(Gravity.BOTTOM, 0, (int) getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis), 0, (int) getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis_bottom)));

        // The volatility axis sits on the right with id axisChart. Its visible range and its limit
        // are the same, so the user cannot pan or zoom out beyond the data band.
        yAxis = sciChartBuilder.newNumericAxis().withIsCenterAxis(true).withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme())).withDrawMajorTicks(false).withDrawMinorTicks(false).withAxisAlignment(AxisAlignment.Right).withAxisId("axisChart").withVisibleRange(lineYVisibleRange).withVisibleRangeLimit(linesDataSeriesYLimit).withLabelProvider(new AnnotationChartsValueProvider())
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMinorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true, 2f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true)).withGrowBy(0d, 0d).build();


        yAxis.setAutoFitMarginalLabels(true);

        // Caps the volume axis range at 0 to 100000 while it auto-ranges to the column data.
        IRange<Double> yValueAxisVolume = new DoubleRange(0d, 100000.);

        // Hidden with GONE and always auto-ranged. A GrowBy of 10 on the upper end adds ten times
        // the data range above the columns, which keeps them low under the volatility curve.
        yAxisVolume = sciChartBuilder.newNumericAxis().withIsCenterAxis(true).withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme())).withDrawMajorTicks(false).withDrawMinorTicks(false).withVisibility(View.GONE).withAxisId("axisVolume").withAutoRangeMode(AutoRange.Always).withAxisAlignment(AxisAlignment.Left).withVisibleRangeLimit(yValueAxisVolume).withLabelProvider(new AnnotationChartsValueProvider())
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMinorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true, 2f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, (int) getResources().getDimension(R.dimen.axis_text_size), getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true)).withGrowBy(0d, 10.)
                .build();

        yAxisVolume.setAutoFitMarginalLabels(true);

        xAxis.getLayoutHeight();
        // The x axis cannot be zoomed in past one strike gap.
        double maxZoom = getMinZoom();

        xAxis.setMinimalZoomConstrain(maxZoom);

        yAxisVolume.setMinimalZoomConstrain(2.);
        yAxis.setMinimalZoomConstrain(2.);


        // Inner axes on the right and left are laid out by strategies that receive the x axis.
        DefaultLayoutManager defaultLayoutManager = new DefaultLayoutManager.Builder().setRightInnerAxesLayoutStrategy(new PnlRightAxisLayoutStrategy(xAxis)).setLeftInnerAxesLayoutStrategy(new VolatilityLeftAxisLayoutStrategy(xAxis)).build();
        surfaceChart.setLayoutManager(defaultLayoutManager);

    }

    /**
     * Returns the gap between the first two strikes of the current window, for example 10 for 100
     * and 110. With fewer than two strikes the iterator throws and the result is 1.
     */
    private double getMinZoom() {
        double maxZoom;
        try {
            Iterator<BigDecimal> iterator = InstrumentSingleton.getInstance().getStrikesToVolatility().iterator();
            BigDecimal first = iterator.next();
            BigDecimal second = iterator.next();
            maxZoom = second.subtract(first).doubleValue();
        } catch (Exception e) {
            maxZoom = 1;
        }
        return maxZoom;
    }

    /**
     * Refills every series from the options of the selected expiry. It first recomputes the strike
     * window, then groups options by strike, and then appends one aligned point per strike between
     * the window's first and last strike. With an empty window the series stay empty after
     * clearing, while dataVolatility still holds the grouped options.
     */
    private void setInstrumentsToDataSeries() {
        String ticker = this.instrument != null ? instrument.getTicker() : "";
        // Updates the shared strike window first. The bounds checked further down come from it.
        getStrikes(ticker);


        // Every series is cleared together, because updateChart and the card index all of them
        // with the same i.
        dataVolatility.clear();
        lineDataSeries.clear();
        volumeDataSeriesPut.clear();
        volumeDataSeriesCall.clear();
        callAskDataSeries.clear();
        callBidDataSeries.clear();
        putAskDataSeries.clear();
        putBidDataSeries.clear();


        // All options in the repository whose expiry equals the selected one. compareTo treats two
        // Instant values as equal when they name the same moment.
        ConcurrentMap<String, Instrument> collectedOptions = InstrumentRepository.getInstance().getOptions().entrySet().stream().filter(options -> options.getValue().getExpDate().compareTo(InstrumentSingleton.getInstance().getSelectExpDateVolatility()) == 0).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));

        for (Instrument instrument : collectedOptions.values()) {
            // Strikes are keyed as doubles, so 100 and 100.00 fall into one group.
            ArrayList<Instrument> tempInstruments = dataVolatility.get(instrument.getStrike().doubleValue());
            if (tempInstruments == null) {
                tempInstruments = new ArrayList<>();
            }
            tempInstruments.add(instrument);
            dataVolatility.put(instrument.getStrike().doubleValue(), tempInstruments);
        }

        if (InstrumentSingleton.getInstance().getStrikesToVolatility().isEmpty()) {
            return;
        }

        int choiceDataForVolumeButtonId = InstrumentSingleton.getInstance().getChoiceVolatilityButtonId();
        double xMinStrikeValue = InstrumentSingleton.getInstance().getStrikesToVolatility().first().doubleValue();
        double xMaxStrikeValue = InstrumentSingleton.getInstance().getStrikesToVolatility().last().doubleValue();

        // The average strike gap across the window. For 11 strikes from 100 to 200 it is 10, which
        // gives a column offset of 2: put bars at 98 and call bars at 102.
        double diff = (xMaxStrikeValue - xMinStrikeValue) / (InstrumentSingleton.getInstance().getStrikesToVolatility().size() - 1);
        double volumeWidth = diff / 5;

        for (Map.Entry<Double, ArrayList<Instrument>> entry : dataVolatility.entrySet()) {
            // Strikes below the window are skipped, and the loop stops once a strike at or above
            // the window's top has been added.
            if (entry.getKey() < xMinStrikeValue) {
                continue;
            }

            boolean hasPut = false;
            boolean hasCall = false;
            for (Instrument instrument : entry.getValue()) {

                // The column height is open interest on the OI tab and day volume on any other
                // tab.
                double tempIvValue = (choiceDataForVolumeButtonId == TabChartVolatility.OI.getValue()) ? instrument.getOi().doubleValue() : instrument.getDayVol().doubleValue();

                // Each series gets one point per option, and a missing call or put is filled with
                // NaN below, so index i means the same strike in all series. updateChart and the
                // annotation rely on that.
                if (instrument.isIsPut()) {
                    hasPut = true;
                    // Volatilities are rounded half-up to two decimals, so 25.345 becomes 25.35.
                    putAskDataSeries.append(entry.getKey(), instrument.getAskVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue());
                    putBidDataSeries.append(entry.getKey(), instrument.getBidVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue());

                    volumeDataSeriesPut.append(entry.getKey() - volumeWidth, tempIvValue);
                } else {
                    hasCall = true;
                    callAskDataSeries.append(entry.getKey(), instrument.getAskVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue());
                    callBidDataSeries.append(entry.getKey(), instrument.getBidVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue());
                    volumeDataSeriesCall.append(entry.getKey() + volumeWidth, tempIvValue);
                }
            }
            if (!hasPut) {
                putAskDataSeries.append(entry.getKey(), Double.NaN);
                putBidDataSeries.append(entry.getKey(), Double.NaN);
                volumeDataSeriesPut.append(entry.getKey() - volumeWidth, Double.NaN);
            }
            if (!hasCall) {
                callAskDataSeries.append(entry.getKey(), Double.NaN);
                callBidDataSeries.append(entry.getKey(), Double.NaN);
                volumeDataSeriesCall.append(entry.getKey() + volumeWidth, Double.NaN);
            }
            // The spline takes the implied volatility of the first option listed at the strike,
            // call or put.
            double lineValue = entry.getValue().get(0).getIvVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue();
            lineDataSeries.append(entry.getKey(), lineValue);

            if (entry.getKey() >= xMaxStrikeValue) {
                break;
            }

        }


    }

    /**
     * Refills the data, and unless onlyUpdate is true, resets both axes to the new window and
     * data. It returns at once before createSurface has made the series. An empty strike window
     * leaves the axes as they were.
     */
    public void updateChartOnChanged(boolean onlyUpdate) {
        if (lineDataSeries == null) return;

        setInstrumentsToDataSeries();

        if (onlyUpdate) {
            return;
        }

        if (InstrumentSingleton.getInstance().getStrikesToVolatility().isEmpty()) {
            return;
        }

        double xMinStrikeValue = InstrumentSingleton.getInstance().getStrikesToVolatility().first().doubleValue();
        double xMaxStrikeValue = InstrumentSingleton.getInstance().getStrikesToVolatility().last().doubleValue();


        // Pads the x range more on the right than on the left. With 11 strikes from 100 to 200 the
        // left pad is 100 / 9 = 11.11 and the right pad 100 / 5.5 = 18.18, so the range is 88.89
        // to 218.18.
        double diff = (xMaxStrikeValue - xMinStrikeValue) / (InstrumentSingleton.getInstance().getStrikesToVolatility().size() - 2);
        double offset = (xMaxStrikeValue - xMinStrikeValue) / (InstrumentSingleton.getInstance().getStrikesToVolatility().size() / 2.0);

        double newMinXAchsisValue = xMinStrikeValue - diff;
        double newMaxXAchsisValue = xMaxStrikeValue + offset;


        IRange<Double> xRangeAxis = new DoubleRange(newMinXAchsisValue, newMaxXAchsisValue);


        // The limit equals the visible range, so panning cannot go past the padded window.
        IRange<Double> xRangeLimitAxis = new DoubleRange(newMinXAchsisValue, newMaxXAchsisValue);

        // Same y formula as getAxis: half the lowest line value, up to the highest plus that half.
        IRange<Double> yLinVisibleRange = new DoubleRange(lineDataSeries.getYMin() / 2, lineDataSeries.getYMax() + lineDataSeries.getYMin() / 2);

        IRange<Double> yLinVisibleRangeLimit = new DoubleRange(lineDataSeries.getYMin() / 2, lineDataSeries.getYMax() + lineDataSeries.getYMin() / 2);

        xAxis.setVisibleRange(xRangeAxis);
        xAxis.setVisibleRangeLimit(xRangeLimitAxis);

        yAxis.setVisibleRange(yLinVisibleRange);
        yAxis.setVisibleRangeLimit(yLinVisibleRangeLimit);

    }

    /**
     * Collects every instrument whose parent equals the ticker into a map sorted by key. An empty
     * ticker matches only instruments whose parent is the empty string.
     */
    private TreeMap<String, Instrument> getFilteredOption(String ticker) {
        ConcurrentMap<String, Instrument> filteredOption = InstrumentRepository.getInstance().getAllInstruments().entrySet().stream().filter(map -> ticker.equals(map.getValue().getParent())).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        return new TreeMap<>(filteredOption);
    }


    /**
     * Adds all strikes under the ticker to filteredStrike, finds the strike nearest the last
     * price, and copies that strike and up to stepIndex strikes on each side into the shared
     * strike set. With 30 strikes, nearest index 12 and step 5, it copies indexes 7 to 17. With
     * nearest index 3 it copies 0 to 8, and with nearest index 27 it copies 22 to 29.
     */
    private void getStrikes(String valueOf) {

        TreeMap<String, Instrument> filteredOption = getFilteredOption(valueOf);
        for (Instrument instrument : filteredOption.values()) {
            BigDecimal strike = instrument.getStrike();
            // A TreeSet uses compareTo, so 100 and 100.00 are stored once. The set keeps strikes
            // from earlier calls.
            filteredStrike.add(strike);
        }

        ArrayList<BigDecimal> bigDecimals = new ArrayList<>(filteredStrike);
        stepIndex = InstrumentSingleton.getInstance().getStepIndexVolatility();

        strikeIndex = getStrikeIndex(bigDecimals);

        endIndex = strikeIndex + stepIndex;

        if (strikeIndex >= stepIndex) {
            startIndex = strikeIndex - stepIndex;
        } else {
            startIndex = 0;
        }

        if (strikeIndex + stepIndex >= bigDecimals.size()) {
            endIndex = bigDecimals.size() - 1;
        }

        // The shared set is cleared and refilled under its own lock, so code that locks the same
        // set sees either the old window or the new one in full.
        synchronized (InstrumentSingleton.getInstance().getStrikesToVolatility()) {
            InstrumentSingleton.getInstance().getStrikesToVolatility().clear();
            for (int i = startIndex; i < endIndex + 1; i++) {
                BigDecimal strike = bigDecimals.get(i);
                InstrumentSingleton.getInstance().getStrikesToVolatility().add(strike);
            }
        }
    }

    /**
     * Returns the index of the strike nearest the displayed last price, with ties going to the
     * lower strike. For strikes 100, 110, 120 and a last price of 113, the walk stops at 120 with
     * 110 below it. The distances 3 and 7 give 110, at index 1.
     */
    private int getStrikeIndex(List<BigDecimal> bigDecimals) {
        BigDecimal last = this.cvFutureLast.getBigDecimalValue();
        int strikeIndex = 0;
        int i = 0;
        BigDecimal min = new BigDecimal(0);
        BigDecimal max = new BigDecimal(0);
        for (BigDecimal strike : bigDecimals) {
            ++i;
            // When the last price is above every strike, the final strike becomes max. For strikes
            // 100, 110 and a price of 130, this gives min 100 and max 110, and the comparison of
            // 30 with -20 returns index 1.
            if (strike.compareTo(last) >= 0 || i == bigDecimals.size()) {
                max = strike;
                break;
            }
            min = strike;
        }

        BigDecimal minStrikeValue = last.subtract(min);
        BigDecimal maxStrikeValue = max.subtract(last);

        // indexOf finds the element itself, because min and max are taken from the list.
        if (minStrikeValue.compareTo(maxStrikeValue) > 0) {
            strikeIndex = bigDecimals.indexOf(max);
        } else {
            strikeIndex = bigDecimals.indexOf(min);
        }

        return strikeIndex;
    }

    /**
     * Builds the dashed last-price line at the displayed price, with a centred label on the x
     * axis. It is not editable, so it cannot be dragged, and createSurface adds it to the chart.
     */
    private void getVerticalLine() {
        BigDecimal x1Value = this.cvFutureLast.getBigDecimalValue();

        verticalLine = new VerticalLineAnnotation(requireActivity());
        verticalLine.setX1(x1Value);
        verticalLine.setIsEditable(false);
        // A very large Y1 with bottom gravity makes the line span the plot from the bottom up on
        // the axisChart scale.
        verticalLine.setY1(1000000);
        verticalLine.setYAxisId("axisChart");
        verticalLine.setVerticalGravity(Gravity.BOTTOM);
        verticalLine.setStroke(new SolidPenStyle(getResources().getColor(R.color.chart_vertical_line, getResources().newTheme()), true, 2f, dashArray));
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

    /**
     * Writes current values into the existing points without adding or removing any. It walks the
     * line series by index, looks up the grouped options for that strike, and updates the spline,
     * ask, bid and column values that changed. Options that appeared since the last rebuild are
     * shown only after setInstrumentsToDataSeries runs again. Exceptions are logged.
     */
    private void updateChart() {


        try {
            for (int i = 0; i < lineDataSeries.getCount(); i++) {

                Double strike = lineDataSeries.getXValues().get(i);
                Double lineValue = lineDataSeries.getYValues().get(i);

                // A strike with no group is skipped and keeps its old values.
                ArrayList<Instrument> tempCalls = dataVolatility.get(strike);
                if (tempCalls == null) {
                    continue;
                }

                // As in the fill, the spline uses the first option's implied volatility, rounded
                // half-up to two decimals.
                double ivValue = tempCalls.get(0).getIvVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (lineValue.compareTo(ivValue) != 0) {
                    lineDataSeries.updateYAt(i, ivValue);
                }
                // Each option writes to the call or put series at the same index i, which relies
                // on the series being aligned by strike.
                for (Instrument instrument : tempCalls) {

                    Double askPrice = instrument.getAskVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue();
                    Double bidPrice = instrument.getBidVolatility().setScale(2, RoundingMode.HALF_UP).doubleValue();
                    double volume = (InstrumentSingleton.getInstance().getChoiceVolatilityButtonId() == TabChartVolatility.OI.getValue()) ? instrument.getOi().doubleValue() : instrument.getDayVol().doubleValue();

                    if (instrument.isIsPut()) {
                        checkUpdateDataSeries(i, askPrice, bidPrice, volume, putAskDataSeries, putBidDataSeries, volumeDataSeriesPut);
                    } else {
                        checkUpdateDataSeries(i, askPrice, bidPrice, volume, callAskDataSeries, callBidDataSeries, volumeDataSeriesCall);
                    }
                }
            }
            // Keeps an open card in step with the new values.
            if (customAnnotation != null)
                updateAnnotation();
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }

    }

    /**
     * Writes only the values that changed. Double.compareTo treats NaN as equal to NaN and unequal
     * to any number, so a NaN placeholder is replaced as soon as a real value arrives.
     */
    private void checkUpdateDataSeries(int i, Double askPrice, Double bidPrice, double volume, IXyDataSeries<Double, Double> askDataSeries, IXyDataSeries<Double, Double> bidDataSeries, IXyDataSeries<Double, Double> volumeDataSeries) {
        if (askDataSeries.getYValues().get(i).compareTo(askPrice) != 0) {
            askDataSeries.updateYAt(i, askPrice);
        }
        if (bidDataSeries.getYValues().get(i).compareTo(bidPrice) != 0) {
            bidDataSeries.updateYAt(i, bidPrice);
        }
        if (volumeDataSeries.getYValues().get(i).compareTo(volume) != 0) {
            volumeDataSeries.updateYAt(i, volume);
        }
    }

    /**
     * Stops this instance from consuming the shared update flags while another screen is in front.
     */
    @Override
    public void onPause() {
        flagToUpdateFragment.set(false);
        super.onPause();
    }

    /**
     * Reloads the chart instrument from the singleton before polling resumes. Reference inequality
     * means a different object was stored, and filteredStrike is then emptied so strikes of the
     * old underlying do not leak into the new window.
     */
    @Override
    public void onResume() {
        Instrument previousInstrument = instrument;
        instrument = InstrumentSingleton.getInstance().getInstrumentVolatilityChart();
        if (previousInstrument != instrument) {
            filteredStrike.clear();
        }
        // Refreshes tabs, expiry buttons, the head price and the spinner before polling starts
        // again.
        checkUpdateButtons();
        flagToUpdateFragment.set(true);
        super.onResume();
    }


    /**
     * Brings tabs, expiry buttons, the head price, the price line and the spinner in line with
     * shared state. cvFutureLast is non-null only after onViewStateRestored, which also created
     * verticalLine and the spinner that this method uses.
     */
    private void checkUpdateButtons() {

        if (cvTabLayout != null) {
            setOnClickButtonsProcess(cvTabLayout);
        }

        if (choiceExpLayoutVolatility != null) {
            createExpDataHead(choiceExpLayoutVolatility);
        }

        if (cvFutureLast != null) {
            if (Boolean.TRUE.equals(InstrumentSingleton.getInstance().getFlagToUpdateVolatilityHeadOnline().get())) {
                cvFutureLast.setText(instrument.getLast().stripTrailingZeros().toPlainString());
            } else {
                cvFutureLast.setText("");
            }

            // The price line follows the displayed text, so it moves together with the head.
            BigDecimal x1Value = this.cvFutureLast.getBigDecimalValue();
            verticalLine.setX1(x1Value);
        }

        selectedStepIndex.setSelection(getStepPosition(InstrumentSingleton.getInstance().getStepIndexVolatility()));

    }


    /**
     * Builds a short label for an expiry from the ticker of the first instrument, by key order,
     * that expires at that instant. It keeps what follows the last P for a put or the last C for a
     * call, with every g removed. If that letter is absent, lastIndexOf gives -1 and the whole
     * ticker is kept. requireNonNull throws when no instrument has this expiry.
     */
    private String getOptionValue(Instant now) {

        ConcurrentMap<String, Instrument> collectedOptions = InstrumentRepository.getInstance().getAllInstruments().entrySet().stream().filter(options -> now.equals(options.getValue().getExpDate())).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));

        Instrument instrument = Objects.requireNonNull(new TreeMap<>(collectedOptions).firstEntry()).getValue();
        String ticker = instrument.getTicker();
        String option;
        if (instrument.isIsPut()) {
            option = "P";
        } else {
            option = "C";
        }
        int start = ticker.lastIndexOf(option);
        StringBuilder builder = new StringBuilder(ticker);
        builder.delete(0, start + 1);
        return builder.toString().replace("g", "");
    }

    /**
     * Rebuilds one button per shared expiry date, labelled day and short month in US English. The
     * selected date is highlighted. A click stores its date and resets the chart. Views are
     * removed first, so calls from onResume do not duplicate buttons.
     */
    private void createExpDataHead(@NonNull LinearLayout expDateTable) {

        if (expDateTable == null) return;

        if (expDateTable.getChildCount() > 0) {
            expDateTable.removeAllViews();
        }
        Drawable defaultDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart, null);
        Drawable colorOnClickDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_buttons_pnl_select_chart_click, null);

        for (Instant now : InstrumentSingleton.getInstance().getExpData()) {

            View chartExpData;
            if (createHorizontal) {
                chartExpData = LayoutInflater.from(requireActivity()).inflate(R.layout.button_exp_date_volatility_horizontal, null);
            } else {
                chartExpData = LayoutInflater.from(requireActivity()).inflate(R.layout.button_exp_date_volatility_menu, null);
            }


            ConstraintLayout cvButtonExpDate = chartExpData.findViewById(R.id.cvButtonExpDate);
            TextView cvExpDate = chartExpData.findViewById(R.id.cvExpDate);

            Date date = Date.from(now);
            // SimpleDateFormat uses the device time zone, so the day shown can differ from the UTC
            // day of the expiry instant.
            DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
            String strDate = dateFormat.format(date);
            // Only the vertical button layout has a value field, so getOptionValue runs only in
            // that case.
            if (!createHorizontal) {
                TextView cvExpDateValue = chartExpData.findViewById(R.id.cvExpDateValue);
                String optionValue = getOptionValue(now);
                cvExpDateValue.setText(optionValue);
            }


            cvExpDate.setText(strDate);

            cvButtonExpDate.setOnClickListener(new OnSingleClickListener() {

                @Override
                public void onSingleClick(View view2) {
                    // Resets every button to the default style, and then the clicked one is
                    // highlighted.
                    int childCount = expDateTable.getChildCount();
                    for (int j = 0; j < childCount; j++) {

                        ConstraintLayout sat10Button = expDateTable.getChildAt(j).findViewById(R.id.cvButtonExpDate);
                        TextView sat10 = expDateTable.getChildAt(j).findViewById(R.id.cvExpDate);

                        sat10Button.setBackground(defaultDrawable);
                        sat10.setTextColor(getResources().getColor(R.color.login_input_text_hint_color, getResources().newTheme()));
                    }

                    view2.setBackground(colorOnClickDrawable);
                    ((TextView) view2.findViewById(R.id.cvExpDate)).setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
                    InstrumentSingleton.getInstance().setSelectExpDateVolatility(now);
                    // The axes are reset for the new expiry, and the card then snaps to the
                    // nearest strike in the new data.
                    updateChartOnChanged(false);
                    updateAnnotation();
                }

            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;

            expDateTable.addView(chartExpData, params);
            // The stored expiry is highlighted when the buttons are drawn.
            if (now.equals(InstrumentSingleton.getInstance().getSelectExpDateVolatility())) {
                cvButtonExpDate.setBackground(colorOnClickDrawable);
                cvExpDate.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
            }

            // Rebuilds and resets the axes once for each expiry button added. Before createSurface
            // this returns at once.
            updateChartOnChanged(false);
        }
    }

    public ImageView getSelectedStepIndexVolatilityImage() {
        return selectedStepIndexVolatilityImage;
    }

    /**
     * Returns the live set. A set installed through the setter is the one that getStrikes adds to
     * and onResume clears.
     */
    public TreeSet<BigDecimal> getFilteredStrike() {
        return filteredStrike;
    }

    public void setFilteredStrike(TreeSet<BigDecimal> filteredStrike) {
        this.filteredStrike = filteredStrike;
    }


    /**
     * Maps spinner position to strikes per side: 1 gives 10, 2 gives 15, 3 gives 20, and any other
     * position gives 5.
     */
    private int getStep(int position) {
        switch (position) {
            case 1 -> {
                return 10;
            }
            case 2 -> {
                return 15;
            }
            case 3 -> {
                return 20;
            }
        }
        return 5;
    }

    /**
     * The inverse of getStep: 10, 15 and 20 give 1, 2 and 3, and any other step gives position 0.
     */
    private int getStepPosition(int step) {
        switch (step) {
            case 10 -> {
                return 1;
            }
            case 15 -> {
                return 2;
            }
            case 20 -> {
                return 3;
            }
        }
        return 0;
    }
}
