/*
 * Connects the preferences fragment to its layout. The sync slider is bound only as a field, the
 * screen switch as a field with a click handler, and the two clear buttons only as click targets
 * for the fragment's cleanup methods. Each clickable view is kept here so unbind can remove its
 * listener and clear the fragment's fields; a second unbind throws.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Slider;
import com.rey.material.widget.Switch;
import com.miberix.seyirmobile.R;

public class SettingsPreferencesFragment_ViewBinding<T extends SettingsPreferencesFragment> implements Unbinder {
    protected T target;

    private View changeScreenStatusView; //is Screen Lock
    private View clearAllNotificationsView; //Recent notifications clearall button view
    private View clearAllPassiveUsersView; //Passive users clearall button view

    @UiThread
    public SettingsPreferencesFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType looks up and casts in one step; no listener is set here, since
        // the fragment adds its own position listener.
        target.sbSyncData = Utils.findRequiredViewAsType(source, R.id.sbSyncData, "field 'sbSyncData'", Slider.class);
        view = Utils.findRequiredView(source, R.id.swScreenStatus, "field 'swScreenStatus' and method 'changeScreenStatus'");
        target.swScreenStatus = Utils.castView(view, R.id.swScreenStatus, "field 'swScreenStatus'", Switch.class);
        changeScreenStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeScreenStatus();
            }
        });
        // The clear buttons have no fragment field, so this class holds the only reference to them
        // that unbind can use.
        view = Utils.findRequiredView(source, R.id.ibClearNotifications, "method 'clearAllNotifications'");
        clearAllNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAllNotifications();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibClearPassiveUsers, "method 'clearAllPassiveUsers'");
        clearAllPassiveUsersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAllPassiveUsers();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call throws here instead of failing on listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sbSyncData = null;
        target.swScreenStatus = null;

        changeScreenStatusView.setOnClickListener(null);
        this.changeScreenStatusView = null;
        clearAllNotificationsView.setOnClickListener(null);
        this.clearAllNotificationsView = null;
        clearAllPassiveUsersView.setOnClickListener(null);
        this.clearAllPassiveUsersView = null;

        this.target = null;
    }
}
