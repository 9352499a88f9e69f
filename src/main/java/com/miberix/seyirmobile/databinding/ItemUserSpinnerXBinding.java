/*
 * Declares the bindable User slot and the static inflate and bind entry points for a user spinner
 * item built from R.layout.item_user_spinner_x. The subclass supplies setUser and the code that
 * shows the user's name.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.User;

public abstract class ItemUserSpinnerXBinding extends ViewDataBinding {
  /**
   * Current User for this item. The subclass sets it in setUser, and getUser returns it.
   */
  @Bindable
  protected User mUser;

  /**
   * Exposes no view fields; the subclass keeps its views private.
   */
  protected ItemUserSpinnerXBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the user and schedule a rebind of the item's text.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemUserSpinnerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSpinnerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_user_spinner_x through the data binding runtime and returns the binding it
    // creates, cast to this type.
    return ViewDataBinding.<ItemUserSpinnerXBinding>inflateInternal(inflater, R.layout.item_user_spinner_x, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSpinnerXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSpinnerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSpinnerXBinding>inflateInternal(inflater, R.layout.item_user_spinner_x, null, false, component);
  }

  @NonNull
  public static ItemUserSpinnerXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSpinnerXBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserSpinnerXBinding)bind(component, view, R.layout.item_user_spinner_x);
  }
}
