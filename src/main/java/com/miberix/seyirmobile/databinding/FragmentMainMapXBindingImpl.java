/*
 * Connects the main map layout's views to five variables (focused vehicle, map settings, speed,
 * click handler and vehicle list) and refreshes only the views whose inputs changed. Setters and
 * observer callbacks record what changed as bits in mDirtyFlags and then call requestRebind.
 * executeBindings later takes and clears those bits under the object's lock, computes only the
 * values whose bits are set, and writes them to the views. The vehicle, settings and vehicle list
 * are observed through local field slots 0, 1 and 2, so property changes on them arrive through
 * onFieldChange. Speed and handler refresh only when their setters run.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

/**
 * Also serves as the target of the click callback built in the constructor, which delivers clicks
 * to _internalCallbackOnClick.
 */
public class FragmentMainMapXBindingImpl extends FragmentMainMapXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, placing these six
        // views at slots 12 through 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_map, 12);
        sViewsWithIds.put(R.id.overlay, 13);
        sViewsWithIds.put(R.id.detail_sheet, 14);
        sViewsWithIds.put(R.id.bottom_arrow, 15);
        sViewsWithIds.put(R.id.speedend, 16);
        sViewsWithIds.put(R.id.bottom_lin, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Created on first use in executeBindings and then reused; later rebinds only replace the
     * handler it forwards to.
     */
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainMapXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 18 views into one array before the private constructor hands them
        // to the fields and the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMainMapXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: focused vehicle, settings and vehicle
        // list, matching the slots passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[10]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        // Tags served only to locate these views while mapping, so they are cleared here;
        // setRootTag then attaches this binding to the root view.
        this.address.setTag(null);
        this.goDetail.setTag(null);
        this.mapFab.setTag(null);
        this.mapFilter.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.plate.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask tested in executeBindings, so this single bit
                // refreshes every view, including the one-time click listener on mboundView1.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same variable id each setter later passes to notifyPropertyChanged; an
        // unknown id changes nothing and returns false, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (45 == variableId) {
            setFocusedVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else if (77 == variableId) {
            setSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (92 == variableId) {
            setSpeed((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.MapFragment) variable);
        }
        else if (115 == variableId) {
            setVehicles((com.miberix.seyirmobile.rest.model.Vehicles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusedVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle FocusedVehicle) {
        // Registering in slot 0 moves observation from the previous vehicle to this one, so later
        // property changes on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, FocusedVehicle);
        this.mFocusedVehicle = FocusedVehicle;
        synchronized(this) {
            // Bit 0x1 is in every focused-vehicle mask, so a new vehicle refreshes plate, address,
            // speed, max speed, daily km and date together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setSettings(@Nullable com.miberix.seyirmobile.model.MapSettings Settings) {
        // Slot 1 observes the settings object, but onChangeSettings reacts only to a whole-object
        // change.
        updateRegistration(1, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setSpeed(@Nullable java.lang.Integer Speed) {
        // Speed is not registered for observation, so the speed text changes only when this setter
        // runs again.
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.MapFragment Handler) {
        // The handler is used in two ways: executeBindings reads it for onClickEvents under bit
        // 0x10, and _internalCallbackOnClick reads it again at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setVehicles(@Nullable com.miberix.seyirmobile.rest.model.Vehicles Vehicles) {
        // Slot 2 observes the vehicle list, so changes to its group and filter properties can
        // toggle the filter view without a new list being set.
        updateRegistration(2, Vehicles);
        this.mVehicles = Vehicles;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the boolean tells the caller
        // whether a rebind is needed, and any other slot returns false, so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFocusedVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
            case 1 :
                return onChangeSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
            case 2 :
                return onChangeVehicles((com.miberix.seyirmobile.rest.model.Vehicles) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeFocusedVehicle(com.miberix.seyirmobile.rest.model.Vehicle FocusedVehicle, int fieldId) {
        // Each property id marks only its own bit so the next pass refreshes just the views that
        // depend on it; for example fieldId 74 sets 0x20, which matches mask 0x2021 in
        // executeBindings, so the pass updates the plate text and the goDetail and mapFilter
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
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
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed return false, so changes to other vehicle properties cause no
        // rebind.
        return false;
    }
    private boolean onChangeSettings(com.miberix.seyirmobile.model.MapSettings Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicles(com.miberix.seyirmobile.rest.model.Vehicles Vehicles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // Both 0x800 and 0x1000 fall inside mask 0x3804, which recomputes the filter
            // visibility of mboundView1.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FocusedVehiclePlate = null;
        java.lang.String FocusedVehicleAddress = null;
        // Fields are copied to locals once, so a setter running during this pass cannot change
        // values partway through the computation.
        com.miberix.seyirmobile.rest.model.Vehicle FocusedVehicle = mFocusedVehicle;
        com.miberix.seyirmobile.model.MapSettings Settings = mSettings;
        java.lang.Integer Speed = mSpeed;
        com.miberix.seyirmobile.fragments.MapFragment Handler = mHandler;
        boolean FocusedVehiclePlateNotEmpty = false;
        boolean FocusedVehiclePlateEmpty = false;
        com.miberix.seyirmobile.rest.model.Vehicles Vehicles = mVehicles;
        java.lang.String StringValueOfFocusedVehicleSpeed = null;
        java.lang.String StringValueOfFocusedVehicleDailyKmFormatted = null;
        java.lang.String FocusedVehicleDataDateFormattedV3 = null;
        java.lang.String StringValueOfFocusedVehicleMaxSpeed = null;
        java.lang.String StringValueOfSpeedFormatSpeed = null;
        boolean SpeedNotNull = false;
        OnClickListenerImpl HandlerOnClickEventsListener = null;
        boolean VehiclesGroup = false;
        boolean VehiclesFilterTypeSet = false;
        boolean FilterVisible = false;

        // 0x27e1 combines the full-rebind bit, the focused-vehicle bit and every focused-vehicle
        // property bit, so the whole block is skipped when none of them is set.
        if ((dirtyFlags & 0x27e1L) != 0) {

            if ((dirtyFlags & 0x2021L) != 0) {
                if (FocusedVehicle != null) {
                    // read focusedVehicle.plate
                    FocusedVehiclePlate = FocusedVehicle.getPlate();
                }

                // read focusedVehicle.plate.empty (a missing plate counts as empty)
                FocusedVehiclePlateEmpty = true;
                if (FocusedVehiclePlate != null) {
                    FocusedVehiclePlateEmpty = FocusedVehiclePlate.isEmpty();
                }
                // read !focusedVehicle.plate.empty
                FocusedVehiclePlateNotEmpty = !FocusedVehiclePlateEmpty;
            }
            // safeUnbox turns a missing vehicle or a null speed into 0, so the text shows "0"
            // rather than "null"; the max speed and daily km reads below work the same way.
            if ((dirtyFlags & 0x2081L) != 0) {

                    // read String.valueOf(focusedVehicle.speed)
                    StringValueOfFocusedVehicleSpeed = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(FocusedVehicle != null ? FocusedVehicle.getSpeed() : null));
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (FocusedVehicle != null) {
                    // read focusedVehicle.address
                    FocusedVehicleAddress = FocusedVehicle.getAddress();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    // read String.valueOf(focusedVehicle.maxSpeed)
                    StringValueOfFocusedVehicleMaxSpeed = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(FocusedVehicle != null ? FocusedVehicle.getMaxSpeed() : null));
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    // read String.valueOf(focusedVehicle.dailyKmFormatted)
                    StringValueOfFocusedVehicleDailyKmFormatted = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(FocusedVehicle != null ? FocusedVehicle.getDailyKmFormatted() : null));
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (FocusedVehicle != null) {
                    // read focusedVehicle.dataDateFormattedV3
                    FocusedVehicleDataDateFormattedV3 = FocusedVehicle.getDataDateFormattedV3();
                }
            }
        }
        // The text is formatted on every pass that touches speed, but mboundView8 is shown only
        // when speed is non-null, so the text matters only then.
        if ((dirtyFlags & 0x2008L) != 0) {

                // read String.format("%d km/s", speed)
                StringValueOfSpeedFormatSpeed = java.lang.String.format("%d km/s", Speed);

                // read speed != null
                SpeedNotNull = (Speed) != (null);
        }
        // With a null handler this block is skipped and the listener local stays null, so goDetail
        // loses its click listener when the handler is cleared.
        if ((dirtyFlags & 0x2010L) != 0 && Handler != null) {
            // read handler::onClickEvents
            if (mHandlerOnClickEventsAndroidViewViewOnClickListener == null) {
                mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue points the single reused instance at the current handler and returns that
            // instance.
            HandlerOnClickEventsListener = mHandlerOnClickEventsAndroidViewViewOnClickListener.setValue(Handler);
        }
        if ((dirtyFlags & 0x3804L) != 0) {

                // read vehicles.group
                VehiclesGroup = Vehicles != null ? Vehicles.isGroup() : false;
                // These locally added bits decide whether filterType is needed: 0x4000 is set only
                // when group is false, so filterType is read only in that case.
                if (VehiclesGroup) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read vehicles.filterType != 0
                VehiclesFilterTypeSet = (Vehicles != null ? Vehicles.getFilterType() : 0) != 0;
        }
        // Example: group true gives visible without reading filterType; group false with
        // filterType 3 gives visible; group false with filterType 0, or no list at all, gives
        // hidden.
        if ((dirtyFlags & 0x3804L) != 0) {

                // read vehicles.group ? true : vehicles.filterType != 0
                FilterVisible = VehiclesGroup ? true : VehiclesFilterTypeSet;
        }
        // batch finished
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, FocusedVehicleAddress);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            this.goDetail.setOnClickListener(HandlerOnClickEventsListener);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // goDetail and mapFilter receive opposite flags: goDetail gets the "plate present"
            // flag, and mapFilter gets the "no vehicle or empty plate" flag.
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.goDetail, FocusedVehiclePlateNotEmpty);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mapFilter, FocusedVehiclePlateEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plate, FocusedVehiclePlate);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            // The settings object is stored as the view's tag, so code that handles this button
            // can read it from the view.
            this.mapFab.setTag(Settings);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // mCallback7 never changes after construction, so it is attached only on a full
            // rebind.
            this.mboundView1.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3804L) != 0) {

            // Refreshed on a full rebind, on a new vehicle list, or when either observed list
            // property changes.
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView1, FilterVisible);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, FocusedVehicleDataDateFormattedV3);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, StringValueOfFocusedVehicleMaxSpeed);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, StringValueOfFocusedVehicleDailyKmFormatted);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, StringValueOfSpeedFormatSpeed);
            com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.mboundView8, SpeedNotNull);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, StringValueOfFocusedVehicleSpeed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time, so a replaced handler takes effect without a rebind,
        // and with no handler the click does nothing; sourceId is not checked because this layout
        // builds only one such callback.
        com.miberix.seyirmobile.fragments.MapFragment handler = mHandler;
        if (handler != null) {
            handler.clearGroupFilter();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks; executeBindings keeps a single instance and repoints it at
         * each new handler.
         */
        private com.miberix.seyirmobile.fragments.MapFragment value;
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.MapFragment value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener instead
            // of attaching one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEvents(arg0); 
        }
    }
}
// flag mapping
//   0x1L: focusedVehicle
//   0x2L: settings
//   0x4L: vehicles
//   0x8L: speed
//   0x10L: handler
//   0x20L: focusedVehicle.plate
//   0x40L: focusedVehicle.address
//   0x80L: focusedVehicle.speed
//   0x100L: focusedVehicle.dataDateFormattedV3
//   0x200L: focusedVehicle.maxSpeed
//   0x400L: focusedVehicle.dailyKmFormatted
//   0x800L, 0x1000L: vehicles properties
//   0x2000L: full rebind
//   0x4000L: !vehicles.group
//   0x8000L: vehicles.group
// end flag mapping
