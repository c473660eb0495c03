// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.scichart.drawing.common.FontStyle;

/** Its child 0 is a TextLabelContainer whose child 0 is the EditText holding the text. */
public class TextAnnotation extends AnnotationBase {
    private EditText editText;

    public TextAnnotation(Context context) {
        super(context);
        addTextView(context);
    }

    public TextAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextView(context);
    }

    public TextAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextView(context);
    }

    public TextAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addTextView(context);
    }

    private void addTextView(Context context) {
        TextLabelContainer container = new TextLabelContainer(context);
        editText = new EditText(context);
        container.addView(editText);
        addView(container);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setCanEditText(boolean canEditText) {
        editText.setEnabled(canEditText);
    }

    /**
     * The font style is dropped; SciChart applies it to the annotation's text.
     */
    public void setFontStyle(FontStyle fontStyle) {
    }
}
