/*
 * Keeps the app-wide orders, keyed by order id as a string, in a LiveData whose updates are posted
 * to the main thread through a Handler, except refresh, which sets the value directly. The first
 * setOrders posts the incoming map as the initial value; later calls go to updateOrders, which
 * merges by id, while setOrder adds or replaces one order. Until that first value has been
 * applied, setOrder and updateOrders do nothing. Readers get TreeMap copies sorted by string key,
 * optionally filtered by instrument, ticker and open status.
 */
package ru.valdenex.tradeae.data.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;

public class OrderRepository {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The holder is initialised on the first getInstance call, and class initialisation creates
     * the instance once.
     */
    private static class SingletonHolder {
        public static final OrderRepository INSTANCE = new OrderRepository();
    }

    public static OrderRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stays null until the first setOrders post has run; every method treats null as nothing
     * loaded yet.
     */
    private final MutableLiveData<ConcurrentHashMap<String, Order>> orders = new MutableLiveData<>();

    public OrderRepository() {}

    public void setOrders(ConcurrentHashMap<String, Order> orders) {
        if (orders == null) {
            return;
        }

        // While nothing is stored yet, the caller's map itself becomes the value, with no copy, so
        // later changes the caller makes to it show up in the stored data.
        if (this.orders.getValue() == null) {
            handler.post(()-> this.orders.setValue(orders));
        } else {
            updateOrders(orders);
        }
    }

    /**
     * Keys sort as strings, so ids 9 and 10 come out as 10 before 9.
     */
    public TreeMap<String, Order> getOrders() {
        if (orders.getValue() == null) {
            return new TreeMap<>();
        } else {
            return new TreeMap<>(orders.getValue());
        }
    }

    public TreeMap<String, Order> getOrdersByInstrumentId(int instrumentId) {
        Map<String, Order> filteredOrders;

        if (orders.getValue() == null) {
            filteredOrders = new ConcurrentHashMap<>();
        } else {
            filteredOrders = orders.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue().getInstrument() == instrumentId)
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredOrders);
    }

    /**
     * Open means PENDING or PARTFILLED; the ticker is the receiver of equals, so a null ticker
     * throws once any order is present, while orders with a null ticker are just skipped.
     */
    public TreeMap<String, Order> getOpenOrdersByTicker(String ticker) {
        Map<String, Order> filteredOrders;

        if (orders.getValue() == null) {
            filteredOrders = new ConcurrentHashMap<>();
        } else {
            filteredOrders = orders.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> ticker.equals(entry.getValue().getTicker()))
                    .filter(entry -> entry.getValue().getStatus().equals(OrderStatus.PENDING)
                            || entry.getValue().getStatus().equals(OrderStatus.PARTFILLED))
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredOrders);
    }


    /**
     * Returns the complement of getOpenOrdersByTicker within the same ticker: every status other
     * than PENDING and PARTFILLED.
     */
    public TreeMap<String, Order> getNotOpenOrdersByTicker(String ticker) {
        Map<String, Order> filteredOrders;

        if (orders.getValue() == null) {
            filteredOrders = new ConcurrentHashMap<>();
        } else {
            filteredOrders = orders.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> ticker.equals(entry.getValue().getTicker()))
                    .filter(
                            entry -> !entry.getValue().getStatus().equals(OrderStatus.PENDING)
                                    && !entry.getValue().getStatus().equals(OrderStatus.PARTFILLED))
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredOrders);
    }

    public TreeMap<String, Order> getOpenOrders() {
        Map<String, Order> filteredOrders;

        if (orders.getValue() == null) {
            filteredOrders = new ConcurrentHashMap<>();
        } else {
            filteredOrders = orders.getValue()
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue().getStatus().equals(OrderStatus.PENDING)
                            || entry.getValue().getStatus().equals(OrderStatus.PARTFILLED))
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        return new TreeMap<>(filteredOrders);
    }

    /**
     * Orders arriving before the first map has been applied are dropped, not queued.
     */
    public void setOrder(Order o) {
        if (o == null) {
            return;
        }

        if (this.orders.getValue() == null) {
            return;
        }

        handler.post(()-> {
            ConcurrentHashMap<String, Order> orders = this.orders.getValue();

            if (orders == null) {
                return;
            }

            // Copying before the put makes the new value a different instance, so observers
            // holding the old map do not see it change.
            orders = new ConcurrentHashMap<>(orders);

            // An existing order with the same id is replaced.
            orders.put(String.valueOf(o.getId()), o);

            this.orders.setValue(orders);
        });
    }

    public MutableLiveData<ConcurrentHashMap<String, Order>> getOrdersData() {
        return this.orders;
    }

    /**
     * Ids missing here are added and ids absent from the incoming map are dropped. An order
     * already stored under an id keeps the stored object even if the incoming one differs. The
     * merge runs on the main thread, and nothing is set when the id sets match.
     */
    public void updateOrders(ConcurrentHashMap<String, Order> orders) {
        if (this.orders.getValue() == null) {
            return;
        }

        // The incoming map is read when the posted task runs, so changes the caller makes to it
        // before then are part of the merge.
        handler.post(()-> {
            ConcurrentHashMap<String, Order> currentHMap = this.orders.getValue();
            if (currentHMap == null) {
                return;
            }
            currentHMap = new ConcurrentHashMap<>(currentHMap);
            boolean isModified = false;

            for (String id: orders.keySet()) {
                if (currentHMap.get(id) == null) {
                    Order order = orders.get(id);
                    if (order != null) {
                        currentHMap.put(id, order);
                        isModified = true;
                    }
                }
            }

            // Removing while iterating is allowed here because ConcurrentHashMap iterators do not
            // throw ConcurrentModificationException.
            for (String id: currentHMap.keySet()) {
                if (orders.get(id) == null) {
                    currentHMap.remove(id);
                    isModified = true;
                }
            }
            // Example: stored ids 1 and 2, incoming ids 2 and 3, gives 2 and 3, with 3 added and 1
            // removed.
            if (isModified) {
                this.orders.setValue(currentHMap);
            }
        });
    }

    /**
     * Re-emits a copy of the current map so observers run again; it calls setValue directly, so it
     * must be called on the main thread.
     */
    public void refresh() {
        ConcurrentHashMap<String, Order> orders = this.orders.getValue();
        if (orders != null) {
            this.orders.setValue(new ConcurrentHashMap<>(orders));
        }
    }
}
