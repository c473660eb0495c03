/*
 * Declares the views of a trade table row and the Trade it shows, and leaves setTrade to a
 * concrete subclass that writes the trade's fields into the views. Rows come from inflating
 * row_trade_table or from binding a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component on. getTrade returns only the Trade last
 * passed to the setter.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowTradeTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTableRowOrderBody;

  @NonNull
  public final NumberTextView textTradePrice;

  @NonNull
  public final TextView textTradeShares;

  @NonNull
  public final TextView textTradeTicker;

  @NonNull
  public final TextView textTradeTime;

  /**
   * Stays null until setTrade runs.
   */
  @Bindable
  protected Trade mTrade;

  protected RowTradeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTableRowOrderBody, NumberTextView textTradePrice,
      TextView textTradeShares, TextView textTradeTicker, TextView textTradeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTableRowOrderBody = clTableRowOrderBody;
    this.textTradePrice = textTradePrice;
    this.textTradeShares = textTradeShares;
    this.textTradeTicker = textTradeTicker;
    this.textTradeTime = textTradeTime;
  }

  /**
   * The implementation stores the trade, marks the row dirty and schedules a rebind. A null trade
   * is accepted and clears the text cells.
   */
  public abstract void setTrade(@Nullable Trade trade);

  @Nullable
  public Trade getTrade() {
    return mTrade;
  }

  @NonNull
  public static RowTradeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTradeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root itself.
    return ViewDataBinding.<RowTradeTableBinding>inflateInternal(inflater, R.layout.row_trade_table, root, attachToRoot, component);
  }

  @NonNull
  public static RowTradeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTradeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so no layout parameters from a parent apply.
    return ViewDataBinding.<RowTradeTableBinding>inflateInternal(inflater, R.layout.row_trade_table, null, false, component);
  }

  public static RowTradeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTradeTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing row view. The cast narrows the base bind result to this binding type.
    return (RowTradeTableBinding)bind(component, view, R.layout.row_trade_table);
  }
}
