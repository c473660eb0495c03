/*
 * Renders one futures row from an Instrument: ticker, full name, currency icon, last price with
 * its colour, and settlement price and percent change with a sign and colour. setInstrument and
 * the property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, reads from the instrument only the values whose bits are
 * set, and writes only the affected views. Bits 0x1 to 0x40 track the instrument and its
 * individual properties, and 0x80 forces a full refresh; the higher bits 0x100 to 0x800 are set
 * locally to pick the signed or unsigned text branch.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class RowFururesTableBodyBindingImpl extends RowFururesTableBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at indices 7 and 8 carry no bound expressions, so they are found by resource
        // id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowLayoutFuturesBody, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Reads
     * and writes are guarded by this object's monitor, so change callbacks and executeBindings do
     * not lose each other's bits.
     */
    private long mDirtyFlags = -1L;

    public RowFururesTableBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slot 0 is the root LinearLayout, slots 1 to 6 are
        // the expression-bound views, and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowFururesTableBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the single Instrument registered as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.imageCurrency.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pSettlFutures.setTag(null);
        this.tickerAnnotationFutures.setTag(null);
        this.tickerLastFutures.setTag(null);
        this.tickerNameFutures.setTag(null);
        this.tickerPercentFutures.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full render.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests, so each view is
                // recomputed and rewritten on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a property change that has not
            // been drawn yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the instrument; any other id is not handled and false is returned.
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
        // Registers the new instrument as observed local field 0, replacing any earlier
        // registration in that slot, so its later property changes arrive in onFieldChange.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the instrument variable changed, before the views
        // are redrawn.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // Each property id maps to one dirty bit: 0 (the whole object) sets 0x1, 18 sets 0x2, 20
        // sets 0x4, 37 sets 0x8, 41 sets 0x10, 40 sets 0x20 and 30 sets 0x40. Returning true leads
        // to a rebind; any other id returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instrumentPercentFuturesToPlainStringMboundView4SettlSignedTextSettlText = null;
        int instrumentSettlColor = 0;
        java.lang.String instrumentSettlPriceToPlainString = null;
        java.math.BigDecimal instrumentLast = null;
        java.lang.String stringValueOfSettlSignedText = null;
        java.lang.String instrumentLastToPlainString = null;
        int instrumentLastColor = 0;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        android.graphics.drawable.Drawable instrumentIconGetContextImageCurrencyAndroidDrawable = null;
        int instrumentIcon = 0;
        boolean instrumentPositiveSettl = false;
        java.lang.String instrumentTicker = null;
        java.lang.String instrumentFullname = null;
        java.math.BigDecimal instrumentSettlPrice = null;
        int instrumentLastColorGetContextMboundView0AndroidContent = 0;
        java.lang.String pSettlText = null;
        int instrumentSettlColorGetContextMboundView0AndroidContent = 0;
        java.math.BigDecimal instrumentPercentFutures = null;
        java.lang.String instrumentPercentFuturesToPlainString = null;
        java.lang.String percentSignedText = null;
        java.lang.String percentText = null;

        // 0xff covers every bit set outside this method; bits 0x100 to 0x800 are only set further
        // down.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 covers a new instrument, bit 0x20 and a full refresh. The resolved settlement
            // colour is later applied to both the settlement view and the percent view.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (instrument != null) {
                        // read instrument.settlColor
                        instrumentSettlColor = instrument.getSettlColor();
                    }


                    // read ContextCompat.getColor(getRoot().getContext(), instrument.settlColor)
                    instrumentSettlColorGetContextMboundView0AndroidContent = ContextCompat.getColor(getRoot().getContext(), instrumentSettlColor);
            }
            // 0x81 fires only for a new instrument or a full refresh, because icon, ticker and
            // full name have no change bits of their own.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (instrument != null) {
                        // read instrument.icon
                        instrumentIcon = instrument.getIcon();
                        // read instrument.ticker
                        instrumentTicker = instrument.getTicker();
                        // read instrument.fullname
                        instrumentFullname = instrument.getFullname();
                    }


                    // read ContextCompat.getDrawable(getRoot().getContext(), instrument.icon)
                    instrumentIconGetContextImageCurrencyAndroidDrawable = ContextCompat.getDrawable(getRoot().getContext(), instrumentIcon);
            }
            // 0x85 adds bit 0x4, which feeds only the last-price colour.
            if ((dirtyFlags & 0x85L) != 0) {
                    if (instrument != null) {
                        // read instrument.lastColor
                        instrumentLastColor = instrument.getLastColor();
                    }


                    // read ContextCompat.getColor(getRoot().getContext(), instrument.lastColor)
                    instrumentLastColorGetContextMboundView0AndroidContent = ContextCompat.getColor(getRoot().getContext(), instrumentLastColor);
            }
            // 0xd9 joins the two text masks below, 0xc9 for the percent text and 0x99 for the
            // settlement text, so positiveSettl is read whenever either text needs rebuilding.
            // Example: a notification for id 30 sets only 0x40, which passes 0xd9 and 0xc9 but not
            // 0x99, so only a percent branch bit is chosen and only tickerPercentFutures is
            // rewritten.
            if ((dirtyFlags & 0xd9L) != 0) {

                    if (instrument != null) {
                        // read instrument.positiveSettl
                        instrumentPositiveSettl = instrument.getPositiveSettl();
                    }
                // Bit 0x8 belongs to both masks, so a change on it rebuilds both the percent text
                // and the settlement text.
                if((dirtyFlags & 0xc9L) != 0) {
                    // 0x200 selects the "+"-prefixed percent text and 0x100 the plain one, so only
                    // the string that will actually be shown is built.
                    if(instrumentPositiveSettl) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x99L) != 0) {
                    // Likewise, 0x800 selects the "+"-prefixed settlement price and 0x400 the
                    // plain one.
                    if(instrumentPositiveSettl) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x83 adds bit 0x2, which feeds only the last-price text. toPlainString avoids
            // exponent notation, so a value of 1E+3 shows as 1000.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (instrument != null) {
                        // read instrument.last
                        instrumentLast = instrument.getLast();
                    }


                    // read java.math.BigDecimal.toPlainString()
                    instrumentLastToPlainString = (instrumentLast) != null ? instrumentLast.toPlainString() : null;
            }
        }
        // Either settlement branch needs the price as plain text; only 0x800 also needs the
        // prefixed copy.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (instrument != null) {
                    // read instrument.settlPrice
                    instrumentSettlPrice = instrument.getSettlPrice();
                }


                // read java.math.BigDecimal.toPlainString()
                instrumentSettlPriceToPlainString = (instrumentSettlPrice) != null ? instrumentSettlPrice.toPlainString() : null;
            if ((dirtyFlags & 0x800L) != 0) {
                    // For example, a settlement price of 12.5 becomes "+12.5".
                    stringValueOfSettlSignedText = "+" + instrumentSettlPriceToPlainString;
            }
        }
        // Both percent branches share the plain string, so it is built once here.
        if ((dirtyFlags & 0x300L) != 0) {
                if (instrument != null) {
                    // read instrument.percentFutures
                    instrumentPercentFutures = instrument.getPercentFutures();
                }


                // read java.math.BigDecimal.toPlainString()
                instrumentPercentFuturesToPlainString = (instrumentPercentFutures) != null ? instrumentPercentFutures.toPlainString() : null;
            if ((dirtyFlags & 0x200L) != 0) {
                    // For example, 1.25 with positiveSettl true becomes "+1.25%", and with it
                    // false the next branch gives "1.25%".
                    percentSignedText = "+" + instrumentPercentFuturesToPlainString + "%";
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    percentText = instrumentPercentFuturesToPlainString + "%";
            }
        }
        // Reuses positiveSettl from this same pass, so the text chosen matches the branch bit set
        // above.
        if ((dirtyFlags & 0xc9L) != 0) {
                if (instrumentPositiveSettl) {
                        instrumentPercentFuturesToPlainStringMboundView4SettlSignedTextSettlText = percentSignedText;
                } else {
                        instrumentPercentFuturesToPlainStringMboundView4SettlSignedTextSettlText = percentText;
                }
        }
        if ((dirtyFlags & 0x99L) != 0) {
            if(instrumentPositiveSettl) {
                    pSettlText = stringValueOfSettlSignedText;
            }
            else {
                    pSettlText = instrumentSettlPriceToPlainString;
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Icon, full name and ticker are written together because they share the 0x81 trigger.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCurrency, instrumentIconGetContextImageCurrencyAndroidDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerAnnotationFutures, instrumentFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerNameFutures, instrumentTicker);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pSettlFutures, pSettlText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The settlement view and the percent view take the same resolved colour.
            this.pSettlFutures.setTextColor(instrumentSettlColorGetContextMboundView0AndroidContent);
            this.tickerPercentFutures.setTextColor(instrumentSettlColorGetContextMboundView0AndroidContent);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerLastFutures, instrumentLastToPlainString);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The last-price colour is set apart from its text, so a colour-only change (0x4)
            // leaves the text untouched.
            this.tickerLastFutures.setTextColor(instrumentLastColorGetContextMboundView0AndroidContent);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerPercentFutures, instrumentPercentFuturesToPlainStringMboundView4SettlSignedTextSettlText);
        }
    }
}
