/*
 * Gives typed access to the km result layout's table view and daily-sum text view, plus static
 * factories that inflate or bind that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_reports_km_result_x. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.ReportKmSortableView;

public abstract class FragmentReportsKmResultXBinding extends ViewDataBinding {
  @NonNull
  public final ReportKmSortableView tableView;

  @NonNull
  public final TextView tvDailySum;

  /**
   * Both view fields are final and are set once here from the views the subclass located.
   */
  protected FragmentReportsKmResultXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportKmSortableView tableView, TextView tvDailySum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableView = tableView;
    this.tvDailySum = tvDailySum;
  }

  @NonNull
  public static FragmentReportsKmResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsKmResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true; a given parent still supplies
    // layout params either way.
    return ViewDataBinding.<FragmentReportsKmResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_km_result_x, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportsKmResultXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsKmResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentReportsKmResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_km_result_x, null, false, component);
  }

  /**
   * view should be the root of a layout inflated from fragment_reports_km_result_x.
   */
  public static FragmentReportsKmResultXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsKmResultXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportsKmResultXBinding)bind(component, view, R.layout.fragment_reports_km_result_x);
  }
}
