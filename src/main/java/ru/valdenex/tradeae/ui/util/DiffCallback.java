package ru.valdenex.tradeae.ui.util;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Message;

/**
 * Diff of the notification list: a row is the same message by id, and unchanged while its date,
 * text and read mark are.
 */
public class DiffCallback extends ListDiffCallback<Message> {

    public DiffCallback(List<Message> oldList, List<Message> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean isSameItem(Message oldItem, Message newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean isSameContent(Message oldMessage, Message newMessage) {
        return oldMessage.getSendDate() == newMessage.getSendDate()
                && oldMessage.getIsRead() == newMessage.getIsRead()
                && Objects.equals(oldMessage.getMessageText(), newMessage.getMessageText());
    }
}
