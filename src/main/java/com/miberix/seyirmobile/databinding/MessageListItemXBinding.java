package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.NavMessage;

/**
 * Binding for R.layout.message_list_item_x. It holds the row's views and the NavMessage shown in
 * them. Every view field is final and assigned once in the constructor.
 */
public abstract class MessageListItemXBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogAvatar;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final FrameLayout dialogDividerContainer;

  @NonNull
  public final TextView dialogLastMessage;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final TextView dialogSender;

  @NonNull
  public final TextView dialogUnreadBubble;

  /**
   * The message the row renders. It is stored as a plain value, so edits made inside the same
   * NavMessage show only after setMessage is called again.
   */
  @Bindable
  protected NavMessage mMessage;

  /**
   * _localFieldCount is the number of observable slots the binding can listen on. The
   * implementation passes 0.
   */
  protected MessageListItemXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogAvatar, ConstraintLayout dialogContainer, TextView dialogDate, View dialogDivider,
      FrameLayout dialogDividerContainer, TextView dialogLastMessage, TextView dialogName,
      TextView dialogSender, TextView dialogUnreadBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogDate = dialogDate;
    this.dialogDivider = dialogDivider;
    this.dialogDividerContainer = dialogDividerContainer;
    this.dialogLastMessage = dialogLastMessage;
    this.dialogName = dialogName;
    this.dialogSender = dialogSender;
    this.dialogUnreadBubble = dialogUnreadBubble;
  }

  /**
   * The views do not change inside this call. They update on the next executeBindings pass.
   */
  public abstract void setMessage(@Nullable NavMessage message);

  @Nullable
  public NavMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build the layout params of the inflated
    // view.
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
  public static MessageListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemXBinding>inflateInternal(inflater, R.layout.message_list_item_x, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemXBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params and is not
    // attached.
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
  public static MessageListItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemXBinding>inflateInternal(inflater, R.layout.message_list_item_x, null, false, component);
  }

  /**
   * view must be the root of an inflated message_list_item_x layout.
   */
  public static MessageListItemXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid
   * forcing dependency to Data Binding library if it's not used.
   *
   * @deprecated It's not recommended to pass non-library classes to generated Data Binding classes.
   */
  @Deprecated
  public static MessageListItemXBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageListItemXBinding)bind(component, view, R.layout.message_list_item_x);
  }
}
