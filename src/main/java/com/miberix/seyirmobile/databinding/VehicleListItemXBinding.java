/*
 * Binds the vehicle_list_item_x layout to two variables, a Vehicle and an ItemVisibilties. The
 * layout's views are held as public final fields, including an ExpandableHeightGridView and the
 * CardView vehicleItem. setVehicle and setVisiblities are left abstract, and the values they
 * receive are kept in mVehicle and mVisiblities, which the getters return. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.vehicle_list_item_x. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ItemVisibilties;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.ExpandableHeightGridView;

public abstract class VehicleListItemXBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final TextView datatime;

  @NonNull
  public final TextView driver;

  @NonNull
  public final ExpandableHeightGridView gridView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView trailer;

  @NonNull
  public final CardView vehicleItem;

  @Bindable
  protected Vehicle mVehicle;

  /**
   * Stored by implementations of setVisiblities, and observable in the same way as mVehicle.
   */
  @Bindable
  protected ItemVisibilties mVisiblities;

  /**
   * All nine views arrive already located and are only stored here; _localFieldCount is passed on
   * so the base class knows how many observable fields to track.
   */
  protected VehicleListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryStatus, TextView datatime, TextView driver, ExpandableHeightGridView gridView,
      ImageView imageView2, TextView plate, TextView speed, TextView trailer, CardView vehicleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatus = batteryStatus;
    this.datatime = datatime;
    this.driver = driver;
    this.gridView = gridView;
    this.imageView2 = imageView2;
    this.plate = plate;
    this.speed = speed;
    this.trailer = trailer;
    this.vehicleItem = vehicleItem;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  /**
   * Returns the last Vehicle stored by setVehicle, or null before any call.
   */
  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setVisiblities(@Nullable ItemVisibilties visiblities);

  /**
   * Returns the last ItemVisibilties stored by setVisiblities, or null before any call.
   */
  @Nullable
  public ItemVisibilties getVisiblities() {
    return mVisiblities;
  }

  @NonNull
  public static VehicleListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so any adapters registered on it
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static VehicleListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<VehicleListItemXBinding>inflateInternal(inflater, R.layout.vehicle_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static VehicleListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<VehicleListItemXBinding>inflateInternal(inflater, R.layout.vehicle_list_item_x, null, false, component);
  }

  @NonNull
  public static VehicleListItemXBinding bind(@NonNull View view) {
    // Delegates with the default component to wrap a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static VehicleListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from vehicle_list_item_x.
    return (VehicleListItemXBinding)bind(component, view, R.layout.vehicle_list_item_x);
  }
}
