/*
 * Declares the binding for the temperature result screen and the static ways to get one. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_reports_sens_temp_result. Both
 * bind overloads end in ViewDataBinding.bind with the same layout id, so callers receive the
 * concrete binding chosen for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.ReportSensorTemperatureSortableView;

/**
 * Temperature result layout holding a sortable table. It has no bindable variables.
 */
public abstract class FragmentReportsSensTempResultBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped views and final, so it refers to the same table for the life of
   * the binding.
   */
  @NonNull
  public final ReportSensorTemperatureSortableView tableView;

  /**
   * The local field count is the number of observed slots. The implementation passes 0 because
   * nothing is observed.
   */
  protected FragmentReportsSensTempResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportSensorTemperatureSortableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableView = tableView;
  }

  @NonNull
  public static FragmentReportsSensTempResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so that callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsSensTempResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params and the caller adds the
    // root later.
    return ViewDataBinding.<FragmentReportsSensTempResultBinding>inflateInternal(inflater, R.layout.fragment_reports_sens_temp_result, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportsSensTempResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsSensTempResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<FragmentReportsSensTempResultBinding>inflateInternal(inflater, R.layout.fragment_reports_sens_temp_result, null, false, component);
  }

  /**
   * The view must be the root of this layout; bind then maps its views into a new binding.
   */
  public static FragmentReportsSensTempResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsSensTempResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_reports_sens_temp_result.
    return (FragmentReportsSensTempResultBinding)bind(component, view, R.layout.fragment_reports_sens_temp_result);
  }
}
