/*
 * Wires a ListFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. It then attaches click handlers to five coloured rows that
 * call the fragment's filter methods: green for online, orange for idle, red for offline, grey for
 * no data and blue for all vehicles. The clickable rows are also kept in private fields so unbind
 * can detach their listeners later. The constructor runs on the UI thread after the layout exists,
 * and unbind may be called only once, clearing everything the constructor set.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListFragment_ViewBinding<T extends ListFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, since the fragment has no field for these
     * rows.
     */
    private View linGreenView;
    private View linOrangeView;
    private View linRedView;
    private View linGreyView;
    private View linBlueView;

    @UiThread
    public ListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, so a layout change fails here at bind time rather than as a later
        // NullPointerException. The quoted text names the field in that error.
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.linEmpty, "field 'linEmpty'", LinearLayout.class);
        target.listVehicle = Utils.findRequiredViewAsType(source, R.id.listVehicle, "field 'listVehicle'", ListView.class);
        target.refreshListLay = Utils.findRequiredViewAsType(source, R.id.refreshListLay, "field 'refreshListLay'", SwipeRefreshLayout.class);
        target.listFab = Utils.findRequiredViewAsType(source, R.id.listFab, "field 'listFab'", FloatingActionButton.class);
        target.tvAllVehicles = Utils.findRequiredViewAsType(source, R.id.tvAllVehicles, "field 'tvAllVehicles'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
        target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
        target.tvIdle = Utils.findRequiredViewAsType(source, R.id.tvIdle, "field 'tvIdle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.linGreen, "method 'showOnlineVehicles'");
        linGreenView = view;
        // The debouncing listener drops a tap that arrives right after an earlier one, so a quick
        // double tap runs the filter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOnlineVehicles();
            }
        });

        view = Utils.findRequiredView(source, R.id.linOrange, "method 'showIdleVehicles'");
        linOrangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showIdleVehicles();
            }
        });

        view = Utils.findRequiredView(source, R.id.linRed, "method 'showOfflineVehicles'");
        linRedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOfflineVehicles();
            }
        });

        view = Utils.findRequiredView(source, R.id.linGrey, "method 'showNoDataVehicles'");
        linGreyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNoDataVehicles();
            }
        });

        view = Utils.findRequiredView(source, R.id.linBlue, "method 'showAllVehicles'");
        linBlueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllVehicles();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of dereferencing the
        // cleared row fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.linEmpty = null;
        target.listVehicle = null;
        target.refreshListLay = null;
        target.listFab = null;
        target.tvAllVehicles = null;
        target.tvOnline = null;
        target.tvOffline = null;
        target.tvIdle = null;
        target.tvNoData = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the fragment, and the row view may outlive this binding.
        linGreenView.setOnClickListener(null);
        linGreenView = null;
        linOrangeView.setOnClickListener(null);
        linOrangeView = null;
        linRedView.setOnClickListener(null);
        linRedView = null;
        linGreyView.setOnClickListener(null);
        linGreyView = null;
        linBlueView.setOnClickListener(null);
        linBlueView = null;

        this.target = null;
    }
}
