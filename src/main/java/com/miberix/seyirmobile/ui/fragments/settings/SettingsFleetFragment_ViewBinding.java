/*
 * Connects SettingsFleetFragment's annotated fields to its views. The constructor looks up each id
 * in the source view, casts the result to the field's type, assigns it, and routes clicks on
 * ibAddUser to addUser. unbind clears those fields and the click listener. A second unbind throws,
 * because target is already null.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.miberix.seyirmobile.R;

public class SettingsFleetFragment_ViewBinding<T extends SettingsFleetFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View ibAddUserView;

    @UiThread
    public SettingsFleetFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with the given description when the layout lacks ibAddUser, so binding needs every
        // listed id to be present.
        view = Utils.findRequiredView(source, R.id.ibAddUser, "field 'ibAddUser' and method 'addUser'");
        target.ibAddUser = Utils.castView(view, R.id.ibAddUser, "field 'ibAddUser'", ImageButton.class);
        ibAddUserView = view;
        // The debouncing listener drops a repeat click that arrives right after the first one, so
        // a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUser();
            }
        });
        target.listUsersFleet = Utils.findRequiredViewAsType(source, R.id.listUsersFleet, "field 'listUsersFleet'", SwipeMenuListView.class);
        target.tvRowFleet = Utils.findRequiredViewAsType(source, R.id.tvRowFleet, "field 'tvRowFleet'", TextView.class);
        target.tvRowUser = Utils.findRequiredViewAsType(source, R.id.tvRowUser, "field 'tvRowUser'", TextView.class);
        target.tvEmptyFleets = Utils.findRequiredViewAsType(source, R.id.tvEmptyFleets, "field 'tvEmptyFleets'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit_fleet, "field 'progressBar'", SpinKitView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibAddUser = null;
        target.listUsersFleet = null;
        target.tvRowFleet = null;
        target.tvRowUser = null;
        target.tvEmptyFleets = null;
        target.progressBar = null;

        ibAddUserView.setOnClickListener(null);
        ibAddUserView = null;

        this.target = null;
    }
}
