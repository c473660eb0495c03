/*
 * Editable text annotation drawn in white at a resource-defined size, with a background drawable
 * shown only while it is selected, and ellipse resize grips. The constructor also reaches into the
 * library's child views to find the EditText holding the text. It trims that field's font padding,
 * pads it evenly, and makes Enter close the keyboard and drop focus rather than add a line.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.scichart.charting.visuals.annotations.DefaultAnnotationSelectionDrawable;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.OnAnnotationSelectionChangeListener;
import com.scichart.charting.visuals.annotations.TextAnnotation;
import com.scichart.charting.visuals.annotations.TextLabelContainer;
import com.scichart.drawing.common.FontStyle;

import ru.valdenex.tradeae.R;

public class ChartTextAnnotation extends TextAnnotation implements BaseAnnotation {
    public ChartTextAnnotation(Context context) {
        super(context);
        setResizingGrip(context, this);
        setAnnotationSelectionDrawable(new DefaultAnnotationSelectionDrawable(
                context.getResources().getColor(R.color.transparent_color, context.getResources().newTheme()), 0f, 0f));
        setFontStyle(new FontStyle(context.getResources().getDimension(R.dimen.chart_annotation_text_size),
                context.getResources().getColor(R.color.white, context.getResources().newTheme())));
        setSelectionChangeListener();
        // Runs after the base constructor has built the child views that it looks up.
        setOpenEditTextAttr(context);
    }

    public ChartTextAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartTextAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChartTextAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setSelectionChangeListener() {
        setOnAnnotationSelectionChangeListener(new OnAnnotationSelectionChangeListener() {
            @Override
            public void onSelected(IAnnotation iAnnotation) {
                setBackgroundResource(R.drawable.text_annotation_background_on_selected);
            }

            @Override
            public void onUnselected(IAnnotation iAnnotation) {
                // A transparent colour resource serves as the unselected background.
                setBackgroundResource(R.color.transparent_color);
            }
        });
    }

    private void setOpenEditTextAttr(Context context) {
        // Expects the first child to be a TextLabelContainer whose first child is an EditText. Any
        // other layout throws ClassCastException, and a missing child leads to
        // NullPointerException.
        TextLabelContainer labelContainer = (TextLabelContainer) getChildAt(0);
        EditText textContainer = (EditText) labelContainer.getChildAt(0);
        // Removes the extra font spacing above and below the text, so the padding set next alone
        // sets the gap around it.
        textContainer.setIncludeFontPadding(false);
        // The dimension is truncated to an int, so 8.7 px becomes 8.
        int padding = (int) context.getResources().getDimension(R.dimen.text_annotation_padding);
        textContainer.setPadding(padding, padding, padding, padding);
        textContainer.setOnKeyListener((view, keyCode, event) -> {
            // The key action is not checked, so both key down and key up for Enter are consumed,
            // and no newline reaches the text. Other keys return false and are handled by the
            // EditText as usual.
            if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                textContainer.clearFocus();
                return true;
            }
            return false;
        });

        // Lets a tap focus the field so that the text can be edited.
        textContainer.setFocusableInTouchMode(true);
    }
}
