/*
 * Declares an empty interface with no methods, constants or default behavior.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

public interface ChartsFragments {
}
