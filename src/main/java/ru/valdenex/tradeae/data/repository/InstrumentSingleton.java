/*
 * Holds the app's shared session and screen state in one lazily created instance reached through
 * getInstance, so screens and background code read and write the same selections, cached option
 * and futures maps, account data and chart annotations. Most coordination runs through
 * AtomicBoolean flags that one side sets and another checks to decide what to redraw; setAllFlag
 * raises or clears a group of them at once. Five display settings (options, PnL and volatility
 * step indexes, bar size, chart position) are written through DbManager by their setters, together
 * with the deposit-notice and open-order flags, by way of getUserAppSettings. setUserAppSettings
 * loads them back. setContextDbManager must run before any persisting setter.
 */
package ru.valdenex.tradeae.data.repository;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.scichart.charting.model.AnnotationCollection;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.model.Account;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.BotEvent;
import ru.valdenex.tradeae.model.Currency;
import ru.valdenex.tradeae.model.DepthType;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentFund;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.model.Ohlc;
import ru.valdenex.tradeae.model.PositionRowOnClick;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserAppSettings;

public class InstrumentSingleton {

    /**
     * Header labels for the positions table. The array itself is returned by its getter, so a
     * caller that changes an entry changes it for every later reader.
     */
    private final String[] TABLE_HEAD_POSITIONS_TEXT = new String[] {"Ticker", "Shares", "Last", "O.Price", "T.Price", "Delta", "PnL"};
    /**
     * Five header labels for the options table. The CALL, STRIKE and PUT columns are flanked by a
     * T.Price column on each side.
     */
    private final String[] TABLE_HEAD_OPTIONS_TEXT = new String[] {"T.Price", "CALL", "STRIKE", "PUT", "T.Price"};
    /**
     * Seven labels that pair with TABLE_HEAD_OPTIONS_TEXT and mirror around the IV column. Like
     * the other header arrays, it is shared by reference.
     */
    private final String[] TABLE_HEAD_OPTIONS_TEXT2 = new String[] {"Delta", "Ask", "Bid", "IV", "Bid", "Ask", "Delta"};
    private Integer choiceChartButtonId = 0;
    /**
     * Annotation collections keyed by a String. This and the next three maps are plain HashMaps,
     * unlike most collections here, so concurrent writers must coordinate themselves.
     */
    private HashMap<String, AnnotationCollection> chartLineAnnotation = new HashMap<>();
    private HashMap<String, AnnotationCollection> chartTextAnnotation = new HashMap<>();
    private HashMap<String, AnnotationCollection> chartBoxAnnotation = new HashMap<>();
    private HashMap<String, AnnotationCollection> chartArrowAnnotation = new HashMap<>();
    private LinkedList<IndicatorName> chartIndicators = new LinkedList<>();
    private Instant selectExpDateVolatility;
    private SelectedBot selectedBot;
    /**
     * Each flag object is created once and never replaced, so a reference a caller obtains from a
     * getter stays the live flag for the life of the instance.
     */
    private AtomicBoolean flagToUpdateBotDelta = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdatePnL = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateVolatilityChart = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateVolatilityHead = new AtomicBoolean(false);
    /**
     * Starts true, while most other update flags start false. setAllFlag does not touch it.
     */
    private AtomicBoolean flagToUpdateVolatilityHeadOnline = new AtomicBoolean(true);
    private AtomicBoolean checkPriceCorridor = new AtomicBoolean();
    /**
     * Mirrored into UserAppSettings by getUserAppSettings, so its value is written whenever a
     * persisting setter runs.
     */
    private AtomicBoolean visibilityDepositNotice = new AtomicBoolean(true);
    private String depositCode = "";
    private InstrumentFund instrumentFund = new InstrumentFund();
    private User userData = new User();
    private AtomicBoolean flagToUpdateSwitchButton = new AtomicBoolean(true);
    private String userLogin = "";
    /**
     * Filled through addToSelectedUserInstrument. A repeated key replaces the earlier value.
     */
    private ConcurrentHashMap<String, String> selectedUserInstrument = new ConcurrentHashMap<>();
    private String selectedFutures = "";
    private String selectedTickerToDepth = "";
    private String checkSelectedTickerToDepth = "";
    private String selectedPriceDepth = "";
    /**
     * Depth selections keyed by an Integer index. It is concurrent, so readers and writers on
     * different threads need no extra locking.
     */
    private ConcurrentHashMap<Integer, DepthType> selectedIndexPriceDepth = new ConcurrentHashMap<>();
    private AtomicBoolean flagToUpdateDepth = new AtomicBoolean(false);
    private AtomicBoolean flagUpdatePositionToDepth = new AtomicBoolean(false);
    private int checkInstrumentId = 0;
    /**
     * Stored in minutes. getBarSize converts it to seconds and getBarScale returns it unchanged.
     */
    private int barSize = 15;
    private AtomicBoolean flagToUpdateCharts = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateChartsLast = new AtomicBoolean(false);
    /**
     * Default step index for options. It is persisted by setStepIndex and loaded back by
     * setUserAppSettings.
     */
    private Integer stepIndex = 15;
    /**
     * Starts at 20, the top of the 5..20 range that getStepIndexPnL and setStepIndexPnL enforce.
     */
    private Integer stepIndexPnL = 20;
    private Integer stepIndexVolatility = 5;
    private PositionRowOnClick positionIdRowOnClick = new PositionRowOnClick();
    /**
     * Stays null until setContextDbManager runs. Every persisting setter calls openDb on it.
     */
    private DbManager dbManager;
    private Ohlc ohlc = new Ohlc();
    private Fragment actionFragment;
    private int positionChartChoice = 0;
    private AtomicBoolean guestAccount = new AtomicBoolean();
    private AtomicBoolean pnlVisibleAnnotation = new AtomicBoolean(true);
    private AtomicBoolean volatilityVisibleAnnotation = new AtomicBoolean(true);
    private AtomicBoolean chartShowOrdersAndTrades = new AtomicBoolean(false);
    private AtomicBoolean bottomSheetToOption = new AtomicBoolean(false);
    private AtomicBoolean bottomSheetToOptionFromDepth = new AtomicBoolean(false);
    private AtomicBoolean showOnlyOpenOrders = new AtomicBoolean(false);
    private AtomicBoolean showOnlyOpenOrdersAccount = new AtomicBoolean(false);
    /**
     * TreeSet keeps the Instants in ascending order, so iteration yields the earliest instant
     * first.
     */
    private TreeSet<Instant> expData = new TreeSet<>();
    private Instrument instrumentVolatilityChart = new Instrument();

    /**
     * TreeMap orders entries by their String keys. The same holds for the other PnL maps below.
     */
    private TreeMap<String, ArrayList<InstrumentToPnl>> optionsToPnl = new TreeMap<>();
    private TreeMap<String, InstrumentToPnl> optionsPositionsToPnl = new TreeMap<>();
    private TreeMap<String, InstrumentToPnl> optionOptionsToPnl = new TreeMap<>();
    private TreeMap<String, ArrayList<InstrumentToPnl>> futureToPnl = new TreeMap<>();
    private TreeMap<String, InstrumentToPnl> futurePositionsToPnl = new TreeMap<>();
    private TreeMap<String, InstrumentToPnl> futureOptionsToPnl = new TreeMap<>();
    /**
     * No getter exposes this flag here. It is changed only through setAllFlag.
     */
    private AtomicBoolean flagToUpdateFuturesPnl = new AtomicBoolean(false);
    private String selectedFuturesToPnl = "";
    private String selectedFuturesOptionsToPnl = "";
    private String selectedFuturesPositionsToPnl = "";
    private AtomicBoolean flagPositionToPnl = new AtomicBoolean(false);
    private AtomicBoolean flagPositionToDepth = new AtomicBoolean(false);

    /**
     * The single settings object that getUserAppSettings refreshes and returns. Only
     * setUserAppSettings replaces it.
     */
    private UserAppSettings userAppSettings = new UserAppSettings();

    /**
     * Each Long key maps to a list of events. The map is concurrent, but the ArrayList values are
     * not, so appending to a list from two threads needs outside coordination.
     */
    private ConcurrentHashMap<Long, ArrayList<BotEvent>> botEvents = new ConcurrentHashMap<>();
    private AtomicBoolean flagToUpdateBotsLog = new AtomicBoolean(false);
    /**
     * BigDecimal strikes kept sorted ascending by TreeSet. Equal values differing only in scale,
     * such as 10 and 10.0, count as one entry.
     */
    private TreeSet<BigDecimal> strikesToPnl = new TreeSet<>();
    private TreeSet<BigDecimal> strikesToVolatility = new TreeSet<>();
    private TreeSet<BigDecimal> strikesOptionToPnl = new TreeSet<>();
    private TreeSet<BigDecimal> strikesPositionsToPnl = new TreeSet<>();

    private AtomicBoolean flagToUpdateUserAccount = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateUserAccountDeposit = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdatePositionAccount = new AtomicBoolean(false);
    /**
     * Replaceable through setUserAccount. A caller that kept the old map will not see the new one.
     */
    private ConcurrentMap<String, String> userAccount = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, Currency> currency = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, AccountExchange> userAccountsExchange = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Account> userAccounts = new ConcurrentHashMap<>();
    private AtomicBoolean accountOpenTable = new AtomicBoolean(false);

    private AtomicBoolean flagToUpdateAccountNotification = new AtomicBoolean(false);

    private AtomicBoolean flagToUpdateBots = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateBotSettings = new AtomicBoolean(false);


    /**
     * Put options keyed by strike. filteredOptionCall uses the same key type, and strikeOption
     * holds the sorted strike set. strikeOption is a TreeSet and not thread-safe, unlike the two
     * maps.
     */
    private ConcurrentMap<BigDecimal, Instrument> filteredOptionPut = new ConcurrentHashMap<>();
    private TreeSet<BigDecimal> strikeOption = new TreeSet<>();
    private ConcurrentMap<BigDecimal, Instrument> filteredOptionCall = new ConcurrentHashMap<>();

    /**
     * Integer values keyed by String. This is replaced wholesale by setCheckColors.
     */
    private ConcurrentHashMap<String, Integer> checkColors = new ConcurrentHashMap<>();


    /**
     * Private so that the only instance is the one SingletonHolder builds.
     */
    private InstrumentSingleton() {
    }

    /**
     * Returns the live map, not a copy. Callers fill and clear it directly, and the same holds for
     * most collection getters in this class.
     */
    public ConcurrentMap<BigDecimal, Instrument> getFilteredOptionPut() {
        return filteredOptionPut;
    }

    public ConcurrentMap<BigDecimal, Instrument> getFilteredOptionCall() {
        return filteredOptionCall;
    }

    public TreeSet<BigDecimal> getStrikeOption() {
        return strikeOption;
    }

    public TreeSet<Instant> getExpData() {
        return expData;
    }

    /**
     * Swaps in a new set. A caller still holding the set from an earlier getExpData keeps
     * iterating the old one.
     */
    public void setExpData(TreeSet<Instant> expData) {
        this.expData = expData;
    }

    public AtomicBoolean getFlagToUpdateSwitchButton() {
        return flagToUpdateSwitchButton;
    }

    public String[] getTABLE_HEAD_OPTIONS_TEXT() {
        return TABLE_HEAD_OPTIONS_TEXT;
    }

    public String[] getTABLE_HEAD_OPTIONS_TEXT2() {
        return TABLE_HEAD_OPTIONS_TEXT2;
    }

    public String[] getTABLE_HEAD_POSITIONS_TEXT() {
        return TABLE_HEAD_POSITIONS_TEXT;
    }

    public ConcurrentHashMap<String, Integer> getCheckColors() {
        return checkColors;
    }

    public void setCheckColors(ConcurrentHashMap<String, Integer> checkColors) {
        this.checkColors = checkColors;
    }

    public AtomicBoolean getFlagToUpdateBotDelta() {
        return flagToUpdateBotDelta;
    }

    public AtomicBoolean getFlagToUpdatePnL() {
        return flagToUpdatePnL;
    }

    public AtomicBoolean getFlagToUpdateVolatilityChart() {
        return flagToUpdateVolatilityChart;
    }

    public AtomicBoolean getFlagToUpdateVolatilityHead() {
        return flagToUpdateVolatilityHead;
    }

    public AtomicBoolean getFlagToUpdateVolatilityHeadOnline() {
        return flagToUpdateVolatilityHeadOnline;
    }

    public User getUserData() {
        return userData;
    }

    public ConcurrentHashMap<String, String> getSelectedUserInstrument() {
        return selectedUserInstrument;
    }

    public void addToSelectedUserInstrument(String key, String value) {
        selectedUserInstrument.put(key, value);
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public String getSelectedFutures() {
        return selectedFutures;
    }

    public void setSelectedFutures(String selectedFutures) {
        this.selectedFutures = selectedFutures;
    }

    public String getSelectedTickerToDepth() {
        return selectedTickerToDepth;
    }

    public void setSelectedTickerToDepth(String selectedTickerToDepth) {
        this.selectedTickerToDepth = selectedTickerToDepth;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * The JVM initializes SingletonHolder on the first call here. That gives lazy creation with
     * thread-safe publication, without locks on later calls.
     */
    public static InstrumentSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setSelectedPriceDepth(String selectedPriceDepth) {
        this.selectedPriceDepth = selectedPriceDepth;
    }

    public String getCheckSelectedTickerToDepth() {
        return checkSelectedTickerToDepth;
    }

    public void setCheckSelectedTickerToDepth(String checkSelectedTickerToDepth) {
        this.checkSelectedTickerToDepth = checkSelectedTickerToDepth;
    }

    public ConcurrentHashMap<Integer, DepthType> getSelectedIndexPriceDepth() {
        return selectedIndexPriceDepth;
    }

    public AtomicBoolean getFlagToUpdateDepth() {
        return flagToUpdateDepth;
    }

    public ConcurrentMap<String, String> getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(ConcurrentMap<String, String> userAccount) {
        this.userAccount = userAccount;
    }

    public Fragment getActionFragment() {
        return actionFragment;
    }

    public void setActionFragment(Fragment actionFragment) {
        this.actionFragment = actionFragment;
    }

    public AtomicBoolean getFlagUpdatePositionToDepth() {
        return flagUpdatePositionToDepth;
    }

    public Ohlc getOhlc() {
        return ohlc;
    }

    public void setOhlc(Ohlc ohlc) {
        this.ohlc = ohlc;
    }

    public int getCheckInstrumentId() {
        return checkInstrumentId;
    }

    public void setCheckInstrumentId(int checkInstrumentId) {
        this.checkInstrumentId = checkInstrumentId;
    }

    public AtomicBoolean getFlagToUpdateCharts() {
        return flagToUpdateCharts;
    }

    // Bar size is stored in minutes; this returns it in seconds.
    public int getBarSize() {
        // With the default of 15 minutes, this returns 900.
        return barSize * 60;
    }

    public int getBarScale() {
        return barSize;
    }

    /**
     * Stores the minutes value and then persists all settings. It does no range check, so 0 is
     * stored as given and getBarSize then returns 0.
     */
    public void setBarSize(int barSize) {
        this.barSize = barSize;
        // The field is assigned before getUserAppSettings copies the fields into the settings
        // object, so the written record carries the new bar size. Swapping the order would save
        // the old value.
        dbManager.openDb();
        dbManager.putUserAppSettings(getUserAppSettings());
        dbManager.closeDb();
    }

    public AtomicBoolean getFlagToUpdateChartsLast() {
        return flagToUpdateChartsLast;
    }

    public TreeMap<String, ArrayList<InstrumentToPnl>> getOptionsToPnl() {
        return optionsToPnl;
    }

    public TreeMap<String, InstrumentToPnl> getOptionsPositionsToPnl() {
        return optionsPositionsToPnl;
    }

    public TreeMap<String, InstrumentToPnl> getOptionOptionsToPnl() {
        return optionOptionsToPnl;
    }

    public Integer getStepIndex() {
        return stepIndex;
    }

    /**
     * Stores the value without a range check and persists it the same way as setBarSize.
     */
    public void setStepIndex(Integer stepIndex) {
        this.stepIndex = stepIndex;
        dbManager.openDb();
        dbManager.putUserAppSettings(getUserAppSettings());
        dbManager.closeDb();
    }

    public TreeMap<String, ArrayList<InstrumentToPnl>> getFutureToPnl() {
        return futureToPnl;
    }

    public TreeMap<String, InstrumentToPnl> getFuturePositionsToPnl() {
        return futurePositionsToPnl;
    }

    public TreeMap<String, InstrumentToPnl> getFutureOptionsToPnl() {
        return futureOptionsToPnl;
    }

    public TreeSet<BigDecimal> getStrikesToPnl() {
        return strikesToPnl;
    }

    public void setStrikesToPnl(TreeSet<BigDecimal> strikesToPnl) {
        this.strikesToPnl = strikesToPnl;
    }

    public TreeSet<BigDecimal> getStrikesToVolatility() {
        return strikesToVolatility;
    }

    public TreeSet<BigDecimal> getStrikesPositionsToPnl() {
        return strikesPositionsToPnl;
    }

    public String getSelectedFuturesToPnl() {
        return selectedFuturesToPnl;
    }

    public void setSelectedFuturesToPnl(String selectedFuturesToPnl) {
        this.selectedFuturesToPnl = selectedFuturesToPnl;
    }

    public String getSelectedFuturesOptionsToPnl() {
        return selectedFuturesOptionsToPnl;
    }

    public void setSelectedFuturesOptionsToPnl(String selectedFuturesOptionsToPnl) {
        this.selectedFuturesOptionsToPnl = selectedFuturesOptionsToPnl;
    }

    public String getSelectedFuturesPositionsToPnl() {
        return selectedFuturesPositionsToPnl;
    }

    public void setSelectedFuturesPositionsToPnl(String selectedFuturesPositionsToPnl) {
        this.selectedFuturesPositionsToPnl = selectedFuturesPositionsToPnl;
    }

    public TreeSet<BigDecimal> getStrikesOptionToPnl() {
        return strikesOptionToPnl;
    }

    public AtomicBoolean getFlagPositionToPnl() {
        return flagPositionToPnl;
    }

    public AtomicBoolean getFlagPositionToDepth() {
        return flagPositionToDepth;
    }

    public ConcurrentHashMap<String, AccountExchange> getUserAccountsExchange() {
        return userAccountsExchange;
    }

    public void setUserAccountsExchange(ConcurrentHashMap<String, AccountExchange> userAccountsExchange) {
        this.userAccountsExchange = userAccountsExchange;
    }
    public ConcurrentHashMap<String, Account> getUserAccounts() {
        return userAccounts;
    }

    public void setUserAccounts(ConcurrentHashMap<String, Account> userAccounts) {
        this.userAccounts = userAccounts;
    }

    public ConcurrentHashMap<Integer, Currency> getCurrency() {
        return currency;
    }

    public AtomicBoolean getFlagToUpdateUserAccount() {
        return flagToUpdateUserAccount;
    }

    public AtomicBoolean getFlagToUpdateUserAccountDeposit() {
        return flagToUpdateUserAccountDeposit;
    }

    public AtomicBoolean getFlagToUpdatePositionAccount() {
        return flagToUpdatePositionAccount;
    }

    public AtomicBoolean getFlagToUpdateBots() {
        return flagToUpdateBots;
    }

    public AtomicBoolean getFlagToUpdateBotSettings() {
        return flagToUpdateBotSettings;
    }

    public ConcurrentHashMap<Long, ArrayList<BotEvent>> getBotEvents() {
        return botEvents;
    }

    public SelectedBot getSelectedBot() {
        return selectedBot;
    }

    public void setSelectedBot(SelectedBot selectedBot) {
        this.selectedBot = selectedBot;
    }

    public AtomicBoolean getFlagToUpdateBotsLog() {
        return flagToUpdateBotsLog;
    }

    // Keeps the PnL step index within 5..20.
    public Integer getStepIndexPnL() {
        // The getter also writes the clamped value back, so an out-of-range value loaded by
        // setUserAppSettings is corrected on first read. For example, a loaded 30 becomes 20 and a
        // loaded 2 becomes 5.
        if (stepIndexPnL > 20) {
            stepIndexPnL = 20;
        } else if (stepIndexPnL < 5) {
            stepIndexPnL = 5;
        }
        return stepIndexPnL;
    }

    /**
     * Clamps the argument before storing and persisting it. Passing 25 stores and saves 20, and
     * passing 0 stores and saves 5.
     */
    public void setStepIndexPnL(Integer stepIndexPnL) {
        if (stepIndexPnL > 20) {
            stepIndexPnL = 20;
        } else if (stepIndexPnL < 5) {
            stepIndexPnL = 5;
        }
        this.stepIndexPnL = stepIndexPnL;
        dbManager.openDb();
        dbManager.putUserAppSettings(getUserAppSettings());
        dbManager.closeDb();
    }

    public Integer getStepIndexVolatility() {
        return stepIndexVolatility;
    }

    public void setStepIndexVolatility(Integer stepIndexVolatility) {
        // Unlike the PnL step, this value is not clamped. Whatever is passed is stored and
        // persisted.
        this.stepIndexVolatility = stepIndexVolatility;
        dbManager.openDb();
        dbManager.putUserAppSettings(getUserAppSettings());
        dbManager.closeDb();
    }

    public Integer getChoiceChartButtonId() {
        return choiceChartButtonId;
    }

    public void setChoiceChartButtonId(Integer choiceChartButtonId) {
        this.choiceChartButtonId = choiceChartButtonId;
    }

    public Integer getChoiceVolatilityButtonId() {
        return choiceVolatilityButtonId;
    }

    public void setChoiceVolatilityButtonId(Integer choiceVolatilityButtonId) {
        this.choiceVolatilityButtonId = choiceVolatilityButtonId;
    }

    /**
     * Declared among the methods, but it is an ordinary field with default 0. It is not part of
     * UserAppSettings, so it is not persisted.
     */
    private Integer choiceVolatilityButtonId = 0;

    /**
     * Copies the current field values into the held settings object and returns that same object.
     * The call therefore both synchronizes and reads. Persisting setters rely on it to build the
     * record they write. UserAppSettings members not listed here keep whatever they last held.
     */
    public UserAppSettings getUserAppSettings() {
        userAppSettings.setStepIndexOptions(stepIndex);
        userAppSettings.setStepIndexPnl(stepIndexPnL);
        userAppSettings.setStepIndexVolatility(stepIndexVolatility);
        userAppSettings.setBarSIzeChart(barSize);
        userAppSettings.setChartPosition(positionChartChoice);
        userAppSettings.setDepositNoticeVisible(visibilityDepositNotice.get());
        userAppSettings.setShowOnlyOpenOrders(showOnlyOpenOrders.get());
        userAppSettings.setShowOnlyOpenOrdersAccount(showOnlyOpenOrdersAccount.get());
        return userAppSettings;
    }

    /**
     * Adopts the given object and copies its values into the fields. Nothing is persisted and
     * nothing is clamped here, so an out-of-range PnL step is fixed only on the next
     * getStepIndexPnL.
     */
    public void setUserAppSettings(UserAppSettings userAppSettings) {
        this.userAppSettings = userAppSettings;
        stepIndex = userAppSettings.getStepIndexOptions();
        stepIndexPnL = userAppSettings.getStepIndexPnl();
        stepIndexVolatility = userAppSettings.getStepIndexVolatility();
        barSize = userAppSettings.getBarSIzeChart();
        positionChartChoice = userAppSettings.getChartPosition();
        // The flags are updated with set instead of being replaced, so AtomicBoolean references
        // callers already hold see the loaded values.
        visibilityDepositNotice.set(userAppSettings.getDepositNoticeVisible());
        showOnlyOpenOrders.set(userAppSettings.getShowOnlyOpenOrders());
        showOnlyOpenOrdersAccount.set(userAppSettings.getShowOnlyOpenOrdersAccount());
    }

    public AtomicBoolean getPnlVisibleAnnotation() {
        return pnlVisibleAnnotation;
    }

    public AtomicBoolean getVolatilityVisibleAnnotation() {
        return volatilityVisibleAnnotation;
    }

    public AtomicBoolean getChartShowOrdersAndTrades() {
        return chartShowOrdersAndTrades;
    }

    public PositionRowOnClick getPositionIdRowOnClick() {
        return positionIdRowOnClick;
    }

    public void setPositionIdRowOnClick(PositionRowOnClick positionIdRowOnClick) {
        this.positionIdRowOnClick = positionIdRowOnClick;
    }

    public AtomicBoolean getBottomSheetToOption() {
        return bottomSheetToOption;
    }

    public AtomicBoolean getBottomSheetToOptionFromDepth() {
        return bottomSheetToOptionFromDepth;
    }

    public AtomicBoolean getShowOnlyOpenOrders() {
        return showOnlyOpenOrders;
    }

    public AtomicBoolean getShowOnlyOpenOrdersAccount() {
        return showOnlyOpenOrdersAccount;
    }

    public int getPositionChartChoice() {
        return positionChartChoice;
    }

    public void setPositionChartChoice(int positionChartChoice) {
        // Assigned before persisting so getUserAppSettings includes the new chart position.
        this.positionChartChoice = positionChartChoice;
        dbManager.openDb();
        dbManager.putUserAppSettings(getUserAppSettings());
        dbManager.closeDb();
    }

    public Instrument getInstrumentVolatilityChart() {
        return instrumentVolatilityChart;
    }

    public void setInstrumentVolatilityChart(Instrument instrumentVolatilityChart) {
        this.instrumentVolatilityChart = instrumentVolatilityChart;
    }

    public Instant getSelectExpDateVolatility() {
        return selectExpDateVolatility;
    }

    public void setSelectExpDateVolatility(Instant selectExpDateVolatility) {
        this.selectExpDateVolatility = selectExpDateVolatility;
    }

    public InstrumentFund getInstrumentFund() {
        return instrumentFund;
    }

    public void setInstrumentFund(InstrumentFund instrumentFund) {
        this.instrumentFund = instrumentFund;
    }

    public AtomicBoolean getCheckPriceCorridor() {
        return checkPriceCorridor;
    }

    /**
     * Returns the flag object itself rather than a boolean. Callers read it with get() and change
     * it with set().
     */
    public AtomicBoolean isGuestAccount() {
        return guestAccount;
    }

    public AtomicBoolean getAccountOpenTable() {
        return accountOpenTable;
    }

    public String getDepositCode() {
        return depositCode;
    }

    public void setDepositCode(String depositCode) {
        this.depositCode = depositCode;
    }

    public AtomicBoolean getVisibilityDepositNotice() {
        return visibilityDepositNotice;
    }

    /**
     * Builds a fresh DbManager from the given context each time it is called. It must run before
     * setBarSize, setStepIndex, setStepIndexPnL, setStepIndexVolatility or setPositionChartChoice.
     */
    public void setContextDbManager(Context context) {
        dbManager = new DbManager(context);
    }

    public HashMap<String, AnnotationCollection> getChartLineAnnotation() {
        return chartLineAnnotation;
    }

    public HashMap<String, AnnotationCollection> getChartTextAnnotation() {
        return chartTextAnnotation;
    }

    public HashMap<String, AnnotationCollection> getChartBoxAnnotation() {
        return chartBoxAnnotation;
    }

    public HashMap<String, AnnotationCollection> getChartArrowAnnotation() {
        return chartArrowAnnotation;
    }

    public LinkedList<IndicatorName> getChartIndicators() {
        return chartIndicators;
    }

    public AtomicBoolean getFlagToUpdateAccountNotification() {
        return flagToUpdateAccountNotification;
    }

    /**
     * Sets eleven update flags to the same value, one after another. A reader on another thread
     * can see some already changed and others not yet. The volatility-online flag, the
     * switch-button flag, the account flags and the position-to-PnL and position-to-depth flags
     * are left unchanged.
     */
    public void setAllFlag(boolean value) {
        flagToUpdateBots.set(value);
        flagToUpdateBotDelta.set(value);
        flagToUpdateBotsLog.set(value);
        flagToUpdateBotSettings.set(value);
        flagToUpdateCharts.set(value);
        flagToUpdateChartsLast.set(value);
        flagToUpdateDepth.set(value);
        flagToUpdateFuturesPnl.set(value);
        flagToUpdatePnL.set(value);
        flagToUpdateVolatilityChart.set(value);
        flagToUpdateVolatilityHead.set(value);
    }

    /**
     * Nested holder class for the initialization-on-demand idiom. Its static field is created
     * exactly once, when the class is first loaded through getInstance.
     */
    private static class SingletonHolder {
        public static final InstrumentSingleton INSTANCE = new InstrumentSingleton();
    }
}
