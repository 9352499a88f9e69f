/*
 * Binds one NavMessage to the views of a message list row. setMessage stores the message, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits under the
 * lock, reads each message getter once, and pushes the avatar, date, text, vehicle, sender and two
 * visibility flags into the views. The message object is not observed, so edits to it appear only
 * after setMessage is called again.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class MessageListItemXBindingImpl extends MessageListItemXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 8 and 9 of the
        // ten-slot bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogDividerContainer, 8);
        sViewsWithIds.put(R.id.dialogDivider, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public MessageListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is registered, so onFieldChange is never
        // asked about this row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.dialogAvatar.setTag(null);
        this.dialogContainer.setTag(null);
        this.dialogDate.setTag(null);
        this.dialogLastMessage.setTag(null);
        this.dialogName.setTag(null);
        this.dialogSender.setTag(null);
        this.dialogUnreadBubble.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This sets only the full-refresh bit 0x2, which replaces the all-ones initial value. The
        // first executeBindings still matches mask 0x3 and fills every view even if setMessage is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x2 full-refresh bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the one for the message is not applied and is reported as false.
        if (60 == variableId) {
            setMessage((com.miberix.seyirmobile.rest.model.NavMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.miberix.seyirmobile.rest.model.NavMessage Message) {
        // Example: right after construction the flags are 0x2. setMessage ORs in 0x1 to give 0x3,
        // and the next executeBindings resets them to 0 before it updates the views.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared inside the lock, a setMessage that races
            // with this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageMessageStatus = null;
        java.lang.String messageSender = null;
        java.lang.String messageVehicle = null;
        java.lang.Integer messageMessageType = null;
        java.lang.String messageMessage = null;
        java.lang.String messageDate = null;
        int boxClassAvatarIconInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMessageMessageType = 0;
        boolean messageMessageStatusEqualsUnread = false;
        boolean messageMessageTypeEquals4 = false;
        com.miberix.seyirmobile.rest.model.NavMessage message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message every string stays null and the avatar resource stays 0.
                // safeUnbox turns the null type into 0, so the type-4 check is false, and the null
                // status makes the "#unread" check false.
                if (message != null) {
                    // read message.messageType
                    messageMessageType = message.getMessageType();
                    // read message.messageStatus
                    messageMessageStatus = message.getMessageStatus();
                    // read message.date
                    messageDate = message.getDate();
                    // read message.vehicle
                    messageVehicle = message.getVehicle();
                    // read message.sender
                    messageSender = message.getSender();
                    // read message.message
                    messageMessage = message.getMessage();
                    // read message.avatarIcon
                    boxClassAvatarIconInt0 = message.getAvatarIcon();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(message.messageType)
                androidxDatabindingViewDataBindingSafeUnboxMessageMessageType = androidx.databinding.ViewDataBinding.safeUnbox(messageMessageType);
                // read message.messageStatus.equals("#unread")
                messageMessageStatusEqualsUnread = (messageMessageStatus != null) ? messageMessageStatus.equals("#unread") : false;
            // read (androidx.databinding.ViewDataBinding.safeUnbox(message.messageType)) == (4)
            messageMessageTypeEquals4 = (androidxDatabindingViewDataBindingSafeUnboxMessageMessageType) == (4);
        }
        // The unread bubble is shown only when the status equals "#unread" exactly. mboundView1 is
        // shown only when the unboxed message type is 4.
        if ((dirtyFlags & 0x3L) != 0) {

            com.miberix.seyirmobile.activities.PagerActivity.PlaceholderFragment.setImageViewResource(this.dialogAvatar, boxClassAvatarIconInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogDate, messageDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogLastMessage, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogName, messageVehicle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogSender, messageSender);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.dialogUnreadBubble, messageMessageStatusEqualsUnread);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView1, messageMessageTypeEquals4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
      flag mapping end*/
}
