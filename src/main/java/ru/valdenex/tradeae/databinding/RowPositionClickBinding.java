/*
 * Declares the typed binding for the row_position_click layout, which exposes no views or
 * variables of its own. Every inflate and bind overload routes to the data binding library with
 * that layout id. Overloads without a component argument fill in DataBindingUtil's default
 * component, and the deprecated ones pass the component the caller supplies straight through.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;

public abstract class RowPositionClickBinding extends ViewDataBinding {
  protected RowPositionClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowPositionClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPositionClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // the library maps to row_position_click.
    return ViewDataBinding.<RowPositionClickBinding>inflateInternal(inflater, R.layout.row_position_click, root, attachToRoot, component);
  }

  @NonNull
  public static RowPositionClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPositionClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPositionClickBinding>inflateInternal(inflater, R.layout.row_position_click, null, false, component);
  }

  public static RowPositionClickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPositionClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping row_position_click to a subclass of this type; view
    // must be that layout's root.
    return (RowPositionClickBinding)bind(component, view, R.layout.row_position_click);
  }
}
