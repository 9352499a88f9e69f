/*
 * Declares the typed views and bindable variables of the temperature report form, which holds a
 * report button, a data frequency spinner and date and vehicle buttons, along with the factories
 * that build or find its binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the fragment_reports_sens_temp id, and each bind overload ends in the base lookup for that
 * id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). A subclass
 * implements the two abstract setters.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.ReportsTempSensorFragment;
import com.miberix.seyirmobile.rest.model.ReportParameters;

/**
 * Temperature report form layout with date and vehicle selectors, a data frequency spinner and a
 * report button, bound to parameters and a click handler.
 */
public abstract class FragmentReportsSensTempBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  /**
   * A Spinner rather than a Button, so it is passed to the constructor in the second position,
   * between btnReport and selectDate.
   */
  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final Button selectDate;

  @NonNull
  public final Button selectVehicle;

  /**
   * Only the subclass setter writes this field. getParameters returns the last value stored, or
   * null before any is set.
   */
  @Bindable
  protected ReportParameters mParameters;

  /**
   * Holds the fragment passed to setHandler. getHandler returns it, or null when none has been
   * set.
   */
  @Bindable
  protected ReportsTempSensorFragment mHandler;

  /**
   * _localFieldCount is the number of variable slots the subclass observes, and the four views
   * arrive in the order btnReport, dataSpinner, selectDate, selectVehicle.
   */
  protected FragmentReportsSensTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, Spinner dataSpinner, Button selectDate, Button selectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.dataSpinner = dataSpinner;
    this.selectDate = selectDate;
    this.selectVehicle = selectVehicle;
  }

  public abstract void setParameters(@Nullable ReportParameters parameters);

  @Nullable
  public ReportParameters getParameters() {
    return mParameters;
  }

  public abstract void setHandler(@Nullable ReportsTempSensorFragment handler);

  @Nullable
  public ReportsTempSensorFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentReportsSensTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params and the root comes back detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsSensTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportsSensTempBinding>inflateInternal(inflater, R.layout.fragment_reports_sens_temp, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportsSensTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsSensTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is returned detached and without container layout params.
    return ViewDataBinding.<FragmentReportsSensTempBinding>inflateInternal(inflater, R.layout.fragment_reports_sens_temp, null, false, component);
  }

  public static FragmentReportsSensTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsSensTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_reports_sens_temp.
    return (FragmentReportsSensTempBinding)bind(component, view, R.layout.fragment_reports_sens_temp);
  }
}
