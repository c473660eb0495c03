// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.widget.FrameLayout;

import com.scichart.drawing.common.FontStyle;

/** The label a line annotation shows on its axis; it has no children, as nothing is drawn. */
public class AnnotationLabel extends FrameLayout {

    public AnnotationLabel(Context context) {
        super(context);
    }

    public void setLabelPlacement(LabelPlacement labelPlacement) {
    }

    public void setFontStyle(FontStyle fontStyle) {
    }

    public void setTextGravity(int gravity) {
    }
}
