// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.extensions.builders;

import android.content.Context;

import com.scichart.charting.model.dataSeries.DataSeries;
import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.model.dataSeries.XyyDataSeries;
import com.scichart.charting.modifiers.ModifierGroup;
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider;
import com.scichart.charting.visuals.annotations.AxisMarkerAnnotation;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.DateAxis;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.charting.visuals.pointmarkers.IPointMarker;
import com.scichart.charting.visuals.pointmarkers.SpritePointMarker;
import com.scichart.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastOhlcRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.SplineLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.XyScatterRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.scichart.data.model.DateRange;
import com.scichart.data.model.IRange;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidPenStyle;

import java.util.Date;

/**
 * Makes axes, series, data series, point markers, modifier groups and axis markers. Each builder
 * works on the object it will return, so build() hands back that object, of its own class.
 */
public class SciChartBuilder {
    private static volatile SciChartBuilder instance;
    private final Context context;

    private SciChartBuilder(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new SciChartBuilder(context);
    }

    public static SciChartBuilder instance() {
        return instance;
    }

    public SeriesBuilder<FastLineRenderableSeries> newLineSeries() {
        return new SeriesBuilder<>(new FastLineRenderableSeries());
    }

    public SeriesBuilder<SplineLineRenderableSeries> newSplineLineSeries() {
        return new SeriesBuilder<>(new SplineLineRenderableSeries());
    }

    public SeriesBuilder<FastCandlestickRenderableSeries> newCandlestickSeries() {
        return new SeriesBuilder<>(new FastCandlestickRenderableSeries());
    }

    public SeriesBuilder<FastOhlcRenderableSeries> newOhlcSeries() {
        return new SeriesBuilder<>(new FastOhlcRenderableSeries());
    }

    public SeriesBuilder<XyScatterRenderableSeries> newScatterSeries() {
        return new SeriesBuilder<>(new XyScatterRenderableSeries());
    }

    public SeriesBuilder<FastBandRenderableSeries> newBandSeries() {
        return new SeriesBuilder<>(new FastBandRenderableSeries());
    }

    public SeriesBuilder<FastColumnRenderableSeries> newColumnSeries() {
        return new SeriesBuilder<>(new FastColumnRenderableSeries());
    }

    public AxisBuilder<DateAxis> newDateAxis() {
        return new AxisBuilder<>(new DateAxis());
    }

    public AxisBuilder<NumericAxis> newNumericAxis() {
        return new AxisBuilder<>(new NumericAxis());
    }

    public <TX, TY> DataSeriesBuilder<XyDataSeries<TX, TY>> newXyDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder<>(new XyDataSeries<>(xType, yType));
    }

    public <TX, TY> DataSeriesBuilder<XyyDataSeries<TX, TY>> newXyyDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder<>(new XyyDataSeries<>());
    }

    public PointMarkerBuilder newPointMarker(SpritePointMarker pointMarker) {
        return new PointMarkerBuilder(pointMarker);
    }

    public ModifierGroupBuilder newModifierGroup() {
        return new ModifierGroupBuilder();
    }

    public ModifierGroupBuilder newModifierGroupWithDefaultModifiers() {
        return new ModifierGroupBuilder();
    }

    public AxisMarkerAnnotationBuilder newAxisMarkerAnnotation() {
        return new AxisMarkerAnnotationBuilder(new AxisMarkerAnnotation(context));
    }

    /** Keeps what is read back (data series, stroke); the rest only styles the drawing. */
    public static class SeriesBuilder<S extends BaseRenderableSeries> {
        private final S series;

        SeriesBuilder(S series) {
            this.series = series;
        }

        public SeriesBuilder<S> withDataSeries(IDataSeries dataSeries) {
            series.setDataSeries(dataSeries);
            return this;
        }

        public SeriesBuilder<S> withXAxisId(String xAxisId) {
            return this;
        }

        public SeriesBuilder<S> withYAxisId(String yAxisId) {
            return this;
        }

        public SeriesBuilder<S> withStrokeStyle(int color) {
            return withStrokeStyle(color, 1f, true);
        }

        public SeriesBuilder<S> withStrokeStyle(int color, float thickness) {
            return withStrokeStyle(color, thickness, true);
        }

        public SeriesBuilder<S> withStrokeStyle(int color, float thickness, boolean antiAliasing) {
            series.setStrokeStyle(new SolidPenStyle(color, antiAliasing, thickness, null));
            return this;
        }

        public SeriesBuilder<S> withStrokeY1Style(int color, float thickness, boolean antiAliasing) {
            return this;
        }

        public SeriesBuilder<S> withFillColor(int color) {
            return this;
        }

        public SeriesBuilder<S> withFillY1Color(int color) {
            return this;
        }

        public SeriesBuilder<S> withStrokeUp(int color) {
            return this;
        }

        public SeriesBuilder<S> withStrokeDown(int color) {
            return this;
        }

        public SeriesBuilder<S> withFillUpColor(int color) {
            return this;
        }

        public SeriesBuilder<S> withFillDownColor(int color) {
            return this;
        }

        public SeriesBuilder<S> withPointMarker(IPointMarker pointMarker) {
            return this;
        }

        public SeriesBuilder<S> withPaletteProvider(PaletteProviderBase<?> paletteProvider) {
            return this;
        }

        public SeriesBuilder<S> withDataPointWidth(double dataPointWidth) {
            return this;
        }

        public SeriesBuilder<S> withLinearGradientColors(int startColor, int endColor) {
            return this;
        }

        public S build() {
            return series;
        }
    }

    /** Keeps the visible range and the axis's size; the rest only styles the drawing. */
    public static class AxisBuilder<A extends AxisBase<?>> {
        private final A axis;

        AxisBuilder(A axis) {
            this.axis = axis;
        }

        public AxisBuilder<A> withVisibleRange(IRange<?> visibleRange) {
            axis.setVisibleRange(visibleRange);
            return this;
        }

        public AxisBuilder<A> withVisibleRangeLimit(IRange<?> visibleRangeLimit) {
            axis.setVisibleRangeLimit(visibleRangeLimit);
            return this;
        }

        public AxisBuilder<A> withVisibleRangeLimit(Date min, Date max) {
            return withVisibleRangeLimit(new DateRange(min, max));
        }

        public AxisBuilder<A> withAutoRangeMode(AutoRange autoRange) {
            axis.setAutoRange(autoRange);
            return this;
        }

        public AxisBuilder<A> withAxisId(String axisId) {
            return this;
        }

        public AxisBuilder<A> withAxisAlignment(AxisAlignment alignment) {
            return this;
        }

        public AxisBuilder<A> withIsCenterAxis(boolean isCenterAxis) {
            return this;
        }

        public AxisBuilder<A> withVisibility(int visibility) {
            return this;
        }

        public AxisBuilder<A> withGrowBy(double minFraction, double maxFraction) {
            return this;
        }

        public AxisBuilder<A> withLabelProvider(NumericLabelProvider labelProvider) {
            return this;
        }

        public AxisBuilder<A> withTextFormatting(String format) {
            return this;
        }

        public AxisBuilder<A> withSubDayTextFormatting(String format) {
            return this;
        }

        public AxisBuilder<A> withTextColor(int color) {
            return this;
        }

        public AxisBuilder<A> withTickLabelStyle(FontStyle style) {
            return this;
        }

        public AxisBuilder<A> withAxisBandsFill(int color) {
            return this;
        }

        public AxisBuilder<A> withDrawMajorTicks(boolean drawMajorTicks) {
            return this;
        }

        public AxisBuilder<A> withDrawMinorTicks(boolean drawMinorTicks) {
            return this;
        }

        public AxisBuilder<A> withMajorTickLineStyle(int color, float thickness) {
            return this;
        }

        public AxisBuilder<A> withMinorTickLineStyle(int color, float thickness) {
            return this;
        }

        public AxisBuilder<A> withMajorGridLineStyle(SolidPenStyle style) {
            return this;
        }

        public AxisBuilder<A> withMinorGridLineStyle(SolidPenStyle style) {
            return this;
        }

        public A build() {
            return axis;
        }
    }

    public static class DataSeriesBuilder<D extends DataSeries<?>> {
        private final D dataSeries;

        DataSeriesBuilder(D dataSeries) {
            this.dataSeries = dataSeries;
        }

        public DataSeriesBuilder<D> withSeriesName(String seriesName) {
            dataSeries.setSeriesName(seriesName);
            return this;
        }

        public D build() {
            return dataSeries;
        }
    }

    public static class PointMarkerBuilder {
        private final SpritePointMarker pointMarker;

        PointMarkerBuilder(SpritePointMarker pointMarker) {
            this.pointMarker = pointMarker;
        }

        public PointMarkerBuilder withSize(int width, int height) {
            pointMarker.setSize(width, height);
            return this;
        }

        public SpritePointMarker build() {
            return pointMarker;
        }
    }

    public static class ModifierGroupBuilder {

        public ModifierGroup build() {
            return new ModifierGroup();
        }
    }

    public static class AxisMarkerAnnotationBuilder {
        private final AxisMarkerAnnotation annotation;

        AxisMarkerAnnotationBuilder(AxisMarkerAnnotation annotation) {
            this.annotation = annotation;
        }

        public AxisMarkerAnnotationBuilder withY1(Double y1) {
            annotation.setY1(y1);
            return this;
        }

        public AxisMarkerAnnotationBuilder withYAxisId(String yAxisId) {
            annotation.setYAxisId(yAxisId);
            return this;
        }

        public AxisMarkerAnnotation build() {
            return annotation;
        }
    }
}
