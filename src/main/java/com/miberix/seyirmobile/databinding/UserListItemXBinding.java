/*
 * Binds the user_list_item_x layout to a User object. The layout's views are kept as public final
 * fields, the bound User sits in mUser, and setUser is left abstract for a subclass that pushes
 * the User's values into those views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_list_item_x. The shorter overloads
 * fill in DataBindingUtil.getDefaultComponent(). Callers get an instance from one of these methods
 * and then call setUser.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.User;

public abstract class UserListItemXBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageButton deleteUser;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView userFleet;

  @NonNull
  public final TextView userName;

  @Bindable
  protected User mUser;

  /**
   * The views arrive already located by the subclass and are only stored here; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected UserListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarContainer, ImageButton deleteUser, TextView placeholder,
      TextView userFleet, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.deleteUser = deleteUser;
    this.placeholder = placeholder;
    this.userFleet = userFleet;
    this.userName = userName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static UserListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so any adapters registered on it
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static UserListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<UserListItemXBinding>inflateInternal(inflater, R.layout.user_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static UserListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static UserListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<UserListItemXBinding>inflateInternal(inflater, R.layout.user_list_item_x, null, false, component);
  }

  @NonNull
  public static UserListItemXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static UserListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if the view came from user_list_item_x.
    return (UserListItemXBinding)bind(component, view, R.layout.user_list_item_x);
  }
}
