/*
 * Declares the binding for layout fragment_continental_x. Final fields expose the layout's views,
 * and three @Bindable fields hold a ContinentalFragment handler, a Boolean type and a Continental
 * model. The getters just return those fields. The setters are abstract, so an implementing
 * subclass decides how each value is stored and reaches the views. Every static inflate and bind
 * method ends in ViewDataBinding with this layout id and returns the result as this type.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.ContinentalFragment;
import com.miberix.seyirmobile.rest.model.Continental;

public abstract class FragmentContinentalXBinding extends ViewDataBinding {
  @NonNull
  public final TextView a0i0;

  @NonNull
  public final TextView a0i1;

  @NonNull
  public final TextView a0i2;

  @NonNull
  public final TextView a0i3;

  @NonNull
  public final TextView a1i0;

  @NonNull
  public final TextView a1i1;

  @NonNull
  public final TextView a1i2;

  @NonNull
  public final TextView a1i3;

  @NonNull
  public final TextView a2i0;

  @NonNull
  public final TextView a2i1;

  @NonNull
  public final TextView a2i2;

  @NonNull
  public final TextView a2i3;

  @NonNull
  public final TextView a3i0;

  @NonNull
  public final TextView a3i1;

  @NonNull
  public final TextView a3i2;

  @NonNull
  public final TextView a3i3;

  @NonNull
  public final TextView a4i0;

  @NonNull
  public final TextView a4i1;

  @NonNull
  public final TextView a4i2;

  @NonNull
  public final TextView a4i3;

  @NonNull
  public final TextView a5i0;

  @NonNull
  public final TextView a5i1;

  @NonNull
  public final TextView a5i2;

  @NonNull
  public final TextView a5i3;

  @NonNull
  public final RelativeLayout ax0;

  @NonNull
  public final RelativeLayout ax1;

  @NonNull
  public final RelativeLayout ax2;

  @NonNull
  public final RelativeLayout ax3;

  @NonNull
  public final RelativeLayout ax4;

  @NonNull
  public final RelativeLayout ax5;

  @NonNull
  public final TableLayout bottomLay;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final TextView continentalTitle;

  @NonNull
  public final View dingil0;

  @NonNull
  public final View dingil1;

  /**
   * These fields are protected so that subclass setters can store into them; each stays null until
   * its setter runs.
   */
  @Bindable
  protected ContinentalFragment mHandler;

  @Bindable
  protected Boolean mType;

  @Bindable
  protected Continental mContinental;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged and tells it how many observed fields
   * to track. The other arguments are stored one to one, so their order must match the field
   * assignments below.
   */
  protected FragmentContinentalXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a0i0, TextView a0i1, TextView a0i2, TextView a0i3, TextView a1i0, TextView a1i1,
      TextView a1i2, TextView a1i3, TextView a2i0, TextView a2i1, TextView a2i2, TextView a2i3,
      TextView a3i0, TextView a3i1, TextView a3i2, TextView a3i3, TextView a4i0, TextView a4i1,
      TextView a4i2, TextView a4i3, TextView a5i0, TextView a5i1, TextView a5i2, TextView a5i3,
      RelativeLayout ax0, RelativeLayout ax1, RelativeLayout ax2, RelativeLayout ax3,
      RelativeLayout ax4, RelativeLayout ax5, TableLayout bottomLay, TextView bottomLine,
      TextView continentalTitle, View dingil0, View dingil1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a0i0 = a0i0;
    this.a0i1 = a0i1;
    this.a0i2 = a0i2;
    this.a0i3 = a0i3;
    this.a1i0 = a1i0;
    this.a1i1 = a1i1;
    this.a1i2 = a1i2;
    this.a1i3 = a1i3;
    this.a2i0 = a2i0;
    this.a2i1 = a2i1;
    this.a2i2 = a2i2;
    this.a2i3 = a2i3;
    this.a3i0 = a3i0;
    this.a3i1 = a3i1;
    this.a3i2 = a3i2;
    this.a3i3 = a3i3;
    this.a4i0 = a4i0;
    this.a4i1 = a4i1;
    this.a4i2 = a4i2;
    this.a4i3 = a4i3;
    this.a5i0 = a5i0;
    this.a5i1 = a5i1;
    this.a5i2 = a5i2;
    this.a5i3 = a5i3;
    this.ax0 = ax0;
    this.ax1 = ax1;
    this.ax2 = ax2;
    this.ax3 = ax3;
    this.ax4 = ax4;
    this.ax5 = ax5;
    this.bottomLay = bottomLay;
    this.bottomLine = bottomLine;
    this.continentalTitle = continentalTitle;
    this.dingil0 = dingil0;
    this.dingil1 = dingil1;
  }

  /**
   * Abstract: storing the value and requesting a rebind are left to the implementing class;
   * getHandler only returns what was stored.
   */
  public abstract void setHandler(@Nullable ContinentalFragment handler);

  @Nullable
  public ContinentalFragment getHandler() {
    return mHandler;
  }

  /**
   * getType returns the stored Boolean as is, which can be null as well as true or false.
   */
  public abstract void setType(@Nullable Boolean type);

  @Nullable
  public Boolean getType() {
    return mType;
  }

  /**
   * Same pattern as the other setters: getContinental returns null until this has been called.
   */
  public abstract void setContinental(@Nullable Continental continental);

  @Nullable
  public Continental getContinental() {
    return mContinental;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentContinentalXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContinentalXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_continental_x and returns its binding, typed as
    // this class.
    return ViewDataBinding.<FragmentContinentalXBinding>inflateInternal(inflater, R.layout.fragment_continental_x, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContinentalXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContinentalXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root element gets no layout parameters
    // from a parent and the caller must add the view itself.
    return ViewDataBinding.<FragmentContinentalXBinding>inflateInternal(inflater, R.layout.fragment_continental_x, null, false, component);
  }

  public static FragmentContinentalXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContinentalXBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component first and this layout id, then casts
    // the result to this type.
    return (FragmentContinentalXBinding)bind(component, view, R.layout.fragment_continental_x);
  }
}
