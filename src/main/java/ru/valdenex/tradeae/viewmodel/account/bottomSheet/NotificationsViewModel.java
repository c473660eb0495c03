package ru.valdenex.tradeae.viewmodel.account.bottomSheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.repository.MessageRepository;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.ui.util.BaseApplication;

/**
 * ViewModel для фрагмента уведомлений.
 * <p>
 * Отвечает за:
 * <ul>
 *   <li>получение уведомлений из {@link MessageRepository} (в формате LiveData)</li>
 *   <li>сортировку списка уведомлений</li>
 *   <li>определение, пусто ли множество сообщений</li>
 *   <li>управление состоянием прочтения уведомлений (отметка, сохранение в БД)</li>
 *   <li>обновление списка уведомлений</li>
 * </ul>
 */
public class NotificationsViewModel extends ViewModel {

    // ---- LiveData и состояния, доступные для UI ----
    /**
     * Отсортированный список сообщений для отображения.
     */
    private final MutableLiveData<List<Message>> messages = new MutableLiveData<>();
    /**
     * Флаг, определяющий, пусто ли множество сообщений.
     */
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(true);

    /**
     * Репозиторий для получения данных о сообщениях.
     */
    private final MessageRepository repository;

    /**
     * Слушатель изменений в контейнере сообщений.
     * При получении новых данных (ConcurrentLinkedQueue<Message>) преобразует их в отсортированный список
     * (по убыванию времени отправки) и обновляет LiveData. Если контейнер пуст – очищает список и устанавливает isEmpty=true.
     */
    private final Observer<ConcurrentLinkedQueue<Message>> messageObserver = container -> {
        // A null queue and an empty queue both become an empty list, so messages never receives
        // null from this observer.
        if (container != null && !container.isEmpty()) {
            // Copies the queue so that sorting does not reorder the repository's container.
            List<Message> list = new ArrayList<>(container);
            // Newest first. Long.compare avoids the overflow that subtracting two send dates could
            // cause.
            list.sort((m1, m2) -> Long.compare(m2.getSendDate(), m1.getSendDate()));
            messages.setValue(list);
            isEmpty.setValue(false);
        } else {
            messages.setValue(new ArrayList<>());
            isEmpty.setValue(true);
        }
    };

    /**
     * Конструктор.
     * Получает ссылку на синглтон-репозиторий и начинает наблюдение за сообщениями.
     */
    public NotificationsViewModel() {
        // observeForever attaches the observer without a lifecycle owner, so it receives updates
        // for as long as it stays registered.
        this.repository = MessageRepository.getInstance();
        observeMessages();
    }

    /**
     * Начинает наблюдение за LiveData из репозитория.
     * При каждом изменении данных вызывается messageObserver, который обновляет локальный LiveData.
     */
    private void observeMessages() {
        repository.getMessages().observeForever(messageObserver);
    }

    @Override
    protected void onCleared() {
        repository.getMessages().removeObserver(messageObserver);
        super.onCleared();
    }

    /**
     * Возвращает LiveData со списком сообщений для отображения.
     */
    public LiveData<List<Message>> getMessagesList() {
        return messages;
    }

    /**
     * Возвращает LiveData, при значении true – список уведомлений пуст.
     */
    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    /**
     * Очищает текущий контейнер сообщений в репозитории.
     */
    public void refresh() {
        // Сами LiveData в этой ViewModel здесь не сбрасываются
        if (repository.getMessages().getValue() != null) {
            // Clears the repository's queue in place. LiveData does not notify observers of
            // in-place changes, so messages keeps its current list until the repository sets a new
            // value.
            repository.getMessages().getValue().clear();
        }
    }

    /**
     * Отмечает сообщение как прочитанное и сохраняет его идентификатор в базу данных.
     * Если сообщение уже прочитано, ничего не происходит.
     *
     * @param message сообщение для отметки
     */
    public void rememberIsReadMessage(Message message) {
        // The early return writes each Message object's id to the database at most once.
        if (message.getIsRead()) return;
        message.setIsRead(true);

        DbManager dbManager = new DbManager(BaseApplication.getContext());
        dbManager.openDb();
        dbManager.putMessageId(message.getId());
        dbManager.closeDb();
    }
}
