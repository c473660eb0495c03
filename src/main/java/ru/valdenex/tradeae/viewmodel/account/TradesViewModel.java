package ru.valdenex.tradeae.viewmodel.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.data.repository.TradeRepository;
import ru.valdenex.tradeae.model.Trade;

/**
 * ViewModel для управления отображением сделок.
 * Обеспечивает получение данных из TradeRepository, фильтрацию по тикеру и ограничение количества.
 * Использует isFilteredByTicker и selectedTicker для фильтрации.
 */
public class TradesViewModel extends ViewModel {
    private final MutableLiveData<List<Trade>> trades = new MutableLiveData<>();
    private final boolean isFilteredByTicker;
    private final String selectedTicker;

    /**
     * Emits up to 50 trades in descending key order.
     */
    private final Observer<ConcurrentHashMap<String, Trade>> tradesObserver = new Observer<ConcurrentHashMap<String, Trade>>() {
        @Override
        public void onChanged(ConcurrentHashMap<String, Trade> tradeMap) {
            if (tradeMap == null) {
                trades.setValue(new ArrayList<>());
                return;
            }

            TreeMap<String, Trade> sortedTreeMap;

            // Фильтрация по тикеру через TradeRepository
            if (isFilteredByTicker && selectedTicker != null) {
                // In filtered mode the trades come from TradeRepository's per-ticker map, not from
                // the map just delivered.
                sortedTreeMap = TradeRepository.getInstance().getTradesByTicker(selectedTicker);
            } else {
                // Создаем TreeMap из ConcurrentHashMap для сортировки
                sortedTreeMap = new TreeMap<>(tradeMap);
            }

            // Сортировка по ключу в естественном порядке (возрастание) через TreeMap
            List<Trade> tradeList = new ArrayList<>();

            // Ограничение количества сделок
            int limit = 50;
            int count = 0;

            // Идем от конца TreeMap к началу (по убыванию ключа)
            for (String key : sortedTreeMap.descendingKeySet()) {
                // Only trades that are added count toward the limit. Skipped entries do not.
                if (count >= limit) break;

                Trade trade = sortedTreeMap.get(key);
                // Null trades and empty keys are skipped.
                if (trade != null && !key.isEmpty()) {
                    tradeList.add(trade);
                    count++;
                }
            }

            trades.postValue(tradeList);
        }
    };

    public TradesViewModel(boolean isFilteredByTicker, String selectedTicker) {
        this.isFilteredByTicker = isFilteredByTicker;
        // The ticker is discarded unless filtering is on.
        this.selectedTicker = isFilteredByTicker ? selectedTicker : null;
        observeRepository();
    }

    private void observeRepository() {
        TradeRepository.getInstance().getTradesData().observeForever(tradesObserver);
    }

    // Метод для получения LiveData
    public LiveData<List<Trade>> getTrades() {
        return trades;
    }

    /**
     * Очистка ресурсов при уничтожении ViewModel
     */
    @Override
    protected void onCleared() {
        // Removes the forever-observer so the repository singleton does not keep holding this
        // ViewModel.
        TradeRepository.getInstance().getTradesData().removeObserver(tradesObserver);
        super.onCleared();
    }
}
