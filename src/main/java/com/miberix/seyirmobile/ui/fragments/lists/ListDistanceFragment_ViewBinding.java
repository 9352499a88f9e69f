/*
 * Connects ListDistanceFragment's annotated fields and click methods to its layout. The
 * constructor looks up each view by id in the source view, assigns it to the matching field on the
 * target, and attaches click listeners to the five status tiles that call the matching
 * show...Distance method. Required lookups throw, naming the field or method, when the id is
 * absent from the layout. unbind reverses every step: it nulls the fields, detaches the listeners,
 * then clears the target.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListDistanceFragment_ViewBinding<T extends ListDistanceFragment> implements Unbinder{
    /**
     * Non-null from construction until unbind; null marks bindings as already cleared.
     */
    protected T target;

    /**
     * The tile views are kept only so unbind can remove their click listeners.
     */
    private View onlineVehiclesView;
    private View idleVehiclesView;
    private View offlineVehiclesView;
    private View noDataVehiclesView;
    private View allVehiclesView;

    @UiThread
    public ListDistanceFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.listVehicleDistance = Utils.findRequiredViewAsType(source, R.id.listVehicleDistance, "field 'listVehicleDistance'", ListView.class);
        target.refreshListDistanceLay = Utils.findRequiredViewAsType(source, R.id.refreshListLayDistance, "field 'refreshListDistanceLay'", SwipeRefreshLayout.class);
        target.linEmptyDistance = Utils.findRequiredViewAsType(source, R.id.linEmptyDistance, "field 'linEmptyDistance'", LinearLayout.class);
        target.tvOnlineDistance = Utils.findRequiredViewAsType(source, R.id.tvOnlineDistance, "field 'tvOnlineDistance'", TextView.class);
        target.tvOfflineDistance = Utils.findRequiredViewAsType(source, R.id.tvOfflineDistance, "field 'tvOfflineDistance'", TextView.class);
        target.tvIdleDistance = Utils.findRequiredViewAsType(source, R.id.tvIdleDistance, "field 'tvIdleDistance'", TextView.class);
        target.tvNoDataDistance = Utils.findRequiredViewAsType(source, R.id.tvNoDataDistance, "field 'tvNoDataDistance'", TextView.class);
        target.tvAllVehiclesDistance = Utils.findRequiredViewAsType(source, R.id.tvAllVehiclesDistance, "field 'tvAllVehiclesDistance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.linGreenDistance, "method 'showOnlineVehiclesDistance'");
        onlineVehiclesView = view;
        // The debouncing listener drops a rapid second tap, so a double tap on a tile starts only
        // one fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showOnlineVehiclesDistance();
            }
        });
        view = Utils.findRequiredView(source, R.id.linOrangeDistance, "method 'showIdleVehiclesDistance'");
        idleVehiclesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showIdleVehiclesDistance();
            }
        });
        view = Utils.findRequiredView(source, R.id.linRedDistance, "method 'showOfflineVehiclesDistance'");
        offlineVehiclesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showOfflineVehiclesDistance();
            }
        });
        view = Utils.findRequiredView(source, R.id.linGreyDistance, "method 'showNoDataVehiclesDistance'");
        noDataVehiclesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showNoDataVehiclesDistance();
            }
        });
        view = Utils.findRequiredView(source, R.id.linBlueDistance, "method 'showAllVehiclesDistance'");
        allVehiclesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showAllVehiclesDistance();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call to unbind throws IllegalStateException instead of clearing fields twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listVehicleDistance = null;
        target.refreshListDistanceLay = null;
        target.linEmptyDistance = null;
        target.tvOnlineDistance = null;
        target.tvOfflineDistance = null;
        target.tvIdleDistance = null;
        target.tvNoDataDistance = null;
        target.tvAllVehiclesDistance = null;

        // Removing each listener releases its reference to the fragment held by the anonymous
        // click class.
        onlineVehiclesView.setOnClickListener(null);
        onlineVehiclesView = null;
        idleVehiclesView.setOnClickListener(null);
        idleVehiclesView = null;
        offlineVehiclesView.setOnClickListener(null);
        offlineVehiclesView = null;
        noDataVehiclesView.setOnClickListener(null);
        noDataVehiclesView = null;
        allVehiclesView.setOnClickListener(null);
        allVehiclesView = null;
        // Cleared last, so a repeated unbind hits the check above.
        this.target = null;
    }
}
