/*
 * Implements the binding for text_indicator_pd_iv: it maps the layout's single TextView and
 * observes the Instrument set through setOption. On each binding pass it writes the option's IV
 * volatility into that view through OptionsBindingAdapter.setFormattedVolatility. Changes are
 * recorded as bits in mDirtyFlags under the instance lock. executeBindings takes a copy of the
 * flags and clears them, so a change that arrives during a pass marks the next pass.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter;

public class TextIndicatorPdIvBindingImpl extends TextIndicatorPdIvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView volatilityView;
    // dirty flags: 0x1 option, 0x2 option property, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TextIndicatorPdIvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextIndicatorPdIvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.volatilityView = (TextView) bindings[0];
        this.volatilityView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and requests the first pass, so the view is written once
        // even before any option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the option registered in setOption; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOption((Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOption(Instrument Option, int fieldId) {
        // 0: all properties of the option changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOption(@Nullable Instrument Option) {
        // Registers this binding as observer of the new option under local field 0, replacing the
        // previous registration, so property changes on that instance reach onFieldChange.
        updateRegistration(0, Option);
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: the option variable
        if (28 == variableId) {
            setOption((Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal optionIvVolatility = null;
        Instrument option = mOption;

        // Mask 0x7 covers all three flags, so any one of them triggers a rewrite. For example, 0x2
        // from a single property change gives 0x2 & 0x7 = 0x2, so ivVolatility is read again and
        // the view rewritten. With a null option the adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (option != null) {
                    // read option.ivVolatility
                    optionIvVolatility = option.getIvVolatility();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            OptionsBindingAdapter.setFormattedVolatility(this.volatilityView, optionIvVolatility);
        }
    }

}
