/*
 * Binds one DetailItem to a list row. setItems stores the item, watches it for property changes
 * and sets bits in mDirtyFlags. executeBindings later reads those bits and copies the item's title
 * into textView4 and its value into mboundView2. onFieldChange and onChangeItems only set bits, so
 * views are changed only inside executeBindings. Bit 0x8 forces a full pass, and invalidateAll
 * sets it when the binding is built.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

public class DetailListItemXBindingImpl extends DetailListItemXBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that get no bound values are listed here with their slot in the bindings array;
        // slots 0 to 2 hold the root and the two text views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seperator, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline_center, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DetailListItemXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, enough for the highest slot 5 in sViewsWithIds, before
        // the private constructor hands the slots out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailListItemXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot that setItems uses through
        // updateRegistration(0, ...); slots 4, 5, 3 and 1 go to the superclass constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags leaves the bound views without the binding tags that mapBindings
        // matched them by.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both text views even before setItems is called;
        // with no item, both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 lies in both masks 0xd and 0xb, so the next
                // pass rewrites both texts whatever bits were set before.
                mDirtyFlags = 0x8L;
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
        // Only id 54 is handled; any other id leaves the state unchanged and returns false.
        if (54 == variableId) {
            setItems((com.miberix.seyirmobile.model.DetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable com.miberix.seyirmobile.model.DetailItem Items) {
        // Registers the item at local field 0, so its property-change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Items);
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new item refreshes both the title and the value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((com.miberix.seyirmobile.model.DetailItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(com.miberix.seyirmobile.model.DetailItem Items, int fieldId) {
        // Field id 0 counts as a whole-object change and sets 0x1. Ids 103 and 113 set the bits
        // that the flag mapping lists as items.title and items.value. Any other id sets no bit and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock, so a change flagged while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemsValue = null;
        java.lang.String itemsTitle = null;
        com.miberix.seyirmobile.model.DetailItem Items = mItems;

        if ((dirtyFlags & 0xfL) != 0) {



                // Example: after a change with fieldId 113, only 0x4 is set. 0x4 & 0xd is nonzero,
                // so the value is read and shown. 0x4 & 0xb is 0, so the title view keeps its
                // text.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (Items != null) {
                            // read items.value
                            itemsValue = Items.getValue();
                        }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (Items != null) {
                            // read items.title
                            itemsTitle = Items.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null item, itemsValue stays null and the view's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemsValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, itemsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): items.title
        flag 2 (0x4L): items.value
        flag 3 (0x8L): null
    flag mapping end*/
}
