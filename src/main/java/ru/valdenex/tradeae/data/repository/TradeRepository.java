/*
 * Keeps the app-wide trades, keyed by trade id as a string, in a LiveData whose new values are set
 * on the main thread through a Handler. The first setTrades posts the incoming map as the initial
 * value; later calls go to updateTrades, and setTrade adds a single trade only when its id is new.
 * Until that first value has been applied, setTrade and updateTrades do nothing. Readers get
 * TreeMap copies sorted by string key, optionally filtered by instrument or ticker.
 */
package ru.valdenex.tradeae.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.model.Trade;

public class TradeRepository {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final MutableLiveData<ConcurrentHashMap<String, Trade>> trades = new MutableLiveData<>();

    private static class SingletonHolder {
        public static final TradeRepository INSTANCE = new TradeRepository();
    }

    public static TradeRepository getInstance() {
        return TradeRepository.SingletonHolder.INSTANCE;
    }

    public TradeRepository() {}

    public void setTrades(ConcurrentHashMap<String, Trade> trades) {
        if (trades == null) {
            return;
        }
        if (this.trades.getValue() == null) {
            handler.post(()-> this.trades.setValue(trades));
        } else {
            updateTrades(trades);
        }
    }

    public TreeMap<String, Trade> getTrades() {
        if (trades.getValue() == null) {
            return new TreeMap<>();
        } else {
            return new TreeMap<>(trades.getValue());
        }
    }

    public TreeMap<String, Trade> getTradesByInstrumentId(int instrumentId) {
        Map<String, Trade> filteredTrades;

        if (trades.getValue() == null) {
            filteredTrades = new ConcurrentHashMap<>();
        } else {
            // The result's order comes from the TreeMap's string-key ordering, since the
            // concurrent map the stream collects into keeps none.
            filteredTrades = trades.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue().getInstrument() == instrumentId)
                    .sorted(Map.Entry.comparingByKey())
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredTrades);
    }

    public TreeMap<String, Trade> getTradesByTicker(String ticker) {
        Map<String, Trade> filteredTrades;

        if (trades.getValue() == null) {
            filteredTrades = new ConcurrentHashMap<>();
        } else {
            // A null ticker throws once any trade is present, as it is the receiver of equals.
            filteredTrades = trades.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> ticker.equals(entry.getValue().getTicker()))
                    .sorted(Map.Entry.comparingByKey())
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredTrades);
    }

    public void setTrade(Trade trade) {
        if (trade == null) {
            return;
        }

        if (this.trades.getValue() == null) {
            return;
        }

        // Trades are never replaced: a known id is ignored both here and again inside the posted
        // task, where the map may have changed since this check.
        if (this.trades.getValue().containsKey(String.valueOf(trade.getId()))) {
            return;
        }

        handler.post(()-> {
            ConcurrentHashMap<String, Trade> trades = this.trades.getValue();
            if (trades == null || trades.containsKey(String.valueOf(trade.getId()))) {
                return;
            }
            // Copying makes the new value a distinct instance, so observers holding the old map do
            // not see it change.
            trades = new ConcurrentHashMap<>(trades);

            trades.put(String.valueOf(trade.getId()), trade);

            this.trades.setValue(trades);
        });
    }

    public MutableLiveData<ConcurrentHashMap<String, Trade>> getTradesData() {
        return this.trades;
    }

    /**
     * Unlike setTrade's posted work, the merge runs on the calling thread against the value
     * current at call time, and only the setValue is posted; already stored trades keep their
     * stored object.
     */
    public void updateTrades(ConcurrentHashMap<String, Trade> trades) {
        if (this.trades.getValue() == null) {
            return;
        }

        ConcurrentHashMap<String, Trade> currentHMap = this.trades.getValue();
        if (currentHMap == null) {
            return;
        }
        currentHMap = new ConcurrentHashMap<>(currentHMap);
        boolean isModified = false;
        for (String id: trades.keySet()) {
            if (currentHMap.get(id) == null) {
                Trade order = trades.get(id);
                if (order != null) {
                    currentHMap.put(id, order);
                    isModified = true;
                }
            }
        }

        // Example: stored ids 1 and 2, incoming 2 and 3, gives 2 and 3; if incoming is also 1 and
        // 2, nothing is posted.
        for (String id: currentHMap.keySet()) {
            if (trades.get(id) == null) {
                currentHMap.remove(id);
                isModified = true;
            }
        }
        if (isModified) {
            ConcurrentHashMap<String, Trade> finalHMap = currentHMap;
            handler.post(()-> this.trades.setValue(finalHMap));
        }
    }
}
