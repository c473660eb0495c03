/*
 * Gives four log levels numeric ids from 1 to 4 and lowercase names returned by toString.
 */
package ru.valdenex.tradeae.model;

public enum LogLevel {

    DEBUG(1){
        @Override public String toString() {
            return "debug";
        }
    },
    INFO(2){
        @Override public String toString() {
            return "info";
        }
    },
    WARN(3){
        @Override public String toString() {
            return "warn";
        }
    },
    ERROR(4){
        @Override public String toString() {
            return "error";
        }
    };

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the levels in order and returns the one whose id matches; any id outside 1 to 4, such
     * as 0, gives null, so callers must handle a missing level.
     */
    public static LogLevel fromId(int id) {
        for (LogLevel e : LogLevel.values()) {
            if (e.getValue() == id) {
                return e;
            }
        }
        return null;
    }

}
