/*
 * Holds the app-wide instrument map in LiveData and derives filtered, sorted views of it. These
 * views cover user-selected futures and equities, options by underlying ticker, expiry and strike,
 * and instruments for the board. The first setInstruments call installs the main map on the main
 * thread, and later calls merge into it in place. The three filtered LiveData values are
 * recomputed only when a refresh method is called, and that must happen on the main thread because
 * it uses setValue. The repository also stores the selected ticker and expiry date.
 */
package ru.valdenex.tradeae.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.model.Instrument;

public class InstrumentRepository {

    private String selectTicker = "";
    private Instant selectExtDate = Instant.EPOCH;

    private static class SingletonHolder {
        public static final InstrumentRepository INSTANCE = new InstrumentRepository();
    }

    public static InstrumentRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final MutableLiveData<ConcurrentHashMap<String, Instrument>> instruments = new MutableLiveData<>();

    private final MutableLiveData<TreeMap<String, Instrument>> filteredFutures = new MutableLiveData<>();
    private final MutableLiveData<TreeMap<String, Instrument>> filteredEquity = new MutableLiveData<>();
    private final MutableLiveData<TreeMap<String, Instrument>> filteredOptions = new MutableLiveData<>();

    public void setInstruments(ConcurrentHashMap<String, Instrument> instruments) {
        // First load: the map is set and each instrument is initialized on the main thread, so
        // getValue returns the map only after the posted task has run.
        if (this.instruments.getValue() == null) {
            handler.post(() -> {
                this.instruments.setValue(instruments);
                for (Instrument instrument : this.instruments.getValue().values()) {
                    instrument.init();
                }
            });
        } else {
            // Later loads merge into the existing map on the caller's thread. Known tickers update
            // their stored object in place, and new ones are initialized and added. The LiveData
            // value itself is not reset, so observers of getInstruments are not notified by a
            // merge.
            for (String s : instruments.keySet()) {
                final Instrument instrument = instruments.get(s);
                if (instrument == null) continue;
                final Instrument currentInstrument = this.instruments.getValue().get(s);
                if (currentInstrument != null) {
                    currentInstrument.updateInstrument(instrument);
                } else {
                    instrument.init();
                    this.instruments.getValue().put(s, instrument);
                }
            }
        }
    }

    public ConcurrentHashMap<String, Instrument> getAllInstruments() {
        // Before the first load, each call returns a new empty map, so anything a caller puts into
        // it is lost.
        return this.instruments.getValue() != null ? this.instruments.getValue() : new ConcurrentHashMap<>();
    }

    public LiveData<ConcurrentHashMap<String, Instrument>> getInstruments() {
        return this.instruments;
    }

    public LiveData<TreeMap<String, Instrument>> getFilteredFutures() {
        return this.filteredFutures;
    }

    public LiveData<TreeMap<String, Instrument>> getFilteredEquity() {
        return this.filteredEquity;
    }

    public LiveData<TreeMap<String, Instrument>> getFilteredOptions() {
        return this.filteredOptions;
    }

    public TreeMap<String, Instrument> getOptions() {
        return this.filteredOptions.getValue() != null ? this.filteredOptions.getValue() : new TreeMap<>();
    }

    public TreeMap<String, Instrument> getFutures() {
        return this.filteredFutures.getValue() != null ? this.filteredFutures.getValue() : new TreeMap<>();
    }

    /**
     * LiveData.setValue must run on the main thread, so the refresh methods that call these
     * updaters must run there too.
     */
    private void updateFilteredFutures() {
        filteredFutures.setValue(getFilteredInstrument(Instrument.InstrumentType.Futures));
    }

    private void updateFilteredEquity() {
        filteredEquity.setValue(getFilteredInstrument(Instrument.InstrumentType.Equity));
    }

    private void updateFilteredOptions(final String ticker) {
        filteredOptions.setValue(getFilteredOption(ticker));
    }

    /**
     * Returns options whose parent equals ticker, keyed by their own ticker. The sort in the
     * stream is lost when the entries are collected into the concurrent map, so the key order
     * comes from the TreeMap alone.
     */
    public TreeMap<String, Instrument> getFilteredOption(final String ticker) {
        final ConcurrentHashMap<String, Instrument> instrumentMap = this.instruments.getValue() != null ?
                (ConcurrentHashMap<String, Instrument>) this.instruments.getValue().entrySet().stream()
                        .filter(entry -> ticker.equals(entry.getValue().getParent()))
                        .filter(entry -> entry.getValue().getType().equals(Instrument.InstrumentType.Option))
                        .sorted(Map.Entry.comparingByKey()).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue)) :
                new ConcurrentHashMap<>();
        return new TreeMap<>(instrumentMap);
    }

    /**
     * Same as the single-argument form, except the expiry must also equal expDate exactly as an
     * Instant.
     */
    public TreeMap<String, Instrument> getFilteredOption(final String ticker, final Instant expDate) {
        final ConcurrentHashMap<String, Instrument> instrumentMap = this.instruments.getValue() != null ?
                (ConcurrentHashMap<String, Instrument>) this.instruments.getValue().entrySet().stream()
                        .filter(entry -> ticker.equals(entry.getValue().getParent()))
                        .filter(entry -> entry.getValue().getType().equals(Instrument.InstrumentType.Option))
                        .filter(entry -> entry.getValue().getExpDate().equals(expDate))
                        .sorted(Map.Entry.comparingByKey()).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue)) :
                new ConcurrentHashMap<>();
        return new TreeMap<>(instrumentMap);
    }

    /**
     * The result is keyed by strike. If the requested expiry has no options, it falls back to the
     * ticker's earliest expiry. For example, asking for a date with no options when the ticker's
     * options expire on two dates returns the strikes of the earlier date. It returns an empty map
     * when the ticker has no options at all.
     */
    public TreeMap<BigDecimal, Instrument> getFilteredStrikeOption(final String ticker, final Instant expDate) {
        final TreeMap<BigDecimal, Instrument> strikes = getOptionsForStrike(ticker, expDate);
        if (strikes.isEmpty()) {
            final Instant date = getFirstExpDate(ticker);
            if (date != null) {
                return getOptionsForStrike(ticker, date);
            }
        }
        return strikes;
    }

    /**
     * True when at least one option of the ticker expires exactly at expDate.
     */
    public boolean checkExpDate(final String ticker, final Instant expDate) {
        return !getOptionsForStrike(ticker, expDate).isEmpty();
    }

    /**
     * Using expiries as TreeMap keys sorts them, so firstKey is the earliest; returns null when
     * the ticker has no options.
     */
    public Instant getFirstExpDate(final String ticker) {
        final TreeMap<String, Instrument> instrumentMap = getFilteredOption(ticker);
        TreeMap<Instant, Instrument> returnMap = new TreeMap<>();
        for (Instrument instrument : instrumentMap.values()) {
            if (instrument != null && instrument.getType().equals(Instrument.InstrumentType.Option))
                returnMap.put(instrument.getExpDate(), instrument);
        }
        return returnMap.isEmpty() ? null : returnMap.firstKey();
    }

    /**
     * When two options share a strike and expiry, the merge function keeps whichever comes first
     * in the map's iteration, so only one of them appears.
     */
    private TreeMap<BigDecimal, Instrument> getOptionsForStrike(final String ticker, final Instant expDate) {
        return this.instruments.getValue() != null ?
                this.instruments.getValue().entrySet().stream().filter(entry -> ticker.equals(entry.getValue().getParent()))
                        .filter(entry -> entry.getValue().getType() == Instrument.InstrumentType.Option)
                        .filter(entry -> entry.getValue().getExpDate().equals(expDate))
                        .collect(Collectors.toMap(s -> s.getValue().getStrike(), Map.Entry::getValue, (e1, e2) -> e1, TreeMap::new)) :
                new TreeMap<>();
    }

    //Только выбранные пользователем инструменты заданного типа
    private TreeMap<String, Instrument> getFilteredInstrument(final Instrument.InstrumentType instrumentType) {
        // Entries are matched against this selection by the repository map's key, so the selection
        // must be keyed by the same ticker strings.
        final ConcurrentHashMap<?, ?> selectedUserInstrument = InstrumentSingleton.getInstance().getSelectedUserInstrument();
        final ConcurrentHashMap<String, Instrument> instrumentMap = this.instruments.getValue() != null ?
                (ConcurrentHashMap<String, Instrument>) this.instruments.getValue().entrySet().stream().filter(entry -> selectedUserInstrument.containsKey(entry.getKey()))
                        .filter(entry -> entry.getValue().getType().equals(instrumentType))
                        .sorted(Map.Entry.comparingByKey()).collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue)) :
                new ConcurrentHashMap<>();
        return new TreeMap<>(instrumentMap);
    }

    /**
     * Instruments of the given type that pass checkTickersForInstrumentBoard, ordered by ticker
     * key through the TreeMap.
     */
    public TreeMap<String, Instrument> getInstrumentsForInstrumentBoard(final Instrument.InstrumentType instrumentType) {
        final ConcurrentHashMap<String, Instrument> instrumentMap = instruments.getValue() != null ?
                (ConcurrentHashMap<String, Instrument>) this.instruments.getValue().entrySet().stream().filter(entry -> entry.getValue().checkTickersForInstrumentBoard())
                        .filter(entry -> entry.getValue().getType().equals(instrumentType))
                        .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue)) :
                new ConcurrentHashMap<>();
        return new TreeMap<>(instrumentMap);
    }

    /**
     * Options of any underlying whose strike equals the given one by BigDecimal.equals, which also
     * compares scale, so 100.0 does not match 100.00.
     */
    public TreeMap<String, Instrument> getOptionsForStrike(final BigDecimal strike) {
        final ConcurrentHashMap<String, Instrument> instrumentMap = this.instruments.getValue() != null ?
                (ConcurrentHashMap<String, Instrument>) this.instruments.getValue().entrySet().stream().filter(entry -> entry.getValue().getStrike().equals(strike))
                        .filter(entry -> entry.getValue().getType().equals(Instrument.InstrumentType.Option))
                        .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue)) :
                new ConcurrentHashMap<>();
        return new TreeMap<>(instrumentMap);
    }

    public void refreshFilteredFutures() {
        updateFilteredFutures();
    }

    public void refreshFilteredEquity() {
        updateFilteredEquity();
    }

    public void refreshFilteredOptions(final String ticker) {
        updateFilteredOptions(ticker);
    }

    public String getSelectTicker() {
        return selectTicker;
    }

    /**
     * The ticker is stored even when it is unknown; only a ticker found in the map gets its
     * instrument re-initialized.
     */
    public void setSelectTicker(String selectTicker) {
        this.selectTicker = selectTicker;
        Instrument instrument = getAllInstruments().get(selectTicker);
        if (instrument != null) {
            instrument.init();
        }
    }

    public Instant getSelectExtDate() {
        return selectExtDate;
    }

    public void setSelectExtDate(Instant selectExtDate) {
        this.selectExtDate = selectExtDate;
    }
}
