/*
 * Implements the options central line binding by tracking which inputs changed in a bit mask and,
 * on rebind, writing one price into the strike number view. Setting either variable registers it
 * for property-change callbacks, marks a dirty bit and requests a rebind; later property changes
 * arrive through onFieldChange and mark further bits. executeBindings takes and clears the mask
 * under the object lock. It then picks the calculator's last price when the calculation mode flag
 * is true and the instrument's last price otherwise, and hands it to
 * OptionsBindingAdapter.setFormatLast.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class OptionsCentralLineBindingImpl extends OptionsCentralLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: futuresLastLine goes to slot
        // 2 and cardView2 to slot 3, while the constructor reads the root from slot 0 and the
        // strike view from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.futuresLastLine, 2);
        sViewsWithIds.put(R.id.cardView2, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings reports true before anything runs; the constructor's
     * invalidateAll then replaces the mask with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OptionsCentralLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the four-slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionsCentralLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the registration slots 0 and 1 used by
        // the two setters and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[2]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the strike view; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        this.optionStrikeStrike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here and lies inside the 0x3f mask, so the next executeBindings
                // recomputes the price even if neither variable was touched.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including bits set by onFieldChange, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setCalculationMode and 14 to setInstrument; any other id returns
        // false, telling the caller this layout has no such variable. The casts throw
        // ClassCastException on a value of the wrong type.
        if (5 == variableId) {
            setCalculationMode((ru.valdenex.tradeae.model.OptionCalculationMode) variable);
        }
        else if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalculationMode(@Nullable ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode) {
        // Registers the new value in local slot 0, so its property changes come back through
        // onFieldChange case 0.
        updateRegistration(0, CalculationMode);
        this.mCalculationMode = CalculationMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        // Uses local slot 1, which onFieldChange routes to onChangeInstrument.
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
        switch (localFieldId) {
            case 0 :
                return onChangeCalculationMode((ru.valdenex.tradeae.model.OptionCalculationMode) object, fieldId);
            case 1 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalculationMode(ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode, int fieldId) {
        // fieldId 0 sets the same bit as replacing the variable, while 5 and 19 set 0x4 and 0x8;
        // returning true makes the base class schedule a rebind, and false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // fieldId 0 sets 0x2 like setInstrument does, and 18 sets 0x10; both bits lie inside the
        // 0x3f mask, so either one recomputes the price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setter that runs during this pass
            // marks bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean calculationModeCalculationModeBoolean = false;
        ru.valdenex.tradeae.model.OptionCalculationMode calculationMode = mCalculationMode;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        java.math.BigDecimal calculationModeCalculatorLast = null;
        java.math.BigDecimal instrumentLast = null;
        java.math.BigDecimal calculationModeInstrumentLastOptionCalculatorInstrumentLast = null;

        // Any of the six low bits, whether from a setter, a property change or invalidateAll,
        // forces the whole price to be recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null mode, or a null flag that safeUnbox turns into false, the flag stays
                // false and the instrument price is used.
                if (calculationMode != null) {
                    // read calculationMode.calculationMode
                    calculationModeCalculationModeBoolean = ViewDataBinding.safeUnbox(calculationMode.getCalculationMode());
                }

                // 0x80 and 0x40 are set only on this local copy and choose which of the two prices
                // is read below; they never reach mDirtyFlags.
                if ((dirtyFlags & 0x3fL) != 0) {
                    if(calculationModeCalculationModeBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

                if (((dirtyFlags & 0x80L) != 0)) {
                        if (calculationMode != null) {
                            // read calculationMode.lastCalculator
                            calculationModeCalculatorLast = calculationMode.getLastCalculator();
                        }
                }
                if (((dirtyFlags & 0x40L) != 0)) {
                        if (instrument != null) {
                            // read instrument.last
                            instrumentLast = instrument.getLast();
                        }
                }


                // Worked case: the flag is false and an instrument is set, so 0x40 leads to
                // reading instrument.getLast() and that value is chosen; when the flag is true,
                // lastCalculator is chosen instead, and either can be null when its source object
                // is null.
                if ((dirtyFlags & 0x3fL) != 0) {
                    // read (calculationMode.calculationMode) ? (calculationMode.lastCalculator) : (instrument.last)
                    calculationModeInstrumentLastOptionCalculatorInstrumentLast = ((calculationModeCalculationModeBoolean) ? (calculationModeCalculatorLast) : (instrumentLast));
                }
                // The adapter gets the chosen BigDecimal, possibly null, for the strike view; when
                // no dirty bit is set, nothing is written.
                if ((dirtyFlags & 0x3fL) != 0) {
                    // read ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormatLast(optionStrikeStrike, (calculationMode.calculationMode) ? (calculationMode.lastCalculator) : (instrument.last))
                    ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormatLast(this.optionStrikeStrike, calculationModeInstrumentLastOptionCalculatorInstrumentLast);
                }
    }
}
