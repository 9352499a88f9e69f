/*
 * Declares the typed view references and the bindable variables for the login layout
 * activity_login_x, which a concrete subclass fills in. The views are passed once through the
 * constructor and stay fixed. The handler and user are variables whose setters are left to the
 * subclass, with plain getters here. The static inflate overloads build a new view tree from the
 * layout, and the bind overloads attach to a tree that is already inflated. The overloads without
 * a component pass the default binding component on to the longer ones.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.LoginActivity;
import com.miberix.seyirmobile.rest.model.User;

public abstract class ActivityLoginXBinding extends ViewDataBinding {
  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginSettings;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView rememberPassword;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Screen object whose click methods the layout calls; it is null until setHandler runs.
   */
  @Bindable
  @Nullable
  protected LoginActivity mHandler;

  /**
   * Model whose username and password the text fields show; it is null until setUser runs.
   */
  @Bindable
  @Nullable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may track.
   */
  protected ActivityLoginXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView language, LinearLayout layCenter, Button loginButton, ImageView loginLogo,
      TextView loginSettings, TextInputEditText password, TextInputLayout passwordLayout,
      TextView rememberPassword, TextInputEditText username, TextInputLayout usernameLayout,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.language = language;
    this.layCenter = layCenter;
    this.loginButton = loginButton;
    this.loginLogo = loginLogo;
    this.loginSettings = loginSettings;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.rememberPassword = rememberPassword;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.versionText = versionText;
  }

  /**
   * In ActivityLoginXBindingImpl, setting the handler marks the handler listeners dirty and
   * requests a rebind instead of updating views at once.
   */
  public abstract void setHandler(@Nullable LoginActivity handler);

  @Nullable
  public LoginActivity getHandler() {
    return mHandler;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityLoginXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is true, the inflated tree is also added to
    // it.
    return ViewDataBinding.<ActivityLoginXBinding>inflateInternal(inflater, R.layout.activity_login_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tree is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ActivityLoginXBinding>inflateInternal(inflater, R.layout.activity_login_x, null, false, component);
  }

  public static ActivityLoginXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login_x layout.
    return (ActivityLoginXBinding)bind(component, view, R.layout.activity_login_x);
  }
}
