/*
 * Binds a vehicle-list screen: five counter TextViews, a group-filter row and a RecyclerView are
 * filled from a Vehicles object, and taps are sent to a VehiclesFragment handler. Setters and
 * property-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, then re-reads just the getters whose bits are set.
 * Vehicles is observed through local field 0, so its property notifications reach onFieldChange.
 * The handler is not observed and is read at click time instead. Bit 0x1000 marks a full rebind,
 * and that is the only time click listeners are attached.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

public class FragmentVehicleListXBindingImpl extends FragmentVehicleListXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to fixed slots 9, 10 and 11 of the
        // bindings array, so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.shimmer_view_container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentVehicleListXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11: tagged views 0 to 8 plus the three id-only
        // views mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleListXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only Vehicles, at index 0, is watched. The
        // RecyclerView comes from slot 6, which has a binding expression but no field of its own
        // here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout put on each view once the view is captured, so the tag
        // does not linger on the inflated view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.vehicleRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 is set in every mask tested by executeBindings,
                // so it alone forces every branch to run.
                mDirtyFlags = 0x1000L;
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
        // Ids 48 and 115 are the binding variable ids for handler and vehicles. Any other id is
        // rejected with false and nothing changes.
        boolean variableSet = true;
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.VehiclesFragment) variable);
        }
        else if (115 == variableId) {
            setVehicles((com.miberix.seyirmobile.rest.model.Vehicles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.VehiclesFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is left out of every mask tested in executeBindings (0x1ffd is all bits but
            // 0x2), so a new handler triggers no view updates. Clicks read mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setVehicles(@Nullable com.miberix.seyirmobile.rest.model.Vehicles Vehicles) {
        // Moves the property-change observer from the old Vehicles to the new one, so only the
        // current object's notifications reach onFieldChange.
        updateRegistration(0, Vehicles);
        this.mVehicles = Vehicles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehicles((com.miberix.seyirmobile.rest.model.Vehicles) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicles(com.miberix.seyirmobile.rest.model.Vehicles Vehicles, int fieldId) {
        // Maps each Vehicles property id to its own dirty bit: 0 for the whole object to 0x1, 6 to
        // 0x4, 2 to 0x8, 51 to 0x10, 96 to 0x20, 72 to 0x40, 115 to 0x80, 42 to 0x100, 41 to
        // 0x200, 46 to 0x400, and 91 to 0x800. Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehiclesPassive = null;
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        int vehiclesFilterType = 0;
        com.miberix.seyirmobile.rest.model.Vehicles vehicles = mVehicles;
        java.lang.String javaLangStringOfVehiclesGetAllCount = null;
        java.util.ArrayList<java.lang.String> vehiclesFilterDevices = null;
        boolean vehiclesGroup = false;
        java.util.List<com.miberix.seyirmobile.rest.model.Vehicle> vehiclesVehicles = null;
        Integer vehiclesPassiveGetInt1 = null;
        int vehiclesAllCount = 0;
        int vehiclesSortedType = 0;
        java.lang.String vehiclesStop = null;
        java.lang.String vehiclesActive = null;
        java.lang.String vehiclesIdle = null;
        Integer vehiclesStopGetInt1 = null;
        Integer vehiclesActiveGetInt1 = null;
        Integer vehiclesIdleGetInt1 = null;

        // Skips all getter reads when only the handler bit 0x2 is set.
        if ((dirtyFlags & 0x1ffdL) != 0) {



                // Mask 0x1f81 is object swap 0x1, bits 0x80 to 0x800, and the full-rebind bit. Any
                // of these re-reads all five list inputs together, because they are passed as one
                // call below.
                if ((dirtyFlags & 0x1f81L) != 0) {

                        if (vehicles != null) {
                            // read vehicles.filterType
                            vehiclesFilterType = vehicles.getFilterType();
                            // read vehicles.filterDevices
                            vehiclesFilterDevices = vehicles.getFilterDevices();
                            // read vehicles.group
                            vehiclesGroup = vehicles.isGroup();
                            // read vehicles.sortedType
                            vehiclesSortedType = vehicles.getSortedType();
                            // read vehicles.vehicles
                            vehiclesVehicles = vehicles.getVehicles();
                        }
                }
                // 0x1021 means object swap, property 96 (bit 0x20), or a full rebind.
                if (((dirtyFlags & 0x1021L) != 0)) {

                        if (vehicles != null) {
                            // read vehicles.stop
                            vehiclesStopGetInt1 = vehicles.getStop();
                        }


                        // safeUnbox turns a null Integer into 0, so with no Vehicles, or a null
                        // stop count, the view shows "0".
                        vehiclesStop = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vehiclesStopGetInt1));
                }
                // 0x1005 adds bit 0x4, from property id 6, to the object-swap and full-rebind
                // bits.
                if (((dirtyFlags & 0x1005L) != 0)) {

                        if (vehicles != null) {
                            // read vehicles.allCount
                            vehiclesAllCount = vehicles.getAllCount();
                        }


                        // read String.valueOf(vehicles.allCount)
                        javaLangStringOfVehiclesGetAllCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vehiclesAllCount));
                }
                // Bit 0x8 here comes from property id 2.
                if (((dirtyFlags & 0x1009L) != 0)) {

                        if (vehicles != null) {
                            // read vehicles.active
                            vehiclesActiveGetInt1 = vehicles.getActive();
                        }


                        vehiclesActive = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vehiclesActiveGetInt1));
                }
                // Bit 0x10 here comes from property id 51.
                if (((dirtyFlags & 0x1011L) != 0)) {

                        if (vehicles != null) {
                            // read vehicles.idle
                            vehiclesIdleGetInt1 = vehicles.getIdle();
                        }


                        vehiclesIdle = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vehiclesIdleGetInt1));
                }
                // Bit 0x40 here comes from property id 72.
                if (((dirtyFlags & 0x1041L) != 0)) {

                        if (vehicles != null) {
                            // read vehicles.passive
                            vehiclesPassiveGetInt1 = vehicles.getPassive();
                        }


                        vehiclesPassive = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vehiclesPassiveGetInt1));
                }
        }
        // Listener fields are final and never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringOfVehiclesGetAllCount);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vehiclesActive);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vehiclesIdle);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vehiclesStop);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vehiclesPassive);
        }
        // 0x1401 reacts to property id 46 (bit 0x400); the group value is also passed to the
        // RecyclerView call below.
        if ((dirtyFlags & 0x1401L) != 0) {

            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView8, vehiclesGroup);
        }
        if ((dirtyFlags & 0x1f81L) != 0) {

            // When vehicles is null, this receives a null list, 0 for both types, a null device
            // list and false. Example: a change to property 42 sets 0x100, which matches 0x1f81
            // but no text mask, so only this call runs.
            com.miberix.seyirmobile.utils.BindingUtils.setRecylerViewProperties(this.vehicleRv, vehiclesVehicles, vehiclesFilterType, vehiclesSortedType, vehiclesFilterDevices, vehiclesGroup);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 5 call onClickFilterType with id minus one (0 to 4). Id 6 calls
        // clearGroupFilter. A null handler turns any tap into a no-op.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFilterType(0);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFilterType(1);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFilterType(2);
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFilterType(3);
        }
        break;
        }
        case 5: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFilterType(4);
        }
        break;
        }
        case 6: {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.VehiclesFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.clearGroupFilter();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
