/*
 * Shared styling for line-based annotations. setAttr applies a solid resource-coloured stroke and
 * a transparent selection drawable, and setSelectionChangeListener makes the stroke dashed while
 * the annotation is selected. The arrow and line annotation classes call both methods from their
 * Context constructors, so the two look alike.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;

import com.scichart.charting.visuals.annotations.DefaultAnnotationSelectionDrawable;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.LineAnnotationBase;
import com.scichart.charting.visuals.annotations.OnAnnotationSelectionChangeListener;
import com.scichart.drawing.common.SolidPenStyle;

import ru.valdenex.tradeae.R;

public interface BaseLineAnnotation extends BaseAnnotation {
    default void setAttr(Context context, LineAnnotationBase la) {
        // A null dash array as the last pen argument means the line starts solid.
        la.setStroke(new SolidPenStyle(
                context.getResources().getColor(R.color.line_color, context.getResources().newTheme()),
                true, context.getResources().getDimension(R.dimen.chart_annotation_lines_size), null));

        // A transparent colour with zero sizes hides the library's own selection highlight, so the
        // stroke change below is what shows selection.
        la.setAnnotationSelectionDrawable(new DefaultAnnotationSelectionDrawable(
                context.getResources().getColor(R.color.transparent_color, context.getResources().newTheme()), 0f, 0f));
    }

    default void setSelectionChangeListener(Context context, LineAnnotationBase la) {
        la.setOnAnnotationSelectionChangeListener(new OnAnnotationSelectionChangeListener() {
            @Override
            public void onSelected(IAnnotation iAnnotation) {
                // Dash and gap both use the dash_array dimension, so 6 px gives 6 px dashes
                // separated by 6 px gaps.
                float[] floatArray = new float[]{context.getResources().getDimension(R.dimen.dash_array), context.getResources().getDimension(R.dimen.dash_array)};
                la.setStroke(new SolidPenStyle(context.getResources().getColor(R.color.line_color, context.getResources().newTheme()),
                        true, context.getResources().getDimension(R.dimen.chart_annotation_lines_size), floatArray));
            }

            @Override
            public void onUnselected(IAnnotation iAnnotation) {
                // Restores the same colour and width with a zero dash array, which matches the
                // solid look that setAttr set up.
                la.setStroke(new SolidPenStyle(context.getResources().getColor(R.color.line_color, context.getResources().newTheme()),
                        true, context.getResources().getDimension(R.dimen.chart_annotation_lines_size), new float[]{0f, 0f}));
            }
        });
    }
}
