// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

public interface OnAnnotationSelectionChangeListener {

    void onSelected(IAnnotation annotation);

    void onUnselected(IAnnotation annotation);
}
