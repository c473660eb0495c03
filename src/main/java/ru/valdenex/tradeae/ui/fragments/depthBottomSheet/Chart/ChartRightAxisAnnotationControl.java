/*
 * Keeps the value labels of indicator line annotations on a SciChart surface's right axis from
 * overlapping each other or running past the chart's top and bottom bounds. After the base
 * strategy lays out the axes, layoutAxes queues a task on one background thread. That task gathers
 * a label for every IndicatorLineAnnotation, sorts the labels top to bottom and clamps each inside
 * the parent bounds. It then separates overlapping neighbours, re-packs the stack from an edge it
 * touches, and finally asks each label to update. The label tagged IndicatorName.LAST is held in
 * place during overlap resolution unless an edge forces it to move, and all adjustments are pixel
 * coordinates sharing one spacing gap.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.os.Handler;
import android.os.Looper;

import com.scichart.charting.layoutManagers.ChartLayoutState;
import com.scichart.charting.layoutManagers.RightAlignmentInnerAxisLayoutStrategy;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.axes.DateAxis;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.XyScatterRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.scichart.core.common.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartAxisLabel;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.IndicatorLineAnnotation;

/**
 * Hooks into SciChart's right-aligned inner axis layout so that label correction follows every
 * axis layout pass.
 */
public class ChartRightAxisAnnotationControl extends RightAlignmentInnerAxisLayoutStrategy {

    /**
     * Gap in pixels kept between two labels and between a label and the top or bottom bound;
     * setCoordinate splits it into two halves, one per label.
     */
    private float spacing;
    private SciChartSurface surface;
    private int availableWidth;
    private int availableHeight;
    /**
     * A single thread, so the tasks queued by successive layout passes run one after another in
     * submission order and never overlap each other.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * The surface's annotations and renderable series are read afresh on every layout pass rather
     * than cached here.
     */
    public ChartRightAxisAnnotationControl(SciChartSurface surface, float spacing) {
        super();
        this.surface = surface;
        this.spacing = spacing;
    }

    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        super.measureAxes(availableWidth, availableHeight, layoutState);
        this.availableWidth = availableWidth;
        this.availableHeight = availableHeight;
    }

    @Override
    public void layoutAxes(int parentLeft, int parentTop, int parentRight, int parentBottom) {
        // The base strategy positions the axes first; the label work is only queued afterwards, so
        // this call returns without waiting for it.
        super.layoutAxes(parentLeft, parentTop, parentRight, parentBottom);
        // The steps depend on their order: the overlap pass reads coordinates that were already
        // sorted and clamped, and updateUi only sees the final positions. The parentTop and
        // parentBottom of this call stay the bounds for the whole task.
        executor.execute(() -> {
            ArrayList<XyScatterRenderableSeries> renderableSeries = checkOrdersTrades();
            setSizeOrdersTades(renderableSeries);
            ArrayList<ChartAxisLabel> labels = getAxisLabel(parentTop, parentBottom);
            checkAxisCoordinate(labels, parentTop, parentBottom);
            checkLabelsCoordinate(labels, parentTop, parentBottom);
            updateUi(labels);

        });


    }

    /**
     * Picks out the scatter series among the surface's renderable series, keeping the surface's
     * order.
     */
    private ArrayList<XyScatterRenderableSeries> checkOrdersTrades() {
        ArrayList<XyScatterRenderableSeries> xyScatterRenderableSeries = new ArrayList<>();
        for (IRenderableSeries r : surface.getRenderableSeries()) {
            if (r instanceof XyScatterRenderableSeries) {
                xyScatterRenderableSeries.add((XyScatterRenderableSeries) r);
            }
        }
        return xyScatterRenderableSeries;
    }

    private void setSizeOrdersTades(ArrayList<XyScatterRenderableSeries> renderableSeries) {
        for (XyScatterRenderableSeries scatterSeries : renderableSeries) {
            DateAxis xAxis = (DateAxis) scatterSeries.getXAxis();
            xAxis.getCurrentCoordinateCalculator().getCoordinatesOffset();
            XyRenderPassData passData = (XyRenderPassData) scatterSeries.getCurrentRenderPassData();
            Size viewportSize = passData.getViewportSize();
            if (viewportSize != null) {
                int w = viewportSize.width;
                int h = viewportSize.height;
                passData.xValues.size();
                passData.yValues.size();
                passData.pointsCount();
            }
        }
    }

    /**
     * Builds one ChartAxisLabel per IndicatorLineAnnotation from the annotation's first label and
     * the pixel position of its Y1 value; the first label must be a ChartAxisAnnotationLabel and
     * the Y axis a NumericAxis, or the casts throw ClassCastException.
     */
    protected ArrayList<ChartAxisLabel> getAxisLabel(int parentTop, int parentBottom) {
        ArrayList<ChartAxisLabel> axisLabels = new ArrayList<>();
        for (IAnnotation annotation : surface.getAnnotations()) {
            if (annotation instanceof IndicatorLineAnnotation) {
                IndicatorLineAnnotation indicatorLineAnnotation = (IndicatorLineAnnotation) annotation;
                boolean isLastCandle = false;
                // Only a tag equal to IndicatorName.LAST marks the label as the last indicator; a
                // null tag or any other tag leaves it unmarked.
                if (indicatorLineAnnotation.getTag() != null && indicatorLineAnnotation.getTag().equals(IndicatorName.LAST)) {
                    isLastCandle = true;
                }
                ChartAxisAnnotationLabel chartAxisAnnotationLabel = (ChartAxisAnnotationLabel) indicatorLineAnnotation.annotationLabels.get(0);
                NumericAxis yAxisLabel = (NumericAxis) indicatorLineAnnotation.getYAxis();
                // getCoordinate turns the Y1 data value into a pixel offset on that axis, which is
                // the label's starting position before any correction.
                float yCoordinate = yAxisLabel.getCoordinate(indicatorLineAnnotation.getY1());
                ChartAxisLabel curAxisLabel = new ChartAxisLabel(chartAxisAnnotationLabel, yCoordinate, chartAxisAnnotationLabel.getHeight(), chartAxisAnnotationLabel.getWidth());
                curAxisLabel.setLastIndicator(isLastCandle);
                axisLabels.add(curAxisLabel);
            }
        }

        // Ascending top coordinate means screen order from the top down, so list neighbours are
        // screen neighbours; every later pass walks the list in pairs on that basis.
        Collections.sort(axisLabels, (label1, label2) -> Float.compare(label1.getTopCoordinate(), label2.getTopCoordinate()));
        return axisLabels;
    }

    /**
     * Clamps each label into the parent bounds. One starting above parentTop moves to start at
     * parentTop + spacing, and one ending below parentBottom moves to end at parentBottom -
     * spacing. With parentTop 0, spacing 4 and height 20, a top of -5 becomes 4 with bottom 24.
     * The bottom check runs second, so it decides when a label fits neither.
     */
    protected void checkAxisCoordinate(ArrayList<ChartAxisLabel> axisLabels, int parentTop, int parentBottom) {
        for (ChartAxisLabel label : axisLabels) {
            float top = label.getTopCoordinate();
            float bottom = label.getBottomCoordinate();
            if (top < parentTop) {
                top = parentTop + spacing;
                bottom = label.getLabelHeight() + top;

            }
            if (bottom > parentBottom) {
                bottom = parentBottom - spacing;
                top = bottom - label.getLabelHeight();
            }
            label.updateLabelCoordinate(top, bottom);
        }
    }

    // Pushes overlapping neighbours apart; the label of the last indicator is kept in place where possible.
    protected void checkLabelsCoordinate(ArrayList<ChartAxisLabel> axisLabels, int parentTop, int parentBottom) {
        // Walks adjacent pairs downward; a pair overlaps when the upper label's bottom lies below
        // the lower label's top. Ordinary pairs are spread evenly, while a pair containing the
        // last-indicator label keeps that label fixed.
        for (int i = 1; i < axisLabels.size(); i++) {
            ChartAxisLabel upLabel = axisLabels.get(i - 1);
            ChartAxisLabel downLabel = axisLabels.get(i);

            float topLabelTop = upLabel.getTopCoordinate();
            float bottomLabelTop = downLabel.getTopCoordinate();
            float topLabelBottom = upLabel.getBottomCoordinate();
            float botLabelBottom = downLabel.getBottomCoordinate();
            if (topLabelBottom > bottomLabelTop) {
                boolean isLastLabel = upLabel.isLastIndicator() || downLabel.isLastIndicator();
                if (!isLastLabel) {
                    setCoordinate(parentBottom, botLabelBottom, topLabelBottom, bottomLabelTop, topLabelTop, upLabel, downLabel);
                } else {
                    setLastCoordinate(parentBottom, parentTop, botLabelBottom, topLabelBottom, bottomLabelTop, topLabelTop, upLabel, downLabel);
                }
            }
            if (i > 1) {
                // Re-check the labels above after the current pair was moved
                for (int j = i - 2; j >= 0; j--) {
                    if (i - 2 > -1) {
                        ChartAxisLabel upTwoLabel = axisLabels.get(j);
                        downLabel = axisLabels.get(j + 1);
                        bottomLabelTop = downLabel.getTopCoordinate();
                        // If label j+1 now overlaps label j and j is an ordinary label, j is
                        // lifted so its bottom sits spacing above j+1's top; the walk continues
                        // upward, so one move can cascade to the top of the list.
                        if (bottomLabelTop < upTwoLabel.getBottomCoordinate()) {
                            if (!upTwoLabel.isLastIndicator()) {
                                bottomLabelTop -= spacing;
                                botLabelBottom = bottomLabelTop;
                                topLabelTop = bottomLabelTop - upTwoLabel.getLabelHeight();
                                upTwoLabel.updateLabelCoordinate(topLabelTop, botLabelBottom);

                            } else {
                                // Label j is the last indicator and stays put, so each label from
                                // j+1 down to the end is pushed spacing below its upper neighbour
                                // wherever they overlap, and the upward walk stops.
                                for (int k = j + 1; k < axisLabels.size(); k++) {
                                    upLabel = axisLabels.get(k - 1);
                                    downLabel = axisLabels.get(k);
                                    topLabelTop = upLabel.getTopCoordinate();
                                    bottomLabelTop = downLabel.getTopCoordinate();
                                    topLabelBottom = upLabel.getBottomCoordinate();
                                    botLabelBottom = downLabel.getBottomCoordinate();
                                    if (topLabelBottom > bottomLabelTop) {
                                        topLabelBottom += spacing;
                                        bottomLabelTop = topLabelBottom;
                                        botLabelBottom = bottomLabelTop + downLabel.getLabelHeight();
                                        downLabel.updateLabelCoordinate(bottomLabelTop, botLabelBottom);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

        }

        // The re-pack needs at least two labels; a single label keeps the position
        // checkAxisCoordinate gave it.
        if (axisLabels.size() > 1) {
            checkRevertLabelsCoordinate(axisLabels, parentTop, parentBottom);
        }
    }

    private void checkRevertLabelsCoordinate(ArrayList<ChartAxisLabel> axisLabels, int parentTop, int parentBottom) {
        ChartAxisLabel upLabel;
        ChartAxisLabel downLabel;
        float topLabelTop;
        float bottomLabelTop;
        float topLabelBottom;
        float botLabelBottom;
        float lastLabelBottom = axisLabels.get(axisLabels.size() - 1).getBottomCoordinate();
        // Bottom re-pack starts when the lowest label ends within spacing of parentBottom. Pairs
        // are walked upward, a lower label ending below parentBottom is pulled back to end at
        // parentBottom - spacing, and an overlapping upper label is lifted to end spacing above
        // it.
        boolean pastChartBot = lastLabelBottom >= parentBottom - spacing;
        if (pastChartBot) {
            for (int i = axisLabels.size() - 2; i > -1; i--) {
                upLabel = axisLabels.get(i);
                downLabel = axisLabels.get(i + 1);
                botLabelBottom = downLabel.getBottomCoordinate();
                bottomLabelTop = downLabel.getTopCoordinate();
                topLabelTop = upLabel.getTopCoordinate();
                if (botLabelBottom > parentBottom) {
                    botLabelBottom = parentBottom - spacing;
                    bottomLabelTop = botLabelBottom - downLabel.getLabelHeight();
                }
                topLabelBottom = upLabel.getBottomCoordinate();
                if (bottomLabelTop < topLabelBottom) {
                    topLabelBottom = bottomLabelTop - spacing;
                    topLabelTop = topLabelBottom - upLabel.getLabelHeight();
                }
                downLabel.updateLabelCoordinate(bottomLabelTop, botLabelBottom);
                upLabel.updateLabelCoordinate(topLabelTop, topLabelBottom);
            }
        }

        // Top re-pack mirrors this: when the first label starts within spacing of parentTop, pairs
        // are walked downward. A label above parentTop is moved to start at parentTop + spacing,
        // and each overlapping lower label is pushed spacing below. Since this pass runs last, its
        // positions win when the stack cannot fit both bounds.
        float firstLabelTop = axisLabels.get(0).getTopCoordinate();
        boolean pastChartTop = firstLabelTop <= parentTop + spacing;
        if (pastChartTop) {
            for (int i = 1; i < axisLabels.size(); i++) {
                upLabel = axisLabels.get(i - 1);
                downLabel = axisLabels.get(i);
                topLabelTop = upLabel.getTopCoordinate();
                bottomLabelTop = downLabel.getTopCoordinate();
                topLabelBottom = upLabel.getBottomCoordinate();
                botLabelBottom = downLabel.getBottomCoordinate();
                if (topLabelTop < parentTop) {
                    topLabelTop = parentTop + spacing;
                    topLabelBottom = topLabelTop + upLabel.getLabelHeight();
                }
                if (bottomLabelTop < topLabelBottom) {
                    bottomLabelTop = topLabelBottom + spacing;
                    botLabelBottom = bottomLabelTop + downLabel.getLabelHeight();
                }
                upLabel.updateLabelCoordinate(topLabelTop, topLabelBottom);
                downLabel.updateLabelCoordinate(bottomLabelTop, botLabelBottom);
            }
        }
    }

    /**
     * Resolves an overlap where one label of the pair is the last indicator by moving only the
     * other label, unless a bound forces both to shift.
     */
    private void setLastCoordinate(int parentBottom, int parentTop, float botBottom, float topBottom, float botTop, float topTop, ChartAxisLabel upLabel, ChartAxisLabel downLabel) {
        if (upLabel.isLastIndicator()) {
            // The upper label is the last one, so the lower label goes spacing below it; if that
            // label then ends below parentBottom, both shift up by exactly the overflow, moving
            // the last label too.
            botTop = topBottom + spacing;
            botBottom = botTop + downLabel.getLabelHeight();
            if (botBottom > parentBottom) {
                float fixPaddingLabel = botBottom - parentBottom;
                topTop -= fixPaddingLabel;
                botTop -= fixPaddingLabel;
                topBottom -= fixPaddingLabel;
                botBottom -= fixPaddingLabel;
            }
        } else {
            // The lower label is the last one, so the upper label goes spacing above it. With
            // parentTop 0, spacing 4, height 20 and the last label's top at 10, the upper label
            // spans -14 to 6. Both then shift down by 14 + 4 = 18, giving the upper label 4 to 24
            // and the last label a top of 28.
            topBottom = botTop - spacing;
            topTop = topBottom - upLabel.getLabelHeight();
            if (topTop < parentTop) {
                float fixPaddingLabel = parentTop - topTop;
                fixPaddingLabel += spacing;
                topTop += fixPaddingLabel;
                botTop += fixPaddingLabel;
                topBottom += fixPaddingLabel;
                botBottom += fixPaddingLabel;
            }
        }
        upLabel.updateLabelCoordinate(topTop, topBottom);
        downLabel.updateLabelCoordinate(botTop, botBottom);
    }

    /**
     * Splits an overlap between two ordinary labels evenly: each moves away by half the overlap
     * plus half of spacing, leaving exactly spacing between them. With spacing 4 and height 20,
     * upper 100–120 and lower 110–130 overlap by 10, so they become 93–113 and 117–137.
     */
    private void setCoordinate(int parentBottom, float botBottom, float topBottom, float bottomLabelTop, float topLabelTop, ChartAxisLabel upLabel, ChartAxisLabel downLabel) {
        float paddingBetweenLabels = (topBottom - bottomLabelTop) / 2;
        bottomLabelTop += paddingBetweenLabels;
        topLabelTop -= paddingBetweenLabels;
        bottomLabelTop += spacing / 2;
        topLabelTop -= spacing / 2;
        topBottom = topLabelTop + upLabel.getLabelHeight();
        botBottom = bottomLabelTop + downLabel.getLabelHeight();
        // If the lower label now passes parentBottom, both shift up by the overflow, keeping their
        // gap; the top bound is left to the later re-pack in checkRevertLabelsCoordinate.
        if (botBottom > parentBottom) {
            float fixPaddingLabel = botBottom - parentBottom;
            topLabelTop -= fixPaddingLabel;
            bottomLabelTop -= fixPaddingLabel;
            topBottom -= fixPaddingLabel;
            botBottom -= fixPaddingLabel;
        }
        upLabel.updateLabelCoordinate(topLabelTop, topBottom);
        downLabel.updateLabelCoordinate(bottomLabelTop, botBottom);
    }


    /**
     * Applies the final coordinates through each label's own updateUi, called on the executor
     * thread that ran the pass.
     */
    protected void updateUi( ArrayList<ChartAxisLabel> axisLabels) {
        for (ChartAxisLabel l : axisLabels) {
            l.updateUi();
        }
    }
}
