package ru.valdenex.tradeae.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * The candle an order or trade marker is placed on: its date, low and high.
 */
@Getter
@Setter
public class IconDataSeries {
    private Date date;
    private double minValue;
    private double maxValue;
}
