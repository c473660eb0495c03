/*
 * Bot lifecycle states idle, running and error, with integer ids 1 to 3 and lowercase names from
 * toString.
 */
package ru.valdenex.tradeae.model;

public enum BotStatus {
  IDLE(1),
  RUNNING(2),
  ERROR(3);
  
  private final int value;
  private BotStatus(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Returns null for any id outside 1 to 3.
   */
  public static BotStatus fromId(int id) {
    for (BotStatus type : values()) {
      if (type.getValue() == id) return type;
    }
    return null;
  }
  
  @Override
  public String toString() {
    switch (this) {
    case IDLE : return "idle";
    case RUNNING: return "running";
    case ERROR: return "error";
    default: return "";
    }
  }
}
