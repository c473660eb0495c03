/*
 * Holds the settings of one pricer bot that pairs a master and a slave ticker, stored as strings.
 * The master and slave instruments and both prices are @JsonIgnore and are set at runtime.
 * Tickers, share counts, coefficient, delta, shift, timeout, price source and record id go through
 * JSON. There is no equals or hashCode override, so instances compare by identity, unlike
 * BotOptionMMSettings.
 */
package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;

public class BotPricerSettings implements Serializable, BotSettings {
  /**
   * An explicit version id keeps old serialized streams readable across compatible field changes.
   */
  private static final long serialVersionUID = 1776371428740806756L;

  /**
   * Excluded from JSON along with the prices; only the master and slave ticker strings are
   * written, so the instruments must be set again after a JSON load.
   */
  @JsonIgnore
  private Instrument instrumentMaster;
  @JsonIgnore
  private Instrument instrumentSlave;
  
  @JsonIgnore
  private BigDecimal price = BigDecimal.ZERO;
  @JsonIgnore
  private BigDecimal calcPrice = BigDecimal.ZERO;

  private String master = "";
  private String slave = "";

  /**
   * Defaults are a total of 10, a basket size of 1 and a price coefficient of 1.
   */
  private BigDecimal totalShares = BigDecimal.valueOf(10);
  private BigDecimal basketSize = BigDecimal.ONE;
  private BigDecimal coeffPrice = BigDecimal.ONE;
  
  private BigDecimal completedShares = BigDecimal.ZERO;
  
  private int delta = 1;
  private int shift = 1;
  private int timeout = 5;

  private BotPricerPriceType priceType = BotPricerPriceType.LAST;
  
  private int recordId;

  public BotPricerSettings() {
  }

  public BigDecimal getTotalShares() {
    return totalShares;
  }

  public void setTotalShares(BigDecimal totalShares) {
    this.totalShares = totalShares;
  }

  public BigDecimal getBasketSize() {
    return basketSize;
  }

  public void setBasketSize(BigDecimal basketSize) {
    this.basketSize = basketSize;
  }

  public int getDelta() {
    return delta;
  }

  public void setDelta(int delta) {
    this.delta = delta;
  }

  public int getTimeout() {
    return timeout;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  public String getMaster() {
    return master;
  }

  public void setMaster(String master) {
    this.master = master;
  }
  
  public String getSlave() {
    return slave;
  }

  public void setSlave(String slave) {
    this.slave = slave;
  }
  
  public BigDecimal getCoeffPrice() {
    return coeffPrice;
  }

  public void setCoeffPrice(BigDecimal coeffPrice) {
    this.coeffPrice = coeffPrice;
  }

  public int getShift() {
    return shift;
  }

  public void setShift(int shift) {
    this.shift = shift;
  }
  
  public BotPricerPriceType getPriceType() {
    return priceType;
  }

  public void setPriceType(BotPricerPriceType priceType) {
    this.priceType = priceType;
  }

  public Instrument getInstrumentMaster() {
    return instrumentMaster;
  }

  public void setInstrumentMaster(Instrument instrumentMaster) {
    this.instrumentMaster = instrumentMaster;
  }

  public Instrument getInstrumentSlave() {
    return instrumentSlave;
  }

  public void setInstrumentSlave(Instrument instrumentSlave) {
    this.instrumentSlave = instrumentSlave;
  }

  public BigDecimal getPrice() {
    return price;
  }

  public void setPrice(BigDecimal price) {
    this.price = price;
  }
  
  public BigDecimal getCalcPrice() {
    return calcPrice;
  }

  public void setCalcPrice(BigDecimal calcPrice) {
    this.calcPrice = calcPrice;
  }

  public int getRecordId() {
    return recordId;
  }

  public void setRecordId(int recordId) {
    this.recordId = recordId;
  }

  public BigDecimal getCompletedShares() {
    return completedShares;
  }

  public void setCompletedShares(BigDecimal completedShares) {
    this.completedShares = completedShares;
  }
  
  /**
   * Remaining shares as totalShares minus completedShares; with the default total of 10 and 4
   * completed this is 6. The result is not clamped at zero.
   */
  public BigDecimal returnRestShares() {
    return totalShares.subtract(completedShares);
  }
  
  /**
   * Returns completedShares itself, the same value as getCompletedShares.
   */
  public BigDecimal returnOpenShares() {
    return completedShares;
  }
}
