/*
 * Declares the data-binding contract for the item_notification layout: four view references plus
 * one bindable Message variable. setMessage is left abstract and is supplied by the implementing
 * class, which stores the value in mMessage and refreshes the views. The static inflate and bind
 * methods all end in ViewDataBinding helpers tied to R.layout.item_notification. The overloads
 * without a component use DataBindingUtil's default component.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Message;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final TextView title;

  /**
   * Holds the last Message passed to setMessage; null until one is set. The implementing class
   * writes it, and getMessage only reads it.
   */
  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount is how many observable objects the subclass tracks for changes; the
   * implementing class passes 1, for the message.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView date, ImageButton icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.date = date;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Setting the message marks the views dirty and schedules a rebind, so views update on the next
   * binding pass rather than at once.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification and returns its binding typed as this class;
    // attachToRoot works as in LayoutInflater.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notification; bind is passed that layout id
    // to select the binding.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
