/*
 * RecyclerView adapter that shows order rows from the orders view model's OrderItem list and
 * forwards cancel and row clicks to an OrderActionListener. updateOrders diffs the held list
 * against a new one and dispatches only the changes. Each ViewHolder binds the item's order,
 * applies its color resources, and turns the swipe-to-cancel control on or off for that item. A
 * bottom-sheet flag, fixed at construction, decides whether rows report clicks at all.
 */
package ru.valdenex.tradeae.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.databinding.RowOrdersTableBodyBinding;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.ui.util.BaseApplication;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OrderDiffCallback;
import ru.valdenex.tradeae.ui.util.SwipeListener;
import ru.valdenex.tradeae.viewmodel.account.OrdersViewModel;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    public interface OrderActionListener {
        void onCancelOrder(Order order, View view);
        void onOrderClick(Order order);
    }

    /**
     * Replaced by updateOrders rather than changed in place; it starts empty, so the count is zero
     * before the first update.
     */
    private List<OrdersViewModel.OrderItem> orders = new ArrayList<>();
    private final OrderActionListener actionListener;
    private final boolean isBottomSheetMode;

    public OrdersAdapter(boolean isBottomSheetMode, OrderActionListener actionListener) {
        this.isBottomSheetMode = isBottomSheetMode;
        this.actionListener = actionListener;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<OrdersViewModel.OrderItem> getCurrentList() {
        return orders;
    }

    /**
     * Null is treated as an empty list, which removes every row. The diff must run against the old
     * list before the field is replaced, and the field must hold the new copy before dispatch so
     * that rebinding reads the new items. The copy means later changes to the caller's list do not
     * reach the adapter unnoticed.
     */
    public void updateOrders(List<OrdersViewModel.OrderItem> newOrders) {
        if (newOrders == null) {
            newOrders = new ArrayList<>();
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OrderDiffCallback(this.orders, newOrders));
        this.orders = new ArrayList<>(newOrders);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOrdersTableBodyBinding binding = RowOrdersTableBodyBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowOrdersTableBodyBinding binding;

        ViewHolder(RowOrdersTableBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The item's colors are resource ids, resolved through the application context.
         */
        void bind(OrdersViewModel.OrderItem item) {
            binding.setOrder(item.order);

            binding.textOrderTicker.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), item.textColor));
            binding.textOrderPrice.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), item.textColor));
            binding.textOrderTime.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), item.timeColor));
            binding.textOrderShares.setTextColor(ContextCompat.getColor(BaseApplication.getContext(), item.sharesColor));

            // Both branches set alpha, clickability and the touch listener because holders are
            // recycled. Without the else branch, a row that cannot be cancelled could keep the
            // previous item's visible button and swipe handling.
            if (item.isSwipeEnabled) {
                binding.textOrderCancel.setAlpha(1.0f);
                binding.textOrderCancel.setClickable(true);
                binding.textOrderCancel.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The listener receives the row's root view along with the order.
                        actionListener.onCancelOrder(item.order, binding.getRoot());
                    }
                });
                binding.ordersSlideLayout.setOnTouchListener(new SwipeListener(binding.ordersSlideLayout, binding.textOrderCancel));
            } else {
                binding.textOrderCancel.setAlpha(0.0f);
                binding.textOrderCancel.setClickable(false);
                binding.ordersSlideLayout.setOnTouchListener(null);
            }

            // The flag is fixed for the adapter, so either every holder gets this listener or none
            // does, and recycling leaves no stale one.
            if (!isBottomSheetMode) {
                binding.ordersSlideLayout.setOnClickListener(v -> actionListener.onOrderClick(item.order));
            }
        }
    }
}
