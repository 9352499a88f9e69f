/*
 * Binds a page layout that shows an image and a title label, plus a third text view that only the
 * implementation can reach. It has three bindable inputs: a title, a detail and an image resource
 * held as an Integer. Each input has an abstract setter that the implementation uses to store the
 * value and refresh the matching view. The static inflate and bind methods resolve
 * R.layout.fragment_pager_x through ViewDataBinding, using the default binding component unless
 * one is passed.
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

public abstract class FragmentPagerXBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sectionImg;

  @NonNull
  public final TextView sectionLabel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDetail;

  /**
   * The image is boxed so that null can mean no image; the implementation turns null into resource
   * 0 before showing it.
   */
  @Bindable
  protected Integer mImage;

  /**
   * Only the two views with ids become public fields, and the subclass passes them by position.
   */
  protected FragmentPagerXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sectionImg, TextView sectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionImg = sectionImg;
    this.sectionLabel = sectionLabel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  /**
   * The setters store their value and request a rebind; the getters return the stored field, which
   * is null until it is set.
   */
  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  @NonNull
  public static FragmentPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPagerXBinding>inflateInternal(inflater, R.layout.fragment_pager_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result comes back detached and without container layout params.
    return ViewDataBinding.<FragmentPagerXBinding>inflateInternal(inflater, R.layout.fragment_pager_x, null, false, component);
  }

  public static FragmentPagerXBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPagerXBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPagerXBinding)bind(component, view, R.layout.fragment_pager_x);
  }
}
