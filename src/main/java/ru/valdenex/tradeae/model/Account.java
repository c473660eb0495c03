/*
 * Keeps an account's name and money figures as BigDecimal values, plus a list of per-currency
 * positions marked @Transient so persistence skips it. returnMoney folds those positions into one
 * total using rates from a currency map, and update copies another account's values into this one,
 * reusing existing positions by index. Equality and hashing look only at id and name.
 */
package ru.valdenex.tradeae.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Transient;

public class Account extends Model implements ModelBean {
	
	private static final long serialVersionUID = 50397815654888338L;
	
	private int id;
	
	private String name = "";
	
	/**
	 * gm is stored and returned at scale 6 with HALF_UP rounding, so 1.2345675 becomes 1.234568;
	 * passing null to setGm throws NullPointerException.
	 */
	private BigDecimal gm = BigDecimal.ZERO;

	private BigDecimal moneyfree = BigDecimal.ZERO;
	
	private BigDecimal fee = BigDecimal.ZERO;
	
	private BigDecimal vm = BigDecimal.ZERO;
	
	@Transient
	private ArrayList<CurrencyPosition> moneyCurrency = new ArrayList<CurrencyPosition>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getGm() {
		return gm.setScale(6, RoundingMode.HALF_UP);
	}

	public void setGm(BigDecimal gm) {
		this.gm = gm.setScale(6, RoundingMode.HALF_UP);
	}

	public BigDecimal getMoneyfree() {
		return moneyfree;
	}

	public void setMoneyfree(BigDecimal moneyfree) {
		this.moneyfree = moneyfree;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public BigDecimal getVm() {
		return vm;
	}

	public void setVm(BigDecimal vm) {
		this.vm = vm;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		Account other = (Account) obj;
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	/**
	 * @return the moneyCurrency
	 */
	public ArrayList<CurrencyPosition> getMoneyCurrency() {
		return moneyCurrency;
	}

	/**
	 * @param moneyCurrency the moneyCurrency to set
	 */
	public void setMoneyCurrency(ArrayList<CurrencyPosition> moneyCurrency) {
		this.moneyCurrency = moneyCurrency;
	}
	
	/**
	 * Each position's money is multiplied by its currency's rate, while a position whose currency
	 * id is absent from the map adds its money unconverted: 100 at rate 2 plus 50 with no rate
	 * gives 250. An empty list gives zero.
	 */
	public BigDecimal returnMoney(ConcurrentHashMap<Integer, Currency> currencies) {
		// A one-element array holds the running total because the lambda cannot reassign a
		// captured local variable.
		BigDecimal[] money = new BigDecimal[] { BigDecimal.ZERO }; 
		moneyCurrency.stream().forEach(c -> {
			Currency cur = currencies.get(c.getCurrencyId());
			if(cur != null) {
				money[0] = money[0].add(c.getMoney().multiply(cur.getRate()));
			} else {
				money[0] = money[0].add(c.getMoney());
			}
		});
		return money[0];
	}

	/**
	 * Обновить данные, существующие позиции по валютам обновляются на месте
	 */
	public void update(Account ac) {
		setName(ac.getName());
		setGm(ac.getGm());
		setMoneyfree(ac.getMoneyfree());
		setFee(ac.getFee());
		setVm(ac.getVm());
		// Positions are paired by list index: existing ones update in place, extra ones from ac
		// are appended, and any surplus positions here stay unchanged.
		for(int i = 0; i < ac.getMoneyCurrency().size(); i++) {
			CurrencyPosition cp = ac.getMoneyCurrency().get(i);
			if(i >= moneyCurrency.size()) {
				moneyCurrency.add(cp);
			} else {
				moneyCurrency.get(i).update(cp);
			}
		}
	}

}
