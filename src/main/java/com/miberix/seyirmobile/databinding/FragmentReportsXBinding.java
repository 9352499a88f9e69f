/*
 * Declares the binding for the report list screen, whose root view is the RecyclerView itself.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_reports_x. Both bind
 * overloads end in ViewDataBinding.bind with the same id, so callers get the concrete binding
 * chosen for that layout. The overloads without a component pass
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
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;

/**
 * Report list layout: a RecyclerView of report titles as the root. It has no bindable variables.
 */
public abstract class FragmentReportsXBinding extends ViewDataBinding {
  /**
   * Refers to the root view, so reportsRv and the binding's root are the same object.
   */
  @NonNull
  public final RecyclerView reportsRv;

  /**
   * The implementation passes 0 local fields because nothing is observed.
   */
  protected FragmentReportsXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView reportsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportsRv = reportsRv;
  }

  @NonNull
  public static FragmentReportsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only sizes the list and the caller adds it later.
    return ViewDataBinding.<FragmentReportsXBinding>inflateInternal(inflater, R.layout.fragment_reports_x, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReportsXBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout params unapplied until it is added to a
    // container.
    return ViewDataBinding.<FragmentReportsXBinding>inflateInternal(inflater, R.layout.fragment_reports_x, null, false, component);
  }

  public static FragmentReportsXBinding bind(@NonNull View view) {
    // The view must be the root of fragment_reports_x.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_reports_x.
    return (FragmentReportsXBinding)bind(component, view, R.layout.fragment_reports_x);
  }
}
