package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Настройки для бота
 *
 */
public class BotComboSettingsItem implements Serializable, BotSettings {
	
	private static final long serialVersionUID = 3664349204205189986L;
	
	// Мастер для расчетов теоретической цены
	@JsonIgnore
	private Instrument master;
	
	private int recordId;

	private String ticker = "";

	private BigDecimal shares = BigDecimal.ONE;
	
	private BigDecimal openShares = BigDecimal.ZERO;
	
	private BigDecimal openPrice = BigDecimal.ZERO;
	
	/**
	 * Instrument, master and the computed prices are left out of JSON. After loading, instrument
	 * is a fresh Instrument and the prices are zero until calcTarget runs.
	 */
	@JsonIgnore
	private Instrument instrument = new Instrument();
	
	@JsonIgnore
	private BigDecimal target = BigDecimal.ZERO;
	
	// Прогнозная цена
	@JsonIgnore
	private BigDecimal tprice = BigDecimal.ZERO;

	// Пороговая цена когда ищем цену с улучшением 
	@JsonIgnore
	private BigDecimal pprice = BigDecimal.ZERO;
	
	/**
	 * Identity is recordId plus ticker. Shares and prices do not affect equality or hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + getRecordId();
		result = prime * result + ((getTicker() == null) ? 0 : getTicker().hashCode());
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
		BotComboSettingsItem other = (BotComboSettingsItem) obj;
		if (getRecordId() != other.getRecordId())
			return false;
		if (getTicker() == null) {
			if (other.getTicker() != null)
				return false;
		} else if (!getTicker().equals(other.getTicker()))
			return false;
		return true;
	}
	
	/**
	 * @return the shares
	 */
	public BigDecimal getShares() {
		return shares;
	}

	/**
	 * @param shares the shares to set
	 */
	public void setShares(BigDecimal shares) {
		// Shares are rounded to the instrument's price step scale, e.g. step 0.01 turns 1.005 into
		// 1.01. Setting the instrument later does not re-round shares already stored.
		this.shares = shares;
		if(instrument != null) {
			this.shares = shares.setScale(
					instrument.getPriceStep().stripTrailingZeros().scale(), 
					RoundingMode.HALF_UP
			);
		}
	}

	/**
	 * @return the ticker
	 */
	public String getTicker() {
		return ticker;
	}

	/**
	 * @param ticker the ticker to set
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * @return the recordId
	 */
	public int getRecordId() {
		return recordId;
	}

	/**
	 * @param recordId the recordId to set
	 */
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	/**
	 * @return the instrument
	 */
	public Instrument getInstrument() {
		return instrument;
	}

	/**
	 * @param instrument the instrument to set
	 */
	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	/**
	 * With no instrument, bid and ask are zero, so the item adds nothing to the combo sums in
	 * calcTarget.
	 */
	public BigDecimal getAsk() {
		return instrument != null ? instrument.getAsk() : BigDecimal.ZERO;
	}
	
	public BigDecimal getBid() {
		return instrument != null ? instrument.getBid() : BigDecimal.ZERO;
	}

	/**
	 * @return the target
	 */
	public BigDecimal getTarget() {
		return target;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(BigDecimal target) {
		this.target = target;
	}
	
	public BigDecimal getTprice() {
		return tprice;
	}

	public void setTprice(BigDecimal tprice) {
		this.tprice = tprice;
	}
	
	/**
	 * @return the master
	 */
	public Instrument getMaster() {
		return master;
	}

	/**
	 * @param master the master to set
	 */
	public void setMaster(Instrument master) {
		this.master = master;
	}
	
	/**
	 * @return the pprice
	 */
	public BigDecimal getPprice() {
		return pprice;
	}

	/**
	 * @param pprice the pprice to set
	 */
	public void setPprice(BigDecimal pprice) {
		this.pprice = pprice;
	}

	/**
	 * @return the openShares
	 */
	public BigDecimal getOpenShares() {
		return openShares;
	}

	/**
	 * @param openShares the openShares to set
	 */
	public void setOpenShares(BigDecimal openShares) {
		this.openShares = openShares;
	}

	/**
	 * @return the openPrice
	 */
	public BigDecimal getOpenPrice() {
		return openPrice;
	}

	/**
	 * @param openPrice the openPrice to set
	 */
	public void setOpenPrice(BigDecimal openPrice) {
		this.openPrice = openPrice;
	}
	
}
