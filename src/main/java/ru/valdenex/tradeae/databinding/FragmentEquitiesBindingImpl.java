/*
 * Implements the equities binding. It keeps layoutEmptyButton's visibility in step with the view
 * model's buttonEnabled LiveData. Setting a model or a LiveData change sets bits in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings then takes and clears those bits
 * and re-registers the LiveData in local slot 0. It shows the layout when the value is true and
 * sets it to GONE otherwise. Notifications for the registered LiveData arrive in onFieldChange as
 * slot 0 and mark bit 0x1, so a new value triggers the same pass.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.BR;
import ru.valdenex.tradeae.R;

public class FragmentEquitiesBindingImpl extends FragmentEquitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array, from 2 to 4. Indexes 0 and 1 are not
        // listed here; the constructor reads the root at 0 and layoutEmptyButton at 1 and clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instrumentRecyclerView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.futureAddTickerButton, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEquitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers indexes 0 to 4, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEquitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed slot 0 used for buttonEnabled.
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
        // Marks the bindings dirty at construction, so the first pass sets layoutEmptyButton's
        // visibility even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 rather than adding to them; 0x4 is inside the 0x7
                // mask, so the next pass redoes the whole visibility update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones starting value of mDirtyFlags
            // before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted, the same id announced by setViewModel. Any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (51 == variableId) {
            setViewModel((ru.valdenex.tradeae.viewmodel.market.EquitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.valdenex.tradeae.viewmodel.market.EquitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change so anything observing this binding's properties sees the new model
        // before the rebind runs.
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
        // Only a whole-object change sets bit 0x1. Returning true tells the base class the binding
        // needs rerunning; other field ids are ignored.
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
        // Copies and clears the flags under the lock, so a change made during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        boolean viewModelButtonEnabledBoolean = false;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        ru.valdenex.tradeae.viewmodel.market.EquitiesViewModel viewModel = mViewModel;

        // The mask 0x7 covers bits 0x1, 0x2 and 0x4, meaning a LiveData change, a new model or
        // invalidateAll; any of them reruns the update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                // Runs even when the LiveData is null, which drops the observer on any LiveData
                // registered before, so clearing or swapping the model stops updates from the old
                // one.
                updateLiveDataRegistration(0, viewModelButtonEnabled);


                // safeUnbox below turns a null value into false, so an empty LiveData or a missing
                // model both lead to false.
                if (viewModelButtonEnabled != null) {
                    // read viewModel.buttonEnabled.getValue()
                    viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                }
                // read viewModel.buttonEnabled.getValue()
                viewModelButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelButtonEnabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a value of true gives VISIBLE; a value of false, a null value or a null
            // model gives GONE.
            this.layoutEmptyButton.setVisibility(((viewModelButtonEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.buttonEnabled.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.buttonEnabled.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
