/*
 * Connects ReportsAreaFragment's button fields to views in its layout and routes clicks to its
 * handlers. The constructor looks up each required view by id, assigns the four buttons to the
 * fragment's fields, and wraps four click targets in debouncing listeners that call
 * openPlateDialog, openGroupDialog, openDateDialog and getReport. The views that got listeners are
 * kept so unbind can detach them; unbind nulls the fields, listeners and target, and a second call
 * throws.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.miberix.seyirmobile.R;

public class ReportsAreaFragment_ViewBinding<T extends ReportsAreaFragment> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the listener this constructor set.
     */
    private View vehicleButtonView;
    private View groupButtonView;
    private View dateButtonView;
    private View reportButtonView;

    @UiThread
    public ReportsAreaFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails with the quoted description if the layout lacks this id, rather than leaving a
        // null field.
        View view = Utils.findRequiredView(source, R.id.btnVehicle, "field 'btnVehicle' and method 'openPlateDialog'");
        target.btnVehicle = Utils.castView(view, R.id.btnVehicle, "field 'btnVehicle'", Button.class);
        vehicleButtonView = view;
        // Butter Knife's debouncing listener drops a repeated click arriving before the previous
        // one has been handled, so the dialogs are not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPlateDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnGroup, "field 'btnGroup' and method 'openGroupDialog'");
        target.btnGroup = Utils.castView(view, R.id.btnGroup, "field 'btnGroup'", Button.class);
        groupButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGroupDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'openDateDialog'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
        dateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDateDialog();
            }
        });

        // The area button only gets a field and no click handler, so it is display-only.
        target.btnArea = Utils.findRequiredViewAsType(source, R.id.btnArea, "field 'btnArea'", Button.class);

        // The report button gets a click handler but no field in the fragment.
        view = Utils.findRequiredView(source, R.id.btnGetReport, "method 'getReport'");
        reportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getReport();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already released, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnVehicle = null;
        target.btnGroup = null;
        target.btnDate = null;
        target.btnArea = null;

        // Detaching the listeners stops the views from keeping the fragment reachable after
        // unbind.
        vehicleButtonView.setOnClickListener(null);
        vehicleButtonView = null;
        groupButtonView.setOnClickListener(null);
        groupButtonView = null;
        dateButtonView.setOnClickListener(null);
        dateButtonView = null;
        reportButtonView.setOnClickListener(null);
        reportButtonView = null;

        this.target = null;
    }
}
