/*
 * Builds the performance result binding by locating twenty-one views by id plus the root
 * HorizontalScrollView, with no variables and no observed fields. The static sViewsWithIds table
 * gives each view id a slot from 1 to 21. mapBindings fills a 22-slot array with the root in slot
 * 0, and the private constructor hands those slots to the base class. Binding passes only clear
 * the dirty flag, since no view content here depends on data.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class FragmentReportsPerformanceResultXBindingImpl extends FragmentReportsPerformanceResultXBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tableView, 1);
        sViewsWithIds.put(R.id.tvNullColumn, 2);
        sViewsWithIds.put(R.id.tvAvgSpeed, 3);
        sViewsWithIds.put(R.id.tvMaxSpeed, 4);
        sViewsWithIds.put(R.id.tvAvgEngineSpeed, 5);
        sViewsWithIds.put(R.id.tvMaxEngineSpeed, 6);
        sViewsWithIds.put(R.id.tvWorktime, 7);
        sViewsWithIds.put(R.id.tvConsumption, 8);
        sViewsWithIds.put(R.id.tvKm, 9);
        sViewsWithIds.put(R.id.tvAvgConsumption, 10);
        sViewsWithIds.put(R.id.tvDriveConsumption, 11);
        sViewsWithIds.put(R.id.tvIdleConsumption, 12);
        sViewsWithIds.put(R.id.tvPtotime, 13);
        sViewsWithIds.put(R.id.tvPtoConsumption, 14);
        sViewsWithIds.put(R.id.tvDrivetime, 15);
        sViewsWithIds.put(R.id.tvIdletime, 16);
        sViewsWithIds.put(R.id.tvTotalWork, 17);
        sViewsWithIds.put(R.id.tvDrive, 18);
        sViewsWithIds.put(R.id.tvIdle, 19);
        sViewsWithIds.put(R.id.tvPto, 20);
        sViewsWithIds.put(R.id.tvNullTitle, 21);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentReportsPerformanceResultXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReportsPerformanceResultXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        // Arguments follow the base constructor's field order, not slot order, so tableView takes
        // slot 1 and tvAvgConsumption takes slot 10.
        super(bindingComponent, root, 0
            , (com.miberix.seyirmobile.adapters.ReportPerformanceSortableView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 just keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so nothing is stored and the id is not checked.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view changes during a binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
