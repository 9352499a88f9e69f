/*
 * Binds one Continental record onto a grid of twenty-four tire cells laid out as six rows of four,
 * plus a title, a pressure caption and a timestamp caption, and sends taps on any cell back to a
 * ContinentalFragment. The setters and Continental property changes set bits in one shared
 * dirty-flag word under the instance lock and ask for a rebind. executeBindings later takes and
 * clears that word, derives a per-tire bit for pressure or temperature from the Boolean type,
 * builds texts and visibilities, and writes only the views whose bits are set. Each cell tap
 * reaches _internalCallbackOnClick with a source id one above that tire's list index.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

/**
 * Implements the callback Listener so that each of the twenty-four OnClickListener objects built
 * in the constructor can call back into _internalCallbackOnClick with its own source id. The bound
 * views are fields of the superclass, which the private constructor fills from the mapped bindings
 * array.
 */
public class FragmentContinentalXBindingImpl extends FragmentContinentalXBinding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but take no binding expression; mapBindings puts each one at the array
     * slot given here so that the private constructor can hand it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bottom_lay lands in slot 35 and is cast to TableLayout, bottom_line in 36 as a TextView
        // and dingil_1 in 37 as a plain View; these slots must stay in step with the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.bottom_lay, 35);
        sViewsWithIds.put(R.id.bottom_line, 36);
        sViewsWithIds.put(R.id.dingil_1, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView from slot 31 that executeBindings fills with continental.textPsi whenever bit 0x1,
     * 0x20 or 0x80 is dirty; it is held in this class rather than in the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * TextView from slot 32 that executeBindings fills with continental.textDatatime whenever bit
     * 0x1, 0x40 or 0x80 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Listener with source id 4, set on cell a0i3 (row 0, column 3); a tap sends tire index 4*0+3
     * = 3 to the handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Listener with source id 16, set on cell a3i3; a tap sends tire index 4*3+3 = 15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener with source id 5, set on cell a1i0, the first cell of row 1; a tap sends tire index
     * 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Listener with source id 2, set on cell a0i1; a tap sends tire index 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Listener with source id 14, set on cell a3i1; a tap sends tire index 4*3+1 = 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Listener with source id 15, set on cell a3i2; a tap sends tire index 14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Listener with source id 3, set on cell a0i2; a tap sends tire index 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Listener with source id 24, the highest id, set on the last cell a5i3; a tap sends tire
     * index 23, the last element read from the list.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Listener with source id 12, set on cell a2i3; a tap sends tire index 4*2+3 = 11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Listener with source id 13, set on cell a3i0; a tap sends tire index 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Listener with source id 1, the lowest id, set on the first cell a0i0; a tap sends tire index
     * 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Listener with source id 22, set on cell a5i1; a tap sends tire index 4*5+1 = 21.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Listener with source id 10, set on cell a2i1; a tap sends tire index 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Listener with source id 11, set on cell a2i2; a tap sends tire index 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Listener with source id 23, set on cell a5i2; a tap sends tire index 22.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Listener with source id 20, set on cell a4i3; a tap sends tire index 4*4+3 = 19.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Listener with source id 7, set on cell a1i2; a tap sends tire index 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Listener with source id 19, set on cell a4i2; a tap sends tire index 18.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Listener with source id 9, set on cell a2i0; a tap sends tire index 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Listener with source id 21, set on cell a5i0; a tap sends tire index 20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Listener with source id 8, set on cell a1i3; a tap sends tire index 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Listener with source id 17, set on cell a4i0; a tap sends tire index 16.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Listener with source id 18, set on cell a4i1; a tap sends tire index 17.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Listener with source id 6, set on cell a1i1; a tap sends tire index 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Bit map of pending work: 0x1 continental, 0x2 type, 0x4 handler, 0x8 tireRow, 0x10
     * tireModelList, 0x20 textPsi, 0x40 textDatatime and 0x80 full rebind. Bits from 0x100 upward
     * are never stored here; executeBindings adds them only to its local copy. Starting at -1,
     * with every bit set, makes hasPendingBindings report true until the constructor's
     * invalidateAll and the first pass have run. Every read and write happens under the instance
     * lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of 38 slots, enough for the highest
     * slot used, 37; sViewsWithIds fills slots 35 to 37 and the rest come from the layout's bound
     * views.
     */
    public FragmentContinentalXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array, casts each slot to the view type the superclass expects in its
     * parameter order, clears the tags, builds the click listeners and requests the first full
     * bind. Changing a slot number or a cast here without changing the layout makes the cast fail
     * at runtime.
     */
    private FragmentContinentalXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable field slots this binding may register; setContinental
        // uses slot 0, the only one.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TableLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            );
        // Clears the tag of each bound view now that mapBindings has located it, so the views
        // carry no leftover binding tag.
        this.a0i0.setTag(null);
        this.a0i1.setTag(null);
        this.a0i2.setTag(null);
        this.a0i3.setTag(null);
        this.a1i0.setTag(null);
        this.a1i1.setTag(null);
        this.a1i2.setTag(null);
        this.a1i3.setTag(null);
        this.a2i0.setTag(null);
        this.a2i1.setTag(null);
        this.a2i2.setTag(null);
        this.a2i3.setTag(null);
        this.a3i0.setTag(null);
        this.a3i1.setTag(null);
        this.a3i2.setTag(null);
        this.a3i3.setTag(null);
        this.a4i0.setTag(null);
        this.a4i1.setTag(null);
        this.a4i2.setTag(null);
        this.a4i3.setTag(null);
        this.a5i0.setTag(null);
        this.a5i1.setTag(null);
        this.a5i2.setTag(null);
        this.a5i3.setTag(null);
        this.ax0.setTag(null);
        this.ax1.setTag(null);
        this.ax2.setTag(null);
        this.ax3.setTag(null);
        this.ax4.setTag(null);
        this.ax5.setTag(null);
        this.continentalTitle.setTag(null);
        this.dingil0.setTag(null);
        // The root ConstraintLayout is always slot 0 and is held here rather than in the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        // Stores this binding on the root view, so that code holding only the root can find its
        // binding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id from 1 to 24 that follows cell order a0i0 to a5i3, so
        // id n serves tire index n-1; for example mCallback39 gets id 16 and is later set on a3i3,
        // which is index 4*3+3 = 15.
        mCallback39 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 16);
        mCallback28 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 14);
        mCallback38 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 15);
        mCallback26 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 24);
        mCallback35 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 12);
        mCallback36 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 13);
        mCallback24 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 22);
        mCallback33 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 10);
        mCallback34 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 11);
        mCallback46 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 23);
        mCallback43 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 20);
        mCallback30 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 19);
        mCallback32 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 9);
        mCallback44 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 21);
        mCallback31 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 8);
        mCallback40 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 17);
        mCallback41 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 18);
        mCallback29 = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 6);
        // Replaces the starting -1 with 0x80 and schedules the first pass; 0x80 is the only bit
        // that attaches the click listeners, so a binding that skipped this call would never react
        // to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Dispatches by variable id: 108 goes to setType, 19 to setContinental and 48 to setHandler.
     * Any other id returns false so that the caller can tell the variable does not belong to this
     * layout. A null value passes the cast and is stored; a value of the wrong class fails with
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setType((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setContinental((com.miberix.seyirmobile.rest.model.Continental) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.ContinentalFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the Boolean without registering it for change notices, so the shown mode changes only
     * when setType is called again. Bit 0x2 is in masks 0x93 and 0x82, so the next pass rebuilds
     * the cell texts and the title but leaves visibility and captions alone.
     */
    public void setType(@Nullable java.lang.Boolean Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property listener from the previous Continental to this one, or
     * drops it when null, so later property changes on it come back through onFieldChange with
     * slot 0. Bit 0x1 is part of every mask that reads Continental, so a new record redraws texts,
     * visibilities and both captions.
     */
    public void setContinental(@Nullable com.miberix.seyirmobile.rest.model.Continental Continental) {
        updateRegistration(0, Continental);
        this.mContinental = Continental;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in no mask in executeBindings, so setting the handler redraws nothing; it
     * takes effect at the next tap, because each click case reads mHandler directly.
     */
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.ContinentalFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContinental((com.miberix.seyirmobile.rest.model.Continental) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a Continental property id into a dirty bit and returns true; fieldId 0 means the whole
     * object changed and sets 0x1. Ids other than the five handled here return false, so changes
     * to other properties of the record do not redraw. For example, a textPsi change (99) sets
     * 0x20, which matches only masks 0xf9 and 0xa1, so only the pressure caption is rewritten.
     */
    private boolean onChangeContinental(com.miberix.seyirmobile.rest.model.Continental Continental, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // tireRow
        else if (fieldId == 102) {
            // Bit 0x8 is in masks 0xf9 and 0x89 only, so a tireRow change recomputes the row and
            // axle visibility without touching the tire cells.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // tireModelList
        else if (fieldId == 101) {
            // Bit 0x10 is in 0x93, so the pressure or temperature bits are derived again and the
            // cell texts rebuilt, and in 0x91, so every cell's visibility is recomputed from the
            // new list.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // textPsi
        else if (fieldId == 99) {
            // Bit 0x20 matches masks 0xf9 and 0xa1, so only textPsi is read again and written to
            // mboundView31.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // textDatatime
        else if (fieldId == 98) {
            // Bit 0x40 matches masks 0xf9 and 0xc1, so only textDatatime is read again and written
            // to mboundView32.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while this pass runs sets fresh
        // bits in mDirtyFlags for a later pass instead of being wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the three variables, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        java.lang.Boolean Type = mType;
        com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
        com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
        // Stays false unless the 0x93 block runs; every later reader sits in a block with mask
        // 0x93 or 0x82, both of which imply that block ran.
        boolean typeBoolean = false;
        // Remains null only when bit 0x82 is clear, and in that case the title is not written at
        // all.
        java.lang.String title = null;
        java.lang.String textPSI = null;
        java.lang.String textDatatime = null;
        java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
        // Axle and row visibility flags; they default to false and are computed only under mask
        // 0x89.
        boolean ax0Visible = false;
        // ax1 and ax2 share the same row threshold
        boolean ax1Visible = false;
        boolean ax3Visible = false;
        boolean ax4Visible = false;
        boolean ax5Visible = false;
        boolean dingil0Visible = false;
        // Per-tire elements of tireModelList; a tire left null counts as hidden and falls back to
        // 0 for its readings.
        com.miberix.seyirmobile.model.TireModel tire0 = null;
        com.miberix.seyirmobile.model.TireModel tire1 = null;
        com.miberix.seyirmobile.model.TireModel tire2 = null;
        com.miberix.seyirmobile.model.TireModel tire3 = null;
        com.miberix.seyirmobile.model.TireModel tire4 = null;
        com.miberix.seyirmobile.model.TireModel tire5 = null;
        com.miberix.seyirmobile.model.TireModel tire6 = null;
        com.miberix.seyirmobile.model.TireModel tire7 = null;
        com.miberix.seyirmobile.model.TireModel tire8 = null;
        com.miberix.seyirmobile.model.TireModel tire9 = null;
        com.miberix.seyirmobile.model.TireModel tire10 = null;
        com.miberix.seyirmobile.model.TireModel tire11 = null;
        com.miberix.seyirmobile.model.TireModel tire12 = null;
        com.miberix.seyirmobile.model.TireModel tire13 = null;
        com.miberix.seyirmobile.model.TireModel tire14 = null;
        com.miberix.seyirmobile.model.TireModel tire15 = null;
        com.miberix.seyirmobile.model.TireModel tire16 = null;
        com.miberix.seyirmobile.model.TireModel tire17 = null;
        com.miberix.seyirmobile.model.TireModel tire18 = null;
        com.miberix.seyirmobile.model.TireModel tire19 = null;
        com.miberix.seyirmobile.model.TireModel tire20 = null;
        com.miberix.seyirmobile.model.TireModel tire21 = null;
        com.miberix.seyirmobile.model.TireModel tire22 = null;
        com.miberix.seyirmobile.model.TireModel tire23 = null;
        // Per-tire visibility taken from each element's visible field; they are written to the
        // cells only under mask 0x91.
        boolean tire0Visible = false;
        boolean tire1Visible = false;
        boolean tire2Visible = false;
        boolean tire3Visible = false;
        boolean tire4Visible = false;
        boolean tire5Visible = false;
        boolean tire6Visible = false;
        boolean tire7Visible = false;
        boolean tire8Visible = false;
        boolean tire9Visible = false;
        boolean tire10Visible = false;
        boolean tire11Visible = false;
        boolean tire12Visible = false;
        boolean tire13Visible = false;
        boolean tire14Visible = false;
        boolean tire15Visible = false;
        boolean tire16Visible = false;
        boolean tire17Visible = false;
        boolean tire18Visible = false;
        boolean tire19Visible = false;
        boolean tire20Visible = false;
        boolean tire21Visible = false;
        boolean tire22Visible = false;
        boolean tire23Visible = false;
        // For each tire only one of the pair is built in a pass, psi when the type is true and
        // temp otherwise; the unbuilt one stays null and is never picked later.
        java.lang.String tire0Temp = null;
        java.lang.String tire0Psi = null;
        java.lang.String tire1Temp = null;
        java.lang.String tire1Psi = null;
        java.lang.String tire2Temp = null;
        java.lang.String tire2Psi = null;
        java.lang.String tire3Temp = null;
        java.lang.String tire3Psi = null;
        java.lang.String tire4Temp = null;
        java.lang.String tire4Psi = null;
        java.lang.String tire5Temp = null;
        java.lang.String tire5Psi = null;
        java.lang.String tire6Temp = null;
        java.lang.String tire6Psi = null;
        java.lang.String tire7Temp = null;
        java.lang.String tire7Psi = null;
        java.lang.String tire8Temp = null;
        java.lang.String tire8Psi = null;
        java.lang.String tire9Temp = null;
        java.lang.String tire9Psi = null;
        java.lang.String tire10Temp = null;
        java.lang.String tire10Psi = null;
        java.lang.String tire11Temp = null;
        java.lang.String tire11Psi = null;
        java.lang.String tire12Temp = null;
        java.lang.String tire12Psi = null;
        java.lang.String tire13Temp = null;
        java.lang.String tire13Psi = null;
        java.lang.String tire14Temp = null;
        java.lang.String tire14Psi = null;
        java.lang.String tire15Temp = null;
        java.lang.String tire15Psi = null;
        java.lang.String tire16Temp = null;
        java.lang.String tire16Psi = null;
        java.lang.String tire17Temp = null;
        java.lang.String tire17Psi = null;
        java.lang.String tire18Temp = null;
        java.lang.String tire18Psi = null;
        java.lang.String tire19Temp = null;
        java.lang.String tire19Psi = null;
        java.lang.String tire20Temp = null;
        java.lang.String tire20Psi = null;
        java.lang.String tire21Temp = null;
        java.lang.String tire21Psi = null;
        java.lang.String tire22Temp = null;
        java.lang.String tire22Psi = null;
        java.lang.String tire23Temp = null;
        java.lang.String tire23Psi = null;
        // Text for each cell; cell a{r}i{c} shows tire 4r+c, for example a2i3 shows tire 11.
        java.lang.String a0i0Text = null;
        java.lang.String a0i1Text = null;
        java.lang.String a0i2Text = null;
        java.lang.String a0i3Text = null;
        java.lang.String a1i0Text = null;
        java.lang.String a1i1Text = null;
        java.lang.String a1i2Text = null;
        java.lang.String a1i3Text = null;
        java.lang.String a2i0Text = null;
        java.lang.String a2i1Text = null;
        java.lang.String a2i2Text = null;
        java.lang.String a2i3Text = null;
        java.lang.String a3i0Text = null;
        java.lang.String a3i1Text = null;
        java.lang.String a3i2Text = null;
        java.lang.String a3i3Text = null;
        java.lang.String a4i0Text = null;
        java.lang.String a4i1Text = null;
        java.lang.String a4i2Text = null;
        java.lang.String a4i3Text = null;
        java.lang.String a5i0Text = null;
        java.lang.String a5i1Text = null;
        java.lang.String a5i2Text = null;
        java.lang.String a5i3Text = null;

        // 0x93 combines continental, type, tireModelList and full rebind, the sources that can
        // change which reading each cell shows or what it holds.
        if ((dirtyFlags & 0x93L) != 0) {

                // safeUnbox turns a null Type into false, so with no type set the cells show
                // temperature.
                typeBoolean = safeUnbox(Type);
                // pressure values when true, temperature values otherwise
                if (typeBoolean) {
                        // Sets each tire's pressure bit, twenty-four in all; these bits live only
                        // in the local copy and tell the per-tire blocks further down which string
                        // to build. Tire 0's pressure bit is 0x20000 and tire 5's is 0x200, so the
                        // bits do not follow tire order.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        // Sets each tire's temperature bit, twenty-four in all; tire 0 uses
                        // 0x10000 and tire 5 uses 0x100, the bit just below each tire's pressure
                        // bit.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                }

                // Records the title choice in bits 0x80000000000 or 0x40000000000; the derived-bit
                // mask further down leaves out exactly these two bits, and the title itself is
                // picked directly below.
                if ((dirtyFlags & 0x82L) != 0) {
                        if (typeBoolean) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                }
                // Picks one of two string resources through the title view's own Resources, so the
                // text follows the view's current configuration.
                if ((dirtyFlags & 0x82L) != 0) {
                        if (typeBoolean) {
                                title = this.continentalTitle.getResources().getString(R.string.continental_pressuere);
                        }
                        else {
                                title = this.continentalTitle.getResources().getString(R.string.continental_temp);
                        }
                }
        }

        // 0xf9 combines every Continental-related bit with the full rebind: continental, tireRow,
        // tireModelList, textPsi, textDatatime and 0x80.
        if ((dirtyFlags & 0xf9L) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                    // With no Continental the caption stays null and an empty value is written to
                    // mboundView31.
                    if (Continental != null) {
                        // read continental.textPsi
                        textPSI = Continental.getTextPsi();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (Continental != null) {
                        // read continental.textDatatime
                        textDatatime = Continental.getTextDatatime();
                    }
            }
            // Runs when the record, its tire list or everything changed; this is the only place
            // visibility is derived.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (Continental != null) {
                        // read continental.tireModelList
                        tireModelList = Continental.getTireModelList();
                    }
                    // The list must hold at least twenty-four elements, since List.get on a
                    // shorter list throws IndexOutOfBoundsException; null elements are allowed and
                    // become hidden cells.
                    if (tireModelList != null) {
                        tire0 = tireModelList.get(0);
                        tire1 = tireModelList.get(1);
                        tire2 = tireModelList.get(2);
                        tire3 = tireModelList.get(3);
                        tire4 = tireModelList.get(4);
                        tire5 = tireModelList.get(5);
                        tire6 = tireModelList.get(6);
                        tire7 = tireModelList.get(7);
                        tire8 = tireModelList.get(8);
                        tire9 = tireModelList.get(9);
                        tire10 = tireModelList.get(10);
                        tire11 = tireModelList.get(11);
                        tire12 = tireModelList.get(12);
                        tire13 = tireModelList.get(13);
                        tire14 = tireModelList.get(14);
                        tire15 = tireModelList.get(15);
                        tire16 = tireModelList.get(16);
                        tire17 = tireModelList.get(17);
                        tire18 = tireModelList.get(18);
                        tire19 = tireModelList.get(19);
                        tire20 = tireModelList.get(20);
                        tire21 = tireModelList.get(21);
                        tire22 = tireModelList.get(22);
                        tire23 = tireModelList.get(23);
                    }
                    // A missing tire counts as not visible, so a null list hides all twenty-four
                    // cells.
                    tire0Visible = tire0 != null ? tire0.visible : false;
                    tire1Visible = tire1 != null ? tire1.visible : false;
                    tire2Visible = tire2 != null ? tire2.visible : false;
                    tire3Visible = tire3 != null ? tire3.visible : false;
                    tire4Visible = tire4 != null ? tire4.visible : false;
                    tire5Visible = tire5 != null ? tire5.visible : false;
                    tire6Visible = tire6 != null ? tire6.visible : false;
                    tire7Visible = tire7 != null ? tire7.visible : false;
                    tire8Visible = tire8 != null ? tire8.visible : false;
                    tire9Visible = tire9 != null ? tire9.visible : false;
                    tire10Visible = tire10 != null ? tire10.visible : false;
                    tire11Visible = tire11 != null ? tire11.visible : false;
                    tire12Visible = tire12 != null ? tire12.visible : false;
                    tire13Visible = tire13 != null ? tire13.visible : false;
                    tire14Visible = tire14 != null ? tire14.visible : false;
                    tire15Visible = tire15 != null ? tire15.visible : false;
                    tire16Visible = tire16 != null ? tire16.visible : false;
                    tire17Visible = tire17 != null ? tire17.visible : false;
                    tire18Visible = tire18 != null ? tire18.visible : false;
                    tire19Visible = tire19 != null ? tire19.visible : false;
                    tire20Visible = tire20 != null ? tire20.visible : false;
                    tire21Visible = tire21 != null ? tire21.visible : false;
                    tire22Visible = tire22 != null ? tire22.visible : false;
                    tire23Visible = tire23 != null ? tire23.visible : false;
            }
            // Runs when the record or its tireRow changed, or on a full rebind.
            if ((dirtyFlags & 0x89L) != 0) {
                    java.lang.Integer tireRow = null;
                    if (Continental != null) {
                        // read continental.tireRow
                        tireRow = Continental.getTireRow();
                    }
                    // safeUnbox turns a null tireRow into 0, which hides every row and axle.
                    int tireRowCount = safeUnbox(tireRow);
                    // Each row shows once tireRow exceeds its threshold; for tireRow 3, ax0,
                    // dingil0, ax1 and ax2 are shown while ax3, ax4 and ax5 are hidden.
                    ax0Visible = tireRowCount > 0;
                    dingil0Visible = tireRowCount > 1;
                    ax1Visible = tireRowCount > 2;
                    ax3Visible = tireRowCount > 3;
                    ax4Visible = tireRowCount > 4;
                    ax5Visible = tireRowCount > 5;
            }
        }

        // The mask covers the forty-eight derived bits, from 0x100 to bit 57, except the two title
        // bits 42 and 43; they are set only when the 0x93 block ran, so this block never runs
        // without it.
        if ((dirtyFlags & 0x3fff3ffffffff00L) != 0) {

            // Read again here because a type-only change skips the 0x91 block, which would leave
            // tireModelList null and every cell showing 0.
            if (Continental != null) {
                // read continental.tireModelList
                tireModelList = Continental.getTireModelList();
            }
            // Tire 0 feeds cell a0i0; its temperature bit is 0x10000 and its pressure bit 0x20000,
            // and 0x30000 is their union. The element is fetched again for the same reason as the
            // list: the earlier fetch ran only under 0x91.
            if ((dirtyFlags & 0x30000L) != 0) {
                    if (tireModelList != null) {
                        tire0 = tireModelList.get(0);
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {
                        // A null tire, from a null list or a null element, falls back to 0 in
                        // place of the reading, so the cell still gets text. With type true and a
                        // tire0 whose psi is 32, only tire0Psi is built, and a0i0 later shows that
                        // 32.
                        tire0Temp = java.lang.String.valueOf(tire0 != null ? tire0.temp : 0);
                    }
                    if ((dirtyFlags & 0x20000L) != 0) {
                        tire0Psi = java.lang.String.valueOf(tire0 != null ? tire0.psi : 0);
                    }
            }
            // Tire 1 feeds cell a0i1 through temperature bit 0x1000000000 and pressure bit
            // 0x2000000000.
            if ((dirtyFlags & 0x3000000000L) != 0) {
                    if (tireModelList != null) {
                        tire1 = tireModelList.get(1);
                    }
                    if ((dirtyFlags & 0x1000000000L) != 0) {
                        tire1Temp = java.lang.String.valueOf(tire1 != null ? tire1.temp : 0);
                    }
                    if ((dirtyFlags & 0x2000000000L) != 0) {
                        tire1Psi = java.lang.String.valueOf(tire1 != null ? tire1.psi : 0);
                    }
            }
            // Tire 2 feeds cell a0i2 through bits 0x4000 for temperature and 0x8000 for pressure.
            if ((dirtyFlags & 0xc000L) != 0) {
                    if (tireModelList != null) {
                        tire2 = tireModelList.get(2);
                    }
                    if ((dirtyFlags & 0x4000L) != 0) {
                        tire2Temp = java.lang.String.valueOf(tire2 != null ? tire2.temp : 0);
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                        tire2Psi = java.lang.String.valueOf(tire2 != null ? tire2.psi : 0);
                    }
            }
            // Tire 3 feeds cell a0i3 through bits 0x1000000 and 0x2000000.
            if ((dirtyFlags & 0x3000000L) != 0) {
                    if (tireModelList != null) {
                        tire3 = tireModelList.get(3);
                    }
                    if ((dirtyFlags & 0x1000000L) != 0) {
                        tire3Temp = java.lang.String.valueOf(tire3 != null ? tire3.temp : 0);
                    }
                    if ((dirtyFlags & 0x2000000L) != 0) {
                        tire3Psi = java.lang.String.valueOf(tire3 != null ? tire3.psi : 0);
                    }
            }
            // Tire 4 feeds a1i0, the first cell of row 1, through bits 0x100000000000 and
            // 0x200000000000.
            if ((dirtyFlags & 0x300000000000L) != 0) {
                    if (tireModelList != null) {
                        tire4 = tireModelList.get(4);
                    }
                    if ((dirtyFlags & 0x100000000000L) != 0) {
                        tire4Temp = java.lang.String.valueOf(tire4 != null ? tire4.temp : 0);
                    }
                    if ((dirtyFlags & 0x200000000000L) != 0) {
                        tire4Psi = java.lang.String.valueOf(tire4 != null ? tire4.psi : 0);
                    }
            }
            // Tire 5 feeds a1i1 and has the two lowest derived bits, 0x100 for temperature and
            // 0x200 for pressure.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (tireModelList != null) {
                        tire5 = tireModelList.get(5);
                    }
                    if ((dirtyFlags & 0x100L) != 0) {
                        tire5Temp = java.lang.String.valueOf(tire5 != null ? tire5.temp : 0);
                    }
                    if ((dirtyFlags & 0x200L) != 0) {
                        tire5Psi = java.lang.String.valueOf(tire5 != null ? tire5.psi : 0);
                    }
            }
            // Tire 6 feeds a1i2 through bits 0x4000000000000 and 0x8000000000000.
            if ((dirtyFlags & 0xc000000000000L) != 0) {
                    if (tireModelList != null) {
                        tire6 = tireModelList.get(6);
                    }
                    if ((dirtyFlags & 0x4000000000000L) != 0) {
                        tire6Temp = java.lang.String.valueOf(tire6 != null ? tire6.temp : 0);
                    }
                    if ((dirtyFlags & 0x8000000000000L) != 0) {
                        tire6Psi = java.lang.String.valueOf(tire6 != null ? tire6.psi : 0);
                    }
            }
            // Tire 7 feeds a1i3 through bits 0x100000000 and 0x200000000.
            if ((dirtyFlags & 0x300000000L) != 0) {
                    if (tireModelList != null) {
                        tire7 = tireModelList.get(7);
                    }
                    if ((dirtyFlags & 0x100000000L) != 0) {
                        tire7Temp = java.lang.String.valueOf(tire7 != null ? tire7.temp : 0);
                    }
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        tire7Psi = java.lang.String.valueOf(tire7 != null ? tire7.psi : 0);
                    }
            }
            // Tire 8 feeds a2i0 through bits 0x100000 and 0x200000.
            if ((dirtyFlags & 0x300000L) != 0) {
                    if (tireModelList != null) {
                        tire8 = tireModelList.get(8);
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        tire8Temp = java.lang.String.valueOf(tire8 != null ? tire8.temp : 0);
                    }
                    if ((dirtyFlags & 0x200000L) != 0) {
                        tire8Psi = java.lang.String.valueOf(tire8 != null ? tire8.psi : 0);
                    }
            }
            // Tire 9 feeds a2i1 and has the two highest derived bits, 0x100000000000000 and
            // 0x200000000000000.
            if ((dirtyFlags & 0x300000000000000L) != 0) {
                    if (tireModelList != null) {
                        tire9 = tireModelList.get(9);
                    }
                    if ((dirtyFlags & 0x100000000000000L) != 0) {
                        tire9Temp = java.lang.String.valueOf(tire9 != null ? tire9.temp : 0);
                    }
                    if ((dirtyFlags & 0x200000000000000L) != 0) {
                        tire9Psi = java.lang.String.valueOf(tire9 != null ? tire9.psi : 0);
                    }
            }
            // Tire 10 feeds a2i2 through bits 0x400000 and 0x800000.
            if ((dirtyFlags & 0xc00000L) != 0) {
                    if (tireModelList != null) {
                        tire10 = tireModelList.get(10);
                    }
                    if ((dirtyFlags & 0x400000L) != 0) {
                        tire10Temp = java.lang.String.valueOf(tire10 != null ? tire10.temp : 0);
                    }
                    if ((dirtyFlags & 0x800000L) != 0) {
                        tire10Psi = java.lang.String.valueOf(tire10 != null ? tire10.psi : 0);
                    }
            }
            // Tire 11 feeds a2i3 through bits 0x10000000 and 0x20000000.
            if ((dirtyFlags & 0x30000000L) != 0) {
                    if (tireModelList != null) {
                        tire11 = tireModelList.get(11);
                    }
                    if ((dirtyFlags & 0x10000000L) != 0) {
                        tire11Temp = java.lang.String.valueOf(tire11 != null ? tire11.temp : 0);
                    }
                    if ((dirtyFlags & 0x20000000L) != 0) {
                        tire11Psi = java.lang.String.valueOf(tire11 != null ? tire11.psi : 0);
                    }
            }
            // Tire 12 feeds a3i0 through bits 0x4000000000 and 0x8000000000.
            if ((dirtyFlags & 0xc000000000L) != 0) {
                    if (tireModelList != null) {
                        tire12 = tireModelList.get(12);
                    }
                    if ((dirtyFlags & 0x4000000000L) != 0) {
                        tire12Temp = java.lang.String.valueOf(tire12 != null ? tire12.temp : 0);
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        tire12Psi = java.lang.String.valueOf(tire12 != null ? tire12.psi : 0);
                    }
            }
            // Tire 13 feeds a3i1 through bits 0x10000000000000 and 0x20000000000000.
            if ((dirtyFlags & 0x30000000000000L) != 0) {
                    if (tireModelList != null) {
                        tire13 = tireModelList.get(13);
                    }
                    if ((dirtyFlags & 0x10000000000000L) != 0) {
                        tire13Temp = java.lang.String.valueOf(tire13 != null ? tire13.temp : 0);
                    }
                    if ((dirtyFlags & 0x20000000000000L) != 0) {
                        tire13Psi = java.lang.String.valueOf(tire13 != null ? tire13.psi : 0);
                    }
            }
            // Tire 14 feeds a3i2 through bits 0x400 and 0x800.
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (tireModelList != null) {
                        tire14 = tireModelList.get(14);
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        tire14Temp = java.lang.String.valueOf(tire14 != null ? tire14.temp : 0);
                    }
                    if ((dirtyFlags & 0x800L) != 0) {
                        tire14Psi = java.lang.String.valueOf(tire14 != null ? tire14.psi : 0);
                    }
            }
            // Tire 15 feeds a3i3 through bits 0x4000000 and 0x8000000.
            if ((dirtyFlags & 0xc000000L) != 0) {
                    if (tireModelList != null) {
                        tire15 = tireModelList.get(15);
                    }
                    if ((dirtyFlags & 0x4000000L) != 0) {
                        tire15Temp = java.lang.String.valueOf(tire15 != null ? tire15.temp : 0);
                    }
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        tire15Psi = java.lang.String.valueOf(tire15 != null ? tire15.psi : 0);
                    }
            }
            // Tire 16 feeds a4i0 through bits 0x40000000000000 and 0x80000000000000.
            if ((dirtyFlags & 0xc0000000000000L) != 0) {
                    if (tireModelList != null) {
                        tire16 = tireModelList.get(16);
                    }
                    if ((dirtyFlags & 0x40000000000000L) != 0) {
                        tire16Temp = java.lang.String.valueOf(tire16 != null ? tire16.temp : 0);
                    }
                    if ((dirtyFlags & 0x80000000000000L) != 0) {
                        tire16Psi = java.lang.String.valueOf(tire16 != null ? tire16.psi : 0);
                    }
            }
            // Tire 17 feeds a4i1 through bits 0x40000 and 0x80000.
            if ((dirtyFlags & 0xc0000L) != 0) {
                    if (tireModelList != null) {
                        tire17 = tireModelList.get(17);
                    }
                    if ((dirtyFlags & 0x40000L) != 0) {
                        tire17Temp = java.lang.String.valueOf(tire17 != null ? tire17.temp : 0);
                    }
                    if ((dirtyFlags & 0x80000L) != 0) {
                        tire17Psi = java.lang.String.valueOf(tire17 != null ? tire17.psi : 0);
                    }
            }
            // Tire 18 feeds a4i2 through bits 0x40000000 and 0x80000000.
            if ((dirtyFlags & 0xc0000000L) != 0) {
                    if (tireModelList != null) {
                        tire18 = tireModelList.get(18);
                    }
                    if ((dirtyFlags & 0x40000000L) != 0) {
                        tire18Temp = java.lang.String.valueOf(tire18 != null ? tire18.temp : 0);
                    }
                    if ((dirtyFlags & 0x80000000L) != 0) {
                        tire18Psi = java.lang.String.valueOf(tire18 != null ? tire18.psi : 0);
                    }
            }
            // Tire 19 feeds a4i3 through bits 0x400000000000 and 0x800000000000.
            if ((dirtyFlags & 0xc00000000000L) != 0) {
                    if (tireModelList != null) {
                        tire19 = tireModelList.get(19);
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        tire19Temp = java.lang.String.valueOf(tire19 != null ? tire19.temp : 0);
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        tire19Psi = java.lang.String.valueOf(tire19 != null ? tire19.psi : 0);
                    }
            }
            // Tire 20 feeds a5i0 through bits 0x1000000000000 and 0x2000000000000.
            if ((dirtyFlags & 0x3000000000000L) != 0) {
                    if (tireModelList != null) {
                        tire20 = tireModelList.get(20);
                    }
                    if ((dirtyFlags & 0x1000000000000L) != 0) {
                        tire20Temp = java.lang.String.valueOf(tire20 != null ? tire20.temp : 0);
                    }
                    if ((dirtyFlags & 0x2000000000000L) != 0) {
                        tire20Psi = java.lang.String.valueOf(tire20 != null ? tire20.psi : 0);
                    }
            }
            // Tire 21 feeds a5i1 through bits 0x400000000 and 0x800000000.
            if ((dirtyFlags & 0xc00000000L) != 0) {
                    if (tireModelList != null) {
                        tire21 = tireModelList.get(21);
                    }
                    if ((dirtyFlags & 0x400000000L) != 0) {
                        tire21Temp = java.lang.String.valueOf(tire21 != null ? tire21.temp : 0);
                    }
                    if ((dirtyFlags & 0x800000000L) != 0) {
                        tire21Psi = java.lang.String.valueOf(tire21 != null ? tire21.psi : 0);
                    }
            }
            // Tire 22 feeds a5i2 through bits 0x1000 and 0x2000.
            if ((dirtyFlags & 0x3000L) != 0) {
                    if (tireModelList != null) {
                        tire22 = tireModelList.get(22);
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        tire22Temp = java.lang.String.valueOf(tire22 != null ? tire22.temp : 0);
                    }
                    if ((dirtyFlags & 0x2000L) != 0) {
                        tire22Psi = java.lang.String.valueOf(tire22 != null ? tire22.psi : 0);
                    }
            }
            // Tire 23 feeds the last cell, a5i3, through bits 0x10000000000 and 0x20000000000,
            // which sit just below the two title bits left out of the mask.
            if ((dirtyFlags & 0x30000000000L) != 0) {
                    if (tireModelList != null) {
                        tire23 = tireModelList.get(23);
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        tire23Temp = java.lang.String.valueOf(tire23 != null ? tire23.temp : 0);
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        tire23Psi = java.lang.String.valueOf(tire23 != null ? tire23.psi : 0);
                    }
            }
        }

        // Picks the side that was built: when typeBoolean is true only the psi strings were
        // filled, so the null temp strings are never chosen, and the other way round when it is
        // false.
        if ((dirtyFlags & 0x93L) != 0) {

                a0i0Text = typeBoolean ? tire0Psi : tire0Temp;
                a0i1Text = typeBoolean ? tire1Psi : tire1Temp;
                a0i2Text = typeBoolean ? tire2Psi : tire2Temp;
                a0i3Text = typeBoolean ? tire3Psi : tire3Temp;
                a1i0Text = typeBoolean ? tire4Psi : tire4Temp;
                a1i1Text = typeBoolean ? tire5Psi : tire5Temp;
                a1i2Text = typeBoolean ? tire6Psi : tire6Temp;
                a1i3Text = typeBoolean ? tire7Psi : tire7Temp;
                a2i0Text = typeBoolean ? tire8Psi : tire8Temp;
                a2i1Text = typeBoolean ? tire9Psi : tire9Temp;
                a2i2Text = typeBoolean ? tire10Psi : tire10Temp;
                a2i3Text = typeBoolean ? tire11Psi : tire11Temp;
                a3i0Text = typeBoolean ? tire12Psi : tire12Temp;
                a3i1Text = typeBoolean ? tire13Psi : tire13Temp;
                a3i2Text = typeBoolean ? tire14Psi : tire14Temp;
                a3i3Text = typeBoolean ? tire15Psi : tire15Temp;
                a4i0Text = typeBoolean ? tire16Psi : tire16Temp;
                a4i1Text = typeBoolean ? tire17Psi : tire17Temp;
                a4i2Text = typeBoolean ? tire18Psi : tire18Temp;
                a4i3Text = typeBoolean ? tire19Psi : tire19Temp;
                a5i0Text = typeBoolean ? tire20Psi : tire20Temp;
                a5i1Text = typeBoolean ? tire21Psi : tire21Temp;
                a5i2Text = typeBoolean ? tire22Psi : tire22Temp;
                a5i3Text = typeBoolean ? tire23Psi : tire23Temp;
        }

        // Bit 0x80 comes only from invalidateAll, which the constructor calls, so the listeners
        // are attached on the first pass; they are final objects that read the current handler and
        // record at tap time, so they never need to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {

                this.a0i0.setOnClickListener(mCallback24);
                this.a0i1.setOnClickListener(mCallback25);
                this.a0i2.setOnClickListener(mCallback26);
                this.a0i3.setOnClickListener(mCallback27);
                this.a1i0.setOnClickListener(mCallback28);
                this.a1i1.setOnClickListener(mCallback29);
                this.a1i2.setOnClickListener(mCallback30);
                this.a1i3.setOnClickListener(mCallback31);
                this.a2i0.setOnClickListener(mCallback32);
                this.a2i1.setOnClickListener(mCallback33);
                this.a2i2.setOnClickListener(mCallback34);
                this.a2i3.setOnClickListener(mCallback35);
                this.a3i0.setOnClickListener(mCallback36);
                this.a3i1.setOnClickListener(mCallback37);
                this.a3i2.setOnClickListener(mCallback38);
                this.a3i3.setOnClickListener(mCallback39);
                this.a4i0.setOnClickListener(mCallback40);
                this.a4i1.setOnClickListener(mCallback41);
                this.a4i2.setOnClickListener(mCallback42);
                this.a4i3.setOnClickListener(mCallback43);
                this.a5i0.setOnClickListener(mCallback44);
                this.a5i1.setOnClickListener(mCallback45);
                this.a5i2.setOnClickListener(mCallback46);
                this.a5i3.setOnClickListener(mCallback47);
        }
        // Same mask as the block that built the texts, so a cell is written only in a pass where
        // its text was computed.
        if ((dirtyFlags & 0x93L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a0i0, a0i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a0i1, a0i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a0i2, a0i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a0i3, a0i3Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a1i0, a1i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a1i1, a1i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a1i2, a1i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a1i3, a1i3Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a2i0, a2i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a2i1, a2i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a2i2, a2i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a2i3, a2i3Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a3i0, a3i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a3i1, a3i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a3i2, a3i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a3i3, a3i3Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a4i0, a4i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a4i1, a4i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a4i2, a4i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a4i3, a4i3Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a5i0, a5i0Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a5i1, a5i1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a5i2, a5i2Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a5i3, a5i3Text);
        }
        // Hands each tire's visible flag to the app's BindingUtils helper; the mask matches the
        // block that derived the flags, so stale defaults of false are never written.
        if ((dirtyFlags & 0x91L) != 0) {

                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a0i0, tire0Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a0i1, tire1Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a0i2, tire2Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a0i3, tire3Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a1i0, tire4Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a1i1, tire5Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a1i2, tire6Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a1i3, tire7Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a2i0, tire8Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a2i1, tire9Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a2i2, tire10Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a2i3, tire11Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a3i0, tire12Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a3i1, tire13Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a3i2, tire14Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a3i3, tire15Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a4i0, tire16Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a4i1, tire17Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a4i2, tire18Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a4i3, tire19Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a5i0, tire20Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a5i1, tire21Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a5i2, tire22Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.a5i3, tire23Visible);
        }
        // Runs under the same mask as the tireRow block, so the row and axle views are updated
        // only from freshly computed flags.
        if ((dirtyFlags & 0x89L) != 0) {

                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax0, ax0Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax1, ax1Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax2, ax1Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax3, ax3Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax4, ax4Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.ax5, ax5Visible);
                com.miberix.seyirmobile.utils.BindingUtils.setVisibility(this.dingil0, dingil0Visible);
        }
        // Bit 0x82 means the type changed or a full rebind is due, the only cases in which the
        // title is picked.
        if ((dirtyFlags & 0x82L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continentalTitle, title);
        }
        // Runs when the record, its textPsi or everything changed; a null record writes a null
        // caption.
        if ((dirtyFlags & 0xa1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, textPSI);
        }
        // Runs when the record, its textDatatime or everything changed.
        if ((dirtyFlags & 0xc1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, textDatatime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case snapshots the record and the handler, requires both and the tire list to be
        // non-null, then passes the element at index sourceId-1 to handler.updateDefValues; if any
        // of them is missing the tap does nothing. An element that is itself null is passed on as
        // null. An id with no case, outside 1 to 24, is ignored.
        switch(sourceId) {
            // Source id 4 belongs to mCallback27 on cell a0i3, row 0 and column 3, so tire index
            // 4*0+3 = 3 is sent.
            case 4: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // Read once into a local so that the check and the call below use the same handler
                // even if setHandler runs in between.
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull3 = null;



                // Both checks are taken before any read, so a tap that arrives before
                // setContinental or setHandler is silently dropped.
                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    // A record whose list is null also drops the tap; no index is read at all.
                    if (tireModelList != null) {


                        // read tireModelList.get(3)
                        tireModelListJavaUtilCollectionNull3 = tireModelList.get(3);



                        // Unlike executeBindings, the click path needs only index 3 to exist, so a
                        // list of four elements is enough for this cell.
                        handler.updateDefValues(tireModelListJavaUtilCollectionNull3);
                    }
                }
                break;
            }
            // Source id 16 belongs to mCallback39 on cell a3i3, so tire index 4*3+3 = 15 is sent.
            case 16: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull15 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(15)
                        tireModelListJavaUtilCollectionNull15 = tireModelList.get(15);



                        // The handler receives the element at index 15 as it stands in the list at
                        // tap time, not the value shown when the cell was last drawn.
                        handler.updateDefValues(tireModelListJavaUtilCollectionNull15);
                    }
                }
                break;
            }
            // Source id 5 belongs to mCallback28 on cell a1i0, the first cell of row 1, so tire
            // index 4 is sent.
            case 5: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull4 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(4)
                        tireModelListJavaUtilCollectionNull4 = tireModelList.get(4);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull4);
                    }
                }
                break;
            }
            // Source id 2 belongs to mCallback25 on cell a0i1, so tire index 1 is sent.
            case 2: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull1 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(1)
                        tireModelListJavaUtilCollectionNull1 = tireModelList.get(1);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull1);
                    }
                }
                break;
            }
            // Source id 14 belongs to mCallback37 on cell a3i1, so tire index 4*3+1 = 13 is sent.
            case 14: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull13 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(13)
                        tireModelListJavaUtilCollectionNull13 = tireModelList.get(13);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull13);
                    }
                }
                break;
            }
            // Source id 15 belongs to mCallback38 on cell a3i2, so tire index 14 is sent.
            case 15: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull14 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(14)
                        tireModelListJavaUtilCollectionNull14 = tireModelList.get(14);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull14);
                    }
                }
                break;
            }
            // Source id 3 belongs to mCallback26 on cell a0i2, so tire index 2 is sent.
            case 3: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull2 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(2)
                        tireModelListJavaUtilCollectionNull2 = tireModelList.get(2);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull2);
                    }
                }
                break;
            }
            // Source id 24 belongs to mCallback47 on the last cell a5i3, so tire index 23 is sent;
            // this is the only tap that needs a full list of twenty-four elements.
            case 24: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull23 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(23)
                        tireModelListJavaUtilCollectionNull23 = tireModelList.get(23);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull23);
                    }
                }
                break;
            }
            // Source id 12 belongs to mCallback35 on cell a2i3, so tire index 4*2+3 = 11 is sent.
            case 12: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull11 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(11)
                        tireModelListJavaUtilCollectionNull11 = tireModelList.get(11);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull11);
                    }
                }
                break;
            }
            // Source id 13 belongs to mCallback36 on cell a3i0, so tire index 12 is sent.
            case 13: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull12 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(12)
                        tireModelListJavaUtilCollectionNull12 = tireModelList.get(12);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull12);
                    }
                }
                break;
            }
            // Source id 1 belongs to mCallback24 on the first cell a0i0, so tire index 0 is sent;
            // a non-empty list is enough here.
            case 1: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(0)
                        tireModelListJavaUtilCollectionNull = tireModelList.get(0);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull);
                    }
                }
                break;
            }
            // Source id 22 belongs to mCallback45 on cell a5i1, so tire index 4*5+1 = 21 is sent.
            case 22: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull21 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(21)
                        tireModelListJavaUtilCollectionNull21 = tireModelList.get(21);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull21);
                    }
                }
                break;
            }
            // Source id 23 belongs to mCallback46 on cell a5i2, so tire index 22 is sent.
            case 23: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull22 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(22)
                        tireModelListJavaUtilCollectionNull22 = tireModelList.get(22);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull22);
                    }
                }
                break;
            }
            // Source id 20 belongs to mCallback43 on cell a4i3, so tire index 4*4+3 = 19 is sent.
            case 20: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull19 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(19)
                        tireModelListJavaUtilCollectionNull19 = tireModelList.get(19);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull19);
                    }
                }
                break;
            }
            // Source id 21 belongs to mCallback44 on cell a5i0, the first cell of row 5, so tire
            // index 20 is sent.
            case 21: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull20 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(20)
                        tireModelListJavaUtilCollectionNull20 = tireModelList.get(20);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull20);
                    }
                }
                break;
            }
            // Source id 7 belongs to mCallback30 on cell a1i2, so tire index 4*1+2 = 6 is sent.
            case 7: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull6 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(6)
                        tireModelListJavaUtilCollectionNull6 = tireModelList.get(6);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull6);
                    }
                }
                break;
            }
            // Source id 19 belongs to mCallback42 on cell a4i2, so tire index 18 is sent.
            case 19: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull18 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(18)
                        tireModelListJavaUtilCollectionNull18 = tireModelList.get(18);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull18);
                    }
                }
                break;
            }
            // Source id 6 belongs to mCallback29 on cell a1i1, so tire index 5 is sent.
            case 6: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull5 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(5)
                        tireModelListJavaUtilCollectionNull5 = tireModelList.get(5);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull5);
                    }
                }
                break;
            }
            // Source id 18 belongs to mCallback41 on cell a4i1, so tire index 17 is sent.
            case 18: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull17 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(17)
                        tireModelListJavaUtilCollectionNull17 = tireModelList.get(17);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull17);
                    }
                }
                break;
            }
            // Source id 9 belongs to mCallback32 on cell a2i0, the first cell of row 2, so tire
            // index 8 is sent.
            case 9: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull8 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(8)
                        tireModelListJavaUtilCollectionNull8 = tireModelList.get(8);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull8);
                    }
                }
                break;
            }
            // Source id 11 belongs to mCallback34 on cell a2i2, so tire index 4*2+2 = 10 is sent.
            case 11: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull10 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(10)
                        tireModelListJavaUtilCollectionNull10 = tireModelList.get(10);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull10);
                    }
                }
                break;
            }
            // Source id 8 belongs to mCallback31 on cell a1i3, so tire index 7 is sent.
            case 8: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull7 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(7)
                        tireModelListJavaUtilCollectionNull7 = tireModelList.get(7);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull7);
                    }
                }
                break;
            }
            // Source id 10 belongs to mCallback33 on cell a2i1, so tire index 9 is sent.
            case 10: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull9 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(9)
                        tireModelListJavaUtilCollectionNull9 = tireModelList.get(9);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull9);
                    }
                }
                break;
            }
            // Source id 17 belongs to mCallback40 on cell a4i0, the first cell of row 4, so tire
            // index 16 is sent.
            case 17: {
                // localize variables for thread safety
                com.miberix.seyirmobile.rest.model.Continental Continental = mContinental;
                // continental != null
                boolean continentalJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.miberix.seyirmobile.fragments.ContinentalFragment handler = mHandler;
                java.util.List<com.miberix.seyirmobile.model.TireModel> tireModelList = null;
                com.miberix.seyirmobile.model.TireModel tireModelListJavaUtilCollectionNull16 = null;



                continentalJavaLangObjectNull = (Continental) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull&&continentalJavaLangObjectNull) {




                    // read continental.tireModelList
                    tireModelList = Continental.getTireModelList();



                    if (tireModelList != null) {


                        // read tireModelList.get(16)
                        tireModelListJavaUtilCollectionNull16 = tireModelList.get(16);



                        handler.updateDefValues(tireModelListJavaUtilCollectionNull16);
                    }
                }
                break;
            }
        }
    }
}
