/*
 * Binds the navigation header. The user's company name goes into a text view, a spinner adapter
 * goes into the user spinner, and a button click and a spinner selection are routed to a
 * MainActivity handler. The User is registered as an observed field, so its property-change events
 * set dirty bits through onFieldChange and onChangeUser without another setUser call. The
 * listeners are attached only on a full-refresh pass, and they read mHeaderHandler each time they
 * fire, so a new handler needs no rebind. executeBindings takes the dirty bits under the lock and
 * updates only the views whose masks match.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

/**
 * Implementing both listener interfaces lets the two callback objects route their events back into
 * the _internalCallback methods of this binding.
 */
public class NavHeaderMainXBindingImpl extends NavHeaderMainXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener, com.miberix.seyirmobile.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView has an id but no binding expression, so it gets slot 4 of the five-slot
        // bindings array.
        sViewsWithIds.put(R.id.imageView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback22;

    public NavHeaderMainXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, slot 0, is where setUser registers the observed User.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.usersSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.miberix.seyirmobile.generated.callback.OnItemSelected(this, 1);
        // This sets only 0x10, the one bit that attaches the listeners, so they are attached on
        // the first pass and again after any later invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. Each accepted id is the same one its setter passes to
        // notifyPropertyChanged.
        if (109 == variableId) {
            setUser((com.miberix.seyirmobile.rest.model.User) variable);
        }
        else if (112 == variableId) {
            setUsersAdapter((com.miberix.seyirmobile.adapters.UserSpinnerAdapter) variable);
        }
        else if (49 == variableId) {
            setHeaderHandler((com.miberix.seyirmobile.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.miberix.seyirmobile.rest.model.User User) {
        // Ties this User to local field 0, so its property-change events reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setUsersAdapter(@Nullable com.miberix.seyirmobile.adapters.UserSpinnerAdapter UsersAdapter) {
        this.mUsersAdapter = UsersAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public void setHeaderHandler(@Nullable com.miberix.seyirmobile.activities.MainActivity HeaderHandler) {
        this.mHeaderHandler = HeaderHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks, because the callbacks read
            // mHeaderHandler when an event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells the base class that a rebind is needed.
                return onChangeUser((com.miberix.seyirmobile.rest.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.miberix.seyirmobile.rest.model.User User, int fieldId) {
        // 0: any property of user changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 18: user.companyName changed
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id of the user returns false, so changes to other user properties do not
        // refresh the header.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCompanyName = null;
        com.miberix.seyirmobile.adapters.UserSpinnerAdapter usersAdapter = mUsersAdapter;
        com.miberix.seyirmobile.activities.MainActivity headerHandler = mHeaderHandler;
        com.miberix.seyirmobile.rest.model.User user = mUser;

        // Mask 0x19 covers the user, its companyName and the full refresh. Example: a companyName
        // event sets 0x8. Because 0x8 & 0x19 is nonzero, the text is refreshed, and because 0x8 &
        // 0x12 is zero, the adapter is not set again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (user != null) {
                    // read user.companyName
                    userCompanyName = user.getCompanyName();
                }
        }

        // Only the full-refresh bit reaches this block, so setting the user, the adapter or the
        // handler never attaches the listeners again. No nothing-selected callback or inverse
        // listener is passed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback23);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.usersSpinner, mCallback22, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userCompanyName);
        }
        // Mask 0x12 means a new adapter or a full refresh. A null adapter is passed to setAdapter
        // as it is.
        if ((dirtyFlags & 0x12L) != 0) {

            this.usersSpinner.setAdapter(usersAdapter);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerHandler
        com.miberix.seyirmobile.activities.MainActivity headerHandler = mHeaderHandler;
        // headerHandler != null
        boolean headerHandlerJavaLangObjectNull = false;


        // A null handler makes the click do nothing.
        headerHandlerJavaLangObjectNull = (headerHandler) != (null);
        if (headerHandlerJavaLangObjectNull) {


            headerHandler.addUserClick(callbackArg_0);
        }
    }
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // headerHandler
        com.miberix.seyirmobile.activities.MainActivity headerHandler = mHeaderHandler;
        // headerHandler != null
        boolean headerHandlerJavaLangObjectNull = false;


        headerHandlerJavaLangObjectNull = (headerHandler) != (null);
        if (headerHandlerJavaLangObjectNull) {




            // Only the selected row view and its position reach selectUser; the AdapterView and
            // the row id are dropped. A null handler ignores the selection.
            headerHandler.selectUser(callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): usersAdapter
        flag 2 (0x4L): headerHandler
        flag 3 (0x8L): user.companyName
        flag 4 (0x10L): null
      flag mapping end*/
}
