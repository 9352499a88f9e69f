/*
 * Shows or hides the notification screen's empty-state text from the Boolean given to setEmpty.
 * setEmpty stores the value, sets dirty bit 0x1, notifies property id 38 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then applies visibility when either bit is present. Only the list has an entry in the id table;
 * mapBindings fills slots 0 and 1 without one.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class ActivityNotificationXBindingImpl extends ActivityNotificationXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notification_list, 2);
    }

    public ActivityNotificationXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the SwipeRefreshLayout root, 1 the empty-state text and 2 the list,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.emptyView.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not the setEmpty bit, but the executeBindings mask 0x3 covers both,
                // so a full invalidate also reapplies visibility.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the same id setEmpty notifies; any other id leaves the binding unchanged and
        // returns false.
        if (38 == variableId) {
            // A value that is not a Boolean fails this cast with ClassCastException.
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            // OR rather than assignment keeps a pending invalidateAll bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Multiple calls before the next frame are merged into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter running during this pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean empty = mEmpty;
        int viewEmptyVISIBLEViewGONE = 0;

        // safeUnbox turns null into false, so an unset value hides the text: setEmpty(true) gives
        // VISIBLE, and false or null gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // the empty view is shown only while the list is empty
                viewEmptyVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(empty)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyView.setVisibility(viewEmptyVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
