/*
 * Toggle button built on a ConstraintLayout: each finger release flips a checked flag and restyles
 * the view. When checked it uses a pressed background with white text on its first child;
 * otherwise it uses a default background with the tab text colour. setChecked applies a state
 * directly without touching the touch path.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import ru.valdenex.tradeae.R;

public class IndicatorsButton extends ConstraintLayout {
    /**
     * Flipped on each touch release and set directly by setChecked.
     */
    boolean isChecked = false;

    public IndicatorsButton(@NonNull Context context) {
        super(context);
    }

    public IndicatorsButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorsButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorsButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release toggles, wherever the finger lifts, and super still runs afterwards, so
        // click listeners fire as well.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isChecked = !isChecked;
            changeBackgroundProcess(isChecked);
        }
        return super.onTouchEvent(event);
    }

    public void setChecked(boolean checked) {
        // The view is restyled before the field changes, and both end in the same state.
        changeBackgroundProcess(checked);
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This requires the first child to be a TextView. The text colour is resolved against a newly
     * created theme, not the view's own theme.
     */
    private void changeBackgroundProcess(boolean isChecked) {
        ((TextView) this.getChildAt(0)).setTextColor(getResources().getColor(isChecked ? R.color.white : R.color.tab_text_color, getResources().newTheme()));
        this.setBackground(ResourcesCompat.getDrawable(getResources(), isChecked ? R.drawable.indicator_button_pressed : R.drawable.indicator_button_default, null));
    }
}
