/*
 * Binds a FuturesViewModel to the futures fragment layout and shows or hides layoutEmptyButton
 * from the view model's buttonEnabled LiveData. Setting the view model, or a change in that
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the instance lock, reads the LiveData again, re-registers it in observer slot 0
 * and applies VISIBLE or GONE. The constructor ends with invalidateAll, so the first pass runs
 * even before any view model is set.
 */
package ru.valdenex.tradeae.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.BR;
import ru.valdenex.tradeae.R;

public class FragmentFuturesBindingImpl extends FragmentFuturesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of children that have no bound expression to their slots in the bindings
        // array. Slot 0 is the root and slot 1 is layoutEmptyButton; both are found by binding
        // tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instrumentRecyclerView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.futureAddTickerButton, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFuturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has five slots: the root, layoutEmptyButton and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFuturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only slot, 0, holds the buttonEnabled
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.layoutEmptyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in: flag 2 alone falls inside the
                // 0x7 mask, so the next pass recomputes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the BR id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (51 == variableId) {
            setViewModel((ru.valdenex.tradeae.viewmodel.market.FuturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.valdenex.tradeae.viewmodel.market.FuturesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 records that the view model itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        // Only a BR._all notification dirties flag 0; any specific property id returns false.
        if (fieldId == BR._all) {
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
        // The bits are read and cleared as one step under the lock, so a change that arrives
        // during the pass sets fresh bits for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        int viewModelButtonEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelButtonEnabledGetValue = false;
        ru.valdenex.tradeae.viewmodel.market.FuturesViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelButtonEnabledGetValueJavaLangObjectNull = null;

        // The 0x7 mask covers flags 0 to 2: a buttonEnabled change, a new view model or
        // invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    // This runs even when the LiveData is null, so replacing or clearing the view
                    // model stops observing the old LiveData.
                    updateLiveDataRegistration(0, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabledGetValueJavaLangObjectNull = viewModelButtonEnabled.getValue();
                    }


                    // safeUnbox turns null into false, so with no view model, a null LiveData or
                    // no value yet, the button is hidden.
                    viewModelButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelButtonEnabledGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.buttonEnabled.getValue() ? VISIBLE : GONE
                    viewModelButtonEnabledViewVISIBLEViewGONE = ((viewModelButtonEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.layoutEmptyButton.setVisibility(viewModelButtonEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.buttonEnabled == true ? VISIBLE : GONE
        flag 4 (0x10L): viewModel.buttonEnabled == true ? VISIBLE : GONE
    flag mapping end*/
}
