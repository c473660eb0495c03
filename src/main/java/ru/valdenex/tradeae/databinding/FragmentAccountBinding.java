/*
 * Holds typed handles to the views of fragment_account and three bindable model values: two
 * CurrencyPosition objects and one AccountExchange. The class is abstract. Its setters have no
 * body here, so the concrete binding that inflateInternal and bind return supplies them, while the
 * getters read the protected fields directly. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_account, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.CurrencyPosition;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountBalanceLine;

  @NonNull
  public final ImageButton accountChangeButton;

  @NonNull
  public final ConstraintLayout accountContinueTable;

  @NonNull
  public final ConstraintLayout accountDepositButton;

  @NonNull
  public final ImageButton accountDropdownMenu;

  @NonNull
  public final ImageButton accountNotificationButton;

  @NonNull
  public final ImageButton accountOpenAccount;

  @NonNull
  public final ImageButton accountOrdersMenu;

  @NonNull
  public final ViewPager2 accountPager;

  @NonNull
  public final TabLayout accountTabLayout;

  @NonNull
  public final MaterialButton buttonSpinnerAccount;

  @NonNull
  public final ConstraintLayout clickAccountLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout120;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout150;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textAvailable;

  @NonNull
  public final TextView textBTC;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final TextView textMoney;

  /**
   * NumberTextView is the app's own view type, so layout expressions or callers set amounts on it
   * through its own API.
   */
  @NonNull
  public final NumberTextView textMoneyAmount;

  @NonNull
  public final NumberTextView textMoneyAvailable;

  @NonNull
  public final NumberTextView textMoneyBTC;

  @NonNull
  public final NumberTextView textMoneyMargin;

  @NonNull
  public final NumberTextView textMoneyUSDT;

  @NonNull
  public final TextView textUSDT;

  /**
   * Protected so the concrete binding can store the value; it starts null until one is stored.
   */
  @Bindable
  protected CurrencyPosition mCurrencyUSDT;

  @Bindable
  protected CurrencyPosition mCurrencyBTC;

  @Bindable
  protected AccountExchange mAccountExchange;

  /**
   * Unlike the view-binding classes, this constructor does no lookups or checks: the caller passes
   * views already resolved from the layout, and _localFieldCount goes to ViewDataBinding, which
   * uses it to size its tracking of observed local fields.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountBalanceLine, ImageButton accountChangeButton,
      ConstraintLayout accountContinueTable, ConstraintLayout accountDepositButton,
      ImageButton accountDropdownMenu, ImageButton accountNotificationButton,
      ImageButton accountOpenAccount, ImageButton accountOrdersMenu, ViewPager2 accountPager,
      TabLayout accountTabLayout, MaterialButton buttonSpinnerAccount,
      ConstraintLayout clickAccountLayout, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout120, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout150, ConstraintLayout constraintLayout24,
      ConstraintLayout constraintLayout26, ConstraintLayout constraintLayout29,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout9,
      ImageButton imageButton, TextView textAccount, TextView textAccountName, TextView textAvailable,
      TextView textBTC, TextView textMargin, TextView textMoney, NumberTextView textMoneyAmount,
      NumberTextView textMoneyAvailable, NumberTextView textMoneyBTC, NumberTextView textMoneyMargin,
      NumberTextView textMoneyUSDT, TextView textUSDT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceLine = accountBalanceLine;
    this.accountChangeButton = accountChangeButton;
    this.accountContinueTable = accountContinueTable;
    this.accountDepositButton = accountDepositButton;
    this.accountDropdownMenu = accountDropdownMenu;
    this.accountNotificationButton = accountNotificationButton;
    this.accountOpenAccount = accountOpenAccount;
    this.accountOrdersMenu = accountOrdersMenu;
    this.accountPager = accountPager;
    this.accountTabLayout = accountTabLayout;
    this.buttonSpinnerAccount = buttonSpinnerAccount;
    this.clickAccountLayout = clickAccountLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout120 = constraintLayout120;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout150 = constraintLayout150;
    this.constraintLayout24 = constraintLayout24;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout9 = constraintLayout9;
    this.imageButton = imageButton;
    this.textAccount = textAccount;
    this.textAccountName = textAccountName;
    this.textAvailable = textAvailable;
    this.textBTC = textBTC;
    this.textMargin = textMargin;
    this.textMoney = textMoney;
    this.textMoneyAmount = textMoneyAmount;
    this.textMoneyAvailable = textMoneyAvailable;
    this.textMoneyBTC = textMoneyBTC;
    this.textMoneyMargin = textMoneyMargin;
    this.textMoneyUSDT = textMoneyUSDT;
    this.textUSDT = textUSDT;
  }

  /**
   * Abstract, so how the value is stored and pushed to the views lives in the concrete subclass;
   * null is an accepted argument.
   */
  public abstract void setCurrencyUSDT(@Nullable CurrencyPosition currencyUSDT);

  @Nullable
  public CurrencyPosition getCurrencyUSDT() {
    // Returns whatever the subclass last stored, or null if nothing has been stored yet.
    return mCurrencyUSDT;
  }

  public abstract void setCurrencyBTC(@Nullable CurrencyPosition currencyBTC);

  @Nullable
  public CurrencyPosition getCurrencyBTC() {
    return mCurrencyBTC;
  }

  public abstract void setAccountExchange(@Nullable AccountExchange accountExchange);

  @Nullable
  public AccountExchange getAccountExchange() {
    return mAccountExchange;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_account, attaches to root only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, whatever component is given.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_account view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view by the fragment_account layout id; the
    // cast relies on that layout's binding being a FragmentAccountBinding.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
