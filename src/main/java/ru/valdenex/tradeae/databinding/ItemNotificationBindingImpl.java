/*
 * Implements the item_notification binding by tracking changes with a bit mask, mDirtyFlags.
 * setMessage and change callbacks from the observed Message set bits and request a rebind. Later,
 * executeBindings takes and clears the mask and updates only the views those bits affect. The
 * constructor maps the inflated views into array slots and calls invalidateAll so the first pass
 * draws everything.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    /**
     * No included layouts; sViewsWithIds lists only arrow, the one view found by id rather than by
     * a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: 0 root, 1 icon, 2 title, 3 date, 4 arrow. The slots
        // are cast to view types in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate bound views during mapping, so they don't linger on the
        // views.
        this.date.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit, which the 0x7 and 0x5 masks in executeBindings both
                // include, so one pass refreshes all views.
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
        // 21: binding id of the "message" variable
        if (21 == variableId) {
            setMessage((ru.valdenex.tradeae.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable ru.valdenex.tradeae.model.Message Message) {
        // Registers as listener on the new Message in slot 0, replacing the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ru.valdenex.tradeae.model.Message) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for changes that affect these views, which tells the framework a rebind is
     * needed.
     */
    private boolean onChangeMessage(ru.valdenex.tradeae.model.Message MessageObj, int fieldId) {
        // 0: whole object changed, 16: binding id of "isRead"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Mask is copied and reset under the lock so flags set during binding are kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageMessageText = null;
        boolean messageIsRead = false;
        ru.valdenex.tradeae.model.Message message = mMessage;
        long messageSendDate = 0L;

        // Worked case: if only isRead changed, dirtyFlags is 0x2. 0x2 & 0x7 is non-zero, so icon
        // selection updates, but 0x2 & 0x5 is 0, so date and title are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null message, the defaults stay: false, 0L and null are pushed to the
                // views.
                if (message != null) {
                    // read message.isRead
                    messageIsRead = message.getIsRead();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (message != null) {
                    // read message.sendDate
                    messageSendDate = message.getSendDate();
                    // read message.messageText
                    messageMessageText = message.getMessageText();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedDate(this.date, messageSendDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageMessageText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.icon.setSelected(messageIsRead);
        }
    }

    /**
     * The all-ones start is overwritten in the constructor by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.isRead
        flag 2 (0x4L): null
    flag mapping end*/
}
