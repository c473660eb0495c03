/*
 * Shows a live price chart for the selected futures instrument on a SciChart surface, with
 * indicator panes, order and trade markers, drawn annotations and a dashed last-price line. On
 * first resume a background task takes bars from the shared InstrumentSingleton OHLC set, fetching
 * them over HTTP when the instrument has changed. It copies them into one OHLC data series and a
 * PriceBars collection, appends a synthetic in-progress bar, and then builds axes, series and
 * indicators on the main thread. Afterwards a 250 ms loop on the UI thread watches two shared
 * flags: one turns the synthetic bar into a real bar and opens a new one, the other only moves the
 * in-progress bar and the price header to the latest price. The chart's last point and the last
 * item of the shared set are both that synthetic bar, and addLastCandle and updateCandlestickTable
 * remove the old one before adding a new one. Spinner changes either refetch everything for a new
 * time frame or swap which price series is drawn.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.scichart.charting.Direction2D;
import com.scichart.charting.layoutManagers.DefaultLayoutManager;
import com.scichart.charting.model.dataSeries.IOhlcDataSeries;
import com.scichart.charting.model.dataSeries.IXyDataSeries;
import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.modifiers.PinchZoomModifier;
import com.scichart.charting.modifiers.ZoomPanModifier;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisTickLabelStyle;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.charting.visuals.pointmarkers.IPointMarker;
import com.scichart.charting.visuals.pointmarkers.SpritePointMarker;
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastOhlcRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.XyScatterRenderableSeries;
import com.scichart.charting.visuals.synchronization.SciChartVerticalGroup;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.data.model.DateRange;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.IRange;
import com.scichart.data.model.ISciList;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidPenStyle;
import com.scichart.extensions.builders.SciChartBuilder;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.data.repository.TradeRepository;
import ru.valdenex.tradeae.model.ChartType;
import ru.valdenex.tradeae.model.DisplaySize;
import ru.valdenex.tradeae.model.IconDataSeries;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OhlcItem;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.ui.activity.ChartsActivity;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartArrowAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartLineAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.IndicatorLineAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.ChartsFragments;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.PnlBottomMenu;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.AnnotationChartsValueProvider;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomPointMarkerDrawer;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

public class ChartFragment extends BaseFragment implements ChartsFragments {
    private static final String TAG = "ChartFragment";

    private AtomicBoolean checkConnectionChart = new AtomicBoolean(true);
    private ImageButton indicatorsButton, annotationsButton;
    private FastCandlestickRenderableSeries candlestickSeries;
    private FastOhlcRenderableSeries ohlcSeries;
    private FastLineRenderableSeries lineSeries;
    private LinearLayout chartIndicatorsLayout;
    private ChartAxisAnnotationLabel axisAnnotationLabel;
    /**
     * Scatter series holding the order and trade icons; the references are kept so the series can
     * be taken off the surface when markers are hidden or rebuilt.
     */
    private XyScatterRenderableSeries pointsSeriesOrderBuy
            , pointsSeriesOrderSell, pointsSeriesTradeBuy, pointsSeriesTradeSell;
    /**
     * Instrument price step with trailing zeros stripped; marker offsets are multiples of it, and
     * it is ZERO when no instrument is found.
     */
    private BigDecimal priceStep;
    /**
     * The same stripped price step as plain text, e.g. a step of 0.250 gives "0.25"; it is handed
     * to both price axes as their text formatting.
     */
    private String scale;
    /**
     * instrumentId is the selected instrument's id, or 0 without one; checkBarSize records the bar
     * size used by the last fetch.
     */
    private int instrumentId, checkBarSize = 0, indexSocketConnection = 0;
    private ScheduledExecutorService uiUpdateChartsService;
    private ChartAnnotationsManager chartAnnotationsManager;
    private ChartIndicatorsManager chartIndicatorsManager;
    /**
     * Values of the synthetic in-progress bar: updateCandle widens high and low with each new
     * price, and addLastCandle and updateCandlestickTable reset all four. They stay null until one
     * of those two has run.
     */
    private Double open, high, low, close;
    /**
     * Per candle date, the last stacking value handed out by getScale, so several buy icons or
     * several sell icons on one candle stack instead of overlapping. addOrders clears both maps
     * and addTrades does not, so trades stack above the orders of the same candle.
     */
    private HashMap<Date, Double> ordersTradesDateBuy = new HashMap<>(), ordersTradesDateSell = new HashMap<>();
    /**
     * Fractional padding the main price axis adds below and above the data range.
     */
    private final double DEFAULT_Y_GROW_BY_MIN = 0.04, DEFAULT_Y_GROW_BY_MAX = 0.04;
    /**
     * Initial visible time window computed in getAxis and passed on to ChartIndicatorsManager.
     */
    private IRange<Date> xRange;
    /**
     * Range arguments for the HTTP OHLC request made in getOhlc.
     */
    private final long rangeFrom = 0, rangeTo = 100;
    /**
     * visibleRange is 9 * 60 * 1000 = 540000 ms. Multiplied by the bar size in minutes it gives
     * the padding allowed before the first and after the last bar, e.g. 5-minute bars get 2700000
     * ms.
     */
    private final int dateMultiplier = 1000,
            visibleRange = 9 * 60 * dateMultiplier;
    /**
     * Single OHLC series shared by the candlestick, OHLC and line renderable series. Once
     * addLastCandle has run, its last point is the synthetic in-progress bar.
     */
    private IOhlcDataSeries<Date, Double> dataSeries =
            new OhlcDataSeries<>(Date.class, Double.class);
    /**
     * Most bars shown when the time window is reset; with fewer bars the window starts at the
     * first one.
     */
    private final int BARS_COUNT = 120;
    /**
     * firstStart suppresses the time spinner's first selection callback;
     * flagToUpdateChartsFragment gates the 250 ms update loop and is off while paused, resuming or
     * loading.
     */
    private AtomicBoolean firstStart = new AtomicBoolean(true),
            flagToUpdateChartsFragment = new AtomicBoolean(false);
    /**
     * handler runs work on the main thread. executor has a single thread, so its tasks run one at
     * a time in submission order and a long task delays every later one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private SciChartSurface surface;
    private Instrument instrument;
    /**
     * Dashed last-price line; together with its inner HorizontalLineAnnotation it forms the first
     * two annotations on the surface, the two that createIndicators keeps.
     */
    private IndicatorLineAnnotation horizontalLine;
    private SciChartBuilder sciChartBuilder;
    LinearLayout indicatorValues;
    /**
     * Separate indicator panes keyed by IndicatorName.toString(); overlay indicators drawn on the
     * main surface are not stored here.
     */
    private ConcurrentHashMap<String, SciChartSurface> indicatorSurfaces = new ConcurrentHashMap<>();
    /**
     * Groups the main surface, the time-label strip and every indicator pane so SciChart lines up
     * their axis widths.
     */
    private SciChartVerticalGroup verticalGroup;
    private IAxis xAxis, yAxis, xAxisLayout, yAxisLayout;
    private PriceBars priceBars;
    private TextView selectTickersChart, selectedFuturesLastChart;
    private Spinner spinnerTimeChart, selectedChartVisible;
    private ViewPager2 marketPager, parentPager;
    private CountDownLatch cdl;
    /**
     * True for the bottom-sheet layout and false for the landscape ChartsActivity layout; it
     * chooses layouts, dimensions and which header buttons get wired.
     */
    private boolean isCreateToBottomSheet = false;
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // ===== Pinch Zoom Area по Y =====
    private View yAxisPinchArea;
    /**
     * Finger distance at the previous pinch move; 0 means no baseline has been taken yet.
     */
    private float lastPinchDist = 0f;
    private boolean isZooming = false;
    /**
     * Raw screen Y of the previous single-finger move on the pinch strip.
     */
    float lastY = 0;
    DoubleRange yRange = new DoubleRange();

    public ChartFragment() {
    }

    /**
     * A parentPager passed here is made visible once the chart starts loading.
     */
    public ChartFragment(ViewPager2 parentPager) {
        this.parentPager = parentPager;
    }

    public static ChartFragment newInstance(String param1, String param2) {
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the two optional string arguments that newInstance put in the bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        // The update gate is cleared before the series is emptied, so a tick already posted to the
        // UI thread returns without touching the emptied chart.
        if (uiUpdateChartsService != null) {
            flagToUpdateChartsFragment.set(false);
            if (uiUpdateChartsService != null) {
                uiUpdateChartsService.shutdownNow();
            }
            if (dataSeries != null) {
                dataSeries.clear();
            }
        }
        // Drawn annotations are persisted on destroy as well as on pause.
        if (chartAnnotationsManager != null) {
            chartAnnotationsManager.saveAnnotations();
        }

        // Interrupts indicator work still running on the indicators manager's executor.
        if (chartIndicatorsManager != null && chartIndicatorsManager.getExecutor() != null) {
            chartIndicatorsManager.getExecutor().shutdownNow();
        }
        // Stops the fragment executor, interrupting any width polling in setAxisAnnotationWidth
        // that is still waiting for the axis layout.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saves annotations and pauses the update loop; the next onResume turns the loop back on
        // through checkUpdateChartComponents or the first-load task.
        if (chartAnnotationsManager != null) {
            chartAnnotationsManager.saveAnnotations();
        }
        flagToUpdateChartsFragment.set(false);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();

        // A missing argument keeps isCreateToBottomSheet false, which selects the landscape
        // layout.
        if (args != null) {
            isCreateToBottomSheet = args.getBoolean("isCreateToBottomSheet");
        }

        // Вибираємо відповідний XML layout
        int layoutResId = isCreateToBottomSheet
                ? R.layout.fragment_charts
                : R.layout.fragment_charts_land;

        // Надуваємо розмітку
        return inflater.inflate(layoutResId, container, false);
    }

    /**
     * Refreshes a chart whose view already exists when the fragment resumes. It resyncs the
     * chart-type spinner with the stored choice, refetches bars while keeping the current time
     * window, rebuilds indicators and markers, and only then reopens the update gate. It does
     * nothing until the first-load task has created both managers.
     */
    private void checkUpdateChartComponents() {
        if (chartIndicatorsManager == null || chartAnnotationsManager == null) return;
        if (selectedChartVisible != null && selectedChartVisible.getSelectedItemPosition() !=
                InstrumentSingleton.getInstance().getPositionChartChoice()) {
            selectedChartVisible.setSelection(InstrumentSingleton.getInstance().getPositionChartChoice());
        }
        updateAfterClickButton(true);
        createIndicators();
        // createIndicators strips every renderable series after index 0, order and trade markers
        // included, so the markers are reapplied after it.
        changeVisibleMarkers(InstrumentSingleton.getInstance().getChartShowOrdersAndTrades().get());
        chartAnnotationsManager.checkEqualsAnnotations();
        flagToUpdateChartsFragment.set(true);
    }

    /**
     * Installs the touch handler on the strip over the price axis: one finger drags to zoom and
     * two fingers pinch to zoom, both about the centre of the visible price range. The handler
     * always returns true, so the strip consumes every event and the surface's own zoom and pan
     * modifiers never see touches made there.
     */
    private void addYAxisPinchArea() {
        yRange = (DoubleRange) yAxis.getVisibleRange();
        yAxisPinchArea = requireView().findViewById(R.id.yAxisPinchArea);
        yAxisPinchArea.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            int pointerCount = event.getPointerCount();

            switch (action) {
                // A new gesture starts as a swipe, with the finger's raw screen Y as its reference
                // point.
                case MotionEvent.ACTION_DOWN:
                    if (pointerCount == 1) {
                        lastY = event.getRawY();
                        isZooming = false;
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger switches to pinch mode; the baseline distance is taken on
                    // the next move, not here.
                    if (pointerCount == 2) {
                        isZooming = true;
                        lastPinchDist = 0f;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // isZooming stays set until ACTION_UP, so after one finger of a pinch lifts,
                    // moving the remaining finger does not swipe-zoom.
                    if (isZooming) {
                        if (pointerCount >= 2) {
                            handlePinchZoom(event);
                        }
                    } else {
                        // 👇 ОДИН ПАЛЕЦЬ — вертикальний zoom Y
                        if (pointerCount == 1) {
                            // Raw coordinates are used so the reference does not shift if the
                            // strip itself moves. Dragging up gives a negative dy, which
                            // handleSwipeZoom negates into a zoom-in.
                            float currentY = event.getRawY();
                            float dy = currentY - lastY;
                            handleSwipeZoom(dy);
                            lastY = currentY;
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    isZooming = false;
                    lastPinchDist = 0f;
                    break;
            }

            return true;
        });
    }

    // ===== Pinch handler (2 пальця) =====
    private void handlePinchZoom(MotionEvent event) {
        // The first move after the second finger lands only records the distance. Later moves zoom
        // by the change since the previous move: fingers spreading from 200 to 220 px give delta
        // 20, a factor of 0.9 and a 10% narrower range.
        float dist = getDistance(event);
        if (dist <= 0) return;

        if (lastPinchDist == 0f) {
            lastPinchDist = dist;
            return;
        }

        float delta = dist - lastPinchDist;
        zoomYAxis(delta);

        lastPinchDist = dist;
    }

    // ===== Swipe handler (1 палець)  =====
    private void handleSwipeZoom(float dy) {
        // 🔥 свайп вгору → zoom IN (ближче)
        // 🔥 свайп вниз → zoom OUT (дальше)
        zoomYAxis(-dy);
    }

    /**
     * Scales the visible price range about its centre by 1 - delta * 0.005. Example: range
     * 990..1010 (centre 1000, height 20) with delta 40 gives factor 0.8 and 992..1008, while delta
     * -100 gives 1.5 and 985..1015. A positive delta zooms in and a negative one zooms out. A
     * range that is not a DoubleRange is left untouched.
     */
    private void zoomYAxis(float delta) {
        IRange visibleRange = yAxis.getVisibleRange();
        if (!(visibleRange instanceof DoubleRange)) return;
        DoubleRange range = (DoubleRange) visibleRange;

        double min = range.getMin();
        double max = range.getMax();

        double center = (min + max) / 2.0;
        double height = max - min;

        // чем выше pinch — тем больше delta → zoom
        double zoomFactor = 1.0 - delta * 0.005; // регулируй 0.005 под чувствительность

        // ограничиваем чтобы не схлопывался
        zoomFactor = Math.max(0.1, Math.min(5.0, zoomFactor));

        double newHeight = height * zoomFactor;

        range.setMin(center - newHeight / 2.0);
        range.setMax(center + newHeight / 2.0);
    }

    /**
     * Straight-line distance between the first two pointers in view coordinates. It is 0 with
     * fewer than two pointers, which handlePinchZoom treats as nothing to do.
     */
    private float getDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;

        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        float dx = x2 - x1;
        float dy = y2 - y1;

        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    /**
     * Rebuilds every indicator from the list stored in InstrumentSingleton. The list is copied
     * first because the singleton's list is cleared before the loop. The surface keeps only its
     * first two annotations (the last-price pair) and its first renderable series (the price
     * series), so everything added after them is removed, indicator output and order and trade
     * markers alike. Only the last indicator in the list is passed endFragment true.
     */
    private void createIndicators() {
        ArrayList<IndicatorName> list = new ArrayList<>(InstrumentSingleton.getInstance().getChartIndicators());
        chartIndicatorsLayout.removeAllViews();
        while (2 < surface.getAnnotations().size()) {
            surface.getAnnotations().remove(2);
        }
        while (1 < surface.getRenderableSeries().size()) {
            surface.getRenderableSeries().remove(1);
        }
        indicatorValues.removeAllViews();
        chartIndicatorsManager.clear();
        surface.invalidate();
        InstrumentSingleton.getInstance().getChartIndicators().clear();
        for (int i = 0; i < list.size(); i++) {
            IndicatorName indicatorName = list.get(i);
            boolean endFragment = i == list.size() - 1;
            indicatorName.getAnnotations().clear();
            indicatorName.getRenderableSeries().clear();
            // For a PD indicator without an expiry day, volatility is read for the stored expiry
            // before any switch. If the repository rejects that expiry, the first available one is
            // used. With none available, it uses now + 86400 seconds, sets expiry day "1" and
            // takes volatility 10 when the instrument gave 0.
            if (indicatorName.equals(IndicatorName.PD) && indicatorName.getExpDay().isEmpty()) {

                Instant instant = indicatorName.getExpDate().toInstant();

                double iv = instrument.getIvCentralOption(instant);

                if (!InstrumentRepository.getInstance().checkExpDate(instrument.getTicker(), instant)) {
                    instant = InstrumentRepository.getInstance().getFirstExpDate(instrument.getTicker());

                    if (instant == null) {
                        instant = Instant.ofEpochSecond((Instant.now().getEpochSecond() + 86400));
                        indicatorName.setExpDay("1");
                        if (iv == 0) iv = 10;
                    }
                    indicatorName.setExpDate(Date.from(instant));
                }
                indicatorName.setAnnualVolatility(iv);
            }
            addIndicator(indicatorName, endFragment, indicatorName.isParentSurface());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MaterialProgressBar progressBar = requireView().findViewById(R.id.chartProgressBar);
        indicatorValues = requireView().findViewById(R.id.parentIndicatorNameValues);
        // Both shared update flags and the local gate are cleared so no tick runs against
        // half-built state; the refresh path or the load task opens the gate again.
        flagToUpdateChartsFragment.set(false);
        InstrumentSingleton.getInstance().getFlagToUpdateCharts().set(false);
        InstrumentSingleton.getInstance().getFlagToUpdateChartsLast().set(false);
        // A surface found here means the view was already built on an earlier resume, so only the
        // refresh runs.
        if (surface != null) {
            checkUpdateChartComponents();
            return;
        } else {
            surface = requireView().findViewById(R.id.surfaceChart);
            chartIndicatorsLayout = requireView().findViewById(R.id.chartIndicatorsLayout);
        }

        // First load runs on the single-thread executor: view lookups, the possibly blocking fetch
        // and series building happen off the main thread, and every UI change is posted to it.
        // Main-thread messages run in posting order, so the posted setup finishes before any tick
        // queued after the gate opens at the end.
        executor.execute(() -> {
            ImageButton dropdownMenu = requireView().findViewById(R.id.dropdownMenuChart);
            ConstraintLayout choiceChartLayout = requireView().findViewById(R.id.choiceChartLayout);
            indicatorsButton = requireView().findViewById(R.id.indicatorsButton);
            annotationsButton = requireView().findViewById(R.id.annotationsButton);
            handler.post(() -> {
                indicatorsButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        topMenuOnClickProcess(false);
                    }
                });
                annotationsButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        topMenuOnClickProcess(true);
                    }
                });
                indicatorsButton.setTag("open");
                annotationsButton.setTag("open");
                progressBar.setVisibility(View.VISIBLE);
                surface.setVisibility(View.INVISIBLE);
                choiceChartLayout.setVisibility(View.INVISIBLE);
                if (parentPager != null) {
                    parentPager.setVisibility(View.VISIBLE);
                }
            });

            spinnerTimeChart = requireView().findViewById(R.id.spinnerTimeCharts);
            selectedChartVisible = requireView().findViewById(R.id.selectedChartVisible);
            ImageView spinnerTimeChartsImage = requireView().findViewById(R.id.spinnerTimeChartsImage);
            setOnClickListenerSpinner(spinnerTimeChartsImage);
            marketPager = requireView().findViewById(R.id.marketPager);

            SciChartBuilder.init(requireActivity());
            sciChartBuilder = SciChartBuilder.instance();

            instrument = InstrumentRepository.getInstance().getAllInstruments()
                    .get(InstrumentSingleton.getInstance().getSelectedFutures());

            // Without an instrument the price step, its text form and the id fall back to zero.
            priceStep = instrument != null ? instrument.getPriceStep().stripTrailingZeros() : BigDecimal.ZERO;
            scale = instrument != null ? instrument.getPriceStep().stripTrailingZeros()
                    .toPlainString() : String.valueOf(0);
            instrumentId = instrument != null ? instrument.getId() : 0;
            int checkInstrumentId = InstrumentSingleton.getInstance().getCheckInstrumentId();

            cdl = new CountDownLatch(1);
            // Bars are fetched only when the selected instrument differs from the one whose bars
            // the shared set holds. The set is cleared under its own lock first, and getOhlc
            // blocks this thread until the request finishes.
            if (instrumentId != checkInstrumentId) {
                synchronized (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()) {
                    InstrumentSingleton.getInstance().getOhlc().getOhlcItems().clear();
                }
                getOhlc(instrumentId);
                InstrumentSingleton.getInstance().setCheckInstrumentId(instrumentId);
            }

            dataSeries = new OhlcDataSeries<>(Date.class, Double.class);
            priceBars = new PriceBars();
            // With no bars the task stops here: the progress bar stays visible, the surface stays
            // hidden and the update gate stays off.
            if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems().isEmpty()) return;

            // A synthetic bar left in the shared set by an earlier chart is dropped so it is not
            // copied in as a real bar.
            if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().isLastCandle()) {
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems()
                        .remove(InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last());
            }

            // Order matters: real bars, then the synthetic bar, then axes and series, because
            // getAxis and the last-price line read the series' first two points, its
            // second-to-last point and its last point.
            appendOhlcToDataSeries();
            addLastCandle(dataSeries);
            createCandlestickTable(dataSeries);
            InstrumentSingleton.getInstance().getFlagToUpdateCharts().set(false);
            InstrumentSingleton.getInstance().getFlagToUpdateChartsLast().set(false);
            ConstraintLayout switchToFullScreenChart = requireView().findViewById(R.id.switchToFullScreenChart);
            // Bottom-sheet mode only wires the full-screen button; landscape wires the menu, back
            // and full-screen buttons and fills the ticker and price header.
            if (isCreateToBottomSheet) {
                handler.post(() -> createButtonSwitchToFullScreen(switchToFullScreenChart));
            } else {
                selectTickersChart = requireView().findViewById(R.id.selectTickersChart);
                selectedFuturesLastChart = requireView().findViewById(R.id.selectedFuturesLastChart);
                ImageButton chartButtonBack = requireView().findViewById(R.id.chartButtonBack);
                dropdownMenu.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        menuPnlClickProcess();
                    }
                });
                chartButtonBack.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        buttonBackProcess();
                    }
                });
                // In landscape the full-screen button leaves full screen and does the same as
                // back.
                switchToFullScreenChart.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        buttonBackProcess();
                    }
                });
                handler.post(() -> {
                    selectTickersChart.setText(InstrumentSingleton.getInstance().getSelectedFutures());
                    // Objects.requireNonNull throws if the selected ticker has no instrument in
                    // the repository.
                    selectedFuturesLastChart.setText(Objects.requireNonNull(InstrumentRepository.getInstance()
                                            .getAllInstruments()
                                            .get(InstrumentSingleton.getInstance().getSelectedFutures()))
                                    .getLast()
                                    .toPlainString());
                });
            }
            handler.post(() -> changeVisibleMarkers(InstrumentSingleton.getInstance().getChartShowOrdersAndTrades().get()));
            // Spinner positions are restored once per fragment instance, and the flag is cleared
            // so the time spinner's listener acts on later selections.
            if (firstStart.get()) {
                handler.post(() -> {
                    spinnerTimeChart.setSelection(getPosition());
                    selectedChartVisible.setSelection(InstrumentSingleton.getInstance().getPositionChartChoice());
                });

                firstStart.set(false);
            }
            handler.post(() -> {
                progressBar.setVisibility(View.GONE);
                surface.setVisibility(View.VISIBLE);
                choiceChartLayout.setVisibility(View.VISIBLE);
                addYAxisPinchArea();
                // An active annotation tool gets the touch event. With no tool active and the
                // annotations button in its "close" state, lifting the finger restores the button,
                // saves annotations and rebinds its click to open the menu. Returning false leaves
                // the event to the chart's zoom and pan modifiers.
                surface.setOnTouchListener((v, event) -> {
                    if (getChartAnnotations().isChoiceLine()) {
                        return chartAnnotationsManager.lineAnnotationProcess(event, xAxis, yAxis,
                                new ChartLineAnnotation(requireContext()), true);
                    } else if (getChartAnnotations().isChoiceText()) {
                        return chartAnnotationsManager.textAnnotationProcess(event, xAxis, yAxis);
                    } else if (getChartAnnotations().isChoiceBox()) {
                        return chartAnnotationsManager.boxAnnotationProcess(event, xAxis, yAxis);
                    } else if (getChartAnnotations().isChoiceArrow()) {
                        return chartAnnotationsManager.lineAnnotationProcess(event, xAxis, yAxis,
                                new ChartArrowAnnotation(requireContext()), false);
                    } else {
                        if (event.getAction() == MotionEvent.ACTION_UP && annotationsButton.getTag().equals("close")) {
                            annotationsButton.setImageResource(R.drawable.annotation_image);
                            annotationsButton.setColorFilter(null);
                            annotationsButton.setBackground(null);
                            annotationsButton.setTag("open");
                            chartAnnotationsManager.saveAnnotations();
                            annotationsButton.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    topMenuOnClickProcess(true);
                                }
                            });
                        }
                    }
                    return false;
                });
                // Created last in this main-thread block; until it exists getChartAnnotations()
                // returns null and checkUpdateChartComponents skips the refresh.
                chartAnnotationsManager = new ChartAnnotationsManager(this, surface);
            });

            // Spinner listeners are attached after the selection posts above were queued, and the
            // update gate opens last.
            getButtons();
            flagToUpdateChartsFragment.set(true);
        });
    }

    /**
     * Opens the settings sheet for annotations when the argument is true and for indicators when
     * it is false.
     */
    public void topMenuOnClickProcess(boolean isAnnotations) {
        ChartSettingsMenu optionBBottomSheet = new ChartSettingsMenu(this, isAnnotations);
        optionBBottomSheet.show(getParentFragmentManager(), optionBBottomSheet.getTag());
    }

    /**
     * Lifting a finger on the time spinner opens an OptionBMChoice bottom sheet listing the
     * times_chart entries.
     */
    private void setOnClickListenerSpinner(ImageView spinnerTimeChartsImage) {
        String[] values = getResources().getStringArray(R.array.times_chart);
        ArrayAdapter<String> spinnerTimeAdapter = new ArrayAdapter<>(requireActivity(),
                R.layout.text_ticker_from_selector, values);

        spinnerTimeChart.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                spinnerClickProcess(spinnerTimeAdapter, spinnerTimeChart, spinnerTimeChartsImage);
            }
        });
    }

    /**
     * Public counterpart of the time spinner's sheet, for the chart-type spinner with chart_choice
     * entries.
     */
    public void openChartType() {
        ImageView spinnerTimeChartsImage = requireView().findViewById(R.id.selectedChartVisibleImage);
        String[] values = getResources().getStringArray(R.array.chart_choice);
        ArrayAdapter<String> spinnerTimeAdapter = new ArrayAdapter<>(requireActivity(),
                R.layout.text_indicator_type, values);
        spinnerClickProcess(spinnerTimeAdapter, selectedChartVisible, spinnerTimeChartsImage);
    }

    /**
     * Landscape only: saves annotations, marks the hosting ChartsActivity as destroyed and
     * finishes it. The cast assumes that host.
     */
    private void buttonBackProcess() {
        chartAnnotationsManager.saveAnnotations();
        ((ChartsActivity) requireActivity()).setDestroy(true);
        requireActivity().finish();
    }

    private void menuPnlClickProcess() {
        PnlBottomMenu topMenu = new PnlBottomMenu(getContext(), this, R.layout.chart_bottom_menu);
        topMenu.show(getParentFragmentManager(), topMenu.getTag());
    }

    /**
     * Bottom-sheet only: saves annotations, flags the hosting InstrumentActivity to be destroyed
     * and to return to the small screen, then opens ChartsActivity with isFutures set.
     */
    private void createButtonSwitchToFullScreen(ConstraintLayout switchToFullScreen) {
        switchToFullScreen.setAlpha(1.0f);
        switchToFullScreen.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                chartAnnotationsManager.saveAnnotations();
                Intent intent = new Intent(requireActivity(), ChartsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFutures", true);
                intent.putExtras(bundle);
                InstrumentActivity activity = (InstrumentActivity) requireActivity();
                activity.setDestroy(true);
                activity.setReturnToSmallScreen(true);
                startActivity(intent);
            }
        });
    }

    /**
     * Persists the show-markers choice and adds or removes the order and trade scatter series.
     * Adding does not remove earlier marker series; updateAfterClickButton removes them first and
     * createIndicators strips them, which keeps markers from doubling.
     */
    public void changeVisibleMarkers(boolean showOrdersAndTrades) {
        InstrumentSingleton.getInstance().getChartShowOrdersAndTrades().set(showOrdersAndTrades);
        if (showOrdersAndTrades) {
            processAfterClick();
        } else {
            processAfterClickRemove();
        }
    }

    /**
     * Removes whichever marker series have been built; the fields keep their references
     * afterwards.
     */
    private void processAfterClickRemove() {
        if (pointsSeriesOrderBuy != null) {
            surface.getRenderableSeries().remove(pointsSeriesOrderBuy);
        }
        if (pointsSeriesOrderSell != null) {
            surface.getRenderableSeries().remove(pointsSeriesOrderSell);
        }
        if (pointsSeriesTradeBuy != null) {
            surface.getRenderableSeries().remove(pointsSeriesTradeBuy);
        }
        if (pointsSeriesTradeSell != null) {
            surface.getRenderableSeries().remove(pointsSeriesTradeSell);
        }
    }

    /**
     * Orders are added before trades because addOrders resets the per-candle stacking maps and
     * addTrades continues from them.
     */
    private void processAfterClick() {
        TreeMap<String, Order> orders = OrderRepository.getInstance().getOrdersByInstrumentId(instrumentId);
        TreeMap<String, Trade> trades = TradeRepository.getInstance().getTradesByInstrumentId(instrumentId);
        addOrders(orders);
        addTrades(trades);
    }

    // Finds the candle nearest to the given time and returns its date with its low and high
    private IconDataSeries getOrderTradeXValue(long dateOrder) {
        // Scans the chart's x values in order. The first candle at or after the given time is the
        // next candle and the one before it is the previous candle; the closer of the two wins,
        // and a tie goes to the previous one. With candles at 60000 and 120000, a time of 100000
        // picks 120000 (20000 away versus 40000) and 80000 picks 60000. A null x value counts as
        // 0, and the synthetic last bar can be chosen too.
        IconDataSeries iconDataSeries = new IconDataSeries();
        long prevDate = 0L, nextDate = 0L;
        double prevMin = 0, prevMax = 0, nextMin = 0, nextMax = 0;

        ISciList<Date> orderTime = dataSeries.getXValues();
        for (int i = 0; i < orderTime.size(); i++) {
            long tsDate = null != orderTime.get(i) ? orderTime.get(i).getTime() : 0L;
            if (tsDate >= dateOrder) {
                nextDate = tsDate;
                nextMin = dataSeries.getLowValues().get(i);
                nextMax = dataSeries.getHighValues().get(i);
                break;
            }
            prevMin = dataSeries.getLowValues().get(i);
            prevMax = dataSeries.getHighValues().get(i);
            prevDate = tsDate;
        }
        // nextDate stays 0 when no candle lies at or after the time, leaving the last candle
        // chosen. An empty series returns date 0 with zero low and high, and a time before the
        // first candle is weighed against a previous date of 0.
        if (nextDate != 0L && dateOrder - prevDate > nextDate - dateOrder) {
            prevMin = nextMin;
            prevDate = nextDate;
            prevMax = nextMax;
        }
        iconDataSeries.setDate(new Date(prevDate));
        iconDataSeries.setMaxValue(prevMax);
        iconDataSeries.setMinValue(prevMin);
        return iconDataSeries;
    }

    /**
     * A non-negative volume marks a buy, drawn below the candle's low; a negative volume marks a
     * sell, drawn above its high. The offset is the price step times getScale's stacking value, so
     * a 0.5 step and a value of 12 put the icon 6 below the low. A marker is built for every trade
     * but only the last one of each side is used, and a side's series is added only when it has at
     * least one point.
     */
    private void addTrades(TreeMap<String, Trade> trades) {
        IXyDataSeries<Date, Double> pointsSeriesBuy = new XyDataSeries<>(Date.class, Double.class);
        IXyDataSeries<Date, Double> pointsSeriesSell = new XyDataSeries<>(Date.class, Double.class);
        int dimens = (int) getResources().getDimension(R.dimen.size_chart_order_trade);
        IPointMarker pointMarker = null, pointMarker1 = null;
        double scale;

        for (Trade trade : trades.values()) {
            // The trade time is divided by 1000 before it is matched against the candle times.
            long timeTrade = trade.getTime() / 1000;
            IconDataSeries iconDataSeries = getOrderTradeXValue(timeTrade);
            if (trade.getVolume().equals(trade.getVolume().abs())) {
                scale = getScale(iconDataSeries, ordersTradesDateBuy);
                pointsSeriesBuy.append(iconDataSeries.getDate(), iconDataSeries.getMinValue()
                        - (priceStep.doubleValue() * scale));
                pointMarker = sciChartBuilder.newPointMarker(new SpritePointMarker(
                                new CustomPointMarkerDrawer(requireActivity(), R.drawable.order_buy)))
                        .withSize(dimens, dimens).build();
            } else {
                scale = getScale(iconDataSeries, ordersTradesDateSell);
                pointsSeriesSell.append(iconDataSeries.getDate(), iconDataSeries.getMaxValue()
                        + (priceStep.doubleValue() * scale));
                pointMarker1 = sciChartBuilder.newPointMarker(new SpritePointMarker(
                                new CustomPointMarkerDrawer(requireActivity(), R.drawable.order_sell)))
                        .withSize(dimens, dimens).build();
            }
        }

        if (pointMarker != null) {
            pointsSeriesTradeBuy = sciChartBuilder.newScatterSeries()
                    .withDataSeries(pointsSeriesBuy)
                    .withXAxisId("xAxis").withYAxisId("yAxis")
                    .withPointMarker(pointMarker).build();
            surface.getRenderableSeries().add(pointsSeriesTradeBuy);
        }
        if (pointMarker1 != null) {
            pointsSeriesTradeSell = sciChartBuilder.newScatterSeries()
                    .withDataSeries(pointsSeriesSell)
                    .withXAxisId("xAxis").withYAxisId("yAxis")
                    .withPointMarker(pointMarker1).build();
            surface.getRenderableSeries().add(pointsSeriesTradeSell);
        }
    }

    /**
     * Only PENDING and PARTFILLED orders are drawn. A non-negative share count is a buy placed
     * under the low, and a negative one is a sell placed over the high. Both stacking maps are
     * cleared first, so each call restarts the offsets.
     */
    private void addOrders(TreeMap<String, Order> orders) {
        IXyDataSeries<Date, Double> pointsSeriesBuy = new XyDataSeries<>(Date.class, Double.class);
        IXyDataSeries<Date, Double> pointsSeriesSell = new XyDataSeries<>(Date.class, Double.class);
        ordersTradesDateBuy.clear();
        ordersTradesDateSell.clear();
        int dimens = (int) getResources().getDimension(R.dimen.size_chart_order_trade);
        IPointMarker pointMarker = null, pointMarker1 = null;
        double scale;

        for (Order order : orders.values()) {
            if (order.getStatus().equals(OrderStatus.PENDING) || order.getStatus().equals(OrderStatus.PARTFILLED)) {
                long timeOrder = order.getTime() / 1000;
                IconDataSeries iconDataSeries = getOrderTradeXValue(timeOrder);
                // Always true here, since the outer condition already checked the same statuses.
                if (order.getStatus().equals(OrderStatus.PENDING) || order.getStatus().equals(OrderStatus.PARTFILLED)) {
                    if (order.getShares().equals(order.getShares().abs())) {
                        scale = getScale(iconDataSeries, ordersTradesDateBuy);
                        pointsSeriesBuy.append(iconDataSeries.getDate(), iconDataSeries.getMinValue()
                                - (priceStep.doubleValue() * scale));
                        pointMarker = sciChartBuilder.newPointMarker(new SpritePointMarker(
                                        new CustomPointMarkerDrawer(requireActivity(), R.drawable.order_buy)))
                                .withSize(dimens, dimens).build();
                    } else {
                        scale = getScale(iconDataSeries, ordersTradesDateSell);
                        pointsSeriesSell.append(iconDataSeries.getDate(), iconDataSeries.getMaxValue()
                                + (priceStep.doubleValue() * scale));
                        pointMarker1 = sciChartBuilder.newPointMarker(new SpritePointMarker(
                                        new CustomPointMarkerDrawer(requireActivity(), R.drawable.order_sell)))
                                .withSize(dimens, dimens).build();
                    }
                }
            }
        }

        if (pointMarker != null) {
            pointsSeriesOrderBuy = sciChartBuilder.newScatterSeries()
                    .withDataSeries(pointsSeriesBuy)
                    .withXAxisId("xAxis").withYAxisId("yAxis")
                    .withPointMarker(pointMarker).build();
            surface.getRenderableSeries().add(pointsSeriesOrderBuy);
        }
        if (pointMarker1 != null) {
            pointsSeriesOrderSell = sciChartBuilder.newScatterSeries()
                    .withDataSeries(pointsSeriesSell)
                    .withXAxisId("xAxis").withYAxisId("yAxis")
                    .withPointMarker(pointMarker1).build();

            surface.getRenderableSeries().add(pointsSeriesOrderSell);
        }
    }

    /**
     * Returns the stacking value for one more marker on a candle and records it. The first marker
     * on a date gets padding_chart_order_trade in bottom-sheet mode or scale_chart_order_trade in
     * landscape, and each further marker adds scale_chart_order_trade, doubled in landscape. With
     * padding 10 and scale 6, bottom sheet gives 10, 16, 22 and landscape gives 6, 18, 30. Values
     * are pixel dimensions that callers multiply by the price step.
     */
    private double getScale(IconDataSeries iconDataSeries, HashMap<Date, Double> ordersTradesDate) {
        int widthOrientation = isCreateToBottomSheet ? DisplaySize.getInstance().getHeight() :
                DisplaySize.getInstance().getWidth();
        double quantity0 = isCreateToBottomSheet ? getResources().getDimension(R.dimen.padding_chart_order_trade) :
                getResources().getDimension(R.dimen.scale_chart_order_trade);
        if (ordersTradesDate.containsKey(iconDataSeries.getDate())) {
            Double value = ordersTradesDate.get(iconDataSeries.getDate());
            quantity0 = value + (isCreateToBottomSheet ? getResources().getDimension(R.dimen.scale_chart_order_trade) :
                    getResources().getDimension(R.dimen.scale_chart_order_trade) * 2);
            ordersTradesDate.put(iconDataSeries.getDate(), quantity0);
        } else {
            ordersTradesDate.put(iconDataSeries.getDate(), quantity0);
        }
        return quantity0;
    }

    /**
     * Copies every item of the shared OHLC set into the chart series in the set's iteration order,
     * under the set's lock, turning second timestamps into Date milliseconds. Items without volume
     * still enter the chart series but not PriceBars, so the two can differ in length.
     */
    private void appendOhlcToDataSeries() {
        synchronized (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()) {
            InstrumentSingleton.getInstance().getOhlc().getOhlcItems().descendingSet();
            for (OhlcItem item : InstrumentSingleton.getInstance().getOhlc().getOhlcItems()) {
                dataSeries.append(new Date(item.getTime() * 1000L), item.getOpen().doubleValue(),
                        item.getHigh().doubleValue(), item.getLow().doubleValue(),
                        item.getClose().doubleValue());
                BigDecimal f = item.getVolume();
                if (f == null) continue;
                double volume = f.doubleValue();
                priceBars.append(new Date(item.getTime() * 1000L), item.getOpen().doubleValue(), item.getHigh().doubleValue(), item.getLow().doubleValue(), item.getClose().doubleValue(), volume);
            }
        }
    }

    /**
     * Appends the synthetic in-progress bar one bar size after the last real bar, to both the
     * chart series and the shared set. It opens at the previous close, with high and low also at
     * that close and close at the current last price. Example: a last real bar at 6000 s closing
     * at 100, 60 s bars and a last price of 101 give a point at 6060 s with 100/100/100/101. Needs
     * a non-empty set and a known last price.
     */
    private void addLastCandle(IOhlcDataSeries<Date, Double> dataSeries) {
        synchronized (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()) {
            // An existing synthetic bar is removed first, so repeated calls keep a single one at
            // the end.
            if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().isLastCandle()) {
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().remove(InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last());
            }

            long time = InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().getTime()
                    + InstrumentSingleton.getInstance().getBarSize();
            double open, close;

            open = InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().getClose().doubleValue();
            close = open;

            dataSeries.append(new Date(time * 1000L), open, close, close, getLast().doubleValue());

            OhlcItem ohlcItem = new OhlcItem();
            ohlcItem.setTime(time);
            ohlcItem.setOpen(BigDecimal.valueOf(open));
            ohlcItem.setHigh(BigDecimal.valueOf(open));
            ohlcItem.setLow(BigDecimal.valueOf(open));
            ohlcItem.setLastCandle(true);
            ohlcItem.setSeconds(InstrumentSingleton.getInstance().getBarSize());
            ohlcItem.setClose(getLast());
            InstrumentSingleton.getInstance().getOhlc().getOhlcItems().add(ohlcItem);

            // Seeds the fields that updateCandle widens as new prices arrive.
            this.open = open;
            high = open;
            low = open;
            this.close = getLast().doubleValue();
        }
    }

    /**
     * Builds the axes, three price series views over the same data series and the last-price line
     * on the calling thread, then attaches them on the main thread. Only the series for the
     * selected chart type is attached, as renderable series 0. Switching type later only swaps
     * which of the three sits at that index.
     */
    private void createCandlestickTable(IOhlcDataSeries<Date, Double> dataSeries) {
        getAxis(dataSeries);
        ChartType chartType =  ChartType.fromId(selectedChartVisible.getSelectedItemPosition());
        candlestickSeries = sciChartBuilder.newCandlestickSeries()
                .withStrokeUp(getResources().getColor(R.color.ticker_up, getResources().newTheme()))
                .withFillUpColor(getResources().getColor(R.color.ticker_up, getResources().newTheme()))
                .withStrokeDown(getResources().getColor(R.color.ticker_down, getResources().newTheme()))
                .withFillDownColor(getResources().getColor(R.color.ticker_down, getResources().newTheme()))
                .withDataSeries(dataSeries).withXAxisId("xAxis").withYAxisId("yAxis").build();

        ohlcSeries = sciChartBuilder.newOhlcSeries()
                .withStrokeUp(getResources().getColor(R.color.ticker_up, getResources().newTheme()))
                .withStrokeDown(getResources().getColor(R.color.ticker_down, getResources().newTheme()))
                .withDataSeries(dataSeries).withXAxisId("xAxis").withYAxisId("yAxis").build();

        lineSeries = sciChartBuilder.newLineSeries()
                .withDataSeries(dataSeries).withXAxisId("xAxis").withYAxisId("yAxis")
                .withStrokeStyle(getResources().getColor(R.color.ticker_down, getResources().newTheme())).build();

        // Pinching zooms along time only, while dragging pans both ways.
        PinchZoomModifier pinchZoomModifier = new PinchZoomModifier();
        pinchZoomModifier.setDirection(Direction2D.XDirection);
        ZoomPanModifier zoomPanModifier = new ZoomPanModifier();
        zoomPanModifier.setDirection(Direction2D.XyDirection);
        getHorizontalLine();

        // Axes, series, modifiers and the last-price pair are added inside one suspended update,
        // so the surface redraws once. The line pair comes first among the annotations, which is
        // why createIndicators keeps two.
        handler.post(() -> {
            UpdateSuspender.using(surface, () -> {
                Collections.addAll(surface.getXAxes(), xAxis);
                Collections.addAll(surface.getYAxes(), yAxis);
                Collections.addAll(surface.getRenderableSeries(), chartType.equals(ChartType.CANDLES)
                        ? candlestickSeries : chartType.equals(ChartType.BARS) ? ohlcSeries : lineSeries);
                Collections.addAll(surface.getChartModifiers(), pinchZoomModifier, zoomPanModifier);
                Collections.addAll(surface.getAnnotations(), horizontalLine, horizontalLine.getLine());
            });
            // Time labels come from a separate small surface holding the visible xAxisLayout,
            // because the main surface's xAxis is hidden.
            View headerAxisSurface = LayoutInflater.from(requireContext())
                    .inflate(R.layout.chart_x_axis, null);
            SciChartSurface chartXAxisSurface = headerAxisSurface.findViewById(R.id.chartXAxisSurface);
            UpdateSuspender.using(chartXAxisSurface, () -> {
                Collections.addAll(chartXAxisSurface.getXAxes(), xAxisLayout);
                Collections.addAll(chartXAxisSurface.getYAxes(), yAxisLayout);
                Collections.addAll(chartXAxisSurface.getChartModifiers(),
                        sciChartBuilder.newModifierGroupWithDefaultModifiers().build());
            });
            LinearLayout chartAxisLayout = requireView().findViewById(R.id.chartAxisLayout);
            // Clears an earlier axis strip so a rebuild does not stack two of them.
            if (chartAxisLayout.getChildCount() != 0) {
                chartAxisLayout.removeAllViews();
            }
            chartAxisLayout.addView(headerAxisSurface);
            surface.setRenderableSeriesAreaBorderStyle(new SolidPenStyle(
                    getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null));
            // Custom layout strategies place the right inner axis labels and, through
            // PdAxisStrategy, the top inner axes.
            DefaultLayoutManager layoutManager = new DefaultLayoutManager.Builder()
                    .setRightInnerAxesLayoutStrategy(new ChartRightAxisAnnotationControl(surface,
                            getResources().getDimension(R.dimen.chart_indicator_label_spacing)))
                    .setTopInnerAxesLayoutStrategy(new PdAxisStrategy()).build();
            surface.setLayoutManager(layoutManager);

            chartXAxisSurface.setRenderableSeriesAreaBorderStyle(new SolidPenStyle(
                    getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null));

            // The axis strip joins the group here, and indicator panes join later in addIndicator.
            verticalGroup = new SciChartVerticalGroup();
            verticalGroup.addSurfaceToGroup(surface);
            verticalGroup.addSurfaceToGroup(chartXAxisSurface);

            // The manager needs the padding unit, the bar count and the initial window, and it
            // must exist before createIndicators runs.
            chartIndicatorsManager = new ChartIndicatorsManager(surface, getResources(),
                    requireActivity(), visibleRange, BARS_COUNT, xRange);
            createIndicators();
        });
    }

    /**
     * Overlay indicators (parent true) draw on the main surface, with their name and values row
     * added to the parentIndicatorNameValues layout. Other indicators get their own pane in
     * chartIndicatorsLayout, sized for the layout mode, joined to the vertical group and
     * registered by name. VOLUME is inserted as the top pane and the rest are appended. Only the
     * pane path ends with updateCandle.
     */
    public void addIndicator(IndicatorName indicatorName, boolean endFragment, boolean parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        if (parent) {
            indicatorName.setParentIndicatorNameAndValues(indicatorValues);
            View headerTextLayout = layoutInflater.inflate(R.layout.text_main_indicator_name, null);
            openIndicatorSettings(headerTextLayout, indicatorName);
            TextView indicatorNameText = headerTextLayout.findViewById(R.id.indicatorName);
            LinearLayout indicatorNameValues = headerTextLayout.findViewById(R.id.indicatorNameValues);
            // 1. Добавляем view в parent layout
            indicatorValues.addView(headerTextLayout);
            // 2. Запоминаем layout индикатора
            indicatorName.setParentIndicatorLayout(headerTextLayout);
            // 3. Устанавливаем ссылки на TextView
            indicatorName.setTextIndicatorName(indicatorNameText);
            indicatorName.setTextIndicatorValues(indicatorNameValues);
            // 4. Основная surface (графики)
            indicatorName.setSurface(surface);
            // 5. Создаём индикатор
            chartIndicatorsManager.createIndicator(priceBars, indicatorName, surface, endFragment);
            return;
        }
        View headerAxisSurface = layoutInflater.inflate(isCreateToBottomSheet
                ? R.layout.chart_indicator_surface
                : R.layout.chart_indicator_surface_land, null);
        // Tapping the pane's title row opens that indicator's settings.
        openIndicatorSettings(headerAxisSurface.findViewById(R.id.textLayout), indicatorName);
        SciChartSurface chartIndicatorSurface = headerAxisSurface.findViewById(R.id.chartIndicatorSurface);
        DefaultLayoutManager layoutManager = new DefaultLayoutManager.Builder()
                .setRightInnerAxesLayoutStrategy(new ChartRightAxisAnnotationControl(
                        chartIndicatorSurface, getResources().getDimension(R.dimen.chart_indicator_label_spacing)))
                .build();
        chartIndicatorSurface.setLayoutManager(layoutManager);

        UpdateSuspender.using(chartIndicatorSurface, () -> {
            Collections.addAll(chartIndicatorSurface.getChartModifiers(),
                    sciChartBuilder.newModifierGroupWithDefaultModifiers().build());
        });
        // Each pane is tagged with its IndicatorName.
        chartIndicatorSurface.setTag(indicatorName);
        chartIndicatorSurface.setRenderableSeriesAreaBorderStyle(new SolidPenStyle(
                getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null));

        TextView indicatorNameText = headerAxisSurface.findViewById(R.id.indicatorName);
        LinearLayout indicatorNameValues = headerAxisSurface.findViewById(R.id.indicatorNameValues);

        indicatorName.setTextIndicatorName(indicatorNameText);
        indicatorName.setTextIndicatorValues(indicatorNameValues);
        indicatorName.setSurface(chartIndicatorSurface);
        chartIndicatorsManager.createIndicator(priceBars, indicatorName, chartIndicatorSurface, endFragment);
        verticalGroup.addSurfaceToGroup(chartIndicatorSurface);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(isCreateToBottomSheet
                        ? R.dimen.size_chart_indicator_surface : R.dimen.size_chart_indicator_surface_land));

        if (indicatorName.equals(IndicatorName.VOLUME)) {
            chartIndicatorsLayout.addView(headerAxisSurface, 0, layoutParams);
        } else {
            chartIndicatorsLayout.addView(headerAxisSurface, layoutParams);
        }
        indicatorSurfaces.put(indicatorName.toString(), chartIndicatorSurface);
        updateCandle();
    }

    private void openIndicatorSettings(View headerTextLayout, IndicatorName indicatorName) {
        headerTextLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IndicatorSettings indicatorSettings = new IndicatorSettings(requireContext(),
                        indicatorName, getFragment(), indicatorName.isParentSurface());
                indicatorSettings.show(getParentFragmentManager(), indicatorSettings.getTag());
            }
        });
    }

    /**
     * Recomputes one indicator after its settings change, on its registered pane or on the main
     * surface when no pane exists under its name. Failures are logged rather than thrown.
     */
    public void updateIndicatorSettings(IndicatorName indicatorName) {
        try {
            SciChartSurface chartIndicatorSurface = indicatorSurfaces.get(indicatorName.toString());
            chartIndicatorsManager.updateIndicatorSettings(priceBars, indicatorName,
                    chartIndicatorSurface == null ? surface : chartIndicatorSurface);
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "updateIndicatorSettings");
        }
    }

    /**
     * Builds the hidden main time axis, the time axis of the label strip and the two price axes
     * from the series. It reads the first two x values and the second-to-last bar, so it needs at
     * least two points.
     */
    private void getAxis(IOhlcDataSeries<Date, Double> dataSeries) {
        if (dataSeries == null) return;

        // Padding before the first and after the last bar, e.g. 5-minute bars give 5 * 540000 =
        // 2700000 ms.
        long dateRangePadding = (InstrumentSingleton.getInstance().getBarSize() / 60) * (long) visibleRange;

        // The window starts at the 120th bar from the end, or at the first bar when there are
        // fewer; 300 bars start at index 180.
        int initialVisibleCount = Math.min(dataSeries.getCount(), BARS_COUNT);
        xRange = new DateRange(
                dataSeries.getXValues().get(dataSeries.getCount() - initialVisibleCount),
                new Date(dataSeries.getXMax().getTime() + (dateRangePadding)));
        Date dateFirst = dataSeries.getXValues().get(1);
        Date dateSecond = dataSeries.getXValues().get(0);
        xAxis = sciChartBuilder.newDateAxis()
                .withTextColor(getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()))
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withSubDayTextFormatting("HH:mm")
                .withDrawMinorTicks(false)
                .withVisibility((View.GONE))
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withAxisBandsFill(getResources().getColor(R.color.transparent_color, getResources().newTheme()))
                .withMinorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true,
                        getResources().getDimension(R.dimen.axis_major_grid_line_width), null))
                .withVisibleRangeLimit(new Date(dataSeries.getXMin().getTime() - (dateRangePadding)),
                        new Date(dataSeries.getXMax().getTime() + (dateRangePadding)))
                .withVisibleRange(xRange)
                .withAxisId("xAxis")
                .withIsCenterAxis(true)
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, getResources().getDimension(R.dimen.axis_text_size_chart),
                        getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .withGrowBy(0.1, 0.1)
                .build();

        xAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(1, 0, (int)
                getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis), 0,
                (int) getResources().getDimension(R.dimen.vertical_padding_pnl_xAxis_bottom)));

        // The smallest time span on screen is ten times the gap between the first two bars, so
        // 60000 ms bars allow no less than 600000 ms.
        long dateZoom = (dateFirst.getTime() - dateSecond.getTime()) * 10;
        xAxis.setMinimalZoomConstrain(dateZoom);

        xAxisLayout = sciChartBuilder.newDateAxis()
                .withTextColor(getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()))
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withSubDayTextFormatting("HH:mm")
                .withDrawMinorTicks(false)
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withAxisBandsFill(getResources().getColor(R.color.transparent_color, getResources().newTheme()))
                .withMinorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true,
                        getResources().getDimension(R.dimen.axis_major_grid_line_width), null))
                .withVisibleRangeLimit(new Date(dataSeries.getXMin().getTime() - (dateRangePadding)),
                        new Date(dataSeries.getXMax().getTime() + (dateRangePadding)))
                .withVisibleRange(xRange)
                .withAxisId("xAxisLayout")
                .withIsCenterAxis(true)
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, getResources().getDimension(R.dimen.axis_text_size_chart),
                        getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .build();

        xAxisLayout.setAxisTickLabelStyle(new AxisTickLabelStyle(1, 0, 0, 0,
                (int) getResources().getDimension(R.dimen.vertical_padding_chart_xAxis_bottom)));

        xAxisLayout.setMinimalZoomConstrain(dateZoom);

        // The second-to-last point is the last real bar, because the last point is the synthetic
        // one. Its high minus low becomes the smallest allowed price span: high 105 and low 101
        // give 4.
        double highMinusLow = dataSeries.getHighValues().get(dataSeries.getHighValues().size() - 2)
                - dataSeries.getLowValues().get(dataSeries.getLowValues().size() - 2);

        // The largest allowed price span is twice the sum of the highest high and the lowest low,
        // e.g. 110 and 90 give 400.
        double highMinusLow1 = (dataSeries.getHighValues().getMaximum() + dataSeries.getLowValues().getMinimum()) * 2;
        // Price labels use as many decimals as the stripped price step has, e.g. 0.25 gives 2, or
        // 2 without an instrument. AutoRange.Once fits the data at first and then leaves zoom to
        // the user.
        yAxis = sciChartBuilder.newNumericAxis()
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withLabelProvider(
                        new AnnotationChartsValueProvider(instrument != null ?
                                instrument.getPriceStep().stripTrailingZeros().scale() : 2))
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), 0f)
                .withTextFormatting(scale)
                .withAxisId("yAxis")
                .withAutoRangeMode(AutoRange.Once)
                .withGrowBy(DEFAULT_Y_GROW_BY_MIN, DEFAULT_Y_GROW_BY_MAX)
                .withMinorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.chart_major_tick_line, getResources().newTheme()), true,
                        getResources().getDimension(R.dimen.axis_major_grid_line_width), null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, getResources().getDimension(R.dimen.axis_text_size_chart),
                        getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .build();
        yAxis.setMaximumZoomConstrain(highMinusLow1);

        yAxis.setMinimalZoomConstrain(highMinusLow);

        yAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(1,
                (int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0,
                (int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0));

        // Invisible price axis for the label strip, always autoranged.
        yAxisLayout = sciChartBuilder.newNumericAxis()
                .withAxisBandsFill(getResources().getColor(R.color.app_background, getResources().newTheme()))
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withLabelProvider(
                        new AnnotationChartsValueProvider(instrument != null ?
                                instrument.getPriceStep().stripTrailingZeros().scale() : 2))
                .withMinorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withMajorTickLineStyle(getResources().getColor(R.color.transparent_color, getResources().newTheme()), 0f)
                .withTextFormatting(scale)
                .withVisibility(View.INVISIBLE)
                .withAxisId("yAxisLayout")
                .withMinorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withMajorGridLineStyle(new SolidPenStyle(
                        getResources().getColor(R.color.transparent_color, getResources().newTheme()), true, 0f, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, getResources().getDimension(R.dimen.axis_text_size_chart),
                        getResources().getColor(R.color.axis_chart_text_color, getResources().newTheme()), true))
                .withAutoRangeMode(AutoRange.Always)
                .build();

        yAxisLayout.setAxisTickLabelStyle(new AxisTickLabelStyle(1,
                (int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0,
                (int) getResources().getDimension(R.dimen.horizontal_padding_pnl_xAxis), 0));
    }

    /**
     * Builds the last-price line as an IndicatorLineAnnotation plus an inner
     * HorizontalLineAnnotation with identical dashed styling, and a label on the price axis. It
     * reads yAxis, so getAxis must run first. The label width is set later by
     * setAxisAnnotationWidth, once the axis has been laid out.
     */
    private void getHorizontalLine() {
        // Dash and gap both take the same dimension.
        float[] fl = new float[]{getResources().getDimension(R.dimen.last_horizontal_line_dash_array),
                getResources().getDimension(R.dimen.last_horizontal_line_dash_array)};
        horizontalLine = new IndicatorLineAnnotation(requireActivity());
        setAttrLastLine(fl, horizontalLine);
        HorizontalLineAnnotation line = new HorizontalLineAnnotation(requireActivity());
        setAttrLastLine(fl, line);
        horizontalLine.setLine(line);
        axisAnnotationLabel = new ChartAxisAnnotationLabel(requireActivity(),
                getResources().getColor(R.color.chart_horizontal_line_annotation_chart, getResources().newTheme()));
        getYAxisWidth(axisAnnotationLabel, yAxis);
        Collections.addAll(horizontalLine.annotationLabels, axisAnnotationLabel);
    }

    /**
     * Anchors a line at the series' last x value and the current last price on the main axes and
     * makes it non-editable. It also tags horizontalLine with LAST on every call.
     */
    private void setAttrLastLine(float[] fl, HorizontalLineAnnotation line) {
        line.setX1(dataSeries.getXValues().get(dataSeries.getXValues().size() - 1));
        line.setY1(getLast());
        line.setXAxisId("xAxis");
        line.setYAxisId("yAxis");
        line.setIsEditable(false);
        line.setHorizontalGravity(8388613);
        horizontalLine.setTag(IndicatorName.LAST);
        line.setStroke(new SolidPenStyle(
                getResources().getColor(R.color.chart_horizontal_line_chart, getResources().newTheme()),
                true, getResources().getDimension(R.dimen.last_horizontal_line_width), fl));
    }

    private void getYAxisWidth(AnnotationLabel annotationBars, IAxis yAxis) {
        setAxisAnnotationWidth(annotationBars, (NumericAxis) yAxis, yAxis, executor, handler);
    }

    /**
     * Requests bars for the current bar size and blocks the calling thread on a local latch until
     * HttpClient counts it down; an interrupt is logged and the method carries on. The bar size
     * used is recorded in checkBarSize.
     */
    private void getOhlc(int instrumentId) {
        CountDownLatch cdl = new CountDownLatch(1);
        new HttpClient().getOhlc(instrumentId, InstrumentSingleton.getInstance().getBarSize(),
                rangeFrom, rangeTo, cdl);
        try {
            cdl.await();
        } catch (InterruptedException e) {
            Timber.tag(TAG).e(e);
        }
        checkBarSize = InstrumentSingleton.getInstance().getBarSize();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The update loop starts once the view state is restored; startUpdateService creates it
        // only once per instance.
        startUpdateService();
    }

    /**
     * Turns the in-progress bar into the real bar just received and starts a new synthetic one.
     * The real bar is the shared set's last item once its synthetic item is removed. Its values
     * overwrite the chart's last point, which relies on that point being the synthetic bar for the
     * same period. A new point with every price equal to the last price goes one bar size later: a
     * real bar at 6060 s with 60 s bars gives 6120 s.
     */
    public void updateCandlestickTable() {
        try {
            if (dataSeries == null) return;

            if (dataSeries.getCount() == 0) return;

            if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().isLastCandle()) {
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().remove(InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last());
            }

            OhlcItem item = InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last();
            long time = item.getTime() + InstrumentSingleton.getInstance().getBarSize();

            Date dataSeriesXValue = new Date(time * 1000);
            Date xValue = new Date(item.getTime() * 1000L);
            double open, high, low, close, volume;

            open = item.getOpen().doubleValue();
            high = item.getHigh().doubleValue();
            low = item.getLow().doubleValue();
            close = item.getClose().doubleValue();
            volume = item.getVolume().doubleValue();
            // Overwrites the synthetic point in place: the chart gains no point for the real bar,
            // while PriceBars does.
            dataSeries.update(dataSeries.getCount() - 1, open, high, low, close);
            priceBars.append(xValue, open, high, low, close, volume);
            double last = getLast().doubleValue();

            dataSeries.append(dataSeriesXValue, last, last, last, last);

            // Range limits move with the data so panning can reach the new bar, while the visible
            // window is left alone.
            long dateRangePadding = (InstrumentSingleton.getInstance().getBarSize() / 60) * (long) visibleRange;

            IRange range = new DateRange(
                    new Date(dataSeries.getXMin().getTime() - (dateRangePadding)),
                    new Date(dataSeries.getXMax().getTime() + (dateRangePadding)));

            xAxis.setVisibleRangeLimit(range);
            xAxisLayout.setVisibleRangeLimit(range);

            // Indicator recalculation runs on the fragment executor, off the UI thread.
            executor.execute(() -> {
                try {
                    chartIndicatorsManager.updateIndicators(priceBars, range, indicatorSurfaces);
                } catch (Exception e) {
                    Timber.tag(TAG).e(e, "updateIndicators");
                }
            });

            // Mirror of the new synthetic bar in the shared set, flagged so the next roll or
            // rebuild removes it.
            OhlcItem ohlcItem = new OhlcItem();
            ohlcItem.setTime(time);
            ohlcItem.setOpen(BigDecimal.valueOf(last));
            ohlcItem.setHigh(BigDecimal.valueOf(last));
            ohlcItem.setLow(BigDecimal.valueOf(last));
            ohlcItem.setClose(BigDecimal.valueOf(last));
            ohlcItem.setLastCandle(true);
            ohlcItem.setSeconds(InstrumentSingleton.getInstance().getBarSize());
            InstrumentSingleton.getInstance().getOhlc().getOhlcItems().add(ohlcItem);

            // The line moves to the real bar's close, and the updateCandle call below then moves
            // it to the live price.
            horizontalLine.setY1(close);
            horizontalLine.setX1(dataSeries.getXValues().get(dataSeries.getXValues().size() - 1));

            this.open = last;
            this.high = last;
            this.low = last;
            this.close = last;
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
        // updateCandle runs even when the steps above failed.
        updateCandle();
    }

    /**
     * Starts one scheduled thread that, after a 250 ms first delay and then 250 ms after each run,
     * posts a check to the UI thread. The check does nothing while the gate is closed. Otherwise a
     * set new-bar flag rolls the bar through updateCandlestickTable, and a set last-price flag
     * refreshes the in-progress bar and the header; each flag is cleared after its own work.
     */
    public void startUpdateService() {
        if (uiUpdateChartsService == null) {
            uiUpdateChartsService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateChartsService.scheduleWithFixedDelay(() -> requireActivity().runOnUiThread(() -> {
                        if (!flagToUpdateChartsFragment.get()) return;
                        try {
                            if (InstrumentSingleton.getInstance().getFlagToUpdateCharts().get()) {
                                updateCandlestickTable();
                                InstrumentSingleton.getInstance().getFlagToUpdateCharts().set(false);
                            }

                            if (InstrumentSingleton.getInstance().getFlagToUpdateChartsLast().get()) {
                                updateCandle();
                                updateChartHead();
                                InstrumentSingleton.getInstance().getFlagToUpdateChartsLast().set(false);
                            }
                        } catch (Exception e) {
                            Timber.tag(TAG).e(e);
                        }
                    }), 250,
                    250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Folds the instrument's current last price into the in-progress bar: high and low widen when
     * it passes them, close becomes the price, and the chart point, the shared set's last item and
     * the line all follow. Example: open, high and low at 100, then prices 101 and 99 give high
     * 101, low 99 and close 99. A missing instrument makes the price 0.0, and before the fields
     * are seeded the comparison throws and is logged.
     */
    private void updateCandle() {
        try {
            if (dataSeries == null) return;

            if (dataSeries.getCount() == 0) return;

            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments()
                    .get(InstrumentSingleton.getInstance().getSelectedFutures());
            Double last = instrument != null ? instrument.getLast().doubleValue() : 0.0;
            if (high < last) {
                high = last;
            }

            if (low > last) {
                low = last;
            }

            dataSeries.update(dataSeries.getCount() - 1, open, high, low, last);

            // The shared set's last item is the synthetic bar, and the set's lock is held while it
            // is edited.
            synchronized (InstrumentSingleton.getInstance().getOhlc().getOhlcItems()) {
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().setOpen(BigDecimal.valueOf(open));
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().setHigh(BigDecimal.valueOf(high));
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().setLow(BigDecimal.valueOf(low));
                InstrumentSingleton.getInstance().getOhlc().getOhlcItems().last().setClose(BigDecimal.valueOf(last));
            }
            horizontalLine.setY1(last);
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    public void getButtons() {
        spinnerTimeChart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection callback after load only restores the stored position.
                if (firstStart.get()) {
                    parent.setSelection(getPosition());
                    firstStart.set(false);
                    return;
                }

                int newBarSize = getTime(position);

                // The stored bar size is compared in seconds, so picking the current time frame is
                // ignored; position 2 maps to 15 minutes and matches a stored 900.
                if (InstrumentSingleton.getInstance().getBarSize() == newBarSize * 60) return;

                InstrumentSingleton.getInstance().setBarSize(newBarSize);

                // A real change refetches the bars and resets the window to the latest bars.
                updateAfterClickButton(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        selectedChartVisible.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All three price series views are removed and the chosen one is inserted at index
                // 0, the one series createIndicators keeps. The choice is stored for later
                // resumes.
                surface.getRenderableSeries().remove(candlestickSeries);
                surface.getRenderableSeries().remove(ohlcSeries);
                surface.getRenderableSeries().remove(lineSeries);
                ChartType chartType = ChartType.fromId(selectedChartVisible.getSelectedItemPosition());
                surface.getRenderableSeries().add(0, chartType.equals(ChartType.CANDLES)
                        ? candlestickSeries
                        : chartType.equals(ChartType.BARS) ? ohlcSeries : lineSeries);
                InstrumentSingleton.getInstance().setPositionChartChoice(selectedChartVisible.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Maps the stored bar size in minutes to a time spinner index: 1 to 0, 5 to 1, 15 to 2, 60 to
     * 3 and 180 to 4, with anything else giving 0. getTime is its inverse.
     */
    private int getPosition() {
        switch ((InstrumentSingleton.getInstance().getBarSize() / 60)) {
            case 1:
                return 0;
            case 5:
                return 1;
            case 15:
                return 2;
            case 60:
                return 3;
            case 180:
                return 4;
        }
        return 0;
    }

    /**
     * Refetches bars for the current bar size and rebuilds the chart series, PriceBars, synthetic
     * bar, last-price line, range limits and zoom constraints in place. With false (a new time
     * frame) it also resets the window to the last 120 bars and recomputes indicators. With true
     * (a resume) it keeps the window and leaves indicators to createIndicators. An empty fetch
     * returns before anything is cleared, and errors are logged.
     */
    public void updateAfterClickButton(boolean isInitIndicators) {
        try {
            getOhlc(instrumentId);

            if (InstrumentSingleton.getInstance().getOhlc().getOhlcItems().isEmpty()) return;

            dataSeries.clear();
            priceBars.clear();

            appendOhlcToDataSeries();
            addLastCandle(dataSeries);

            horizontalLine.setY1(getLast());
            horizontalLine.setX1(dataSeries.getXValues().get(dataSeries.getXValues().size() - 1));

            // Same padding formula as getAxis: bar minutes times 540000 ms.
            long dateRangePadding = (InstrumentSingleton.getInstance().getBarSize() / 60) * (long) visibleRange;

            DateRange dateRange = new DateRange(
                    new Date(dataSeries.getXMin().getTime() - (dateRangePadding)),
                    new Date(dataSeries.getXMax().getTime() + (dateRangePadding)));

            // Same initial window rule as getAxis: the last 120 bars, or all of them when there
            // are fewer.
            int initialVisibleCount = Math.min(dataSeries.getCount(), BARS_COUNT);
            DateRange initDateRange = new DateRange(dataSeries.getXValues().get(dataSeries.getCount() - initialVisibleCount),
                    new Date(dataSeries.getXMax().getTime() + (dateRangePadding)));

            DateRange range = new DateRange(dataSeries.getXValues().get(dataSeries.getCount() - initialVisibleCount),
                    new Date(dataSeries.getXMax().getTime() + (dateRangePadding)));

            // On resume, if the time spinner disagrees with the stored bar size, it is moved to
            // match and the method returns before the limits, constraints and markers are updated.
            if (!isInitIndicators) {
                xAxis.setVisibleRange(initDateRange);
                xAxisLayout.setVisibleRange(initDateRange);
            }else if(getTime(spinnerTimeChart.getSelectedItemPosition())
                    != (InstrumentSingleton.getInstance().getBarSize() / 60)) {
                spinnerTimeChart.setSelection(getPosition());
                return;
            }

            xAxis.setVisibleRangeLimit(dateRange);
            xAxisLayout.setVisibleRangeLimit(dateRange);
            // Same ten-bar minimum time span and the same price span limits as getAxis, recomputed
            // for the new data.
            long dateZoom = (dataSeries.getXValues().get(1).getTime() - dataSeries.getXValues().get(0).getTime()) * 10;
            xAxis.setMinimalZoomConstrain(dateZoom);
            xAxisLayout.setMinimalZoomConstrain(dateZoom);
            double highMinusLow = dataSeries.getHighValues().get(dataSeries.getHighValues().size() - 2)
                    - dataSeries.getLowValues().get(dataSeries.getLowValues().size() - 2);
            double highMinusLow1 = (dataSeries.getHighValues().getMaximum() + dataSeries.getLowValues().getMinimum())
                    * 2;
            yAxis.setMaximumZoomConstrain(highMinusLow1);
            yAxis.setMinimalZoomConstrain(highMinusLow);
            // Reapplies a single autorange so the price axis fits the new bars.
            yAxis.setAutoRange(AutoRange.Once);

            // Markers are removed and rebuilt against the new candles only while they are shown.
            if (InstrumentSingleton.getInstance().getChartShowOrdersAndTrades().get()) {
                processAfterClickRemove();
                processAfterClick();
            }

            if (!isInitIndicators) {
                chartIndicatorsManager.updateIndicatorsAfterClick(priceBars, initDateRange, dateRange,
                        dateZoom, indicatorSurfaces, surface);
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Landscape header: when the last price text changes, it is coloured by direction against the
     * previous text. For example, 101 after 100 turns ticker_up, 99 after 100 turns ticker_down,
     * and an equal value turns white. Only the up colour is recorded in InstrumentSingleton's
     * check colours, keyed by the new price text. Returns early in bottom-sheet mode, where the
     * header field is never set.
     */
    public void updateChartHead() {
        try {
            if (selectedFuturesLastChart == null) return;

            Instrument instrument = InstrumentRepository.getInstance().getFutures()
                    .get(selectTickersChart.getText().toString());
            if (instrument != null) {
                int compare = new BigDecimal(selectedFuturesLastChart.getText().toString())
                        .compareTo(instrument.getLast());
                if (!selectedFuturesLastChart.getText().equals(String.valueOf(instrument.getLast()))) {
                    selectedFuturesLastChart.setText(String.valueOf(instrument.getLast()));
                    if (compare < 0) {
                        selectedFuturesLastChart.setTextColor(getResources().getColor(R.color.ticker_up,
                                getResources().newTheme()));
                        InstrumentSingleton.getInstance().getCheckColors()
                                .put(selectedFuturesLastChart.getText().toString(),
                                        getResources().getColor(R.color.ticker_up,
                                                getResources().newTheme()));
                    } else if (compare > 0) {
                        selectedFuturesLastChart.setTextColor(getResources().getColor(R.color.ticker_down,
                                getResources().newTheme()));
                    } else {
                        selectedFuturesLastChart.setTextColor(Color.WHITE);
                    }
                }
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Spinner index to bar size in minutes; index 0 and unknown indexes give 1.
     */
    private int getTime(int value) {
        switch (value) {
            case 1:
                return 5;
            case 2:
                return 15;
            case 3:
                return 60;
            case 4:
                return 180;
        }
        return 1;
    }

    /**
     * Current last price of the selected instrument, or null when the repository has no such
     * instrument.
     */
    private BigDecimal getLast() {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments()
                .get(InstrumentSingleton.getInstance().getSelectedFutures());
        return instrument != null ? instrument.getLast() : null;
    }

    /**
     * Shows an OptionBMChoice bottom sheet bound to the given spinner, adapter and arrow icon.
     */
    private void spinnerClickProcess(ArrayAdapter<String> spinnerTimeAdapter, Spinner spinnerTimeChart, ImageView spinnerTimeChartsImage) {
        OptionBMChoice optionBBottomSheet = new OptionBMChoice(requireContext(), spinnerTimeChart,
                false, spinnerTimeAdapter, spinnerTimeChartsImage);
        optionBBottomSheet.show(getParentFragmentManager(), optionBBottomSheet.getTag());
    }

    /**
     * Null until the first-load task's main-thread setup has run.
     */
    public ChartAnnotationsManager getChartAnnotations() {
        return chartAnnotationsManager;
    }

    public ChartIndicatorsManager getChartIndicatorsManager() {
        return chartIndicatorsManager;
    }

    public ImageButton getAnnotationsButton() {
        return annotationsButton;
    }

    public IOhlcDataSeries<Date, Double> getOhlcDataSeries() {
        return dataSeries;
    }

    public SciChartBuilder getSciChartBuilder() {
        return sciChartBuilder;
    }

    public LinearLayout getChartIndicatorsLayout() {
        return chartIndicatorsLayout;
    }

    public IAxis getxAxis() {
        return xAxis;
    }

    public SciChartSurface getSurface() {
        return surface;
    }

    public ConcurrentHashMap<String, SciChartSurface> getIndicatorSurfaces() {
        return indicatorSurfaces;
    }

    /**
     * Replaces the map used to find indicator panes for bar updates and settings changes.
     */
    public void setIndicatorSurfaces(ConcurrentHashMap<String, SciChartSurface> indicatorSurfaces) {
        this.indicatorSurfaces = indicatorSurfaces;
    }

    /**
     * Polls on the given executor every 10 ms, up to 800 times (about 8 s), for the axis to get a
     * layout width. Because the executor has a single thread, this wait starts only after the
     * running first-load task ends and holds back later tasks such as indicator updates. Then, on
     * the main thread and only while the fragment is attached, it fixes the price axis to that
     * width and sizes the price label and the pinch strip to it. A width that never arrives stays
     * 0.
     */
    private void setAxisAnnotationWidth(AnnotationLabel annotationBars, NumericAxis yAxis, IAxis axis,
                                        ExecutorService executor, Handler mainHandler) {
        executor.execute(() -> {
            int attempts = 0;
            int maxAttempts = 800;
            while (axis.getLayoutWidth() == 0 && attempts != maxAttempts) {
                try {
                    Thread.sleep(10); // можно 2–5 мс, если хочешь быстрее
                } catch (InterruptedException e) {
                    Timber.tag(TAG).e(e);
                }
                attempts++;
            }
            mainHandler.post(() -> {
                if (!isAdded() || getView() == null) return;// фрагмент уже отсоединён – ничего не делаем
                yAxis.setFixedSize(axis.getLayoutWidth()); // если повезло – width уже будет
                annotationBars.setMinimumWidth(yAxis.getLayoutWidth());
                annotationBars.setTextGravity(Gravity.CENTER);
                annotationBars.setForegroundGravity(Gravity.CENTER);
                // The pinch strip is sized only if addYAxisPinchArea has already run.
                if (yAxisPinchArea != null) {
                    ViewGroup.LayoutParams lp =
                            yAxisPinchArea.getLayoutParams();

                    lp.width = yAxis.getLayoutWidth();
                    yAxisPinchArea.setLayoutParams(lp);
                }
            });
        });
    }

    /**
     * Gives anonymous listeners a reference to the fragment, since inside them this refers to the
     * listener.
     */
    private ChartFragment getFragment() {
        return this;
    }
}
