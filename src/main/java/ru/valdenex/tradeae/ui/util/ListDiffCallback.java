package ru.valdenex.tradeae.ui.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of two versions of a list for its adapter: the subclass tells whether two rows are the same
 * item and whether what the row shows is unchanged.
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldList;
    private final List<T> newList;

    protected ListDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    protected abstract boolean isSameItem(T oldItem, T newItem);

    protected abstract boolean isSameContent(T oldItem, T newItem);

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
        return isSameItem(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isSameContent(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
