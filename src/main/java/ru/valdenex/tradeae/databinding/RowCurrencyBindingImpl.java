/*
 * Implements the row_currency binding: it shows a currency's icon in imageCurrency, its name() in
 * one text view and its toString() in another. setCurrency and invalidateAll set bits in
 * mDirtyFlags and request a rebind. The library later calls executeBindings, which takes and
 * clears the flags under the lock and, if either bit was set, reads the currency and writes all
 * three views. Nothing observes changes inside the Cryptocurrency object, so a new value must be
 * passed to setCurrency to refresh the row.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class RowCurrencyBindingImpl extends RowCurrencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 are views with ids but no bound expression, so this table maps them into
        // the bindings array. The other slots come from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rowLayoutCurrency, 4);
        sViewsWithIds.put(R.id.rowBottomLine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RowCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots: 0 is the root, 1 to 3 are the bound image and
        // texts, and 4 and 5 are the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags used to locate the bound views are cleared once the views are mapped;
        // setRootTag then tags the root with this binding.
        this.imageCurrency.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write all views, even before a currency is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value, leaving only the null flag,
                // which still passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this class answers to, the same id setCurrency passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setCurrency((ru.valdenex.tradeae.model.Cryptocurrency) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(@Nullable ru.valdenex.tradeae.model.Cryptocurrency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both requests survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed local fields, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setCurrency arriving during the view
            // writes sets a fresh flag and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Cryptocurrency currency = mCurrency;
        // With a null currency these defaults stay: icon 0 gives a null drawable and both texts
        // are set to null, clearing the row.
        int currencyIcon = 0;
        java.lang.String currencyName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMCurrencyIconImageViewAndroidDrawableNullCom = null;
        java.lang.String currencyToString = null;

        // Mask 0x3 covers both flags, so flags 0x1 after setCurrency and 0x2 after invalidateAll
        // both lead to a full read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (currency != null) {
                    // read currency.icon
                    currencyIcon = currency.getIcon();
                    // read currency.name()
                    currencyName = currency.name();
                    // read currency.toString()
                    currencyToString = currency.toString();
                }


                // load the drawable for the icon resource
                androidxDatabindingViewDataBindingSafeUnboxMCurrencyIconImageViewAndroidDrawableNullCom = currencyIcon != 0 ? ContextCompat.getDrawable(getRoot().getContext(), currencyIcon) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable was loaded through ContextCompat from the root view's context only for
            // a non-zero resource id; otherwise the image is cleared with null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCurrency, androidxDatabindingViewDataBindingSafeUnboxMCurrencyIconImageViewAndroidDrawableNullCom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currencyToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): null
    flag mapping end*/
}
