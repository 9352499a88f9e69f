/*
 * Binds a settings screen's views to a User and a UserListFragment handler. It shows the user's
 * avatar text, username and company name, fills a RecyclerView with the user's user list, and
 * sends the password-change button's clicks to the handler. Setters and observed field changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. Bit 0x40, set by
 * invalidateAll, appears in every mask, so a full invalidation refreshes every view.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

public class FragmentSettingsUserXBindingImpl extends FragmentSettingsUserXBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 6 to 8 in the bindings
        // array, after the bound views in slots 0 to 5. The private constructor casts by these
        // slot numbers, so the two must match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.active_user, 6);
        sViewsWithIds.put(R.id.avatar_container, 7);
        sViewsWithIds.put(R.id.add_user, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;

    public FragmentSettingsUserXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers slots 0 to 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsUserXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; only the active user is registered, at
        // slot 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.btnPasswordChange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeholder.setTag(null);
        this.userFleet.setTag(null);
        this.userName.setTag(null);
        this.usersRv.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone matches every mask checked in
                // executeBindings (for example 0x40 & 0x45 is nonzero), so each view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 48 and 3 are ignored and reported with false.
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.UserListFragment) variable);
        }
        else if (3 == variableId) {
            setActiveUser((com.miberix.seyirmobile.rest.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.UserListFragment Handler) {
        // The handler is not registered as an observable, so only a new call to this setter
        // refreshes the click listener. Bit 0x2 is matched only by the 0x42 mask.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setActiveUser(@Nullable com.miberix.seyirmobile.rest.model.User ActiveUser) {
        // Registering at slot 0 makes property changes on this user arrive in onFieldChange with
        // localFieldId 0. This is the one slot allowed by the count passed to the super
        // constructor.
        updateRegistration(0, ActiveUser);
        this.mActiveUser = ActiveUser;
        synchronized(this) {
            // Bit 0x1 is in every user mask (0x45, 0x49, 0x51, 0x61), so a new user refreshes all
            // four user-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActiveUser((com.miberix.seyirmobile.rest.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActiveUser(com.miberix.seyirmobile.rest.model.User ActiveUser, int fieldId) {
        // Field id 0 stands for a change of the whole object and is treated like setting a new
        // user.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use. A change arriving during
        // this pass sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.miberix.seyirmobile.rest.model.User> userListActiveUser = null;
        java.lang.String avatarActiveUser = null;
        java.lang.String usernameActiveUser = null;
        // The fields are copied to locals once, so the whole pass uses one handler and one user.
        com.miberix.seyirmobile.fragments.UserListFragment handler = mHandler;
        com.miberix.seyirmobile.rest.model.User activeUser = mActiveUser;
        OnClickListenerImpl handlerOnClickEventsAndroidViewViewOnClickListener = null;
        java.lang.String companyNameActiveUser = null;

        if ((dirtyFlags & 0x42L) != 0) {

                // The listener object is created once and reused, and setValue swaps in the
                // current handler. With a null handler the local stays null, so the button's
                // listener is cleared below.
                if (handler != null) {
                    // read handler::onClickEvents
                    handlerOnClickEventsAndroidViewViewOnClickListener = (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {



                // A null user leaves each read value null, and the views are then set with null.
                if (activeUser != null) {
                    // read activeUser.userList
                    userListActiveUser = activeUser.getUserList();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {



                if (activeUser != null) {
                    // read activeUser.avatar
                    avatarActiveUser = activeUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {



                if (activeUser != null) {
                    // read activeUser.username
                    usernameActiveUser = activeUser.getUsername();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {



                if (activeUser != null) {
                    // read activeUser.companyName
                    companyNameActiveUser = activeUser.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnPasswordChange.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholder, avatarActiveUser);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFleet, companyNameActiveUser);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, usernameActiveUser);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The list, which may be null, goes to BindingUtils.setUserListRecylerView, which
            // decides how the RecyclerView presents it.
            com.miberix.seyirmobile.utils.BindingUtils.setUserListRecylerView(this.usersRv, userListActiveUser);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.miberix.seyirmobile.fragments.UserListFragment value;
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.UserListFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because in this class the listener is attached only after
            // setValue has returned it for a non-null fragment.
            this.value.onClickEvents(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activeUser
        flag 1 (0x2L): handler
        flag 2 (0x4L): activeUser.avatar
        flag 3 (0x8L): activeUser.companyName
        flag 4 (0x10L): activeUser.username
        flag 5 (0x20L): activeUser.userList
        flag 6 (0x40L): null
    flag mapping end*/
}
