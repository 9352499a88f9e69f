/*
 * Binds an Alarm and a separate icon Drawable to a notification list row. The alarm's time,
 * content and title go into three text views, and the icon goes into an image view. Each setter
 * marks its own dirty bit, so executeBindings can update the text and the image independently of
 * each other. The Alarm is not observed, so edits to it appear only after setItem is called again.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class NotificationListItemXBindingImpl extends NotificationListItemXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_main has an id but no binding expression, so it gets slot 5 of the six-slot bindings
        // array.
        sViewsWithIds.put(R.id.rl_main, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public NotificationListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.datatime.setTag(null);
        this.detail.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.plate.setTag(null);
        setRootTag(root);
        // This sets only 0x4, which is part of both masks, so the first pass fills the text and
        // the image even if neither setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is not applied.
        if (53 == variableId) {
            setItem((com.miberix.seyirmobile.rest.model.Alarm) variable);
        }
        else if (50 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.miberix.seyirmobile.rest.model.Alarm Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a setter that runs during this pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.String itemDatatime = null;
        java.lang.String itemAlarmContent = null;
        com.miberix.seyirmobile.rest.model.Alarm item = mItem;
        java.lang.String itemAlarmTitle = null;
        android.graphics.drawable.Drawable icon = mIcon;

        // Mask 0x5 means the item changed or a full refresh. With a null item all three strings
        // stay null, and the text views are set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.datatime
                    itemDatatime = item.getDatatime();
                    // read item.alarmContent
                    itemAlarmContent = item.getAlarmContent();
                    // read item.alarmTitle
                    itemAlarmTitle = item.getAlarmTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datatime, itemDatatime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, itemAlarmContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plate, itemAlarmTitle);
        }
        // Mask 0x6 means the icon changed or a full refresh. Example: setIcon alone sets 0x2.
        // Because 0x2 & 0x5 is 0, the text views are skipped, and because 0x2 & 0x6 is 2, only the
        // image is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.mboundView1, icon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): icon
        flag 2 (0x4L): null
      flag mapping end*/
}
