/*
 * Bindable model of one currency balance: ids for the position, account and currency, a money
 * amount, a gm amount and a free-text comment. The money and gm setters fire data-binding
 * property-change notifications only when the value actually changes. update copies values from
 * another instance through those setters, so bound views refresh.
 */
package ru.valdenex.tradeae.model;

import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.util.Objects;

public class CurrencyPosition extends Model {
    private static final long serialVersionUID = 50397815654888338L;

    private long id;
    private int accountId;
    private int currencyId;
    private BigDecimal money = BigDecimal.ZERO;
    private BigDecimal gm = BigDecimal.ZERO;
    private String comment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    @Bindable
    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Ignores zero and any value numerically equal to the current one; compareTo treats 5 and 5.00
     * as equal, so neither case stores anything or notifies. A null argument throws
     * NullPointerException at the compareTo call.
     */
    @Bindable
    public void setMoney(BigDecimal money) {
        if (money.compareTo(BigDecimal.ZERO) == 0 || this.money.compareTo(money) == 0)
            return;

        this.money = money;
        notifyPropertyChanged(22);
    }

    @Override
    public String toString() {
        return currencyId + " " + money;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Bindable
    public BigDecimal getGm() {
        return gm;
    }

    /**
     * Stores and notifies only when the new value differs numerically; unlike setMoney, this
     * setter accepts zero.
     */
    @Bindable
    public void setGm(BigDecimal gm) {
        if (this.gm.compareTo(gm) != 0) {
            this.gm = gm;
            notifyPropertyChanged(13);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;

        CurrencyPosition anotherPosition = (CurrencyPosition) o;

        if (this.id == anotherPosition.id && this.accountId == anotherPosition.accountId &&
                this.currencyId == anotherPosition.currencyId &&
                Objects.equals(this.money, anotherPosition.money) &&
                Objects.equals(this.gm, anotherPosition.gm) &&
                Objects.equals(this.comment, anotherPosition.comment))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.accountId, this.currencyId, this.money, this.gm, this.comment);
    }

    /**
     * Copies id, money, gm and comment but not accountId or currencyId. Because setMoney skips
     * zero, updating from a position whose money is zero leaves the old amount in place, so 10
     * stays 10.
     */
    public void update(CurrencyPosition currencyPosition) {
        setId(currencyPosition.id);
        setMoney(currencyPosition.money);
        setGm(currencyPosition.gm);
        setComment(currencyPosition.comment);
    }

}
