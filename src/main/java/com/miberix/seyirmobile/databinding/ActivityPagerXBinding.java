/*
 * Declares the binding contract for the intro pager screen. It exposes the pager, the finish, next
 * and skip buttons, four page indicator images and the root CoordinatorLayout. It also holds two
 * bindable values, the current page position and the PagerActivity that handles button clicks.
 * Subclasses implement the two setters, and the getters return whatever was last stored. Every
 * inflate and bind overload targets the activity_pager_x layout, and the forms without a component
 * argument pass DataBindingUtil's default component.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.PagerActivity;

public abstract class ActivityPagerXBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  @NonNull
  public final Button introBtnFinish;

  @NonNull
  public final ImageButton introBtnNext;

  @NonNull
  public final Button introBtnSkip;

  @NonNull
  public final ImageView introIndicator0;

  @NonNull
  public final ImageView introIndicator1;

  @NonNull
  public final ImageView introIndicator2;

  @NonNull
  public final ImageView introIndicator3;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Page index used by the implementation, compared against 0 through 3 to pick the selected
   * indicator and the visible button; null there counts as 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Activity whose onClickEvents receives clicks from the three buttons; while it is null the
   * implementation removes their listeners.
   */
  @Bindable
  protected PagerActivity mHandler;

  /**
   * The order of the view parameters must match the casts in the subclass constructor, since each
   * is assigned by position.
   */
  protected ActivityPagerXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager container, Button introBtnFinish, ImageButton introBtnNext, Button introBtnSkip,
      ImageView introIndicator0, ImageView introIndicator1, ImageView introIndicator2,
      ImageView introIndicator3, CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.introBtnFinish = introBtnFinish;
    this.introBtnNext = introBtnNext;
    this.introBtnSkip = introBtnSkip;
    this.introIndicator0 = introIndicator0;
    this.introIndicator1 = introIndicator1;
    this.introIndicator2 = introIndicator2;
    this.introIndicator3 = introIndicator3;
    this.mainContent = mainContent;
  }

  /**
   * Implementations store the value and schedule a rebind that redraws the indicators and button
   * visibility.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implementations store the activity and schedule a rebind that reattaches or clears the click
   * listeners.
   */
  public abstract void setHandler(@Nullable PagerActivity handler);

  @Nullable
  public PagerActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<ActivityPagerXBinding>inflateInternal(inflater, R.layout.activity_pager_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPagerXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPagerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root keeps only the layout parameters declared in
    // the file.
    return ViewDataBinding.<ActivityPagerXBinding>inflateInternal(inflater, R.layout.activity_pager_x, null, false, component);
  }

  public static ActivityPagerXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPagerXBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class resolves for this view and layout id to this type.
    return (ActivityPagerXBinding)bind(component, view, R.layout.activity_pager_x);
  }
}
