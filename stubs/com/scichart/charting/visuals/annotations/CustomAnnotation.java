// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the view it is given as its only child. */
public class CustomAnnotation extends AnnotationBase {

    public CustomAnnotation(Context context) {
        super(context);
    }

    public CustomAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) {
        removeAllViews();
        addView(view);
    }
}
