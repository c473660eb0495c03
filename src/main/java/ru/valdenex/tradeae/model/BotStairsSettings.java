/*
 * Holds the settings of one stairs bot as a plain mutable bean with no logic. It has a share size
 * and indent with a current share count, and separate buy and sell sizes, each with its own
 * current counter. It also has an initial price plus flags for using it and the position. Nothing
 * is marked @JsonIgnore, and equality is object identity.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class BotStairsSettings implements Serializable, BotSettings {

  /**
   * This has the same numeric value as BotSFOSettings' id; the class name is part of the
   * serialized form, so they do not conflict.
   */
  private static final long serialVersionUID = 410314048950811908L;
  private BigDecimal shares = BigDecimal.valueOf(1);
  private BigDecimal indent = BigDecimal.ONE;
  /**
   * The running counters here and below start at zero, while the configured sizes start at one.
   */
  private BigDecimal currentShares = BigDecimal.ZERO;
  
  private BigDecimal buyShares = BigDecimal.valueOf(1);
  private BigDecimal sellShares = BigDecimal.valueOf(1);
  private BigDecimal currentBuyShares = BigDecimal.ZERO;
  private BigDecimal currentSellShares = BigDecimal.ZERO;
  /**
   * The initial price defaults to zero, and useInitPrice and usePosition both default to false.
   */
  private BigDecimal initPrice = BigDecimal.ZERO;
  
  private boolean useInitPrice = false;
  
  private boolean usePosition = false;
  
  public BotStairsSettings() {
    
  }

  public BigDecimal getShares() {
    return shares;
  }

  public void setShares(BigDecimal shares) {
    this.shares = shares;
  }

  public BigDecimal getIndent() {
    return indent;
  }

  public void setIndent(BigDecimal indent) {
    this.indent = indent;
  }

  public BigDecimal getCurrentShares() {
    return currentShares;
  }

  public void setCurrentShares(BigDecimal currentShares) {
    this.currentShares = currentShares;
  }

  public BigDecimal getBuyShares() {
    return buyShares;
  }

  public void setBuyShares(BigDecimal buyShares) {
    this.buyShares = buyShares;
  }

  public BigDecimal getSellShares() {
    return sellShares;
  }

  public void setSellShares(BigDecimal sellShares) {
    this.sellShares = sellShares;
  }

  public BigDecimal getCurrentBuyShares() {
    return currentBuyShares;
  }

  public void setCurrentBuyShares(BigDecimal currentBuyShares) {
    this.currentBuyShares = currentBuyShares;
  }

  public BigDecimal getCurrentSellShares() {
    return currentSellShares;
  }

  public void setCurrentSellShares(BigDecimal currentSellShares) {
    this.currentSellShares = currentSellShares;
  }

  public BigDecimal getInitPrice() {
    return initPrice;
  }

  public void setInitPrice(BigDecimal initPrice) {
    this.initPrice = initPrice;
  }

  public boolean isUseInitPrice() {
    return useInitPrice;
  }

  public void setUseInitPrice(boolean useInitPrice) {
    this.useInitPrice = useInitPrice;
  }

  public boolean isUsePosition() {
    return usePosition;
  }

  public void setUsePosition(boolean usePosition) {
    this.usePosition = usePosition;
  }
}
