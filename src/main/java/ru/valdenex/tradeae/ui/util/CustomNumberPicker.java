/*
 * NumberPicker whose value, displayed-label and range setters each request a redraw after
 * delegating to the platform picker. This makes the wheel repaint as soon as its configuration
 * changes, while drawing itself is left entirely to the platform.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
        // invalidate only schedules a redraw; the new value is drawn on the next frame.
        invalidate();
    }

    @Override
    public void setDisplayedValues(@Nullable String[] displayedValues) {
        // Passing null makes the platform picker go back to showing plain numbers, and the redraw
        // is still requested.
        super.setDisplayedValues(displayedValues);
        invalidate();
    }

    @Override
    public void setMinValue(int minValue) {
        super.setMinValue(minValue);
        invalidate();
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
        invalidate();
    }

}
