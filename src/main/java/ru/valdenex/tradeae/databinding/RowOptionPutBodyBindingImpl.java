/*
 * Keeps the ten value views of a put option row in step with one observable Instrument.
 * setInstrument, and property events from that instrument, set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads only
 * the instrument values whose bits are set, formats them and writes each one to its view. Bit 0
 * marks a new instrument and bit 10 a full invalidation, and every view mask contains both, so
 * either one redraws every view. A single property event redraws only the view tied to that
 * property.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

@SuppressWarnings("unchecked")
public class RowOptionPutBodyBindingImpl extends RowOptionPutBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no expressions to fixed slots 11 to 16 of the bindings array.
     * Slots 0 to 10 hold the root and the ten bound text views, which are found through the view
     * tags that the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowOptionTablePut, 11);
        sViewsWithIds.put(R.id.linearLayout20, 12);
        sViewsWithIds.put(R.id.linearLayout187, 13);
        sViewsWithIds.put(R.id.linearLayout185, 14);
        sViewsWithIds.put(R.id.linearLayout18, 15);
        sViewsWithIds.put(R.id.linearLayout17, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowOptionPutBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowOptionPutBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed objects: only the instrument, registered in slot
        // 0. Slot numbers do not follow the argument order; for example, optionPutTPrice comes
        // from slot 3 and optionPutIV from slot 4, so each argument must keep its slot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[1]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[2]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[5]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[6]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[4]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[10]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[3]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[7]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[8]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Slot 0 is the layout root, kept here because the superclass declares no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used while mapping the views are cleared so they do not remain on the views.
        // setRootTag then marks the root so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.optionPutAsk.setTag(null);
        this.optionPutBid.setTag(null);
        this.optionPutDelta.setTag(null);
        this.optionPutGamma.setTag(null);
        this.optionPutIV.setTag(null);
        this.optionPutOI.setTag(null);
        this.optionPutTPrice.setTag(null);
        this.optionPutTheta.setTag(null);
        this.optionPutVega.setTag(null);
        this.optionPutVolume.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so all ten views are written even before an instrument is set;
        // with no instrument, each receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 alone is enough for a full redraw because every view mask below includes
                // it. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // changes can share one pass.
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
        // Only variable id 14 is handled, and it goes to setInstrument. Returning false for other
        // ids tells the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        // Moves the listener in observed slot 0 from the previous instrument to this one, so later
        // property events reach onFieldChange with localFieldId 0. Passing null just drops the old
        // listener.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            // Bit 0 is in every view mask, so a new instrument redraws all ten views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its instrument variable, id 14, changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // Each known property id sets one bit, and fieldId 0 is the event for the whole object,
        // which sets bit 0 and so redraws every view. For example, fieldId 46 sets 0x4; only mask
        // 0x405 contains that bit, so only optionPutTPrice is rewritten.
        if (fieldId == 0) {
            // instrument
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // instrument.depthMapInstrument
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // instrument.tPrice
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // instrument.ivVolatility
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // instrument.delta
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // instrument.gamma
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // instrument.theta
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // instrument.vega
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // instrument.dayVol
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // instrument.oi
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false, which leaves the flags unchanged and asks for no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a change reported during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The instrument is read once, so every view in this pass is filled from the same object
        // even if setInstrument runs in the meantime.
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        java.lang.String instrumentDeltaToStringScale2 = null;
        ru.valdenex.tradeae.model.DepthMap instrumentDepthMapInstrumentGetDepthMapSell = null;
        java.math.BigDecimal instrumentDayVol = null;
        java.lang.String instrumentTPriceToPlainString = null;
        java.math.BigDecimal instrumentVega = null;
        java.math.BigDecimal instrumentDelta = null;
        java.math.BigDecimal instrumentTPrice = null;
        java.lang.String instrumentGammaToStringScale4 = null;
        java.math.BigDecimal instrumentIvVolatility = null;
        java.lang.String instrumentVegaToStringScale2 = null;
        java.lang.String instrumentThetaToStringScale2 = null;
        java.math.BigDecimal instrumentGamma = null;
        java.math.BigDecimal instrumentOi = null;
        ru.valdenex.tradeae.model.DepthMap instrumentDepthMapInstrumentGetDepthMapBuy = null;
        java.math.BigDecimal instrumentTheta = null;
        ru.valdenex.tradeae.model.DepthMapInstrument instrumentDepthMapInstrument = null;

        // 0x7ff covers all eleven bits. When no bit is set nothing is read, and none of the write
        // masks below match either.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                    if (instrument != null) {
                        // read instrument.dayVol
                        instrumentDayVol = instrument.getDayVol();
                    }
            }
            // Mask 0x411 combines bit 10, bit 4 for delta and bit 0 for the instrument. Delta is
            // rounded half up to two places and printed without an exponent, so 0.125 becomes 0.13
            // and -0.125 becomes -0.13.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (instrument != null) {
                        // read instrument.delta
                        instrumentDelta = instrument.getDelta();
                    }


                    // A null instrument or a null delta leaves the text null, and that null is
                    // passed on to the setter.
                    if (instrumentDelta != null) {
                        // read instrument.delta.setScale(2, RoundingMode.HALF_UP).toPlainString()
                        instrumentDeltaToStringScale2 = instrumentDelta.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (instrument != null) {
                        // read instrument.oi
                        instrumentOi = instrument.getOi();
                    }
            }
            // Both sides come from the depth map instrument under one bit. Only the instrument is
            // observed, so changes inside the depth map objects are redrawn only when the
            // instrument reports its depthMapInstrument property, is replaced, or everything is
            // invalidated.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (instrument != null) {
                        // read instrument.depthMapInstrument
                        instrumentDepthMapInstrument = instrument.getDepthMapInstrument();
                    }


                    if (instrumentDepthMapInstrument != null) {
                        // read instrument.depthMapInstrument.getDepthMapSell()
                        instrumentDepthMapInstrumentGetDepthMapSell = instrumentDepthMapInstrument.getDepthMapSell();
                        // read instrument.depthMapInstrument.getDepthMapBuy()
                        instrumentDepthMapInstrumentGetDepthMapBuy = instrumentDepthMapInstrument.getDepthMapBuy();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (instrument != null) {
                        // read instrument.tPrice
                        instrumentTPrice = instrument.getTPrice();
                    }


                    // toPlainString avoids scientific form, so a price stored as 1.5E+3 shows as
                    // 1500.
                    if (instrumentTPrice != null) {
                        // read instrument.tPrice.toPlainString()
                        instrumentTPriceToPlainString = instrumentTPrice.toPlainString();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (instrument != null) {
                        // read instrument.gamma
                        instrumentGamma = instrument.getGamma();
                    }


                    // Gamma keeps four places, where delta, theta and vega keep two; 0.00001
                    // becomes 0.0000 and 0.00005 becomes 0.0001.
                    if (instrumentGamma != null) {
                        // read instrument.gamma.setScale(4, RoundingMode.HALF_UP).toPlainString()
                        instrumentGammaToStringScale4 = instrumentGamma.setScale(4, java.math.RoundingMode.HALF_UP).toPlainString();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (instrument != null) {
                        // read instrument.vega
                        instrumentVega = instrument.getVega();
                    }


                    if (instrumentVega != null) {
                        // read instrument.vega.setScale(2, RoundingMode.HALF_UP).toPlainString()
                        instrumentVegaToStringScale2 = instrumentVega.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                    }
            }
            // Volatility is passed on as a raw BigDecimal, and formatting is left to
            // setFormattedVolatility.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (instrument != null) {
                        // read instrument.ivVolatility
                        instrumentIvVolatility = instrument.getIvVolatility();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (instrument != null) {
                        // read instrument.theta
                        instrumentTheta = instrument.getTheta();
                    }


                    if (instrumentTheta != null) {
                        // read instrument.theta.setScale(2, RoundingMode.HALF_UP).toPlainString()
                        instrumentThetaToStringScale2 = instrumentTheta.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
                    }
            }
        }
        // Ask is taken from the sell side of the depth map and bid from the buy side.
        if ((dirtyFlags & 0x403L) != 0) {

            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setOptionAsk(this.optionPutAsk, instrumentDepthMapInstrumentGetDepthMapSell);
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setOptionBid(this.optionPutBid, instrumentDepthMapInstrumentGetDepthMapBuy);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionPutDelta, instrumentDeltaToStringScale2);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionPutGamma, instrumentGammaToStringScale4);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedVolatility(this.optionPutIV, instrumentIvVolatility);
        }
        // Open interest and volume, like volatility, reach their adapter methods unformatted and
        // are formatted there.
        if ((dirtyFlags & 0x601L) != 0) {

            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedOi(this.optionPutOI, instrumentOi);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionPutTPrice, instrumentTPriceToPlainString);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionPutTheta, instrumentThetaToStringScale2);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionPutVega, instrumentVegaToStringScale2);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormattedVolume(this.optionPutVolume, instrumentDayVol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instrument
        flag 1 (0x2L): instrument.depthMapInstrument
        flag 2 (0x4L): instrument.tPrice
        flag 3 (0x8L): instrument.ivVolatility
        flag 4 (0x10L): instrument.delta
        flag 5 (0x20L): instrument.gamma
        flag 6 (0x40L): instrument.theta
        flag 7 (0x80L): instrument.vega
        flag 8 (0x100L): instrument.dayVol
        flag 9 (0x200L): instrument.oi
        flag 10 (0x400L): null
    flag mapping end*/
}
