/*
 * Keeps the account messages in a LiveData queue that is set on the main thread and backed by the
 * local database. Each time a new queue is published, it raises the account-notification flag in
 * InstrumentSingleton.
 */
package ru.valdenex.tradeae.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.ui.util.BaseApplication;

public class MessageRepository {
    DbManager dbManager = new DbManager(BaseApplication.getContext());

    private static class SingletonHolder {
        public static final MessageRepository INSTANCE = new MessageRepository();
    }

    public static MessageRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<ConcurrentLinkedQueue<Message>> messages = new MutableLiveData<>();

    public MutableLiveData<ConcurrentLinkedQueue<Message>> getMessages() {
        return messages;
    }

    /**
     * The database write runs on the caller's thread and finishes before the new queue is posted
     * to the main thread.
     */
    public void setMessages(ConcurrentLinkedQueue<Message> messages) {
        refreshMessages(messages);
        setValue(messages);
    }

    public void setMessage(Message message) {
        // A message whose id is already in the current value is ignored; otherwise a fresh copy
        // with the message appended is published, so observers get a new queue object.
        handler.post(() -> {
            ConcurrentLinkedQueue<Message> temp = messages.getValue() != null ? new ConcurrentLinkedQueue<>(this.messages.getValue()) : new ConcurrentLinkedQueue<>();
            if (!temp.stream().anyMatch(m -> m.getId() == message.getId())) {
                temp.add(message);
                setValue(new ConcurrentLinkedQueue<>(temp));
            }
        });
    }

    private void setValue(ConcurrentLinkedQueue<Message> messages) {
        // The value and flag are posted even when this already runs on the main thread, so they
        // change in a later turn of the main loop.
        handler.post(() -> {
            this.messages.setValue(messages);
            InstrumentSingleton.getInstance().getFlagToUpdateAccountNotification().set(true);
        });
    }

    public boolean isEmpty() {
        // A missing value counts as empty.
        return messages.getValue() == null || messages.getValue().isEmpty();
    }

    /**
     * One caller at a time: the loads that call it run on several threads and share dbManager, so
     * one caller's closeDb would close the database under another's write.
     */
    private synchronized void refreshMessages(ConcurrentLinkedQueue<Message> messages) {
        dbManager.openDb();
        dbManager.refreshMessages(messages);
        dbManager.closeDb();
    }
}
