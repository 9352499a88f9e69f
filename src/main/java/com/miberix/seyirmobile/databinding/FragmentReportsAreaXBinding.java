/*
 * Exposes five buttons from the area report layout, named for running the report and for choosing
 * area, date, group and vehicle. It also holds two bindable inputs: a ReportsAreaFragment handler
 * and a ReportParameters object. Abstract setters, implemented in a subclass, store both inputs.
 * The getters return the last stored value, or null before anything is set. The static inflate and
 * bind methods resolve R.layout.fragment_reports_area_x through ViewDataBinding, using the default
 * component unless one is given.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.ReportsAreaFragment;
import com.miberix.seyirmobile.rest.model.ReportParameters;

public abstract class FragmentReportsAreaXBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button selectArea;

  @NonNull
  public final Button selectDate;

  @NonNull
  public final Button selectGroup;

  @NonNull
  public final Button selectVehicle;

  /**
   * Holding the fragment here keeps it reachable for as long as this binding is.
   */
  @Bindable
  protected ReportsAreaFragment mHandler;

  @Bindable
  protected ReportParameters mParameters;

  /**
   * The buttons arrive in alphabetical order of field name, and the subclass passes them by
   * position.
   */
  protected FragmentReportsAreaXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, Button selectArea, Button selectDate, Button selectGroup,
      Button selectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.selectArea = selectArea;
    this.selectDate = selectDate;
    this.selectGroup = selectGroup;
    this.selectVehicle = selectVehicle;
  }

  /**
   * Null is accepted and replaces any earlier handler.
   */
  public abstract void setHandler(@Nullable ReportsAreaFragment handler);

  @Nullable
  public ReportsAreaFragment getHandler() {
    return mHandler;
  }

  /**
   * Null is accepted and replaces any earlier parameters object.
   */
  public abstract void setParameters(@Nullable ReportParameters parameters);

  @Nullable
  public ReportParameters getParameters() {
    return mParameters;
  }

  @NonNull
  public static FragmentReportsAreaXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsAreaXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return ViewDataBinding.<FragmentReportsAreaXBinding>inflateInternal(inflater, R.layout.fragment_reports_area_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsAreaXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsAreaXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached and without container layout params.
    return ViewDataBinding.<FragmentReportsAreaXBinding>inflateInternal(inflater, R.layout.fragment_reports_area_x, null, false, component);
  }

  public static FragmentReportsAreaXBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentReportsAreaXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportsAreaXBinding)bind(component, view, R.layout.fragment_reports_area_x);
  }
}
