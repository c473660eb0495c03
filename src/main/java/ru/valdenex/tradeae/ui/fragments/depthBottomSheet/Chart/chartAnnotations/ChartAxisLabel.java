/*
 * Tracks the vertical band that one axis label occupies around the chart coordinate it marks. Top
 * and bottom lie half the label height on either side of that coordinate. updateLabelCoordinate
 * moves the band, and updateUi then applies the top edge to the label view on the main thread.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.os.Handler;
import android.os.Looper;

import com.scichart.charting.visuals.annotations.AnnotationLabel;

public class ChartAxisLabel {
    private float topCoordinate;
    private float bottomCoordinate;
    private int labelHeight;
    private int labelWidth;
    private float annotationCoordinate;
    private boolean isLastIndicator = false;
    private Handler handler;
    private AnnotationLabel label;


    public ChartAxisLabel(AnnotationLabel label, float annotationCoordinate, int labelHeight, int labelWidth) {
        // Bound to the main looper, so the view change in updateUi runs on the UI thread no matter
        // which thread calls it.
        this.handler = new Handler(Looper.getMainLooper());
        this.label = label;
        this.annotationCoordinate = annotationCoordinate;
        this.labelHeight = labelHeight;
        this.labelWidth = labelWidth;
        // Centres the band on the coordinate. For example, coordinate 100 and height 20 give top
        // 90 and bottom 110, and height 21 gives 89.5 and 110.5.
        this.setTopCoordinate(annotationCoordinate - labelHeight / 2f);
        this.setBottomCoordinate(annotationCoordinate + labelHeight / 2f);
    }

    public float getTopCoordinate() {
        return topCoordinate;
    }

    public void setTopCoordinate(float topCoordinate) {
        this.topCoordinate = topCoordinate;
    }

    public float getBottomCoordinate() {
        return bottomCoordinate;
    }

    public void setBottomCoordinate(float bottomCoordinate) {
        this.bottomCoordinate = bottomCoordinate;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public float getAnnotationCoordinate() {
        return annotationCoordinate;
    }

    public void setAnnotationCoordinate(float annotationCoordinate) {
        this.annotationCoordinate = annotationCoordinate;
    }

    public boolean isLastIndicator() {
        return isLastIndicator;
    }

    public void setLastIndicator(boolean lastIndicator) {
        isLastIndicator = lastIndicator;
    }

    public void updateLabelCoordinate(float topCoordinate, float bottomCoordinate) {
        this.topCoordinate = topCoordinate;
        this.bottomCoordinate = bottomCoordinate;
        // The centre is taken from the top edge and the stored height, not from the bottom
        // argument. Top 50 and height 20 give 60, even if bottom is passed as 75.
        this.annotationCoordinate = topCoordinate + labelHeight / 2f;
    }

    public void updateUi() {
        // topCoordinate is read when the posted task runs, so an update made before then wins.
        handler.post(() -> label.setY(topCoordinate));
    }
}
