/*
 * Binds one Order to the views of an orders-table row and tracks which parts of the order changed,
 * so a rebind touches only the affected views. setOrder and change callbacks from the registered
 * order set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, reads ticker, time, price and status from the order, and passes them to
 * text setters and AccountBindingAdapter. Every read or write of the flag word happens under the
 * instance lock, because setters and the rebind pass can run on different threads.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class RowOrdersTableBodyBindingImpl extends RowOrdersTableBodyBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expressions. textOrderCancel and
        // ordersSlideLayout take slots 6 and 7 of the bindings array, so they are exposed as
        // fields but never set in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textOrderCancel, 6);
        sViewsWithIds.put(R.id.ordersSlideLayout, 7);
    }

    public RowOrdersTableBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 8 slots, indices 0 to 7, which must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowOrdersTableBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding registers. It matches the single
        // slot 0 that updateRegistration and onFieldChange use for the order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Data binding tags the bound views so mapBindings can find them; once mapping is done,
        // those tags are cleared.
        this.clTableRowOrderBody.setTag(null);
        this.textOrderPrice.setTag(null);
        this.textOrderShares.setTag(null);
        this.textOrderStatus.setTag(null);
        this.textOrderTicker.setTag(null);
        this.textOrderTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is flag 3, and each mask in executeBindings
                // (0x9, 0xb, 0xd) includes it, so all three groups of views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same id that setOrder notifies. Any other id is ignored and reported back as
        // not set.
        if (29 == variableId) {
            setOrder((ru.valdenex.tradeae.model.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable ru.valdenex.tradeae.model.Order Order) {
        // Registers the new order in slot 0 and drops the listener on the previous one, so
        // property changes on the order arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            // Flag 0 means the whole order was replaced. Every mask contains it, so every view
            // rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((ru.valdenex.tradeae.model.Order) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and sets the same bit as a new order. 38 and 43 set
     * only flag 1 or flag 2, which the flag map names order.price and order.status. Any other
     * field returns false, so no rebind is requested. For example, a price change sets 0x2; in
     * executeBindings 0x2 & 0xb is nonzero, so the price is refreshed, while 0x2 & 0x9 and 0x2 &
     * 0xd are 0, so the other views are left alone.
     */
    private boolean onChangeOrder(ru.valdenex.tradeae.model.Order Order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change arriving while views are
        // being set raises fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Order order = mOrder;
        ru.valdenex.tradeae.model.OrderStatus orderStatus = null;
        java.lang.String orderTicker = null;
        java.math.BigDecimal orderPricePrice = null;
        long orderTimeTime = 0L;
        java.math.BigDecimal orderPrice = null;
        java.lang.String orderPricePlainStringStripTrailingZerosPlainString = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0x9 means the order was replaced or everything was invalidated. Ticker and time
                // have no flag of their own, so only these cases refresh them.
                if ((dirtyFlags & 0x9L) != 0) {
                    // With a null order, every value stays null or 0L and is passed to the setters
                    // unchanged.
                    if (order != null) {
                        // read order.ticker
                        orderTicker = order.getTicker();
                        // read order.time
                        orderTimeTime = order.getTime();
                    }
                }
                // 0xb adds flag 1 (price). Calling stripTrailingZeros and then toPlainString keeps
                // exponents out of the text: 100.00 becomes 1E+2 and then "100", and 12.500
                // becomes "12.5".
                if ((dirtyFlags & 0xbL) != 0) {
                    if (order != null) {
                        // read order.price
                        orderPrice = order.getPrice();
                    }


                    if (orderPrice != null) {
                        // read order.price.stripTrailingZeros()
                        orderPricePrice = orderPrice.stripTrailingZeros();
                    }


                    if (orderPricePrice != null) {
                        // read order.price.stripTrailingZeros().plainString()
                        orderPricePlainStringStripTrailingZerosPlainString = orderPricePrice.toPlainString();
                    }
                }
                // 0xd adds flag 2 (status).
                if ((dirtyFlags & 0xdL) != 0) {
                    if (order != null) {
                        // read order.status
                        orderStatus = order.getStatus();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderPrice, orderPricePlainStringStripTrailingZerosPlainString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setOrderShares receives the whole order but sits under 0x9, so a change to only the
            // price or only the status does not run it again.
            ru.valdenex.tradeae.ui.adapter.AccountBindingAdapter.setOrderShares(this.textOrderShares, order);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderTicker, orderTicker);
            ru.valdenex.tradeae.ui.adapter.AccountBindingAdapter.setOrderTime(this.textOrderTime, orderTimeTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ru.valdenex.tradeae.ui.adapter.AccountBindingAdapter.setOrderStatus(this.textOrderStatus, orderStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.price
        flag 2 (0x4L): order.status
        flag 3 (0x8L): null
    flag mapping end*/
}
