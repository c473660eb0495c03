/*
 * Binds the notifications bottom sheet and keeps one view property live: layoutEmptyButton is
 * visible when the view model's isEmpty LiveData holds true, and gone otherwise. The constructor
 * maps the inflated views into a twenty-slot array, hands them to the parent's fields and calls
 * invalidateAll. setViewModel, invalidateAll and a change in the observed LiveData each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits,
 * re-registers the LiveData observer for the current model and applies the visibility.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class NotificationsBottomSheetBindingImpl extends NotificationsBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 6 to 19. Slots 0 to 5
        // are not listed here; the constructor reads them for the root, the inner container, two
        // ConstraintLayouts and two included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listContainer, 6);
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.closeNotificationBottomSheet, 8);
        sViewsWithIds.put(R.id.dropdownMenuDepthHead, 9);
        sViewsWithIds.put(R.id.linear, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.detailContainer, 12);
        sViewsWithIds.put(R.id.constraintLayout10, 13);
        sViewsWithIds.put(R.id.backButton, 14);
        sViewsWithIds.put(R.id.detailTitle, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.detailText, 17);
        sViewsWithIds.put(R.id.imageView23, 18);
        sViewsWithIds.put(R.id.textView, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bindings for the two included layouts. Each is null when mapBindings left its slot empty.
     */
    @Nullable
    private final ru.valdenex.tradeae.databinding.IncludeToIncreaseBottomSheetBinding mboundView11;
    @Nullable
    private final ru.valdenex.tradeae.databinding.IncludeToIncreaseBottomSheetBinding mboundView2;

    public NotificationsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot, 19, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NotificationsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, matching the single LiveData registered under local
        // field id 0 in executeBindings. Each cast takes the slot given to that view; for example,
        // backButton comes from slot 14 and layoutEmptyButton from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ScrollView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags of the views this class keeps after mapBindings has located them.
        this.depthChartBottomSheet.setTag(null);
        this.layoutEmptyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[4] != null) ? ru.valdenex.tradeae.databinding.IncludeToIncreaseBottomSheetBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = (bindings[5] != null) ? ru.valdenex.tradeae.databinding.IncludeToIncreaseBottomSheetBinding.bind((android.view.View) bindings[5]) : null;
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass of executeBindings. At this point mViewModel is null, so that pass
        // hides layoutEmptyButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them in, replacing the initial all-ones
                // value with 0x4, the bit set only by invalidateAll.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the variable id that setViewModel also reports to notifyPropertyChanged. Other ids
        // return false. The value is cast without a type check, so a value of another type throws
        // a ClassCastException.
        if (51 == variableId) {
            setViewModel((ru.valdenex.tradeae.viewmodel.account.bottomSheet.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.valdenex.tradeae.viewmodel.account.bottomSheet.NotificationsViewModel ViewModel) {
        // The model is stored before the flag is set, so any rebind that sees the flag also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a view model change. notifyPropertyChanged then informs observers of
            // the bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isEmpty LiveData registered in executeBindings. For any other id
        // this returns false, which leaves the flags unchanged and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class that a rebind is
        // needed.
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
        // Copies and clears the flags under the lock. A change that arrives while bindings run
        // then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = false;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        ru.valdenex.tradeae.viewmodel.account.bottomSheet.NotificationsViewModel viewModel = mViewModel;

        // 0x7 is the union of 0x1, 0x2 and 0x4, so a change to isEmpty, a new view model or
        // invalidateAll each leads to the visibility update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.getIsEmpty();
                }
                // Re-registers local field 0 on every pass, so switching view models moves the
                // observer to the new model's LiveData. Passing null drops the observer.
                updateLiveDataRegistration(0, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null Boolean into false. So with no view model or no value the button
        // is GONE, and with isEmpty holding true it is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutEmptyButton.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
