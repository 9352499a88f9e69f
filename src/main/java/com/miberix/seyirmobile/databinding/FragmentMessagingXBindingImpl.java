/*
 * Keeps the message list on screen in step with a NavMessages object by recording what changed in
 * a bit mask and rebinding only when a bit is set. setMessages and change notifications from the
 * observed NavMessages set bits under a lock and then request a rebind. executeBindings later
 * takes the mask, reads getNavMessage and passes the list to
 * BindingUtils.setRecylerViewProperties. The bits are 0x1 for a new messages object, 0x2 for a
 * changed navMessage property and 0x4 for a full invalidation.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class FragmentMessagingXBindingImpl extends FragmentMessagingXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are put in these slots of the bindings array.
        // mapBindings fills slots 0 to 2 from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentMessagingXBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the message list, an inner LinearLayout, and the three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessagingXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the NavMessages object is observed as field 0. Each
        // cast follows the slot numbers set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to find these views during mapping, so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.messagesRv.setTag(null);
        setRootTag(root);
        // The first pass runs even before any setter is called, and binds a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x4 alone already makes every binding
                // run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: messages
        if (61 == variableId) {
            // The cast throws ClassCastException if anything other than NavMessages or null is
            // passed.
            setMessages((com.miberix.seyirmobile.rest.model.NavMessages) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessages(@Nullable com.miberix.seyirmobile.rest.model.NavMessages Messages) {
        // The listener moves from the old object to the new one, so only the current messages
        // object can trigger rebinds. Null just drops the old registration.
        updateRegistration(0, Messages);
        this.mMessages = Messages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessages((com.miberix.seyirmobile.rest.model.NavMessages) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. Field ids other than these two are
     * ignored.
     */
    private boolean onChangeMessages(com.miberix.seyirmobile.rest.model.NavMessages Messages, int fieldId) {
        // 0: whole object changed, 63: navMessage changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding lands in a fresh mask and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.miberix.seyirmobile.rest.model.NavMessage> messagesNavMessage = null;
        com.miberix.seyirmobile.rest.model.NavMessages messages = mMessages;

        // Example: after setMessages, dirtyFlags is 0x1, and 0x1 & 0x7 is nonzero, so the list is
        // read. If messages is null, the list stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (messages != null) {
                    // read messages.navMessage
                    messagesNavMessage = messages.getNavMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null whenever no messages object is set.
            com.miberix.seyirmobile.utils.BindingUtils.setRecylerViewProperties(this.messagesRv, messagesNavMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
