/*
 * Declares the data-bound view holder for the notifications bottom sheet: public fields for
 * sixteen views with ids, a bindable NotificationsViewModel, and static factories that inflate
 * R.layout.notifications_bottom_sheet or bind an existing view. The class is abstract. The
 * factories obtain the concrete instance from ViewDataBinding, and a subclass fills the fields
 * through the protected constructor and implements setViewModel. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.viewmodel.account.bottomSheet.NotificationsViewModel;

public abstract class NotificationsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeNotificationBottomSheet;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ConstraintLayout depthChartBottomSheet;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageButton dropdownMenuDepthHead;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutEmptyButton;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected NotificationsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored exactly as the subclass passes them.
   */
  protected NotificationsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeNotificationBottomSheet,
      ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout2,
      ScrollView content, ConstraintLayout depthChartBottomSheet, LinearLayout detailContainer,
      TextView detailText, TextView detailTitle, ImageButton dropdownMenuDepthHead,
      ImageView imageView23, ConstraintLayout layoutEmptyButton, LinearLayout linear,
      LinearLayout listContainer, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeNotificationBottomSheet = closeNotificationBottomSheet;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout2 = constraintLayout2;
    this.content = content;
    this.depthChartBottomSheet = depthChartBottomSheet;
    this.detailContainer = detailContainer;
    this.detailText = detailText;
    this.detailTitle = detailTitle;
    this.dropdownMenuDepthHead = dropdownMenuDepthHead;
    this.imageView23 = imageView23;
    this.layoutEmptyButton = layoutEmptyButton;
    this.linear = linear;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding made for it, typed as this class.
    return ViewDataBinding.<NotificationsBottomSheetBinding>inflateInternal(inflater, R.layout.notifications_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<NotificationsBottomSheetBinding>inflateInternal(inflater, R.layout.notifications_bottom_sheet, null, false, component);
  }

  @NonNull
  public static NotificationsBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id on the given view.
    // The cast assumes the view was inflated from notifications_bottom_sheet.
    return (NotificationsBottomSheetBinding)bind(component, view, R.layout.notifications_bottom_sheet);
  }
}
