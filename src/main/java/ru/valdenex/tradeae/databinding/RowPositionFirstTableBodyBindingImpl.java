/*
 * Keeps the ticker label of a positions table row in step with a Position object. setPosition
 * registers the object for property-change callbacks and marks it dirty; later callbacks map
 * property ids to one bit each in mDirtyFlags. executeBindings copies and clears those bits under
 * the lock, then updates only the text or the color of textPositionTicker whose bits are set.
 * invalidateAll sets a bit that both update masks include, which forces a full refresh.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Position;

public class RowPositionFirstTableBodyBindingImpl extends RowPositionFirstTableBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 2 and 3 in the bindings
        // array; slot 0 is the root and slot 1, textPositionTicker, is found through its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowLayoutFuturesBody, 2);
        sViewsWithIds.put(R.id.futureRowButton, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public RowPositionFirstTableBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, ticker text, row layout and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowPositionFirstTableBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the Position, which setPosition registers as field 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both tagged views drop their binding tags once they are mapped, so the tags do not
        // linger as ordinary view tags.
        this.textPositionTicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the color mask 0xd and the text mask 0xb, so the next pass
                // refreshes both the color and the text.
                mDirtyFlags = 0x8L;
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
        // 32: id of the "position" variable
        if (32 == variableId) {
            setPosition((Position) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Position position) {
        // Moves the change listener from any previous Position to this one, or drops it when
        // position is null, before the field is swapped.
        updateRegistration(0, position);
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its position property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from here makes the library schedule a rebind.
                return onChangePosition((Position) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(Position position, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 48: ticker changed
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 36: ticker color changed
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a change that arrives while the views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String positionTicker = null;
        int positionTickerColor = 0;
        int textViewTextColorRoot = 0;
        Position position = mPosition;

        // Example: a ticker callback alone gives dirty 0x2; 0x2 & 0xd is zero and 0x2 & 0xb is
        // not, so only the text is reset and no color lookup happens.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // The value read from position is used as a color resource id and resolved
                    // with ContextCompat.getColor against the root's context.
                    if (position != null) {
                        // read position.positionTickerColor
                        positionTickerColor = position.getPositionTickerColor();
                    }
                    // resolve the color resource id to a color value
                    textViewTextColorRoot = ContextCompat.getColor(getRoot().getContext(), positionTickerColor);
                }
                // With no position the text stays null, which clears the ticker shown.
                if ((dirtyFlags & 0xbL) != 0 && position != null) {
                    // read position.ticker
                    positionTicker = position.getTicker();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.textPositionTicker.setTextColor(textViewTextColorRoot);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textPositionTicker, positionTicker);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): position.ticker
        flag 2 (0x4L): position.positionTickerColor
        flag 3 (0x8L): null
    flag mapping end*/
}
