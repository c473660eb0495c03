/*
 * Accumulates a P&L sum and sums in fields named delta, gamma, theta and vega, and turns each into
 * button text, a color resource id and a text size. Callers add amounts through the add methods,
 * read display values, and can reset everything with clear. A zero sum is shown as a placeholder
 * in the hint color at the larger empty size.
 */
package ru.valdenex.tradeae.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import ru.valdenex.tradeae.R;

public class PnLButtonsVolume
{
	/**
	 * Only affects the non-empty text size, 14 when true and 12 otherwise; it is left out of
	 * equals and hashCode, and clear does not reset it.
	 */
	boolean isCreateToBottomSheet = false;
	private final int textColorHint = R.color.pnl_button_text_color;
	private final int textColorPnl = R.color.ticker_up;
	private final int textColorD = R.color.delta_color;
	private final int textColorG = R.color.horizontal_line1_gamma;
	private final int textColorO = R.color.horizontal_line1_theta;
	private final int textColorV = R.color.pnl_button_value_vega;
	private final int sizeEmpty = 16;
	private final int size = 14;
	private final int sizeHorizontal = 12;

	private double pnl = 0;
	private double delta = 0;
	private double gamma = 0;
	private double theta = 0;
	private double vega = 0;

	public PnLButtonsVolume(boolean isCreateToBottomSheet)
	{
		this.isCreateToBottomSheet = isCreateToBottomSheet;
	}

	public double getY()
	{
		return pnl;
	}

	/**
	 * Each add method adds to a running sum rather than replacing it, so two calls of addY(1.5)
	 * leave pnl at 3.0; use clear to start over.
	 */
	public void addY(double pnl)
	{
		this.pnl += pnl;
	}

	public double getD()
	{
		return delta;
	}

	public void addD(double delta)
	{
		this.delta += delta;
	}

	public double getG()
	{
		return gamma;
	}

	public void addG(double gamma)
	{
		this.gamma += gamma;
	}

	public double getO()
	{
		return theta;
	}

	public void addO(double theta)
	{
		this.theta += theta;
	}

	public double getV()
	{
		return vega;
	}

	public void addV(double vega)
	{
		this.vega += vega;
	}

	/**
	 * A zero sum gives the placeholder. Otherwise the value is rounded half up to two decimals and
	 * trailing zeros are stripped: 1.005 becomes "1.01", 2.50 becomes "2.5", and 100.0 becomes
	 * 100.00, then 1E+2, which toPlainString prints as "100". A tiny non-zero sum such as 0.004
	 * rounds to "0" rather than the placeholder, and NaN or infinity make BigDecimal.valueOf throw
	 * NumberFormatException.
	 */
	public String getStringY()
	{
		return pnl == 0 ? "‒‒" : BigDecimal.valueOf(pnl).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public String getStringD()
	{
		return delta == 0 ? "‒‒" : BigDecimal.valueOf(delta).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public String getStringG()
	{
		return gamma == 0 ? "‒‒" : BigDecimal.valueOf(gamma).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public String getStringO()
	{
		return theta == 0 ? "‒‒" : BigDecimal.valueOf(theta).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public String getStringV()
	{
		return vega == 0 ? "‒‒" : BigDecimal.valueOf(vega).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * Returns a color resource id, not a color value; zero sums use the hint color.
	 */
	public int getTextIdColorPnl()
	{
		return pnl == 0 ? textColorHint : textColorPnl;
	}

	public int getTextIdColorD()
	{
		return delta == 0 ? textColorHint : textColorD;
	}

	public int getTextIdColorG()
	{
		return gamma == 0 ? textColorHint : textColorG;
	}

	public int getTextIdColorO()
	{
		return theta == 0 ? textColorHint : textColorO;
	}

	public int getTextIdColorV()
	{
		return vega == 0 ? textColorHint : textColorV;
	}

	public int getYSize() {
		return pnl == 0 ? sizeEmpty : isCreateToBottomSheet ? size : sizeHorizontal;
	}
	public int getDSize() {
		return delta == 0 ? sizeEmpty : isCreateToBottomSheet ? size : sizeHorizontal;
	}
	public int getGSize() {
		return gamma == 0 ? sizeEmpty : isCreateToBottomSheet ? size : sizeHorizontal;
	}
	public int getOSize() {
		return theta == 0 ? sizeEmpty : isCreateToBottomSheet ? size : sizeHorizontal;
	}
	public int getVSize() {
		return vega == 0 ? sizeEmpty : isCreateToBottomSheet ? size : sizeHorizontal;
	}

	/**
	 * Compares only the five sums, using Double.compare, which treats 0.0 and -0.0 as different
	 * even though the == 0 checks elsewhere treat both as empty.
	 */
	@Override public boolean equals(Object o) {
		if (this == o
		) return true;
		if (o == null || getClass() != o.getClass()
		) return false;
		PnLButtonsVolume that = (PnLButtonsVolume) o;
		return Double.compare(pnl, that.pnl) == 0 &&
				Double.compare(delta, that.delta) == 0 &&
				Double.compare(gamma, that.gamma) == 0 &&
				Double.compare(theta, that.theta) == 0 &&
				Double.compare(vega, that.vega) == 0;
	}

	@Override public int hashCode() {
		return Objects.hash(pnl, delta, gamma, theta, vega);
	}

	public void clear() {
		pnl = 0;
		delta = 0;
		gamma = 0;
		theta = 0;
		vega = 0;
	}

	public boolean isEmpty() {
		return pnl == 0 && delta == 0 && gamma == 0 && theta == 0 && vega == 0;
	}
}
