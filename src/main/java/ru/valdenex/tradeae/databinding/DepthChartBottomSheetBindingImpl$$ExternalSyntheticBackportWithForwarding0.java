/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ru.valdenex.tradeae.databinding;

public final class DepthChartBottomSheetBindingImpl$$ExternalSyntheticBackportWithForwarding0 {}
