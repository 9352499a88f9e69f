/*
 * Declares the typed binding for the fragment_vehicle_list_x layout. It holds four view references
 * fixed at construction, two bindable variables (a VehiclesFragment handler and a Vehicles object)
 * whose setters a concrete subclass supplies, and static factories. The overloads without a
 * component argument pass DataBindingUtil's default component on.
 */
package com.miberix.seyirmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.fragments.VehiclesFragment;
import com.miberix.seyirmobile.rest.model.Vehicles;

public abstract class FragmentVehicleListXBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final RecyclerView vehicleRv;
    /**
     * The getters read these fields directly, so they return whatever the subclass setters last
     * assigned, or null before that.
     */
    @Bindable
    protected VehiclesFragment mHandler;
    @Bindable
    protected Vehicles mVehicles;
    /**
     * _localFieldCount tells the base class how many observable slots to reserve for onFieldChange
     * routing.
     */
    protected FragmentVehicleListXBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView, ShimmerFrameLayout shimmerViewContainer, SwipeRefreshLayout swipeContainer
        , RecyclerView vehicleRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeContainer = swipeContainer;
        this.vehicleRv = vehicleRv;
    }
    public abstract void setHandler(@Nullable VehiclesFragment Handler);
    @Nullable
    public VehiclesFragment getHandler() {
        return mHandler;
    }
    public abstract void setVehicles(@Nullable Vehicles Vehicles);
    @Nullable
    public Vehicles getVehicles() {
        return mVehicles;
    }
    @NonNull
    public static FragmentVehicleListXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleListXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; it is used as the parent for layout params and is the target only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentVehicleListXBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_x, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVehicleListXBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleListXBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates with no parent and no attach, so the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.<FragmentVehicleListXBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_x, null, false, component);
    }
    public static FragmentVehicleListXBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVehicleListXBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds an already inflated view; the cast holds only when the view was inflated from
        // fragment_vehicle_list_x.
        return (FragmentVehicleListXBinding)bind(component, view, R.layout.fragment_vehicle_list_x);
    }
}
