package ru.valdenex.tradeae.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Color values (not resource ids) of the four PnL chart curves.
 */
@Getter
@Setter
public class LinesColorPnL {
    private int line1Color;
    private int line2Color;
    private int line3Color;
    private int line4Color;
}
