/*
 * Keeps the row_option_call_body cells in step with an Instrument, redrawing only the cells whose
 * source value changed. setInstrument registers the instrument as observed local field 0, stores
 * it and raises dirty bit 0x1; later property callbacks from the same object arrive in
 * onFieldChange, and onChangeInstrument maps each field ID to one bit. executeBindings snapshots
 * and clears the bits under the instance lock, reads only the properties whose masks match, rounds
 * or converts the BigDecimal values, then writes each cell. Every mask includes 0x1 and the
 * full-refresh bit 0x400, so a new instrument or invalidateAll rewrites all ten cells.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class RowOptionCallBodyBindingImpl extends RowOptionCallBodyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five LinearLayout groups and the container carry only IDs, so they sit in slots 11
        // to 16 of the bindings array; slot 0 is the root and slots 1 to 10 are the bound cells.
        sViewsWithIds.put(R.id.rowOptionTableCall, 11);
        sViewsWithIds.put(R.id.linearLayout17, 12);
        sViewsWithIds.put(R.id.linearLayout187, 13);
        sViewsWithIds.put(R.id.linearLayout1870, 14);
        sViewsWithIds.put(R.id.linearLayout18, 15);
        sViewsWithIds.put(R.id.linearLayout19, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public RowOptionCallBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: root, ten cells and six views with IDs only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowOptionCallBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the instrument, can be registered for change callbacks.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[9]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[10]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[5]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[6]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[8]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[2]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[7]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[3]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[4]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings found these views through their tags; clearing them here removes those
        // markers once the views are held in fields.
        this.optionCallAsk.setTag(null);
        this.optionCallBid.setTag(null);
        this.optionCallDelta.setTag(null);
        this.optionCallGamma.setTag(null);
        this.optionCallIV.setTag(null);
        this.optionCallOI.setTag(null);
        this.optionCallTPrice.setTag(null);
        this.optionCallTheta.setTag(null);
        this.optionCallVega.setTag(null);
        this.optionCallVolume.setTag(null);
        setRootTag(root);
        // Runs a first full pass so the cells are written even if setInstrument is never called;
        // with a null instrument every cell receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is outside every property bit but inside every mask, so it forces all
                // cells without marking any single property.
                mDirtyFlags = 0x400L;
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
        // Variable ID 14 is the same ID setInstrument reports through notifyPropertyChanged; other
        // IDs return false and change nothing.
        if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        // Moves change listening from the previous instrument to the new one, so updates to a
        // replaced instrument no longer mark this row dirty.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered one, so any other ID is ignored and reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // fieldId 0 sets the instrument bit 0x1, which is in every mask, so all cells refresh;
        // each other listed ID marks one property bit, for example 9 marks 0x2 and only the volume
        // cell is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unlisted field ID returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the cells are
        // being written sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        java.math.BigDecimal optionCallVolumeInstrumentDayVol = null;
        java.math.BigDecimal instrumentOi = null;
        java.lang.String instrumentDeltaScale2ToPlainString = null;
        ru.valdenex.tradeae.model.DepthMap optionCallAskDepthMapSell = null;
        ru.valdenex.tradeae.model.DepthMap optionCallBidDepthMapBuy = null;
        java.lang.String instrumentTPriceToPlainString = null;
        java.lang.String instrumentGammaScale4ToPlainString = null;
        java.lang.String instrumentVegaScale2ToPlainString = null;
        java.math.BigDecimal instrumentIvVolatility = null;
        java.lang.String instrumentThetaScale2ToPlainString = null;

        // 0x7ff covers all eleven bits; if none is set, no property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the property's own bit plus 0x1 and 0x400; for example, a dayVol change
            // gives dirty 0x2, and 0x2 & 0x403 is non-zero while every other mask gives zero, so
            // only dayVol is read.
            if ((dirtyFlags & 0x403L) != 0) {
                if (instrument != null) {
                    optionCallVolumeInstrumentDayVol = instrument.getDayVol();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (instrument != null) {
                    instrumentOi = instrument.getOi();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                java.math.BigDecimal delta = null;
                if (instrument != null) {
                    delta = instrument.getDelta();
                }
                if (delta != null) {
                    // HALF_UP rounds ties away from zero, so a delta of 0.125 shows as 0.13 and
                    // -0.125 as -0.13; toPlainString keeps the text free of exponent notation.
                    instrumentDeltaScale2ToPlainString = delta.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // Ask and bid both come from the depth map holder, so a null instrument or holder
                // passes null to both setters.
                ru.valdenex.tradeae.model.DepthMapInstrument depthMapInstrument = null;
                if (instrument != null) {
                    depthMapInstrument = instrument.getDepthMapInstrument();
                }
                if (depthMapInstrument != null) {
                    optionCallAskDepthMapSell = depthMapInstrument.getDepthMapSell();
                    optionCallBidDepthMapBuy = depthMapInstrument.getDepthMapBuy();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                java.math.BigDecimal instrumentTPrice = null;
                if (instrument != null) {
                    // tPrice is shown at its own scale without rounding; for example, 1E+3 would
                    // show as 1000.
                    instrumentTPrice = instrument.getTPrice();
                }
                if (instrumentTPrice != null) {
                    instrumentTPriceToPlainString = instrumentTPrice.toPlainString();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                java.math.BigDecimal instrumentGamma = null;
                if (instrument != null) {
                    instrumentGamma = instrument.getGamma();
                }
                if (instrumentGamma != null) {
                    // Gamma keeps four decimals: 0.00125 becomes 0.0013.
                    instrumentGammaScale4ToPlainString = instrumentGamma.setScale(4, java.math.RoundingMode.HALF_UP).toPlainString();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                java.math.BigDecimal instrumentVega = null;
                if (instrument != null) {
                    instrumentVega = instrument.getVega();
                }
                if (instrumentVega != null) {
                    // Vega and theta, like delta, are cut to two decimals, so 3.14159 shows as
                    // 3.14.
                    instrumentVegaScale2ToPlainString = instrumentVega.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (instrument != null) {
                    // Volatility, open interest and day volume are passed unconverted to the
                    // OptionsBindingAdapter setters below.
                    instrumentIvVolatility = instrument.getIvVolatility();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                java.math.BigDecimal instrumentTheta = null;
                if (instrument != null) {
                    instrumentTheta = instrument.getTheta();
                }
                if (instrumentTheta != null) {
                    instrumentThetaScale2ToPlainString = instrumentTheta.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                }
            }
        }
        // The writes use the same masks as the reads, so a cell is set only when its value was
        // recomputed in this pass; a skipped mask leaves that cell's text untouched.
        if ((dirtyFlags & 0x601L) != 0) {
            // The sell side of the depth map feeds the ask cell and the buy side feeds the bid
            // cell.
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setOptionAsk(this.optionCallAsk, optionCallAskDepthMapSell);
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setOptionBid(this.optionCallBid, optionCallBidDepthMapBuy);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionCallDelta, instrumentDeltaScale2ToPlainString);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionCallGamma, instrumentGammaScale4ToPlainString);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedVolatility(this.optionCallIV, instrumentIvVolatility);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedOi(this.optionCallOI, instrumentOi);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionCallTPrice, instrumentTPriceToPlainString);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionCallTheta, instrumentThetaScale2ToPlainString);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionCallVega, instrumentVegaScale2ToPlainString);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedVolume(this.optionCallVolume, optionCallVolumeInstrumentDayVol);
        }
    }
    /* flag mapping
        flag 0 (0x1L): instrument
        flag 1 (0x2L): instrument.dayVol
        flag 2 (0x4L): instrument.oi
        flag 3 (0x8L): instrument.theta
        flag 4 (0x10L): instrument.vega
        flag 5 (0x20L): instrument.delta
        flag 6 (0x40L): instrument.gamma
        flag 7 (0x80L): instrument.tPrice
        flag 8 (0x100L): instrument.ivVolatility
        flag 9 (0x200L): instrument.depthMapInstrument
        flag 10 (0x400L): null
    flag mapping end*/
}
