package ru.valdenex.tradeae.ui.util;

import java.util.List;

import ru.valdenex.tradeae.viewmodel.account.OrdersViewModel;

/**
 * Diff of the orders list: a row is the same order by id, and unchanged while the order, its
 * colours and its swipe state are.
 */
public class OrderDiffCallback extends ListDiffCallback<OrdersViewModel.OrderItem> {

    public OrderDiffCallback(List<OrdersViewModel.OrderItem> oldList, List<OrdersViewModel.OrderItem> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean isSameItem(OrdersViewModel.OrderItem oldItem, OrdersViewModel.OrderItem newItem) {
        return oldItem.order.getId() == newItem.order.getId();
    }

    @Override
    protected boolean isSameContent(OrdersViewModel.OrderItem oldItem, OrdersViewModel.OrderItem newItem) {
        return oldItem.order.equals(newItem.order)
                && oldItem.isSwipeEnabled == newItem.isSwipeEnabled
                && oldItem.textColor == newItem.textColor
                && oldItem.timeColor == newItem.timeColor
                && oldItem.sharesColor == newItem.sharesColor;
    }
}
