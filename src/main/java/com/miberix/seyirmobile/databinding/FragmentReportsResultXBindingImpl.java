/*
 * Implements the result binding, which has no variables. Construction maps the root and the table
 * into two slots, clears the root's tag and schedules one pass, and that pass only resets the
 * dirty flags. So hasPendingBindings is true from construction until the first pass has run. It
 * becomes true again only if invalidateAll is called again.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

/**
 * Nothing is bound here. This class only maps the root and the table.
 */
public class FragmentReportsResultXBindingImpl extends FragmentReportsResultXBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table is found by id and placed in slot 1, so it needs no binding tag.
        sViewsWithIds.put(R.id.tableView, 1);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentReportsResultXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: root and tableView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReportsResultXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed variables. bindings[1] is the table, which sViewsWithIds placed in
        // that slot.
        super(bindingComponent, root, 0
            , (com.miberix.seyirmobile.adapters.ReportMovementSortableView) bindings[1]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        // Only the root had a binding tag to clear, because the table was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
}
