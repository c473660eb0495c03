package ru.valdenex.tradeae.ui.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ru.valdenex.tradeae.model.Message;

/**
 * Diff of the notification list: a row is the same message by id, and unchanged while its date,
 * text and read mark are.
 */
public class DiffCallback extends DiffUtil.Callback {

    private final List<Message> oldList;
    private final List<Message> newList;

    public DiffCallback(List<Message> oldList, List<Message> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Message oldMessage = oldList.get(oldItemPosition);
        Message newMessage = newList.get(newItemPosition);
        return oldMessage.getSendDate() == newMessage.getSendDate()
                && oldMessage.getIsRead() == newMessage.getIsRead()
                && Objects.equals(oldMessage.getMessageText(), newMessage.getMessageText());
    }
}
