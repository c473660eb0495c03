// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the EditText of a text annotation as its only child. */
public class TextLabelContainer extends FrameLayout {

    public TextLabelContainer(Context context) {
        super(context);
    }
}
