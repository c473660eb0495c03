// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.drawing.common;

import android.graphics.Typeface;

public class FontStyle {

    public FontStyle(Typeface typeface, float textSize, int textColor, boolean antiAliasing) {
    }

    public FontStyle(float textSize, int textColor) {
    }
}
