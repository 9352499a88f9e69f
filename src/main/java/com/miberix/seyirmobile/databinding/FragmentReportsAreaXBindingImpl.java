/*
 * Binds the reports-area layout's seven mapped views to a ReportParameters object and a
 * ReportsAreaFragment handler. Setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views they cover. The five
 * buttons share one click listener that forwards each tap to the handler's onClickEvents. The
 * checkbox writes its checked state into the parameters through mCallback54 at the moment it
 * changes.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReportsAreaXBindingImpl extends FragmentReportsAreaXBinding implements com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.widget.CheckBox mboundView2;
    // listeners
    private OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside the lock means a bit that a setter sets while a
        // pass is running is kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;
        com.miberix.seyirmobile.fragments.ReportsAreaFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnClickEventsAndroidViewViewOnClickListener = null;

        // Mask 0x6 joins the handler bit 0x2 and the full-rebind bit 0x4. For example setHandler
        // leaves 0x2, and 0x2 & 0x6 = 2, so the listeners are rebuilt; setParameters leaves only
        // 0x1, which matches no mask here, so that pass just clears the flags.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler the listener stays null, so the buttons below lose their
                // click listener. The one OnClickListenerImpl is created on first use and
                // re-pointed at each new handler.
                if (handler != null) {
                    // read handler::onClickEvents
                    handlerOnClickEventsAndroidViewViewOnClickListener = (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnReport.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectArea.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectDate.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectGroup.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
            this.selectVehicle.setOnClickListener(handlerOnClickEventsAndroidViewViewOnClickListener);
        }
        // Only the full-rebind bit reattaches the checkbox listener. A handler or parameters
        // change leaves it in place, because mCallback54 lasts as long as the binding and reads
        // mParameters when the box is toggled.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback54, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.miberix.seyirmobile.rest.model.ReportParameters parameters = mParameters;
        // parameters != null
        boolean parametersJavaLangObjectNull = false;



        // The parameters are read at toggle time, not at bind time, so a later setParameters takes
        // effect without a rebind; with no parameters set, the checked state is dropped. sourceId
        // is not checked because mCallback54 is the only checked-change callback in this class.
        parametersJavaLangObjectNull = (parameters) != (null);
        if (parametersJavaLangObjectNull) {

            parameters.setJustInArea(callbackArg_1);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miberix.seyirmobile.fragments.ReportsAreaFragment value;
        /**
         * Returns null instead of this for a null handler, so a view gets no listener at all
         * rather than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.ReportsAreaFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only after its own
            // null check on the handler.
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
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback54;

    public FragmentReportsAreaXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views, with the root at index 0. No ids or includes are
        // declared, so the views are found through their binding tags, which the private
        // constructor then clears with setTag(null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReportsAreaXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot that setParameters registers
        // as slot 0. The button casts follow the base constructor's parameter order, not index
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.btnReport.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.selectArea.setTag(null);
        this.selectDate.setTag(null);
        this.selectGroup.setTag(null);
        this.selectVehicle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and both masks in executeBindings include it,
                // so the first pass attaches every listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from parameters, which drives no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, telling the caller this layout has no such
        // variable.
        if (71 == variableId) {
            setParameters((com.miberix.seyirmobile.rest.model.ReportParameters) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.ReportsAreaFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameters(@Nullable com.miberix.seyirmobile.rest.model.ReportParameters Parameters) {
        // updateRegistration observes the new parameters in slot 0 in place of the old ones, so
        // their change notifications reach onFieldChange.
        updateRegistration(0, Parameters);
        this.mParameters = Parameters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.ReportsAreaFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by setParameters; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeParameters((com.miberix.seyirmobile.rest.model.ReportParameters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParameters(com.miberix.seyirmobile.rest.model.ReportParameters Parameters, int fieldId) {
        // Field id 0 sets the parameters bit and returns true so a rebind follows; other property
        // ids return false and trigger nothing.
        switch (fieldId) {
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
