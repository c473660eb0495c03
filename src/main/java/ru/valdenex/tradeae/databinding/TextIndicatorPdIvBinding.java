/*
 * Defines the data-binding type for the text_indicator_pd_iv layout. It holds the bound Instrument
 * in mOption and offers inflate and bind factories that pass this layout id to ViewDataBinding.
 * The concrete subclass implements setOption and writes the view from mOption when bindings run.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Instrument;

public abstract class TextIndicatorPdIvBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setOption; getOption only reads it.
   */
  @Bindable
  protected Instrument mOption;

  protected TextIndicatorPdIvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOption(@Nullable Instrument option);

  @Nullable
  public Instrument getOption() {
    return mOption;
  }

  @NonNull
  public static TextIndicatorPdIvBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component argument use DataBindingUtil's default component, then reach
    // inflateInternal or ViewDataBinding.bind.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextIndicatorPdIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextIndicatorPdIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextIndicatorPdIvBinding>inflateInternal(inflater, R.layout.text_indicator_pd_iv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextIndicatorPdIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextIndicatorPdIvBinding>inflateInternal(inflater, R.layout.text_indicator_pd_iv, null, false, component);
  }

  @NonNull
  public static TextIndicatorPdIvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextIndicatorPdIvBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout id, so the result is
    // cast to this type.
    return (TextIndicatorPdIvBinding)bind(component, view, R.layout.text_indicator_pd_iv);
  }
}
