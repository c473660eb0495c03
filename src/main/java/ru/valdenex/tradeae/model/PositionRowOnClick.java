/*
 * Carries the identity of a tapped position row, with its row id, parent row id, ticker name and
 * instrument type, as a value object.
 */
package ru.valdenex.tradeae.model;

import java.util.Objects;

public class PositionRowOnClick {

    private int rowId;
    private int rowParentId;
    private String tickerName;
    private Instrument.InstrumentType type;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getTickerName() {
        return tickerName;
    }

    public void setTickerName(String tickerName) {
        this.tickerName = tickerName;
    }

    public Instrument.InstrumentType getType() {
        return type;
    }

    public void setType(Instrument.InstrumentType type) {
        this.type = type;
    }

    public int getRowParentId() {
        return rowParentId;
    }

    public void setRowParentId(int rowParentId) {
        this.rowParentId = rowParentId;
    }

    /**
     * Equality and hashCode cover all four fields, so two click events for the same row, parent,
     * ticker and type compare equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PositionRowOnClick that = (PositionRowOnClick) o;
        return rowId == that.rowId && rowParentId == that.rowParentId && Objects.equals(tickerName, that.tickerName) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rowId, rowParentId, tickerName, type);
    }
}
