/*
 * Order lifecycle states, each carrying a fixed numeric id from 1 to 9 and a lowercase label that
 * toString returns for display.
 */
package ru.valdenex.tradeae.model;

public enum OrderStatus
{
	PENDING(1) {
		@Override public String toString() {
			return "pending";}
		},
	FILLED(2) {
		@Override public String toString() {
			return "filled";}			
		},
	PARTFILLED(3) {
		@Override public String toString() {
			return "part filled";}			
		},
	CANCELLED(4) {
		@Override public String toString() {
			return "cancelled";}			
		},
	CANCELLING(5) {
		@Override public String toString() {
			return "cancelling";}			
		},
	SENDING(6) {
		@Override public String toString() {
			return "sending";}			
		},
	SENT(7) {
		@Override public String toString() {
			return "sent";}			
		},
	/**
	 * Prints as "error sending", so its label differs from its constant name.
	 */
	NOT_SENDING(8) {
		@Override public String toString() {
			return "error sending";}			
		},
	REJECTED(9) {
		@Override public String toString() {
			return "rejected";}			
		}
	;

	private OrderStatus(int val)
	{
		this.value = val;
	}

	public int getValue()
	{
		return this.value;
	}

	private final int value;

	/**
	 * Scans the constants linearly by id; an id with no match, such as 0 or 10, yields null rather
	 * than an exception, so callers must check the result.
	 */
	public static OrderStatus fromId(int value)
	{
		for (OrderStatus order : OrderStatus.values())
		{
			if( order.getValue() == value)
			{
				return order;
			}
		}
		return null;
	}
}
