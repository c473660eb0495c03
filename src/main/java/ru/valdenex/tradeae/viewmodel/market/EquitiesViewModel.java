/*
 * Exposes the repository's filtered equity map to the UI, along with loading and button-enabled
 * flags derived from it. The constructor registers equityObserver forever on the repository
 * LiveData. Each emission sets buttonEnabled to whether the map is null or empty, then clears
 * isLoading. refresh raises isLoading before asking the repository to reload, and onCleared
 * unregisters the observer.
 */
package ru.valdenex.tradeae.viewmodel.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.TreeMap;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;

/**
 * ViewModel для фрагмента "Акции".
 * Хранит состояния isLoading и buttonEnabled.
 */
public class EquitiesViewModel extends ViewModel {

    /**
     * Starts true so the UI shows loading until the first emission.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);
    private final InstrumentRepository repository;

    private final Observer<TreeMap<String, Instrument>> equityObserver = map -> {
        // An empty map gives true; a map with one equity gives false.
        buttonEnabled.setValue(map == null || map.isEmpty());
        isLoading.setValue(false);
    };

    public EquitiesViewModel() {
        this.repository = InstrumentRepository.getInstance();
        observeInstruments();
    }

    private void observeInstruments() {
        repository.getFilteredEquity().observeForever(equityObserver);
    }

    /**
     * Возвращает LiveData с отфильтрованным TreeMap акций
     */
    public LiveData<TreeMap<String, Instrument>> getFilteredEquity() {
        // Returns the repository's own LiveData, the same source equityObserver watches.
        return repository.getFilteredEquity();
    }

    /**
     * LiveData состояния загрузки/обновления
     */
    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * LiveData доступности кнопки (true, когда список пуст или отсутствует)
     */
    public LiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    /**
     * Обновляет данные
     */
    public void refresh() {
        // Raised before the refresh call, so a later emission is what lowers it.
        isLoading.setValue(true);
        repository.refreshFilteredEquity();
    }

    @Override
    protected void onCleared() {
        // Without this, the repository's LiveData would keep holding this observer after the
        // ViewModel is cleared.
        repository.getFilteredEquity().removeObserver(equityObserver);
        super.onCleared();
    }
}
