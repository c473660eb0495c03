/*
 * Declares the typed handle for the row_option_call_body layout, which shows an Instrument's
 * values in ten NumberTextView cells, with five LinearLayout groups and the rowOptionTableCall
 * container also reachable by field. The static inflate and bind methods pass
 * R.layout.row_option_call_body to the data binding library. setInstrument is the one way to feed
 * data, and the concrete binding also listens to the instrument's own property changes.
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
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public abstract class RowOptionCallBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout187;

  @NonNull
  public final LinearLayout linearLayout1870;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final NumberTextView optionCallAsk;

  @NonNull
  public final NumberTextView optionCallBid;

  @NonNull
  public final NumberTextView optionCallDelta;

  @NonNull
  public final NumberTextView optionCallGamma;

  @NonNull
  public final NumberTextView optionCallIV;

  @NonNull
  public final NumberTextView optionCallOI;

  @NonNull
  public final NumberTextView optionCallTPrice;

  @NonNull
  public final NumberTextView optionCallTheta;

  @NonNull
  public final NumberTextView optionCallVega;

  @NonNull
  public final NumberTextView optionCallVolume;

  @NonNull
  public final ConstraintLayout rowOptionTableCall;

  /**
   * Last value given to setInstrument; reading it with getInstrument has no side effects and
   * triggers no rebind.
   */
  @Bindable
  protected Instrument mInstrument;

  /**
   * Subclasses pass views in this parameter order; because most parameters share the
   * NumberTextView type, a reordered argument list would compile and silently swap which cell
   * shows which value.
   */
  protected RowOptionCallBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout187,
      LinearLayout linearLayout1870, LinearLayout linearLayout19, NumberTextView optionCallAsk,
      NumberTextView optionCallBid, NumberTextView optionCallDelta, NumberTextView optionCallGamma,
      NumberTextView optionCallIV, NumberTextView optionCallOI, NumberTextView optionCallTPrice,
      NumberTextView optionCallTheta, NumberTextView optionCallVega,
      NumberTextView optionCallVolume, ConstraintLayout rowOptionTableCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout187 = linearLayout187;
    this.linearLayout1870 = linearLayout1870;
    this.linearLayout19 = linearLayout19;
    this.optionCallAsk = optionCallAsk;
    this.optionCallBid = optionCallBid;
    this.optionCallDelta = optionCallDelta;
    this.optionCallGamma = optionCallGamma;
    this.optionCallIV = optionCallIV;
    this.optionCallOI = optionCallOI;
    this.optionCallTPrice = optionCallTPrice;
    this.optionCallTheta = optionCallTheta;
    this.optionCallVega = optionCallVega;
    this.optionCallVolume = optionCallVolume;
    this.rowOptionTableCall = rowOptionTableCall;
  }

  /**
   * The concrete binding also registers the instrument for change callbacks, so later property
   * changes on the same object refresh only the affected cells.
   */
  public abstract void setInstrument(@Nullable Instrument instrument);

  @Nullable
  public Instrument getInstrument() {
    return mInstrument;
  }

  @NonNull
  public static RowOptionCallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the library's default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOptionCallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object and forward it unchanged to
    // inflateInternal; the form without a root passes a null root and attachToRoot false.
    return ViewDataBinding.<RowOptionCallBodyBinding>inflateInternal(inflater, R.layout.row_option_call_body, root, attachToRoot, component);
  }

  @NonNull
  public static RowOptionCallBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOptionCallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOptionCallBodyBinding>inflateInternal(inflater, R.layout.row_option_call_body, null, false, component);
  }

  public static RowOptionCallBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOptionCallBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated rather than inflating a new one; the
    // cast narrows the library's result to this type.
    return (RowOptionCallBodyBinding)bind(component, view, R.layout.row_option_call_body);
  }
}
