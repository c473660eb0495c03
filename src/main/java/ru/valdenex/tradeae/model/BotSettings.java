/*
 * Marker interface with no members, implemented by the bot settings classes.
 */
package ru.valdenex.tradeae.model;

public interface BotSettings {

}
