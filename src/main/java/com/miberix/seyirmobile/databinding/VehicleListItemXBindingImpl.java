/*
 * Binds one vehicle list row. A Vehicle's values and an ItemVisibilties' flags are written into 24
 * views, which are found by their index in the mapped bindings array. Setters and property-change
 * callbacks only set bits in mDirtyFlags under a lock and then request a rebind. executeBindings
 * later copies and clears those bits, reads only the values whose bits are set, and writes only
 * the views those values feed. Bit 0x8000 stands for a full refresh and is part of every mask, and
 * bits above it live only in the local copy, where they record which branch each show-flag took.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.PagerActivity;
import com.miberix.seyirmobile.model.ItemVisibilties;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.BindingUtils;

/**
 * Views that the base type does not expose are kept here as mboundViewN, where N is the view's
 * index in the bindings array handed to the constructor.
 */
public class VehicleListItemXBindingImpl extends VehicleListItemXBinding {

    /**
     * Both are null because the layout declares no included layouts and no id-only views, so
     * mapBindings locates views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Container for the whole sensor row; its visibility is sensorsShown, which is true if inputs,
     * outputs or one-wires are shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Views 11 to 14 take the four sensor input icons and views 15 to 18 the four sensor output
     * icons, in array order 0 to 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Views 19 to 22 show T1 to T4 as text, and each has its own visibility computed from the
     * one-wire flag and its value.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Receives the vehicle's address text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible only when the vehicle reports blocked; a null blocked value unboxes to false, which
     * hides it.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root and fills a 24-slot array in which each view sits at the index of
     * its binding tag.
     */
    public VehicleListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observable slots: slot 0 holds the vehicle and slot 1 the
     * visibilities, matching updateRegistration and onFieldChange.
     */
    private VehicleListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.miberix.seyirmobile.utils.ExpandableHeightGridView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The tags were needed only to find the views, so they are cleared once each view is cast
        // into its field.
        this.batteryStatus.setTag(null);
        this.datatime.setTag(null);
        this.driver.setTag(null);
        this.gridView.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.plate.setTag(null);
        this.speed.setTag(null);
        this.trailer.setTag(null);
        this.vehicleItem.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, because no variable has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x8000 is in every mask
                // that executeBindings tests.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings are included, so the pending state depends on the dirty bits alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for ids 114 and 116; a value of the wrong type for those ids fails the
        // cast.
        boolean variableSet = true;
        if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else if (116 == variableId) {
            setVisiblities((com.miberix.seyirmobile.model.ItemVisibilties) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle Vehicle) {
        // Moves slot 0's change listener to the new object, so property changes on the old vehicle
        // stop marking this row dirty.
        updateRegistration(0, Vehicle);
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Bit 0x1 is part of every vehicle mask in executeBindings, so replacing the vehicle
            // re-reads all of its values.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the vehicle variable changed; this is
        // separate from the rebind requested next.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setVisiblities(@Nullable com.miberix.seyirmobile.model.ItemVisibilties Visiblities) {
        // Same pattern as setVehicle, using slot 1 and bit 0x2; every visibility mask includes
        // 0x2.
        updateRegistration(1, Visiblities);
        this.mVisiblities = Visiblities;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from the updateRegistration calls, and returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
            case 1 :
                return onChangeVisiblities((com.miberix.seyirmobile.model.ItemVisibilties) object, fieldId);
        }
        return false;
    }
    // each observed property id marks its own dirty bit
    private boolean onChangeVehicle(com.miberix.seyirmobile.rest.model.Vehicle Vehicle, int fieldId) {
        // Field id 0 signals a change to the whole object, so it sets the same bit as replacing
        // the vehicle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other property id is ignored and triggers no rebind.
        return false;
    }
    /**
     * Mapping: 0 sets the whole-object bit 0x2, 34 driver 0x1000, 106 trailer 0x2000 and 28 detail
     * 0x4000.
     */
    private boolean onChangeVisiblities(com.miberix.seyirmobile.model.ItemVisibilties Visiblities, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a setter running mid-pass does not mix two objects
        // within one bind.
        Vehicle vehicle = mVehicle;
        ItemVisibilties visiblities = mVisiblities;
        // These defaults are what the views receive when the vehicle is null: null text, icon 0
        // and false flags.
        java.lang.String vehicleDriverName = null;
        java.lang.String vehicleDataDateFormattedV3 = null;
        java.lang.Boolean vehicleShowOutputsJavaLangObjectNull = null;
        boolean vehicleShowOutputs = false;
        java.lang.String vehiclePlate = null;
        java.lang.String vehicleTrailerPlate = null;
        boolean vehicleHasTrailerPlate = false;
        int vehicleBatteryIcon = 0;
        int vehicleIconList = 0;
        java.lang.Double vehicleT1 = null;
        java.lang.Double vehicleT2 = null;
        java.lang.Double vehicleT3 = null;
        java.lang.Double vehicleT4 = null;
        java.lang.String vehicleT1String = null;
        java.lang.String vehicleT2String = null;
        java.lang.String vehicleT3String = null;
        java.lang.String vehicleT4String = null;
        boolean vehicleShowInputs = false;
        java.lang.Boolean vehicleShowOneWiresJavaLangObjectNull = null;
        boolean vehicleShowOneWires = false;
        boolean vehicleBlocked = false;
        java.lang.String vehicleAddress = null;
        java.lang.String vehicleSpeedText = null;

        // 0x8ffd covers 0x8000 and every vehicle bit except 0x2, so a visibilities-only change
        // skips all vehicle reads.
        if ((dirtyFlags & 0x8ffdL) != 0) {

                // Example: a driver-name change sets 0x4, and 0x4 & 0x8005 is non-zero, so the
                // name is read again, while 0x4 & 0x8011 is zero, so the plate is not.
                if ((dirtyFlags & 0x8005L) != 0) {
                        if (vehicle != null) {
                            vehicleDriverName = vehicle.getDriverName();
                        }
                }

                if ((dirtyFlags & 0x8009L) != 0) {
                        if (vehicle != null) {
                            vehicleDataDateFormattedV3 = vehicle.getDataDateFormattedV3();
                        }
                }

                if ((dirtyFlags & 0x8401L) != 0) {

                        if (vehicle != null) {
                            vehicleShowOutputsJavaLangObjectNull = vehicle.getShowOutputs();
                        }
                        // A null Boolean unboxes to false, so a vehicle without this value hides
                        // its outputs.
                        vehicleShowOutputs = ViewDataBinding.safeUnbox(vehicleShowOutputsJavaLangObjectNull);
                    if((dirtyFlags & 0x8401L) != 0) {
                        if(vehicleShowOutputs) {
                                // These four bits pick the output icon slots that must be read
                                // from the array; the else branch sets the bits for the hidden
                                // case.
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x8011L) != 0) {

                        if (vehicle != null) {
                            vehiclePlate = vehicle.getPlate();
                        }
                }

                if ((dirtyFlags & 0x8021L) != 0) {

                        if (vehicle != null) {
                            vehicleTrailerPlate = vehicle.getTrailerPlate();
                        }
                        // only a non-empty trailer plate is shown
                        vehicleHasTrailerPlate = (vehicleTrailerPlate != null ? vehicleTrailerPlate.length() : 0) > 0;
                    // Bit 0x80000000 means the formatted trailer text is needed, and bit
                    // 0x40000000 means the text will be blanked.
                    if((dirtyFlags & 0x8021L) != 0) {
                        if(vehicleHasTrailerPlate) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }

                // 0x8001 has no per-property bit, so icons and temperatures refresh only when the
                // vehicle is replaced or on a full refresh.
                if ((dirtyFlags & 0x8001L) != 0) {

                        if (vehicle != null) {
                            vehicleT1 = vehicle.getT1();
                            vehicleT3 = vehicle.getT3();
                            vehicleBatteryIcon = vehicle.getBatteryIcon();
                            vehicleIconList = vehicle.getIconList();
                            vehicleT2 = vehicle.getT2();
                            vehicleT4 = vehicle.getT4();
                        }

                        // A null temperature unboxes to 0.0, so the view shows "0.0"; a value of
                        // 21.5 becomes "21.5".
                        double vehicleT1Double = ViewDataBinding.safeUnbox(vehicleT1);
                        double vehicleT3Double = ViewDataBinding.safeUnbox(vehicleT3);
                        double vehicleT2Double = ViewDataBinding.safeUnbox(vehicleT2);
                        double vehicleT4Double = ViewDataBinding.safeUnbox(vehicleT4);
                    vehicleT1String = java.lang.String.valueOf(vehicleT1Double);
                    vehicleT3String = java.lang.String.valueOf(vehicleT3Double);
                    vehicleT2String = java.lang.String.valueOf(vehicleT2Double);
                    vehicleT4String = java.lang.String.valueOf(vehicleT4Double);
                }

                // 0x8e01 joins the inputs, outputs and one-wire bits because sensorsShown depends
                // on all three, so showInputs is needed whenever any of them changes.
                if ((dirtyFlags & 0x8e01L) != 0) {

                        java.lang.Boolean vehicleShowInputsJavaLangObjectNull = null;
                        if (vehicle != null) {
                            vehicleShowInputsJavaLangObjectNull = vehicle.getShowInputs();
                        }
                        vehicleShowInputs = ViewDataBinding.safeUnbox(vehicleShowInputsJavaLangObjectNull);
                    // These bits choose the input icon slots to read, but only when inputs
                    // themselves changed; the icons are written under the same 0x8201 mask.
                    if ((dirtyFlags & 0x8201L) != 0) {
                        if(vehicleShowInputs) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x4000000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    // Bit 0x4000000 means inputs are hidden, which is when showOutputs must be
                    // read below to decide sensorsShown.
                    if ((dirtyFlags & 0x8e01L) != 0) {
                        if(vehicleShowInputs) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x8801L) != 0) {

                        if (vehicle != null) {
                            vehicleShowOneWiresJavaLangObjectNull = vehicle.getShowOneWires();
                        }
                        vehicleShowOneWires = ViewDataBinding.safeUnbox(vehicleShowOneWiresJavaLangObjectNull);
                    if((dirtyFlags & 0x8801L) != 0) {
                        // Bits 0x200000, 0x2000000, 0x800000000 and 0x200000000000 let T1, T2, T3
                        // and T4 each be tested for display.
                        if(vehicleShowOneWires) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x8101L) != 0) {

                        java.lang.Boolean vehicleBlockedJavaLangObjectNull = null;
                        if (vehicle != null) {
                            vehicleBlockedJavaLangObjectNull = vehicle.getBlocked();
                        }
                    // Decides only the blocked marker's visibility.
                    vehicleBlocked = ViewDataBinding.safeUnbox(vehicleBlockedJavaLangObjectNull);
                }

                if ((dirtyFlags & 0x8081L) != 0) {

                        if (vehicle != null) {
                            vehicleAddress = vehicle.getAddress();
                        }
                }

                if ((dirtyFlags & 0x8041L) != 0) {

                        java.lang.Integer vehicleSpeed = null;
                        if (vehicle != null) {
                            vehicleSpeed = vehicle.getSpeed();
                        }
                    // The speed Integer goes into the R.string.mask_speed format read from the
                    // speed view's resources; it is null when the vehicle is null.
                    vehicleSpeedText = java.lang.String.format(speed.getResources().getString(R.string.mask_speed), vehicleSpeed);
                }
        }

        boolean visiblitiesTrailer = false;
        boolean visiblitiesDetail = false;
        boolean visiblitiesDriver = false;
        // 0xf002 covers 0x8000, 0x2 and the three visibility property bits; a null visibilities
        // object leaves all three flags false.
        if ((dirtyFlags & 0xf002L) != 0) {

                if ((dirtyFlags & 0xa002L) != 0) {
                        if (visiblities != null) {
                            visiblitiesTrailer = visiblities.isTrailer();
                        }
                }

                if ((dirtyFlags & 0xc002L) != 0) {
                        if (visiblities != null) {
                            visiblitiesDetail = visiblities.isDetail();
                        }
                }

                if ((dirtyFlags & 0x9002L) != 0) {
                        if (visiblities != null) {
                            visiblitiesDriver = visiblities.isDriver();
                        }
                }
        }

        int vehicleSensorInputs0 = 0;
        int vehicleSensorInputs1 = 0;
        int vehicleSensorInputs2 = 0;
        int vehicleSensorInputs3 = 0;
        // 0x8a000080000 joins the four bits set when inputs are shown, so the array is fetched
        // only then.
        if ((dirtyFlags & 0x8a000080000L) != 0) {

                int[] vehicleSensorInputs = null;
                if (vehicle != null) {
                    vehicleSensorInputs = vehicle.getSensorInputs();
                }
                if ((dirtyFlags & 0x2000000000L) != 0 && vehicleSensorInputs != null) {
                    // getFromArray returns 0 for an index past the end, so a two-element array
                    // leaves slots 2 and 3 at icon 0.
                    vehicleSensorInputs1 = getFromArray(vehicleSensorInputs, 1);
                }
                if ((dirtyFlags & 0x80000000000L) != 0 && vehicleSensorInputs != null) {
                    vehicleSensorInputs0 = getFromArray(vehicleSensorInputs, 0);
                }
                if ((dirtyFlags & 0x80000L) != 0 && vehicleSensorInputs != null) {
                    vehicleSensorInputs3 = getFromArray(vehicleSensorInputs, 3);
                }
                if ((dirtyFlags & 0x8000000000L) != 0 && vehicleSensorInputs != null) {
                    vehicleSensorInputs2 = getFromArray(vehicleSensorInputs, 2);
                }
        }

        // outputs are only read when inputs are hidden
        if ((dirtyFlags & 0x4000000L) != 0) {

                // Example: only 0x200 is dirty and showInputs is false, so the earlier block at
                // mask 0x8401 did not run; this read supplies showOutputs for the combined flag.
                if (vehicle != null) {
                    vehicleShowOutputsJavaLangObjectNull = vehicle.getShowOutputs();
                }
                vehicleShowOutputs = ViewDataBinding.safeUnbox(vehicleShowOutputsJavaLangObjectNull);
            // Output slot bits are set here only if outputs changed, matching the 0x8401 guard on
            // the output icon writes.
            if ((dirtyFlags & 0x8401L) != 0) {
                if(vehicleShowOutputs) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }

        java.lang.String vehicleTrailerText = null;
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Example: trailer plate "XY 12" gives the text " - XY 12".
            vehicleTrailerText = java.lang.String.format(" - %s", vehicleTrailerPlate);
        }

        if ((dirtyFlags & 0x8201L) != 0) {

                // Hidden inputs get icon 0 in all four slots, whatever the array holds.
                if(!vehicleShowInputs) {
                    vehicleSensorInputs3 = 0;
                    vehicleSensorInputs1 = 0;
                    vehicleSensorInputs2 = 0;
                    vehicleSensorInputs0 = 0;
                }
        }

        boolean inputsOrOutputsShown = false;
        if ((dirtyFlags & 0x8e01L) != 0) {

                // Example: inputs false and outputs true give true, which sets 0x800000 and skips
                // the one-wire lookup below.
                inputsOrOutputsShown = vehicleShowInputs ? true : vehicleShowOutputs;
            if ((dirtyFlags & 0x8e01L) != 0) {
                if(inputsOrOutputsShown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        if ((dirtyFlags & 0x8021L) != 0) {
                // A null or empty trailer plate leaves the trailer view with empty text.
                if (!vehicleHasTrailerPlate) {
                    vehicleTrailerText = "";
                }
        }

        int vehicleSensorOutputs0 = 0;
        int vehicleSensorOutputs1 = 0;
        int vehicleSensorOutputs2 = 0;
        int vehicleSensorOutputs3 = 0;
        // 0x20220020000 joins the four bits set when outputs are shown, so the output array is
        // fetched only then.
        if ((dirtyFlags & 0x20220020000L) != 0) {

                int[] vehicleSensorOutputs = null;
                if (vehicle != null) {
                    vehicleSensorOutputs = vehicle.getSensorOutputs();
                }
                if ((dirtyFlags & 0x20000000L) != 0 && vehicleSensorOutputs != null) {
                    vehicleSensorOutputs3 = getFromArray(vehicleSensorOutputs, 3);
                }
                if ((dirtyFlags & 0x20000L) != 0 && vehicleSensorOutputs != null) {
                    vehicleSensorOutputs2 = getFromArray(vehicleSensorOutputs, 2);
                }
                if ((dirtyFlags & 0x200000000L) != 0 && vehicleSensorOutputs != null) {
                    vehicleSensorOutputs1 = getFromArray(vehicleSensorOutputs, 1);
                }
                if ((dirtyFlags & 0x20000000000L) != 0 && vehicleSensorOutputs != null) {
                    vehicleSensorOutputs0 = getFromArray(vehicleSensorOutputs, 0);
                }
        }

        // one-wire sensors are only read when neither inputs nor outputs are shown
        if ((dirtyFlags & 0x400000L) != 0) {

                // When this block runs, showOneWires is read here because the 0x8801 block did not
                // run if that bit was not dirty.
                if (vehicle != null) {
                    vehicleShowOneWiresJavaLangObjectNull = vehicle.getShowOneWires();
                }
                vehicleShowOneWires = ViewDataBinding.safeUnbox(vehicleShowOneWiresJavaLangObjectNull);
            if ((dirtyFlags & 0x8801L) != 0) {
                if(vehicleShowOneWires) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x8401L) != 0) {

                // Hidden outputs get icon 0 in all four slots.
                if(!vehicleShowOutputs) {
                    vehicleSensorOutputs2 = 0;
                    vehicleSensorOutputs3 = 0;
                    vehicleSensorOutputs1 = 0;
                    vehicleSensorOutputs0 = 0;
                }
        }

        // This is false when no show-flag bit is dirty, but it is only written to the view under
        // mask 0x8e01, so that default never reaches the view.
        boolean sensorsShown = (dirtyFlags & 0x8e01L) != 0 ? (inputsOrOutputsShown ? true : vehicleShowOneWires) : false;

        // a temperature of 255 is not shown
        boolean vehicleT1Shown = (dirtyFlags & 0x200000L) != 0
                && ViewDataBinding.safeUnbox(vehicle != null ? vehicle.getT1() : vehicleT1) != 255.0;
        // Each temperature is reread from the vehicle here and tested against 255.0 on its own,
        // using its one-wire branch bit.
        boolean vehicleT3Shown = (dirtyFlags & 0x800000000L) != 0
                && ViewDataBinding.safeUnbox(vehicle != null ? vehicle.getT3() : vehicleT3) != 255.0;
        boolean vehicleT2Shown = (dirtyFlags & 0x2000000L) != 0
                && ViewDataBinding.safeUnbox(vehicle != null ? vehicle.getT2() : vehicleT2) != 255.0;
        boolean vehicleT4Shown = (dirtyFlags & 0x200000000000L) != 0
                && ViewDataBinding.safeUnbox(vehicle != null ? vehicle.getT4() : vehicleT4) != 255.0;
        if ((dirtyFlags & 0x8801L) != 0) {

                // With one-wires off, all four temperature views are hidden no matter what their
                // values are.
                if(!vehicleShowOneWires) {
                    vehicleT1Shown = false;
                    vehicleT2Shown = false;
                    vehicleT3Shown = false;
                    vehicleT4Shown = false;
                }
        }

        // Each write below uses the same mask as the read that produced its value, so views whose
        // data did not change are left alone.
        if ((dirtyFlags & 0x8001L) != 0) {
            PagerActivity.PlaceholderFragment.setImageViewResource(this.batteryStatus, vehicleBatteryIcon);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.imageView2, vehicleIconList);
            TextViewBindingAdapter.setText(this.mboundView19, vehicleT1String);
            TextViewBindingAdapter.setText(this.mboundView20, vehicleT2String);
            TextViewBindingAdapter.setText(this.mboundView21, vehicleT3String);
            TextViewBindingAdapter.setText(this.mboundView22, vehicleT4String);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.datatime, vehicleDataDateFormattedV3);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.driver, vehicleDriverName);
        }
        // The driver view's text and visibility come from different objects and update on their
        // own.
        if ((dirtyFlags & 0x9002L) != 0) {
            BindingUtils.setVisibility(this.driver, visiblitiesDriver);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            BindingUtils.setVisibility(this.gridView, visiblitiesDetail);
        }
        if ((dirtyFlags & 0x8e01L) != 0) {
            // Hides the whole sensor row when inputs, outputs and one-wires are all off.
            BindingUtils.setVisibility(this.mboundView10, sensorsShown);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView11, vehicleSensorInputs0);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView12, vehicleSensorInputs1);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView13, vehicleSensorInputs2);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView14, vehicleSensorInputs3);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView15, vehicleSensorOutputs0);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView16, vehicleSensorOutputs1);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView17, vehicleSensorOutputs2);
            PagerActivity.PlaceholderFragment.setImageViewResource(this.mboundView18, vehicleSensorOutputs3);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // Visibility only; the temperature text itself is set under mask 0x8001 above.
            BindingUtils.setVisibility(this.mboundView19, vehicleT1Shown);
            BindingUtils.setVisibility(this.mboundView20, vehicleT2Shown);
            BindingUtils.setVisibility(this.mboundView21, vehicleT3Shown);
            BindingUtils.setVisibility(this.mboundView22, vehicleT4Shown);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vehicleAddress);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            BindingUtils.setVisibility(this.mboundView9, vehicleBlocked);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.plate, vehiclePlate);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.speed, vehicleSpeedText);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // The trailer text is written when the plate changes, and its visibility below follows
            // the visibilities object.
            TextViewBindingAdapter.setText(this.trailer, vehicleTrailerText);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            BindingUtils.setVisibility(this.trailer, visiblitiesTrailer);
        }
    }
    /**
     * Guarded by this binding's lock; the constructor's invalidateAll replaces the initial
     * all-ones value with 0x8000 before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
