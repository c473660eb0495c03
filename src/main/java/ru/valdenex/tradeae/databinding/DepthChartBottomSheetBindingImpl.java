/*
 * Concrete binding that keeps four views of the depth chart bottom sheet in step with an
 * OptionCalculationMode and an Instrument. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, recomputes
 * just the values whose inputs changed, and writes them to the ticker text, the ticker last price
 * and the futures last price. The futures line switches between the calculator value and the
 * instrument's last price, depending on the mode flag.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public class DepthChartBottomSheetBindingImpl extends DepthChartBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the 15-slot bindings array. Slots 0 to 3 are not
        // listed here; mapBindings fills them from the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.backToFutures, 5);
        sViewsWithIds.put(R.id.allLayout, 6);
        sViewsWithIds.put(R.id.futuresLayout, 7);
        sViewsWithIds.put(R.id.selectedFuturesSpinner, 8);
        sViewsWithIds.put(R.id.selectedFuturesImage, 9);
        sViewsWithIds.put(R.id.buttonSpinnerFuture, 10);
        sViewsWithIds.put(R.id.openOptionBoard, 11);
        sViewsWithIds.put(R.id.dropdownMenuDepthHead, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.depthPager, 14);
    }

    public DepthChartBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns an array of 15 views indexed as in
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DepthChartBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration slots 0 and 1 used
        // by the setters and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            );
        // The four views found by tag have their tags cleared, and setRootTag records this binding
        // on the root view.
        this.depthChartBottomSheet.setTag(null);
        this.selectedFuturesLast.setTag(null);
        this.selectedTickerLast.setTag(null);
        this.selectedTickerTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every base mask that executeBindings tests, so one pass with
                // it recomputes every value.
                mDirtyFlags = 0x40L;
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
        // 5 and 14 are the same ids the setters pass to notifyPropertyChanged. Any other id is
        // ignored and reported as false.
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

    @Override
    public void setCalculationMode(@Nullable ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode) {
        // updateRegistration moves the observer on local field 0 from the old value to the new
        // one, so later property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, CalculationMode);
        this.mCalculationMode = CalculationMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        switch (localFieldId) {
            case 0 :
                return onChangeCalculationMode((ru.valdenex.tradeae.model.OptionCalculationMode) object, fieldId);
            case 1 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalculationMode(ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode, int fieldId) {
        // fieldId 0 means the whole object changed and is marked like a new assignment. 5 and 19
        // set only the bit for one property, which narrows what executeBindings recomputes.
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
        // Same scheme for the instrument: 18 sets 0x10, which feeds only the last-price texts, and
        // 20 sets 0x20, which feeds only the colors.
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
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valdenex.tradeae.model.OptionCalculationMode calculationMode = mCalculationMode;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        boolean calculationModeCalculationMode = false;
        int instrumentLastColor = 0;
        int instrumentLastColorValue = 0;
        java.math.BigDecimal instrumentLast = null;
        java.math.BigDecimal lastStripTrailingZeros = null;
        String lastPlainString = null;
        String ticker = null;
        java.math.BigDecimal calculationModeLastCalculator = null;
        java.math.BigDecimal futuresLast = null;
        int futuresLastColor = 0;

        // Both the futures text and the futures color depend on the mode flag; a null mode, or a
        // null getCalculationMode result, unboxes to false.
        if ((dirtyFlags & 0x7fL) != 0) {
            java.lang.Boolean calculationModeValue = null;
            if (calculationMode != null) {
                calculationModeValue = calculationMode.getCalculationMode();
            }
            calculationModeCalculationMode = safeUnbox(calculationModeValue);
            // The chosen source is recorded as a derived bit, 0x100 for the calculator value and
            // 0x80 for the instrument's last, so only that source is read below; 0x400 and 0x200
            // do the same for the color.
            if ((dirtyFlags & 0x5fL) != 0) {
                if(calculationModeCalculationMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x67L) != 0) {
                if(calculationModeCalculationMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Base instrument values for the ticker views. Each inner mask names the bits that affect
        // one value; for example 0x42 is just the instrument bit or a full invalidation.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (instrument != null) {
                    instrumentLastColor = instrument.getLastColor();
                }
                // The instrument supplies a color resource id; ContextCompat resolves it against
                // the root view's context into an ARGB value.
                instrumentLastColorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), instrumentLastColor);
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (instrument != null) {
                    ticker = instrument.getTicker();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (instrument != null) {
                    instrumentLast = instrument.getLast();
                }
                // stripTrailingZeros followed by toPlainString turns 12.500 into "12.5" and 100
                // into "100" rather than scientific notation; a null last leaves the text null.
                if (instrumentLast != null) {
                    lastStripTrailingZeros = instrumentLast.stripTrailingZeros();
                }
                if (lastStripTrailingZeros != null) {
                    lastPlainString = lastStripTrailingZeros.toPlainString();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (calculationMode != null) {
                calculationModeLastCalculator = calculationMode.getLastCalculator();
            }
        }
        // When only the mode bit 0x4 changes, the instrument block above is skipped, so the
        // instrument's last and color are fetched here through 0x80 and 0x200 if mode is off.
        if ((dirtyFlags & 0x280L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                if (instrument != null) {
                    instrumentLastColor = instrument.getLastColor();
                }
                instrumentLastColorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), instrumentLastColor);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (instrument != null) {
                    instrumentLast = instrument.getLast();
                }
            }
        }
        // In calculation mode the futures line shows the calculator value in white,
        // otherwise the instrument's last price in its own color.
        if ((dirtyFlags & 0x5fL) != 0) {
            futuresLast = calculationModeCalculationMode ? calculationModeLastCalculator : instrumentLast;
        }
        if ((dirtyFlags & 0x67L) != 0) {
            futuresLastColor = calculationModeCalculationMode
                    ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white)
                    : instrumentLastColorValue;
        }
        // Example: if only instrument.last changes (0x10), this update and the ticker last text
        // below run, while the 0x67 and 0x62 color updates are skipped.
        if ((dirtyFlags & 0x5fL) != 0) {
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormatLast(this.selectedFuturesLast, futuresLast);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            this.selectedFuturesLast.setTextColor(futuresLastColor);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTickerLast, lastPlainString);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.selectedTickerLast.setTextColor(instrumentLastColorValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTickerTextView, ticker);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass; every read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: calculationMode
        0x2L: instrument
        0x4L: calculationMode.calculationMode
        0x8L: calculationMode.lastCalculator
        0x10L: instrument.last
        0x20L: instrument.lastColor
        0x40L: invalidateAll
        0x80L / 0x100L: futures last from instrument / from calculator
        0x200L / 0x400L: futures color from instrument / white
    */
}
