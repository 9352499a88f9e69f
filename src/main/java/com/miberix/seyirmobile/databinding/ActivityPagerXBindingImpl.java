/*
 * Drives the four-page intro screen from two values, the page position and the handling activity.
 * The position decides which of four indicators shows the selected drawable and whether the finish
 * or next button is visible. The handler receives clicks from the finish, next and skip buttons
 * through PagerActivity.onClickEvents. setPosition sets dirty bit 0x1 and setHandler sets 0x2,
 * while invalidateAll sets 0x4, which falls inside both executeBindings masks so a full invalidate
 * redoes everything. Mask 0x5 gates the position work and mask 0x6 the listener work, so a handler
 * change never reloads drawables. One listener object is shared by all three buttons.
 */
package com.miberix.seyirmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.PagerActivity;

public class ActivityPagerXBindingImpl extends ActivityPagerXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found through this table, in slot 8; mapBindings fills slots 0 to 7
        // without entries here.
        sViewsWithIds.put(R.id.container, 8);
    }
    /**
     * Created on the first pass that has a non-null handler and reused afterwards; each pass only
     * updates the activity it forwards to.
     */
    @Nullable
    private ActivityPagerXBindingImpl.OnClickListenerImpl mHandlerOnClickEventsAndroidViewViewOnClickListener;

    public ActivityPagerXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 skip, 2 finish, 3 next, 4 to 7 the indicators in order and
        // 8 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPagerXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.introBtnFinish.setTag(null);
        this.introBtnNext.setTag(null);
        this.introBtnSkip.setTag(null);
        this.introIndicator0.setTag(null);
        this.introIndicator1.setTag(null);
        this.introIndicator2.setTag(null);
        this.introIndicator3.setTag(null);
        this.mainContent.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // object.
        setRootTag(root);
        // Marks everything dirty so the first frame draws the indicators and attaches or clears
        // listeners before user input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6 in executeBindings, so one bit forces both the
                // position work and the listener work.
                mDirtyFlags = 0x4L;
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
        // 75 and 48 are the ids the two setters notify; a value of the wrong type fails the cast,
        // and an unknown id returns false.
        if (75 == variableId) {
            setPosition((Integer) variable);
        }
        else if (48 == variableId) {
            setHandler((PagerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so a position change redraws indicators and
            // buttons but leaves listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setHandler(@Nullable PagerActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 mask, so a handler change rebinds listeners
            // without touching the drawables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a setter called mid-pass
            // set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        Drawable viewPositionEqual2GetDrawableIntroIndicatorCo = null;
        Drawable viewPositionEqual2GetDrawableIntroIndicatorCo1 = null;
        Drawable viewPositionEqual0GetDrawableIntroIndicatorCo = null;
        Drawable viewPositionEqual0GetDrawableIntroIndicatorCo1 = null;
        Drawable viewPositionEqual3GetDrawableIntroIndicatorCo = null;
        Drawable viewPositionEqual3GetDrawableIntroIndicatorCo1 = null;
        Drawable viewPositionEqual1GetDrawableIntroIndicatorCo = null;
        Drawable viewPositionEqual1GetDrawableIntroIndicatorCo1 = null;
        boolean positionEqual3 = false;
        boolean positionEqual1 = false;
        boolean positionNEquals3 = false;
        int introBtnFinishVISIBLEViewGONE = 0;
        int introBtnNextVISIBLEViewGONE = 0;
        boolean positionEqual0 = false;
        boolean positionEqual2 = false;
        PagerActivity handler = mHandler;

        // safeUnbox maps a null position to 0, so before setPosition is called the first indicator
        // is selected and the next button shows.
        if ((dirtyFlags & 0x5L) != 0) {


            // Example with position 2: only positionEqual2 is true and positionNEquals3 is also
            // true, so indicator 2 gets the selected drawable, next is VISIBLE and finish is GONE.
            positionEqual2 = androidx.databinding.ViewDataBinding.safeUnbox(position) == (2);
            positionEqual0 = androidx.databinding.ViewDataBinding.safeUnbox(position) == (0);
            positionEqual3 = androidx.databinding.ViewDataBinding.safeUnbox(position) == (3);
            positionEqual1 = androidx.databinding.ViewDataBinding.safeUnbox(position) == (1);
            positionNEquals3 = androidx.databinding.ViewDataBinding.safeUnbox(position) != (3);
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionEqual2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionEqual0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionEqual3) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionEqual1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionNEquals3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            // Each indicator loads exactly one drawable, selected if its index equals the position
            // and unselected otherwise; the other variable of its pair stays null and the ternary
            // below picks the loaded one.
            if (positionEqual2) {
                    viewPositionEqual2GetDrawableIntroIndicatorCo = AppCompatResources.getDrawable(introIndicator2.getContext(), R.drawable.indicator_selected);
            } else {
                    viewPositionEqual2GetDrawableIntroIndicatorCo1 = AppCompatResources.getDrawable(introIndicator2.getContext(), R.drawable.indicator_unselected);
            }
            if (positionEqual0) {
                    viewPositionEqual0GetDrawableIntroIndicatorCo = AppCompatResources.getDrawable(introIndicator0.getContext(), R.drawable.indicator_selected);
            } else {
                    viewPositionEqual0GetDrawableIntroIndicatorCo1 = AppCompatResources.getDrawable(introIndicator0.getContext(), R.drawable.indicator_unselected);
            }
            if (positionEqual3) {
                    viewPositionEqual3GetDrawableIntroIndicatorCo = AppCompatResources.getDrawable(introIndicator3.getContext(), R.drawable.indicator_selected);
            } else {
                    viewPositionEqual3GetDrawableIntroIndicatorCo1 = AppCompatResources.getDrawable(introIndicator3.getContext(), R.drawable.indicator_unselected);
            }
            if (positionEqual1) {
                    viewPositionEqual1GetDrawableIntroIndicatorCo = AppCompatResources.getDrawable(introIndicator1.getContext(), R.drawable.indicator_selected);
            } else {
                    viewPositionEqual1GetDrawableIntroIndicatorCo1 = AppCompatResources.getDrawable(introIndicator1.getContext(), R.drawable.indicator_unselected);
            }
            // the finish button shows only on the last page, the next button on all others
            if (positionEqual3) {
                introBtnFinishVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                introBtnFinishVISIBLEViewGONE = View.GONE;
            }
            // positionNEquals3 is the negation of positionEqual3, so exactly one of finish and
            // next is visible; position 3 gives finish VISIBLE and next GONE.
            if (positionNEquals3) {
                introBtnNextVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                introBtnNextVISIBLEViewGONE = View.GONE;
            }
        }

        // The locals are only meaningful when the block above ran, and this test uses the same 0x5
        // mask, so their defaults are never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.introBtnFinish.setVisibility(introBtnFinishVISIBLEViewGONE);
            this.introBtnNext.setVisibility(introBtnNextVISIBLEViewGONE);
                // ViewBindingAdapter.setBackground replaces the image view's background with the
                // chosen drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.introIndicator0, positionEqual0 ? viewPositionEqual0GetDrawableIntroIndicatorCo : viewPositionEqual0GetDrawableIntroIndicatorCo1);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.introIndicator1, positionEqual1 ? viewPositionEqual1GetDrawableIntroIndicatorCo : viewPositionEqual1GetDrawableIntroIndicatorCo1);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.introIndicator2, positionEqual2 ? viewPositionEqual2GetDrawableIntroIndicatorCo : viewPositionEqual2GetDrawableIntroIndicatorCo1);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.introIndicator3, positionEqual3 ? viewPositionEqual3GetDrawableIntroIndicatorCo : viewPositionEqual3GetDrawableIntroIndicatorCo1);
        }
        // A null handler makes the condition false and sets each listener to null, which removes
        // click handling from all three buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            // The shared listener is created only if missing; setValue stores the handler and
            // returns the same instance for each button.
            this.introBtnFinish.setOnClickListener(((androidx.databinding.ViewDataBinding.safeUnbox(handler != null))) ? (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new ActivityPagerXBindingImpl.OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler)) : null);
            this.introBtnNext.setOnClickListener(((androidx.databinding.ViewDataBinding.safeUnbox(handler != null))) ? (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new ActivityPagerXBindingImpl.OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler)) : null);
            this.introBtnSkip.setOnClickListener(((androidx.databinding.ViewDataBinding.safeUnbox(handler != null))) ? (((mHandlerOnClickEventsAndroidViewViewOnClickListener == null) ? (mHandlerOnClickEventsAndroidViewViewOnClickListener = new ActivityPagerXBindingImpl.OnClickListenerImpl()) : mHandlerOnClickEventsAndroidViewViewOnClickListener).setValue(handler)) : null);
        }
    }
    /**
     * Holds one PagerActivity and forwards every click to its onClickEvents, passing the clicked
     * view along.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PagerActivity value;
        /**
         * Returns null for a null activity so the result can be passed straight to
         * setOnClickListener; here it is only called with a non-null handler.
         */
        public OnClickListenerImpl setValue(PagerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null activity before the listener was
            // attached to any view.
            this.value.onClickEvents(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
