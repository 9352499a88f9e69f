/*
 * Finds the views of the area-report result layout by id and hands them to the parent's fields.
 * After that it does no binding work. The layout has no variables, so executeBindings only clears
 * the dirty mask, and onFieldChange ignores its arguments.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class FragmentReportsAreaResultXBindingImpl extends FragmentReportsAreaResultXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. mapBindings places the root
        // HorizontalScrollView in slot 0 itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableView, 1);
        sViewsWithIds.put(R.id.tvNullColumn, 2);
        sViewsWithIds.put(R.id.tvWorkSum, 3);
        sViewsWithIds.put(R.id.tvConsumptionSum, 4);
        sViewsWithIds.put(R.id.tvKmSum, 5);
        sViewsWithIds.put(R.id.tvMaxSpeed, 6);
        sViewsWithIds.put(R.id.tvTrailerSum, 7);
        sViewsWithIds.put(R.id.tvOdoSum, 8);
        sViewsWithIds.put(R.id.tvNullColumnEnd, 9);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public FragmentReportsAreaResultXBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReportsAreaResultXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so the numbers jump around. For
        // example, tvConsumptionSum is slot 4 and tvNullColumnEnd is slot 9.
        super(bindingComponent, root, 0
            , (com.miberix.seyirmobile.adapters.ReportAreaSortableView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to tell apart. It keeps
                // hasPendingBindings true until the next pass.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the mask is all it takes for hasPendingBindings to report
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
