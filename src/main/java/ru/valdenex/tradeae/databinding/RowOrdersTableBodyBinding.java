/*
 * Declares the data-binding holder for row_orders_table_body: eight views located in the layout,
 * one bindable Order and static factories. Inflation and binding go through ViewDataBinding with
 * the row_orders_table_body layout id. getOrder reads the stored Order, while setOrder and the
 * code that writes it into the views are left to a subclass.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowOrdersTableBodyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTableRowOrderBody;

  @NonNull
  public final ConstraintLayout ordersSlideLayout;

  @NonNull
  public final ImageButton textOrderCancel;

  /**
   * The only field typed NumberTextView; the other four text fields are plain TextViews.
   */
  @NonNull
  public final NumberTextView textOrderPrice;

  @NonNull
  public final TextView textOrderShares;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView textOrderTicker;

  @NonNull
  public final TextView textOrderTime;

  /**
   * Null until a subclass's setOrder stores a value; getOrder returns it as is.
   */
  @Bindable
  protected Order mOrder;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its per-object change
   * tracking by it.
   */
  protected RowOrdersTableBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTableRowOrderBody, ConstraintLayout ordersSlideLayout,
      ImageButton textOrderCancel, NumberTextView textOrderPrice, TextView textOrderShares,
      TextView textOrderStatus, TextView textOrderTicker, TextView textOrderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTableRowOrderBody = clTableRowOrderBody;
    this.ordersSlideLayout = ordersSlideLayout;
    this.textOrderCancel = textOrderCancel;
    this.textOrderPrice = textOrderPrice;
    this.textOrderShares = textOrderShares;
    this.textOrderStatus = textOrderStatus;
    this.textOrderTicker = textOrderTicker;
    this.textOrderTime = textOrderTime;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static RowOrdersTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent at call time, so a component set later applies to
    // later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrdersTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RowOrdersTableBodyBinding>inflateInternal(inflater, R.layout.row_orders_table_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrdersTableBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrdersTableBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the row is neither attached nor given container layout
    // params.
    return ViewDataBinding.<RowOrdersTableBodyBinding>inflateInternal(inflater, R.layout.row_orders_table_body, null, false, component);
  }

  public static RowOrdersTableBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrdersTableBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by layout id, so the cast holds only if view was
    // inflated from row_orders_table_body.
    return (RowOrdersTableBodyBinding)bind(component, view, R.layout.row_orders_table_body);
  }
}
