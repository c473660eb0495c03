/*
 * Plain mutable holder, built on Model, for a chosen exchange name, a user id and an expiry time
 * kept as a long, with no logic of its own.
 */
package ru.valdenex.tradeae.model;

public class ExchangeChoice extends Model {

    private String exchange;
    private long expDate;
    private int userId;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
