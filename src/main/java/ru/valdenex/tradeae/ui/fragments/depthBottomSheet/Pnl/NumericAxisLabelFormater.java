/*
 * Produces SciChart numeric axis labels: each value is printed with %s and any comma becomes a
 * dot, and cursor labels reuse that text.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl;

import com.scichart.charting.numerics.labelProviders.LabelFormatterBase;
import com.scichart.charting.visuals.axes.INumericAxis;

public class NumericAxisLabelFormater extends LabelFormatterBase<INumericAxis> {

    @Override
    public CharSequence formatLabel(double dataValue) {
        // For example, 12.5 becomes "12.5"; the axis passed to update is never read.
        return String.format("%s", dataValue).replace(",", ".");
    }

    @Override
    public CharSequence formatCursorLabel(double dataValue) {
        return formatLabel(dataValue);
    }

    @Override
    public void update(INumericAxis axis) {
    }
}
