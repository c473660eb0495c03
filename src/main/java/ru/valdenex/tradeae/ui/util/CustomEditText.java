/*
 * Text input field that swaps its background drawable between a focused and a normal version as
 * focus changes, and drops focus when the back key arrives before the input method handles it.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import ru.valdenex.tradeae.R;

public class CustomEditText extends TextInputEditText {
    public CustomEditText(@NonNull Context context) {
        super(context);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setBackgroundResource(R.drawable.text_input_white_background_focused);
        } else {
            setBackgroundResource(R.drawable.text_input_white_background_normal);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is detected from the event's own key code: focus is cleared, the event is still
        // dispatched to this view, and false is returned so the input method also receives the
        // key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            dispatchKeyEvent(event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
