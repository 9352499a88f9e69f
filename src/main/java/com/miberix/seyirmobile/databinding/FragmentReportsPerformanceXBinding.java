/*
 * Declares the typed view fields and bindable variables of the performance report form, and the
 * static factories that create or look up its binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_reports_performance_x layout id. Each bind
 * overload ends in the base bind lookup for that same id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). FragmentReportsPerformanceXBindingImpl implements the
 * abstract setters and passes the four buttons into the constructor.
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
import com.miberix.seyirmobile.fragments.ReportsPerformanceFragment;
import com.miberix.seyirmobile.rest.model.ReportParameters;

/**
 * Performance report form layout with date, group and vehicle selectors and a report button,
 * bound to parameters and a click handler.
 */
public abstract class FragmentReportsPerformanceXBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button selectDate;

  @NonNull
  public final Button selectGroup;

  @NonNull
  public final Button selectVehicle;

  /**
   * Only the subclass setter writes this field. getParameters returns whatever was stored last, or
   * null until a value is set.
   */
  @Bindable
  protected ReportParameters mParameters;

  /**
   * Supplies onClickEvents to the shared button listener. A null handler leaves the buttons with
   * no click listener after the next pass.
   */
  @Bindable
  protected ReportsPerformanceFragment mHandler;

  /**
   * _localFieldCount is the number of observed variable slots the subclass registers, and
   * FragmentReportsPerformanceXBindingImpl passes 1.
   */
  protected FragmentReportsPerformanceXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, Button selectDate, Button selectGroup, Button selectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.selectDate = selectDate;
    this.selectGroup = selectGroup;
    this.selectVehicle = selectVehicle;
  }

  public abstract void setParameters(@Nullable ReportParameters parameters);

  @Nullable
  public ReportParameters getParameters() {
    return mParameters;
  }

  public abstract void setHandler(@Nullable ReportsPerformanceFragment handler);

  @Nullable
  public ReportsPerformanceFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentReportsPerformanceXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params, and the root comes back
    // detached. When it is true, the root is already added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsPerformanceXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportsPerformanceXBinding>inflateInternal(inflater, R.layout.fragment_reports_performance_x, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportsPerformanceXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsPerformanceXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root gets no layout params from a container and is returned
    // detached.
    return ViewDataBinding.<FragmentReportsPerformanceXBinding>inflateInternal(inflater, R.layout.fragment_reports_performance_x, null, false, component);
  }

  public static FragmentReportsPerformanceXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsPerformanceXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_reports_performance_x.
    return (FragmentReportsPerformanceXBinding)bind(component, view, R.layout.fragment_reports_performance_x);
  }
}
