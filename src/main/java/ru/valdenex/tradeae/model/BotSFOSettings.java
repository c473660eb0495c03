/*
 * Holds the settings and runtime values of one SFO bot as a mutable bean. It covers a delta band
 * and share limits, the order timeout, price mode and count, one curve setting plus a list of
 * them, and the current delta. It also holds option values: shares, Po, IV, strike, expiration,
 * put flag, fixed-strike and expiration-time flags, and days and hours. Only expDate and expTime
 * are @JsonIgnore; every other instance field has a getter/setter pair and is not excluded from
 * JSON. Nothing validates the values, and there is no equals or hashCode override.
 */
package ru.valdenex.tradeae.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;

public class BotSFOSettings implements Serializable, BotSettings {

  /**
   * This has the same numeric value as BotStairsSettings' id. Java serialization also checks the
   * class name, so the two classes do not clash.
   */
  private static final long serialVersionUID = 410314048950811908L;
  private CurveSettings curveSettings;
  /**
   * The default delta band is -5 to 5, and nothing here checks that minDelta stays at or below
   * maxDelta.
   */
  private BigDecimal minDelta = BigDecimal.valueOf(-5);
  private BigDecimal maxDelta = BigDecimal.valueOf(5); 
  /**
   * The default share range is 5 to 50, and it is likewise unchecked.
   */
  private BigDecimal minShares = BigDecimal.valueOf(5);
  private BigDecimal maxShares = BigDecimal.valueOf(50);
  private BigDecimal orderTimeout = BigDecimal.valueOf(3);
  private BotPriceType orderPrice = BotPriceType.SPREAD;
  private BigDecimal orderCount = BigDecimal.ZERO; 
  private BigDecimal deltaLast = BigDecimal.valueOf(25);
  /**
   * BigDecimal.valueOf(double) goes through Double.toString, so this is exactly 0.01 with scale 2
   * rather than the binary approximation new BigDecimal(0.01) would give.
   */
  private BigDecimal sensDelta = BigDecimal.valueOf(0.01);
  private BigDecimal indent = BigDecimal.valueOf(1);
  private BigDecimal indentStrike = BigDecimal.valueOf(10);
  
  /**
   * Starts as an empty list, so a new object's getCurvesSettings is not null. The getter hands out
   * this same list, so a caller that modifies it changes these settings.
   */
  private ArrayList<CurveSettings> curvesSettings = new ArrayList<CurveSettings>();
  private BigDecimal deltaCurrent = BigDecimal.ZERO; 

  /**
   * Defaults to -1, built by negating BigDecimal.ONE.
   */
  private BigDecimal optionShares = BigDecimal.ONE.negate();
  private BigDecimal optionPo = BigDecimal.ZERO;
  private BigDecimal optionIV = BigDecimal.valueOf(50);
  private BigDecimal optionStrike = BigDecimal.valueOf(10000);
  /**
   * Evaluated per instance at construction as one day (60 * 60 * 24 = 86400 seconds) after the
   * moment of creation, so defaults made at different times differ.
   */
  private Instant optionExpiration = Instant.now().plusSeconds(60 * 60 * 24);
  private boolean optionPut = false;
  private boolean optionFixedStrike = true;
  private boolean optionExpirationTime = false;
  private int optionExpirationDays = 10;
  private int optionExpirationHours = 0;
  
  /**
   * Excluded from JSON and filled from the system default time zone at construction. Since neither
   * field is transient, both still take part in Java serialization.
   */
  @JsonIgnore
  private LocalDate expDate = LocalDate.now();
  @JsonIgnore
  private LocalTime expTime = LocalTime.now();
  
  private boolean ordersEnabled = false;
  /**
   * Both prices are null by default, so readers must check for null before doing arithmetic on
   * them.
   */
  private BigDecimal priceBuy = null;
  private BigDecimal priceSell = null;

  public BotSFOSettings() {
    
  }
  
  public BigDecimal getMinDelta() {
    return minDelta;
  }

  public void setMinDelta(BigDecimal minDelta) {
    this.minDelta = minDelta;
  }
  
  public BigDecimal getMaxDelta() {
    return maxDelta;
  }

  public void setMaxDelta(BigDecimal maxDelta) {
    this.maxDelta = maxDelta;
  }
  
  public BigDecimal getMinShares() {
    return minShares;
  }

  public void setMinShares(BigDecimal minShares) {
    this.minShares = minShares;
  }
  
  public BigDecimal getMaxShares() {
    return maxShares;
  }

  public void setMaxShares(BigDecimal maxShares) {
    this.maxShares = maxShares;
  }
  
  public CurveSettings getCurveSettings() {
    return curveSettings;
  }

  public void setCurveSettings(CurveSettings curveSettings) {
    this.curveSettings = curveSettings;
  }
  
  public BigDecimal getOrderTimeout() {
    return orderTimeout;
  }

  public void setOrderTimeout(BigDecimal orderTimeout) {
    this.orderTimeout = orderTimeout;
  }
  
  public BotPriceType getOrderPrice() {
    return orderPrice;
  }

  public void setOrderPrice(BotPriceType orderPrice) {
    this.orderPrice = orderPrice;
  }
  
  public BigDecimal getOrderCount() {
    return orderCount;
  }

  public void setOrderCount(BigDecimal orderCount) {
    this.orderCount = orderCount;
  }
  
  public BigDecimal getDeltaLast() {
    return deltaLast;
  }

  public void setDeltaLast(BigDecimal deltaLast) {
    this.deltaLast = deltaLast;
  }
  
  public BigDecimal getIndent() {
    return indent;
  }

  public void setIndent(BigDecimal indent) {
    this.indent = indent;
  }
  
  public BigDecimal getDeltaCurrent() {
    return deltaCurrent;
  }

  public void setDeltaCurrent(BigDecimal deltaCurrent) {
    this.deltaCurrent = deltaCurrent;
  }
  
  public ArrayList<CurveSettings> getCurvesSettings() {
    return curvesSettings;
  }

  /**
   * Stores the given list reference as is; a null argument makes getCurvesSettings return null.
   */
  public void setCurvesSettings(ArrayList<CurveSettings> curvesSettings) {
    this.curvesSettings = curvesSettings;
  }
  
  public BigDecimal getOptionShares() {
    return optionShares;
  }

  public void setOptionShares(BigDecimal optionShares) {
    this.optionShares = optionShares;
  }
  
  public BigDecimal getOptionPo() {
    return optionPo;
  }

  public void setOptionPo(BigDecimal optionPo) {
    this.optionPo = optionPo;
  }
  
  public Instant getOptionExpiration() {
    return optionExpiration;
  }

  public void setOptionExpiration(Instant optionExpiration) {
    this.optionExpiration = optionExpiration;
  }
  
  public BigDecimal getOptionIV() {
    return optionIV;
  }

  public void setOptionIV(BigDecimal optionIV) {
    this.optionIV = optionIV;
  }

  public boolean isOptionPut() {
    return optionPut;
  }

  public void setOptionPut(boolean isOptionPut) {
    this.optionPut = isOptionPut;
  }
  
  public BigDecimal getOptionStrike() {
    return optionStrike;
  }

  public void setOptionStrike(BigDecimal optionStrike) {
    this.optionStrike = optionStrike;
  }
  
  public LocalDate getExpDate() {
    return expDate;
  }

  public void setExpDate(LocalDate expDate) {
    this.expDate = expDate;
  }
  
  public LocalTime getExpTime() {
    return expTime;
  }

  public void setExpTime(LocalTime expTime) {
    this.expTime = expTime;
  }

  public boolean isOrdersEnabled() {
    return ordersEnabled;
  }

  public void setOrdersEnabled(boolean ordersEnabled) {
    this.ordersEnabled = ordersEnabled;
  }
  
  public BigDecimal getPriceBuy() {
    return priceBuy;
  }

  public void setPriceBuy(BigDecimal priceBuy) {
    this.priceBuy = priceBuy;
  }
  
  public BigDecimal getPriceSell() {
    return priceSell;
  }

  public void setPriceSell(BigDecimal priceSell) {
    this.priceSell = priceSell;
  }

  public boolean isOptionFixedStrike() {
    return optionFixedStrike;
  }

  public void setOptionFixedStrike(boolean fixedStrike) {
    optionFixedStrike = fixedStrike;
  }

  public boolean isOptionExpirationTime() {
    return optionExpirationTime;
  }

  public void setOptionExpirationTime(boolean expirationTime) {
    optionExpirationTime = expirationTime;
  }

  public int getOptionExpirationHours() {
    return optionExpirationHours;
  }

  public void setOptionExpirationHours(int optionExpirationHours) {
    this.optionExpirationHours = optionExpirationHours;
  }

  public int getOptionExpirationDays() {
    return optionExpirationDays;
  }

  public void setOptionExpirationDays(int optionExpirationDays) {
    this.optionExpirationDays = optionExpirationDays;
  }

  public BigDecimal getIndentStrike() {
    return indentStrike;
  }

  public void setIndentStrike(BigDecimal indentStrike) {
    this.indentStrike = indentStrike;
  }

  public BigDecimal getSensDelta() {
    return sensDelta;
  }

  public void setSensDelta(BigDecimal sensDelta) {
    this.sensDelta = sensDelta;
  }
}
