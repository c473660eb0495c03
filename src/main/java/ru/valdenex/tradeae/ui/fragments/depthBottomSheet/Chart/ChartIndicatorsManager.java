/*
 * Builds and maintains the technical-indicator layers of a SciChart price chart. Overlay lines and
 * the probability-density cone go on the main surface, and other indicators go on panel surfaces,
 * each with its own date and numeric axes. Each add method computes values through MovingAverage
 * from a PriceBars set and keeps the resulting data series in fields. It then styles renderable
 * series and registers header entries and axis-value annotations on the shared IndicatorName
 * constant. updateIndicators computes on the calling thread and posts single-point appends to a
 * main-looper handler, while updateIndicatorsAfterClick and updateIndicatorSettings refill whole
 * series directly. A non-null series field marks an indicator as active; removeIndicator and clear
 * null these fields out.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.scichart.charting.model.AnnotationCollection;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.model.dataSeries.XyyDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisTickLabelStyle;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.data.model.IRange;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidBrushStyle;
import com.scichart.drawing.common.SolidPenStyle;
import com.scichart.extensions.builders.SciChartBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.NormalPdfIndicatorData;
import ru.valdenex.tradeae.model.PdType;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.IndicatorLineAnnotation;
import ru.valdenex.tradeae.ui.util.AnnotationChartsValueProvider;

import timber.log.Timber;

/**
 * Keeps one field per indicator kind, so adding the same kind a second time replaces the field.
 * Later incremental updates then reach only the newest series for that kind.
 */
public class ChartIndicatorsManager {
    private static final String TAG = "ChartIndicatorsManager";
    public static final int MAX_INDICATORS_COUNT = 2;
    /**
     * Every data series is named with one of these strings, and panel y-axes use them as ids.
     * Because of this, a surfaceMap lookup by getSeriesName() and one by
     * IndicatorName.X.toString() use the same key.
     */
    public final String VOLUME =  IndicatorName.VOLUME.toString(), RSI = IndicatorName.RSI.toString(), MACD = IndicatorName.MACD.toString(), SMA = IndicatorName.SMA.toString(), EMA = IndicatorName.EMA.toString(),
     ATR = IndicatorName.ATR.toString(),  BB = IndicatorName.BB.toString(),  HV = IndicatorName.HV.toString(), ADX = IndicatorName.ADX.toString(), PD = IndicatorName.PD.toString(),  STOCHASTIC = IndicatorName.STOCHASTIC.toString();

    private Resources resources;
    private final float STROKE = 1;
    /**
     * The last MACD parameters, reused by updateIndicators so each live recompute matches the
     * settings the series was built with.
     */
    private int slow, fast, signal;
    private LinkedList<IAxis> xAxes;
    private XyDataSeries<Date, Double> volumeDataSeries, rsiDataSeries, smaDataSeries, emaDataSeries, atrDataSeries, histogramDataSeries;
    private List<XyDataSeries<Date, Double>> bbDataSeries, adxDataSeries;
    private XyyDataSeries<Date, Double> macdDataSeries, hvDataSeries, stochasticDataSeries, pdWideDataSeries, pdNarrowDataSeries;
    private final AnnotationCollection annotations = new AnnotationCollection();
    private MovingAverage.MacdPoints macdPoints;
    /**
     * A bar count that getXAxis multiplies by the bar length to pad both ends of each panel's
     * visible range limit.
     */
    private int visibleRange;
    private int BARS_COUNT;
    /**
     * The initial visible range given to each new panel x-axis. updateIndicatorsAfterClick
     * replaces it whenever it receives a non-null range.
     */
    private IRange<Date> xRange;
    /**
     * Periods are cached here so that incremental and click-driven recomputes use the values from
     * the last add or settings change.
     */
    private int periodRsi, periodSma, periodEma, periodAtr, periodBb, hvKPeriod, hvDPeriod, stKPeriod, stDPeriod, periodAdx;
    private final int indicatorScale = 2;
    private final int PD_POINT_COUNT = 301; //count of points to fill PD cone
    private Context context;
    /**
     * Chart mutations from updateIndicators, updatePdIndicator, updatePdColors and the label-width
     * callback are all posted here. Runnables posted from one thread run in post order, so a later
     * runnable sees what an earlier one did.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private double numStdDev; //standard deviation of bollinger bands
    /**
     * Single-threaded, so the label-width waits started by getAnnotationLabel run one after
     * another rather than in parallel.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Date pdExpiryDate;//expiry date for probability density indicator
    private long pdTimeToExpiryMs; //time to expiry date for probability density indicator
    private CountDownLatch cdl;
    /**
     * Resolved once, when the manager is constructed, from the selected futures key. It is only
     * used to get the price-step scale for main-surface headers; when it is null, that scale is 0.
     */
    private final Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFutures());

    SciChartSurface mainSurface;

    private LayoutInflater inflater;


    /**
     * Only stores context and sizing inputs; no series, axes or annotations exist until an add
     * method or createIndicator runs.
     */
    public ChartIndicatorsManager(SciChartSurface mainSurface, Resources resources, Context context, int visibleRange, int barsCount, IRange<Date> xRange) {
        xAxes = new LinkedList<>();
        this.resources = resources;
        this.visibleRange = visibleRange;
        BARS_COUNT = barsCount;
        this.xRange = xRange;
        this.context = context;
        this.mainSurface = mainSurface;

        inflater = LayoutInflater.from(context);
    }

    /**
     * UpdateSuspender groups the four additions so the surface refreshes once. The renderable
     * series must carry the same axis ids as xAxis and yAxis, or it has nothing to bind to. An
     * empty modifier group is attached as well.
     */
    public void addSurface(SciChartSurface surfaceCharts, IRenderableSeries dataIndicators, IAxis xAxis, IAxis yAxis) {
        UpdateSuspender.using(surfaceCharts, () -> {
            Collections.addAll(surfaceCharts.getXAxes(), xAxis);
            Collections.addAll(surfaceCharts.getYAxes(), yAxis);
            Collections.addAll(surfaceCharts.getRenderableSeries(), dataIndicators);
            Collections.addAll(surfaceCharts.getChartModifiers(), SciChartBuilder.instance().newModifierGroup().build());
        });
    }

    /**
     * The axis id equals indicatorName, so a renderable series built withYAxisId(name) binds to
     * it. Tick lines, grid lines and tick-label text all use the transparent color, so values are
     * read from annotations and headers instead. AutoRange.Always refits the axis to the data on
     * every change, with growth factors of 0.08 below and 0.5 above the data range.
     */
    private IAxis getYAxis(Resources resources, String indicatorName) {
        IAxis yAxis = SciChartBuilder.instance().newNumericAxis()
                .withAxisBandsFill(resources.getColor(R.color.app_background, resources.newTheme()))
                .withDrawMinorTicks(false)
                .withDrawMajorTicks(false)
                .withLabelProvider(new AnnotationChartsValueProvider(indicatorScale))
                .withMinorTickLineStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), 0)
                .withMajorTickLineStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), 0)
                .withTextFormatting("0,01")
                .withAxisId(indicatorName)
                .withMinorGridLineStyle(new SolidPenStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), true, 0, null))
                .withMajorGridLineStyle(new SolidPenStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), true, 0, null))
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, resources.getDimension(R.dimen.axis_text_size_chart), resources.getColor(R.color.transparent_color, resources.newTheme()), true))
                .withGrowBy(0.08, 0.5)
                .withAutoRangeMode(AutoRange.Always)
                .build();

        ((NumericAxis) yAxis).setAxisTickLabelStyle(new AxisTickLabelStyle(
                1,
                (int) resources.getDimension(R.dimen.horizontal_padding_pnl_xAxis),
                0,
                (int) resources.getDimension(R.dimen.horizontal_padding_pnl_xAxis),
                0)
        );

        return yAxis;
    }

    /**
     * Needs at least two X values in indicatorDataSeries, because the zoom constraint is derived
     * from the spacing of the first pair of points.
     */
    private IAxis getXAxis(Resources resources, XyDataSeries<Date, Double> indicatorDataSeries, String axisXAlias, boolean visibility) {
        final long barLength = InstrumentSingleton.getInstance().getBarSize() / 60;
        // Spacing of the first two points times ten. With bars 60,000 ms apart this gives 600,000
        // ms, the narrowest span setMinimalZoomConstrain will let the user zoom to.
        final long candleDuration = (indicatorDataSeries.getXValues().get(1).getTime() - indicatorDataSeries.getXValues().get(0).getTime()) * 10L;
        // Padding for both ends of the visible range limit. A bar size of 300 gives barLength 5,
        // and visibleRange 100 then gives 500, so the limit runs from 500 ms before the first
        // point to 500 ms after the last.
        long minWindow = visibleRange * barLength;

        IAxis xAxis = SciChartBuilder.instance().newDateAxis()
                .withTextColor(resources.getColor(R.color.axis_chart_text_color, resources.newTheme()))
                .withAxisBandsFill(resources.getColor(R.color.app_background, resources.newTheme()))
                .withSubDayTextFormatting("HH:mm")
                .withVisibility(View.GONE)
                .withDrawMinorTicks(false)
                .withIsCenterAxis(true)
                .withAxisId(axisXAlias)
                .withMinorTickLineStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), 0)
                .withMajorTickLineStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), 0)
                .withAxisBandsFill(resources.getColor(R.color.transparent_color, resources.newTheme()))
                .withMinorGridLineStyle(new SolidPenStyle(resources.getColor(R.color.transparent_color, resources.newTheme()), true, 0, null))
                .withMajorGridLineStyle(new SolidPenStyle(resources.getColor(R.color.chart_major_tick_line, resources.newTheme()), true, resources.getDimension(R.dimen.axis_major_grid_line_width), null))
                .withVisibleRangeLimit(new Date(indicatorDataSeries.getXMin().getTime() - minWindow), new Date(indicatorDataSeries.getXMax().getTime() + minWindow))
                .withVisibleRange(xRange)
                .withTickLabelStyle(new FontStyle(Typeface.MONOSPACE, resources.getDimension(R.dimen.axis_text_size), resources.getColor(R.color.axis_chart_text_color, resources.newTheme()), true))
                .withGrowBy(0.1, 0.1)
                .build();
        xAxis.setAxisTickLabelStyle(new AxisTickLabelStyle(1, 0, 0, 0, 0));
        xAxis.setMinimalZoomConstrain(candleDuration);
        // Registering the axis lets updateIndicators and updateXAxes move every panel's time range
        // together. getCount reports the size of this list.
        this.xAxes.add(xAxis);
        return xAxis;
    }

    /**
     * The surface must already carry the ATR IndicatorName as its tag. The period is written back
     * into that enum constant, which is shared, so createIndicator can later rebuild with the same
     * setting.
     */
    public void addAtrIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, boolean visibility, int period) {
        periodAtr = period;
        IndicatorName atrIndicator = (IndicatorName) surfacePanelUi.getTag();
        atrIndicator.setPeriod(periodAtr);
        ArrayList<Integer> indexColor = atrIndicator.getColor();

        atrDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(ATR).build();
        // append pairs dates and ATR values by index, so MovingAverage.atr must return one value
        // per bar.
        atrDataSeries.append(barSeries.getDateData(), MovingAverage.atr(barSeries, periodAtr));

        addSeries(surfacePanelUi, visibility, atrIndicator, indexColor, atrDataSeries, ATR);
    }

    /**
     * The values come from MovingAverage.HV using only the two periods, and barSeries supplies the
     * dates. The date list and both value lists must have the same length for the pairwise append
     * in addSeries.
     */
    public void addHVIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, boolean visibility, int KPeriod, int DPeriod) {
        hvKPeriod = KPeriod;
        hvDPeriod = DPeriod;
        IndicatorName hvIndicator = IndicatorName.HV;
        hvIndicator.setPeriod(hvKPeriod);
        hvIndicator.setDPeriod(hvDPeriod);

        hvDataSeries = (XyyDataSeries<Date, Double>) SciChartBuilder.instance().newXyyDataSeries(Date.class, Double.class).withSeriesName(HV).build();

        List<List<Double>> hvValues = MovingAverage.HV(hvKPeriod, hvDPeriod);
        addSeries(barSeries, surfacePanelUi, visibility, hvIndicator, hvValues, hvDataSeries, HV);
    }

    /**
     * The K and D lines become the Y and Y1 of one XYY series. addSeries draws this as a band with
     * transparent fills, so only the two strokes are visible.
     */
    public void addStochasticIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, boolean visibility, int KPeriod, int DPeriod) {
        this.stKPeriod = KPeriod;
        this.stDPeriod = DPeriod;
        IndicatorName STOCHASTIC_INDICATOR = IndicatorName.STOCHASTIC;
        STOCHASTIC_INDICATOR.setPeriod(stKPeriod);
        STOCHASTIC_INDICATOR.setDPeriod(stDPeriod);

        stochasticDataSeries = (XyyDataSeries<Date, Double>) SciChartBuilder.instance().newXyyDataSeries(Date.class, Double.class).withSeriesName(STOCHASTIC).build();

        List<List<Double>> stochasticValues = MovingAverage.stochastic(barSeries, KPeriod, DPeriod);
        addSeries(barSeries, surfacePanelUi, visibility, STOCHASTIC_INDICATOR, stochasticValues, stochasticDataSeries, STOCHASTIC);
    }

    /**
     * Draws one line for each list that MovingAverage.adx returns, coloured by its position in the
     * indicator's colour list. All lines go on the same panel.
     */
    public void addAdxIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, boolean visibility, int period) {
        periodAdx = period;
        adxDataSeries = new ArrayList<>();

        IAxis xAxis = null;
        XyDataSeries<Date, Double> dataSeries;

        FastLineRenderableSeries adxRenderableSeries;

        IndicatorName adxIndicator = IndicatorName.ADX;
        adxIndicator.setPeriod(periodAdx);

        List<List<Double>> adxValues = MovingAverage.adx(barSeries, periodAdx);
        ArrayList<Integer> colorIndex = adxIndicator.getColor();

        int colorIndexPosition = 0;
        // Each line gets its own XY series, and all of them are named ADX. updateIndicators relies
        // on this when it finds the panel by the first series' name.
        for (List<Double> adxValueList : adxValues) {
            dataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(ADX).build();
            dataSeries.append(barSeries.getDateData(), adxValueList);
            adxDataSeries.add(dataSeries);

            adxRenderableSeries = (FastLineRenderableSeries)
                    SciChartBuilder.instance().newLineSeries()
                            .withDataSeries(dataSeries)
                            .withStrokeStyle(resources.getColor(colorIndex.get(colorIndexPosition), resources.newTheme()), STROKE, true)
                            .withYAxisId(ADX)
                            .withXAxisId("x"+adxIndicator)
                            .build();

            // The first line creates the x-axis and the panel's y-axis. Later lines skip axis
            // creation and go straight onto the surface, binding through the same "x"+ADX and ADX
            // axis ids.
            if (xAxis == null) {
                xAxis = getXAxis(this.resources, dataSeries, "x" + adxIndicator, visibility);
                addSurface(surfacePanelUi, adxRenderableSeries, xAxis, getYAxis(this.resources, ADX));
                adxIndicator.getRenderableSeries().add(adxRenderableSeries);
            } else {
                surfacePanelUi.getRenderableSeries().add(adxRenderableSeries);
                adxIndicator.getRenderableSeries().add(adxRenderableSeries);
            }

            // Adds a header entry and, for price-scale indicators, an annotation for each line, in
            // the same colour as the line's stroke.
            setAnnotationsAndHeader(dataSeries, surfacePanelUi, colorIndex.get(colorIndexPosition), adxIndicator);
            colorIndexPosition++;
        }

        // The panel is tagged only once, after all lines exist, and ADX is added to the shared
        // chart-indicator list.
        setTagIndicator(surfacePanelUi, adxIndicator, false);
    }

    /**
     * Each returned band line is drawn on the main surface against the "xAxis"/"yAxis" ids. No
     * panel axes are created, so getCount does not change.
     */
    public void addBbIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, int period, double stdDev) {
        periodBb = period;
        numStdDev = stdDev;
        bbDataSeries = new ArrayList<>();
        FastLineRenderableSeries bbRenderableSeries;

        IndicatorName bbIndicator = IndicatorName.BB;
        bbIndicator.setPeriod(periodBb);
        bbIndicator.setStdDev(numStdDev);

        List<List<Double>> bbValues = MovingAverage.bb(barSeries, periodBb, stdDev);
        ArrayList<Integer> colorIndex = bbIndicator.getColor();
        int colorIndexPosition = 0;
        // The lines are taken in MovingAverage.bb's order, and colour i goes to line i.
        // updateIndicators and updateIndicatorsAfterClick later index bbDataSeries in that same
        // order.
        for (List<Double> bbValueList : bbValues) {
            XyDataSeries<Date, Double> dataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(BB).build();
            dataSeries.append(barSeries.getDateData(), bbValueList);
            bbDataSeries.add(dataSeries);

            bbRenderableSeries = (FastLineRenderableSeries)
                    SciChartBuilder.instance().newLineSeries()
                            .withDataSeries(dataSeries)
                            .withStrokeStyle(resources.getColor(colorIndex.get(colorIndexPosition), resources.newTheme()), STROKE, true)
                            .withXAxisId("xAxis")
                            .withYAxisId("yAxis")
                            .build();

            surfacePanelUi.getRenderableSeries().add(bbRenderableSeries);
            bbIndicator.getRenderableSeries().add(bbRenderableSeries);

            // Calling this on every pass is harmless, because the contains check adds BB to the
            // list only once. skipSetting true leaves the main surface's own tag untouched.
            setTagIndicator(surfacePanelUi, bbIndicator, true);
            setAnnotationsAndHeader(dataSeries, surfacePanelUi, colorIndex.get(colorIndexPosition), bbIndicator);
            colorIndexPosition++;

        }
    }

    /**
     * A main-surface overlay, so it goes through the addSeries overload that binds to
     * "xAxis"/"yAxis" and uses only the first colour.
     */
    public void addEmaIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, int period) {
        periodEma = period;
        IndicatorName emaIndicator = IndicatorName.EMA;
        emaIndicator.setPeriod(periodEma);
        ArrayList<Integer> indexColor = emaIndicator.getColor();

        emaDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(EMA).build();
        emaDataSeries.append(barSeries.getDateData(), MovingAverage.ema(barSeries, periodEma));

        addSeries(surfacePanelUi, emaIndicator, indexColor, emaDataSeries);
    }

    /**
     * Same path as EMA: one line on the main surface, with the period stored on both the field and
     * the SMA constant.
     */
    public void addSmaIndicator(PriceBars barSeries, SciChartSurface surfacePanelUi, int period) {
        periodSma = period;

        IndicatorName smaIndicator = IndicatorName.SMA;
        smaIndicator.setPeriod(periodSma);
        ArrayList<Integer> indexColor = smaIndicator.getColor();

        smaDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(SMA).build();
        smaDataSeries.append(barSeries.getDateData(), MovingAverage.sma(barSeries, periodSma));

        addSeries(surfacePanelUi, smaIndicator, indexColor, smaDataSeries);
    }


    /**
     * The RSI IndicatorName is read from the surface tag, so the panel must be tagged before this
     * call.
     */
    public void addRsiIndicator(PriceBars priceBars, SciChartSurface surfacePanelUi, boolean visibility, int period) {
        periodRsi = period;
        IndicatorName rsiIndicator = (IndicatorName) surfacePanelUi.getTag();

        rsiIndicator.setPeriod(periodRsi);
        ArrayList<Integer> indexColor = rsiIndicator.getColor();
        rsiDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(RSI).build();
        rsiDataSeries.append(priceBars.getDateData(), MovingAverage.rsi(priceBars, periodRsi));

        addSeries(surfacePanelUi, visibility, rsiIndicator, indexColor, rsiDataSeries, RSI);
        // Places an axis marker at the last RSI value in the manager's own annotations collection.
        // clear and updateIndicatorsAfterClick empty that collection.
        Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(rsiDataSeries.getYValues().get(rsiDataSeries.getCount() - 1)).withYAxisId(RSI).build());
    }

    /**
     * Draws the probability-density cone on the main surface as two band series. The wide series
     * is always filled; the narrow one is filled only when sigma lines are enabled.
     */
    public void addPdIndicator(PriceBars priceBars, SciChartSurface surface, Date pdExpiryDate, double volatility, PdType pdType) {
        IndicatorName pdIndicator = IndicatorName.PD;
        pdIndicator.setPdType(pdType);
        Instrument currentInstrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFutures());
        // When the selected instrument is absent, a price of 0 is passed to MovingAverage.pd.
        double currentInstrumentPrice = (currentInstrument != null) ? currentInstrument.getLast().doubleValue() : 0;
        long barSize = InstrumentSingleton.getInstance().getBarSize();
        // The cone is placed after the last bar. With barSize 60, the cone starts 60,000 ms after
        // the last bar, and the density runs from 120,000 ms to 600,000 ms after it, since 120,000
        // + 8000 × 60 = 600,000.
        long startConeTime = priceBars.getLast().getDate().getTime() + 1000L*barSize;
        long startPdTime = priceBars.getLast().getDate().getTime() + 2000L*barSize;
        long endPdTime = startPdTime + 8000L*barSize;

        // Time to expiry is measured from the cone start, not from the last bar. Both the expiry
        // and this span are stored so updatePdIndicator can recompute with the same expiry.
        long timeToExpiry = pdExpiryDate.getTime() - startConeTime;
        this.pdExpiryDate = pdExpiryDate;
        this.pdTimeToExpiryMs = timeToExpiry;
        pdIndicator.setAnnualVolatility(volatility);

        ArrayList<Integer> indexColor = pdIndicator.getColor();

        pdNarrowDataSeries = (XyyDataSeries<Date, Double>) SciChartBuilder.instance().newXyyDataSeries(Date.class, Double.class).withSeriesName(PD).build();
        pdWideDataSeries = (XyyDataSeries<Date, Double>) SciChartBuilder.instance().newXyyDataSeries(Date.class, Double.class).withSeriesName(PD).build();

        // The left and right halves are read pairwise in the loop below, so they must have the
        // same number of points.
        NormalPdfIndicatorData pd = MovingAverage.pd(pdType, currentInstrumentPrice, volatility, timeToExpiry, PD_POINT_COUNT);
        List<NormalPdfIndicatorData.XY> left = pd.getLeftHalfVertical(startPdTime, endPdTime);
        List<NormalPdfIndicatorData.XY> right = pd.getRightHalfVertical(startPdTime, endPdTime);
        NormalPdfIndicatorData.XY leftPoint, rightPoint;

        //fill PdIndicator series
        for (int i = 0; i < left.size(); i++) {
            leftPoint = left.get(i);
            rightPoint = right.get(i);
            // Wide band point: dated by the left point's X, with the left half's Y as Y and the
            // right half's Y as Y1.
            pdWideDataSeries.append(new Date((long) leftPoint.getX()), leftPoint.getY(), rightPoint.getY());

            if (pdIndicator.isSigmaLinesOnChart()) {
                // Where the left edge lies at or below the left sigma point's X, the narrow band
                // is held flat at the two sigma points' X values and dated by the right point's X.
                // Elsewhere it follows the cone edges.
                if (leftPoint.getY() <= pd.getLeftPoint().getX()) {
                    pdNarrowDataSeries.append(new Date((long) rightPoint.getX()), pd.getLeftPoint().getX(), pd.getRightPoint().getX());
                } else {
                    pdNarrowDataSeries.append(new Date((long) leftPoint.getX()), leftPoint.getY(), rightPoint.getY());
                }
            }
        }

        // Background mode fills both bands with the two fill colours and makes the strokes
        // transparent. Otherwise the fills are transparent and the strokes use colour slots 0 and
        // 2.
        int firstColor, secondColor, firstStroke1, firstStroke2;

        //for background we have other indexes colors
        firstColor = pdIndicator.isChartBackground() ? R.color.pd_fill_line1 : R.color.transparent_color;
        secondColor = pdIndicator.isChartBackground() ? R.color.pd_fill_line2 : R.color.transparent_color;
        firstStroke1 = pdIndicator.isChartBackground() ? R.color.transparent_color : indexColor.get(0);
        firstStroke2 = pdIndicator.isChartBackground() ? R.color.transparent_color : indexColor.get(2);

        FastBandRenderableSeries s1 = SciChartBuilder.instance().newBandSeries()
                .withDataSeries(pdWideDataSeries)
                .withXAxisId("xAxis")
                .withYAxisId("yAxis")
                .withStrokeStyle(resources.getColor(firstStroke1, resources.newTheme()), STROKE, true)
                .withStrokeY1Style(resources.getColor(firstStroke1, resources.newTheme()), STROKE, true)
                .withFillColor(resources.getColor(firstColor, resources.newTheme()))
                .withFillY1Color(resources.getColor(firstColor, resources.newTheme()))
                .build();

        FastBandRenderableSeries s2 = SciChartBuilder.instance().newBandSeries()
                .withDataSeries(pdNarrowDataSeries)
                .withXAxisId("xAxis")
                .withYAxisId("yAxis")
                .withStrokeStyle(resources.getColor(firstStroke2, resources.newTheme()), STROKE, true)
                .withStrokeY1Style(resources.getColor(firstStroke2, resources.newTheme()), STROKE, true)
                .withFillColor(resources.getColor(secondColor, resources.newTheme()))
                .withFillY1Color(resources.getColor(secondColor, resources.newTheme()))
                .build();

        surface.getRenderableSeries().add(s1);
        surface.getRenderableSeries().add(s2);
        pdIndicator.getRenderableSeries().add(s1);
        pdIndicator.getRenderableSeries().add(s2);

        // Header colours are slots 0 and 1 for the wide band and slots 2 and 3 for the narrow
        // band. The colour list therefore needs four entries when sigma lines are on.
        ArrayList<Integer> wideColors = new ArrayList<>();
        wideColors.add(indexColor.get(0));
        wideColors.add(indexColor.get(1));
        setAnnotationsAndHeader(pdWideDataSeries, surface, wideColors, pdIndicator);

        // Narrow-band header entries and annotations are added only when sigma lines are on, which
        // matches whether pdNarrowDataSeries was filled.
        if (pdIndicator.isSigmaLinesOnChart()) {
            ArrayList<Integer> narrowColors = new ArrayList<>();
            narrowColors.add(indexColor.get(2));
            narrowColors.add(indexColor.get(3));
            setAnnotationsAndHeader(pdNarrowDataSeries, surface, narrowColors, pdIndicator);
        }

        // skipSetting true keeps the main surface's tag, while PD is still added to the shared
        // indicator list.
        setTagIndicator(surface, pdIndicator, true);
    }

    /**
     * The MACD panel combines a histogram column series with a band series holding the MACD and
     * signal lines, both bound to the "x"+MACD and MACD axis ids.
     */
    public void addMacdIndicator(PriceBars priceBars, SciChartSurface surfacePanelUi, boolean visibility, int slow, int fast, int signal) {
        this.slow = slow;
        this.fast = fast;
        this.signal = signal;

        // The points are kept in a field. updateIndicatorsAfterClick and updateIndicatorSettings
        // call clear on this object before replacing it.
        macdPoints = MovingAverage.macd(priceBars.getCloseData(), slow, fast, signal);
        IndicatorName macdIndicator = (IndicatorName) surfacePanelUi.getTag();
        macdIndicator.setSlow(slow);
        macdIndicator.setFast(fast);
        macdIndicator.setSignal(signal);
        // Colour slots: 0 colours the histogram header, 1 the MACD stroke and 2 the signal stroke.
        // The histogram bars themselves are coloured by MacdHistogramPaletteProvider.
        int histogramColor = macdIndicator.getColor().get(0);
        histogramDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName("Histogram").build();
        histogramDataSeries.append(priceBars.getDateData(), macdPoints.divergenceValues);

        final FastColumnRenderableSeries histogramRenderableSeries = (FastColumnRenderableSeries)
                SciChartBuilder.instance().newColumnSeries()
                        .withDataSeries(histogramDataSeries)
                        .withPaletteProvider(new MacdHistogramPaletteProvider(resources))
                        .withYAxisId(MACD)
                        .withXAxisId("x" + macdIndicator)
                        .build();

        ArrayList<Integer> indexColor = new ArrayList<>();
        indexColor.add(macdIndicator.getColor().get(1));
        indexColor.add(macdIndicator.getColor().get(2));

        macdDataSeries = (XyyDataSeries<Date, Double>) SciChartBuilder.instance().newXyyDataSeries(Date.class, Double.class).withSeriesName(MACD).build();
        macdDataSeries.append(priceBars.getDateData(), macdPoints.macdValues, macdPoints.signalValues);

        final FastBandRenderableSeries macdRenderableSeries = (FastBandRenderableSeries) SciChartBuilder.instance().newBandSeries()
                .withDataSeries(macdDataSeries)
                .withYAxisId(MACD)
                .withXAxisId("x" + macdIndicator)
                .withStrokeStyle(resources.getColor(indexColor.get(0), resources.newTheme()), STROKE, true)
                .withStrokeY1Style(resources.getColor(indexColor.get(1), resources.newTheme()), STROKE, true)
                .withFillColor(resources.getColor(R.color.macd_fill_line1, resources.newTheme()))
                .withFillY1Color(resources.getColor(R.color.macd_fill_line2, resources.newTheme()))
                .build();

        // Axis markers at the last histogram value and the last MACD-line value go into the
        // manager's annotations collection.
        Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(histogramDataSeries.getYValues().get(histogramDataSeries.getCount() - 1)).withYAxisId(MACD).build());
        Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(macdDataSeries.getYValues().get(macdDataSeries.getCount() - 1)).withYAxisId(MACD).build());

        // The histogram series supplies the dates for the x-axis. The band series is added
        // afterwards directly to the surface and shares the same axis ids.
        IAxis xAxis = getXAxis(this.resources, histogramDataSeries, "x" + macdIndicator, visibility);
        addSurface(surfacePanelUi, histogramRenderableSeries, xAxis, getYAxis(this.resources, MACD));

        surfacePanelUi.getRenderableSeries().add(macdRenderableSeries);
        macdIndicator.getRenderableSeries().add(histogramRenderableSeries);
        macdIndicator.getRenderableSeries().add(macdRenderableSeries);

        // Header entries are added as histogram first, then MACD and signal. This matches the
        // [divergence, macd, signal] order of the value lists that later updates pass in.
        setTagIndicator(surfacePanelUi, macdIndicator, false);
        setAnnotationsAndHeader(histogramDataSeries, surfacePanelUi, histogramColor, macdIndicator);
        setAnnotationsAndHeader(macdDataSeries, surfacePanelUi, indexColor, macdIndicator);
    }

    /**
     * Volume is drawn as columns in a fixed colour resource rather than the indicator's colour
     * list, with each bar 0.7 of the point spacing wide.
     */
    public void addVolumeIndicator(PriceBars priceBars, SciChartSurface surfacePanelUi, boolean visibility) {
        volumeDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(VOLUME).build();
        volumeDataSeries.append(priceBars.getDateData(), priceBars.getVolumeData());

        IndicatorName volumeIndicator = (IndicatorName) surfacePanelUi.getTag();
        int colorIndex = R.color.volume_color_chart;


        FastColumnRenderableSeries volumeRenderableSeries = SciChartBuilder.instance().newColumnSeries()
                .withStrokeStyle(resources.getColor(colorIndex, resources.newTheme()), 0.4f)
                .withDataPointWidth(0.7)
                .withLinearGradientColors(resources.getColor(colorIndex, resources.newTheme()), resources.getColor(colorIndex, resources.newTheme()))
                .withDataSeries(volumeDataSeries)
                .withYAxisId(VOLUME)
                .withXAxisId("x" + volumeIndicator)
                .build();

        // The volume series itself supplies the dates for the panel's x-axis, so it needs at least
        // two bars.
        IAxis xAxis = getXAxis(this.resources, volumeDataSeries, "x" + volumeIndicator, visibility);

        addSurface(surfacePanelUi, volumeRenderableSeries, xAxis, getYAxis(this.resources, VOLUME));
        setTagIndicator(surfacePanelUi, (IndicatorName) surfacePanelUi.getTag(), false);
        setAnnotationsAndHeader(volumeDataSeries, surfacePanelUi, colorIndex, volumeIndicator);

    }

    /**
     * Panel helper for two-line indicators: Y and Y1 share one band series with transparent fills,
     * so the result looks like two plain lines.
     */
    private void addSeries(PriceBars barSeries, SciChartSurface surfacePanelUi, boolean visibility, IndicatorName indicator, List<List<Double>> indicatorValues, XyyDataSeries<Date, Double> dataSeries, String name) {

        dataSeries.append(barSeries.getDateData(), indicatorValues.get(0), indicatorValues.get(1));

        // This XY copy of the first line exists only so getXAxis has X values to size the axis
        // limits and zoom constraint from.
        XyDataSeries<Date, Double> xyDataSeries = (XyDataSeries<Date, Double>) SciChartBuilder.instance().newXyDataSeries(Date.class, Double.class).withSeriesName(name).build();
        xyDataSeries.append(barSeries.getDateData(), indicatorValues.get(0));

        ArrayList<Integer> indexColor = indicator.getColor();

        FastBandRenderableSeries renderableSeries = (FastBandRenderableSeries) SciChartBuilder.instance().newBandSeries()
                .withDataSeries(dataSeries)
                .withYAxisId(name)
                .withXAxisId("x" + indicator)
                .withStrokeStyle(resources.getColor(indexColor.get(0), resources.newTheme()), STROKE, true)
                .withStrokeY1Style(resources.getColor(indexColor.get(1), resources.newTheme()), STROKE, true)
                .withFillColor(resources.getColor(R.color.transparent_color, resources.newTheme()))
                .withFillY1Color(resources.getColor(R.color.transparent_color, resources.newTheme()))
                .build();

        IAxis xAxis = getXAxis(this.resources, xyDataSeries, "x" + indicator, visibility);
        IAxis yAxis = getYAxis(this.resources, name);

        addSurface(surfacePanelUi, renderableSeries, xAxis, yAxis);
        setTagIndicator(surfacePanelUi, indicator, false);
        // Adds header entries and annotations for Y then Y1, using colour slots 0 and 1 in that
        // order.
        setAnnotationsAndHeader(dataSeries, surfacePanelUi, indexColor, indicator);


        indicator.getRenderableSeries().add(renderableSeries);
    }

    /**
     * Main-surface helper: binds to the "xAxis"/"yAxis" ids already on the main surface and
     * creates no new axes.
     */
    private void addSeries(SciChartSurface surfacePanelUi, IndicatorName indicator, ArrayList<Integer> indexColor, XyDataSeries<Date, Double> dataSeries) {
        FastLineRenderableSeries renderableSeries = (FastLineRenderableSeries) SciChartBuilder.instance().newLineSeries()
                .withDataSeries(dataSeries)
                .withStrokeStyle(resources.getColor(indexColor.get(0), resources.newTheme()), STROKE, true)
                .withXAxisId("xAxis")
                .withYAxisId("yAxis")
                .build();

        surfacePanelUi.getRenderableSeries().add(renderableSeries);
        indicator.getRenderableSeries().add(renderableSeries);
        setTagIndicator(surfacePanelUi, indicator, true);

        setAnnotationsAndHeader(dataSeries, surfacePanelUi, indexColor.get(0), indicator);
    }

    /**
     * Panel helper for single-line indicators: builds a dedicated x-axis and y-axis keyed by name
     * and adds them to the panel together with the line.
     */
    private void addSeries(SciChartSurface surfacePanelUi, boolean visibility, IndicatorName indicator, ArrayList<Integer> indexColor, XyDataSeries<Date, Double> dataSeries, String name) {
        FastLineRenderableSeries renderableSeries = (FastLineRenderableSeries) SciChartBuilder.instance().newLineSeries()
                .withDataSeries(dataSeries)
                .withStrokeStyle(resources.getColor(indexColor.get(0), resources.newTheme()), STROKE, true)
                .withYAxisId(name)
                .withXAxisId("x" + indicator)
                .build();

        IAxis xAxis = getXAxis(this.resources, dataSeries, "x" + indicator, visibility);
        IAxis yAxis = getYAxis(this.resources, name);

        // The renderable is registered on the indicator before the panel receives its axes. Both
        // steps finish before the header is built.
        indicator.getRenderableSeries().add(renderableSeries);
        addSurface(surfacePanelUi, renderableSeries, xAxis, yAxis);

        setTagIndicator(surfacePanelUi, indicator, false);
        setAnnotationsAndHeader(dataSeries, surfacePanelUi, indexColor.get(0), indicator);
    }

    /**
     * Called for each new bar. Every block reads its field into a local, computes on the calling
     * thread, and posts the append and the header refresh to the main handler. Blocks whose field
     * is null are skipped.
     */
    public void updateIndicators(PriceBars priceBars, IRange<Date> visibleRange, ConcurrentHashMap<String, SciChartSurface> surfaceMap) {
        //update time visible range for xAxes
        for (IAxis xAxis : xAxes) {
            // Each panel x-axis limit is replaced by the passed range. The change is posted
            // because axis properties are changed on the main thread.
            handler.post(() -> xAxis.setVisibleRangeLimit(visibleRange));
        }

        //update HV
        final XyyDataSeries<Date, Double> hvDataSeries = this.hvDataSeries;
        if (hvDataSeries != null) {
            ArrayList<Double> invalidate = new ArrayList<>();
            List<List<Double>> hvValues = MovingAverage.HV(hvKPeriod, hvDPeriod);
            // Adds one point at the last bar's date, using the last element of each HV list.
            handler.post(() -> hvDataSeries.append(priceBars.getLast().getDate(), hvValues.get(0).get(hvValues.get(0).size()-1), hvValues.get(1).get(hvValues.get(1).size()-1)));

            invalidate.add(hvValues.get(0).get(hvValues.get(0).size()-1));
            invalidate.add(hvValues.get(1).get(hvValues.get(1).size()-1));

            SciChartSurface chartSurface = surfaceMap.get(hvDataSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                // The header update is posted after the append, so the two values reach the header
                // only after the new point is in the series.
                handler.post(() -> updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName));
            }
        }

        //update Volume
        final XyDataSeries<Date, Double> volumeSeries = volumeDataSeries;
        if (volumeSeries != null) {
            handler.post(() -> {
                // If removeIndicator or clear has nulled volumeDataSeries, or a new volume
                // indicator has replaced it, before this runnable runs, the identity check stops
                // the append to the old series.
                if (volumeDataSeries == volumeSeries) {
                    volumeSeries.append(priceBars.getLast().getDate(), priceBars.getLast().getVolume());
                }
            });
            SciChartSurface chartSurface = surfaceMap.get(volumeSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> {
                    if (volumeDataSeries == volumeSeries) {
                        updateAnnotationsAndHeader(volumeSeries.getYValues().get(volumeSeries.getCount()-1), chartSurface, indicatorName);
                    }
                });
            }
        }

        //update RSI
        final XyDataSeries<Date, Double> rsiDataSeries = this.rsiDataSeries;
        if (rsiDataSeries != null) {
            List<Double> rsiValues = MovingAverage.rsi(priceBars, periodRsi);
            // Indexes with priceBars.size()-1, which relies on MovingAverage.rsi returning one
            // value per bar.
            handler.post(() -> rsiDataSeries.append(priceBars.getLast().getDate(), rsiValues.get(priceBars.size()-1)));

            SciChartSurface chartSurface = surfaceMap.get(rsiDataSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> updateAnnotationsAndHeader(rsiDataSeries.getYValues().get(rsiDataSeries.getCount()-1), chartSurface, indicatorName));

            }
        }

        //update SMA
        final XyDataSeries<Date, Double> smaDataSeries = this.smaDataSeries;
        if (smaDataSeries != null) {
            List<Double> smaValues = MovingAverage.sma(priceBars, periodSma);
            handler.post(() -> smaDataSeries.append(priceBars.getLast().getDate(), smaValues.get(priceBars.size()-1)));

            //find elements for SMA indicator
            IndicatorName sma = null;
            // Matches by name and keeps the last match, since the loop has no break.
            for (IndicatorName i : InstrumentSingleton.getInstance().getChartIndicators()) {
                if (i.toString().equals(IndicatorName.SMA.toString())) {
                    sma = i;
                }
            }

            if (sma != null) {
                IndicatorName finalIndicatorName2 = sma;
                // SMA, EMA and BB live on the main surface, so their headers are refreshed there
                // rather than on a surfaceMap panel.
                handler.post(() -> updateAnnotationsAndHeader(smaDataSeries.getYValues().get(smaDataSeries.getCount()-1), mainSurface, finalIndicatorName2));
            }
        }

        //update EMA
        final XyDataSeries<Date, Double> emaDataSeries = this.emaDataSeries;
        if (emaDataSeries != null) {
            List<Double> emaValues = MovingAverage.ema(priceBars, periodEma);
            handler.post(() -> emaDataSeries.append(priceBars.getLast().getDate(), emaValues.get(priceBars.size()-1)));

            //find elements for EMA indicator
            IndicatorName ema = null;
            for (IndicatorName i : InstrumentSingleton.getInstance().getChartIndicators()) {
                if (i.toString().equals(IndicatorName.EMA.toString())) {
                    ema = i;
                }
            }
            if (ema != null) {
                IndicatorName finalIndicatorName3 = ema;
                handler.post(() -> updateAnnotationsAndHeader(emaDataSeries.getYValues().get(emaDataSeries.getCount()-1), mainSurface, finalIndicatorName3));
            }
        }

        //update ATR
        final XyDataSeries<Date, Double> atrDataSeries = this.atrDataSeries;
        if (atrDataSeries != null) {
            List<Double> atrValues = MovingAverage.atr(priceBars, periodAtr);
            handler.post(() -> atrDataSeries.append(priceBars.getLast().getDate(), atrValues.get(priceBars.size()-1)));

            SciChartSurface chartSurface = surfaceMap.get(atrDataSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> updateAnnotationsAndHeader(atrDataSeries.getYValues().get(atrDataSeries.getCount()-1), chartSurface, indicatorName));

            }
        }

        //update BB upper, middle, lower
        IndicatorName bb = null;
        final List<XyDataSeries<Date, Double>> bbDataSeries = this.bbDataSeries;
        if (bbDataSeries != null) {
            List<List<Double>> bbValues = MovingAverage.bb(priceBars, periodBb, numStdDev);
            ArrayList<Double> invalidate = new ArrayList<>();
            // invalidate is filled inside this runnable. The header runnable posted below goes to
            // the same handler and so runs afterwards, when the list already holds one value per
            // band line.
            handler.post(() -> {
                for (int i = 0; i < bbValues.size(); i ++) {
                    bbDataSeries.get(i).append(priceBars.getLast().getDate(), bbValues.get(i).get(priceBars.size()-1));
                    invalidate.add(bbValues.get(i).get(priceBars.size()-1));
                }
            });

            //find elements for BB indicator
            for (IndicatorName i : InstrumentSingleton.getInstance().getChartIndicators()) {
                if (i.toString().equals(IndicatorName.BB.toString())) {
                    bb = i;
                }
            }
            if (bb != null) {
                IndicatorName finalIndicatorName1 = bb;
                handler.post(() -> updateAnnotationsAndHeader(invalidate, mainSurface, finalIndicatorName1));
            }
        }

        //update ADX
        final List<XyDataSeries<Date, Double>> adxDataSeries = this.adxDataSeries;
        if (adxDataSeries != null) {
            ArrayList<Double> invalidate = new ArrayList<>();
            List<List<Double>> adxValues = MovingAverage.adx(priceBars, periodAdx);
            handler.post(() -> {
                for (int i = 0; i < adxValues.size(); i ++) {
                    adxDataSeries.get(i).append(priceBars.getLast().getDate(), adxValues.get(i).get(priceBars.size()-1));
                    invalidate.add(adxValues.get(i).get(priceBars.size()-1));
                }
            });

            // All ADX series share the ADX name, so the first one's name finds the panel.
            SciChartSurface chartSurface = surfaceMap.get(adxDataSeries.get(0).getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName));
            }
        }

        //update MACD
        final XyDataSeries<Date, Double> histogramDataSeries = this.histogramDataSeries;
        final XyyDataSeries<Date, Double> macdDataSeries = this.macdDataSeries;
        if (histogramDataSeries != null && macdDataSeries != null) {
            // The field is replaced on the calling thread, and the newest values are copied into
            // locals now, so the runnable and invalidate use exactly these numbers.
            final MovingAverage.MacdPoints points = MovingAverage.macd(priceBars.getCloseData(), slow, fast, signal);
            this.macdPoints = points;
            final double divergence = points.divergenceValues.get(points.divergenceValues.size() - 1);
            final double macdValue = points.macdValues.get(points.macdValues.size() - 1);
            final double signalValue = points.signalValues.get(points.signalValues.size() - 1);
            handler.post(() -> {
                histogramDataSeries.append(priceBars.getLast().getDate(), divergence);
                macdDataSeries.append(priceBars.getLast().getDate(), macdValue, signalValue);
            });

            ArrayList<Double> invalidate = new ArrayList<>();
            invalidate.add(divergence);
            invalidate.add(macdValue);
            invalidate.add(signalValue);

            // The header receives values in the order [divergence, macd, signal], matching the
            // order in which addMacdIndicator built its header entries.
            SciChartSurface chartSurface = surfaceMap.get(macdDataSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName));
            }
        }

        //update Stochastic XY data
        final XyyDataSeries<Date, Double> stochasticDataSeries = this.stochasticDataSeries;
        if (stochasticDataSeries != null) {
            List<List<Double>> stochasticValues = MovingAverage.stochastic(priceBars, stKPeriod, stDPeriod);
            // Y is the last K value and Y1 the last D value. They are captured before posting, so
            // the runnable does not read the lists later.
            double stochasticXY = stochasticValues.get(0).get(stochasticValues.get(0).size()-1);
            double stochasticY1 = stochasticValues.get(1).get(stochasticValues.get(1).size()-1);
            handler.post(() -> stochasticDataSeries.append(priceBars.getLast().getDate(), stochasticXY, stochasticY1));

            ArrayList<Double> invalidate = new ArrayList<>();
            invalidate.add(stochasticValues.get(0).get(stochasticValues.get(0).size()-1));
            invalidate.add(stochasticValues.get(1).get(stochasticValues.get(1).size()-1));

            SciChartSurface chartSurface = surfaceMap.get(stochasticDataSeries.getSeriesName());
            if (chartSurface != null) {
                IndicatorName indicatorName = (IndicatorName) chartSurface.getTag();
                handler.post(() -> updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName));
            }
        }

        //update the Probability density cone
        if (pdWideDataSeries != null) {
            // The cone is rebuilt as a whole rather than appended to, because its position depends
            // on the newest bar.
            updatePdIndicator(priceBars, mainSurface);
        }
    }

    /**
     * Recomputes the whole cone from the current price, the last bar time and the stored expiry,
     * then posts a full replacement of both band series.
     */
    private void updatePdIndicator(PriceBars priceBars, SciChartSurface panelUi) {
        //get PD indicator from ChartIndicators list
        IndicatorName pd = null;
        boolean showSigma = true;

        for (IndicatorName i : InstrumentSingleton.getInstance().getChartIndicators()) {
            if (i.toString().equals(IndicatorName.PD.toString())) {
                pd = i;
                showSigma = pd.isSigmaLinesOnChart();
                break;
            }
        }

        // If PD is not in the shared list, volatility 0 and the Normal type are used, and sigma
        // lines default to shown.
        double volatility = 0;
        PdType type = PdType.Normal;
        if (pd != null) {
            volatility = pd.getAnnualVolatility();
            type = pd.getPdType();
        }

        //recompute cone
        final Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedFutures());
        final double currentInstrumentPrice = (instrument != null) ? instrument.getLast().doubleValue() : 0;

        long barSize = InstrumentSingleton.getInstance().getBarSize();
        long startConeTime = priceBars.getLast().getDate().getTime() + 1000L*barSize;
        long startPdTime = priceBars.getLast().getDate().getTime() + 2000L*barSize;
        long endPdTime = startPdTime + 8000L*barSize;
        // Recomputed on every call, so with barSize 60 each new bar shortens the time to expiry by
        // 60,000 ms.
        pdTimeToExpiryMs = pdExpiryDate.getTime() - startConeTime;

        NormalPdfIndicatorData normalPdfIndicatorData = MovingAverage.pd(type, currentInstrumentPrice, volatility, pdTimeToExpiryMs, PD_POINT_COUNT);
        List<NormalPdfIndicatorData.XY> left = normalPdfIndicatorData.getLeftHalfVertical(startPdTime, endPdTime);
        List<NormalPdfIndicatorData.XY> right = normalPdfIndicatorData.getRightHalfVertical(startPdTime, endPdTime);

        ArrayList<Double> headerValues = new ArrayList<>();
        boolean finalShowSigma = showSigma;
        // Both series are cleared and refilled inside one runnable, so the chart never shows half
        // of an old cone and half of a new one.
        handler.post(() -> {
            pdWideDataSeries.clear();
            pdNarrowDataSeries.clear();
            for (int i = 0; i < left.size(); i++) {
                NormalPdfIndicatorData.XY l = left.get(i);
                NormalPdfIndicatorData.XY r = right.get(i);

                if (left.size() - i == 1) {
                    //need last values of cone for the header update
                    headerValues.add(r.getY());
                    headerValues.add(l.getY());
                    if (finalShowSigma) {
                        headerValues.add(normalPdfIndicatorData.getRightPoint().getX());
                        headerValues.add(normalPdfIndicatorData.getLeftPoint().getX());
                    }
                }

                pdWideDataSeries.append(new Date((long) l.getX()), l.getY(), r.getY());

                // Uses the same sigma-clamping rule as addPdIndicator, so an updated narrow band
                // keeps the shape it had when first drawn.
                if (finalShowSigma) {
                    if (l.getY() <= normalPdfIndicatorData.getLeftPoint().getX()) {
                        pdNarrowDataSeries.append(new Date((long) r.getX()), normalPdfIndicatorData.getLeftPoint().getX(), normalPdfIndicatorData.getRightPoint().getX());
                    } else {
                        pdNarrowDataSeries.append(new Date((long) l.getX()),  l.getY(), r.getY());
                    }
                }
            }
        });

        // Writes back the same volatility it read. The header runnable is posted after the
        // rebuild, so headerValues is filled by the time it runs.
        if (pd != null) {
            //update PD volatility
            pd.setAnnualVolatility(volatility);
            IndicatorName finalPd = pd;
            handler.post(() -> updateAnnotationsAndHeader(headerValues, panelUi, finalPd));
        }
    }

    /**
     * Re-applies fill and stroke colours to the two PD band series after the background setting
     * changes, keeping each series' current stroke thickness.
     */
    private void updatePdColors(SciChartSurface surfacePanelUi, IndicatorName pd) {
        List<FastBandRenderableSeries> pdRs = new ArrayList<>();

        for (int c = 0; c < surfacePanelUi.getRenderableSeries().size(); c++) {
            IRenderableSeries rs = surfacePanelUi.getRenderableSeries().get(c);
            // Both PD series are named PD, so comparing names without regard to case picks them
            // out from all other series on the surface.
            if (rs.getDataSeries().getSeriesName() != null && rs.getDataSeries().getSeriesName().equalsIgnoreCase(pd.toString())) {
                if (rs instanceof FastBandRenderableSeries) {
                    pdRs.add((FastBandRenderableSeries) rs);
                }
            }
        }

        // Acts only when exactly two are found. They are taken in surface order, which
        // addPdIndicator makes wide first and narrow second.
        if (pdRs.size() == 2) {
            FastBandRenderableSeries s1 = pdRs.get(0);
            FastBandRenderableSeries s2 = pdRs.get(1);

            float stroke1 = s1.getStrokeStyle().thickness, stroke2 = s2.getStrokeStyle().thickness;

            int firstColor, secondColor, firstStroke1, firstStroke2;

            //for background we have other indexes colors
            firstColor = pd.isChartBackground() ? R.color.pd_fill_line1 : R.color.transparent_color;
            secondColor = pd.isChartBackground() ? R.color.pd_fill_line2 : R.color.transparent_color;
            firstStroke1 = pd.isChartBackground() ? R.color.transparent_color : pd.getColor().get(0);
            firstStroke2 = pd.isChartBackground() ? R.color.transparent_color : pd.getColor().get(2);

            //create brush and pen styles and then update series
            SolidPenStyle pen1 = new SolidPenStyle(resources.getColor(firstStroke1, resources.newTheme()), true, stroke1, null);
            SolidPenStyle pen2 = new SolidPenStyle(resources.getColor(firstStroke2, resources.newTheme()), true, stroke2, null);
            SolidBrushStyle brush1 = new SolidBrushStyle(resources.getColor(firstColor, resources.newTheme()));
            SolidBrushStyle brush2 = new SolidBrushStyle(resources.getColor(secondColor, resources.newTheme()));

            // The styles are built on the calling thread and applied on the main handler.
            handler.post(() -> {
                s1.setStrokeStyle(pen1);
                s1.setStrokeY1Style(pen1);
                s2.setStrokeStyle(pen2);
                s2.setStrokeY1Style(pen2);
                s1.setFillBrushStyle(brush1);
                s1.setFillY1BrushStyle(brush1);
                s2.setFillBrushStyle(brush2);
                s2.setFillY1BrushStyle(brush2);
            });
        }
    }

    /**
     * Nulling the field is what makes updateIndicators and the other update paths skip this
     * indicator. Renderable series, axes, annotations and the xAxes list are not touched here. The
     * matching field must be non-null on entry; only the PD narrow series is checked.
     */
    public void removeIndicator(IndicatorName indicator) {
        switch (indicator) {
            case VOLUME:
                volumeDataSeries.clear();
                volumeDataSeries = null;
                break;
            case RSI:
                rsiDataSeries.clear();
                rsiDataSeries = null;
                break;
            case SMA:
                smaDataSeries.clear();
                smaDataSeries = null;
                break;
            case EMA:
                emaDataSeries.clear();
                emaDataSeries = null;
                break;
            case ATR:
                atrDataSeries.clear();
                atrDataSeries = null;
                break;
            case BB:
                bbDataSeries.clear();
                bbDataSeries = null;
                break;
            case ADX:
                adxDataSeries.clear();
                adxDataSeries = null;
                break;
            case MACD:
                histogramDataSeries.clear();
                macdDataSeries.clear();
                macdDataSeries = null;
                histogramDataSeries = null;
                break;
            case STOCHASTIC:
                stochasticDataSeries.clear();
                stochasticDataSeries = null;
                break;
            case HV:
                hvDataSeries.clear();
                hvDataSeries = null;
                break;
            // The narrow PD series is filled only when sigma lines are on, so it gets its own null
            // check; the wide series is always present for an active PD.
            case PD: {
                if (pdNarrowDataSeries != null) {
                    pdNarrowDataSeries.clear();
                }
                pdWideDataSeries.clear();
                pdNarrowDataSeries = null;
                pdWideDataSeries = null;
                break;
            }
        }
    }

    /**
     * Resets the manager to its freshly constructed state. It also empties xAxes, so getCount
     * returns 0 afterwards.
     */
    public void clear() {
        annotations.clear();
        xAxes.clear();
        if (volumeDataSeries != null) {
            volumeDataSeries.clear();
            volumeDataSeries = null;
        }
        if (rsiDataSeries != null) {
            rsiDataSeries.clear();
            rsiDataSeries = null;
        }
        if (smaDataSeries != null) {
            smaDataSeries.clear();
            smaDataSeries = null;
        }
        if (emaDataSeries != null) {
            emaDataSeries.clear();
            emaDataSeries = null;
        }
        if (atrDataSeries != null) {
            atrDataSeries.clear();
            atrDataSeries = null;
        }
        if (bbDataSeries != null) {
            bbDataSeries.clear();
            bbDataSeries = null;
        }
        if (adxDataSeries != null) {
            adxDataSeries.clear();
            adxDataSeries = null;
        }

        // addMacdIndicator sets both MACD fields together and removeIndicator nulls them together,
        // so checking the histogram covers both.
        if (histogramDataSeries != null) {
            histogramDataSeries.clear();
            macdDataSeries.clear();
            macdDataSeries = null;
            histogramDataSeries = null;
        }
        if (stochasticDataSeries != null) {
            stochasticDataSeries.clear();
            stochasticDataSeries = null;
        }
        if (hvDataSeries != null) {
            hvDataSeries.clear();
            hvDataSeries = null;
        }
        if (pdWideDataSeries != null) {
            pdWideDataSeries.clear();
            pdWideDataSeries = null;
        }

        if (pdNarrowDataSeries != null) {
            pdNarrowDataSeries.clear();
            pdNarrowDataSeries = null;
        }
    }

    /**
     * A null visibleRange keeps each axis's current range, while the limit and zoom constraint are
     * always replaced.
     */
    private void updateXAxes(IRange<Date> visibleRange, IRange<Date> visibleRangeLimit, long candleDuration) {
        for (IAxis xAxis : xAxes) {
            if (visibleRange != null) {
                xAxis.setVisibleRange(visibleRange);
            }
            xAxis.setVisibleRangeLimit(visibleRangeLimit);
            xAxis.setMinimalZoomConstrain(candleDuration);
        }
    }

    /**
     * Rebuilds every active series from the full bar set, for example after the timeframe changes.
     * Unlike updateIndicators, it changes series directly on the calling thread; only PD goes
     * through the handler, via updatePdIndicator.
     */
    public void updateIndicatorsAfterClick(PriceBars priceBars, IRange<Date> xRange, IRange<Date> visibleRangeLimit, long candleDuration, ConcurrentHashMap<String, SciChartSurface> surfaceMap, SciChartSurface chartSurface) {
        // The stored axis markers are dropped and rebuilt below from the new last values. Only
        // MACD adds new markers in this method.
        annotations.clear();

        if (xRange != null) {
            this.xRange = xRange;
        }

        SciChartSurface surface2update;
        IndicatorName indicatorName;


        //update Volume
        if (volumeDataSeries != null) {
            volumeDataSeries.clear();
            volumeDataSeries.append(priceBars.getDateData(), priceBars.getVolumeData());

            // The volume panel is re-tagged with the shared list's entry, so its header and
            // annotation update against the same object that holds its state.
            surface2update = surfaceMap.get(IndicatorName.VOLUME.toString());
            indicatorName = getIndicatorNames(IndicatorName.VOLUME);

            if (surface2update != null) {
                surface2update.setTag(indicatorName);
                double last = volumeDataSeries.getYValues().get(volumeDataSeries.getCount() - 1);
                updateAnnotationsAndHeader(last, surface2update, (IndicatorName) surface2update.getTag());
            }
        }

        //update RSI
        if (rsiDataSeries != null) {
            rsiDataSeries.clear();
            rsiDataSeries.append(priceBars.getDateData(), MovingAverage.rsi(priceBars, periodRsi));

            surface2update = surfaceMap.get(IndicatorName.RSI.toString());
            if (surface2update != null) {
                double last = rsiDataSeries.getYValues().get(rsiDataSeries.getCount() - 1);
                updateAnnotationsAndHeader(last, surface2update, (IndicatorName) surface2update.getTag());
            }
        }

        //update MACD
        if (macdDataSeries != null) {
            macdDataSeries.clear();
            histogramDataSeries.clear();

            // The old points are cleared before being replaced with values computed using the
            // stored slow, fast and signal parameters.
            macdPoints.clear();
            macdPoints = MovingAverage.macd(priceBars.getCloseData(), slow, fast, signal);

            histogramDataSeries.append(priceBars.getDateData(), macdPoints.divergenceValues);
            macdDataSeries.append(priceBars.getDateData(), macdPoints.macdValues, macdPoints.signalValues);

            Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(histogramDataSeries.getYValues().get(histogramDataSeries.getCount() - 1)).withYAxisId(MACD).build());
            Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(macdDataSeries.getYValues().get(macdDataSeries.getCount() - 1)).withYAxisId(MACD).build());

            surface2update = surfaceMap.get(IndicatorName.MACD.toString());
            if (surface2update != null) {
                ArrayList<Double> invalidate = new ArrayList<>();
                invalidate.add(histogramDataSeries.getYValues().get(histogramDataSeries.getCount()-1));
                invalidate.add(macdDataSeries.getYValues().get(macdDataSeries.getCount()-1));
                invalidate.add(macdDataSeries.getY1Values().get(macdDataSeries.getCount()-1));
                updateAnnotationsAndHeader(invalidate, surface2update, (IndicatorName) surface2update.getTag());
            }
        }

        //update SMA
        if (smaDataSeries != null) {
            smaDataSeries.clear();
            smaDataSeries.append(priceBars.getDateData(), MovingAverage.sma(priceBars, periodSma));
            // Finds SMA's index in the shared list and takes that element, so the header refresh
            // uses the list's instance.
            int i = InstrumentSingleton.getInstance().getChartIndicators().indexOf(IndicatorName.SMA);
            IndicatorName sma = InstrumentSingleton.getInstance().getChartIndicators().get(i);
            if (sma != null) {
                updateAnnotationsAndHeader(smaDataSeries.getYValues().get(smaDataSeries.getCount() - 1), chartSurface, sma);
            }
        }

        //update EMA
        if (emaDataSeries != null) {
            emaDataSeries.clear();
            emaDataSeries.append(priceBars.getDateData(), MovingAverage.ema(priceBars, periodEma));
            int i = InstrumentSingleton.getInstance().getChartIndicators().indexOf(IndicatorName.EMA);
            IndicatorName ema = InstrumentSingleton.getInstance().getChartIndicators().get(i);
            if (ema != null) {
                updateAnnotationsAndHeader(emaDataSeries.getYValues().get(emaDataSeries.getCount() - 1), chartSurface, ema);
            }
        }

        //update ATR
        if (atrDataSeries != null) {
            atrDataSeries.clear();
            atrDataSeries.append(priceBars.getDateData(), MovingAverage.atr(priceBars, periodAtr));

            surface2update = surfaceMap.get(IndicatorName.ATR.toString());
            if (surface2update != null) {
                double last = atrDataSeries.getYValues().get(atrDataSeries.getCount() - 1);
                updateAnnotationsAndHeader(last, surface2update, (IndicatorName) surface2update.getTag());
            }
        }

        //update BB
        if (bbDataSeries != null) {
            List<List<Double>> bbValues = MovingAverage.bb(priceBars, periodBb, numStdDev);
            ArrayList<Double> invalidate = new ArrayList<Double>();
            for (int i = 0; i < bbValues.size(); i++) {
                bbDataSeries.get(i).clear();
                bbDataSeries.get(i).append(priceBars.getDateData(), bbValues.get(i));
                invalidate.add(bbDataSeries.get(i).getYValues().get(bbDataSeries.get(i).getCount()-1));
            }

            //find elements for BB indicator
            int i = InstrumentSingleton.getInstance().getChartIndicators().indexOf(IndicatorName.BB);
            IndicatorName bb = InstrumentSingleton.getInstance().getChartIndicators().get(i);
            if (bb != null) {
                updateAnnotationsAndHeader(invalidate, chartSurface, bb);
            }
        }

        //update ADX
        if (adxDataSeries != null) {
            List<List<Double>> adxValues = MovingAverage.adx(priceBars, periodAdx);
            ArrayList<Double> invalidate = new ArrayList<>();
            for (int i = 0; i < adxValues.size(); i++) {
                adxDataSeries.get(i).clear();
                adxDataSeries.get(i).append(priceBars.getDateData(), adxValues.get(i));
                invalidate.add(adxDataSeries.get(i).getYValues().get(adxDataSeries.get(i).getCount()-1));
            }

            surface2update = surfaceMap.get(IndicatorName.ADX.toString());
            if (surface2update != null) {

                updateAnnotationsAndHeader(invalidate, surface2update, (IndicatorName) surface2update.getTag());
            }
        }

        //update Stochastic XY data
        if (stochasticDataSeries != null) {
            stochasticDataSeries.clear();

            ArrayList<Double> invalidate = new ArrayList<Double>();
            List<List<Double>> stochasticValues = MovingAverage.stochastic(priceBars, stKPeriod, stDPeriod);
            stochasticDataSeries.append(priceBars.getDateData(), stochasticValues.get(0), stochasticValues.get(1));

            invalidate.add(stochasticDataSeries.getYValues().get(stochasticDataSeries.getCount()-1));
            invalidate.add(stochasticDataSeries.getY1Values().get(stochasticDataSeries.getCount()-1));

            surface2update = surfaceMap.get(IndicatorName.STOCHASTIC.toString());
            if (surface2update != null) {
                updateAnnotationsAndHeader(invalidate, surface2update, (IndicatorName) surface2update.getTag());

            }
        }

        //update HV
        if (hvDataSeries != null) {
            hvDataSeries.clear();
            ArrayList<Double> invalidate = new ArrayList<>();
            List<List<Double>> hvValues = MovingAverage.HV(hvKPeriod, hvDPeriod);
            hvDataSeries.append(priceBars.getDateData(), hvValues.get(0), hvValues.get(1));

            invalidate.add(hvDataSeries.getYValues().get(hvDataSeries.getCount()-1));
            invalidate.add(hvDataSeries.getY1Values().get(hvDataSeries.getCount()-1));

            surface2update = surfaceMap.get(hvDataSeries.getSeriesName());
            if (surface2update != null) {
                updateAnnotationsAndHeader(invalidate, surface2update, (IndicatorName) surface2update.getTag());
            }
        }


        //update the Probability density cone
        if (pdWideDataSeries != null) {
            // Passes chartSurface, so the PD header is refreshed on the surface the caller
            // supplies.
            updatePdIndicator(priceBars, chartSurface);
        }

        // Axes are updated last, after every series has been refilled with the new bar set.
        updateXAxes(xRange, visibleRangeLimit, candleDuration);
    }

    /**
     * skipSetting true is used for main-surface overlays so their shared surface keeps its own
     * tag. The shared list gets each indicator at most once.
     */
    private static void setTagIndicator(SciChartSurface surfacePanelUi, IndicatorName indicatorName, boolean skipSetting) {
        if (!skipSetting) {
            surfacePanelUi.setTag(indicatorName);
        }
        if (!InstrumentSingleton.getInstance().getChartIndicators().contains(indicatorName)) {
            InstrumentSingleton.getInstance().getChartIndicators().add(indicatorName);
        }
    }

    /**
     * getXAxis is called once for each panel indicator and never for a main-surface overlay, so
     * this is the number of panel indicators added since construction or the last clear.
     */
    public int getCount() {
        return xAxes.size();
    }

    /**
     * Dispatches by indicator kind, using the parameters already stored on the IndicatorName, such
     * as period, standard deviation, MACD settings, expiry date and volatility.
     */
    public void createIndicator(PriceBars priceBars, IndicatorName indicatorName, SciChartSurface surfacePanelUi, boolean visibility) {
        switch (indicatorName) {
            case ATR:
                addAtrIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getPeriod());
                break;
            case EMA:
                addEmaIndicator(priceBars, surfacePanelUi, indicatorName.getPeriod());
                break;
            case SMA:
                addSmaIndicator(priceBars, surfacePanelUi, indicatorName.getPeriod());
                break;
            case RSI:
                addRsiIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getPeriod());
                break;
            case VOLUME:
                addVolumeIndicator(priceBars, surfacePanelUi, visibility);
                break;
            case BB:
                addBbIndicator(priceBars, surfacePanelUi, indicatorName.getPeriod(), indicatorName.getStdDev());
                break;
            case ADX:
                addAdxIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getPeriod());
                break;
            case MACD:
                addMacdIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getSlow(), indicatorName.getFast(), indicatorName.getSignal());
                break;
            case STOCHASTIC:
                addStochasticIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getPeriod(), indicatorName.getDPeriod());
                break;
            case HV:
                addHVIndicator(priceBars, surfacePanelUi, visibility, indicatorName.getPeriod(), indicatorName.getDPeriod());
                break;
            case PD:
                addPdIndicator(priceBars, surfacePanelUi, indicatorName.getExpDate(), indicatorName.getAnnualVolatility(), indicatorName.getPdType());
                break;
        }
    }

    /**
     * Reads the new parameters from indicatorName into the cached fields, then refills that
     * indicator's series in place. An indicator whose series field is null is ignored.
     */
    public void updateIndicatorSettings(PriceBars priceBars, IndicatorName indicatorName, SciChartSurface chartSurface) {
        switch (indicatorName) {
            case VOLUME: {
                if (volumeDataSeries != null) {
                    volumeDataSeries.clear();
                    volumeDataSeries.append(priceBars.getDateData(), priceBars.getVolumeData());
                    double last = volumeDataSeries.getYValues().get(volumeDataSeries.getCount() - 1);
                    updateAnnotationsAndHeader(last, chartSurface, indicatorName);
                }
                break;
            }
            case RSI: {
                if (rsiDataSeries != null) {
                    rsiDataSeries.clear();
                    // The cached period is updated first, so later updateIndicators calls keep
                    // using the new setting.
                    periodRsi = indicatorName.getPeriod();
                    rsiDataSeries.append(priceBars.getDateData(), MovingAverage.rsi(priceBars, periodRsi));

                    // Adds another RSI marker on every settings change. clear and
                    // updateIndicatorsAfterClick are the calls that empty the collection.
                    Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(rsiDataSeries.getYValues().get(rsiDataSeries.getCount() - 1)).withYAxisId(RSI).build());
                    double last = rsiDataSeries.getYValues().get(rsiDataSeries.getCount() - 1);
                    updateAnnotationsAndHeader(last, chartSurface, indicatorName);

                }
                break;
            }

            case SMA:
                if (smaDataSeries != null) {
                    smaDataSeries.clear();
                    periodSma = indicatorName.getPeriod();
                    smaDataSeries.append(priceBars.getDateData(), MovingAverage.sma(priceBars, periodSma));
                    double last = smaDataSeries.getYValues().get(smaDataSeries.getCount() - 1);
                    updateAnnotationsAndHeader(last, chartSurface, indicatorName);
                }
                break;

            case EMA:
                if (emaDataSeries != null) {
                    emaDataSeries.clear();
                    periodEma = indicatorName.getPeriod();
                    emaDataSeries.append(priceBars.getDateData(), MovingAverage.ema(priceBars, periodEma));
                    double last = emaDataSeries.getYValues().get(emaDataSeries.getCount() - 1);
                    updateAnnotationsAndHeader(last, chartSurface, indicatorName);
                }
                break;

            case HV: {
                if (hvDataSeries != null) {
                    ArrayList<Double> invalidate = new ArrayList<>();
                    hvDataSeries.clear();
                    hvKPeriod = indicatorName.getPeriod();
                    hvDPeriod = indicatorName.getDPeriod();
                    List<List<Double>> hvValues = MovingAverage.HV(hvKPeriod, hvDPeriod);
                    hvDataSeries.append(priceBars.getDateData(), hvValues.get(0), hvValues.get(1));

                    invalidate.add(hvDataSeries.getYValues().get(hvDataSeries.getCount() - 1));
                    invalidate.add(hvDataSeries.getY1Values().get(hvDataSeries.getCount() - 1));
                    updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName);
                }
                break;
            }

            case ATR:
                if (atrDataSeries != null) {
                    atrDataSeries.clear();
                    periodAtr = indicatorName.getPeriod();
                    atrDataSeries.append(priceBars.getDateData(), MovingAverage.atr(priceBars, periodAtr));
                    double last = atrDataSeries.getYValues().get(atrDataSeries.getCount() - 1);
                    updateAnnotationsAndHeader(last, chartSurface, indicatorName);
                }break;

            case BB:
                if (bbDataSeries != null) {
                    ArrayList<Double> invalidate = new ArrayList<>();
                    periodBb = indicatorName.getPeriod();
                    numStdDev = indicatorName.getStdDev();
                    List<List<Double>> bbValues = MovingAverage.bb(priceBars, periodBb, numStdDev);
                    for (int i = 0; i < bbValues.size(); i++) {
                        bbDataSeries.get(i).clear();
                        bbDataSeries.get(i).append(priceBars.getDateData(), bbValues.get(i));
                        invalidate.add(bbDataSeries.get(i).getYValues().get(bbDataSeries.get(i).getCount()-1));
                    }

                    updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName);
                }
                break;

            case ADX:
                if (adxDataSeries != null) {
                    ArrayList<Double> invalidate = new ArrayList<>();
                    periodAdx = indicatorName.getPeriod();
                    List<List<Double>> adxValues = MovingAverage.adx(priceBars, periodAdx);
                    for (int i = 0; i < adxValues.size(); i++) {
                        adxDataSeries.get(i).clear();
                        adxDataSeries.get(i).append(priceBars.getDateData(), adxValues.get(i));
                        invalidate.add(adxDataSeries.get(i).getYValues().get(adxDataSeries.get(i).getCount()-1));
                    }

                    updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName);
                }
                break;

            case MACD:
                if (macdDataSeries != null) {
                    macdDataSeries.clear();
                    histogramDataSeries.clear();

                    macdPoints.clear();
                    slow = indicatorName.getSlow();
                    fast = indicatorName.getFast();
                    signal = indicatorName.getSignal();

                    macdPoints = MovingAverage.macd(priceBars.getCloseData(), slow, fast, signal);
                    histogramDataSeries.append(priceBars.getDateData(), macdPoints.divergenceValues);
                    macdDataSeries.append(priceBars.getDateData(), macdPoints.macdValues, macdPoints.signalValues);

                    Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(histogramDataSeries.getYValues().get(histogramDataSeries.getCount() - 1)).withYAxisId(MACD).build());
                    Collections.addAll(annotations, SciChartBuilder.instance().newAxisMarkerAnnotation().withY1(macdDataSeries.getYValues().get(macdDataSeries.getCount() - 1)).withYAxisId(MACD).build());

                    ArrayList<Double> macDInvalidate = new ArrayList<>();
                    macDInvalidate.add(histogramDataSeries.getYValues().get(histogramDataSeries.getCount()-1));
                    macDInvalidate.add(macdDataSeries.getYValues().get(macdDataSeries.getCount()-1));
                    macDInvalidate.add(macdDataSeries.getY1Values().get(macdDataSeries.getCount()-1));
                    updateAnnotationsAndHeader(macDInvalidate, chartSurface, indicatorName);
                }
                break;

            case STOCHASTIC:
                if (stochasticDataSeries != null) {
                    ArrayList<Double> invalidate = new ArrayList<>();
                    stochasticDataSeries.clear();
                    stKPeriod = indicatorName.getPeriod();
                    stDPeriod = indicatorName.getDPeriod();
                    List<List<Double>> stochasticValues = MovingAverage.stochastic(priceBars, stKPeriod, stDPeriod);
                    stochasticDataSeries.append(priceBars.getDateData(), stochasticValues.get(0), stochasticValues.get(1));

                    invalidate.add(stochasticDataSeries.getYValues().get(stochasticDataSeries.getCount()-1));
                    invalidate.add(stochasticDataSeries.getY1Values().get(stochasticDataSeries.getCount()-1));
                    updateAnnotationsAndHeader(invalidate, chartSurface, indicatorName);
                }
                break;

            // The new expiry is stored before recomputing, and colours are re-applied because the
            // background option may also have changed.
            case PD: {
                if (pdWideDataSeries != null) {
                    pdExpiryDate = indicatorName.getExpDate();
                    updatePdIndicator(priceBars, chartSurface);
                    updatePdColors(chartSurface, indicatorName);
                }
                break;
            }
        }
    }

    /**
     * Headers for main-surface indicators use the instrument price step's decimals, and panel
     * headers use 2. A price step of 0.010 strips to 0.01 with scale 2, while 10 strips to 1E+1
     * with scale -1. Any exception is logged and the update skipped.
     */
    private void updateAnnotationsAndHeader(Double last, SciChartSurface surfacePanelUi, IndicatorName indicatorName) {
        try {
            int scale = (indicatorName.isParentSurface())
                    ? (instrument != null) ? instrument.getPriceStep().stripTrailingZeros().scale() : 0
                    : 2;

            indicatorName.updateIndicatorNameAndValues(last, scale);
            boolean annotationsEmpty = indicatorName.getAnnotations().isEmpty();

            // For price-scale indicators, the first annotation is moved to the new value, or one
            // is created if none exists yet. Otherwise the first annotation is removed from the
            // surface and the indicator's list is cleared.
            if (indicatorName.isPriceScale()) {
                if (!annotationsEmpty) {
                    int indexAnnotation = surfacePanelUi.getAnnotations().indexOf(indicatorName.getAnnotations().get(0));
                    if (indexAnnotation != -1) {
                        surfacePanelUi.getAnnotations().get(indexAnnotation).setY1(last);
                    }
                } else {
                    IndicatorLineAnnotation annotation = getAnnotationLabel(last, (indicatorName.isParentSurface()) ? "yAxis" : indicatorName.toString(), (indicatorName.isParentSurface()) ? "xAxis" : "x" + indicatorName, indicatorName.getColor().get(0), indicatorName.getSurface());

                    Collections.addAll(surfacePanelUi.getAnnotations(), annotation);
                    indicatorName.addAnnotation(annotation);
                }
            } else {
                if (!indicatorName.getAnnotations().isEmpty()) {
                    surfacePanelUi.getAnnotations().remove(indicatorName.getAnnotations().get(0));
                }
                indicatorName.getAnnotations().clear();
            }
        } catch(Exception e) {
            Timber.tag(TAG).e(e);

        }
    }

    /**
     * Multi-value version of the single-value update; the value at index a goes to annotation a
     * and uses colour slot a.
     */
    private void updateAnnotationsAndHeader(ArrayList<Double> invalidate, SciChartSurface surfacePanelUi, IndicatorName indicatorName) {
        try{
            int scale = (indicatorName.isParentSurface())
                    ? (instrument != null) ? instrument.getPriceStep().stripTrailingZeros().scale() : 0
                    : 2;
            indicatorName.updateIndicatorNameAndValues(invalidate, scale);

            boolean annotationsEmpty = indicatorName.getAnnotations().isEmpty();

            // Trims surplus annotations. With four annotations [A0, A1, A2, A3] and two values,
            // the loop removes A1, then A2, then A3, leaving only A0. The loop below then updates
            // A0 and creates a new annotation for value 1.
            if (indicatorName.getAnnotations().size() > invalidate.size()) {
                for (int i = 0; i < indicatorName.getAnnotations().size(); i++) {
                    if (i >= invalidate.size()-1) {
                        IndicatorLineAnnotation annotation = indicatorName.getAnnotations().get(i);
                        surfacePanelUi.getAnnotations().remove(annotation);
                        indicatorName.getAnnotations().remove(annotation);
                        i--;
                    }
                }
            }

            if (indicatorName.isPriceScale()) {
                for (int a = 0; a < invalidate.size(); a++) {
                    // annotationsEmpty was read before trimming. If trimming removed everything,
                    // the size check sends every value to the create branch.
                    if (!annotationsEmpty && a < indicatorName.getAnnotations().size()) {
                        int indexAnnotation = surfacePanelUi.getAnnotations().indexOf(indicatorName.getAnnotations().get(a));
                        surfacePanelUi.getAnnotations().get(indexAnnotation).setY1(invalidate.get(a));
                    } else {
                        IndicatorLineAnnotation annotation = getAnnotationLabel(invalidate.get(a), (indicatorName.isParentSurface()) ? "yAxis" : indicatorName.toString(), (indicatorName.isParentSurface()) ? "xAxis" : "x" + indicatorName, indicatorName.getColor().get(a), indicatorName.getSurface());
                        Collections.addAll(surfacePanelUi.getAnnotations(), annotation);

                        indicatorName.addAnnotation(annotation);
                    }
                }
            } else {
                // Indicators that are not price-scale keep no annotations: all of them are removed
                // from the surface and the list is cleared.
                for (IndicatorLineAnnotation ld : indicatorName.getAnnotations()) {
                    surfacePanelUi.getAnnotations().remove(ld);
                }
                indicatorName.getAnnotations().clear();
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * First-time header and annotation for one line, at the series' last Y value; index is the
     * colour resource used for both. An empty series throws, which is caught and logged.
     */
    private void setAnnotationsAndHeader(XyDataSeries<Date, Double> dataSeries, SciChartSurface surfacePanelUi, int index, IndicatorName indicatorName) {
        try {
            double last = dataSeries.getYValues().get(dataSeries.getCount() - 1);

            int scale = (indicatorName.isParentSurface())
                    ? (instrument != null) ? instrument.getPriceStep().stripTrailingZeros().scale() : 0
                    : 2;
            indicatorName.addIndicatorNameAndValues(last, index, scale, inflater, resources);

            // Annotation Y1 is set again after the annotation is registered, to the same last
            // value already passed in.
            if (indicatorName.isPriceScale()) {
                IndicatorLineAnnotation annotation = getAnnotationLabel(last, (indicatorName.isParentSurface()) ? "yAxis" : indicatorName.toString(), (indicatorName.isParentSurface()) ? "xAxis" : "x" + indicatorName, index, indicatorName.getSurface());
                Collections.addAll(surfacePanelUi.getAnnotations(), annotation);
                indicatorName.addAnnotation(annotation);
                annotation.setY1(last);
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Adds header entries and annotations for the last Y and Y1. Colour i is paired with value i,
     * so indexColor gives one colour per line.
     */
    private void setAnnotationsAndHeader(XyyDataSeries<Date, Double> dataSeries, SciChartSurface surfacePanelUi, ArrayList<Integer> indexColor, IndicatorName indicatorName) {
        try{
        ArrayList<Double> last = new ArrayList<>();
        last.add(dataSeries.getYValues().get(dataSeries.getCount() - 1));
        last.add(dataSeries.getY1Values().get(dataSeries.getCount() - 1));

        int scale = (indicatorName.isParentSurface())
                ? (instrument != null) ? instrument.getPriceStep().stripTrailingZeros().scale() : 0
                : 2;
        // One header entry is created per colour. The PD wide band and the MACD band therefore
        // each add two entries.
        for (int i = 0; i < indexColor.size(); i++) {
            indicatorName.addIndicatorNameAndValues(last.get(i), indexColor.get(i), scale, inflater, resources);
        }
        if (indicatorName.isPriceScale()) {
            for (int i = 0; i < indexColor.size(); i++) {
                IndicatorLineAnnotation annotation = getAnnotationLabel(last.get(i), (indicatorName.isParentSurface()) ? "yAxis" : indicatorName.toString(), (indicatorName.isParentSurface()) ? "xAxis" : "x" + indicatorName, indexColor.get(i), indicatorName.getSurface());
                Collections.addAll(surfacePanelUi.getAnnotations(), annotation);
                indicatorName.addAnnotation(annotation);
            }
        }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);

        }
    }

    /**
     * Creates an annotation line at last, bound to the given axis ids, with an axis label in the
     * same colour. Main-surface indicators pass "yAxis"/"xAxis", and panels pass their own ids.
     */
    private IndicatorLineAnnotation getAnnotationLabel(double last, String yAxisId, String xAxisId, int index, SciChartSurface surface) {
        final IndicatorLineAnnotation result = new IndicatorLineAnnotation(context);
        result.setY1(last);
        // Created hidden; visibility is not changed anywhere in this manager after creation.
        result.setVisibility(View.INVISIBLE);
        result.setXAxisId(xAxisId);
        result.setYAxisId(yAxisId);
        result.setHorizontalGravity(Gravity.END);
        result.setStroke(new SolidPenStyle(resources.getColor(index, resources.newTheme()), true, resources.getDimension(R.dimen.chart_annotation_lines_size), null));
        final ChartAxisAnnotationLabel axisAnnotationLabel = new ChartAxisAnnotationLabel(context, resources.getColor(index, resources.newTheme()));

        // The label's width follows the main surface's first y-axis, and the surface's first
        // y-axis is fixed to that width, so the panels line up with the main chart.
        setAxisAnnotationWidth(axisAnnotationLabel, (NumericAxis) surface.getYAxes().get(0), mainSurface.getYAxes().get(0), executor, handler);

        Collections.addAll(result.annotationLabels, axisAnnotationLabel);

        return result;
    }


    /**
     * Waits on the executor thread until the reference axis has a layout width, then applies the
     * sizing on the main handler. If the width is still 0 after 800 checks, the value 0 is
     * applied.
     */
    public void setAxisAnnotationWidth(final AnnotationLabel axisAnnotationLabel, final NumericAxis rightAxis, final IAxis referenceAxis, ExecutorService executor, Handler handler) {
        executor.execute(() -> {
            int count = 0;
            // wait up to 800 * 10 ms for the reference axis to be laid out
            while ((referenceAxis.getLayoutWidth() == 0) && (count != 800)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException interruptedException) {
                    Timber.tag(TAG).e(interruptedException);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                count++;
            }
            // Reads the reference width again inside the runnable, so a layout that completes just
            // after the wait still gives the current width.
            handler.post(() -> {
                rightAxis.setFixedSize(referenceAxis.getLayoutWidth());
                axisAnnotationLabel.setMinimumWidth(referenceAxis.getLayoutWidth());
                axisAnnotationLabel.setTextGravity(Gravity.CENTER);
                axisAnnotationLabel.setForegroundGravity(Gravity.CENTER);
            });
        });
    }

    /**
     * Returns the element of the shared indicator list equal to the argument; the argument must
     * already be in that list.
     */
    private IndicatorName getIndicatorNames(IndicatorName indicatorNames) {
        int i = InstrumentSingleton.getInstance().getChartIndicators().indexOf(indicatorNames);
        return InstrumentSingleton.getInstance().getChartIndicators().get(i);
    }

    /**
     * The same single-threaded executor that setAxisAnnotationWidth uses for its layout waits.
     */
    public ExecutorService getExecutor() {
        return  executor;
    }
}
