/*
 * Binds the street-detail screen to MapSettings, a Vehicle and a StreetViewFragment. It writes the
 * formatted speed and the address into text views, shows or hides a text view by the street-view
 * setting, picks a camera icon for a floating button from the camera type, and tags fabDetail with
 * the settings. That button's clicks go to the handler's changeCameraType. Settings and vehicle
 * are observed at slots 0 and 1, so their property changes set bits in mDirtyFlags just as the
 * setters do. executeBindings then computes and writes only what the bits require.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

public class FragmentStreetDetailXBindingImpl extends FragmentStreetDetailXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding take slots 6 to 8, after the bound views in 0 to 5; the
        // private constructor casts by these slots.
        sViewsWithIds.put(R.id.street_map, 6);
        sViewsWithIds.put(R.id.street_view, 7);
        sViewsWithIds.put(R.id.middle_guedline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public FragmentStreetDetailXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers every slot the private constructor reads, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStreetDetailXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: settings at 0 and vehicle at 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            );
        this.fabDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.streetAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every condition that writes a view (for example 0x80 & 0xa2
                // is nonzero). It is also the only bit that attaches the click callback.
                mDirtyFlags = 0x80L;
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
        // Any id other than 77, 114 or 48 returns false and changes nothing.
        if (77 == variableId) {
            setSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.StreetViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettings(@Nullable com.miberix.seyirmobile.model.MapSettings Settings) {
        // Registering at slot 0 routes settings property changes into onChangeSettings.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle Vehicle) {
        // Registering at slot 1 routes vehicle property changes into onChangeVehicle.
        updateRegistration(1, Vehicle);
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.StreetViewFragment Handler) {
        // executeBindings reads no handler value. _internalCallbackOnClick reads mHandler at click
        // time, so a new handler takes effect on the next click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
            case 1 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.miberix.seyirmobile.model.MapSettings Settings, int fieldId) {
        // Field id 0 stands for a change of the whole settings object and is handled like a new
        // settings value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicle(com.miberix.seyirmobile.rest.model.Vehicle Vehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the setters' lock, so a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1String = null;
        int cameraType = 0;
        boolean cameraTypeInt0 = false;
        com.miberix.seyirmobile.model.MapSettings settings = mSettings;
        java.lang.Integer vehicleSpeed = null;
        com.miberix.seyirmobile.rest.model.Vehicle vehicle = mVehicle;
        boolean settingsStreetView = false;
        java.lang.String vehicleAddress = null;
        com.miberix.seyirmobile.fragments.StreetViewFragment handler = mHandler;
        boolean cameraTypeInt1 = false;
        android.graphics.drawable.Drawable cameraTypeInt1Drawable = null;
        android.graphics.drawable.Drawable mboundView4Drawable = null;
        boolean notSettingsStreetView = false;

        // The outer mask 0x99 gathers every settings-related bit. Camera type and street view are
        // then checked on their own with 0x91 and 0x89.
        if ((dirtyFlags & 0x99L) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                // With null settings, cameraType stays 0, so the grey icon is chosen.
                if (settings != null) {
                    // read settings.cameraType
                    cameraType = settings.getCameraType();
                }


                // read settings.cameraType == 0
                cameraTypeInt0 = cameraType == 0;
            // The comparison is folded into the local flags: 0x800 when the type is 0, else 0x400.
            // The 0x400 bit gates the == 1 check below so it runs only when needed.
            if((dirtyFlags & 0x91L) != 0) {
                if(cameraTypeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
        if((dirtyFlags & 0x89L) != 0) {

                // With null settings, settingsStreetView stays false, so notSettingsStreetView is
                // true.
                if (settings != null) {
                    // read settings.streetView
                    settingsStreetView = settings.isStreetView();
                }


                // read !settings.streetView
                notSettingsStreetView = !settingsStreetView;
        }
        }
        // Runs on a new vehicle (0x2), a speed change (0x20) or a full invalidation (0x80).
        if ((dirtyFlags & 0xa2L) != 0) {

                if (vehicle != null) {
                    // read vehicle.speed
                    vehicleSpeed = vehicle.getSpeed();
                }

                // read String.format(mboundView1.getResources().getString(R.string.mask_speed), vehicle.speed)
                mboundView1String = java.lang.String.format(mboundView1.getResources().getString(R.string.mask_speed), vehicleSpeed);
        }
        if ((dirtyFlags & 0xc2L) != 0) {



                if (vehicle != null) {
                    // read vehicle.address
                    vehicleAddress = vehicle.getAddress();
                }
        }
        // Runs only when the camera type is not 0. Example: type 1 gives the blue near_me icon,
        // and type 2 gives the blue navigation icon.
        if ((dirtyFlags & 0x400L) != 0) {

                // read settings.cameraType == 1
                cameraTypeInt1 = cameraType == 1;
            if((dirtyFlags & 0x400L) != 0) {
                if(cameraTypeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read settings.cameraType == 1 ? @drawable/ic_near_me_blue_600_24dp : @drawable/ic_navigation_blue_600_24dp
                cameraTypeInt1Drawable = cameraTypeInt1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_near_me_blue_600_24dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_navigation_blue_600_24dp);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                // read settings.cameraType == 0 ? @drawable/ic_near_me_grey_600_24dp : (settings.cameraType == 1 ? @drawable/ic_near_me_blue_600_24dp : @drawable/ic_navigation_blue_600_24dp)
                mboundView4Drawable = cameraTypeInt0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_near_me_grey_600_24dp) : cameraTypeInt1Drawable;
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // fabDetail carries the settings object as its tag. The 0x81 mask refreshes the tag
            // only on a new settings object, field id 0 or a full invalidation.
            this.fabDetail.setTag(settings);
        }

        if ((dirtyFlags & 0x80L) != 0) {

            // Nothing else in this class clears the listener, so the callback stays attached after
            // the first full pass.
            this.mboundView4.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1String);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.mboundView4, mboundView4Drawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetAddress, vehicleAddress);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // mboundView2's visibility follows notSettingsStreetView through
            // BindingUtils.setVisibility.
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView2, notSettingsStreetView);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.StreetViewFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not consulted, since this binding has a single callback. A null handler
        // makes the click do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.changeCameraType();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): vehicle
        flag 2 (0x4L): handler
        flag 3 (0x8L): settings.streetView
        flag 4 (0x10L): settings.cameraType
        flag 5 (0x20L): vehicle.speed
        flag 6 (0x40L): vehicle.address
        flag 7 (0x80L): null
        flag 8 (0x100L): settings.cameraType == 1 is false
        flag 9 (0x200L): settings.cameraType == 1 is true
        flag 10 (0x400L): settings.cameraType == 0 is false
        flag 11 (0x800L): settings.cameraType == 0 is true
    flag mapping end*/
}
