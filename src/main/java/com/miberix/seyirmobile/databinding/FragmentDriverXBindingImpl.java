/*
 * Shows one Driver on the fragment_driver_x screen and turns taps on its phone and email rows into
 * handler calls. setDriver and setHandler store their values and set bits in mDirtyFlags.
 * executeBindings later copies the driver's fields into the views, loads its image, passes each of
 * the second and third phone rows a flag telling whether that number is non-empty, and attaches
 * four click listeners. Each listener carries an id from 1 to 4 that comes back to
 * _internalCallbackOnClick. That method reads the current handler and driver at tap time and
 * passes the tapped field's string to onClickItems.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class FragmentDriverXBindingImpl extends FragmentDriverXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only toolbar and currentCard are listed here; slots 0 to 11 are the views that receive
        // bound values, and mapBindings fills all 14 slots.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.currentCard, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDriverXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDriverXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed. Edits made inside a Driver
        // reach the views only on a later pass that has bit 0x2 or 0x4 set.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 3);
        // executeBindings wires the ids as follows: 1 to mboundView7 (tel1), 2 to mboundView8
        // (tel2), 3 to mboundView9 (tel3) and 4 to mboundView10 (email). The number in each field
        // name does not match its id; for example, mCallback52 carries id 3.
        mCallback50 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, so the first pass both fills the driver views and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x6 and 0x4, so the next pass redoes the text bindings
                // and the listener wiring.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial 0x4, until executeBindings
        // clears the bits.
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
        // 48 selects the handler and 34 the driver; any other id changes nothing and returns
        // false.
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.DriverFragment) variable);
        }
        else if (34 == variableId) {
            setDriver((com.miberix.seyirmobile.rest.model.Driver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.DriverFragment Handler) {
        // Bit 0x1 is in neither mask of executeBindings, so a new handler updates no view; clicks
        // still see it because each callback reads mHandler when it fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setDriver(@Nullable com.miberix.seyirmobile.rest.model.Driver Driver) {
        // Bit 0x2 is in mask 0x6, so the next pass rewrites every driver view.
        this.mDriver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the local field count is 0 and no object is ever
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the lock, so bits a setter sets during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverName = null;
        com.miberix.seyirmobile.fragments.DriverFragment handler = mHandler;
        java.lang.String driverImgPath = null;
        int driverTel3Length = 0;
        java.lang.String driverEmail = null;
        com.miberix.seyirmobile.rest.model.Driver driver = mDriver;
        java.lang.String driverTel2 = null;
        java.lang.String driverCardNo = null;
        java.lang.String driverTel1 = null;
        java.lang.String driverAddress = null;
        int driverTel2Length = 0;
        java.lang.String driverIdentityNo = null;
        java.lang.String driverTel3 = null;
        java.lang.String driverDriverCode = null;
        boolean driverTel3NotEmpty = false;
        java.lang.String driverLicenseNo = null;
        boolean driverTel2NotEmpty = false;

        // Example: with a null driver, every string stays null and both lengths are 0, so both
        // NotEmpty flags are false and every text view is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (driver != null) {
                    // read driver.name
                    driverName = driver.getName();
                    // read driver.imgPath
                    driverImgPath = driver.getImgPath();
                    // read driver.email
                    driverEmail = driver.getEmail();
                    // read driver.tel2
                    driverTel2 = driver.getTel2();
                    // read driver.cardNo
                    driverCardNo = driver.getCardNo();
                    // read driver.tel1
                    driverTel1 = driver.getTel1();
                    // read driver.address
                    driverAddress = driver.getAddress();
                    // read driver.identityNo
                    driverIdentityNo = driver.getIdentityNo();
                    // read driver.tel3
                    driverTel3 = driver.getTel3();
                    // read driver.driverCode
                    driverDriverCode = driver.getDriverCode();
                    // read driver.licenseNo
                    driverLicenseNo = driver.getLicenseNo();
                }


                // read driver.tel3.length()
                driverTel3Length = ((driverTel3)) != null ? (driverTel3).length() : 0;
                // read driver.tel2.length()
                driverTel2Length = ((driverTel2)) != null ? (driverTel2).length() : 0;


                // read driver.tel3.length() != 0
                driverTel3NotEmpty = (driverTel3Length) != (0);
                // read driver.tel2.length() != 0
                driverTel2NotEmpty = (driverTel2Length) != (0);
        }
        // Example: a tel2 of "" gives length 0, so setVisibility receives false for mboundView8; a
        // 7-character tel3 gives length 7, so it receives true for mboundView9.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(driverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, driverEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, driverAddress);
            // loadImage receives the image path, which is null when no driver is set.
            com.miberix.seyirmobile.utils.BindingUtils.loadImage(this.mboundView2, driverImgPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, driverIdentityNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, driverDriverCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, driverCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, driverLicenseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, driverTel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, driverTel2);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView8, driverTel2NotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, driverTel3);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView9, driverTel3NotEmpty);
        }
        // Listeners are attached only on passes that carry 0x4, that is after invalidateAll;
        // changing the handler or the driver does not reattach them, and the same listener objects
        // are reused.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView10.setOnClickListener(mCallback53);
            this.mboundView7.setOnClickListener(mCallback50);
            this.mboundView8.setOnClickListener(mCallback51);
            this.mboundView9.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener wrapper in the constructor; an id
        // outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.DriverFragment handler = mHandler;
                // driver
                com.miberix.seyirmobile.rest.model.Driver driver = mDriver;
                // driver != null
                boolean driverJavaLangObjectNull = false;


                driverJavaLangObjectNull = (driver) != (null);
                // If either value is null the tap is ignored; a non-null driver can still pass a
                // null tel1 to onClickItems.
                if (handler != null && driverJavaLangObjectNull) {




                    handler.onClickItems(driver.getTel1());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.DriverFragment handler = mHandler;
                // driver
                com.miberix.seyirmobile.rest.model.Driver driver = mDriver;
                // driver != null
                boolean driverJavaLangObjectNull = false;


                driverJavaLangObjectNull = (driver) != (null);
                // Id 3 belongs to mboundView9, the row showing tel3.
                if (handler != null && driverJavaLangObjectNull) {




                    handler.onClickItems(driver.getTel3());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.DriverFragment handler = mHandler;
                // driver
                com.miberix.seyirmobile.rest.model.Driver driver = mDriver;
                // driver != null
                boolean driverJavaLangObjectNull = false;


                driverJavaLangObjectNull = (driver) != (null);
                // Id 2 belongs to mboundView8, the row showing tel2.
                if (handler != null && driverJavaLangObjectNull) {




                    handler.onClickItems(driver.getTel2());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.DriverFragment handler = mHandler;
                // driver
                com.miberix.seyirmobile.rest.model.Driver driver = mDriver;
                // driver != null
                boolean driverJavaLangObjectNull = false;


                driverJavaLangObjectNull = (driver) != (null);
                // Id 4 belongs to mboundView10, the row showing the email.
                if (handler != null && driverJavaLangObjectNull) {




                    handler.onClickItems(driver.getEmail());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): driver
        flag 2 (0x4L): null
    flag mapping end*/
}
