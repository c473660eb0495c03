/*
 * A chart annotation label placed on the axis, showing white monospace text with top and bottom
 * padding taken from dimension resources and a background tinted with the given colour. The
 * one-argument constructor skips this styling and keeps the base label's defaults.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.LabelPlacement;
import com.scichart.drawing.common.FontStyle;

import ru.valdenex.tradeae.R;

public class ChartAxisAnnotationLabel extends AnnotationLabel {
    public ChartAxisAnnotationLabel(Context context) {
        super(context);
    }

    public ChartAxisAnnotationLabel(Context context, int backgroundColor) {
        super(context);
        setAttr(context, backgroundColor);
    }

    private void setAttr(Context context, int backgroundColor) {
        // The first child is taken to be the EditText that shows the label text; if there is no
        // child yet, its font padding is left as it is.
        EditText editText = (EditText) getChildAt(0);
        if (editText != null) {
            editText.setIncludeFontPadding(false);
        }
        setLabelPlacement(LabelPlacement.Axis);
        setPadding(0,
                (int) context.getResources().getDimension(R.dimen.vertical_annotation_padding_vertical_chart_top),
                0,
                (int) context.getResources().getDimension(R.dimen.vertical_annotation_padding_vertical_chart_bottom)
        );
        setFontStyle(new FontStyle(Typeface.MONOSPACE, (int) context.getResources().getDimension(R.dimen.axis_text_size_chart), context.getResources().getColor(R.color.white, context.getResources().newTheme()), true));
        // The tint recolours the label's existing background drawable and has no visible effect if
        // the label has none.
        setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
    }

    // The label is always kept visible, whatever visibility is requested
    @Override
    public void setVisibility(int value) {
        super.setVisibility(View.VISIBLE);
    }
}
