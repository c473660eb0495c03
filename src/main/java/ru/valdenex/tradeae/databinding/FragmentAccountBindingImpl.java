/*
 * Binds an account screen to three observable models: an AccountExchange that supplies name,
 * amount and gm, and two CurrencyPosition objects that supply BTC and USDT money. The setters and
 * onFieldChange record what changed as bits in the shared mDirtyFlags word, under the object's
 * lock, and then ask for a rebind. executeBindings later takes a snapshot of that word and clears
 * it, works out display strings and colors, and writes only the text views whose input bits were
 * set. Each figure is shown as a plain decimal in white, or as the dash_dash string in the hint
 * color when its value is null or compares equal to zero. The available figure is amount minus gm.
 */
package ru.valdenex.tradeae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valdenex.tradeae.R;

/**
 * The view fields and the mAccountExchange, mCurrencyBTC and mCurrencyUSDT fields used here are
 * inherited from FragmentAccountBinding; this class adds the change tracking and the logic that
 * turns model values into text and colors.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    /**
     * Null because the layout pulls in no included layouts through this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 7 to 34 of the bindings array, for views that have an id but no
        // bound expression. Slot 0 holds the root and slots 1 to 6 hold the six text views that
        // receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.constraintLayout15, 8);
        sViewsWithIds.put(R.id.textAccount, 9);
        sViewsWithIds.put(R.id.accountChangeButton, 10);
        sViewsWithIds.put(R.id.buttonSpinnerAccount, 11);
        sViewsWithIds.put(R.id.accountDropdownMenu, 12);
        sViewsWithIds.put(R.id.accountNotificationButton, 13);
        sViewsWithIds.put(R.id.constraintLayout150, 14);
        sViewsWithIds.put(R.id.constraintLayout26, 15);
        sViewsWithIds.put(R.id.clickAccountLayout, 16);
        sViewsWithIds.put(R.id.constraintLayout9, 17);
        sViewsWithIds.put(R.id.textMoney, 18);
        sViewsWithIds.put(R.id.constraintLayout120, 19);
        sViewsWithIds.put(R.id.textAvailable, 20);
        sViewsWithIds.put(R.id.constraintLayout29, 21);
        sViewsWithIds.put(R.id.textMargin, 22);
        sViewsWithIds.put(R.id.accountOpenAccount, 23);
        sViewsWithIds.put(R.id.accountBalanceLine, 24);
        sViewsWithIds.put(R.id.accountContinueTable, 25);
        sViewsWithIds.put(R.id.constraintLayout10, 26);
        sViewsWithIds.put(R.id.textBTC, 27);
        sViewsWithIds.put(R.id.constraintLayout24, 28);
        sViewsWithIds.put(R.id.textUSDT, 29);
        sViewsWithIds.put(R.id.accountDepositButton, 30);
        sViewsWithIds.put(R.id.imageButton, 31);
        sViewsWithIds.put(R.id.accountTabLayout, 32);
        sViewsWithIds.put(R.id.accountOrdersMenu, 33);
        sViewsWithIds.put(R.id.accountPager, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array, slots 0 to 34. It must cover the highest slot used
        // in sViewsWithIds and in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching registration ids 0 to 2 used by the
        // setters. Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[34]
            , (com.google.android.material.tabs.TabLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[2]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[3]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[6]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[4]
            , (ru.valdenex.tradeae.ui.util.NumberTextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            );
        // The root FrameLayout is kept only here; it has no field in the superclass list.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings finds these views by their tags. The tags are then cleared so that the views
        // no longer carry a binding marker.
        this.mboundView0.setTag(null);
        this.textAccountName.setTag(null);
        this.textMoneyAmount.setTag(null);
        this.textMoneyAvailable.setTag(null);
        this.textMoneyBTC.setTag(null);
        this.textMoneyMargin.setTag(null);
        this.textMoneyUSDT.setTag(null);
        // Links this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Forces a first full bind before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones start value. 0x100 is
                // part of every mask tested in executeBindings (for example 0x109 & 0x100 is
                // nonzero), so every bound view is written on the next pass.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so that several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including leftover branch bits, counts as pending. executeBindings
            // clears the whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        // 1: accountExchange, 7: currencyBTC, 8: currencyUSDT
        if (1 == variableId) {
            setAccountExchange((ru.valdenex.tradeae.model.AccountExchange) variable);
        }
        else if (7 == variableId) {
            setCurrencyBTC((ru.valdenex.tradeae.model.CurrencyPosition) variable);
        }
        else if (8 == variableId) {
            setCurrencyUSDT((ru.valdenex.tradeae.model.CurrencyPosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountExchange(@Nullable ru.valdenex.tradeae.model.AccountExchange AccountExchange) {
        // Registers the object as local field 0, so that its later property changes arrive in
        // onFieldChange with localFieldId 0. Passing null drops the previous registration.
        updateRegistration(0, AccountExchange);
        this.mAccountExchange = AccountExchange;
        synchronized(this) {
            // Bit 0x1 is in every accountExchange mask (0x109, 0x111, 0x121, 0x131), so a new
            // object rewrites the name, amount, available and margin views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding itself that variable 1 changed. This is separate from
        // the view rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCurrencyBTC(@Nullable ru.valdenex.tradeae.model.CurrencyPosition CurrencyBTC) {
        // Local field 1. Bit 0x2 is only in the BTC mask 0x142, so only textMoneyBTC is rewritten.
        updateRegistration(1, CurrencyBTC);
        this.mCurrencyBTC = CurrencyBTC;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCurrencyUSDT(@Nullable ru.valdenex.tradeae.model.CurrencyPosition CurrencyUSDT) {
        // Local field 2. Bit 0x4 is only in the USDT mask 0x184, so only textMoneyUSDT is
        // rewritten.
        updateRegistration(2, CurrencyUSDT);
        this.mCurrencyUSDT = CurrencyUSDT;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given in the setters: 0 is accountExchange, 1 is
        // BTC, 2 is USDT. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountExchange((ru.valdenex.tradeae.model.AccountExchange) object, fieldId);
            case 1 :
                return onChangeCurrencyBTC((ru.valdenex.tradeae.model.CurrencyPosition) object, fieldId);
            case 2 :
                return onChangeCurrencyUSDT((ru.valdenex.tradeae.model.CurrencyPosition) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountExchange(ru.valdenex.tradeae.model.AccountExchange AccountExchange, int fieldId) {
        // Field id 0 means that every property may have changed, so it marks the same bit as
        // replacing the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to any other property leave the views untouched and request no rebind.
        return false;
    }
    private boolean onChangeCurrencyBTC(ru.valdenex.tradeae.model.CurrencyPosition CurrencyBTC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyUSDT(ru.valdenex.tradeae.model.CurrencyPosition CurrencyUSDT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive while this pass runs
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works on a single consistent set of
        // objects even if a setter runs meanwhile.
        ru.valdenex.tradeae.model.AccountExchange accountExchange = mAccountExchange;
        ru.valdenex.tradeae.model.CurrencyPosition currencyBTC = mCurrencyBTC;
        ru.valdenex.tradeae.model.CurrencyPosition currencyUSDT = mCurrencyUSDT;
        java.math.BigDecimal amount = null;
        boolean amountNull = false;
        java.lang.String accountExchangeName = null;
        java.math.BigDecimal gm = null;
        boolean accountExchangeGmNull = false;
        java.math.BigDecimal moneyBTC = null;
        boolean moneyBTCNull = false;
        java.math.BigDecimal moneyUSDT = null;
        boolean moneyUSDTNull = false;
        int moneyBTCCompareToJavaMathBigDecimalZero = 0;
        boolean moneyBTCCompareToJavaMathBigDecimalZero1 = false;
        int amountCompareToJavaMathBigDecimalZero = 0;
        boolean amountCompareToJavaMathBigDecimalZero1 = false;
        int moneyUSDTCompareToJavaMathBigDecimalZero = 0;
        boolean moneyUSDTCompareToJavaMathBigDecimalZero1 = false;
        int accountExchangeGmCompareToJavaMathBigDecimalZero = 0;
        boolean accountExchangeGmCompareToJavaMathBigDecimalZero1 = false;
        boolean amountEmpty = false;
        boolean amountOrGmNull = false;
        boolean availableEmpty = false;
        boolean marginEmpty = false;
        int textMoneyAmountAndroidColorDimenLoginInputHintTextColorTextMoneyAmountAndroidColorDimenWhite = 0;
        int textMoneyUSDTAndroidColorDimenLoginInputHintTextColorTextMoneyUSDTAndroidColorDimenWhite = 0;
        int textMoneyBTCAndroidColorDimenLoginInputHintTextColorTextMoneyBTCAndroidColorDimenWhite = 0;
        int textMoneyMarginAndroidColorDimenWhiteTextMoneyMarginAndroidColorDimenLoginInputHintTextColor = 0;
        int textMoneyAvailableAndroidColorDimenWhiteTextMoneyAvailableAndroidColorDimenLoginInputHintTextColor = 0;
        java.lang.String amountToPlainString = null;
        java.lang.String textAvailableAmountToPlainString = null;
        java.lang.String textMoneyAvailableStringDashDash = null;
        java.lang.String moneyBTCToPlainString = null;
        java.lang.String textMoneyUSDTMoneyToPlainString = null;
        java.lang.String textMoneyMarginStringDashDash = null;

        // 0x139 joins every bit that touches accountExchange: the variable, name, amount, gm and
        // invalidateAll.
        if ((dirtyFlags & 0x139L) != 0) {


            // The amount is needed both by the amount view (0x111) and by the available view
            // (0x131). A null accountExchange leaves amount null, which counts as empty.
            if ((dirtyFlags & 0x131L) != 0) {
                    if (accountExchange != null) {
                        // read accountExchange.amount
                        amount = accountExchange.getAmount();
                    }


                    // read accountExchange.amount == null
                    amountNull = (amount) == (null);
                // Branch bits: 0x20000 means the amount is non-null, so its zero comparison is
                // needed later; 0x40000 marks the null case.
                if((dirtyFlags & 0x111L) != 0) {
                    if(amountNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // 0x8000000 (amount non-null) makes gm get read for the available figure even when
                // only the amount changed.
                if((dirtyFlags & 0x131L) != 0) {
                    if(amountNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // gm is read only when the margin or available view is dirty. The branch bits
            // 0x200000000 (non-null) and 0x400000000 (null) choose whether gm's zero comparison
            // runs.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (accountExchange != null) {
                        // read accountExchange.gm
                        gm = accountExchange.getGm();
                    }


                    // read accountExchange.gm == null
                    accountExchangeGmNull = (gm) == (null);
                if((dirtyFlags & 0x121L) != 0) {
                    if(accountExchangeGmNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // The name is read only when the variable, the name field or invalidateAll is dirty.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (accountExchange != null) {
                        // read accountExchange.name
                        accountExchangeName = accountExchange.getName();
                    }
            }
        }
        // The BTC value is read for any change to the BTC variable or its money. 0x2800 (non-null)
        // turns on the later zero comparison and formatting; 0x5000 marks null.
        if ((dirtyFlags & 0x142L) != 0) {


                if (currencyBTC != null) {
                    // read currencyBTC.money
                    moneyBTC = currencyBTC.getMoney();
                }


                // read currencyBTC.money == null
                moneyBTCNull = (moneyBTC) == (null);
            if((dirtyFlags & 0x142L) != 0) {
                if(moneyBTCNull) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
        }
        // Same scheme for USDT: 0x8000800000 when the money is non-null, 0x10001000000 when it is
        // null.
        if ((dirtyFlags & 0x184L) != 0) {


                if (currencyUSDT != null) {
                    // read currencyUSDT.money
                    moneyUSDT = currencyUSDT.getMoney();
                }


                // read currencyUSDT.money == null
                moneyUSDTNull = (moneyUSDT) == (null);
            if((dirtyFlags & 0x184L) != 0) {
                if(moneyUSDTNull) {
                        dirtyFlags |= 0x10001000000L;
                }
                else {
                        dirtyFlags |= 0x8000800000L;
                }
            }
        }

            // Runs only for non-null BTC money. compareTo ignores scale, so 0.00000000 counts as
            // zero; the result picks 0x40000000000 (zero) or 0x20000000000 (format the value).
            if ((dirtyFlags & 0x2800L) != 0) {
                    if (currencyBTC != null) {
                        // read currencyBTC.money
                        moneyBTC = currencyBTC.getMoney();
                    }


                    if (moneyBTC != null) {
                        // read currencyBTC.money.compareTo(BigDecimal.ZERO)
                        moneyBTCCompareToJavaMathBigDecimalZero = moneyBTC.compareTo(java.math.BigDecimal.ZERO);
                    }


                    // read currencyBTC.money.compareTo(BigDecimal.ZERO) == 0
                    moneyBTCCompareToJavaMathBigDecimalZero1 = (moneyBTCCompareToJavaMathBigDecimalZero) == (0);
                if((dirtyFlags & 0x2000L) != 0) {
                    if(moneyBTCCompareToJavaMathBigDecimalZero1) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // Set only when the amount is non-null and the amount view is dirty.
            if ((dirtyFlags & 0x20000L) != 0) {
                    if (amount != null) {
                        // read accountExchange.amount.compareTo(BigDecimal.ZERO)
                        amountCompareToJavaMathBigDecimalZero = amount.compareTo(java.math.BigDecimal.ZERO);
                    }


                    // read accountExchange.amount.compareTo(BigDecimal.ZERO) == 0
                    amountCompareToJavaMathBigDecimalZero1 = (amountCompareToJavaMathBigDecimalZero) == (0);
            }
            // Runs only for non-null USDT money. 0x2000000 selects formatting of a nonzero value;
            // 0x4000000 marks zero.
            if ((dirtyFlags & 0x8000800000L) != 0) {
                    if (currencyUSDT != null) {
                        // read currencyUSDT.money
                        moneyUSDT = currencyUSDT.getMoney();
                    }


                    if (moneyUSDT != null) {
                        // read currencyUSDT.money.compareTo(BigDecimal.ZERO)
                        moneyUSDTCompareToJavaMathBigDecimalZero = moneyUSDT.compareTo(java.math.BigDecimal.ZERO);
                    }


                    // read currencyUSDT.money.compareTo(BigDecimal.ZERO) == 0
                    moneyUSDTCompareToJavaMathBigDecimalZero1 = (moneyUSDTCompareToJavaMathBigDecimalZero) == (0);
                if((dirtyFlags & 0x8000000000L) != 0) {
                    if(moneyUSDTCompareToJavaMathBigDecimalZero1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Covers a pass where only the amount bit 0x10 is dirty. The gm block above is then
            // skipped, yet the available figure still needs gm's null check.
            if ((dirtyFlags & 0x8000000L) != 0) {
                    if (accountExchange != null) {
                        // read accountExchange.gm
                        gm = accountExchange.getGm();
                    }


                    // read accountExchange.gm == null
                    accountExchangeGmNull = (gm) == (null);
                if((dirtyFlags & 0x121L) != 0) {
                    if(accountExchangeGmNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }

        // Empty BTC money, null or zero, is drawn in the hint color and any other value in white.
        if ((dirtyFlags & 0x142L) != 0) {
                // read currencyBTC.money == null || currencyBTC.money.compareTo(BigDecimal.ZERO) == 0
                boolean moneyBTCEmpty = moneyBTCNull || moneyBTCCompareToJavaMathBigDecimalZero1;
                if(moneyBTCEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                textMoneyBTCAndroidColorDimenLoginInputHintTextColorTextMoneyBTCAndroidColorDimenWhite = getColorFromResource(textMoneyBTC, moneyBTCEmpty ? R.color.login_input_hint_text_color : R.color.white);
        }
        // Same empty test for the amount view. 0x80000 is set when a non-empty amount must be
        // formatted.
        if ((dirtyFlags & 0x111L) != 0) {
                // read accountExchange.amount == null || accountExchange.amount.compareTo(BigDecimal.ZERO) == 0
                amountEmpty = amountNull || amountCompareToJavaMathBigDecimalZero1;
                if(amountEmpty) {
                        dirtyFlags |= 0x100000100000L;
                }
                else {
                        dirtyFlags |= 0x80000080000L;
                }
                textMoneyAmountAndroidColorDimenLoginInputHintTextColorTextMoneyAmountAndroidColorDimenWhite = getColorFromResource(textMoneyAmount, amountEmpty ? R.color.login_input_hint_text_color : R.color.white);
        }
        // Same empty test and color choice for the USDT view.
        if ((dirtyFlags & 0x184L) != 0) {
                // read currencyUSDT.money == null || currencyUSDT.money.compareTo(BigDecimal.ZERO) == 0
                boolean moneyUSDTEmpty = moneyUSDTNull || moneyUSDTCompareToJavaMathBigDecimalZero1;
                if(moneyUSDTEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
                textMoneyUSDTAndroidColorDimenLoginInputHintTextColorTextMoneyUSDTAndroidColorDimenWhite = getColorFromResource(textMoneyUSDT, moneyUSDTEmpty ? R.color.login_input_hint_text_color : R.color.white);
        }
        // Available cannot be computed if either operand is null. 0x20000000 is set when both are
        // present.
        if ((dirtyFlags & 0x131L) != 0) {
                // read accountExchange.amount == null || accountExchange.gm == null
                amountOrGmNull = amountNull || accountExchangeGmNull;
                if(amountOrGmNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
        }
        // Plain formatting with no rounding. For example, 12.3400 becomes 12.34 and 0.05000000
        // becomes 0.05.
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (moneyUSDT != null) {
                    // read currencyUSDT.money.stripTrailingZeros().toPlainString()
                    textMoneyUSDTMoneyToPlainString = moneyUSDT.stripTrailingZeros().toPlainString();
                }
        }
        // Recomputes the amount's zero test for the available view, because the earlier test runs
        // only when the amount view's mask 0x111 is dirty, not when only gm changed.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read accountExchange.amount.compareTo(BigDecimal.ZERO) == 0
                amountCompareToJavaMathBigDecimalZero1 = ((amount != null) ? (amount.compareTo(java.math.BigDecimal.ZERO)) : (amountCompareToJavaMathBigDecimalZero)) == (0);
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (moneyBTC != null) {
                    // read currencyBTC.money.stripTrailingZeros().toPlainString()
                    moneyBTCToPlainString = moneyBTC.stripTrailingZeros().toPlainString();
                }
        }
        // gm's zero test runs only when gm is non-null; marginEmpty below combines it with the
        // null case.
        if ((dirtyFlags & 0x200000000L) != 0) {

                if (accountExchange != null) {
                    // read accountExchange.gm
                    gm = accountExchange.getGm();
                }


                if (gm != null) {
                    // read accountExchange.gm.compareTo(BigDecimal.ZERO)
                    accountExchangeGmCompareToJavaMathBigDecimalZero = gm.compareTo(java.math.BigDecimal.ZERO);
                }


                // read accountExchange.gm.compareTo(BigDecimal.ZERO) == 0
                accountExchangeGmCompareToJavaMathBigDecimalZero1 = (accountExchangeGmCompareToJavaMathBigDecimalZero) == (0);
        }
        // Rounds to two places and then drops trailing zeros. 1234.567 becomes 1234.57, 1200.50
        // becomes 1200.5, and 100.00 becomes 1E+2, which toPlainString prints as 100.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (amount != null) {
                    // read accountExchange.amount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                    amountToPlainString = amount.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                }
        }
        // An empty amount replaces the formatted text with dash_dash. The null assigned in the
        // else branch is never shown, because the write below uses the same mask.
        if ((dirtyFlags & 0x111L) != 0) {
                if(amountEmpty) {
                        amountToPlainString = textMoneyAmount.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                amountToPlainString = null;
        }
        // Zero USDT money shows dash_dash. The null case is handled further down.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                if(moneyUSDTCompareToJavaMathBigDecimalZero1) {
                        textMoneyUSDTMoneyToPlainString = textMoneyUSDT.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                textMoneyUSDTMoneyToPlainString = null;
        }
        // Available is empty when amount or gm is null or the amount is zero. A zero gm does not
        // empty it: amount 100 and gm 0 show 100.
        if ((dirtyFlags & 0x131L) != 0) {
                // read accountExchange.amount == null || accountExchange.gm == null || accountExchange.amount.compareTo(BigDecimal.ZERO) == 0
                availableEmpty = amountOrGmNull || amountCompareToJavaMathBigDecimalZero1;
                if(availableEmpty) {
                        dirtyFlags |= 0x1000400000L;
                }
                else {
                        dirtyFlags |= 0x800200000L;
                }
                textMoneyAvailableAndroidColorDimenWhiteTextMoneyAvailableAndroidColorDimenLoginInputHintTextColor = getColorFromResource(textMoneyAvailable, availableEmpty ? R.color.login_input_hint_text_color : R.color.white);
        }
        // The margin view is empty when gm is null or compares equal to zero. 0x200 is set when gm
        // must be formatted.
        if ((dirtyFlags & 0x121L) != 0) {
                // read accountExchange.gm == null || accountExchange.gm.compareTo(BigDecimal.ZERO) == 0
                marginEmpty = accountExchangeGmNull || accountExchangeGmCompareToJavaMathBigDecimalZero1;
                if(marginEmpty) {
                        dirtyFlags |= 0x100000400L;
                }
                else {
                        dirtyFlags |= 0x80000200L;
                }
                if(marginEmpty) {
                        textMoneyMarginAndroidColorDimenWhiteTextMoneyMarginAndroidColorDimenLoginInputHintTextColor = getColorFromResource(textMoneyMargin, R.color.login_input_hint_text_color);
                }
                else {
                        textMoneyMarginAndroidColorDimenWhiteTextMoneyMarginAndroidColorDimenLoginInputHintTextColor = getColorFromResource(textMoneyMargin, R.color.white);
                }
        }
        // Zero BTC money shows dash_dash. 0x2000 is set only for non-null money, so a null value
        // falls to the else branch first and is then caught by the null check below.
        if ((dirtyFlags & 0x2000L) != 0) {
                if(moneyBTCCompareToJavaMathBigDecimalZero1) {
                        moneyBTCToPlainString = textMoneyBTC.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                moneyBTCToPlainString = null;
        }
        // Null BTC money also shows dash_dash. Together with the zero check above, both empty
        // cases end in the same text.
        if ((dirtyFlags & 0x142L) != 0) {
                if(moneyBTCNull) {
                        moneyBTCToPlainString = textMoneyBTC.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                moneyBTCToPlainString = null;
        }
        // Null USDT money shows dash_dash, completing the pair with the zero check above.
        if ((dirtyFlags & 0x184L) != 0) {
                if(moneyUSDTNull) {
                        textMoneyUSDTMoneyToPlainString = textMoneyUSDT.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                textMoneyUSDTMoneyToPlainString = null;
        }
        // gm is read fresh here because both the margin text (0x200) and the available text
        // (0x200000) need it.
        if ((dirtyFlags & 0x200200L) != 0) {

                // read accountExchange != null ? accountExchange.gm : gm
                java.math.BigDecimal accountExchangeGm = ((accountExchange) != (null) ? (accountExchange.getGm()) : (gm));
                if ((dirtyFlags & 0x200L) != 0) {
                        if (accountExchangeGm != null) {
                            // read accountExchange.gm.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                            textMoneyMarginStringDashDash = accountExchangeGm.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                        }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                        // 0x200000 is set only when neither operand is null. For example, amount
                        // 150.255 minus gm 50.25 gives 100.005, which rounds HALF_UP to 100.01 and
                        // prints as 100.01.
                        if (amount != null) {
                            // read accountExchange.amount.subtract(accountExchange.gm).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                            textAvailableAmountToPlainString = amount.subtract(accountExchangeGm).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                        }
                }
        }
        // An empty margin overrides the formatted gm with dash_dash.
        if ((dirtyFlags & 0x121L) != 0) {
                if(marginEmpty) {
                        textMoneyMarginStringDashDash = textMoneyMargin.getResources().getString(R.string.dash_dash);
                }
        }
        else {
                textMoneyMarginStringDashDash = null;
        }
        // Picks dash_dash or the computed difference from the availableEmpty flag set above.
        if ((dirtyFlags & 0x131L) != 0) {
                textMoneyAvailableStringDashDash = ((availableEmpty) ? (textMoneyAvailable.getResources().getString(R.string.dash_dash)) : (textAvailableAmountToPlainString));
        }
        // Each view is written only when its own mask matched, so views whose inputs did not
        // change keep their text and color.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.textAccountName, accountExchangeName);
        }
        // The text and color are set together, so the amount's color always matches whether it
        // shows a value or the dash.
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.textMoneyAmount, amountToPlainString);
            this.textMoneyAmount.setTextColor(textMoneyAmountAndroidColorDimenLoginInputHintTextColorTextMoneyAmountAndroidColorDimenWhite);
        }
        // Written when the amount or gm changes, since the available figure depends on both.
        if ((dirtyFlags & 0x131L) != 0) {
            TextViewBindingAdapter.setText(this.textMoneyAvailable, textMoneyAvailableStringDashDash);
            this.textMoneyAvailable.setTextColor(textMoneyAvailableAndroidColorDimenWhiteTextMoneyAvailableAndroidColorDimenLoginInputHintTextColor);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.textMoneyBTC, moneyBTCToPlainString);
            this.textMoneyBTC.setTextColor(textMoneyBTCAndroidColorDimenLoginInputHintTextColorTextMoneyBTCAndroidColorDimenWhite);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.textMoneyMargin, textMoneyMarginStringDashDash);
            this.textMoneyMargin.setTextColor(textMoneyMarginAndroidColorDimenWhiteTextMoneyMarginAndroidColorDimenLoginInputHintTextColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.textMoneyUSDT, textMoneyUSDTMoneyToPlainString);
            this.textMoneyUSDT.setTextColor(textMoneyUSDTAndroidColorDimenLoginInputHintTextColorTextMoneyUSDTAndroidColorDimenWhite);
        }
    }
    // dirty flag: bits 0-2 the variables, 3 name, 4 amount, 5 gm, 6/7 BTC/USDT money,
    // 8 invalidateAll; higher bits pick branches inside executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
