/*
 * Binds two observable models, an Instrument and an OptionCalculationMode, to the options screen.
 * It fills selectedFuturesLast with a last value and a text colour, and swaps the icon on the
 * image view held in binding slot 2. Setters and change callbacks only set bits in mDirtyFlags
 * under the object's lock and then ask for a rebind. executeBindings later takes and clears those
 * bits, works out which branch of each conditional is needed, and updates only the views whose
 * inputs changed. With calculation mode on, the text shows the calculator's last value in white;
 * otherwise it shows the instrument's last price in the instrument's own colour.
 */
package ru.valdenex.tradeae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public class FragmentOptionsBindingImpl extends FragmentOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the bindings array that mapBindings fills (32
     * slots). Slots 0 to 2 are left out of this map: they are the root, selectedFuturesLast and
     * the icon view, which this class binds expressions to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout38, 3);
        sViewsWithIds.put(R.id.selectedStepIndex, 4);
        sViewsWithIds.put(R.id.selectedStepIndexImage, 5);
        sViewsWithIds.put(R.id.constraintLayout20, 6);
        sViewsWithIds.put(R.id.selectedFuturesSpinner, 7);
        sViewsWithIds.put(R.id.selectedFuturesImage, 8);
        sViewsWithIds.put(R.id.buttonSpinnerFuture, 9);
        sViewsWithIds.put(R.id.buttonOptionCalculator, 10);
        sViewsWithIds.put(R.id.buttonOptionToVolatility, 11);
        sViewsWithIds.put(R.id.expDateTable, 12);
        sViewsWithIds.put(R.id.textView23, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.optionTableLayout, 15);
        sViewsWithIds.put(R.id.horizontalScrollViewCallHead, 16);
        sViewsWithIds.put(R.id.optionsTableHeadCall, 17);
        sViewsWithIds.put(R.id.optionsTableHeadStrike, 18);
        sViewsWithIds.put(R.id.horizontalScrollViewPutHead, 19);
        sViewsWithIds.put(R.id.optionsTableHeadPut, 20);
        sViewsWithIds.put(R.id.scrollViewOption, 21);
        sViewsWithIds.put(R.id.horizontalScrollViewCallBody, 22);
        sViewsWithIds.put(R.id.optionsTableBodyCall, 23);
        sViewsWithIds.put(R.id.optionsTableBodyStrike, 24);
        sViewsWithIds.put(R.id.horizontalScrollViewPutBody, 25);
        sViewsWithIds.put(R.id.optionsTableBodyPut, 26);
        sViewsWithIds.put(R.id.futuresLastLine, 27);
        sViewsWithIds.put(R.id.optionButtonToPnl, 28);
        sViewsWithIds.put(R.id.textButtonToPnl, 29);
        sViewsWithIds.put(R.id.imageButtonToPnl, 30);
        sViewsWithIds.put(R.id.optionProgressBar, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Calculator icon view from slot 2; executeBindings sets its drawable to the active or plain
     * icon according to calculation mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each view in the slot given by
        // sViewsWithIds, so the casts in the private constructor depend on those indices matching
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the instrument and slot 1 for
        // the calculation mode, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.ImageButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TableLayout) bindings[23]
            , (android.widget.TableLayout) bindings[26]
            , (android.widget.TableLayout) bindings[24]
            , (android.widget.TableLayout) bindings[17]
            , (android.widget.TableLayout) bindings[20]
            , (android.widget.TableLayout) bindings[18]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of slots 0 to 2 are cleared once mapping has found these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectedFuturesLast.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 is inside every mask tested in executeBindings
                // (0x7f, 0x77, 0x52 and 0x5b), so this one bit alone forces every output to
                // refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or field callback means executeBindings has not yet
            // run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable IDs 14 and 5 are accepted; any other ID returns false and leaves state
        // alone. An object of the wrong type for either ID fails at the cast with
        // ClassCastException.
        if (14 == variableId) {
            setInstrument((ru.valdenex.tradeae.model.Instrument) variable);
        }
        else if (5 == variableId) {
            setCalculationMode((ru.valdenex.tradeae.model.OptionCalculationMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstrument(@Nullable ru.valdenex.tradeae.model.Instrument Instrument) {
        // Registers the new instrument in local slot 0, so its later property changes come back
        // through onFieldChange with localFieldId 0. The instrument is stored before the dirty bit
        // is set, so the next rebind reads the new object.
        updateRegistration(0, Instrument);
        this.mInstrument = Instrument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCalculationMode(@Nullable ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode) {
        // Same pattern as setInstrument, using local slot 1 and dirty bit 0x2.
        updateRegistration(1, CalculationMode);
        this.mCalculationMode = CalculationMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the caller
        // that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInstrument((ru.valdenex.tradeae.model.Instrument) object, fieldId);
            case 1 :
                return onChangeCalculationMode((ru.valdenex.tradeae.model.OptionCalculationMode) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstrument(ru.valdenex.tradeae.model.Instrument Instrument, int fieldId) {
        // Field 0 marks the whole instrument as changed (bit 0x1). Field 18 sets the
        // instrument.last bit 0x4 and field 20 the instrument.lastColor bit 0x8, so a colour-only
        // change can skip the text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalculationMode(ru.valdenex.tradeae.model.OptionCalculationMode CalculationMode, int fieldId) {
        // Field 0 marks the whole mode object (0x2). Field 5 sets the
        // calculationMode.calculationMode bit 0x10 and field 19 the lastCalculator bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean calculationModeGetCalculationMode = null;
        ru.valdenex.tradeae.model.OptionCalculationMode calculationMode = mCalculationMode;
        int instrumentLastColor = 0;
        java.math.BigDecimal instrumentLast = null;
        int instrumentLastColor1 = 0;
        int selectedFuturesLastTextColor = 0;
        ru.valdenex.tradeae.model.Instrument instrument = mInstrument;
        java.math.BigDecimal calculationModeLastCalculator = null;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableOptionCalculatorIconActiveMboundView2AndroidDrawableOptionCalculatorIcon = null;
        boolean calculationModeInstrumentCalculationMode = false;

        if ((dirtyFlags & 0x7fL) != 0) {


                // A null mode object or a null Boolean both unbox to false, so the screen falls
                // back to instrument data.
                if (calculationMode != null) {
                    // read calculationMode.calculationMode
                    calculationModeGetCalculationMode = calculationMode.getCalculationMode();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode)
                calculationModeInstrumentCalculationMode = androidx.databinding.ViewDataBinding.safeUnbox(calculationModeGetCalculationMode);
            // Mask 0x77 covers every input of the price text except lastColor. It records which
            // branch the text needs: 0x100 for the calculator value, 0x80 for the instrument
            // price.
            if((dirtyFlags & 0x77L) != 0) {
                if(calculationModeInstrumentCalculationMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x52 covers only the mode inputs and the full-refresh bit, so instrument
            // changes never reload the icon. 0x400 picks the active icon and 0x200 the plain one.
            if((dirtyFlags & 0x52L) != 0) {
                    dirtyFlags |= calculationModeInstrumentCalculationMode ? 0x400L : 0x200L;
            }
            // Mask 0x5b covers the colour inputs. 0x1000 picks white and 0x800 the instrument
            // colour. For example, a lastColor change sets only 0x8: it passes 0x5b but not 0x77
            // or 0x52, so only the text colour is updated.
            if((dirtyFlags & 0x5bL) != 0) {
                if(calculationModeInstrumentCalculationMode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            if((dirtyFlags & 0x52L) != 0) {
                if(calculationModeInstrumentCalculationMode) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.option_calculator_icon_active)
                    mboundView2AndroidDrawableOptionCalculatorIconActiveMboundView2AndroidDrawableOptionCalculatorIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.option_calculator_icon_active);
                }
                else {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.option_calculator_icon)
                    mboundView2AndroidDrawableOptionCalculatorIconActiveMboundView2AndroidDrawableOptionCalculatorIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.option_calculator_icon);
                }
            }
        }
        // Instrument fields are read only when a branch that uses them was chosen (0x80 or 0x800),
        // so in calculation mode the instrument is not touched.
        if ((dirtyFlags & 0x880L) != 0) {

            if ((dirtyFlags & 0x80L) != 0) {

                if (instrument != null) {
                    // read instrument.last
                    instrumentLast = instrument.getLast();
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {

                // lastColor is a colour resource ID that ContextCompat.getColor resolves against
                // the root view's context. The value stays 0 when instrument is null.
                if (instrument != null) {
                    // read instrument.lastColor
                    instrumentLastColor1 = instrument.getLastColor();
                }
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), instrument.lastColor)
                instrumentLastColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), instrumentLastColor1);
            }
        }
        // lastCalculator is read only on the calculation-mode branch of the text; a null mode
        // object leaves it null.
        if ((dirtyFlags & 0x100L) != 0) {



                if (calculationMode != null) {
                    // read calculationMode.lastCalculator
                    calculationModeLastCalculator = calculationMode.getLastCalculator();
                }
        }
        // In calculation mode the text is always white, whatever the instrument's colour.
        if ((dirtyFlags & 0x5bL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? @android:color/white : instrument.lastColor
            selectedFuturesLastTextColor = (calculationModeInstrumentCalculationMode) ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white) : instrumentLastColor;
        }

        if ((dirtyFlags & 0x77L) != 0) {

            // The chosen value may be null, since either source object can be absent;
            // OptionsBindingAdapter.setFormatLast receives it as is.
            ru.valdenex.tradeae.ui.adapter.OptionsBindingAdapter.setFormatLast(this.selectedFuturesLast, calculationModeInstrumentCalculationMode ? calculationModeLastCalculator : instrumentLast);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The drawable was resolved only under the same 0x52 mask, so it is never stale here.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidDrawableOptionCalculatorIconActiveMboundView2AndroidDrawableOptionCalculatorIcon);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            // Runs under the same 0x5b mask as the colour was computed under, so the value applied
            // is always one computed in this pass.
            this.selectedFuturesLast.setTextColor(selectedFuturesLastTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instrument
        flag 1 (0x2L): calculationMode
        flag 2 (0x4L): instrument.last
        flag 3 (0x8L): instrument.lastColor
        flag 4 (0x10L): calculationMode.calculationMode
        flag 5 (0x20L): calculationMode.lastCalculator
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? calculationMode.lastCalculator : instrument.last
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? calculationMode.lastCalculator : instrument.last
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? @drawable/option_calculator_icon_active : @drawable/option_calculator_icon
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? @drawable/option_calculator_icon_active : @drawable/option_calculator_icon
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? @android:color/white : instrument.lastColor
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(calculationMode.calculationMode) ? @android:color/white : instrument.lastColor
    flag mapping end*/
}
