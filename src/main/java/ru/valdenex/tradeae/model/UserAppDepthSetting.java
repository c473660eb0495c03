/*
 * Two sides for the depth view; settings default to Right.
 */
package ru.valdenex.tradeae.model;

public enum UserAppDepthSetting {

    Right,
    Left

}
