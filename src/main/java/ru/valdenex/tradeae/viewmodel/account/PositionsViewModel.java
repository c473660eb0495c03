/*
 * Exposes the position map from PositionRepository, republishing it only when the set of tickers
 * changes, and orders tickers so each option follows its base instrument. The constructor seeds
 * currentPositions from getCHMPositions and observes the repository with observeForever, and
 * onCleared removes that observer. lastPositions holds a copy of the last map seen and serves only
 * for the key comparison. isLoading is a flag that callers set through setLoading.
 */
package ru.valdenex.tradeae.viewmodel.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Position;

public class PositionsViewModel extends ViewModel {
    // ViewModel для управления данными о позициях
    
    private final MutableLiveData<ConcurrentHashMap<String, Position>> currentPositions = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    
    private final PositionRepository repository;
    /**
     * Starts empty, so the first non-null update that has any ticker counts as all added and gets
     * published.
     */
    private ConcurrentHashMap<String, Position> lastPositions = new ConcurrentHashMap<>();
    private final Observer<ConcurrentHashMap<String, Position>> positionsObserver = this::onPositionsChanged;
    
    public PositionsViewModel() {
        // Получаем репозиторий позиций
        this.repository = PositionRepository.getInstance();
        
        // Инициализация данных
        currentPositions.setValue(repository.getCHMPositions());

        repository.getPositionsLiveData().observeForever(positionsObserver);
    }
    
    /**
     * Null updates are ignored and leave the comparison baseline as it was. Example: last keys {A,
     * B} and new keys {B, C} give added {C} and removed {A}, so the map is published. New values
     * under the same keys only refresh lastPositions and are not published.
     */
    private void onPositionsChanged(ConcurrentHashMap<String, Position> newPositions) {
        if (newPositions == null) return;

        Set<String> added = new HashSet<>(newPositions.keySet());
        added.removeAll(lastPositions.keySet());

        Set<String> removed = new HashSet<>(lastPositions.keySet());
        removed.removeAll(newPositions.keySet());

        // Stores a copy, so the baseline is not the repository's own map object.
        lastPositions = new ConcurrentHashMap<>(newPositions); // обновляем сохранение состояния

        if (!added.isEmpty() || !removed.isEmpty()) {
            currentPositions.setValue(newPositions);
        }
    }

    public List<String> getSortedTickers(ConcurrentHashMap<String, Position> positions) {
        return buildSortedTickers(positions);
    }

    /**
     * Tickers with no entry in InstrumentRepository, or of a type other than Option, Futures or
     * Equity, are dropped. Bases are sorted case-insensitively, and each one is followed by its
     * own options, sorted the same way. An option whose parent is not a held base ticker is left
     * out. Example: GAZP, SBER and an option whose parent is SBER give GAZP, SBER, then that
     * option.
     */
    private List<String> buildSortedTickers(ConcurrentHashMap<String, Position> positions) {
        Map<String, Instrument> instruments = InstrumentRepository.getInstance().getAllInstruments();

        List<String> sortedTickers = new ArrayList<>();
        List<String> baseTickers = new ArrayList<>();
        Map<String, List<String>> optionsByBase = new HashMap<>();

        for (String ticker : positions.keySet()) {
            Instrument instrument = instruments.get(ticker);
            if (instrument == null) continue;

            if (instrument.getType() == Instrument.InstrumentType.Option) {
                String base = instrument.getParent();
                optionsByBase.computeIfAbsent(base, k -> new ArrayList<>()).add(ticker);
            } else if (instrument.getType() == Instrument.InstrumentType.Futures
                    || instrument.getType() == Instrument.InstrumentType.Equity) {
                baseTickers.add(ticker);
            }
        }

        baseTickers.sort(String::compareToIgnoreCase);
        for (String base : baseTickers) {
            sortedTickers.add(base);
            List<String> options = optionsByBase.get(base);
            if (options != null) {
                options.sort(String::compareToIgnoreCase);
                sortedTickers.addAll(options);
            }
        }

        return sortedTickers;
    }

    public LiveData<ConcurrentHashMap<String, Position>> getPositions() {
        return currentPositions;
    }
    
    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }
    
    /**
     * setValue must be called on the main thread.
     */
    public void setLoading(boolean loading) {
        isLoading.setValue(loading);
    }
    
    @Override
    protected void onCleared() {
        // Очистка при уничтожении ViewModel
        repository.getPositionsLiveData().removeObserver(positionsObserver);
        super.onCleared();
    }
}
