package ru.valdenex.tradeae.ui.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ru.valdenex.tradeae.viewmodel.account.OrdersViewModel;

/**
 * Diff of the orders list: a row is the same order by id, and unchanged while the order, its
 * colours and its swipe state are.
 */
public class OrderDiffCallback extends DiffUtil.Callback {

    private final List<OrdersViewModel.OrderItem> oldList;
    private final List<OrdersViewModel.OrderItem> newList;

    public OrderDiffCallback(List<OrdersViewModel.OrderItem> oldList, List<OrdersViewModel.OrderItem> newList) {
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
        return oldList.get(oldItemPosition).order.getId() == newList.get(newItemPosition).order.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        OrdersViewModel.OrderItem oldItem = oldList.get(oldItemPosition);
        OrdersViewModel.OrderItem newItem = newList.get(newItemPosition);
        return oldItem.order.equals(newItem.order)
                && oldItem.isSwipeEnabled == newItem.isSwipeEnabled
                && oldItem.textColor == newItem.textColor
                && oldItem.timeColor == newItem.timeColor
                && oldItem.sharesColor == newItem.sharesColor;
    }
}
