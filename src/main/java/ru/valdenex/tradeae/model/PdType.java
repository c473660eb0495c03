/*
 * Two distribution kinds, Normal and Lognormal, with no data of their own.
 */
package ru.valdenex.tradeae.model;

public enum PdType
{
	Normal,
	Lognormal;
}
