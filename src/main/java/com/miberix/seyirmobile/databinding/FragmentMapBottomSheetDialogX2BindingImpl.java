/*
 * Binds a MapSettings object and a MapSettingsSheetFragment handler to a table of map-style and
 * overlay toggles, and keeps them in step through a bit set of dirty flags. Setters and observed
 * field changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then refreshes only the view groups whose masks they hit. The map1, map2 and
 * map3 images write a new type back into MapSettings through numbered callbacks, while areas,
 * closeSheet, cluster and traffic all pass their clicks to the handler's onClickEvents. Each
 * toggle shows an active or passive drawable and color chosen from the current MapSettings values.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miberix.seyirmobile.R;

/**
 * Implements the generated Listener so the three map callbacks built in the constructor call back
 * into _internalCallbackOnClick with their source ids.
 */
public class FragmentMapBottomSheetDialogX2BindingImpl extends FragmentMapBottomSheetDialogX2Binding implements com.miberix.seyirmobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id map, so mapBindings finds each of the 14 views
        // by its binding tag instead.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TableLayout mapTable;
    @NonNull
    private final android.widget.TextView mapOneLabel;
    @NonNull
    private final android.widget.TextView mapTwoLabel;
    @NonNull
    private final android.widget.TextView mapThreeLabel;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerClickListener;

    public FragmentMapBottomSheetDialogX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a 14-slot array, indices 0 to 13, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMapBottomSheetDialogX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the MapSettings registration
        // made in setMapSettings. Index 0 is the TableLayout root, and indices 5 to 7 are the
        // three map labels kept privately below.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that the lookup relied on, for every bound view, including the private
        // ones assigned below.
        this.areas.setTag(null);
        this.closeSheet.setTag(null);
        this.cluster.setTag(null);
        this.map1.setTag(null);
        this.map2.setTag(null);
        this.map3.setTag(null);
        this.mapTable = (android.widget.TableLayout) bindings[0];
        this.mapTable.setTag(null);
        this.mapOneLabel = (android.widget.TextView) bindings[5];
        this.mapOneLabel.setTag(null);
        this.mapTwoLabel = (android.widget.TextView) bindings[6];
        this.mapTwoLabel.setTag(null);
        this.mapThreeLabel = (android.widget.TextView) bindings[7];
        this.mapThreeLabel.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.traffic.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mMap3Callback = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 are the sourceIds that _internalCallbackOnClick switches on; they are
        // attached to map1, map2 and map3 only when flag 0x40 is set.
        mMap1Callback = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 1);
        mMap2Callback = new com.miberix.seyirmobile.generated.callback.OnClickListener(this, 2);
        // Runs after the final callback fields are assigned, because the first pass attaches them
        // under flag 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it. 0x40 is part of every mask tested in
                // executeBindings, so this one bit forces every block to run, including the map
                // callbacks, which only 0x40 triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 and 48 are the ids this binding accepts. Any other id changes nothing and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (58 == variableId) {
            setMapSettings((com.miberix.seyirmobile.model.MapSettings) variable);
        }
        else if (48 == variableId) {
            setHandler((com.miberix.seyirmobile.fragments.MapSettingsSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMapSettings(@Nullable com.miberix.seyirmobile.model.MapSettings MapSettings) {
        // Registers the object in observed slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MapSettings);
        this.mMapSettings = MapSettings;
        synchronized(this) {
            // Bit 0x1 alone dirties all four MapSettings-driven groups, because each of their
            // masks contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.miberix.seyirmobile.fragments.MapSettingsSheetFragment Handler) {
        // The handler is not registered for observation; only this setter sets 0x2, which rebuilds
        // the shared click listener in executeBindings.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettings((com.miberix.seyirmobile.model.MapSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettings(com.miberix.seyirmobile.model.MapSettings MapSettings, int fieldId) {
        // Field id 0 marks a change to the whole object and dirties everything that depends on
        // MapSettings. Each other id sets one bit that only one group's mask covers: 108 sets 0x4
        // for the map-type group (mask 0x45), 105 sets 0x8 for traffic (0x49), 9 sets 0x10 for
        // areas (0x51) and 16 sets 0x20 for cluster (0x61).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id is ignored and reports false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change that arrives while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miberix.seyirmobile.model.MapSettings mapSettings = mMapSettings;
        com.miberix.seyirmobile.fragments.MapSettingsSheetFragment handler = mHandler;
        // These defaults never reach a view. Each write block below uses the same mask as the
        // block that computes its values, and every one of those masks lies inside 0x7d or 0x42.
        OnClickListenerImpl handlerOnClickEventsListener = null;
        android.graphics.drawable.Drawable map1Drawable = null;
        android.graphics.drawable.Drawable map2Drawable = null;
        android.graphics.drawable.Drawable map3Drawable = null;
        int mapOneLabelColor = 0;
        int mapTwoLabelColor = 0;
        int mapThreeLabelColor = 0;
        android.graphics.drawable.Drawable areasBackgroundDrawable = null;
        android.graphics.drawable.Drawable areasIconDrawable = null;
        int areasTextColor = 0;
        android.graphics.drawable.Drawable clusterBackgroundDrawable = null;
        android.graphics.drawable.Drawable clusterIconDrawable = null;
        int clusterTextColor = 0;
        android.graphics.drawable.Drawable trafficBackgroundDrawable = null;
        android.graphics.drawable.Drawable trafficIconDrawable = null;
        int trafficTextColor = 0;

        // 0x7d is every bit except the handler's 0x2, so a change to the handler alone skips all
        // MapSettings reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // A null MapSettings reads as type 0, which matches none of 1, 4 or 3, so all three
            // map images and labels show their passive state. Type 1 highlights map1, type 4 map2
            // and type 3 map3. For example, type 4 yields map_1_p, map_2_a and map_3_p, with
            // active_blue only on mapTwoLabel.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read mapSettings.type
                    int mapSettingsType = (mapSettings != null) ? mapSettings.getType() : 0;
                    // read mapSettings.type == 3
                    boolean mapSettingsTypeEquals3 = (mapSettingsType) == (3);
                    // read mapSettings.type == 4
                    boolean mapSettingsTypeEquals4 = (mapSettingsType) == (4);
                    // read mapSettings.type == 1
                    boolean mapSettingsTypeEquals1 = (mapSettingsType) == (1);
                    // read mapSettings.type == 3 ? @drawable/map_3_a : @drawable/map_3_p
                    map3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(map3.getContext(), (mapSettingsTypeEquals3) ? R.drawable.map_3_a : R.drawable.map_3_p);
                    // read mapSettings.type == 3 ? @color/active_blue : @android:color/tab_indicator_text
                    mapThreeLabelColor = ((mapSettingsTypeEquals3) ? (getColorFromResource(mapThreeLabel, R.color.active_blue)) : (getColorFromResource(mapThreeLabel, android.R.color.tab_indicator_text)));
                    // read mapSettings.type == 4 ? @drawable/map_2_a : @drawable/map_2_p
                    map2Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(map2.getContext(), (mapSettingsTypeEquals4) ? R.drawable.map_2_a : R.drawable.map_2_p);
                    // read mapSettings.type == 4 ? @color/active_blue : @android:color/tab_indicator_text
                    mapTwoLabelColor = ((mapSettingsTypeEquals4) ? (getColorFromResource(mapTwoLabel, R.color.active_blue)) : (getColorFromResource(mapTwoLabel, android.R.color.tab_indicator_text)));
                    // read mapSettings.type == 1 ? @drawable/map_1_a : @drawable/map_1_p
                    map1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(map1.getContext(), (mapSettingsTypeEquals1) ? R.drawable.map_1_a : R.drawable.map_1_p);
                    // read mapSettings.type == 1 ? @color/active_blue : @android:color/tab_indicator_text
                    mapOneLabelColor = ((mapSettingsTypeEquals1) ? (getColorFromResource(mapOneLabel, R.color.active_blue)) : (getColorFromResource(mapOneLabel, android.R.color.tab_indicator_text)));
            }
            // A null MapSettings reads as false here and in the cluster and traffic groups, which
            // gives the passive circle, icon and text color.
            if ((dirtyFlags & 0x51L) != 0) {


                    // read mapSettings.areas
                    boolean mapSettingsAreas = (mapSettings != null) ? mapSettings.isAreas() : false;
                    // read mapSettings.areas ? @drawable/border_circle_active : @drawable/border_circle_passive
                    areasBackgroundDrawable = (mapSettingsAreas) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.areas.getContext(), R.drawable.border_circle_active) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.areas.getContext(), R.drawable.border_circle_passive);
                    // read mapSettings.areas ? @drawable/ic_moon_solid : @drawable/ic_moon_solid_passive
                    areasIconDrawable = (mapSettingsAreas) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.areas.getContext(), R.drawable.ic_moon_solid) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.areas.getContext(), R.drawable.ic_moon_solid_passive);
                    // read mapSettings.areas ? @color/active_blue : @android:color/tab_indicator_text
                    areasTextColor = ((mapSettingsAreas) ? (getColorFromResource(textView2, R.color.active_blue)) : (getColorFromResource(textView2, android.R.color.tab_indicator_text)));
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    // read mapSettings.cluster
                    boolean mapSettingsCluster = (mapSettings != null) ? mapSettings.isCluster() : false;
                    // read mapSettings.cluster ? @color/active_blue : @android:color/tab_indicator_text
                    clusterTextColor = getColorFromResource(textView, (mapSettingsCluster) ? (R.color.active_blue) : (android.R.color.tab_indicator_text));
                    // read mapSettings.cluster ? @drawable/border_circle_active : @drawable/border_circle_passive
                    clusterBackgroundDrawable = (mapSettingsCluster) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cluster.getContext(), R.drawable.border_circle_active) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cluster.getContext(), R.drawable.border_circle_passive);
                    // read mapSettings.cluster ? @drawable/baseline_group_work_white_24 : @drawable/ic_group_work_passive_24dp
                    clusterIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cluster.getContext(), (mapSettingsCluster) ? R.drawable.baseline_group_work_white_24 : R.drawable.ic_group_work_passive_24dp);
            }
            if ((dirtyFlags & 0x49L) != 0) {


                    // read mapSettings.traffic
                    boolean mapSettingsTraffic = (mapSettings != null) ? mapSettings.isTraffic() : false;
                    // read mapSettings.traffic ? @color/active_blue : @android:color/tab_indicator_text
                    trafficTextColor = getColorFromResource(textView3, (mapSettingsTraffic) ? (R.color.active_blue) : (android.R.color.tab_indicator_text));
                    // read mapSettings.traffic ? @drawable/border_circle_active : @drawable/border_circle_passive
                    trafficBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.traffic.getContext(), (mapSettingsTraffic) ? R.drawable.border_circle_active : R.drawable.border_circle_passive);
                    // read mapSettings.traffic ? @drawable/ic_traffic_white_24dp : @drawable/ic_traffic_passive_24dp
                    trafficIconDrawable = (mapSettingsTraffic) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.traffic.getContext(), R.drawable.ic_traffic_white_24dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.traffic.getContext(), R.drawable.ic_traffic_passive_24dp);
            }
        }
        // The listener object is created once and reused, and setValue swaps in the current
        // handler. With a null handler the local stays null, so the four views below have their
        // click listeners cleared.
        if ((dirtyFlags & 0x42L) != 0) {

                if (handler != null) {
                    // read handler::onClickEvents
                    handlerOnClickEventsListener = (((mHandlerClickListener == null) ? (mHandlerClickListener = new OnClickListenerImpl()) : mHandlerClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.areas, areasBackgroundDrawable);
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.areas, areasIconDrawable);
            this.textView2.setTextColor(areasTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // One listener serves all four views, so the handler's onClickEvents has to tell them
            // apart by the view it receives.
            this.areas.setOnClickListener(handlerOnClickEventsListener);
            this.closeSheet.setOnClickListener(handlerOnClickEventsListener);
            this.cluster.setOnClickListener(handlerOnClickEventsListener);
            this.traffic.setOnClickListener(handlerOnClickEventsListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cluster, clusterBackgroundDrawable);
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.cluster, clusterIconDrawable);
            this.textView.setTextColor(clusterTextColor);
        }
        // Only invalidateAll sets 0x40, so the fixed map callbacks are attached on each full
        // rebind whatever the handler is.
        if ((dirtyFlags & 0x40L) != 0) {

            this.map1.setOnClickListener(mMap1Callback);
            this.map2.setOnClickListener(mMap2Callback);
            this.map3.setOnClickListener(mMap3Callback);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The three images are written together from one type value, so at most one of them
            // can show its active drawable.
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.map1, map1Drawable);
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.map2, map2Drawable);
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.map3, map3Drawable);
            this.mapOneLabel.setTextColor(mapOneLabelColor);
            this.mapTwoLabel.setTextColor(mapTwoLabelColor);
            this.mapThreeLabel.setTextColor(mapThreeLabelColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.textView3.setTextColor(trafficTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.traffic, trafficBackgroundDrawable);
            com.miberix.seyirmobile.utils.BindingUtils.setImageDrawable(this.traffic, trafficIconDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.miberix.seyirmobile.fragments.MapSettingsSheetFragment value;
        /**
         * Returns null for a null value, so a caller can clear a listener in the same expression;
         * the instance still stores that null.
         */
        public OnClickListenerImpl setValue(com.miberix.seyirmobile.fragments.MapSettingsSheetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the stored handler directly; executeBindings hands this object out only after
            // a non-null handler has been stored in it.
            this.value.onClickEvents(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback received in the constructor: 1 from map1, 2 from map2,
        // 3 from map3. Each case writes a type into MapSettings, not into the views. The views
        // change once MapSettings reports field 108 and onFieldChange sets 0x4. For example,
        // tapping map2 sets type 4, and the next pass shows map_2_a with an active_blue
        // mapTwoLabel.
        switch(sourceId) {
            case 3: {
                // selects map type 3
                com.miberix.seyirmobile.model.MapSettings mapSettings = mMapSettings;
                if (mapSettings != null) {
                    mapSettings.setType(3);
                }
                break;
            }
            case 2: {
                // selects map type 4
                com.miberix.seyirmobile.model.MapSettings mapSettings = mMapSettings;
                if (mapSettings != null) {
                    mapSettings.setType(4);
                }
                break;
            }
            case 1: {
                // selects map type 1
                com.miberix.seyirmobile.model.MapSettings mapSettings = mMapSettings;
                if (mapSettings != null) {
                    mapSettings.setType(1);
                }
                break;
            }
        }
    }
    /**
     * These are final and built in the constructor, so each full rebind reattaches the same
     * objects.
     */
    private final com.miberix.seyirmobile.generated.callback.OnClickListener mMap3Callback;
    private final com.miberix.seyirmobile.generated.callback.OnClickListener mMap1Callback;
    private final com.miberix.seyirmobile.generated.callback.OnClickListener mMap2Callback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
