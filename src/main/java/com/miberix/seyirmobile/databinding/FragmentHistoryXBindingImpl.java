/*
 * Binds the history screen's layout: it keeps references to the inflated views, accepts four
 * variables, observes the settings and vehicle objects, and on each pass sets a floating button's
 * icon, a tag, a click listener and a text view. Setters and change callbacks only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the bits out under the lock and
 * updates only the views whose bits are set. Clicks on the button come back through
 * _internalCallbackOnClick, which forwards them to whatever handler is set at that moment.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class FragmentHistoryXBindingImpl extends FragmentHistoryXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array; slots 4 to 10 hold views that no
     * expression touches, while the lower slots hold the root and the views that are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_map, 4);
        sViewsWithIds.put(R.id.middle_guedline, 5);
        sViewsWithIds.put(R.id.fab_animate, 6);
        sViewsWithIds.put(R.id.history_seekbar, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.historyList, 9);
        sViewsWithIds.put(R.id.shimmer_view_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built in the constructor with source id 1 and this object as its listener, so a click on the
     * button ends up in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentHistoryXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 11-slot array indexed as in
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for settings and slot 1 for
        // vehicle, the same ids used by updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            );
        this.fabDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback61 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback61, because the first pass installs that listener
        // under flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x20, which every update block in executeBindings tests, so one
                // pass rewrites all bound views; it replaces the all-ones starting value instead
                // of adding to it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches fixed variable ids: 48 handler, 77 settings, 29 detailText, 114 vehicle; any
        // other id stores nothing and returns false.
        boolean variableSet = true;
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.HistoryFragment) variable);
        }
        else if (77 == variableId) {
            setSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (29 == variableId) {
            setDetailText((java.lang.String) variable);
        }
        else if (114 == variableId) {
            setVehicle((com.miberix.seyirmobile.rest.model.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.HistoryFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x4 has no update block in executeBindings, because the click callback reads
            // mHandler at click time; a new handler takes effect without a view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable com.miberix.seyirmobile.model.MapSettings Settings) {
        // Moves the observer in slot 0 to the new settings object, so later property changes on it
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setDetailText(@Nullable java.lang.String DetailText) {
        this.mDetailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable com.miberix.seyirmobile.rest.model.Vehicle Vehicle) {
        // Vehicle is observed in slot 1; unlike the other setters this one sets no dirty bit and
        // requests no rebind.
        updateRegistration(1, Vehicle);
        this.mVehicle = Vehicle;
        notifyPropertyChanged(114);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the observer slot it came from; an unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
            case 1 :
                return onChangeVehicle((com.miberix.seyirmobile.rest.model.Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.miberix.seyirmobile.model.MapSettings Settings, int fieldId) {
        // Field id 0 means the whole settings object changed and marks settings dirty; id 15 marks
        // only the cameraType flag 0x10; any other property returns false because no view depends
        // on it.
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
        // Only a whole-object change, field id 0, counts for vehicle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset inside the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.fragments.HistoryFragment handler = mHandler;
        com.miberix.seyirmobile.model.MapSettings settings = mSettings;
        boolean cameraTypeMapfabDrawable = false;
        android.graphics.drawable.Drawable historyCameraTypeJavaLangObjectNullSettingsMapfabDrawableMboundView1AndroidDrawableIcNearMeBlue600_24dpSettingsHistoryCameraTypeMapfabDrawableMboundView1AndroidDrawableIcTimelineBlue600_24dp = null;
        java.lang.String detailText = mDetailText;

        // Mask 0x31 is settings (0x1), settings.cameraType (0x10) and a full invalidate (0x20).
        // Example: with settings null the camera type counts as 0, so the button gets
        // ic_timeline_blue_600_24dp; with camera type 2 it gets ic_near_me_blue_600_24dp.
        if ((dirtyFlags & 0x31L) != 0) {


                // read settings.cameraType == 0, missing settings count as 0
                cameraTypeMapfabDrawable = (settings != null ? settings.getCameraType() : 0) == 0;
            if((dirtyFlags & 0x31L) != 0) {
                if(cameraTypeMapfabDrawable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read settings.cameraType == 0 ? @drawable/ic_timeline_blue_600_24dp : @drawable/ic_near_me_blue_600_24dp
                historyCameraTypeJavaLangObjectNullSettingsMapfabDrawableMboundView1AndroidDrawableIcNearMeBlue600_24dpSettingsHistoryCameraTypeMapfabDrawableMboundView1AndroidDrawableIcTimelineBlue600_24dp = ((cameraTypeMapfabDrawable) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_timeline_blue_600_24dp)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_near_me_blue_600_24dp)));
        }
        // The tag follows the settings object itself, so it is rewritten on a new settings object
        // or a full invalidate but not on a cameraType-only change.
        if ((dirtyFlags & 0x21L) != 0) {

            this.fabDetail.setTag(settings);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and again
        // only after another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.mboundView1, historyCameraTypeJavaLangObjectNullSettingsMapfabDrawableMboundView1AndroidDrawableIcNearMeBlue600_24dpSettingsHistoryCameraTypeMapfabDrawableMboundView1AndroidDrawableIcTimelineBlue600_24dp);
        }
        // 0x28 is detailText (0x8) plus a full invalidate; a null text is handed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailText);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.miberix.seyirmobile.fragments.HistoryFragment handler = mHandler;



        // sourceId is not checked; a click while no handler is set does nothing.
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
        flag 3 (0x8L): detailText
        flag 4 (0x10L): settings.cameraType
        flag 5 (0x20L): null
        flag 6 (0x40L): settings.cameraType != 0
        flag 7 (0x80L): settings.cameraType == 0
    flag mapping end*/
}
