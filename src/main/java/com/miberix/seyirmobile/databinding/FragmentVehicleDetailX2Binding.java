/*
 * Abstract binding for fragment_vehicle_detail_x2. It keeps final references to the layout's named
 * views and four bindable variables: a DetailFragment handler, an Integer position, a Vehicle and
 * MapSettings. The views include a map container, a RecyclerView, several image buttons, a Button
 * named fms and a floating action button. The setters are left abstract for a subclass, and the
 * getters return the stored fields. The static inflate and bind overloads all resolve to
 * ViewDataBinding's inflateInternal or bind with this one layout id, using the default component
 * when none is passed.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.DetailFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.Vehicle;

public abstract class FragmentVehicleDetailX2Binding extends ViewDataBinding {
  /**
   * These fields hold what the subclass setters store; the getters below read them without
   * starting a rebind.
   */
  @Bindable
  protected DetailFragment mHandler;

  /**
   * A boxed Integer, so null is a possible value distinct from 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected MapSettings mSettings;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton blockade;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final FragmentContainerView detailMap;

  @NonNull
  public final ImageButton driver;

  @NonNull
  public final FloatingActionButton fabDetail;

  @NonNull
  public final Button fms;

  @NonNull
  public final ImageButton history;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final Guideline middleGuedline;

  @NonNull
  public final ImageButton streetView;

  /**
   * Only stores the view references, in the order the subclass passes them. _localFieldCount is
   * the number of observable slots the subclass registers.
   */
  protected FragmentVehicleDetailX2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageButton blockade, RecyclerView detailList,
      FragmentContainerView detailMap, ImageButton driver, FloatingActionButton fabDetail,
      Button fms, ImageButton history, View line, LinearLayout menuLay, Guideline middleGuedline,
      ImageButton streetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.blockade = blockade;
    this.detailList = detailList;
    this.detailMap = detailMap;
    this.driver = driver;
    this.fabDetail = fabDetail;
    this.fms = fms;
    this.history = history;
    this.line = line;
    this.menuLay = menuLay;
    this.middleGuedline = middleGuedline;
    this.streetView = streetView;
  }

  public abstract void setHandler(@Nullable DetailFragment Handler);

  @Nullable
  public DetailFragment getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    // May return null if no position was set or null was set.
    return mPosition;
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
  public static FragmentVehicleDetailX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleDetailX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any non-null root supplies layout params, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentVehicleDetailX2Binding>inflateInternal(inflater, R.layout.fragment_vehicle_detail_x2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleDetailX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleDetailX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the inflated root outside any container.
    return ViewDataBinding.<FragmentVehicleDetailX2Binding>inflateInternal(inflater, R.layout.fragment_vehicle_detail_x2, null, false, component);
  }

  @NonNull
  public static FragmentVehicleDetailX2Binding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleDetailX2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_vehicle_detail_x2 layout for the cast to hold.
    return (FragmentVehicleDetailX2Binding)bind(component, view, R.layout.fragment_vehicle_detail_x2);
  }
}
