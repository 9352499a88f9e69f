/*
 * Exposes the user settings layout's eight views as final fields assigned once in the constructor,
 * and keeps the handler and active user as bindable variables whose setters are abstract. Every
 * inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_settings_user_x, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.UserListFragment;
import com.miberix.seyirmobile.rest.model.User;

/**
 * Binding for R.layout.fragment_settings_user_x. It exposes the layout's views as fields and holds
 * the UserListFragment handler and the active User.
 */
public abstract class FragmentSettingsUserXBinding extends ViewDataBinding {
  @NonNull
  public final CardView activeUser;

  @NonNull
  public final FloatingActionButton addUser;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final Button btnPasswordChange;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView userFleet;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RecyclerView usersRv;

  /**
   * Null until a handler is set; getHandler returns this field as it is.
   */
  @Bindable
  protected UserListFragment mHandler;

  @Bindable
  protected User mActiveUser;

  protected FragmentSettingsUserXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView activeUser, FloatingActionButton addUser,
      FrameLayout avatarContainer, Button btnPasswordChange, TextView placeholder,
      TextView userFleet, TextView userName, RecyclerView usersRv) {
    // The local field count tells the base class how many observable fields this binding tracks;
    // the views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeUser = activeUser;
    this.addUser = addUser;
    this.avatarContainer = avatarContainer;
    this.btnPasswordChange = btnPasswordChange;
    this.placeholder = placeholder;
    this.userFleet = userFleet;
    this.userName = userName;
    this.usersRv = usersRv;
  }

  /**
   * Abstract, so assigning mHandler and requesting any rebind are left to the concrete binding.
   */
  public abstract void setHandler(@Nullable UserListFragment handler);

  @Nullable
  public UserListFragment getHandler() {
    return mHandler;
  }

  /**
   * As with setHandler, storing mActiveUser is up to the concrete binding; getActiveUser only
   * reads the field.
   */
  public abstract void setActiveUser(@Nullable User activeUser);

  @Nullable
  public User getActiveUser() {
    return mActiveUser;
  }

  @NonNull
  public static FragmentSettingsUserXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsUserXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentSettingsUserXBinding>inflateInternal(inflater, R.layout.fragment_settings_user_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsUserXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsUserXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<FragmentSettingsUserXBinding>inflateInternal(inflater, R.layout.fragment_settings_user_x, null, false, component);
  }

  @NonNull
  public static FragmentSettingsUserXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsUserXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_settings_user_x.
    return (FragmentSettingsUserXBinding)bind(component, view, R.layout.fragment_settings_user_x);
  }
}
