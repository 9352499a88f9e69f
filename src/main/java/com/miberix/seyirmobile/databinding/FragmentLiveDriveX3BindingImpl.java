/*
 * Binds the fragment_live_drive_x3 layout without any expressions: it only finds the views and
 * hands them to the parent class. mapBindings fills a 26-slot array, slot 0 being the
 * SwipeRefreshLayout root and slots 1 to 25 the views listed in sViewsWithIds. With no variables
 * and no observed objects, setVariable, onFieldChange and executeBindings return a fixed result or
 * clear the single dirty flag and do nothing else.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;

public class FragmentLiveDriveX3BindingImpl extends FragmentLiveDriveX3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drive_type, 1);
        sViewsWithIds.put(R.id.data_date, 2);
        sViewsWithIds.put(R.id.alert, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.c1_t, 5);
        sViewsWithIds.put(R.id.c1_m, 6);
        sViewsWithIds.put(R.id.c1p, 7);
        sViewsWithIds.put(R.id.c3_t, 8);
        sViewsWithIds.put(R.id.c3_m, 9);
        sViewsWithIds.put(R.id.c3_d, 10);
        sViewsWithIds.put(R.id.c3p, 11);
        sViewsWithIds.put(R.id.c5_t, 12);
        sViewsWithIds.put(R.id.c5_m, 13);
        sViewsWithIds.put(R.id.c5p, 14);
        sViewsWithIds.put(R.id.c2_t, 15);
        sViewsWithIds.put(R.id.c2_m, 16);
        sViewsWithIds.put(R.id.c2p, 17);
        sViewsWithIds.put(R.id.c4_t, 18);
        sViewsWithIds.put(R.id.c4_m, 19);
        sViewsWithIds.put(R.id.c4_d, 20);
        sViewsWithIds.put(R.id.c4p, 21);
        sViewsWithIds.put(R.id.c6_t, 22);
        sViewsWithIds.put(R.id.c6_m, 23);
        sViewsWithIds.put(R.id.c6_d, 24);
        sViewsWithIds.put(R.id.c6p, 25);
    }

    public FragmentLiveDriveX3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentLiveDriveX3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so 0; arguments follow the parent's parameter order rather than slot
        // order, for example alert comes from slot 3 and swiperefresh from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            );
        // The root's tag is cleared after mapBindings has used it; setRootTag then ties this
        // binding to the root so a later bind on it returns this instance.
        this.swiperefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and just marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, since only invalidateAll
            // sets a flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so no change notification leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings turns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
