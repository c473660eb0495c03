// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.numerics.labelProviders;

public abstract class LabelFormatterBase<T> {

    public abstract CharSequence formatLabel(double dataValue);

    public abstract CharSequence formatCursorLabel(double dataValue);

    public abstract void update(T axis);
}
