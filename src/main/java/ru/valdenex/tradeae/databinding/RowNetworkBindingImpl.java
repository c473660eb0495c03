/*
 * Fills the row_network views from a Network: its name() goes into the first text view and its
 * toString() into the second. Changing the variable sets a dirty bit and asks for a rebind;
 * executeBindings later copies and clears the bits under the instance lock and writes both texts
 * whenever any bit in 0x3 is set. Network is not observed, so edits inside a Network that is
 * already set show only after setNetwork or invalidateAll is called again.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class RowNetworkBindingImpl extends RowNetworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with IDs but no binding expressions get slots 3 and 4 of the bindings array, after
        // root slot 0 and the two text views in slots 1 and 2.
        sViewsWithIds.put(R.id.rowLayoutNetwork, 3);
        sViewsWithIds.put(R.id.rowBottomLine, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public RowNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it lies in the 0x3 mask, so both texts are written
                // even when the network was never set.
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
        // Only variable ID 24 is accepted, the same ID setNetwork reports through
        // notifyPropertyChanged; any other ID returns false so the caller knows the variable does
        // not belong here.
        if (24 == variableId) {
            setNetwork((ru.valdenex.tradeae.model.Network) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetwork(@Nullable ru.valdenex.tradeae.model.Network Network) {
        this.mNetwork = Network;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        java.lang.String networkToString = null;
        ru.valdenex.tradeae.model.Network network = mNetwork;
        java.lang.String networkName = null;

        // With dirty bits 0x1 after setNetwork or 0x2 after invalidateAll, the AND with 0x3 is
        // non-zero; a null network leaves both strings null and both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (network != null) {
                    networkToString = network.toString();
                    networkName = network.name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, networkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, networkToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): network
        flag 1 (0x2L): null
    flag mapping end*/
}
