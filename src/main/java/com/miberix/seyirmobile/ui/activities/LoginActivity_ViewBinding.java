/*
 * Connects LoginActivity's views and handlers. The constructor finds each required view by id,
 * casts it and assigns it to the target's field. Username and password get text watchers that
 * forward to the change handlers after each edit, and five clickable views get debounced listeners
 * calling the matching methods. Views that carry a listener are kept so that unbind can detach
 * them, clear every field, and then refuse a second call.
 */
package com.miberix.seyirmobile.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.miberix.seyirmobile.R;

/**
 * The type parameter lets a subclass of LoginActivity be bound with the same code.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Views and watchers are kept only so that unbind can remove exactly the listeners added here.
   */
  private View usernameView;
  private TextWatcher usernameTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View signInView;
  private View saveView;
  private View cleanView;
  private View connectionSettingsView;
  private View backToLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails with an error that includes this
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.etUsername, "field 'etUsername' and method 'onUsernameTextChanged'");
    target.etUsername = Utils.castView(view, R.id.etUsername, "field 'etUsername'", EditText.class);
    usernameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
    // handler; the other two methods do nothing.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onUsernameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'onPasswordTextChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswordTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // Views without handlers are looked up and cast in one step and are not retained, since unbind
    // has no listener to remove from them.
    target.etIpNo = Utils.findRequiredViewAsType(source, R.id.etIpNo, "field 'etIpNo'", EditText.class);
    target.etPortNo = Utils.findRequiredViewAsType(source, R.id.etPortNo, "field 'etPortNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'clickSignIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    signInView = view;
    // The debouncing listener drops a repeated click posted before the first has been handled, so
    // a quick double tap starts one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveConnectionSettingsForm'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveConnectionSettingsForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'cleanSettingsForm'");
    target.btnClean = Utils.castView(view, R.id.btnClean, "field 'btnClean'", Button.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanSettingsForm();
      }
    });
    target.rlLogin1 = Utils.findRequiredViewAsType(source, R.id.rlLogin1, "field 'rlLogin1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConnectionSettings, "field 'tvConnectionSettings' and method 'clickConnectionSettings'");
    target.tvConnectionSettings = Utils.castView(view, R.id.tvConnectionSettings, "field 'tvConnectionSettings'", TextView.class);
    connectionSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConnectionSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackToLoginForm, "field 'tvBackToLoginForm' and method 'backToLoginForm'");
    target.tvBackToLoginForm = Utils.castView(view, R.id.tvBackToLoginForm, "field 'tvBackToLoginForm'", TextView.class);
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLoginForm();
      }
    });
    target.linLoginForm = Utils.findRequiredViewAsType(source, R.id.linLoginForm, "field 'linLoginForm'", LinearLayout.class);
    target.linConnectionSettingsForm = Utils.findRequiredViewAsType(source, R.id.linConnectionSettingsForm, "field 'linConnectionSettingsForm'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'progressBar'", SpinKitView.class);
  }

  /**
   * Subclasses overriding this must call it so that these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.etIpNo = null;
    target.etPortNo = null;
    target.btnSignIn = null;
    target.btnSave = null;
    target.btnClean = null;
    target.rlLogin1 = null;
    target.tvConnectionSettings = null;
    target.tvBackToLoginForm = null;
    target.linLoginForm = null;
    target.linConnectionSettingsForm = null;
    target.progressBar = null;

    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    // The watcher is removed through the retained view before both references are dropped; nulling
    // them first would leave the listener attached.
    usernameTextWatcher = null;
    usernameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    connectionSettingsView.setOnClickListener(null);
    connectionSettingsView = null;
    backToLoginView.setOnClickListener(null);
    backToLoginView = null;

    // Marks the bindings as cleared for the check at the top of this method.
    this.target = null;
  }
}
