/*
 * Declares the typed handle for the row_network layout: two views reached by ID and one Network
 * variable the layout binds. The static inflate and bind methods hand the work to the data binding
 * library with R.layout.row_network, and setNetwork on the concrete binding is what schedules the
 * views to refresh.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Network;

public abstract class RowNetworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowBottomLine;

  @NonNull
  public final ConstraintLayout rowLayoutNetwork;

  /**
   * Holds the last Network passed to setNetwork; getNetwork only reads it back and does not
   * refresh the views.
   */
  @Bindable
  protected Network mNetwork;

  protected RowNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowBottomLine, ConstraintLayout rowLayoutNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowBottomLine = rowBottomLine;
    this.rowLayoutNetwork = rowLayoutNetwork;
  }

  /**
   * The concrete binding stores the value and schedules a rebind, so a null network empties the
   * bound texts on the next pass.
   */
  public abstract void setNetwork(@Nullable Network network);

  @Nullable
  public Network getNetwork() {
    return mNetwork;
  }

  @NonNull
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the library's default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.row_network; the two-argument
    // forms pass a null root and attachToRoot false.
    return ViewDataBinding.<RowNetworkBinding>inflateInternal(inflater, R.layout.row_network, root, attachToRoot, component);
  }

  @NonNull
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNetworkBinding>inflateInternal(inflater, R.layout.row_network, null, false, component);
  }

  public static RowNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from a view that is already inflated instead of inflating a new one; the
    // cast narrows the library's result to this type.
    return (RowNetworkBinding)bind(component, view, R.layout.row_network);
  }
}
