/*
 * Order kinds with numeric ids 1 and 2; NORMAL prints as an empty string, so only EXPIRATION shows
 * a label.
 */
package ru.valdenex.tradeae.model;

public enum OrderType
{
	NORMAL(1) {
		@Override public String toString() {
			return "";
		}
	},
	EXPIRATION(2) {
		@Override public String toString() {
			return "Expiration";
		}
	}
	;

	private OrderType(int val)
	{
		this.value = val;
	}

	public int getValue()
	{
		return this.value;
	}

	private final int value;

	/**
	 * Returns null for any id other than 1 or 2.
	 */
	public static OrderType fromId(int value)
	{
		for (OrderType order : OrderType.values())
		{
			if( order.getValue() == value)
			{
				return order;
			}
		}
		return null;
	}
}
