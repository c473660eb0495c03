/*
 * Writes one Trade into a trade table row: its price, volume and ticker as text, its colour on the
 * price and ticker, and its time through AccountBindingAdapter. The Trade is not observed, so the
 * row refreshes only when setTrade or invalidateAll sets a bit in mDirtyFlags and executeBindings
 * runs. Changes made inside a Trade that is already set do not reach the views until one of those
 * calls is made again. Bit 0x1 marks a new trade and 0x2 a full refresh, and executeBindings
 * treats both alike.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;

import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.ui.adapter.AccountBindingAdapter;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public class RowTradeTableBindingImpl extends RowTradeTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five slots come from the tagged views. Slot 0 is the root
        // ConstraintLayout itself, then 1 is the ticker, 2 the time, 3 the price and 4 the shares.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public RowTradeTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowTradeTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches the empty onFieldChange: no model object is
        // registered for change callbacks.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (NumberTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.clTableRowOrderBody.setTag(null);
        this.textTradePrice.setTag(null);
        this.textTradeShares.setTag(null);
        this.textTradeTicker.setTag(null);
        this.textTradeTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setTrade((ru.valdenex.tradeae.model.Trade) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrade(@Nullable ru.valdenex.tradeae.model.Trade Trade) {
        // No listener is registered on the Trade, so only this call marks the row dirty.
        this.mTrade = Trade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Trade trade = mTrade;
        int tradeColor = 0;
        long tradeTime = 0;
        java.math.BigDecimal tradeVolume = null;
        java.math.BigDecimal tradeVolumestripTrailingZeros = null;
        java.math.BigDecimal tradePrice = null;
        java.lang.String tradeTicker = null;
        int tradeTextColor = 0;
        java.lang.String tradeVolumeText = null;
        java.lang.String tradePriceText = null;

        // 0x3 covers both bits, so a new trade and a full refresh each recompute and rewrite every
        // cell together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no trade, the three texts stay null, which clears those cells, and the time
            // passed on stays 0.
            if (trade != null) {
                // read trade.color
                tradeColor = trade.getColor();
                // read trade.time
                tradeTime = trade.getTime();
                // read trade.volume
                tradeVolume = trade.getVolume();
                // read trade.price
                tradePrice = trade.getPrice();
                // read trade.ticker
                tradeTicker = trade.getTicker();
            }


            if (tradeVolume != null) {
                // read trade.volume.stripTrailingZeros()
                tradeVolumestripTrailingZeros = tradeVolume.stripTrailingZeros();
            }

                if (tradePrice != null) {
                    // read trade.price.stripTrailingZeros()
                    tradePrice = tradePrice.stripTrailingZeros();
                }

            // The value from getColor is treated as a colour resource id and resolved against the
            // root's context. The same resolved colour goes to both the price and the ticker.
            tradeTextColor = ContextCompat.getColor(getRoot().getContext(), tradeColor);

            if (tradeVolumestripTrailingZeros != null) {
                // read trade.volume.stripTrailingZeros().toPlainString()
                tradeVolumeText = tradeVolumestripTrailingZeros.toPlainString();
            }

                if (tradePrice != null) {
                    // read trade.price.stripTrailingZeros().toPlainString()
                    tradePriceText = tradePrice.toPlainString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textTradePrice, tradePriceText);
            this.textTradePrice.setTextColor(tradeTextColor);
            TextViewBindingAdapter.setText(this.textTradeShares, tradeVolumeText);
            TextViewBindingAdapter.setText(this.textTradeTicker, tradeTicker);
            this.textTradeTicker.setTextColor(tradeTextColor);
            // The raw time value is handed over unchanged, and AccountBindingAdapter decides how
            // it is shown.
            AccountBindingAdapter.setTradeTime(this.textTradeTime, tradeTime);
        }
    }
}
