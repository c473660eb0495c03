/*
 * Holds a price profile: an ordered list of OptionCalcResult points stamped with an expiration
 * instant, plus a flag marking a linear futures profile. add merges two profiles point by point by
 * list index, so both must be built over the same price grid in the same order. Equality and hash
 * use the expiration and the futures flag. Ordering uses the expiration alone, so two profiles
 * that differ only in that flag compare as 0 but are not equal.
 */
package ru.valdenex.tradeae.usecase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.LinkedList;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OptionPriceProfile implements Comparable<OptionPriceProfile>, Serializable {
	private static final long serialVersionUID = -50876431114411061L;
	private LinkedList<OptionCalcResult> data = new LinkedList<>();
	private Instant expiration;
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	private boolean label;
	private boolean futuresProfile = false;
	private BigDecimal lastUsedForCalculation;
	
	public final LinkedList<OptionCalcResult> getData() {
		return data;
	}

	public final void setData(LinkedList<OptionCalcResult> data) {
		this.data = data;
	}
	
	/**
	 * Throws NullPointerException if either expiration is null.
	 */
	@Override
	public int compareTo(OptionPriceProfile o) {
		return this.getExpiration().compareTo(o.getExpiration());
	}

	/**
	 * Sums o into this by index and returns a new profile with this profile's expiration. It
	 * returns this itself when the expirations differ and both profiles have the same futures
	 * flag. The result always has the futures flag false and no lastUsedForCalculation.
	 */
	public OptionPriceProfile add(OptionPriceProfile o) {
		
		// a futures profile is combined regardless of expiration
		if (!o.getExpiration().equals(this.getExpiration()) && o.isFuturesProfile() == this.isFuturesProfile())
			return this;
		
		LinkedList<OptionCalcResult> list = new LinkedList<>();
		
		if (o.isFuturesProfile()) {
			getData().size(); o.getData().size();
		}
		
		int thisSize = this.getData().size();
		int otherSize = o.getData().size();
		
		// The loop runs over o's points, so a non-empty this must hold at least as many points as
		// o, or get(i) throws IndexOutOfBoundsException. An empty this adds each of o's points to
		// a fresh OptionCalcResult.
		for(int i=0; i < o.getData().size(); i++) {
			OptionCalcResult curr;
			if (thisSize > 0)
				curr = this.getData().get(i);
			else
				curr = new OptionCalcResult();
			OptionCalcResult other = o.getData().get(i);
			
			OptionCalcResult res = curr.add(other);
			// X is taken from o's point, so the result's price axis follows o.
			res.setX(other.getX());
			
			list.add(res);
		}
		
		OptionPriceProfile result = new OptionPriceProfile();
		result.setExpiration(this.getExpiration());
		result.setData(list);
		
		return result;
	}

	@Override
	public String toString() {
		return data.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((expiration == null) ? 0 : expiration.hashCode());
		result = prime * result + (futuresProfile ? 1231 : 1237);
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
		OptionPriceProfile other = (OptionPriceProfile) obj;
		if (expiration == null) {
			if (other.expiration != null)
				return false;
		} else if (!expiration.equals(other.expiration))
			return false;
		return futuresProfile == other.futuresProfile;
	}

}
