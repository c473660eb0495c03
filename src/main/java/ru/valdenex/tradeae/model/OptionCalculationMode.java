/*
 * Holds one shared, observable calculator state: a selected instant, a last value and an on/off
 * mode flag, plus a link to an Instrument. The three bindable setters store the value and then
 * notify data binding with the matching BR id, so bound views refresh; setParentInstrument
 * notifies nothing. getInstance hands back a single lazily created instance.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Objects;

import ru.valdenex.tradeae.BR;

public class OptionCalculationMode extends BaseObservable {

	/**
	 * The holder class is loaded only on the first getInstance call, so the instance is created
	 * lazily, and JVM class initialisation makes that creation happen once.
	 */
	private static class SingletonHolder {
	    public static final OptionCalculationMode INSTANCE = new OptionCalculationMode();
	}
	
	public static OptionCalculationMode getInstance() {
	    return SingletonHolder.INSTANCE;
	}

	@Bindable
	public Instant getSelectDateCalculator() {
		return selectDateCalculator;
	}
	@Bindable
	public void setSelectDateCalculator(Instant selectDateCalculator) {
		this.selectDateCalculator = selectDateCalculator;
		notifyPropertyChanged(BR.selectDateCalculator);
	}
	@Bindable
	public BigDecimal getLastCalculator() {
		return lastCalculator;
	}
	@Bindable
	public void setLastCalculator(BigDecimal lastCalculator) {
		this.lastCalculator = lastCalculator;
		notifyPropertyChanged(BR.lastCalculator);
	}
	@Bindable
	public Boolean getCalculationMode() {
		return calculationMode;
	}
	@Bindable
	public void setCalculationMode(Boolean calculationMode) {
		this.calculationMode = calculationMode;
		notifyPropertyChanged(BR.calculationMode);
	}

	public Instrument getParentInstrument() {
		return parentInstrument;
	}
	public void setParentInstrument(Instrument parentInstrument) {
		this.parentInstrument = parentInstrument;
	}

	/**
	 * Not part of equals or hashCode, and changing it fires no binding notification.
	 */
	private Instrument parentInstrument;
	/**
	 * Defaults are the time of construction, zero and false.
	 */
	private Instant selectDateCalculator = Instant.now();
	private BigDecimal lastCalculator = BigDecimal.ZERO;
	private Boolean calculationMode = false;



	/**
	 * There is no identity shortcut; two instances match when the three bindable fields match
	 * under Objects.equals, so BigDecimal values 1.0 and 1.00 count as different.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass()) return false;
		OptionCalculationMode that = (OptionCalculationMode) o;
		return Objects.equals(selectDateCalculator, that.selectDateCalculator) &&
				Objects.equals(lastCalculator, that.lastCalculator) &&
				Objects.equals(calculationMode, that.calculationMode);
	}

	@Override public int hashCode() {
		return Objects.hash(selectDateCalculator, lastCalculator, calculationMode);
	}

}
