/*
 * Declares the binding for the fragment_messaging_dialog_x2 layout. It exposes six views as public
 * final fields, set once by the constructor, and a bindable MessagesDialogFragment handler whose
 * setter a concrete subclass supplies. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind, called with that layout id. The short
 * forms pass DataBindingUtil's default component.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.MessagesDialogFragment;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public abstract class FragmentMessagingDialogX2Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout navFrame;
    @NonNull
    public final MessageInput navMessagesInput;
    @NonNull
    public final MessagesList navMessagesList;
    @NonNull
    public final FragmentContainerView naviMap;
    @NonNull
    public final ImageView scrollBottom;
    @NonNull
    public final View seperator;
    /**
     * The handler is written by the subclass's setHandler and read back by getHandler, which
     * returns null until one is set.
     */
    @Bindable
    protected MessagesDialogFragment mHandler;

    protected FragmentMessagingDialogX2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout navFrame, MessageInput navMessagesInput, MessagesList navMessagesList,
        FragmentContainerView naviMap, ImageView scrollBottom, View seperator) {
        // _localFieldCount is how many observable objects the subclass tracks; the implementation
        // in this layout passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.navFrame = navFrame;
        this.navMessagesInput = navMessagesInput;
        this.navMessagesList = navMessagesList;
        this.naviMap = naviMap;
        this.scrollBottom = scrollBottom;
        this.seperator = seperator;
    }
    public abstract void setHandler(@Nullable MessagesDialogFragment Handler);
    @Nullable
    public MessagesDialogFragment getHandler() {
        return mHandler;
    }
    @NonNull
    public static FragmentMessagingDialogX2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagingDialogX2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessagingDialogX2Binding>inflateInternal(inflater, R.layout.fragment_messaging_dialog_x2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessagingDialogX2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagingDialogX2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller has to attach the returned root view itself.
        return ViewDataBinding.<FragmentMessagingDialogX2Binding>inflateInternal(inflater, R.layout.fragment_messaging_dialog_x2, null, false, component);
    }
    @NonNull
    public static FragmentMessagingDialogX2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagingDialogX2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_messaging_dialog_x2, since
        // bind chooses the binding class by that layout id.
        return (FragmentMessagingDialogX2Binding)bind(component, view, R.layout.fragment_messaging_dialog_x2);
    }
}
