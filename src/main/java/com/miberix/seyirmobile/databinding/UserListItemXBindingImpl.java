/*
 * Implements UserListItemXBinding by recording which parts of the bound User changed in a bit mask
 * and rewriting only the matching TextViews. setUser and the observed User's change callbacks set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears the mask, reads avatar, companyName and username from the User, and writes them to
 * placeholder, userFleet and userName. Bit 0x10 is set only by invalidateAll and forces every view
 * to refresh.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class UserListItemXBindingImpl extends UserListItemXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get the fixed slots 4 and 5 in the bindings
        // array; slots 0 to 3 hold the root and the three bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_container, 4);
        sViewsWithIds.put(R.id.delete_user, 5);
    }
    /**
     * The root CardView from slot 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UserListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers the only observed local field, the User, which setUser registers
        // as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.placeholder.setTag(null);
        this.userFleet.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets the first pass to refresh every view, so the TextViews are filled even before any
        // User is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already matches each of the
                // masks 0x13, 0x15 and 0x19 in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a change has not yet
            // been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 109 is the same id that setUser notifies; any other id returns false, so the caller can
        // tell this layout has no such variable.
        if (109 == variableId) {
            setUser((com.miberix.seyirmobile.rest.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.miberix.seyirmobile.rest.model.User User) {
        // Makes local field 0 listen to the new User, so that its property changes reach
        // onFieldChange with id 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 matches all three masks, so replacing the User refreshes every text; a null
            // User leaves all three strings null, and each is still written to its view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.miberix.seyirmobile.rest.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.miberix.seyirmobile.rest.model.User User, int fieldId) {
        // fieldId 0 marks the whole User; 11, 18 and 111 set bits 0x2, 0x4 and 0x8, which the flag
        // mapping below ties to avatar, companyName and username. Returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised property ids return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during binding
        // sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        com.miberix.seyirmobile.rest.model.User user = mUser;
        java.lang.String userCompanyName = null;
        java.lang.String userUsername = null;

        // 0x1f covers all five bits; when none of them is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each getter runs only when its own bit, the whole-user bit 0x1 or the invalidate bit
            // 0x10 is set. For example, a username change alone gives 0x8, which matches only
            // 0x19.
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (user != null) {
                        // read user.avatar
                        userAvatar = user.getAvatar();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (user != null) {
                        // read user.companyName
                        userCompanyName = user.getCompanyName();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (user != null) {
                        // read user.username
                        userUsername = user.getUsername();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just read; the avatar string goes to the placeholder TextView.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholder, userAvatar);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFleet, userCompanyName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUsername);
        }
    }
    /**
     * Starts as all ones, so it is nonzero until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.avatar
        flag 2 (0x4L): user.companyName
        flag 3 (0x8L): user.username
        flag 4 (0x10L): null
    flag mapping end*/
}
