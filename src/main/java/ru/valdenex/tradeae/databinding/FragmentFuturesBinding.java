/*
 * Declares the abstract data-binding class for the fragment_futures layout. It exposes four of the
 * layout's views as final fields and holds the FuturesViewModel that the layout's expressions
 * read. Every inflate and bind factory passes R.layout.fragment_futures to
 * ViewDataBinding.inflateInternal or bind and returns an instance of a concrete subclass, since
 * this class is abstract. The overloads without a component use DataBindingUtil's default
 * component. setViewModel is left to the subclass, and getViewModel only returns the stored field.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.viewmodel.market.FuturesViewModel;

public abstract class FragmentFuturesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton futureAddTickerButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView instrumentRecyclerView;

  @NonNull
  public final ConstraintLayout layoutEmptyButton;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected FuturesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout's
   * expressions.
   */
  protected FragmentFuturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton futureAddTickerButton, ImageView imageView,
      RecyclerView instrumentRecyclerView, ConstraintLayout layoutEmptyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureAddTickerButton = futureAddTickerButton;
    this.imageView = imageView;
    this.instrumentRecyclerView = instrumentRecyclerView;
    this.layoutEmptyButton = layoutEmptyButton;
  }

  public abstract void setViewModel(@Nullable FuturesViewModel viewModel);

  @Nullable
  public FuturesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated overload below, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFuturesBinding>inflateInternal(inflater, R.layout.fragment_futures, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFuturesBinding>inflateInternal(inflater, R.layout.fragment_futures, null, false, component);
  }

  public static FragmentFuturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFuturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and returns a general binding, so the result is
    // cast to this type.
    return (FragmentFuturesBinding)bind(component, view, R.layout.fragment_futures);
  }
}
