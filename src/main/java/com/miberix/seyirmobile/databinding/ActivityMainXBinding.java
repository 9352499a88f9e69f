/*
 * Typed view references for the main screen layout activity_main_x, filled once through the
 * constructor. The layout has no bindable variables. The static inflate overloads create a view
 * tree from the layout, the bind overloads wrap a tree that is already inflated, and the overloads
 * without a component pass the default component on.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.R;

public abstract class ActivityMainXBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabCompanies;

  @NonNull
  public final TextView language;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView versionM;

  protected ActivityMainXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FloatingActionButton fabCompanies, TextView language,
      NavigationView navView, TextView textView7, TextView versionM) {
    // _localFieldCount is passed to the base unchanged, and each view argument becomes a public
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.fabCompanies = fabCompanies;
    this.language = language;
    this.navView = navView;
    this.textView7 = textView7;
    this.versionM = versionM;
  }

  @NonNull
  public static ActivityMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMainXBinding>inflateInternal(inflater, R.layout.activity_main_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the tree gets no parent layout params.
    return ViewDataBinding.<ActivityMainXBinding>inflateInternal(inflater, R.layout.activity_main_x, null, false, component);
  }

  public static ActivityMainXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_main_x layout.
    return (ActivityMainXBinding)bind(component, view, R.layout.activity_main_x);
  }
}
