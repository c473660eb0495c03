/*
 * A list of limit settings that itself counts as one bot settings object.
 */
package ru.valdenex.tradeae.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BotLimitArraySettings extends ArrayList<BotLimitSettings> implements Serializable, BotSettings  {

}
