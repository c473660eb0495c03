/*
 * Straight line annotation styled through the shared line defaults: a resource-based stroke that
 * turns dashed while selected, plus ellipse resize grips.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;
import android.util.AttributeSet;

import com.scichart.charting.visuals.annotations.LineAnnotation;

public class ChartLineAnnotation extends LineAnnotation implements BaseLineAnnotation {
    /**
     * Only this constructor applies the styling.
     */
    public ChartLineAnnotation(Context context) {
        super(context);
        setAttr(context, this);
        setSelectionChangeListener(context, this);
        setResizingGrip(context, this);
    }

    /**
     * The AttributeSet constructors keep the library's default stroke and grips.
     */
    public ChartLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChartLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
