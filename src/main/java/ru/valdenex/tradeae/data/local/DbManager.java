/*
 * Keeps each piece of local state in its own table and goes through getWritableDatabase on every
 * call, which opens the file when needed. The remembered login and the settings live in rows fixed
 * at id 1, so saving replaces the one row. Tickers, accounts and read ids are keyed by their
 * primary key, so saving an existing key overwrites it. Each getter starts from a fresh object or
 * map, so an empty table yields defaults. refreshMessages ties two tables together: it reads the
 * read ids, rewrites the messages and marks the passed objects.
 */
package ru.valdenex.tradeae.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.model.RememberUser;
import ru.valdenex.tradeae.model.UserAppSettings;

/**
 * The app's local SQLite store: the remembered login, the favourite tickers and the current
 * account per login, the user's app settings, the ids of read messages and a copy of the
 * messages. Callers open and close the database around their calls; a call made while it is
 * closed opens it again.
 */
public class DbManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "tradeae.db";
    /**
     * onCreate runs only for a new file; a schema change needs a higher version and code in
     * onUpgrade, which does nothing now.
     */
    private static final int DB_VERSION = 1;

    public DbManager(Context context) {
        // A null cursor factory gives the default cursors.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs once, when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The remembered login and the app settings are single rows with id 1.
        db.execSQL("CREATE TABLE remember_user (id INTEGER PRIMARY KEY, user_name TEXT NOT NULL, "
                + "password TEXT NOT NULL, check_remember INTEGER NOT NULL)");
        // Keyed by ticker alone, so each ticker belongs to one login; another login saving it
        // takes it over.
        db.execSQL("CREATE TABLE tickers (ticker TEXT PRIMARY KEY, login TEXT NOT NULL)");
        db.execSQL("CREATE TABLE accounts (login TEXT PRIMARY KEY, account TEXT NOT NULL)");
        db.execSQL("CREATE TABLE user_app_settings (id INTEGER PRIMARY KEY, depth_visible INTEGER, "
                + "step_index_options INTEGER, step_index_pnl INTEGER, step_index_volatility INTEGER, "
                + "bar_size_chart INTEGER, chart_position INTEGER, deposit_notice INTEGER, "
                + "show_open_orders INTEGER, show_open_orders_account INTEGER)");
        // Read state sits apart from messages, so refreshMessages can wipe the copies without
        // losing it.
        db.execSQL("CREATE TABLE read_messages (id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY, user_id INTEGER, target_id INTEGER, "
                + "send_date INTEGER, message_text TEXT, help_desk INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public void openDb() {
        // The returned database is dropped; the helper keeps it open for later calls.
        getWritableDatabase();
    }

    public void closeDb() {
        close();
    }

    /**
     * An empty RememberUser when nothing is remembered.
     */
    public RememberUser getRememberUser() {
        RememberUser rememberUser = new RememberUser();
        // Only the first row is read; the table holds at most one, because putRememberUser always
        // uses id 1.
        try (Cursor cursor = getWritableDatabase().rawQuery(
                "SELECT user_name, password, check_remember FROM remember_user", null)) {
            if (cursor.moveToFirst()) {
                rememberUser.setUserName(cursor.getString(0));
                rememberUser.setPassword(cursor.getString(1));
                rememberUser.setCheckRemember(cursor.getInt(2));
            }
        }
        return rememberUser;
    }

    public void putRememberUser(String userName, String password, int checkRemember) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("user_name", userName);
        values.put("password", password);
        values.put("check_remember", checkRemember);
        // replace inserts, or overwrites the row with the same key; on a database error it returns
        // -1 rather than throwing.
        getWritableDatabase().replace("remember_user", null, values);
    }

    /**
     * Favourite tickers, each mapped to the login that chose it.
     */
    public ConcurrentHashMap<String, String> getTickers() {
        return getMap("SELECT ticker, login FROM tickers");
    }

    public void putToDbTicker(String ticker, String login) {
        ContentValues values = new ContentValues();
        values.put("ticker", ticker);
        values.put("login", login);
        // An existing row for the ticker is replaced, so the latest login wins.
        getWritableDatabase().replace("tickers", null, values);
    }

    public void deleteTableTickers() {
        // A null where clause deletes every row.
        getWritableDatabase().delete("tickers", null, null);
    }

    /**
     * The current account name of each login.
     */
    public ConcurrentHashMap<String, String> getAccount() {
        return getMap("SELECT login, account FROM accounts");
    }

    public void putToDbAccount(String login, String account) {
        ContentValues values = new ContentValues();
        values.put("login", login);
        values.put("account", account);
        getWritableDatabase().replace("accounts", null, values);
    }

    public void deleteTableAccounts() {
        getWritableDatabase().delete("accounts", null, null);
    }

    /**
     * Maps column 0 to column 1 of each row; ConcurrentHashMap refuses null, so a NULL cell makes
     * put throw.
     */
    private ConcurrentHashMap<String, String> getMap(String query) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        try (Cursor cursor = getWritableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return map;
    }

    /**
     * The defaults of UserAppSettings until settings are saved.
     */
    public UserAppSettings getUserAppSettings() {
        UserAppSettings settings = new UserAppSettings();
        try (Cursor cursor = getWritableDatabase().rawQuery("SELECT depth_visible, step_index_options, "
                + "step_index_pnl, step_index_volatility, bar_size_chart, chart_position, deposit_notice, "
                + "show_open_orders, show_open_orders_account FROM user_app_settings", null)) {
            // With no saved row, the getters keep UserAppSettings' own defaults; column i fills
            // the i-th setter below.
            if (cursor.moveToFirst()) {
                settings.setDepthVisible(cursor.getInt(0));
                settings.setStepIndexOptions(cursor.getInt(1));
                settings.setStepIndexPnl(cursor.getInt(2));
                settings.setStepIndexVolatility(cursor.getInt(3));
                settings.setBarSIzeChart(cursor.getInt(4));
                settings.setChartPosition(cursor.getInt(5));
                settings.setDepositNotice(cursor.getInt(6));
                settings.setShowOpenOrders(cursor.getInt(7));
                settings.setShowOpenOrdersAccount(cursor.getInt(8));
            }
        }
        return settings;
    }

    public void putUserAppSettings(UserAppSettings settings) {
        ContentValues values = new ContentValues();
        // Fixed id 1 keeps the table at one row.
        values.put("id", 1);
        values.put("depth_visible", settings.getDepthVisible());
        values.put("step_index_options", settings.getStepIndexOptions());
        values.put("step_index_pnl", settings.getStepIndexPnl());
        values.put("step_index_volatility", settings.getStepIndexVolatility());
        values.put("bar_size_chart", settings.getBarSIzeChart());
        values.put("chart_position", settings.getChartPosition());
        values.put("deposit_notice", settings.getDepositNotice());
        values.put("show_open_orders", settings.getShowOpenOrders());
        values.put("show_open_orders_account", settings.getShowOpenOrdersAccount());
        getWritableDatabase().replace("user_app_settings", null, values);
    }

    /**
     * Remembers that the message with this id was read.
     */
    public void putMessageId(int id) {
        ContentValues values = new ContentValues();
        // Saving an id already stored replaces it, so marking a message twice still leaves one
        // row.
        values.put("id", id);
        getWritableDatabase().replace("read_messages", null, values);
    }

    /**
     * Replaces the stored copy of the messages with these, and marks read each one whose id
     * putMessageId remembered.
     */
    public void refreshMessages(ConcurrentLinkedQueue<Message> messages) {
        SQLiteDatabase db = getWritableDatabase();
        Set<Integer> readIds = new HashSet<>();
        // Read ids are fetched before the transaction and checked against each message below.
        try (Cursor cursor = db.rawQuery("SELECT id FROM read_messages", null)) {
            while (cursor.moveToNext()) {
                readIds.add(cursor.getInt(0));
            }
        }
        // The delete and the inserts commit together; an exception skips setTransactionSuccessful,
        // so endTransaction rolls back and the old copy stays.
        db.beginTransaction();
        try {
            // Emptying first drops messages no longer in the queue.
            db.delete("messages", null, null);
            for (Message message : messages) {
                ContentValues values = new ContentValues();
                values.put("id", message.getId());
                values.put("user_id", message.getUserId());
                values.put("target_id", message.getTargetId());
                values.put("send_date", message.getSendDate());
                values.put("message_text", message.getMessageText());
                values.put("help_desk", message.isHelpDesk() ? 1 : 0);
                // Two messages with the same id leave only the later one.
                db.replace("messages", null, values);
                // Only ever sets true: a message whose id was never stored keeps its current flag.
                if (readIds.contains(message.getId())) {
                    message.setIsRead(true);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
