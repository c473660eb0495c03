/*
 * Numeric input field variant that uses the pnl pair of background drawables, setting the focused
 * one when focus arrives and the normal one when it leaves.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class CustomEditTextPnl extends CustomEditNumberText {
    public CustomEditTextPnl(@NonNull Context context) {
        super(context);
    }

    public CustomEditTextPnl(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public CustomEditTextPnl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Because the parent call comes first, any background the parent's focus handling sets is
        // replaced by the one set below.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setBackgroundResource(R.drawable.text_input_white_background_focused_pnl);
        } else {
            setBackgroundResource(R.drawable.text_input_white_background_normal_pnl);
        }
    }
}
