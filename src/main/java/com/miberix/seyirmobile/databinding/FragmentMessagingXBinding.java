/*
 * Holds typed references to the messaging screen's views (an empty-state text, the message
 * RecyclerView, a shimmer placeholder and a SwipeRefreshLayout) along with one bindable
 * NavMessages variable. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.fragment_messaging_x. Each either builds a new view tree or wraps an existing one, and
 * returns the concrete binding as this type. Callers pass data in through setMessages, and its
 * implementation decides how the list is refreshed. getMessages only returns the last stored
 * value.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.NavMessages;

public abstract class FragmentMessagingXBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Last value given to setMessages; null is allowed and means there is no message data to show.
   */
  @Bindable
  protected NavMessages mMessages;

  /**
   * The subclass finds these views in the inflated tree before calling here. _localFieldCount
   * tells the base class how many observable objects it may track.
   */
  protected FragmentMessagingXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView messagesRv, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.messagesRv = messagesRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeContainer = swipeContainer;
  }

  /**
   * The implementation stores the value in mMessages and schedules a rebind, so the getter and the
   * screen agree after the next frame.
   */
  public abstract void setMessages(@Nullable NavMessages messages);

  @Nullable
  public NavMessages getMessages() {
    return mMessages;
  }

  @NonNull
  public static FragmentMessagingXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component carries any app-wide binding adapters into the new binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagingXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<FragmentMessagingXBinding>inflateInternal(inflater, R.layout.fragment_messaging_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagingXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagingXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentMessagingXBinding>inflateInternal(inflater, R.layout.fragment_messaging_x, null, false, component);
  }

  public static FragmentMessagingXBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMessagingXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagingXBinding)bind(component, view, R.layout.fragment_messaging_x);
  }
}
