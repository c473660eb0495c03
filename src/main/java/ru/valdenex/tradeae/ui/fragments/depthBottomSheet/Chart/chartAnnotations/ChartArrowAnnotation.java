/*
 * Arrow-headed line annotation, styled through the shared line and grip defaults.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;
import android.util.AttributeSet;

import com.scichart.charting.visuals.annotations.LineArrowAnnotation;

public class ChartArrowAnnotation extends LineArrowAnnotation implements BaseLineAnnotation {
    /**
     * Only this constructor applies the stroke, the dash-on-select listener and the grips.
     */
    public ChartArrowAnnotation(Context context) {
        super(context);
        setAttr(context, this);
        setSelectionChangeListener(context, this);
        setResizingGrip(context, this);
    }

    /**
     * Annotations built from an AttributeSet skip that styling and keep the library defaults.
     */
    public ChartArrowAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartArrowAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChartArrowAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
