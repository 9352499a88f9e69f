/*
 * Declares typed view fields for the fragment_live_drive_x3 layout and the static factories that
 * inflate it or attach to an existing view. There are no bindable variables, so the only state is
 * the final view references, assigned once by the subclass constructor after it has located each
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated Object-typed twin, which calls inflateInternal with the layout id; bind takes the
 * same route through ViewDataBinding.bind.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentLiveDriveX3Binding extends ViewDataBinding {

  @NonNull
  public final TextView alert;

  /**
   * The c-prefixed fields come in numbered groups 1 to 6, each with two text views and a progress
   * bar; groups 3, 4 and 6 carry a third text view.
   */
  @NonNull
  public final TextView c1M;

  @NonNull
  public final TextView c1T;

  @NonNull
  public final ProgressBar c1p;

  @NonNull
  public final TextView c2M;

  @NonNull
  public final TextView c2T;

  @NonNull
  public final ProgressBar c2p;

  @NonNull
  public final TextView c3D;

  @NonNull
  public final TextView c3M;

  @NonNull
  public final TextView c3T;

  @NonNull
  public final ProgressBar c3p;

  @NonNull
  public final TextView c4D;

  @NonNull
  public final TextView c4M;

  @NonNull
  public final TextView c4T;

  @NonNull
  public final ProgressBar c4p;

  @NonNull
  public final TextView c5M;

  @NonNull
  public final TextView c5T;

  @NonNull
  public final ProgressBar c5p;

  @NonNull
  public final TextView c6D;

  @NonNull
  public final TextView c6M;

  @NonNull
  public final TextView c6T;

  @NonNull
  public final ProgressBar c6p;

  @NonNull
  public final TextView dataDate;

  @NonNull
  public final CircleImageView driveType;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Parameters follow field-name order, and most are TextViews, so a subclass that passed two of
   * them in swapped positions would still compile while wiring the wrong views; _localFieldCount
   * is the number of observed objects the subclass tracks.
   */
  protected FragmentLiveDriveX3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alert, TextView c1M, TextView c1T, ProgressBar c1p, TextView c2M, TextView c2T,
      ProgressBar c2p, TextView c3D, TextView c3M, TextView c3T, ProgressBar c3p, TextView c4D,
      TextView c4M, TextView c4T, ProgressBar c4p, TextView c5M, TextView c5T, ProgressBar c5p,
      TextView c6D, TextView c6M, TextView c6T, ProgressBar c6p, TextView dataDate,
      CircleImageView driveType, TextView status, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.c1M = c1M;
    this.c1T = c1T;
    this.c1p = c1p;
    this.c2M = c2M;
    this.c2T = c2T;
    this.c2p = c2p;
    this.c3D = c3D;
    this.c3M = c3M;
    this.c3T = c3T;
    this.c3p = c3p;
    this.c4D = c4D;
    this.c4M = c4M;
    this.c4T = c4T;
    this.c4p = c4p;
    this.c5M = c5M;
    this.c5T = c5T;
    this.c5p = c5p;
    this.c6D = c6D;
    this.c6M = c6M;
    this.c6T = c6T;
    this.c6p = c6p;
    this.dataDate = dataDate;
    this.driveType = driveType;
    this.status = status;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentLiveDriveX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDriveX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveDriveX3Binding>inflateInternal(inflater, R.layout.fragment_live_drive_x3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDriveX3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDriveX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentLiveDriveX3Binding>inflateInternal(inflater, R.layout.fragment_live_drive_x3, null, false, component);
  }

  public static FragmentLiveDriveX3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveDriveX3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_drive_x3.
    return (FragmentLiveDriveX3Binding)bind(component, view, R.layout.fragment_live_drive_x3);
  }
}
