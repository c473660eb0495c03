/*
 * Describes each chart indicator as an enum constant that also carries its mutable settings and
 * the Android views of its header on the chart. Enum constants exist once per process, so every
 * setter changes state that all users of that constant share. Callers first hand in the header
 * views through the setters, then call addIndicatorNameAndValues to build the value labels and the
 * update methods to refresh them. getNameIndicator supplies the title text from the current
 * parameters, and getColor supplies the colour resources for the indicator's series.
 */
package ru.valdenex.tradeae.model;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.IndicatorLineAnnotation;

public enum IndicatorName {
    /**
     * Each constant passes a numeric id used by fromId and overrides toString with the label that
     * getNameIndicator prints. Ids do not follow declaration order: ATR (12) is declared before HV
     * (8).
     */
    VOLUME(1) {
        @Override
        public String toString() {
            return "Volume";
        }
    },
    RSI(2) {
        @Override
        public String toString() {
            return "RSI";
        }
    },
    MACD(3) {

        @Override
        public String toString() {
            return "MACD";
        }

    },
    SMA(4) {

        @Override
        public String toString() {
            return "SMA";
        }

    },
    STOCHASTIC(5) {

        @Override
        public String toString() {
            return "Stochastic";
        }

    },
    ADX(6) {

        @Override
        public String toString() {
            return "ADX";
        }

    },
    BB(7) {

        @Override
        public String toString() {
            return "BB";
        }

    },
    ATR(12) {

        @Override
        public String toString() {
            return "ATR";
        }
    },
    HV(8) {
        @Override
        public String toString() {
            return "HV";
        }

    },
    EMA(9) {

        @Override
        public String toString() {
            return "EMA";
        }

    },
    LAST(10) {

        @Override
        public String toString() {
            return "LAST";
        }
    },
    PD(11) {

        @Override
        public String toString() {
            return "PD";
        }
    };


    /**
     * Numeric id matched by fromId; in the shown list each constant has a distinct id from 1 to
     * 12.
     */
    private final int value;
    /**
     * Header views supplied by the caller. addIndicatorNameAndValues and the updateIndicatorValues
     * methods read textIndicatorValues without a null check, so it must be set before they run.
     */
    private TextView textIndicatorName;
    private LinearLayout textIndicatorValues;
    private LinearLayout parentIndicatorNameAndValues;
    private View parentIndicatorLayout;
    /**
     * Read only by resetIndicator, which derives indicatorTitle and priceScale from it.
     */
    private boolean parentSurface = false;
    /**
     * getNameIndicator shows period and dPeriod for most indicators, and BB shows period together
     * with the whole part of stdDev.
     */
    private int period = 14;
    private int dPeriod = 3;
    private Double stdDev = 2d;
    /**
     * The MACD title lists fast, slow, signal in that order, so the defaults give "MACD (25, 12,
     * 9)".
     */
    private int slow = 12;
    private int fast = 25;
    private int signal = 9;
    /**
     * The PD value label is built from expDate and annualVolatility instead of from a numeric
     * series value.
     */
    private Date expDate = new Date();
    private String expDay = "";
    private boolean sigmaLinesOnChart = true;
    private boolean chartBackground = true;
    /**
     * Decides whether textIndicatorValues ends up VISIBLE or GONE after every add or update.
     */
    private boolean indicatorTitle = false;
    private boolean priceScale = true;
    /**
     * getAnnotations and getRenderableSeries hand out these live lists, so changes made by callers
     * are seen by every user of the constant.
     */
    private ArrayList<IndicatorLineAnnotation> annotations = new ArrayList<>();
    private ArrayList<IRenderableSeries> renderableSeries = new ArrayList<>();
    private double annualVolatility = 0.0;
    private PdType pdType = PdType.Normal;
    private SciChartSurface surface;

    IndicatorName(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(). It returns null when no constant has the id, for example
     * fromId(13), so callers must check the result.
     */
    public static IndicatorName fromId(int id) {
        for (IndicatorName t : values()) {
            if (t.getValue() == id)
                return t;
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getExpDay() {
        return expDay;
    }

    public void setExpDay(String expDay) {
        this.expDay = expDay;
    }

    public boolean isSigmaLinesOnChart() {
        return sigmaLinesOnChart;
    }

    public void setSigmaLinesOnChart(boolean sigmaLinesOnChart) {
        this.sigmaLinesOnChart = sigmaLinesOnChart;
    }

    public boolean isChartBackground() {
        return chartBackground;
    }

    public void setChartBackground(boolean chartBackground) {
        this.chartBackground = chartBackground;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getDPeriod() {
        return dPeriod;
    }

    public void setDPeriod(int dPeriod) {
        this.dPeriod = dPeriod;
    }

    public int getSlow() {
        return slow;
    }

    public void setSlow(int slow) {
        this.slow = slow;
    }

    public int getFast() {
        return fast;
    }

    public void setFast(int fast) {
        this.fast = fast;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public double getStdDev() {
        return stdDev;
    }

    public void setStdDev(double stdDev) {
        this.stdDev = stdDev;
    }

    public boolean isParentSurface() {
        return parentSurface;
    }

    public void setParentSurface(boolean parentSurface) {
        this.parentSurface = parentSurface;
    }

    public boolean isIndicatorTitle() {
        return indicatorTitle;
    }

    public void setIndicatorTitle(boolean indicatorTitle) {
        this.indicatorTitle = indicatorTitle;
    }

    public boolean isPriceScale() {
        return priceScale;
    }

    public void setPriceScale(boolean priceScale) {
        this.priceScale = priceScale;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public double getAnnualVolatility() {
        return annualVolatility;
    }

    public void setAnnualVolatility(double annualVolatility) {
        this.annualVolatility = annualVolatility;
    }

    public PdType getPdType() {
        return pdType;
    }

    public void setPdType(PdType pdType) {
        this.pdType = pdType;
    }

    /**
     * Builds the header title from toString plus the current parameters. For example, SMA with
     * period 20 gives "SMA (20)", and STOCHASTIC with the defaults gives "Stochastic (14, 3)". BB
     * with stdDev 2.5 shows "BB (14, 2)" because intValue drops the fraction. LAST falls to the
     * default branch and returns an empty string.
     */
    public String getNameIndicator() {
        switch (this) {
            case VOLUME:
                return toString();
            case RSI:
            case ADX:
            case ATR:
            case EMA:
            case SMA:
                return String.format("%s (%d)", this, period);
            case PD:
                return String.format("%s", this);
            case MACD:
                return String.format("%s (%d, %d, %d)", this, fast, slow, signal);
            case STOCHASTIC:
            case HV:
                return String.format("%s (%d, %d)", this, period, dPeriod);
            case BB:
                return String.format("%s (%d, %d)", this, period, stdDev.intValue());
            default:
                return "";
        }
    }

    public LinearLayout getTextIndicatorValues() {
        return textIndicatorValues;
    }

    public void setTextIndicatorValues(LinearLayout textIndicatorValues) {
        this.textIndicatorValues = textIndicatorValues;
    }

    public TextView getTextIndicatorName() {
        return textIndicatorName;
    }

    public void setTextIndicatorName(TextView textIndicatorName) {
        this.textIndicatorName = textIndicatorName;
    }

    /**
     * Requires both setParentIndicatorNameAndValues and setParentIndicatorLayout to have been
     * called, and detaches the whole header layout from its container.
     */
    public void removeParentIndicatorHeaderName() {
        parentIndicatorNameAndValues.removeView(parentIndicatorLayout);
    }

    // добавление индикаторов в чарт в виде заголовков
    @SuppressLint("SetTextI18n")
    public void addIndicatorNameAndValues(Double indicatorValue, int color, int decimalPointCell, LayoutInflater inflater, Resources res) {
        // The title is written only when empty, so a later parameter change shows up only through
        // updateIndicatorNameAndValues. textIndicatorName is read without a null check here.
        if (textIndicatorName.getText().toString().isEmpty()) {
            textIndicatorName.setText(this.getNameIndicator());
        }
        // Each call inflates one new value label, and the color argument is a colour resource id
        // resolved against a fresh theme.
        TextView value = (TextView) inflater.inflate(R.layout.text_indicator_name, null);
        value.setTextColor(res.getColor(color, res.newTheme()));
        String formattedValue = "";
        if (this.equals(PD)) {
            // PD keeps a single label: once textIndicatorValues has a child, the method returns
            // and the label inflated above is not added.
            if (textIndicatorValues.getChildCount() != 0) return;

            // Shows the day of month and the upper-cased English short month name, then
            // annualVolatility as Java prints a double. indicatorValue is not read on this path
            // and may be null.
            formattedValue = " " + new SimpleDateFormat("d MMM", Locale.ENGLISH).format(this.expDate).toUpperCase() + " " + this.annualVolatility;
        } else {
            // Rounds half up to decimalPointCell places, then strips trailing zeros. For example,
            // 1.2349 at 3 places gives 1.235, and 1.5 at 2 places gives 1.50 and then 1.5. 100.0
            // at 0 places prints as 100 because toPlainString avoids the 1E+2 form. A null
            // indicatorValue fails on unboxing.
            formattedValue = " " + BigDecimal.valueOf(indicatorValue).setScale(decimalPointCell, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        value.setText(formattedValue);

        textIndicatorValues.addView(value);
        if (indicatorTitle) {
            textIndicatorValues.setVisibility(View.VISIBLE);
        } else {
            textIndicatorValues.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the title from the current parameters, skipping it when no title view is set, then
     * rewrites the existing labels.
     */
    public void updateIndicatorNameAndValues(Double indicatorValue, int decimalPointCell) {
        if (textIndicatorName != null)
            textIndicatorName.setText(this.getNameIndicator());
        updateIndicatorValues(indicatorValue, decimalPointCell);
    }

    public void updateIndicatorNameAndValues(ArrayList<Double> indicatorValue, int decimalPointCell) {
        if (textIndicatorName != null)
            textIndicatorName.setText(this.getNameIndicator());
        updateIndicatorValues(indicatorValue, decimalPointCell);
    }

    // обновление значений индикаторов в чарте в виде заголовков
    @SuppressLint("SetTextI18n")
    public void updateIndicatorValues(Double indicatorValue, int decimalPointCell) {
        // Writes the same rounded value into every existing label, and adds nothing if there are
        // no labels yet.
        for (int i = 0; i < textIndicatorValues.getChildCount(); i++) {
            TextView value = (TextView) textIndicatorValues.getChildAt(i);
            value.setText(" " + BigDecimal.valueOf(indicatorValue).setScale(decimalPointCell, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        if (indicatorTitle) {
            textIndicatorValues.setVisibility(View.VISIBLE);
        } else {
            textIndicatorValues.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateIndicatorValues(ArrayList<Double> indicatorValue, int decimalPointCell) {
        textIndicatorValues.setVisibility(View.VISIBLE);
        // Label i takes indicatorValue.get(i), so the list needs at least as many entries as there
        // are labels. Trailing zeros are kept here, so 1.5 at 2 places shows 1.50. Visibility is
        // set VISIBLE first, but the final state follows indicatorTitle.
        for (int i = 0; i < textIndicatorValues.getChildCount(); i++) {
            TextView value = (TextView) textIndicatorValues.getChildAt(i);
            // PD labels ignore the list and repeat the expiry date and annualVolatility text.
            if (this.equals(PD)) {
                value.setText(" " + new SimpleDateFormat("d MMM", Locale.ENGLISH).format(this.expDate).toUpperCase() + " " + this.annualVolatility);
            } else {
                value.setText(" " + BigDecimal.valueOf(indicatorValue.get(i)).setScale(decimalPointCell, RoundingMode.HALF_UP));
            }
        }
        if (indicatorTitle) {
            textIndicatorValues.setVisibility(View.VISIBLE);
        } else {
            textIndicatorValues.setVisibility(View.GONE);
        }
    }

    // получение цветов по названию
    public ArrayList<Integer> getColor() {
        // Returns a new list of colour resource ids for the indicator's series. Single-line
        // indicators get one colour and multi-line ones two or three. LAST gets none, and PD gets
        // four entries, each of its two colours listed twice.
        ArrayList<Integer> color = new ArrayList<>();
        switch (this) {
            case VOLUME:
                color.add(R.color.volume_color_chart);
                break;
            case RSI:
                color.add(R.color.rsi_line1);
                break;
            case EMA:
                color.add(R.color.ema_line1);
                break;
            case LAST:
                break;
            case SMA:
                color.add(R.color.sma_line1);
                break;
            case ATR:
                color.add(R.color.atr_line1);
                break;
            case ADX:
                color.add(R.color.adx_line1);
                color.add(R.color.adx_line2);
                color.add(R.color.adx_line3);
                break;
            case HV:
                color.add(R.color.hv_line1);
                color.add(R.color.hv_line2);
                break;
            case PD:
                color.add(R.color.pd_line1_color);
                color.add(R.color.pd_line1_color);
                color.add(R.color.pd_line2_color);
                color.add(R.color.pd_line2_color);
                break;
            case MACD:
                color.add(R.color.macd_column_up);
                color.add(R.color.macd_line1);
                color.add(R.color.macd_line2);
                break;
            case STOCHASTIC:
                color.add(R.color.stochastic_line1);
                color.add(R.color.stochastic_line2);
                break;
            case BB:
                color.add(R.color.bb_line1);
                color.add(R.color.bb_line2);
                color.add(R.color.bb_line3);
                break;
        }
        return color;
    }

    public LinearLayout getParentIndicatorNameAndValues() {
        return parentIndicatorNameAndValues;
    }

    public void setParentIndicatorNameAndValues(LinearLayout parentIndicatorNameAndValues) {
        this.parentIndicatorNameAndValues = parentIndicatorNameAndValues;
    }

    public View getParentIndicatorLayout() {
        return parentIndicatorLayout;
    }

    public void setParentIndicatorLayout(View parentIndicatorLayout) {
        this.parentIndicatorLayout = parentIndicatorLayout;
    }

    public ArrayList<IndicatorLineAnnotation> getAnnotations() {
        return annotations;
    }

    public void addAnnotation(IndicatorLineAnnotation annotation) {
        this.annotations.add(annotation);
    }

    /**
     * On the parent surface the title is shown and the price scale is hidden, except for PD, which
     * keeps it. Off the parent surface the title is hidden and the price scale is shown.
     */
    public void resetIndicator() {
        this.indicatorTitle = parentSurface;
        this.priceScale = name().equals(PD.name()) || !parentSurface;
    }

    public SciChartSurface getSurface() {
        return surface;
    }

    public void setSurface(SciChartSurface surface) {
        this.surface = surface;
    }

    public ArrayList<IRenderableSeries> getRenderableSeries() {
        return renderableSeries;
    }

    public void setRenderableSeries(ArrayList<IRenderableSeries> renderableSeries) {
        this.renderableSeries = renderableSeries;
    }
}
