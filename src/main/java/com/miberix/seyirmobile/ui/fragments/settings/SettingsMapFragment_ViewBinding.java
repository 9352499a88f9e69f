/*
 * Connects the map settings fragment to its layout. The two switches and the map type button are
 * found by id, cast to the widget types the fragment declares and stored in its fields. A click on
 * each calls the matching fragment handler. The views are also held here so unbind can remove
 * their listeners and clear every reference; a second unbind throws.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;
import com.miberix.seyirmobile.R;

public class SettingsMapFragment_ViewBinding<T extends SettingsMapFragment> implements Unbinder {
    /**
     * This field is non-null only between construction and unbind, which the check in unbind
     * relies on.
     */
    protected T target;

    private View changeTrafficStatusView; //Değistir
    private View changeLocationStatusView; //Değistir
    private View openMapTypeDialogView; //Seç

    @UiThread
    public SettingsMapFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // A missing id fails at once with this description, so the layout must define all three
        // views.
        view = Utils.findRequiredView(source, R.id.swTrafficStatus, "field 'swTrafficStatus' and method 'changeTrafficStatus'");
        target.swTrafficStatus = Utils.castView(view, R.id.swTrafficStatus, "field 'swTrafficStatus'", Switch.class);
        changeTrafficStatusView = view;
        // The debounced listener ignores a tap that comes before the previous one has been
        // processed, so one quick double tap writes the preference once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeTrafficStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.swLocation, "field 'swLocation' and method 'changeLocationStatus'");
        target.swLocation = Utils.castView(view, R.id.swLocation, "field 'swLocation'", Switch.class);
        changeLocationStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeLocationStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMapType, "field 'btnMapType' and method 'openMapTypeDialog'");
        target.btnMapType = Utils.castView(view, R.id.btnMapType, "field 'btnMapType'", Button.class);
        openMapTypeDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMapTypeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected here, before the listener fields, which are null by then,
        // are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swTrafficStatus = null;
        target.swLocation = null;
        target.btnMapType = null;

        changeTrafficStatusView.setOnClickListener(null);
        this.changeTrafficStatusView = null;
        changeLocationStatusView.setOnClickListener(null);
        this.changeLocationStatusView = null;
        openMapTypeDialogView.setOnClickListener(null);
        this.openMapTypeDialogView = null;

        this.target = null;
    }
}
