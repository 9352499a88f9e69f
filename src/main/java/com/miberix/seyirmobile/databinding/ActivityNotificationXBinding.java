/*
 * Declares the binding contract for the notification screen. It exposes the empty-state text, the
 * list and the pull-to-refresh container, plus one bindable Boolean that a subclass applies in
 * setEmpty. Each inflate overload ends in inflateInternal with the activity_notification_x layout,
 * either under a given parent or with no parent at all. The bind overloads wrap a view that is
 * already inflated. The forms without a component argument pass DataBindingUtil's default
 * component.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;

public abstract class ActivityNotificationXBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Last value given to setEmpty, null until the first call; getEmpty returns it unchanged, null
   * included.
   */
  @Bindable
  protected Boolean mEmpty;

  /**
   * Subclasses pass views already resolved from the inflated tree; _localFieldCount is the number
   * of observable fields they track, zero in the implementation.
   */
  protected ActivityNotificationXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView notificationList, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.notificationList = notificationList;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Implementations are expected to store the value in mEmpty and schedule a rebind so the
   * empty-state text updates.
   */
  public abstract void setEmpty(@Nullable Boolean empty);

  @Nullable
  public Boolean getEmpty() {
    return mEmpty;
  }

  @NonNull
  public static ActivityNotificationXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityNotificationXBinding>inflateInternal(inflater, R.layout.activity_notification_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters come only from
    // the layout file.
    return ViewDataBinding.<ActivityNotificationXBinding>inflateInternal(inflater, R.layout.activity_notification_x, null, false, component);
  }

  public static ActivityNotificationXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationXBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class resolves for this view and layout id to this type.
    return (ActivityNotificationXBinding)bind(component, view, R.layout.activity_notification_x);
  }
}
