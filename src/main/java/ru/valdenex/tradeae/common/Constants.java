package ru.valdenex.tradeae.common;

import java.time.ZoneId;

import ru.valdenex.tradeae.model.LogLevel;

public class Constants {

    /**
     * Authorization header value sent with both login requests.
     */
    public static final String CREDENTIAL = "Basic dHJhZGVhZTpjbGllbnQ=";

    /**
     * Bot types offered by the new-bot sheet. The index of each name is its page in the sheet's
     * pager, and BotTypeFragments.getBotType parses the names back.
     */
    public static final String[] BOT_TYPES = {"Delta Hedger", "Stairs", "Delta ReHedger", "Trend", "Limit"};

    /**
     * LogSender sends this level and above; errors are always sent.
     */
    public static final LogLevel LOG_LEVEL = LogLevel.INFO;

    public static final ZoneId UTC_ZONE = ZoneId.of("UTC");
}
