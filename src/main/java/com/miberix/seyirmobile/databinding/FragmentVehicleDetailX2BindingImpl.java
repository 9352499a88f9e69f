/*
 * Binds a vehicle detail screen's views to three inputs: map settings, a vehicle and a
 * DetailFragment handler. Each setter or observed property change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock, then
 * updates only the views whose masks overlap them. Settings drive the icon of the floating action
 * button mboundView7 and the tag on fabDetail; the vehicle drives the address text and the driver
 * and blockade buttons; the handler supplies one shared click listener. Clicks on mboundView7 go
 * through a numbered callback to handler.changeCameraType().
 */
package com.miberix.seyirmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.BindingUtils;

public class FragmentVehicleDetailX2BindingImpl extends FragmentVehicleDetailX2Binding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // These views have IDs but no binding expressions, so mapBindings puts them at array slots
        // 9 to 13, and the private constructor casts them from those same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_map, 9);
        sViewsWithIds.put(R.id.menu_lay, 10);
        sViewsWithIds.put(R.id.middle_guedline, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.detailList, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView7;
    // listeners
    private OnClickListenerImpl mHandlerOnClickDetailAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mCallback55;
    private long mDirtyFlags = -1L;
    public FragmentVehicleDetailX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, with slots 0 to 8 taken from tagged views and slots 9
        // to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleDetailX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 holds settings and slot 1 holds vehicle,
        // both registered through updateRegistration and routed back through onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.address.setTag(null);
        this.blockade.setTag(null);
        this.driver.setTag(null);
        this.fabDetail.setTag(null);
        this.fms.setTag(null);
        this.history.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7];
        this.mboundView7.setTag(null);
        this.streetView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Bit 0x200 is in the mask of every view update in executeBindings, so this first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping other pending bits; that is harmless because
            // 0x200 already selects every view update.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including setter-only bits
            // such as 0x8 for the handler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id; an unmatched id returns false, so the caller
        // knows this layout has no such variable.
        if (77 == variableId) {
            setSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else if (75 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.DetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.miberix.seyirmobile.model.MapSettings Settings) {
        // Puts Settings in observable slot 0, replacing any earlier object there, so its property
        // changes reach onChangeSettings.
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
        updateRegistration(1, Vehicle);
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.DetailFragment Handler) {
        // The handler is not observed, so it takes no updateRegistration slot, and bit 0x8 is set
        // only here.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
            case 1 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.miberix.seyirmobile.model.MapSettings Settings, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the same bit as setSettings.
        // fieldId 15 sets 0x10, which only the camera-type mask 0x211 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Each recognised property gets its own bit so only dependent views are redone. For
        // example, field 4 sets 0x100, which only the address mask 0x302 contains, so that change
        // rewrites just the address text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that every view in this pass sees the same objects,
        // even if a setter runs meanwhile.
        com.miberix.seyirmobile.model.MapSettings settings = mSettings;
        com.miberix.seyirmobile.rest.model.Vehicle vehicle = mVehicle;
        com.miberix.seyirmobile.fragments.DetailFragment handler = mHandler;
        int settingsCameraType = 0;
        boolean settingsCameraTypeInt0 = false;
        boolean vehicleHasDriver = false;
        float driverAlpha = 0f;
        java.lang.String vehicleAddress = null;
        boolean vehicleShowVehicleBlock = false;
        float blockadeAlpha = 0f;
        OnClickListenerImpl handlerOnClickDetailAndroidViewViewOnClickListener = null;
        Drawable cameraTypeDrawable = null;
        Drawable blockadeDrawable = null;
        Drawable mboundView7Drawable = null;

        // 0x211 covers a new settings object, settings field 15 or a full pass. A null settings
        // leaves cameraType at 0, and the branch below tags 0x200000 or 0x100000 onto the local
        // flags to pick the later drawable step.
        if ((dirtyFlags & 0x211L) != 0) {

                if (settings != null) {
                    // read settings.cameraType
                    settingsCameraType = settings.getCameraType();
                }


                // read settings.cameraType == 0
                settingsCameraTypeInt0 = (settingsCameraType) == (0);
                if(settingsCameraTypeInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
        }
        // 0x22a covers the vehicle, vehicle field 35, the handler or a full pass. A null vehicle
        // or null driverId unboxes to 0, so the button counts as having no driver. The handler bit
        // is here because the driver click binding needs vehicleHasDriver, while alpha (mask
        // 0x222) is recomputed only for vehicle changes.
        if ((dirtyFlags & 0x22aL) != 0) {

                java.lang.Integer vehicleDriverId = null;
                if (vehicle != null) {
                    // read vehicle.driverId
                    vehicleDriverId = vehicle.getDriverId();
                }


                // read ViewDataBinding.safeUnbox(vehicle.driverId) != 0
                vehicleHasDriver = ViewDataBinding.safeUnbox(vehicleDriverId) != 0;
            if((dirtyFlags & 0x222L) != 0) {
                if(vehicleHasDriver) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // the driver button is dimmed when no driver is assigned
                driverAlpha = ((vehicleHasDriver) ? (1.0f) : (0.6f));
            }
        }
        // A null vehicle leaves vehicleAddress null, which clears the address text.
        if ((dirtyFlags & 0x302L) != 0) {

                if (vehicle != null) {
                    // read vehicle.address
                    vehicleAddress = vehicle.getAddress();
                }
        }
        // A null vehicle or null showVehicleBlock unboxes to false. Mask 0x2c2 feeds the icon and
        // mask 0x242 feeds the alpha; setting 0x8000 routes to the lock-state drawable step below.
        if ((dirtyFlags & 0x2caL) != 0) {

                java.lang.Boolean vehicleShowVehicleBlockBoxed = null;
                if (vehicle != null) {
                    // read vehicle.showVehicleBlock
                    vehicleShowVehicleBlockBoxed = vehicle.getShowVehicleBlock();
                }
                // read ViewDataBinding.safeUnbox(vehicle.showVehicleBlock)
                vehicleShowVehicleBlock = ViewDataBinding.safeUnbox(vehicleShowVehicleBlockBoxed);
            if((dirtyFlags & 0x2c2L) != 0) {
                if(vehicleShowVehicleBlock) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x242L) != 0) {
                if(vehicleShowVehicleBlock) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // the blockade button is dimmed when blocking is not available
                blockadeAlpha = ((vehicleShowVehicleBlock) ? (1.0f) : (0.6f));
            }
        }
        // The listener is built only for a non-null handler; otherwise it stays null and the click
        // bindings below get no listener. One OnClickListenerImpl instance is kept and repointed
        // at the current handler.
        if ((dirtyFlags & 0x26aL) != 0 && handler != null) {

                // read handler::onClickDetail
                OnClickListenerImpl listener = this.mHandlerOnClickDetailAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mHandlerOnClickDetailAndroidViewViewOnClickListener = listener;
                }
                handlerOnClickDetailAndroidViewViewOnClickListener = listener.setValue(handler);
        }
        // batch finished

        if ((dirtyFlags & 0x100000L) != 0) {

                // read settings.cameraType == 1
                boolean settingsCameraTypeInt1 = (settingsCameraType) == (1);
                if(settingsCameraTypeInt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read settings.cameraType == 1 ? @drawable/ic_near_me_blue_600_24dp : @drawable/ic_navigation_blue_600_24dp
                cameraTypeDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), ((settingsCameraTypeInt1) ? (R.drawable.ic_near_me_blue_600_24dp) : (R.drawable.ic_navigation_blue_600_24dp)));
        }
        // 0x8000 is set only when showVehicleBlock is true, so the lock state is read only then. A
        // null blocked unboxes to false and gives the open-lock icon.
        if ((dirtyFlags & 0x8000L) != 0) {

                java.lang.Boolean vehicleBlockedBoxed = null;
                if (vehicle != null) {
                    // read vehicle.blocked
                    vehicleBlockedBoxed = vehicle.getBlocked();
                }
                // read ViewDataBinding.safeUnbox(vehicle.blocked)
                boolean vehicleBlocked = ViewDataBinding.safeUnbox(vehicleBlockedBoxed);
                if(vehicleBlocked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read ViewDataBinding.safeUnbox(vehicle.blocked) ? @drawable/ic_lock_outline_grey_600_24dp : @drawable/ic_lock_open_grey_600_24dp
                blockadeDrawable = AppCompatResources.getDrawable(blockade.getContext(), ((vehicleBlocked) ? (R.drawable.ic_lock_outline_grey_600_24dp) : (R.drawable.ic_lock_open_grey_600_24dp)));
        }
        // batch finished

        if ((dirtyFlags & 0x2c2L) != 0) {

                // read vehicle.showVehicleBlock ? (lock drawable) : @drawable/ic_lock_disable_24dp
                if (!vehicleShowVehicleBlock) {
                    // When blocking isn't offered, the lock-state step was skipped, so this
                    // disabled icon becomes the blockade's only drawable.
                    blockadeDrawable = AppCompatResources.getDrawable(blockade.getContext(), R.drawable.ic_lock_disable_24dp);
                }
        }
        else {
                blockadeDrawable = null;
        }
        // cameraType 0 shows the grey near-me icon; any other value uses the drawable chosen in
        // the 0x100000 step.
        if ((dirtyFlags & 0x211L) != 0) {

                // read settings.cameraType == 0 ? @drawable/ic_near_me_grey_600_24dp : (camera type drawable)
                mboundView7Drawable = ((settingsCameraTypeInt0) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_near_me_grey_600_24dp)) : (cameraTypeDrawable));
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vehicleAddress);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // setAlpha needs API 11, so older builds keep the view's existing alpha.
            if (getBuildSdkInt() >= 11) {

                    blockade.setAlpha(blockadeAlpha);
            }
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            // api target 1

            BindingUtils.setImageDrawable(this.blockade, blockadeDrawable);
        }
        if ((dirtyFlags & 0x24aL) != 0) {

                // setOnClick attaches the listener and then sets clickable from showVehicleBlock,
                // so with blocking off the button holds the listener but does not react to taps.
                ViewBindingAdapter.setOnClick(this.blockade, handlerOnClickDetailAndroidViewViewOnClickListener, vehicleShowVehicleBlock);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            if (getBuildSdkInt() >= 11) {

                    driver.setAlpha(driverAlpha);
            }
        }
        if ((dirtyFlags & 0x22aL) != 0) {

                // Same as the blockade: the driver button is clickable only when driverId unboxes
                // to nonzero.
                ViewBindingAdapter.setOnClick(this.driver, handlerOnClickDetailAndroidViewViewOnClickListener, vehicleHasDriver);
        }
        // Mask 0x201 refreshes the tag for a new settings object or a full pass, but not for
        // settings field 15.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.fabDetail.setTag(settings);
        }
        // Mask 0x208 contains no vehicle bits, so these three buttons keep their listener across
        // vehicle changes and are rewired only when the handler changes.
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            fms.setOnClickListener(handlerOnClickDetailAndroidViewViewOnClickListener);
            history.setOnClickListener(handlerOnClickDetailAndroidViewViewOnClickListener);
            streetView.setOnClickListener(handlerOnClickDetailAndroidViewViewOnClickListener);
        }
        // mCallback55 is created once in the constructor, so it is attached only on the full-pass
        // bit.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView7.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            BindingUtils.setImageDrawable(this.mboundView7, mboundView7Drawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.miberix.seyirmobile.fragments.DetailFragment handler = mHandler;
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not checked; mCallback55, created with id 1, is the only callback here. A
        // null handler makes the click a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.changeCameraType();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that onClick forwards to, together with the clicked view.
         */
        private com.miberix.seyirmobile.fragments.DetailFragment value;
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.DetailFragment value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings give views no listener rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDetail(arg0); 
        }
    }
}
