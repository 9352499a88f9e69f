/*
 * Abstract binding for the fragment_street_detail_x layout. It holds the layout's named views as
 * final fields and three bindable variables (a StreetViewFragment handler, a Vehicle and
 * MapSettings), whose setters a subclass implements. The static inflate and bind overloads create
 * an instance by inflating the layout or by attaching to an existing view. Each overload ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id. The getters just return the
 * last values the subclass setters stored.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.StreetViewFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.Vehicle;

public abstract class FragmentStreetDetailXBinding extends ViewDataBinding {
  @Bindable
  protected StreetViewFragment mHandler;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected MapSettings mSettings;

  @NonNull
  public final FloatingActionButton fabDetail;

  @NonNull
  public final Guideline middleGuedline;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final FragmentContainerView streetMap;

  @NonNull
  public final FragmentContainerView streetView;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * slots the subclass will register.
   */
  protected FragmentStreetDetailXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabDetail, Guideline middleGuedline,
      TextView streetAddress, FragmentContainerView streetMap, FragmentContainerView streetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabDetail = fabDetail;
    this.middleGuedline = middleGuedline;
    this.streetAddress = streetAddress;
    this.streetMap = streetMap;
    this.streetView = streetView;
  }

  public abstract void setHandler(@Nullable StreetViewFragment Handler);

  @Nullable
  public StreetViewFragment getHandler() {
    return mHandler;
  }

  public abstract void setVehicle(@Nullable Vehicle Vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setSettings(@Nullable MapSettings Settings);

  @Nullable
  public MapSettings getSettings() {
    return mSettings;
  }

  @NonNull
  public static FragmentStreetDetailXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreetDetailXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any non-null root is used as the parent for layout params, and the view is added to it only
    // if attachToRoot is true.
    return ViewDataBinding.<FragmentStreetDetailXBinding>inflateInternal(inflater, R.layout.fragment_street_detail_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreetDetailXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreetDetailXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the inflated root belongs to no container.
    return ViewDataBinding.<FragmentStreetDetailXBinding>inflateInternal(inflater, R.layout.fragment_street_detail_x, null, false, component);
  }

  @NonNull
  public static FragmentStreetDetailXBinding bind(@NonNull View view) {
    // Like the inflate overloads, this uses the default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreetDetailXBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_street_detail_x layout for this binding to
    // apply.
    return (FragmentStreetDetailXBinding)bind(component, view, R.layout.fragment_street_detail_x);
  }
}
