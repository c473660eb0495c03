/*
 * Declares the data-binding view for the row_currency layout. It exposes an image, a bottom line
 * layout and a constraint layout as fields, plus a Cryptocurrency variable that a concrete
 * subclass turns into view content. Every inflate and bind overload ends in ViewDataBinding, which
 * picks the concrete class for the layout. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Cryptocurrency;

public abstract class RowCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCurrency;

  @NonNull
  public final LinearLayout rowBottomLine;

  @NonNull
  public final ConstraintLayout rowLayoutCurrency;

  /**
   * Set only through setCurrency in a subclass; getCurrency returns it unchanged and may return
   * null.
   */
  @Bindable
  protected Cryptocurrency mCurrency;

  /**
   * _localFieldCount is passed straight on to ViewDataBinding, together with the component and
   * root.
   */
  protected RowCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCurrency, LinearLayout rowBottomLine, ConstraintLayout rowLayoutCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCurrency = imageCurrency;
    this.rowBottomLine = rowBottomLine;
    this.rowLayoutCurrency = rowLayoutCurrency;
  }

  /**
   * Implementations store the value, mark bindings dirty and request a rebind, so the views update
   * later, not during this call.
   */
  public abstract void setCurrency(@Nullable Cryptocurrency currency);

  @Nullable
  public Cryptocurrency getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_currency and binds it; attachToRoot has the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<RowCurrencyBinding>inflateInternal(inflater, R.layout.row_currency, root, attachToRoot, component);
  }

  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCurrencyBinding>inflateInternal(inflater, R.layout.row_currency, null, false, component);
  }

  @NonNull
  public static RowCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding mapped to row_currency, which is cast to
    // this type here.
    return (RowCurrencyBinding)bind(component, view, R.layout.row_currency);
  }
}
