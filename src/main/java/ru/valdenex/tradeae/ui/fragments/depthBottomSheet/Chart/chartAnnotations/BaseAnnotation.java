/*
 * Gives the chart annotation types the same ellipse-shaped resize handles, taking stroke colour,
 * stroke width, fill colour and handle size from app resources.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;

import com.scichart.charting.visuals.annotations.AnnotationBase;
import com.scichart.charting.visuals.annotations.EllipseResizingGrip;

import ru.valdenex.tradeae.R;

public interface BaseAnnotation {
    /**
     * Each call builds a new grip from the current resources and replaces the annotation's
     * existing one.
     */
    default void setResizingGrip(Context context, AnnotationBase a) {
        a.setResizingGrip(new EllipseResizingGrip(
                context.getColor(R.color.ellipse_resize_stroke), context.getResources().getDimension(R.dimen.chart_ellipse_stroke),
                context.getColor(R.color.ellipse_resize_background), context.getResources().getDimension(R.dimen.chart_ellipse_size)
        ));
    }
}
