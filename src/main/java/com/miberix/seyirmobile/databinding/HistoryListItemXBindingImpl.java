/*
 * Fills a history list row from one observed Vehicle: driver name, formatted data time, address, a
 * localized speed string, and an icon. setVehicle and Vehicle property notifications OR
 * per-property bits into mDirtyFlags. executeBindings then snapshots the bits and updates just the
 * views whose inputs changed. Bit 0x20 is the full-rebind bit shared by every mask.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

public class HistoryListItemXBindingImpl extends HistoryListItemXBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, because every view used here is reached through its
        // tag-based slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HistoryListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 and the five tagged child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps 3 to datatime, 2 to driver, 1 to imageView2 and 5 to speed. Slot 4, the
        // address view, is kept as a private field because it has no public name.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.datatime.setTag(null);
        this.driver.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this one bit refreshes all
                // five views.
                mDirtyFlags = 0x20L;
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
        // 114 is the binding variable id for vehicle. Other ids return false.
        if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle Vehicle) {
        // Re-targets the observer at local field 0 to the new Vehicle, so later property changes
        // on it arrive in onFieldChange.
        updateRegistration(0, Vehicle);
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicle(com.miberix.seyirmobile.rest.model.Vehicle Vehicle, int fieldId) {
        // Property ids map to bits as follows: 0 for the whole object to 0x1, 36 to 0x2, 26 to
        // 0x4, 4 to 0x8, and 92 to 0x10. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleDriverName = null;
        java.lang.String vehicleAddress = null;
        int vehicleIconList = 0;
        java.lang.String localizeSpeedSpeed = null;
        java.lang.Integer vehicleSpeed = null;
        java.lang.String vehicleDataTimeFormatted = null;
        com.miberix.seyirmobile.rest.model.Vehicle vehicle = mVehicle;

        // 0x3f covers every bit, so any set flag enters this block. Each inner mask is object swap
        // 0x1, full rebind 0x20, and one property bit.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Bit 0x2, from property id 36, refreshes the driver name.
                if (((dirtyFlags & 0x23L) != 0)) {
                        if (vehicle != null) {
                            // read vehicle.driverName
                            vehicleDriverName = vehicle.getDriverName();
                        }
                }
                // Bit 0x8, from property id 4, refreshes the address.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (vehicle != null) {
                            // read vehicle.address
                            vehicleAddress = vehicle.getAddress();
                        }
                }
                // iconList has no property bit, so it is re-read only on an object swap or a full
                // rebind.
                if (((dirtyFlags & 0x21L) != 0)) {
                        if (vehicle != null) {
                            // read vehicle.iconList
                            vehicleIconList = vehicle.getIconList();
                        }
                }
                // Bit 0x10, from property id 92, refreshes speed.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vehicle != null) {
                            // read vehicle.speed
                            vehicleSpeed = vehicle.getSpeed();
                        }


                        // read localize(speed, vehicle.speed)
                        localizeSpeedSpeed = java.lang.String.format(speed.getResources().getString(R.string.mask_speed), vehicleSpeed);
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (vehicle != null) {
                            // read vehicle.dataTimeFormatted
                            vehicleDataTimeFormatted = vehicle.getDataTimeFormatted();
                        }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datatime, vehicleDataTimeFormatted);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driver, vehicleDriverName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The icon is applied by a static helper on another class, given the integer that
            // getIconList returned.
            com.miberix.seyirmobile.activities.PagerActivity.PlaceholderFragment.setImageViewResource(this.imageView2, vehicleIconList);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vehicleAddress);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, localizeSpeedSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
