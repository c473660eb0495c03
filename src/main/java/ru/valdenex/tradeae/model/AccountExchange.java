package ru.valdenex.tradeae.model;

import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class AccountExchange extends Model {

	private static final long serialVersionUID = -2903184028882075659L;

	private int id;
	
	private int exchange;
	
	private int user;

	private String name;
	
	private BigDecimal amount = BigDecimal.ZERO;

	private BigDecimal gm = BigDecimal.ZERO;

	private BigDecimal moneyfree = BigDecimal.ZERO;

	private long updateTime = 0;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	@Bindable
	public String getName() {
		return name;
	}

	@Bindable
	public void setName(String name) {
		this.name = name;
		this.notifyPropertyChanged(23);
	}

	/**
	 * @return the amount
	 */
	@Bindable
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	@Bindable
	public void setAmount(BigDecimal amount) {
		// A zero amount is ignored: the old value stays and no change is notified. A null argument
		// throws NullPointerException.
		if(amount.compareTo(BigDecimal.ZERO) != 0) {
			this.amount = amount;
			this.notifyPropertyChanged(2);
		}
	}
	
	/**
	 * Сумма в виде строки без экспоненты, ноль при отсутствии значения.
	 */
	public String returnAmount() {
		BigDecimal am = amount;
		// With no amount this yields "0.00000000" rather than "0".
		if(am == null) am = BigDecimal.ZERO.setScale(8, RoundingMode.HALF_UP);
		// toPlainString avoids exponent form, e.g. 1E-7 is written as 0.0000001.
		return am.toPlainString();
	}

	/**
	 * @return the exchange
	 */
	public int getExchange() {
		return exchange;
	}

	/**
	 * @param exchange the exchange to set
	 */
	public void setExchange(int exchange) {
		this.exchange = exchange;
	}

	/**
	 * @return the user
	 */
	public int getUser() {
		return user;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(int user) {
		this.user = user;
	}
	
	@Override
	public String toString() {
		return this.name + " " + this.exchange + " " + this.amount;
	}

	/**
	 * @return the gm
	 */
	@Bindable
	public BigDecimal getGm() {
		return gm;
	}

	/**
	 * @param gm the gm to set
	 */
	@Bindable
	public void setGm(BigDecimal gm) {
		// As with amount, a zero gm keeps the old value and notifies nothing.
		if(gm.compareTo(BigDecimal.ZERO) != 0) {
			this.gm = gm;
			this.notifyPropertyChanged(13);
		}
	}

	/**
	 * @return the moneyfree
	 */
	public BigDecimal getMoneyfree() {
		return moneyfree;
	}

	/**
	 * @param moneyfree the moneyfree to set
	 */
	public void setMoneyfree(BigDecimal moneyfree) {
		this.moneyfree = moneyfree;
	}

	/**
	 * @return the updateTime
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * All fields take part, including updateTime. BigDecimal equality is scale-sensitive, so 1.0
	 * and 1.00 make records unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AccountExchange that = (AccountExchange) o;
		return id == that.id &&
				user == that.user &&
				exchange == that.exchange &&
				updateTime == that.updateTime &&
				Objects.equals(name, that.name) &&
				Objects.equals(amount, that.amount) &&
				Objects.equals(gm, that.gm) &&
				Objects.equals(moneyfree, that.moneyfree);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, user, exchange, name, amount, gm, moneyfree, updateTime);
	}

	/**
	 * Обновить данные
	 */
	public void update(AccountExchange ae) {
		setId(ae.getId());
		setExchange(ae.getExchange());
		setAmount(ae.getAmount());
		setGm(ae.getGm());
		setMoneyfree(ae.getMoneyfree());
		setUpdateTime(ae.getUpdateTime());
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
