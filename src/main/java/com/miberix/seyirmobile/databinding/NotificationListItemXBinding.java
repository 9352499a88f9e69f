package com.miberix.seyirmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.Alarm;

/**
 * Binding for R.layout.notification_list_item_x. An Alarm fills the texts, and a separately set
 * Drawable fills the icon.
 */
public abstract class NotificationListItemXBinding extends ViewDataBinding {
  @NonNull
  public final TextView datatime;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView plate;

  @NonNull
  public final LinearLayout rlMain;

  /**
   * Stored as a plain value with no observable slot. Edits to the same Alarm show only after
   * setItem is called again.
   */
  @Bindable
  protected Alarm mItem;

  /**
   * Independent of item, so changing the icon does not rewrite the texts.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * The implementation passes 0, so no observable fields are tracked.
   */
  protected NotificationListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datatime, TextView detail, TextView plate, LinearLayout rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datatime = datatime;
    this.detail = detail;
    this.plate = plate;
    this.rlMain = rlMain;
  }

  /**
   * The texts update on the next executeBindings pass, not inside this call.
   */
  public abstract void setItem(@Nullable Alarm item);

  @Nullable
  public Alarm getItem() {
    return mItem;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static NotificationListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @NonNull
  @Deprecated
  public static NotificationListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemXBinding>inflateInternal(inflater, R.layout.notification_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @NonNull
  @Deprecated
  public static NotificationListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemXBinding>inflateInternal(inflater, R.layout.notification_list_item_x, null, false, component);
  }

  /**
   * view must be the root of an inflated notification_list_item_x layout.
   */
  public static NotificationListItemXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @Deprecated
  public static NotificationListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationListItemXBinding)bind(component, view, R.layout.notification_list_item_x);
  }
}
