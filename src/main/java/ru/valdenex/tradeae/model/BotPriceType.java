/*
 * Two order price modes with fixed integer ids 1 and 2 and lowercase display names from toString.
 */
package ru.valdenex.tradeae.model;

public enum BotPriceType {
  LAST(1),
  SPREAD(2);
  
  private final int value;
  private BotPriceType(int id) {
    value = id;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Linear search over values(); any other id returns null.
   */
  public static BotPriceType fromId(int id) {
    for (BotPriceType type : values()) {
      if (type.getValue() == id) return type;
    }
    return null;
  }
  
  @Override
  public String toString() {
    switch (this) {
    case LAST: return "last";
    case SPREAD: return "spread";
    default: return "";
    }
  }
}
