/*
 * Numeric input field variant that uses the vertical pnl pair of background drawables, setting the
 * focused one when focus arrives and the normal one when it leaves.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class CustomEditTextPnlVertical extends CustomEditNumberText {
    public CustomEditTextPnlVertical(@NonNull Context context) {
        super(context);
    }

    public CustomEditTextPnlVertical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextPnlVertical(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Because the parent call comes first, any background the parent's focus handling sets is
        // replaced by the one set below.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setBackgroundResource(R.drawable.text_input_focused_pnl_vertical);
        } else {
            setBackgroundResource(R.drawable.text_input_normal_pnl_vertical);
        }
    }
}
