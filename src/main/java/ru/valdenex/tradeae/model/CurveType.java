package ru.valdenex.tradeae.model;

public enum CurveType {
	MM,
	Hedge,
	Position,
	Broadcasted;

	/**
	 * The text of this curve's entry in the curve chooser, which getCurve reads back.
	 */
	public String getItemIcon() {
		return name();
	}
}
