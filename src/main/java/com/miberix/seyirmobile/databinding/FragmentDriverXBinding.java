/*
 * Declares the binding for layout fragment_driver_x. It exposes the currentCard and toolbar views
 * and holds two @Bindable values, a DriverFragment handler and a Driver model. The setters are
 * abstract, and the getters return the stored fields, which stay null until set. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.fragment_driver_x, and the shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.DriverFragment;
import com.miberix.seyirmobile.rest.model.Driver;

public abstract class FragmentDriverXBinding extends ViewDataBinding {
  @NonNull
  public final CardView currentCard;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DriverFragment mHandler;

  @Bindable
  protected Driver mDriver;

  /**
   * ViewDataBinding's constructor runs first with the component, the root and the local field
   * count; only then are the two views stored.
   */
  protected FragmentDriverXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView currentCard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentCard = currentCard;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: storing the handler and requesting a rebind are up to the implementing class;
   * getHandler returns null until this runs.
   */
  public abstract void setHandler(@Nullable DriverFragment handler);

  @Nullable
  public DriverFragment getHandler() {
    return mHandler;
  }

  public abstract void setDriver(@Nullable Driver driver);

  @Nullable
  public Driver getDriver() {
    return mDriver;
  }

  @NonNull
  public static FragmentDriverXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverXBinding>inflateInternal(inflater, R.layout.fragment_driver_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentDriverXBinding>inflateInternal(inflater, R.layout.fragment_driver_x, null, false, component);
  }

  public static FragmentDriverXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDriverXBinding)bind(component, view, R.layout.fragment_driver_x);
  }
}
