/*
 * Declares a typed holder for the views and variables of the fragment_history_x layout. Public
 * final fields expose the map container, list, seek bar, two buttons, divider line and shimmer
 * container. Four bindable variables carry a HistoryFragment handler, a Vehicle, MapSettings and a
 * detail String. The static inflate and bind factories pass this layout resource to
 * ViewDataBinding and return the subclass registered for it. The setters are abstract so that
 * subclass can flag changes and schedule rebinds. The getters only return the stored value.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.HistoryFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.Vehicle;

public abstract class FragmentHistoryXBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from views already found in the inflated
   * hierarchy, and stays non-null for the life of the binding.
   */
  @NonNull
  public final FloatingActionButton fabAnimate;

  @NonNull
  public final FloatingActionButton fabDetail;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final FragmentContainerView historyMap;

  @NonNull
  public final AppCompatSeekBar historySeekbar;

  @NonNull
  public final View line;

  @NonNull
  public final Guideline middleGuedline;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Written only by the subclass setters, so the getters return the last value stored, or null
   * until one is set.
   */
  @Bindable
  protected HistoryFragment mHandler;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected MapSettings mSettings;

  /**
   * Unlike the other variables this is a plain String, which has no change notifications, so a new
   * text is picked up only through setDetailText.
   */
  @Bindable
  protected String mDetailText;

  /**
   * _localFieldCount tells the base class how many variables it may observe. The view arguments
   * must match the order in which the subclass reads them.
   */
  protected FragmentHistoryXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAnimate, FloatingActionButton fabDetail, RecyclerView historyList,
      FragmentContainerView historyMap, AppCompatSeekBar historySeekbar, View line,
      Guideline middleGuedline, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAnimate = fabAnimate;
    this.fabDetail = fabDetail;
    this.historyList = historyList;
    this.historyMap = historyMap;
    this.historySeekbar = historySeekbar;
    this.line = line;
    this.middleGuedline = middleGuedline;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  public abstract void setHandler(@Nullable HistoryFragment handler);

  @Nullable
  public HistoryFragment getHandler() {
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

  public abstract void setDetailText(@Nullable String detailText);

  @Nullable
  public String getDetailText() {
    return mDetailText;
  }

  @NonNull
  public static FragmentHistoryXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and adds the inflated layout under root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryXBinding>inflateInternal(inflater, R.layout.fragment_history_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryXBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryXBinding>inflateInternal(inflater, R.layout.fragment_history_x, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_history_x, because the lookup is by that layout
   * id. The base result is cast to this type.
   */
  public static FragmentHistoryXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryXBinding)bind(component, view, R.layout.fragment_history_x);
  }
}
