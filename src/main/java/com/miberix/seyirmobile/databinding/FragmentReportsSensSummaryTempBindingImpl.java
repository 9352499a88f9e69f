/*
 * Implements the temperature summary form binding around a set of dirty-flag bits. Setters and
 * observed changes set bits and schedule a pass, and executeBindings takes and clears the bits and
 * then updates the views. Only the handler affects views: on a handler change or a full
 * invalidate, one reused OnClickListenerImpl is aimed at it and set on all four buttons. A null
 * handler sets null instead. The parameters are kept and observed but no view reads them.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the temperature summary report form. All four buttons share one click listener built from
 * the handler.
 */
public class FragmentReportsSensSummaryTempBindingImpl extends FragmentReportsSensSummaryTempBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because the views are located by their binding tags, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass
        // queue another pass without its bit being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.fragments.ReportsTempSensorSummaryFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnClickEventsAndroidViewViewOnClickListener = null;

        // The mask 0x6 tests the handler bit 0x2 and the full-invalidate bit 0x4. For example,
        // flags of 0x4 after construction give 0x4 & 0x6 = 0x4, so the listener block runs. A lone
        // parameters change, 0x1, gives 0x1 & 0x6 = 0, so nothing changes.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the handler is null the local stays null, and the block below clears all
                // four listeners.
                if (handler != null) {
                    // read handler::onClickEvents
                    handlerOnClickEventsAndroidViewViewOnClickListener = (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Every button gets the same instance, so
        // ReportsTempSensorSummaryFragment.onClickEvents must tell them apart by the view passed in.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnReport.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectDate.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectGroup.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectVehicle.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miberix.seyirmobile.fragments.ReportsTempSensorSummaryFragment value;
        /**
         * One instance is shared, so changing its value also changes what buttons already holding
         * it call. It returns null for a null value, so no listener is installed rather than one
         * with no target.
         */
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.ReportsTempSensorSummaryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever the buttons hold this instance, because executeBindings only
            // calls setValue with a non-null handler.
            this.value.onClickEvents(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameters
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentReportsSensSummaryTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: bindings[0] is the root RelativeLayout, and slots 1 to 4 are
        // selectDate, selectVehicle, selectGroup and btnReport, as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReportsSensSummaryTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is registered, for the parameters at local field 0. The buttons are
        // handed over in the super constructor's order, so bindings[4] becomes btnReport and
        // bindings[3] becomes selectGroup.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.btnReport.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectDate.setTag(null);
        this.selectGroup.setTag(null);
        this.selectVehicle.setTag(null);
        // Makes DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Queues the first pass, so the buttons get their listener state even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone works because both mask tests in executeBindings include that
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a parameters-only 0x1 that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false and leave both variables as they were. A matched
        // id with an object of the wrong type throws ClassCastException.
        if (71 == variableId) {
            setParameters((com.miberix.seyirmobile.rest.model.ReportParameters) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.ReportsTempSensorSummaryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameters(@Nullable com.miberix.seyirmobile.rest.model.ReportParameters Parameters) {
        // This only stores the value, with no flag and no scheduled pass, so getParameters sees
        // the new value at once.
        this.mParameters = Parameters;
    }
    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.ReportsTempSensorSummaryFragment Handler) {
        // Storing the handler before marking the bit and scheduling the pass ensures the pass
        // reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the parameters, is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeParameters((com.miberix.seyirmobile.rest.model.ReportParameters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParameters(com.miberix.seyirmobile.rest.model.ReportParameters Parameters, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the parameters bit and returns true to ask for a rebind. Any
            // other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
