/*
 * Concrete binding for the messaging dialog layout. It finds eight views, keeps one dirty bit for
 * the handler and one for full invalidation, and routes the dismiss button's click to the
 * handler's dismissMap. Views with ids are found through sViewsWithIds and passed in the order the
 * superclass constructor expects. The root coordinator and dismissButton are found by tag and kept
 * private. executeBindings only attaches the fixed dismiss callback, and that callback reads
 * mHandler at click time.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

public class FragmentMessagingDialogX2BindingImpl extends FragmentMessagingDialogX2Binding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to the bindings slot it fills. For example, R.id.navMessagesList lands
        // at index 2, which the private constructor casts to MessagesList. Indices 0 and 1 are
        // absent because those views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navMessagesList, 2);
        sViewsWithIds.put(R.id.nav_frame, 3);
        sViewsWithIds.put(R.id.navi_map, 4);
        sViewsWithIds.put(R.id.scroll_bottom, 5);
        sViewsWithIds.put(R.id.seperator, 6);
        sViewsWithIds.put(R.id.navMessagesInput, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final android.widget.TextView dismissButton;

    public FragmentMessagingDialogX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMessagingDialogX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable object is registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[7]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.dismissButton = (android.widget.TextView) bindings[1];
        this.dismissButton.setTag(null);
        setRootTag(root);
        // listeners
        mDismissCallback = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Sets 0x2, the only bit that attaches mDismissCallback, so the dismiss button responds
        // only after this first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is the bit the flag map lists as null, meaning a
                // full invalidation rather than a variable.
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
        // 48 is the handler's variable id, the same id the map sheet binding uses for its handler.
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.MessagesDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.MessagesDialogFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, but executeBindings tests only 0x2, so a new handler
            // changes no view; the callback reads the new value at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Reads and clears under the lock, so changes made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.fragments.MessagesDialogFragment handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.dismissButton.setOnClickListener(mDismissCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mDismissCallback, with id 1, is the only callback, so sourceId is not checked. Reading
        // mHandler here uses the latest handler, and a tap with no handler set does nothing.
        com.miberix.seyirmobile.fragments.MessagesDialogFragment handler = mHandler;
        if (handler != null) {
            handler.dismissMap();
        }
    }
    private final com.miberix.seyirmobile.generated.callback.OnClickListener mDismissCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
