package ru.valdenex.tradeae.viewmodel.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;

/**
 * ViewModel для диалога выбора инструмента опциона или индекса.
 * Содержит два типа элементов: инструменты (InstrumentItem) и индексы (IndexItem),
 * хранящиеся в общем списке Object.
 */
public class OptionChoiceViewModel extends ViewModel {

    /**
     * Список элементов для отображения. Каждый элемент – InstrumentItem или IndexItem.
     */
    private final MutableLiveData<List<Object>> items = new MutableLiveData<>();

    /**
     * Текущее выбранное значение (тикер инструмента или название индекса).
     */
    private final MutableLiveData<String> selectedValue = new MutableLiveData<>();

    /**
     * Инициализирует список в зависимости от режима (инструменты или индексы).
     *
     * @param isInstrumentsMode флаг, определяющий, показывать инструменты или индексы
     * @param instruments       список инструментов (используется, если isInstrumentsMode = true)
     * @param indices           список индексов (используется, если isInstrumentsMode = false)
     * @param currentBasicName  текущее базовое имя (используется для выделения галочки в режиме индексов)
     */
    public void initialize(boolean isInstrumentsMode, List<Instrument> instruments,
                           List<String> indices, String currentBasicName) {
        // One call produces wrappers of a single type, either all InstrumentItem or all IndexItem,
        // depending on the mode.
        List<Object> result = new ArrayList<>();
        // Only the list for the chosen mode is read, so the other list may be null; the one that
        // is used must not be.
        if (isInstrumentsMode) {
            // Преобразуем Instrument в обёртку с флагом isLast
            for (int i = 0; i < instruments.size(); i++) {
                Instrument inst = instruments.get(i);
                // For example, with 3 instruments only index 2 is marked last; an empty list
                // produces no items.
                boolean isLast = (i == instruments.size() - 1);
                result.add(new InstrumentItem(inst, isLast));
            }
        } else {
            // Преобразуем строки индексов в специальный класс для галочки
            for (int i = 0; i < indices.size(); i++) {
                String indexName = indices.get(i);
                // Calling equals on indexName lets a null currentBasicName simply mark nothing. A
                // name repeated in indices is marked at every position.
                boolean isSelected = indexName.equals(currentBasicName);
                boolean isLast = (i == indices.size() - 1);
                result.add(new IndexItem(indexName, isSelected, isLast));
            }
        }
        // Each call replaces any earlier list.
        items.setValue(result);
    }

    /**
     * Возвращает LiveData со списком элементов.
     */
    public LiveData<List<Object>> getItems() {
        return items;
    }

    /**
     * Возвращает LiveData с текущим выбранным значением.
     */
    public LiveData<String> getSelectedValue() {
        return selectedValue;
    }

    /**
     * Обрабатывает выбор инструмента.
     *
     * @param instrument выбранный инструмент
     */
    public void onInstrumentSelected(Instrument instrument) {
        // Сбрасываем флаг нижней панели опционов
        InstrumentSingleton.getInstance().getBottomSheetToOption().set(false);
        // The flag is reset before selectedValue is set, so observers of selectedValue already see
        // it as false.
        selectedValue.setValue(instrument.getTicker());
    }

    /**
     * Обрабатывает выбор индекса.
     *
     * @param indexName выбранное название индекса
     */
    public void onIndexSelected(String indexName) {
        // Unlike instrument selection, this leaves the bottom-sheet flag unchanged.
        selectedValue.setValue(indexName);
    }

    // -----------------------------------------------------------------------
    // Вспомогательные классы-обёртки для добавления информации (isLast, isSelected)
    // -----------------------------------------------------------------------

    /**
     * Обёртка для Instrument с флагом isLast.
     */
    public static class InstrumentItem {
        /**
         * Fields are public and final, so a wrapper cannot change once it is built.
         */
        public final Instrument instrument;
        public final boolean isLast;

        public InstrumentItem(Instrument instrument, boolean isLast) {
            this.instrument = instrument;
            this.isLast = isLast;
        }
    }

    /**
     * Обёртка для названия индекса с флагом isSelected (галочка) и isLast.
     */
    public static class IndexItem {
        public final String name;
        public final boolean isSelected;
        public final boolean isLast;

        public IndexItem(String name, boolean isSelected, boolean isLast) {
            this.name = name;
            this.isSelected = isSelected;
            this.isLast = isLast;
        }
    }
}
