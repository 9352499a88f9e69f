/*
 * Declares the typed view fields and bindable Vehicle slot for a history list row, and supplies
 * the static inflate and bind entry points that build it from R.layout.history_list_item_x. The
 * concrete subclass supplies setVehicle and the code that pushes Vehicle values into the four
 * views.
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

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.Vehicle;

public abstract class HistoryListItemXBinding extends ViewDataBinding {
  @NonNull
  public final TextView datatime;

  @NonNull
  public final TextView driver;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView speed;

  /**
   * Holds the current row's Vehicle. Subclasses assign it in setVehicle before requesting a
   * rebind, and getVehicle returns it.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * The view arguments come from the subclass, which picks them out of its bindings array by
   * index.
   */
  protected HistoryListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datatime, TextView driver, ImageView imageView2, TextView speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datatime = datatime;
    this.driver = driver;
    this.imageView2 = imageView2;
    this.speed = speed;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  @NonNull
  public static HistoryListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding runtime creates
    // for it, cast to this type.
    return ViewDataBinding.<HistoryListItemXBinding>inflateInternal(inflater, R.layout.history_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<HistoryListItemXBinding>inflateInternal(inflater, R.layout.history_list_item_x, null, false, component);
  }

  @NonNull
  public static HistoryListItemXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from history_list_item_x; the cast relies on the layout id
    // matching this binding.
    return (HistoryListItemXBinding)bind(component, view, R.layout.history_list_item_x);
  }
}
