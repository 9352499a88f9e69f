/*
 * Declares the views of fragment_main_map_x and five bindable variables: the vehicles, a focused
 * vehicle, a speed, map settings and a MapFragment handler. Each variable has an abstract setter
 * for the subclass to implement and a getter that returns the protected field as last stored, null
 * until a value is set. Static inflate and bind overloads inflate the layout or attach to an
 * existing view, those without a component argument supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.MapFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.rest.model.Vehicles;

public abstract class FragmentMainMapXBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final LinearLayout detailSheet;

  @NonNull
  public final FloatingActionButton goDetail;

  @NonNull
  public final FragmentContainerView mainMap;

  @NonNull
  public final FloatingActionButton mapFab;

  @NonNull
  public final SpeedDialView mapFilter;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedend;

  /**
   * Fields are protected so the subclass setters can store values that the getters below read
   * back.
   */
  @Bindable
  protected Vehicles mVehicles;

  @Bindable
  protected Vehicle mFocusedVehicle;

  /**
   * A boxed Integer, so null is a possible value distinct from 0.
   */
  @Bindable
  protected Integer mSpeed;

  @Bindable
  protected MapSettings mSettings;

  @Bindable
  protected MapFragment mHandler;

  /**
   * Arguments follow field-name order; address, plate, speed and speedend are all TextViews, so a
   * subclass passing them out of order would still compile while wiring the wrong views.
   */
  protected FragmentMainMapXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView bottomArrow, LinearLayout bottomLin, LinearLayout detailSheet,
      FloatingActionButton goDetail, FragmentContainerView mainMap, FloatingActionButton mapFab,
      SpeedDialView mapFilter, SpeedDialOverlayLayout overlay, TextView plate, TextView speed,
      TextView speedend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bottomArrow = bottomArrow;
    this.bottomLin = bottomLin;
    this.detailSheet = detailSheet;
    this.goDetail = goDetail;
    this.mainMap = mainMap;
    this.mapFab = mapFab;
    this.mapFilter = mapFilter;
    this.overlay = overlay;
    this.plate = plate;
    this.speed = speed;
    this.speedend = speedend;
  }

  /**
   * Only declared here; whether a new value updates the views, and when, is up to the subclass.
   */
  public abstract void setVehicles(@Nullable Vehicles vehicles);

  @Nullable
  public Vehicles getVehicles() {
    return mVehicles;
  }

  public abstract void setFocusedVehicle(@Nullable Vehicle focusedVehicle);

  @Nullable
  public Vehicle getFocusedVehicle() {
    return mFocusedVehicle;
  }

  public abstract void setSpeed(@Nullable Integer speed);

  @Nullable
  public Integer getSpeed() {
    return mSpeed;
  }

  public abstract void setSettings(@Nullable MapSettings settings);

  @Nullable
  public MapSettings getSettings() {
    return mSettings;
  }

  /**
   * The handler is stored like the other variables; the views that use it are decided by the
   * subclass.
   */
  public abstract void setHandler(@Nullable MapFragment handler);

  @Nullable
  public MapFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentMainMapXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMapXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main_map_x and returns the binding created for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentMainMapXBinding>inflateInternal(inflater, R.layout.fragment_main_map_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMapXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMapXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentMainMapXBinding>inflateInternal(inflater, R.layout.fragment_main_map_x, null, false, component);
  }

  public static FragmentMainMapXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMainMapXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_main_map_x.
    return (FragmentMainMapXBinding)bind(component, view, R.layout.fragment_main_map_x);
  }
}
