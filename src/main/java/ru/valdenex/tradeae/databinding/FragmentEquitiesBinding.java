/*
 * Declares the abstract data-binding class for the fragment_equities layout. It exposes four of
 * the layout's views as final fields and holds the EquitiesViewModel that the layout's expressions
 * read. Every inflate and bind factory passes R.layout.fragment_equities to
 * ViewDataBinding.inflateInternal or bind. Those calls return an instance of a concrete subclass,
 * since this class is abstract. The overloads without a component argument use DataBindingUtil's
 * default component. setViewModel is abstract, so the subclass decides how storing a model marks
 * state and schedules a rebind, while getViewModel only returns the stored field.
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
import ru.valdenex.tradeae.viewmodel.market.EquitiesViewModel;

public abstract class FragmentEquitiesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton futureAddTickerButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView instrumentRecyclerView;

  @NonNull
  public final ConstraintLayout layoutEmptyButton;

  /**
   * Written by the subclass's setViewModel and read during its binding pass; it stays null until a
   * model is set.
   */
  @Bindable
  protected EquitiesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout's
   * expressions.
   */
  protected FragmentEquitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton futureAddTickerButton, ImageView imageView,
      RecyclerView instrumentRecyclerView, ConstraintLayout layoutEmptyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureAddTickerButton = futureAddTickerButton;
    this.imageView = imageView;
    this.instrumentRecyclerView = instrumentRecyclerView;
    this.layoutEmptyButton = layoutEmptyButton;
  }

  public abstract void setViewModel(@Nullable EquitiesViewModel viewModel);

  @Nullable
  public EquitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and so goes through the deprecated overload below; that overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned without a cast.
    return ViewDataBinding.<FragmentEquitiesBinding>inflateInternal(inflater, R.layout.fragment_equities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquitiesBinding>inflateInternal(inflater, R.layout.fragment_equities, null, false, component);
  }

  public static FragmentEquitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and returns a general binding, so the result is
    // cast to this type.
    return (FragmentEquitiesBinding)bind(component, view, R.layout.fragment_equities);
  }
}
