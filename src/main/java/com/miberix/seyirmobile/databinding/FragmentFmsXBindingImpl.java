/*
 * Keeps the fms screen's views in step with a MapSettings, a Vehicle and an FmsFragment handler.
 * Each setter or observed property change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed, following the flag table at the end of the class. Settings and vehicle are registered
 * as observables at local ids 0 and 1, so their notifications arrive through onFieldChange. The
 * button in slot 6 shows an icon chosen from settings.cameraType and forwards clicks to the
 * handler's changeCameraType.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.miberix.seyirmobile.R;

public class FragmentFmsXBindingImpl extends FragmentFmsXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that carry no binding expression fixed slots 7 to 17 of the bindings array.
        // Slots 0 to 6 hold the root and the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fms_map, 7);
        sViewsWithIds.put(R.id.middle_guedline, 8);
        sViewsWithIds.put(R.id.center_guideline, 9);
        sViewsWithIds.put(R.id.fms_speed, 10);
        sViewsWithIds.put(R.id.fms_speed_arrow, 11);
        sViewsWithIds.put(R.id.fms_engine, 12);
        sViewsWithIds.put(R.id.fms_engine_arrow, 13);
        sViewsWithIds.put(R.id.fms_fuel, 14);
        sViewsWithIds.put(R.id.fms_fuel_arrow, 15);
        sViewsWithIds.put(R.id.fms_temp, 16);
        sViewsWithIds.put(R.id.fms_temp_arrow, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback49;

    public FragmentFmsXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each indexed view from 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFmsXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable local fields, settings at id 0 and vehicle at id 1, matching
        // updateRegistration and onFieldChange. Views are taken by slot, for example fabDetail
        // from slot 1 and textView6 from slot 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the markers left on the bound views after mapping. fabDetail's tag is later
        // reused to hold the settings object.
        this.fabDetail.setTag(null);
        this.fmsAddress.setTag(null);
        this.fmsTotalKm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.mboundView6.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        // Links the root view to this binding so that a later bind or lookup on that view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback49 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "all" bit 0x40 is set, because each input mask tested in
                // executeBindings contains 0x40, so this one bit drives every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x4, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 77 settings, 114 vehicle, 48 handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable ids listed above. An unknown id stores nothing and returns
        // false, and a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (77 == variableId) {
            setSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.FmsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.miberix.seyirmobile.model.MapSettings Settings) {
        // Registers settings at local id 0, dropping the listener on the previous object, so its
        // property changes reach onChangeSettings.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle Vehicle) {
        // Same as for settings but at local id 1, so vehicle notifications go to onChangeVehicle.
        updateRegistration(1, Vehicle);
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.FmsFragment Handler) {
        // The handler is not registered as an observable, and its bit 0x4 is in no mask of
        // executeBindings, so setting it repaints nothing. The click callback reads the field at
        // click time instead.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
            case 1 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
        }
        return false;
    }
    // field ids: 0 all properties, 15 cameraType
    private boolean onChangeSettings(com.miberix.seyirmobile.model.MapSettings Settings, int fieldId) {
        // Field id 0 means every property changed, so it marks the whole settings input, not only
        // cameraType. Other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // field ids: 0 all properties, 4 address, 92 speed
    private boolean onChangeVehicle(com.miberix.seyirmobile.rest.model.Vehicle Vehicle, int fieldId) {
        // Only address (4) and speed (92) have their own bits. A change to any other vehicle
        // property returns false, so the totalKm and rpm texts stay as they are until the vehicle
        // is replaced or field 0 is notified.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vehicleSpeed = null;
        java.lang.String vehicleAddress = null;
        android.graphics.drawable.Drawable cameraTypeBlueDrawable = null;
        com.miberix.seyirmobile.fragments.FmsFragment handler = mHandler;
        boolean cameraTypeIsDefault = false;
        java.lang.Integer vehicleEngineSpeed = null;
        java.lang.String vehicleTotalKm = null;
        com.miberix.seyirmobile.model.MapSettings settings = mSettings;
        com.miberix.seyirmobile.rest.model.Vehicle vehicle = mVehicle;
        int settingsCameraType = 0;
        java.lang.String textView6VehicleSpeedAndroidStringMaskSpeedTextView6ResourcesGetStringR_string_mask_speedVehicleSpeed = null;
        java.lang.String textView8VehicleEngineSpeedAndroidStringMaskRpmTextView8ResourcesGetStringR_string_mask_rpmVehicleEngineSpeed = null;
        java.lang.String fmsTotalKmText = null;

        // 0x49 combines settings, settings.cameraType and all. A null settings leaves
        // settingsCameraType at 0, which selects the grey default icon.
        if ((dirtyFlags & 0x49L) != 0) {



                if (settings != null) {
                    // read settings.cameraType
                    settingsCameraType = settings.getCameraType();
                }


                // read settings.cameraType == 0
                cameraTypeIsDefault = (settingsCameraType) == (0);
            // Records the cameraType == 0 result as bit 0x400 or 0x200, so the drawable lookup
            // below runs only for non-zero types.
            if((dirtyFlags & 0x49L) != 0) {
                if(cameraTypeIsDefault) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x72 combines vehicle, address, speed and all, the inputs of the four vehicle texts.
        // Each nested mask narrows this down to its own text.
        if ((dirtyFlags & 0x72L) != 0) {

            // totalKm and engineSpeed have no bits of their own, so they are re-read only for 0x2
            // or 0x40. With a null vehicle both stay null and are still passed to the format
            // strings.
            if ((dirtyFlags & 0x42L) != 0) {

                if (vehicle != null) {
                    // read vehicle.totalKm
                    vehicleTotalKm = vehicle.getTotalKm();
                    // read vehicle.engineSpeed
                    vehicleEngineSpeed = vehicle.getEngineSpeed();
                }

                fmsTotalKmText = fmsTotalKm.getResources().getString(R.string.mask_km, vehicleTotalKm);
                textView8VehicleEngineSpeedAndroidStringMaskRpmTextView8ResourcesGetStringR_string_mask_rpmVehicleEngineSpeed = textView8.getResources().getString(R.string.mask_rpm, vehicleEngineSpeed);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (vehicle != null) {
                    // read vehicle.address
                    vehicleAddress = vehicle.getAddress();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (vehicle != null) {
                    // read vehicle.speed
                    vehicleSpeed = vehicle.getSpeed();
                }

                // Runs for a speed change alone (0x20) without re-reading totalKm or address.
                textView6VehicleSpeedAndroidStringMaskSpeedTextView6ResourcesGetStringR_string_mask_speedVehicleSpeed = textView6.getResources().getString(R.string.mask_speed, vehicleSpeed);
            }
        }
        // Reached only when cameraType is non-zero. Type 1 selects the blue near_me icon, and any
        // other value, for example 2, selects the blue navigation icon.
        if((dirtyFlags & 0x200L) != 0) {



                if ((settingsCameraType) == (1)) {
                    dirtyFlags |= 0x100L;
                    cameraTypeBlueDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_near_me_blue_600_24dp);
                }
                else {
                    dirtyFlags |= 0x80L;
                    cameraTypeBlueDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_navigation_blue_600_24dp);
                }
        }

        if ((dirtyFlags & 0x49L) != 0) {

            // Traced cases: cameraType 0 gives the grey near_me icon, 1 the blue near_me icon, and
            // 3 the blue navigation icon.
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.mboundView6, cameraTypeIsDefault ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_near_me_grey_600_24dp) : cameraTypeBlueDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, textView6VehicleSpeedAndroidStringMaskSpeedTextView6ResourcesGetStringR_string_mask_speedVehicleSpeed);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, textView8VehicleEngineSpeedAndroidStringMaskRpmTextView8ResourcesGetStringR_string_mask_rpmVehicleEngineSpeed);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fmsAddress, vehicleAddress);
        }
        // The listener is attached only on a full pass (0x40), which invalidateAll triggers, and
        // stays in place afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView6.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // fabDetail's tag follows the settings object whenever settings is replaced. A
            // cameraType change alone (0x8) leaves the tag as it is.
            this.fabDetail.setTag(settings);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fmsTotalKm, fmsTotalKmText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler
        com.miberix.seyirmobile.fragments.FmsFragment mHandler = this.mHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // mHandler is copied into a local before the null test, so a setHandler(null) arriving in
        // between cannot make the call below hit null. With no handler set, a click does nothing.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {




            mHandler.changeCameraType();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: settings
        0x2L: vehicle
        0x4L: handler
        0x8L: settings.cameraType
        0x10L: vehicle.address
        0x20L: vehicle.speed
        0x40L: all
        0x80L: cameraType == 1 false
        0x100L: cameraType == 1 true
        0x200L: cameraType == 0 false
        0x400L: cameraType == 0 true
    */
}
