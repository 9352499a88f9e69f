/*
 * Keeps the login screen's views in step with a LoginActivity handler and a User model, in both
 * directions. Setters, observable field changes on the user and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and rewrites only the
 * views they cover. Text typed into the username or password field is written back into the
 * current user through the two inverse listeners. Clicks reach the handler through a reusable
 * listener wrapper for most views, and through a numbered callback for the language label.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.User;

public class ActivityLoginXBindingImpl extends ActivityLoginXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expressions, mapped to their slots in the bindings
        // array; the bound views take slots 0 to 7.
        sViewsWithIds.put(R.id.login_logo, 8);
        sViewsWithIds.put(R.id.lay_center, 9);
        sViewsWithIds.put(R.id.usernameLayout, 10);
        sViewsWithIds.put(R.id.passwordLayout, 11);
        sViewsWithIds.put(R.id.versionText, 12);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Created once and reused; its target is swapped to the current handler on each handler
     * rebind.
     */
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;
    /**
     * Two-way binding for the password field: it copies the edited text into the current user, and
     * edits made while no user is set are not stored.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordValue = TextViewBindingAdapter.getTextString(password);
            User user = mUser;
            if (user != null) {
                user.setPassword(passwordValue);
            }
        }
    };
    /**
     * Same write-back as for the password, for the username field.
     */
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String usernameValue = TextViewBindingAdapter.getTextString(username);
            User user = mUser;
            if (user != null) {
                user.setUsername(usernameValue);
            }
        }
    };
    /**
     * Click listener for the language label; it was created with callback id 1, so its clicks
     * reach _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 0x1 user, 0x2 handler, 0x4 username field, 0x8 password field, 0x10 full rebind. The
     * field starts with every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the view tree into 13 slots; the highest index used is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the user is observed, at local field 0.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[9], (android.widget.Button) bindings[4], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[11], (android.widget.TextView) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[10], (android.widget.TextView) bindings[12]);
        // Tags are cleared once the views have been collected into their slots.
        this.language.setTag(null);
        this.loginButton.setTag(null);
        this.loginSettings.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.rememberPassword.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Runs after every view and the callback are assigned, so the first bind finds them all in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces all pending bits with 0x10. Every mask in executeBindings
            // includes 0x10, so a full invalidation rewrites all views and also installs the text
            // watchers and the language listener, which only this bit triggers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.activities.LoginActivity) variable);
        } else if (109 == variableId) {
            setUser((com.miberix.seyirmobile.rest.model.User) variable);
        } else {
            // Unknown ids return false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.miberix.seyirmobile.activities.LoginActivity Handler) {
        // mHandler is assigned before the bit is set, so a rebind already queued reads the new
        // handler.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setUser(@Nullable com.miberix.seyirmobile.rest.model.User User) {
        // Registers the new user as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeUser((com.miberix.seyirmobile.rest.model.User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(com.miberix.seyirmobile.rest.model.User User, int fieldId) {
        // Field id 0 flags the whole user and rebinds both fields. Other ids narrow the work: id
        // 111 sets only 0x4, so executeBindings updates the username but not the password.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 111) {
            // rebinds the username field
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 73) {
            // rebinds the password field
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so changes that arrive during
            // binding set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.activities.LoginActivity handler = mHandler;
        com.miberix.seyirmobile.rest.model.User user = mUser;
        OnClickListenerImpl handlerOnClickEvents = null;
        java.lang.String userUsername = null;
        android.graphics.drawable.Drawable usernameDrawableEnd = null;
        java.lang.String userPassword = null;

        // The wrapper is refreshed only when a handler exists; with a null handler the listener
        // stays null and is cleared on the views below.
        if ((dirtyFlags & 0x12L) != 0 && handler != null) {
            // read handler::onClickEvents
            if (mHandlerOnClickEventsAndroidViewViewOnClickListener == null) {
                mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickEvents = mHandlerOnClickEventsAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (user != null) {
                    userUsername = user.getUsername();
                }
                // A null or empty username counts as empty: "" or null shows ic_null_drawable,
                // while "abc" shows the close icon.
                boolean usernameIsEmpty = (userUsername != null ? userUsername.length() : 0) == 0;
                dirtyFlags |= usernameIsEmpty ? 0x40L : 0x20L;
                // clear icon only when there is text to clear
                usernameDrawableEnd = AppCompatResources.getDrawable(this.username.getContext(),
                        usernameIsEmpty ? R.drawable.ic_null_drawable : R.drawable.ic_close_white_24dp);
            }
            if ((dirtyFlags & 0x19L) != 0 && user != null) {
                userPassword = user.getPassword();
            }
        }
        // The text watchers and the language click are installed only on a full rebind, since
        // neither depends on the variables.
        if ((dirtyFlags & 0x10L) != 0) {
            this.language.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.username, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Four views share one listener, and the handler's onClickEvents receives the clicked
            // view to tell them apart.
            this.loginButton.setOnClickListener(handlerOnClickEvents);
            this.loginSettings.setOnClickListener(handlerOnClickEvents);
            this.mboundView1.setOnClickListener(handlerOnClickEvents);
            this.rememberPassword.setOnClickListener(handlerOnClickEvents);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // equals the value, so text written back by the inverse listener does not reset the
            // field.
            TextViewBindingAdapter.setText(this.password, userPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.username, usernameDrawableEnd);
            TextViewBindingAdapter.setText(this.username, userUsername);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.miberix.seyirmobile.activities.LoginActivity handler = mHandler;


        // The handler was read once into a local, so a concurrent setHandler cannot null it
        // between this check and the call.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.changeLanguage();
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.miberix.seyirmobile.activities.LoginActivity value;

        public OnClickListenerImpl setValue(com.miberix.seyirmobile.activities.LoginActivity value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than one
            // without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because setValue hands it out
            // only for a non-null handler.
            value.onClickEvents(arg0);
        }
    }
}
