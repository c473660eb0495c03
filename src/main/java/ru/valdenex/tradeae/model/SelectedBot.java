/*
 * Holds the editable state of one chosen bot: name, id, type, status, settings, instrument id and
 * ticker, start and stop text, and four boolean options. Plain getters and setters only, with no
 * checks or derived values.
 */
package ru.valdenex.tradeae.model;

import java.util.Objects;

public class SelectedBot {

    /**
     * Name, start and stop default to empty strings, id to 0 and the flags to false. Type, status,
     * settings and the instrument ticker stay null until set, and botInstrument starts at 0.
     */
    private String botName = "";
    private long botId = 0L;
    private BotType botType;
    private BotStatus botStatus;
    private BotSettings botSettings;
    private int botInstrument;
    private String botInstrumentTicker;
    /**
     * Start and stop are kept as free-form strings; no parsing or format checks happen here.
     */
    private String botStart = "";
    private String botStop = "";
    private boolean botRestart = false;
    private boolean schedule = false;
    private boolean useStartPrice = false;
    private boolean ordersEnabled = false;

    public String getBotName() {
        return botName;
    }

    public void setBotName(String name) {
        botName = name;
    }

    public long getBotId() {
        return botId;
    }

    public void setBotId(long botId) {
        this.botId = botId;
    }

    public BotType getBotType() {
        return botType;
    }

    public void setBotType(BotType botType) {
        this.botType = botType;
    }

    public BotStatus getBotStatus() {
        return botStatus;
    }

    public void setBotStatus(BotStatus botStatus) {
        this.botStatus = botStatus;
    }

    public BotSettings getBotSettings() {
        return botSettings;
    }

    public void setBotSettings(BotSettings botSettings) {
        this.botSettings = botSettings;
    }

    public int getBotInstrument() {
        return botInstrument;
    }

    public void setBotInstrument(int botInstrument) {
        this.botInstrument = botInstrument;
    }

    public String getBotInstrumentTicker() {
        return botInstrumentTicker;
    }

    public void setBotInstrumentTicker(String botInstrumentTicker) {
        this.botInstrumentTicker = botInstrumentTicker;
    }

    public String getBotStart() {
        return botStart;
    }

    public void setBotStart(String botStart) {
        this.botStart = botStart;
    }

    public String getBotStop() {
        return botStop;
    }

    public void setBotStop(String botStop) {
        this.botStop = botStop;
    }

    public boolean getBotRestart() {
        return botRestart;
    }

    public void setBotRestart(boolean botRestart) {
        this.botRestart = botRestart;
    }

    public boolean getSchedule() {
        return schedule;
    }

    public void setSchedule(boolean schedule) {
        this.schedule = schedule;
    }

    public boolean getUseStartPrice() {
        return useStartPrice;
    }

    public void setUseStartPrice(boolean useStartPrice) {
        this.useStartPrice = useStartPrice;
    }

    public boolean isOrdersEnabled() {
        return ordersEnabled;
    }

    public void setOrdersEnabled(boolean ordersEnabled) {
        this.ordersEnabled = ordersEnabled;
    }

    /**
     * useStartPrice and ordersEnabled take no part in equality or hashCode, so two bots that
     * differ only in those compare equal. botType and botStatus are compared with ==, by identity,
     * and botSettings relies on its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectedBot that = (SelectedBot) o;
        return botInstrument == that.botInstrument && botId == that.botId && botRestart == that.botRestart && schedule == that.schedule && Objects.equals(botInstrumentTicker, that.botInstrumentTicker) && Objects.equals(botName, that.botName) && botType == that.botType && botStatus == that.botStatus && Objects.equals(botSettings, that.botSettings) && Objects.equals(botStart, that.botStart) && Objects.equals(botStop, that.botStop);
    }

    /**
     * Uses exactly the eleven fields that equals compares, which keeps equal objects hashing
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(botInstrumentTicker, botInstrument, botName, botId, botType, botStatus, botSettings, botStart, botStop, botRestart, schedule);
    }
}
