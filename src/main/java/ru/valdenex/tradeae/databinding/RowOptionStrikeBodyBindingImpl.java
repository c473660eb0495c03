/*
 * Shows an Instrument's strike as plain text in the optionStrikeStrike view. Setting the
 * instrument, or a whole-object change reported by an observed Instrument, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock and
 * writes the text only when a relevant bit was set. The constructor forces one full pass, so the
 * view is written at least once even before any instrument arrives.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class RowOptionStrikeBodyBindingImpl extends RowOptionStrikeBodyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array from mapBindings: slot 2 is rowOptionStrike and slot
        // 3 is linearLayout17, while the root and optionStrikeStrike take slots 0 and 1 without an
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rowOptionStrike, 2);
        sViewsWithIds.put(R.id.linearLayout17, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowOptionStrikeBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots, one for each view the constructor reads from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowOptionStrikeBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionStrikeStrike.setTag(null);
        setRootTag(root);
        // Forces the first bind by setting bit 0x2, so executeBindings writes the text even while
        // mInstrument is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending instrument bit is dropped, but 0x2 alone
                // still satisfies the 0x3 mask in executeBindings.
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
        // 14: binding variable id of the instrument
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
        // Moves the change listener from the old instrument to the new one under local field 0, so
        // later notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // requestRebind schedules executeBindings instead of running it at once, so the text
        // updates on the next binding pass.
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
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId returns false and leaves the dirty bits unchanged, so only a
        // whole-object change marks the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setInstrument that lands during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Instrument Instrument = mInstrument;
        java.lang.String optionStrikeStrikeJavaLangStringNull = null;
        java.math.BigDecimal InstrumentStrike = null;

        // Either bit, instrument (0x1) or full invalidate (0x2), triggers the read; with dirty 0x2
        // and no instrument the text becomes null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Instrument != null) {
                    // read Instrument.strike
                    InstrumentStrike = Instrument.getStrike();
                }


                // read (Instrument.strike) != null ? Instrument.strike.toPlainString() : null
                optionStrikeStrikeJavaLangStringNull = ((InstrumentStrike) != null) ? InstrumentStrike.toPlainString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // toPlainString avoids exponent notation, so a strike held as 1E+3 shows as 1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionStrikeStrike, optionStrikeStrikeJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instrument
        flag 1 (0x2L): null
    flag mapping end*/
}
