package ru.valdenex.tradeae.viewmodel.market;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;

/**
 * ViewModel для диалога выбора избранных инструментов в рынке (Фьючерсы/Опционы/Акции).
 * <p>
 * Управляет:
 * <ul>
 *   <li>загрузкой доступных инструментов для данного типа</li>
 *   <li>отметкой ранее выбранных инструментов</li>
 *   <li>сохранением выбора</li>
 *   <li>сигнализацией о необходимости обновления таблицы</li>
 * </ul>
 * <p>
 * ViewModel управляет изменяемым состоянием и бизнес-логикой, а представление отвечает только за отображение и сбор событий.
 */
public class FuturesChoiceViewModel extends ViewModel {

    // ---- LiveData, доступные для UI ----
    /**
     * Список всех доступных инструментов выбранного типа (для отображения в диалоге).
     */
    private final MutableLiveData<List<Instrument>> instruments = new MutableLiveData<>();
    /**
     * Флаг, сигнализирующий о том, что таблицу рынка нужно обновить.
     */
    private final MutableLiveData<Boolean> shouldRefresh = new MutableLiveData<>();

    // ---- Внутренние поля, инициализируемые при создании ----
    /**
     * Индекс текущей вкладки (0 – фьючерсы, 2 – акции, иначе опционы).
     */
    private final int indexPositionFragment;
    /**
     * Тип инструмента, соответствующий текущей вкладке.
     */
    private final Instrument.InstrumentType instrumentType;
    /**
     * Логин текущего пользователя.
     */
    private final String userLogin;
    /**
     * Флаг, является ли пользователь гостем.
     */
    private final boolean isGuest;

    /**
     * Конструктор.
     *
     * @param indexPositionFragment индекс текущего фрагмента (0 – Futures, 2 – Equity, иначе Option)
     */
    public FuturesChoiceViewModel(int indexPositionFragment) {
        this.indexPositionFragment = indexPositionFragment;
        // Index 0 gives Futures and 2 gives Equity; any other value, including a negative one,
        // gives Option.
        this.instrumentType = getInstrumentType(indexPositionFragment);
        // Login and guest flag are read once, so a change made after construction is not seen by
        // this instance.
        this.userLogin = InstrumentSingleton.getInstance().getUserLogin();
        this.isGuest = InstrumentSingleton.getInstance().isGuestAccount().get();

        loadInstruments();
    }

    /**
     * Преобразует индекс фрагмента в тип инструмента.
     */
    private Instrument.InstrumentType getInstrumentType(int index) {
        if (index == 0) return Instrument.InstrumentType.Futures;
        if (index == 2) return Instrument.InstrumentType.Equity;
        return Instrument.InstrumentType.Option;
    }

    /**
     * Загружает инструменты для текущего типа из репозитория и помещает их в LiveData.
     */
    private void loadInstruments() {
        // The list follows the TreeMap's key order.
        TreeMap<String, Instrument> map = InstrumentRepository.getInstance()
                .getInstrumentsForInstrumentBoard(instrumentType);
        List<Instrument> list = new ArrayList<>(map.values());
        instruments.setValue(list);
    }

    // Геттеры LiveData
    public LiveData<List<Instrument>> getInstruments() {
        return instruments;
    }

    public LiveData<Boolean> getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Проверяет, отмечен ли инструмент ранее как выбранный.
     *
     * @param ticker тикер инструмента
     * @return true, если инструмент находится в списке избранных
     */
    public boolean isInstrumentSelected(String ticker) {
        return InstrumentSingleton.getInstance().getSelectedUserInstrument().containsKey(ticker);
    }

    /**
     * Обрабатывает изменение состояния чекбокса.
     * Формирует новый набор выбранных тикеров и сохраняет его (в память или в БД).
     * Если сохранение произошло, устанавливает shouldRefresh = true.
     *
     * @param context   контекст для работы с БД
     * @param ticker    тикер изменённого инструмента
     * @param isChecked новое состояние чекбокса
     */
    public void onCheckboxClicked(Context context, String ticker, boolean isChecked) {
        // Rebuilds the whole selection for this tab instead of applying a single toggle. Every
        // value stored is the current user's login.
        ConcurrentHashMap<String, String> newSelection = new ConcurrentHashMap<>();
        // Сохраняем состояние всех чекбоксов (включая только что изменённый)
        for (Instrument instr : instruments.getValue()) {
            // Rows other than the clicked one keep their state from the shared selection map.
            boolean selected = isInstrumentSelected(instr.getTicker());
            if (instr.getTicker().equals(ticker)) {
                selected = isChecked;
            }
            if (selected) {
                newSelection.put(instr.getTicker(), userLogin);
            }
        }

        // Guests keep the selection in memory only; other users write it to the database.
        boolean saved = isGuest ? saveToMemory(newSelection) : saveToDatabase(context, newSelection);
        if (saved) {
            shouldRefresh.postValue(true);
        }
    }

    /**
     * Сохраняет новый набор выбранных тикеров в оперативной памяти (для гостя).
     *
     * @param newSelection новый набор
     * @return всегда true (изменения для гостя не проверяются)
     */
    private boolean saveToMemory(ConcurrentHashMap<String, String> newSelection) {
        // Replaces this tab's tickers in the shared map and keeps those of other types, as
        // saveToDatabase does.
        ConcurrentHashMap<String, String> filtered = filterTickers(InstrumentSingleton.getInstance().getSelectedUserInstrument(), instrumentType);
        filtered.putAll(newSelection);
        InstrumentSingleton.getInstance().getSelectedUserInstrument().clear();
        InstrumentSingleton.getInstance().getSelectedUserInstrument().putAll(filtered);
        return true;
    }

    /**
     * Сохраняет новый набор выбранных тикеров в базу данных.
     * Сначала берёт из БД тикеры инструментов других типов и объединяет их с новым набором.
     *
     * @param context      контекст
     * @param newSelection новый набор
     * @return false, если итоговый набор совпал с набором, уже сохранённым в БД
     */
    private boolean saveToDatabase(Context context, ConcurrentHashMap<String, String> newSelection) {
        DbManager dbManager = new DbManager(context);
        dbManager.openDb();
        try {
            // filtered keeps only stored tickers of other types. This tab's old choices are
            // discarded and replaced by newSelection.
            ConcurrentHashMap<String, String> stored = dbManager.getTickers();
            ConcurrentHashMap<String, String> filtered = filterTickers(stored, instrumentType);
            filtered.putAll(newSelection);
            if (filtered.equals(stored)) {
                return false; // ничего не изменилось
            }

            // The table is wiped and rewritten in full; the merge below restores the tickers of
            // other types.
            dbManager.deleteTableTickers();
            // Every row is written with the current user's login, whatever login the old row
            // carried.
            for (String ticker : filtered.keySet()) {
                dbManager.putToDbTicker(ticker, userLogin);
            }

            // The in-memory map mirrors what was just written, so isInstrumentSelected agrees with
            // the database.
            InstrumentSingleton.getInstance().getSelectedUserInstrument().clear();
            InstrumentSingleton.getInstance().getSelectedUserInstrument().putAll(filtered);
        } finally {
            // Closes the database on the early return and also when a write throws.
            dbManager.closeDb();
        }
        return true;
    }

    /**
     * Фильтрует набор тикеров, оставляя только те, которые не принадлежат исключаемому типу инструментов.
     * Тикеры, для которых инструмент не найден, отбрасываются.
     *
     * @param tickers   исходный набор
     * @param excluded  тип, который нужно исключить
     * @return отфильтрованный набор
     */
    private ConcurrentHashMap<String, String> filterTickers(ConcurrentHashMap<String, String> tickers,
                                                            Instrument.InstrumentType excluded) {
        ConcurrentHashMap<String, String> filtered = new ConcurrentHashMap<>();
        // Tickers missing from getAllInstruments are dropped, so they vanish from the table on the
        // next save.
        Map<String, Instrument> allInstruments = InstrumentRepository.getInstance().getAllInstruments();
        for (Map.Entry<String, String> entry : tickers.entrySet()) {
            Instrument instr = allInstruments.get(entry.getKey());
            // Calling equals on excluded tolerates a null instrument type; tickers with a null
            // type are kept.
            if (instr != null && !excluded.equals(instr.getType())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }
}
