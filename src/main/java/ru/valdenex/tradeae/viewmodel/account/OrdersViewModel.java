/*
 * Turns the shared order map from OrderRepository into at most 50 display rows with colour
 * resource ids, for either the account screen or a per-ticker bottom sheet. The constructor starts
 * observing the repository with observeForever, and onCleared removes that same observer. Each
 * non-null emission is filtered, sorted by id in descending order (open orders first in the bottom
 * sheet), trimmed and mapped to OrderItem. The result is then published through getOrders.
 */
package ru.valdenex.tradeae.viewmodel.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;

public class OrdersViewModel extends ViewModel {
    private final MutableLiveData<List<OrderItem>> orders = new MutableLiveData<>();
    private final boolean isBottomSheetMode;
    private final boolean isFilteredByTicker;
    private final String selectedTicker;

    /**
     * Row for the order list. isSwipeEnabled is true only for open orders (PENDING or PARTFILLED),
     * and the three int fields hold R.color resource ids, not resolved colour values.
     */
    public static class OrderItem {
        public final Order order;
        public final boolean isSwipeEnabled;
        public final int textColor;
        public final int timeColor;
        public final int sharesColor;

        public OrderItem(Order order, boolean isSwipeEnabled, int textColor, int timeColor, int sharesColor) {
            this.order = order;
            this.isSwipeEnabled = isSwipeEnabled;
            this.textColor = textColor;
            this.timeColor = timeColor;
            this.sharesColor = sharesColor;
        }
    }

    /**
     * A null map publishes an empty list at once with setValue. A real map is processed on the
     * calling thread and handed to postValue, which delivers it on the main thread.
     */
    private final Observer<ConcurrentHashMap<String, Order>> ordersObserver = new Observer<ConcurrentHashMap<String, Order>>() {
        @Override
        public void onChanged(ConcurrentHashMap<String, Order> orderMap) {
            if (orderMap == null) {
                orders.setValue(new ArrayList<>());
                return;
            }
            List<OrderItem> processed = prepareOrderItems(orderMap);
            orders.postValue(processed);
        }
    };

    /**
     * Ticker filtering is tied to bottom-sheet mode: outside it, selectedTicker is discarded and
     * the main screen shows every ticker. observeForever is not bound to a lifecycle, which is why
     * onCleared must remove this exact observer instance.
     */
    public OrdersViewModel(boolean isBottomSheetMode, String selectedTicker) {
        this.isBottomSheetMode = isBottomSheetMode;
        this.isFilteredByTicker = isBottomSheetMode;
        this.selectedTicker = isBottomSheetMode ? selectedTicker : null;
        OrderRepository.getInstance().getOrdersData().observeForever(ordersObserver);
    }

    private List<OrderItem> prepareOrderItems(ConcurrentHashMap<String, Order> orderMap) {
        // Copying the values into a new list keeps the removeIf, sort and subList calls below from
        // touching the repository's map.
        List<Order> orderList = new ArrayList<>(orderMap.values());

        // Фильтрация по тикеру
        if (isFilteredByTicker && selectedTicker != null) {
            orderList.removeIf(order -> !selectedTicker.equals(order.getTicker()));
        }

        // Фильтрация только открытых ордеров в основном окне
        if (!isBottomSheetMode && InstrumentSingleton.getInstance().getShowOnlyOpenOrdersAccount().get()) {
            orderList.removeIf(order -> !isOrderOpen(order));
        }

        // Фильтрация только открытых ордеров в BottomSheet
        if (isBottomSheetMode && InstrumentSingleton.getInstance().getShowOnlyOpenOrders().get()) {
            orderList.removeIf(order -> !isOrderOpen(order));
        }

        // Сортировка ордеров
        if (isBottomSheetMode) {
            // В BottomSheet: активные ордера вверху, далее — по ID (по убыванию)
            orderList.sort((a, b) -> {
                boolean openA = isOrderOpen(a);
                boolean openB = isOrderOpen(b);
                if (openA && !openB) return -1;
                if (!openA && openB) return 1;
                return Long.compare(b.getId(), a.getId());
            });
        } else {
            // В основном окне: просто по ID (по убыванию)
            orderList.sort((a, b) -> Long.compare(b.getId(), a.getId()));
        }

        // After sorting, this keeps the first 50 entries, that is, the highest ids or the open
        // ones in the bottom sheet. subList is a view over orderList, which is only read
        // afterwards.
        int maxOrders = 50;
        if (orderList.size() > maxOrders){
            orderList = orderList.subList(0, maxOrders);
        }

        // Преобразование в OrderItem
        List<OrderItem> processed = new ArrayList<>();
        for (Order order : orderList) {
            boolean isOpen = isOrderOpen(order);
            int textColor = getTextColor(order);
            int timeColor = getTimeColor(order);
            int sharesColor = getSharesColor(order);

            processed.add(new OrderItem(order, isOpen, textColor, timeColor, sharesColor));
        }
        return processed;
    }

    private boolean isOrderOpen(Order order) {
        OrderStatus status = order.getStatus();
        return status == OrderStatus.PENDING || status == OrderStatus.PARTFILLED;
    }

    /**
     * Orders with positive shares use ticker_up, and all others, including zero shares, use
     * ticker_down. In the bottom sheet, closed orders get the grey hint colour instead. getShares
     * must not return null.
     */
    private int getTextColor(Order order) {
        BigDecimal shares = order.getShares();
        boolean isPositive = shares.compareTo(BigDecimal.ZERO) > 0;
        boolean isActive = isOrderOpen(order);

        if (isBottomSheetMode && !isActive) {
            return R.color.login_input_hint_text_color;
        }

        return isPositive ? R.color.ticker_up : R.color.ticker_down;
    }

    /**
     * The time and shares colours depend only on whether the order is open, not on the display
     * mode.
     */
    private int getTimeColor(Order order) {
        boolean isActive = isOrderOpen(order);
        return isActive ? R.color.login_input_text_hint_color : R.color.login_input_hint_text_color;
    }

    private int getSharesColor(Order order) {
        boolean isActive = isOrderOpen(order);
        return isActive ? R.color.white : R.color.login_input_hint_text_color;
    }

    public LiveData<List<OrderItem>> getOrders() {
        return orders;
    }

    @Override
    protected void onCleared() {
        OrderRepository.getInstance().getOrdersData().removeObserver(ordersObserver);
        super.onCleared();
    }
}
