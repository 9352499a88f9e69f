/*
 * Fills the page's image, title and detail views from three plain variables that are not observed,
 * using a bit mask so that only changed inputs are rebound. Each setter stores its value, sets its
 * own bit (image 0x1, title 0x2, detail 0x4) and requests a rebind. invalidateAll sets 0x8, which
 * every branch also accepts. executeBindings copies and clears the mask, then works out a display
 * value for each dirty input and writes it to its view. A null title or detail becomes fixed
 * placeholder text, and a null image becomes 0.
 */
package com.miberix.seyirmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPagerXBindingImpl extends FragmentPagerXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping is needed; mapBindings fills all four slots from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentPagerXBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPagerXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are tracked because none of the three variables is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sectionImg.setTag(null);
        this.sectionLabel.setTag(null);
        setRootTag(root);
        // Running a first bind makes the placeholders appear before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 52: image, 103: title, 28: detail
        if (52 == variableId) {
            setImage((java.lang.Integer) variable);
        }
        else if (103 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer image = mImage;
        // Despite its name, this flag is true when an image is present.
        boolean imageJavaLangObjectNull = false;
        java.lang.String title = mTitle;
        boolean titleJavaLangObjectNull = false;
        java.lang.String detail = mDetail;
        boolean detailJavaLangObjectNull = false;

        // 0x9 covers the image bit or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {



                // read image
                imageJavaLangObjectNull = (image) != (null);
        }
        // 0xa covers the title bit or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {



                // read title
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(titleJavaLangObjectNull) {
                        // This marks only the local copy of the mask: 0x20 when the title is null,
                        // 0x10 when it is not. mDirtyFlags is not changed.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc covers the detail bit or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                // read detail
                detailJavaLangObjectNull = (detail) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(detailJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        java.lang.String detailJavaLangObjectNullDetailJavaLangString = null;
        java.lang.String titleJavaLangObjectNullTitleJavaLangString = null;
        int imageInt0 = 0;

        // Example: setDetail(null) leaves dirtyFlags at 0x4. Since 0x4 & 0xc is nonzero,
        // mboundView3 shows the placeholder text instead of being left unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

                // read detail == null ? "Örnek Yazı" : detail
                detailJavaLangObjectNullDetailJavaLangString = ((detailJavaLangObjectNull) ? ("Örnek Yazı") : (detail));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read title == null ? "Örnek Başlık" : title
                titleJavaLangObjectNullTitleJavaLangString = ((titleJavaLangObjectNull) ? ("Örnek Başlık") : (title));
        }
        // A null image becomes resource 0. If neither 0x1 nor 0x8 is set, the image view is not
        // touched.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (image) != (null) ? (image) : 0
                imageInt0 = ((imageJavaLangObjectNull) ? ((image)) : (0));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailJavaLangObjectNullDetailJavaLangString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The resource id is applied through a static helper on the pager's fragment class.
            com.miberix.seyirmobile.activities.PagerActivity.PlaceholderFragment.setImageViewResource(this.sectionImg, imageInt0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionLabel, titleJavaLangObjectNullTitleJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
