/*
 * Holds the outcome of one option valuation at one underlying price: the value, the greeks,
 * volume, cost to buy and PnL, plus formatters that render it as JSON-like text or HTML snippets.
 * Results are ordered, compared and hashed by the underlying price alone, so they can be sorted
 * along a price axis. add sums two results into one that keeps the receiver's price. The HTML
 * formatters share one rule for showing small gamma values scaled by 1000 with a marker.
 */
package ru.valdenex.tradeae.usecase;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OptionCalcResult implements Comparable<OptionCalcResult> {

	/**
	 * The only key used by compareTo, equals and hashCode. equals relies on BigDecimal.equals,
	 * which counts scale, so 100.0 and 100.00 are unequal there while compareTo returns 0 for
	 * them.
	 */
	private BigDecimal x = BigDecimal.ZERO; // Цена базового актива

    private Double d; // Дельта (суммарная дельта ноги = объем * единичная дельта)

    private Double t; // Тета

    private Double g; // Гамма

    private Double v; // Вега

    private Double r; // Ро

    private String basicAsset;

    private BigDecimal volume; // Объём

    private BigDecimal costToBuy; // Вычисляемое значение: стоимость для покупки.

    private BigDecimal pnL; // Вычисляемое значение. Profit & Loss.

    public BigDecimal getPnL() {
        return pnL;
    }

    public void setPnL(BigDecimal pnL) {
        this.pnL = pnL;
    }

    private Double tPrice; // Единичная расчётная стоимость.

    private Double y; // Стоимость с учётом объёма.

	/**
	 * Numeric fields start at zero and basicAsset starts empty, so add and the formatters can run
	 * on a fresh instance without null checks.
	 */
	public OptionCalcResult() {
        y = d = t = g = v = r = 0d;
        basicAsset = "";
        volume = costToBuy = pnL = BigDecimal.ZERO;
        tPrice = 0d;
	}
	
	/**
	 * The price is converted with BigDecimal.valueOf, which uses the double's decimal string, so
	 * 100.5 becomes 100.5 with scale 1. Volume, cost, PnL and tPrice start at zero and must be set
	 * separately.
	 */
	public OptionCalcResult(Double x, Double y, Double d, Double t, Double g, Double v, Double r) {
		super();
        basicAsset = "";
        volume = costToBuy = pnL = BigDecimal.ZERO;
        tPrice = 0d;
		this.x = BigDecimal.valueOf(x);
		this.y = y;
		this.d = d;
		this.t = t;
		this.g = g;
		this.v = v;
		this.r = r;
	}

	public final BigDecimal getX() {
		return x;
	}

	public final void setX(BigDecimal x) {
		this.x = x;
	}

	public final Double getY() {
		return y;
	}

	public final void setY(Double y) {
		this.y = y;
	}

	public final Double getD() {
		return d;
	}

	public final void setD(Double d) {
		this.d = d;
	}

	public final Double getT() {
		return t;
	}

	public final void setT(Double t) {
		this.t = t;
	}

	public final Double getG() {
		return g;
	}

	public final void setG(Double g) {
		this.g = g;
	}

	public final Double getV() {
		return v;
	}

	public final void setV(Double v) {
		this.v = v;
	}

	public final Double getR() {
		return r;
	}

	public final void setR(Double r) {
		this.r = r;
	}

	@Override
	public String toString() {
		// Emits a JSON-like object with single quotes and a trailing comma, so several results can
		// be concatenated into a list body.
		return String.format("{'x':%f,'y':%f,'d':%f,'t':%f,'g':%f,'v':%f,'r':%f},", x, y, d, t, g, v, r);
	}

    public String toDisplayString(int digits) {
        // new BigDecimal(double) keeps the exact binary value, so its scale stays at 3 or below
        // only for values like 0 or 0.25. Otherwise gamma is shown multiplied by 1000 with an
        // x10^-3 marker, so 0.0012 prints as 1.2000(x10<sup>-3</sup>).
        boolean multiplier = new BigDecimal((g)).scale() > 3;

        // Shows the volume-scaled y, not tPrice, rounded half-up to the given number of digits.
        // This local name hides the field for the rest of the method. Rho is not shown.
        String y = BigDecimal.valueOf(this.y).setScale(digits, RoundingMode.HALF_UP).toPlainString();

        return String.format("T.Price:%s &Delta;:%.2f &Gamma;:%.4f%s &Theta;:%.2f &nu;:%.2f",
                y,
                d, multiplier ? g * 1000 : g, multiplier ? "(x10<sup>-3</sup>)" : "", t, v);
    }

	@Override
	public int compareTo(OptionCalcResult other) {
		// Orders by underlying price only, so sorting a list of results lays them out along the
		// price axis.
		return getX().compareTo(other.getX());
	}

    public String getBasicAsset() {
        return basicAsset;
    }

    public void setBasicAsset(String basicAsset) {
        this.basicAsset = basicAsset;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    /**
     * Sums the value, all five greeks, cost and PnL. The new result takes this object's price, and
     * its volume, basicAsset and tPrice stay at their defaults. For example, y values of 10 and 5
     * give 15 at this price.
     */
    public OptionCalcResult add(OptionCalcResult other) {
        final double y = getY() + other.getY();
        final double da = getD() + other.getD();
        final double t = getT() + other.getT();
        final double ga = getG() + other.getG();
        final double v = getV() + other.getV();
        final double r = getR() + other.getR();
        final BigDecimal costToBuy = getCostToBuy().add(other.getCostToBuy());
        final BigDecimal pnL = getPnL().add(other.getPnL());

        OptionCalcResult calculationResult = new OptionCalcResult(getX().doubleValue(), y, da, t, ga, v, r);
        calculationResult.setCostToBuy(costToBuy);
        calculationResult.setPnL(pnL);
        return calculationResult;
    }

    public BigDecimal getCostToBuy() {
        return costToBuy;
    }

    public void setCostToBuy(BigDecimal costToBuy) {
        this.costToBuy = costToBuy;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only x feeds the hash, matching equals.
        result = prime * result + ((x == null) ? 0 : x.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OptionCalcResult other = (OptionCalcResult) obj;
        if (x == null) {
            if (other.x != null)
                return false;
        } else if (!x.equals(other.x))
            return false;
        return true;
    }

    public Double getTPrice() {
        return tPrice;
    }

    public void setTPrice(Double tPrice) {
        this.tPrice = tPrice;
    }

    /**
     * With isPnl the PnL is shown to two decimals. Otherwise the unit tPrice is shown to the given
     * number of digits, and a null or NaN tPrice shows as 0; for example, tPrice 12.345 with
     * digits 2 gives T.Price:12.35. The span classes let the page style each part.
     */
    public String formatOptionResultDisplayStringHTML(int digits, boolean isPnl) {
        boolean multiplier = new BigDecimal((getG())).scale() > 3;

        BigDecimal result = BigDecimal.ZERO;

        if (isPnl) {
            result = getPnL().setScale(2, RoundingMode.HALF_UP);
        } else {
            if ((getTPrice() != null) && (!Double.isNaN(getTPrice()))) {
                result = BigDecimal.valueOf(getTPrice()).setScale(digits, RoundingMode.HALF_UP);
            }
        }

        String name = isPnl ? "PnL" : "T.Price";
        String strResult = result.toPlainString();

        return String.format("<span class='tprice'>%s:%s</span> <span class='delta'>&Delta;:%.2f</span> " +
                        "<span class='gamma'>&Gamma;:%.4f%s</span> <span class='theta'>&Theta;:%.2f</span> <span class='vega'>&nu;:%.2f</span>",
                name, strResult,
                getD(), multiplier ? getG() * 1000 : getG(), multiplier ? "(x10<sup>-3</sup>)" : "", getT(), getV());
    }


    /**
     * Prints only the greeks, each on its own line with Unicode Greek letters. The value and rho
     * are left out.
     */
    public String formatOptionResultGreeksForChartHTML(int digits) {
        boolean multiplier = new BigDecimal((getG())).scale() > 3;

        return String.format("<br>\u0394: %.2f<br>\u0393: %.4f%s<br>\u0398: %.2f<br>\u03bd: %.2f",
                getD(), multiplier ? getG() * 1000 : getG(), multiplier ? "(x10<sup>-3</sup>)" : "", getT(), getV());
    }

    /**
     * Reads the same field as getTPrice.
     */
    public Double gettPrice() {
        return tPrice;
    }

    public void settPrice(Double tPrice) {
        this.tPrice = tPrice;
    }
}
