/*
 * Connects a layout with three buttons and fourteen check boxes to a ReportsMovementFragment
 * handler and a ReportParameters model. All three buttons share one OnClickListenerImpl, which
 * calls the handler's onClickEvents. Each check box has its own listener carrying a source id, and
 * _internalCallbackOnCheckedChanged turns ids 1 to 7 into changeDayValue calls with day indexes 0
 * to 6, and ids 8 to 14 into ReportParameters setters. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and updates the views.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so each check box listener built in the constructor reports
 * back here with its own source id.
 */
public class FragmentReportsMovementXBindingImpl extends FragmentReportsMovementXBinding implements com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * With no included layouts and no id table, every view this class uses is reached by its slot
     * index in the array mapBindings returns.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Check boxes are named by slot: slots 4 to 10 feed day indexes 0 to 6 and slots 11 to 17 feed
     * ReportParameters flags, as wired in executeBindings and the callback switch.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView9;
    // listeners
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;
    /**
     * Fourteen check box listeners, one per source id 1 to 14; the number in a field name is not
     * its source id, e.g. mCallback8 carries id 1 and mCallback21 carries id 14.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback17;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback11;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;
    /**
     * Pending-work bits: 0x1 parameters changed, 0x2 handler changed, 0x4 full refresh that also
     * installs the check box listeners. It starts at -1 (all bits set) and the constructor's
     * invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentReportsMovementXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 18 slots, indexes 0 to 17, which the private
        // constructor casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReportsMovementXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: local field 0 holds the ReportParameters
        // registered in setParameters. Slots 1, 3 and 2 are handed to the base class as its three
        // buttons, in the order its constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.btnReport.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.selectDate.setTag(null);
        this.selectVehicle.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback15 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback13 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback21 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 14);
        mCallback11 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback19 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 12);
        mCallback8 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback20 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 13);
        mCallback16 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback14 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback12 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback10 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback9 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback18 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 11);
        // Runs last so the first rebind sees every listener field already set; it leaves
        // mDirtyFlags at 0x4, which executeBindings uses to install them.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4 only, but since 0x4 & 0x6 is nonzero, this still rebuilds the button
     * click listeners as well as the check box listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or
     * parameters change until the next pass clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 48 goes to setHandler and 71 to setParameters, each cast to its
     * type, and any other id returns false. A value of the wrong type for 48 or 71 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48: handler, 71: parameters
        if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.ReportsMovementFragment) variable);
        }
        else if (71 == variableId) {
            setParameters((com.miberix.seyirmobile.rest.model.ReportParameters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and marks bit 0x2 so the next pass rewires the three buttons, then
     * notifies property 48 before scheduling the rebind. A null handler leaves the buttons with no
     * click listener and makes check box events for ids 1 to 7 do nothing.
     */
    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.ReportsMovementFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setParameters(@Nullable com.miberix.seyirmobile.rest.model.ReportParameters Parameters) {
        // Registering at local field 0 routes property changes of the new parameters object into
        // onFieldChange; the object registered before is replaced.
        updateRegistration(0, Parameters);
        this.mParameters = Parameters;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so this marks a pending pass without
            // changing any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Only local field 0, the ReportParameters, is observed; any other id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParameters((com.miberix.seyirmobile.rest.model.ReportParameters) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 stands for a change to all properties: it marks bit 0x1 and returns true so a
     * rebind is scheduled. A change to any single named property returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeParameters(com.miberix.seyirmobile.rest.model.ReportParameters Parameters, int fieldId) {
        switch (fieldId) {
            // any property of the parameters changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a setter that runs during this pass sets
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
        com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;
        OnClickListenerImpl handlerOnClickEventsAndroidViewViewOnClickListener = null;
        // Checks bits 0x2 or 0x4: flags 0x2 give 0x2 & 0x6 = 0x2, so a new handler rewires the
        // buttons, while flags 0x1 give 0, so a parameters change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // The one OnClickListenerImpl is reused across passes; setValue points it at the
            // current handler and returns it. With a null handler the local stays null and the
            // three buttons lose their click listener.
            if (handler != null) {
                if (mHandlerOnClickEventsAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickEventsAndroidViewViewOnClickListener = mHandlerOnClickEventsAndroidViewViewOnClickListener.setValue(handler);
            }
            // The same listener serves all three buttons, so onClickEvents has to tell them apart
            // by the view it receives.
            this.btnReport.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectDate.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectVehicle.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
        }
        // Only a full refresh installs the check box listeners; they are final and read mHandler
        // and mParameters at event time, so later setter calls need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is null, so nothing is written back two-way and the checked
            // state is not set from the model here; only the change listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, mCallback14, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, mCallback15, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, mCallback16, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, mCallback17, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView14, mCallback18, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView15, mCallback19, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, mCallback20, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView17, mCallback21, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, mCallback8, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, mCallback9, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, mCallback10, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback11, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, mCallback12, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, mCallback13, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source ids 1 to 7 call changeDayValue with the index id minus 1 and the new checked
        // state, e.g. id 3 from slot 6 gives changeDayValue(2, checked). Ids 8 to 14 each pass the
        // checked state to one ReportParameters setter. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The handler was read once into a local, so a setHandler on another thread cannot
                // null it between this check and the call; a null handler drops the event.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // callbackArg_1 is the box's new checked state; callbackArg_0, the button
                    // itself, is not used.
                    handler.changeDayValue(0, callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(1, callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(2, callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(3, callbackArg_1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(4, callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(5, callbackArg_1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                com.miberix.seyirmobile.fragments.ReportsMovementFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeDayValue(6, callbackArg_1);
                }
                break;
            }
            // From here the target is mParameters: slot 11 reaches setNotifyLocationInfo, and
            // slots 12 to 17 reach setNotifyStopAlarmInfo, setNotifyIgniInfo,
            // setNotifyIdleAlarmInfo, setNotifyIdleInfo, setNotifyMoveAlarmInfo and
            // setNotifySpeedAlarmInfo in that order.
            case 8: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                // Read once, like the handler above; with no parameters set, the toggle is dropped
                // and nothing is stored.
                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyLocationInfo(callbackArg_1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyStopAlarmInfo(callbackArg_1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyIgniInfo(callbackArg_1);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyIdleAlarmInfo(callbackArg_1);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyIdleInfo(callbackArg_1);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifyMoveAlarmInfo(callbackArg_1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // parameters != null
                boolean parametersJavaLangObjectNull = false;
                // parameters
                com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;



                parametersJavaLangObjectNull = (parameters) != (null);
                if (parametersJavaLangObjectNull) {




                    parameters.setNotifySpeedAlarmInfo(callbackArg_1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned by setValue, which executeBindings calls only with a non-null handler before
         * attaching this listener.
         */
        private com.miberix.seyirmobile.fragments.ReportsMovementFragment value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener and clear the listener when there is no handler.
         */
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.ReportsMovementFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so the handler can tell the three buttons apart.
            this.value.onClickEvents(arg0); 
        }
    }

}
