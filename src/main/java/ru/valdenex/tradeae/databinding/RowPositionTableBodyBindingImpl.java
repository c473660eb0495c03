/*
 * Turns a Position and an Instrument into the text and colour of one position table row,
 * refreshing only the cells whose inputs changed. Setters and change callbacks from the two
 * observed objects set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads the model getters, formats the numbers and writes them to the views.
 * Bits 0x1 and 0x2 mean the whole Position or Instrument changed, 0x4 to 0x80 mean single
 * properties, and 0x100 means everything. The open price is rounded by the Instrument's price
 * step, so it depends on both objects.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public class RowPositionTableBodyBindingImpl extends RowPositionTableBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the inner ConstraintLayout is looked up by id, into slot 6 of the seven-slot
        // bindings array. The other six slots are filled from the tagged views.
        sViewsWithIds.put(R.id.rowLayoutFuturesBody, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowPositionTableBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowPositionTableBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, with the Position observed as field 0 and the Instrument
        // as field 1. The array slots map to the views as follows: 0 is the root, 1 the size, 2
        // the open price, 3 the last price, 4 the delta, 5 the PnL and 6 the inner
        // ConstraintLayout.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[6]
            , (NumberTextView) bindings[4]
            , (NumberTextView) bindings[2]
            , (NumberTextView) bindings[5]
            , (NumberTextView) bindings[3]
            , (NumberTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPositionDelta.setTag(null);
        this.textPositionOPrice.setTag(null);
        this.textPositionPnL.setTag(null);
        this.textPositionPrice.setTag(null);
        this.textPositionSize.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every cell even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is replaced rather than ORed in, because 0x100 alone is enough: every
                // mask checked in executeBindings contains it.
                mDirtyFlags = 0x100L;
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
        // Id 32 routes to setPosition and 14 to setInstrument. Any other id returns false, so the
        // caller can tell that the variable was not taken.
        if (32 == variableId) {
            setPosition((ru.valdenex.tradeae.model.Position) variable);
        }
        else if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable ru.valdenex.tradeae.model.Position Position) {
        // Moves the change listener from the previous Position to this one. Later property changes
        // of the new object then reach onFieldChange as local field 0, and the old object no
        // longer triggers rebinds.
        updateRegistration(0, Position);
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        updateRegistration(1, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change matters to this row, and the base class then requests a
        // rebind. Unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((ru.valdenex.tradeae.model.Position) object, fieldId);
            case 1 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(ru.valdenex.tradeae.model.Position Position, int fieldId) {
        // Field id 0 means all properties changed, so the whole-object bit is set. Each other id
        // sets one bit: 42 feeds the size cell (0x4), 27 the open price (0x8), 33 the delta
        // (0x10), 34 the PnL text (0x20) and 35 the PnL colour (0x40). Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // Field id 0 marks the whole Instrument dirty, which also refreshes the open price because
        // its rounding uses the price step. Id 18 sets 0x80, which only refreshes the last price
        // cell.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Each view is refreshed only when one of the fields it shows is dirty.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written then sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Position position = mPosition;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        java.lang.String sharesText = null;
        java.lang.String positionDeltaText = null;
        java.math.BigDecimal openPrice = null;
        java.lang.String positionPnLText = null;
        int positionPnlColor = 0;
        java.lang.String openPriceText = null;
        java.lang.String lastText = null;

        // 0x17f covers every Position bit plus 0x2 and 0x100. 0x2 is included because the open
        // price, read here, must be reread when the Instrument changes.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x105L) != 0) {
                BigDecimal shares = null;
                BigDecimal sharesRounded = null;
                BigDecimal sharesStripped = null;
                if (position != null) {
                    // read position.shares
                    shares = position.getShares();
                }
                if (shares != null) {
                    // Sizes are shown with at most two decimals and no trailing zeros. For
                    // example, 1.005 rounds to 1.01, and 10.500 becomes 10.50 and then 10.5. A
                    // size of 100 becomes 100.00 and then 1E+2, which toPlainString prints as 100.
                    sharesRounded = shares.setScale(2, RoundingMode.HALF_UP);
                }
                if (sharesRounded != null) {
                    sharesStripped = sharesRounded.stripTrailingZeros();
                }
                if (sharesStripped != null) {
                    sharesText = sharesStripped.toPlainString();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                BigDecimal positionDelta = null;
                if (position != null) {
                    // read position.positionDelta
                    positionDelta = position.getPositionDelta();
                }
                if (positionDelta != null) {
                    // Unlike size and PnL, the delta keeps its full scale, so 0.500 prints as
                    // 0.500.
                    positionDeltaText = positionDelta.toPlainString();
                }
            }
            if ((dirtyFlags & 0x10bL) != 0 && position != null) {
                // read position.openPrice
                openPrice = position.getOpenPrice();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                BigDecimal positionPnL = null;
                BigDecimal positionPnLRounded = null;
                BigDecimal positionPnLStripped = null;
                if (position != null) {
                    // read position.positionPnL
                    positionPnL = position.getPositionPnL();
                }
                if (positionPnL != null) {
                    positionPnLRounded = positionPnL.setScale(2, RoundingMode.HALF_UP);
                }
                if (positionPnLRounded != null) {
                    positionPnLStripped = positionPnLRounded.stripTrailingZeros();
                }
                if (positionPnLStripped != null) {
                    positionPnLText = positionPnLStripped.toPlainString();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                int positionPnlColorRes = 0;
                if (position != null) {
                    // read position.positionPnlColor
                    positionPnlColorRes = position.getPositionPnlColor();
                }
                // A colour resource id of 0, including the case where no Position is set, keeps
                // the view's current text colour. The cell then stays in whatever colour was
                // applied last.
                positionPnlColor = positionPnlColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), positionPnlColorRes) : this.textPositionPnL.getCurrentTextColor();
            }
        }
        if ((dirtyFlags & 0x18bL) != 0) {
            BigDecimal priceStep = null;
            BigDecimal priceStepStripped = null;
            if (instrument != null) {
                // read instrument.priceStep
                priceStep = instrument.getPriceStep();
            }
            if (priceStep != null) {
                // Stripping first makes the scale count only significant decimals. A step of
                // 0.0500 becomes 0.05 with scale 2, while a step of 10 becomes 1E+1 with scale -1,
                // which rounds prices to tens. With no instrument or no step, the scale is 0.
                priceStepStripped = priceStep.stripTrailingZeros();
            }
            // prices are rounded to as many decimals as the price step has
            int priceScale = priceStepStripped != null ? priceStepStripped.scale() : 0;
            if ((dirtyFlags & 0x10bL) != 0) {
                BigDecimal openPriceRounded = null;
                BigDecimal openPriceStripped = null;
                if (openPrice != null) {
                    // Example with a step of 0.25, which gives scale 2: an open price of 101.127
                    // becomes 101.13, and 101.100 becomes 101.10 and then 101.1.
                    openPriceRounded = openPrice.setScale(priceScale, RoundingMode.HALF_UP);
                }
                if (openPriceRounded != null) {
                    openPriceStripped = openPriceRounded.stripTrailingZeros();
                }
                if (openPriceStripped != null) {
                    openPriceText = openPriceStripped.toPlainString();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                BigDecimal last = null;
                BigDecimal lastRounded = null;
                BigDecimal lastStripped = null;
                if (instrument != null) {
                    // read instrument.last
                    last = instrument.getLast();
                }
                if (last != null) {
                    lastRounded = last.setScale(priceScale, RoundingMode.HALF_UP);
                }
                if (lastRounded != null) {
                    lastStripped = lastRounded.stripTrailingZeros();
                }
                if (lastStripped != null) {
                    lastText = lastStripped.toPlainString();
                }
            }
        }
        // Each mask here matches the one that guarded the value's computation. A value left null
        // because its block was skipped is therefore never written over a cell.
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.textPositionDelta, positionDeltaText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            TextViewBindingAdapter.setText(this.textPositionOPrice, openPriceText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.textPositionPnL, positionPnLText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.textPositionPnL.setTextColor(positionPnlColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.textPositionPrice, lastText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.textPositionSize, sharesText);
        }
    }

}
