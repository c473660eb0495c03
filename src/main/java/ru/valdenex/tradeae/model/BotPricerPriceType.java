/*
 * Three pricer price sources, bid, ask and last, with integer ids 1 to 3 and lowercase names from
 * toString.
 */
package ru.valdenex.tradeae.model;

public enum BotPricerPriceType {
  BID(1),
  ASK(2),
  LAST(3);

  private final int value;
  private BotPricerPriceType(int id) {
    value = id;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Scans values() for a matching id; ids outside 1 to 3 return null.
   */
  public static BotPricerPriceType fromId(int id) {
    for (BotPricerPriceType type : values()) {
      if (type.getValue() == id) return type;
    }
    return null;
  }
  
  @Override
  public String toString() {
    switch (this) {
    case BID: return "bid";
    case ASK: return "ask";
    case LAST: return "last";
    default: return "";
    }
  }
}
