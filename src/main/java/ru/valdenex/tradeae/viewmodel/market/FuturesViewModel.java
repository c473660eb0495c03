package ru.valdenex.tradeae.viewmodel.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.TreeMap;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;

/**
 * ViewModel для фрагмента "Фьючерсы".
 * Хранит состояния загрузки и доступности кнопки выбора избранных.
 */
public class FuturesViewModel extends ViewModel {

    /**
     * LiveData состояние загрузки/обновления
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

    /**
     * LiveData доступность кнопки выбора избранных (true, когда список пуст или отсутствует)
     */
    private final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);

    /**
     * Singleton shared with other ViewModels. The observer registered here stays attached to it
     * until onCleared removes it.
     */
    private final InstrumentRepository repository;

    /**
     * При каждом изменении данных обновляет состояния isLoading и buttonEnabled.
     */
    private final Observer<TreeMap<String, Instrument>> futuresObserver = map -> {
        // Кнопка выбора доступна, если список фьючерсов пуст или отсутствует
        buttonEnabled.setValue(map == null || map.isEmpty());
        // Загрузка завершена
        isLoading.setValue(false);
    };

    /**
     * Registers at construction. If the repository already holds a value, observeForever delivers
     * it at once and isLoading turns false.
     */
    public FuturesViewModel() {
        this.repository = InstrumentRepository.getInstance();
        observeInstruments();
    }

    /**
     * Начинает наблюдение за LiveData из репозитория.
     */
    private void observeInstruments() {
        repository.getFilteredFutures().observeForever(futuresObserver);
    }

    /**
     * Возвращает LiveData с отфильтрованным списком фьючерсов.
     */
    public LiveData<TreeMap<String, Instrument>> getFilteredFutures() {
        // Returns the repository's LiveData itself, so the fragment observes the same stream as
        // futuresObserver.
        return repository.getFilteredFutures();
    }

    /**
     * Возвращает LiveData с состоянием загрузки/обновления
     */
    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Возвращает LiveData с доступностью кнопки "Избранное"
     */
    public LiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    /**
     * Инициирует обновление данных.
     */
    public void refresh() {
        // isLoading is set back to true here; futuresObserver turns it false when data arrives.
        isLoading.setValue(true);
        repository.refreshFilteredFutures();
    }

    @Override
    protected void onCleared() {
        // Снимаем наблюдатель, чтобы избежать утечек
        repository.getFilteredFutures().removeObserver(futuresObserver);
        super.onCleared();
    }
}
