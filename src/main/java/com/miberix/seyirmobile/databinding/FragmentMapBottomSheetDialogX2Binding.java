/*
 * Declares the view references and two bindable variables (map settings and a
 * MapSettingsSheetFragment handler) for the bottom-sheet settings layout, and leaves the variable
 * setters abstract for a subclass to implement. Instances come from the static inflate and bind
 * factories, which all pass this layout's resource id to ViewDataBinding. The constructor only
 * stores the view references it is given.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.fragments.MapSettingsSheetFragment;
import com.miberix.seyirmobile.model.MapSettings;

public abstract class FragmentMapBottomSheetDialogX2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView areas;

  @NonNull
  public final TextView closeSheet;

  @NonNull
  public final ImageView cluster;

  @NonNull
  public final ImageView map1;

  @NonNull
  public final ImageView map2;

  @NonNull
  public final ImageView map3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView traffic;

  /**
   * Written by the subclass's setMapSettings; getMapSettings returns this field directly.
   */
  @Bindable
  protected MapSettings mMapSettings;

  @Bindable
  protected MapSettingsSheetFragment mHandler;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
   * register.
   */
  protected FragmentMapBottomSheetDialogX2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView areas, TextView closeSheet, ImageView cluster, ImageView map1, ImageView map2,
      ImageView map3, TextView textView, TextView textView2, TextView textView3, ImageView traffic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areas = areas;
    this.closeSheet = closeSheet;
    this.cluster = cluster;
    this.map1 = map1;
    this.map2 = map2;
    this.map3 = map3;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.traffic = traffic;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and how the rebind is scheduled.
   */
  public abstract void setMapSettings(@Nullable MapSettings mapSettings);

  @Nullable
  public MapSettings getMapSettings() {
    return mMapSettings;
  }

  public abstract void setHandler(@Nullable MapSettingsSheetFragment handler);

  @Nullable
  public MapSettingsSheetFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentMapBottomSheetDialogX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBottomSheetDialogX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentMapBottomSheetDialogX2Binding>inflateInternal(inflater, com.miberix.seyirmobile.R.layout.fragment_map_bottom_sheet_dialog_x2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBottomSheetDialogX2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBottomSheetDialogX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentMapBottomSheetDialogX2Binding>inflateInternal(inflater, com.miberix.seyirmobile.R.layout.fragment_map_bottom_sheet_dialog_x2, null, false, component);
  }

  @NonNull
  public static FragmentMapBottomSheetDialogX2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one created without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBottomSheetDialogX2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view, and the cast narrows its
    // result to this type.
    return (FragmentMapBottomSheetDialogX2Binding) bind(component, view, com.miberix.seyirmobile.R.layout.fragment_map_bottom_sheet_dialog_x2);
  }
}
