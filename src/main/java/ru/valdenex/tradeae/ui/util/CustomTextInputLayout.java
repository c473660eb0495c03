/*
 * TextInputLayout that turns off the floating-hint animation in every constructor and forces a
 * sans-serif typeface on each layout pass.
 */
package ru.valdenex.tradeae.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {
    @SuppressLint("RestrictedApi")
    public CustomTextInputLayout(Context context) {
        super(context);
        // The hint jumps between its collapsed and expanded positions without animating.
        setHintAnimationEnabled(false);
    }

    @SuppressLint("RestrictedApi")
    public CustomTextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHintAnimationEnabled(false);
    }

    @SuppressLint("RestrictedApi")
    public CustomTextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHintAnimationEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs on every layout pass, before the parent positions its children, so a typeface
        // applied elsewhere is replaced the next time the view lays out.
        setTypeface(Typeface.SANS_SERIF);
        super.onLayout(changed, left, top, right, bottom);
    }
}
