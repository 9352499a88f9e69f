/*
 * Declares the binding contract for one row of a detail list. It exposes two constraint
 * guidelines, a separator text and a second text view, plus a bindable DetailItem that the row
 * shows. Subclasses implement setItems, and getItems returns the stored value. Each inflate and
 * bind overload targets the detail_list_item_x layout, and the forms without a component argument
 * pass DataBindingUtil's default component.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.DetailItem;

public abstract class DetailListItemXBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView seperator;

  @NonNull
  public final TextView textView4;

  /**
   * Item currently shown by the row, null until setItems is first called; getItems returns it
   * unchanged.
   */
  @Bindable
  protected DetailItem mItems;

  /**
   * The view parameters are assigned by position, so their order must match the casts in any
   * subclass constructor.
   */
  protected DetailListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guidelineCenter, TextView seperator, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guidelineCenter = guidelineCenter;
    this.seperator = seperator;
    this.textView4 = textView4;
  }

  /**
   * Implementations store the item and schedule a rebind that copies its values into the row's
   * views.
   */
  public abstract void setItems(@Nullable DetailItem items);

  @Nullable
  public DetailItem getItems() {
    return mItems;
  }

  @NonNull
  public static DetailListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // while leaving the caller to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root immediately; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DetailListItemXBinding>inflateInternal(inflater, R.layout.detail_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static DetailListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row keeps only the layout parameters declared in the layout
    // file.
    return ViewDataBinding.<DetailListItemXBinding>inflateInternal(inflater, R.layout.detail_list_item_x, null, false, component);
  }

  public static DetailListItemXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class resolves for this view and layout id to this type.
    return (DetailListItemXBinding)bind(component, view, R.layout.detail_list_item_x);
  }
}
