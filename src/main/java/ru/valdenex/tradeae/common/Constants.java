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

    /**
     * The one setting that points the app at another server: the system property tradeae.server,
     * a base address such as http://127.0.0.1:8080, read once at start-up. Unset, every address
     * below is the host the app names.
     */
    private static final String SERVER = System.getProperty("tradeae.server", "");

    public static final String GUEST_LOGIN_URL = address("https://api.example", "/restapi/login/");
    public static final String LOGIN_URL = address("https://trade.broker-site.example", "/restapi/login/");
    public static final String REST_URL = address("https://trade.broker-site.example", "/restapi/");
    public static final String REGISTER_URL = address("https://broker-site.example", "/lktrade#/register");
    public static final String FEED_SOCKET_URL = address("wss://feed.example", "/sslsocket1").replaceFirst("^http", "ws");
    public static final String INSTRUMENTS_SOCKET_URL = address("wss://ws.host.example", "/sslsocket2").replaceFirst("^http", "ws");

    private static String address(String host, String path) {
        return (SERVER.isEmpty() ? host : SERVER) + path;
    }
}
