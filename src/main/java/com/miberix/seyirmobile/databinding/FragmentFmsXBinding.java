/*
 * Declares a typed holder for the views and variables of the fragment_fms_x layout. Each view with
 * an id is exposed as a public final field, and three bindable variables (handler, vehicle and
 * settings) hold the data the layout shows. Callers get an instance from the static inflate or
 * bind factories, which pass this layout resource to ViewDataBinding and return the subclass
 * registered for it. The setters are abstract so that subclass can record change flags and
 * schedule a rebind. The getters here only return the last stored value.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.miberix.seyirmobile.fragments.FmsFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.Vehicle;

public abstract class FragmentFmsXBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, from views the subclass has already found
   * in the inflated hierarchy, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final FloatingActionButton fabDetail;

  @NonNull
  public final TextView fmsAddress;

  @NonNull
  public final ImageView fmsEngine;

  @NonNull
  public final ImageView fmsEngineArrow;

  @NonNull
  public final ImageView fmsFuel;

  @NonNull
  public final ImageView fmsFuelArrow;

  @NonNull
  public final FragmentContainerView fmsMap;

  @NonNull
  public final ImageView fmsSpeed;

  @NonNull
  public final ImageView fmsSpeedArrow;

  @NonNull
  public final ImageView fmsTemp;

  @NonNull
  public final ImageView fmsTempArrow;

  @NonNull
  public final TextView fmsTotalKm;

  @NonNull
  public final Guideline middleGuedline;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * The bindable variables are written only by the subclass setters, so each getter below returns
   * exactly what was last set, null included.
   */
  @Bindable
  protected FmsFragment mHandler;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected MapSettings mSettings;

  /**
   * _localFieldCount tells the base class how many variables it may register change listeners on.
   * The view arguments must come in the same order the subclass reads them out of its mapped view
   * array.
   */
  protected FragmentFmsXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, FloatingActionButton fabDetail, TextView fmsAddress,
      ImageView fmsEngine, ImageView fmsEngineArrow, ImageView fmsFuel, ImageView fmsFuelArrow,
      FragmentContainerView fmsMap, ImageView fmsSpeed, ImageView fmsSpeedArrow, ImageView fmsTemp,
      ImageView fmsTempArrow, TextView fmsTotalKm, Guideline middleGuedline, TextView textView6,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.fabDetail = fabDetail;
    this.fmsAddress = fmsAddress;
    this.fmsEngine = fmsEngine;
    this.fmsEngineArrow = fmsEngineArrow;
    this.fmsFuel = fmsFuel;
    this.fmsFuelArrow = fmsFuelArrow;
    this.fmsMap = fmsMap;
    this.fmsSpeed = fmsSpeed;
    this.fmsSpeedArrow = fmsSpeedArrow;
    this.fmsTemp = fmsTemp;
    this.fmsTempArrow = fmsTempArrow;
    this.fmsTotalKm = fmsTotalKm;
    this.middleGuedline = middleGuedline;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  public abstract void setHandler(@Nullable FmsFragment handler);

  @Nullable
  public FmsFragment getHandler() {
    return mHandler;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setSettings(@Nullable MapSettings settings);

  @Nullable
  public MapSettings getSettings() {
    return mSettings;
  }

  /**
   * Uses the default binding component, then inflates fragment_fms_x and adds it under root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentFmsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFmsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as this type without a
    // cast.
    return ViewDataBinding.<FragmentFmsXBinding>inflateInternal(inflater, R.layout.fragment_fms_x, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the returned root is not attached to any view group.
   */
  @NonNull
  public static FragmentFmsXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFmsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFmsXBinding>inflateInternal(inflater, R.layout.fragment_fms_x, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_fms_x, because the binding is looked up by that
   * layout id.
   */
  public static FragmentFmsXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFmsXBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentFmsXBinding)bind(component, view, R.layout.fragment_fms_x);
  }
}
