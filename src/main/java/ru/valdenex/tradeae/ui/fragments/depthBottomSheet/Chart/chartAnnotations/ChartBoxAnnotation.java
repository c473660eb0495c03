/*
 * Box annotation whose look comes from drawable backgrounds, with a second drawable swapped in
 * while it is selected. The library's selection drawable is made transparent and zero-sized, so
 * the background swap is what marks selection. Resize grips come from the shared ellipse default.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;
import android.util.AttributeSet;

import com.scichart.charting.visuals.annotations.BoxAnnotation;
import com.scichart.charting.visuals.annotations.DefaultAnnotationSelectionDrawable;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.OnAnnotationSelectionChangeListener;

import ru.valdenex.tradeae.R;

public class ChartBoxAnnotation extends BoxAnnotation implements BaseAnnotation {
    public ChartBoxAnnotation(Context context) {
        super(context);
        // The box gets its unselected background from the start, before any selection event fires.
        setBackgroundResource(R.drawable.box_annotation_background);
        setAnnotationSelectionDrawable(new DefaultAnnotationSelectionDrawable(context.getResources().getColor(R.color.transparent_color), 0f, 0f));
        setSelectionChangeListener();
        setResizingGrip(context, this);
    }

    /**
     * Boxes built from an AttributeSet skip all of this styling and keep the library defaults.
     */
    public ChartBoxAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartBoxAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ChartBoxAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier selection listener; each callback only swaps the background resource.
     */
    private void setSelectionChangeListener() {
        setOnAnnotationSelectionChangeListener(new OnAnnotationSelectionChangeListener() {
            @Override
            public void onSelected(IAnnotation iAnnotation) {
                setBackgroundResource(R.drawable.box_annotation_background_on_selected);
            }

            @Override
            public void onUnselected(IAnnotation iAnnotation) {
                setBackgroundResource(R.drawable.box_annotation_background);
            }
        });
    }
}
