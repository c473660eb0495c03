/*
 * Mutable record of a credit: owning user, share amount, instrument id, issue and last-drawn times
 * held as longs, and a CreditStatus that starts as INITIALIZED. equals and hashCode are built from
 * the same five fields, which keeps them consistent with each other.
 */
package ru.valdenex.tradeae.model;

import java.math.BigDecimal;

public class Credit extends Model {
    private static final long serialVersionUID = 50397815654888338L;

    private long id;
    private int userId = 0;
    private BigDecimal shares = BigDecimal.ZERO;
    private long issueDate;
    private long lastDrawnDate;
    private int instrument;
    private CreditStatus status = CreditStatus.INITIALIZED;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public void setShares(BigDecimal shares) {
        this.shares = shares;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(long issueDate) {
        this.issueDate = issueDate;
    }

    public long getLastDrawnDate() {
        return lastDrawnDate;
    }

    public void setLastDrawnDate(long lastDrawnDate) {
        this.lastDrawnDate = lastDrawnDate;
    }

    public int getInstrument() {
        return instrument;
    }

    public void setInstrument(int instrument) {
        this.instrument = instrument;
    }

    /**
     * Combines id, instrument, issueDate, shares and userId with the usual multiply-by-31 scheme,
     * folding each long to an int by XOR of its high and low halves. lastDrawnDate and status take
     * no part, so changing them leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (id ^ (id >>> 32));
        result = prime * result + instrument;
        result = prime * result + (int) (issueDate ^ (issueDate >>> 32));
        result = prime * result + ((shares == null) ? 0 : shares.hashCode());
        result = prime * result + userId;
        return result;
    }

    /**
     * Two credits are equal when id, instrument, issueDate, shares and userId all match. shares is
     * compared with BigDecimal.equals, which also compares scale, so shares of 1.0 and 1.00 make
     * two credits unequal even when everything else matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Credit other = (Credit) obj;
        if (id != other.id)
            return false;
        if (instrument != other.instrument)
            return false;
        if (issueDate != other.issueDate)
            return false;
        if (shares == null) {
            if (other.shares != null)
                return false;
        } else if (!shares.equals(other.shares))
            return false;
        if (userId != other.userId)
            return false;
        return true;
    }

    public CreditStatus getStatus() {
        return status;
    }

    public void setStatus(CreditStatus status) {
        this.status = status;
    }
}
