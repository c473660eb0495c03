/*
 * Mixin that wires a numeric field to minus and plus buttons. A press applies one step at once;
 * holding the button repeats the step every 40 ms after a 400 ms delay, until release or cancel.
 * Each step reads the field's value, treats empty as zero, adds or subtracts the step and writes
 * the result back with trailing zeros stripped. Pressing Done on the keyboard writes the field's
 * value back and clears its focus.
 */
package ru.valdenex.tradeae.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import java.math.BigDecimal;

public interface PlusMinusClick {

    /**
     * Interface fields are implicitly public static final; both values are in milliseconds.
     */
    int delayMs = 400;
    int speedMs = 40;

    default void setOnClickPlusMinus(ImageButton minusButton, ImageButton plusButton,
                                     CustomEditNumberText editText, BigDecimal stepValue) {
        editTextSetOnClick(editText);
        setupAutoRepeatButton(minusButton, () -> minusClickProcess(editText, stepValue));
        setupAutoRepeatButton(plusButton, () -> plusClickProcess(editText, stepValue));
    }

    default void setupAutoRepeatButton(ImageButton button, Runnable action) {
        // Each button gets its own handler and runnable, so removing one button's repeat leaves
        // the other's untouched.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                action.run();
                // The runnable reschedules itself, so the chain only ends when removeCallbacks
                // runs on release or cancel.
                handler.postDelayed(this, speedMs);
            }
        };

        button.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                action.run();
                handler.postDelayed(repeatRunnable, delayMs);
                // Consuming the down is what lets this listener receive the later up or cancel.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(repeatRunnable);
                return true;
            }
            // Other actions, such as move, are left unhandled and do not stop the repeat.
            return false;
        });
    }

    default void plusClickProcess(CustomEditNumberText editText, BigDecimal stepValue) {
        if (editText == null) {
            return;
        }
        // An empty value is treated as "0", so the first plus on an empty field gives the step
        // itself.
        String valueString = !editText.getStringValue().isEmpty() ? editText.getStringValue() : "0";
        try {
            BigDecimal value = new BigDecimal(valueString);
            // For example, 1.5 plus a step of 0.5 gives 2.0, shown as "2". toPlainString keeps
            // results such as 10 from appearing as "1E+1" after stripTrailingZeros.
            editText.setText(value.add(stepValue).stripTrailingZeros().toPlainString());
        } catch (NumberFormatException ignored) {
        }
    }

    default void minusClickProcess(CustomEditNumberText editText, BigDecimal stepValue) {
        if (editText == null) {
            return;
        }
        String valueString = !editText.getStringValue().isEmpty() ? editText.getStringValue() : "0";
        try {
            BigDecimal value = new BigDecimal(valueString);
            // There is no lower bound, so 0.2 minus a step of 0.5 gives "-0.3".
            editText.setText(value.subtract(stepValue).stripTrailingZeros().toPlainString());
        } catch (NumberFormatException ignored) {
        }
    }

    default void editTextSetOnClick(CustomEditNumberText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Writing the value back runs it through setText again. Returning false below also
                // lets the default Done handling run.
                editText.setText(editText.getStringValue());
                editText.clearFocus();
            }
            return false;
        });
    }
}
