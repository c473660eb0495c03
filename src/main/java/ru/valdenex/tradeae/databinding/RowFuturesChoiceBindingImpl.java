/*
 * Renders one selectable futures row from an Instrument: ticker and full-name text, a currency
 * icon, and a check box that receives the ticker through OptionsBindingAdapter. setInstrument and
 * the instrument's whole-object change notification set bit 0x1 and request a rebind, and
 * invalidateAll sets 0x2. executeBindings runs its work when either bit is set, reading all three
 * values and writing all four views in one pass.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class RowFuturesChoiceBindingImpl extends RowFuturesChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The row layout and bottom line carry no expressions, so they are mapped by id into slots
        // 5 and 6.
        sViewsWithIds.put(R.id.rowLayoutFuturesBody, 5);
        sViewsWithIds.put(R.id.rowBottomLine, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2; guarded
     * by this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public RowFuturesChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 4 are the bound views, and 5 and 6 are the
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowFuturesChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.futuresChoiceCheckBox.setTag(null);
        this.imageCurrency.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tickerAnnotationFutures.setTag(null);
        this.tickerNameFutures.setTag(null);
        setRootTag(root);
        // Schedules the first render once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and falls inside the 0x3 mask that executeBindings
                // tests.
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
        // Only variable id 14, the instrument, is accepted; any other id returns false.
        if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        // Observes the instrument as local field 0, so its change notifications reach
        // onChangeInstrument.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // Only the whole-object notification (id 0) triggers a redraw. A notification for any
        // other id returns false, so a changed ticker or icon is not shown until the instrument is
        // set again or the binding is invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instrumentFullname = null;
        java.lang.String instrumentTicker = null;
        int instrumentIcon = 0;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        android.graphics.drawable.Drawable instrumentIconGetContextImageCurrencyAndroidDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null instrument the defaults remain: null texts and icon id 0.
                if (instrument != null) {
                    // read instrument.icon
                    instrumentIcon = instrument.getIcon();
                    // read instrument.ticker
                    instrumentTicker = instrument.getTicker();
                    // read instrument.fullname
                    instrumentFullname = instrument.getFullname();
                }


                // read ContextCompat.getDrawable(getRoot().getContext(), instrument.icon)
                instrumentIconGetContextImageCurrencyAndroidDrawable = ContextCompat.getDrawable(getRoot().getContext(), instrumentIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check box receives the same ticker string that tickerNameFutures displays.
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFutureCheckBoxActive(this.futuresChoiceCheckBox, instrumentTicker);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCurrency, instrumentIconGetContextImageCurrencyAndroidDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerAnnotationFutures, instrumentFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerNameFutures, instrumentTicker);
        }
    }
}
