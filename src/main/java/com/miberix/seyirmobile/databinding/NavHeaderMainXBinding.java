package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.adapters.UserSpinnerAdapter;
import com.miberix.seyirmobile.rest.model.User;

/**
 * Binding for R.layout.nav_header_main_x. It carries the user, the spinner adapter and the
 * MainActivity that receives header events.
 */
public abstract class NavHeaderMainXBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatSpinner usersSpinner;

  /**
   * The implementation observes this object. A change to its companyName refreshes the header text
   * without another setUser call.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected UserSpinnerAdapter mUsersAdapter;

  /**
   * Receives the add-button click and spinner selections. While it is null, those events are
   * dropped.
   */
  @Bindable
  protected MainActivity mHeaderHandler;

  /**
   * The implementation passes 1 here, giving one observable slot, which is used for user.
   */
  protected NavHeaderMainXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatSpinner usersSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.usersSpinner = usersSpinner;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setUsersAdapter(@Nullable UserSpinnerAdapter usersAdapter);

  @Nullable
  public UserSpinnerAdapter getUsersAdapter() {
    return mUsersAdapter;
  }

  /**
   * Read at event time, so a new handler applies to the next click or selection without a rebind.
   */
  public abstract void setHeaderHandler(@Nullable MainActivity headerHandler);

  @Nullable
  public MainActivity getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static NavHeaderMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @NonNull
  @Deprecated
  public static NavHeaderMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainXBinding>inflateInternal(inflater, R.layout.nav_header_main_x, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @NonNull
  @Deprecated
  public static NavHeaderMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainXBinding>inflateInternal(inflater, R.layout.nav_header_main_x, null, false, component);
  }

  /**
   * view must be the root of an inflated nav_header_main_x layout.
   */
  public static NavHeaderMainXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @Deprecated
  public static NavHeaderMainXBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavHeaderMainXBinding)bind(component, view, R.layout.nav_header_main_x);
  }
}
