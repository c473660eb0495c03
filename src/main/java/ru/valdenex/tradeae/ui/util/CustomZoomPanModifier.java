/*
 * Chart zoom-and-pan modifier subclass that adds no behaviour of its own.
 */
package ru.valdenex.tradeae.ui.util;

import com.scichart.charting.modifiers.ZoomPanModifier;

public class CustomZoomPanModifier extends ZoomPanModifier {
}
