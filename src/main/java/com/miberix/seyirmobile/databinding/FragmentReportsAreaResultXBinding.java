/*
 * Gives typed access to the views of an area-report result layout: one ReportAreaSortableView and
 * eight TextViews. The layout declares no bindable variables, so callers fill these views directly
 * through the public fields. The static inflate and bind methods route to ViewDataBinding with
 * R.layout.fragment_reports_area_result_x. They either create the view tree or wrap an existing
 * one, and return it as this type.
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
import com.miberix.seyirmobile.adapters.ReportAreaSortableView;

public abstract class FragmentReportsAreaResultXBinding extends ViewDataBinding {
  @NonNull
  public final ReportAreaSortableView tableView;

  @NonNull
  public final TextView tvConsumptionSum;

  @NonNull
  public final TextView tvKmSum;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvNullColumn;

  @NonNull
  public final TextView tvNullColumnEnd;

  @NonNull
  public final TextView tvOdoSum;

  @NonNull
  public final TextView tvTrailerSum;

  @NonNull
  public final TextView tvWorkSum;

  /**
   * The parameters are in alphabetical order by field name, not layout order. The subclass passes
   * each view by position, so adding a view means updating both signatures together.
   */
  protected FragmentReportsAreaResultXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportAreaSortableView tableView, TextView tvConsumptionSum,
      TextView tvKmSum, TextView tvMaxSpeed, TextView tvNullColumn, TextView tvNullColumnEnd,
      TextView tvOdoSum, TextView tvTrailerSum, TextView tvWorkSum) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tableView = tableView;
    this.tvConsumptionSum = tvConsumptionSum;
    this.tvKmSum = tvKmSum;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNullColumn = tvNullColumn;
    this.tvNullColumnEnd = tvNullColumnEnd;
    this.tvOdoSum = tvOdoSum;
    this.tvTrailerSum = tvTrailerSum;
    this.tvWorkSum = tvWorkSum;
  }

  @NonNull
  public static FragmentReportsAreaResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component carries app-wide binding adapters into the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsAreaResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<FragmentReportsAreaResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_area_result_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsAreaResultXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsAreaResultXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller decides where the returned root goes.
    return ViewDataBinding.<FragmentReportsAreaResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_area_result_x, null, false, component);
  }

  public static FragmentReportsAreaResultXBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentReportsAreaResultXBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is what tells the base class which binding type to create for the view.
    return (FragmentReportsAreaResultXBinding)bind(component, view, R.layout.fragment_reports_area_result_x);
  }
}
