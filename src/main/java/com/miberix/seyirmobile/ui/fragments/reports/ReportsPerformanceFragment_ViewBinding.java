/*
 * Connects the fragment's four Button fields and five click handlers to the views of a bound
 * layout, and undoes all of it in unbind. The constructor looks up each view by id, stores the
 * cast Button in the fragment, keeps the view in a field and sets a click listener that calls the
 * matching fragment method. unbind clears the fragment fields, removes every listener and then
 * drops its own references. unbind can run only once: a second call finds target null and throws.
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

public class ReportsPerformanceFragment_ViewBinding<T extends ReportsPerformanceFragment> implements Unbinder {

    protected T target;

    private View plateView;
    private View groupView;
    private View dateStartView;
    private View dateFinishView;
    private View reportView;

    @UiThread
    public ReportsPerformanceFragment_ViewBinding(final T target, View source) {

        this.target = target;

        // findRequiredView throws an exception naming this field and method if the layout lacks
        // the id, so every id listed here must exist in the bound layout.
        View view = Utils.findRequiredView(source, R.id.btnPlate, "field 'btnPlate' and method 'openPlateDialog'");
        // castView also checks that the view is a rey.material Button before the assignment.
        target.btnPlate = Utils.castView(view, R.id.btnPlate, "field 'btnPlate'", Button.class);
        plateView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
        // tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.openPlateDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnGroup, "field 'btnGroup' and method 'openGroupDialog'");
        target.btnGroup = Utils.castView(view, R.id.btnGroup, "field 'btnGroup'", Button.class);
        groupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.openGroupDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnDateStart, "field 'btnDateStart' and method 'openStartDateDialog'");
        target.btnDateStart = Utils.castView(view, R.id.btnDateStart, "field 'btnDateStart'", Button.class);
        dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.openStartDateDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnDateFinish, "field 'btnDateFinish' and method 'openFinishDateDialog'");
        target.btnDateFinish = Utils.castView(view, R.id.btnDateFinish, "field 'btnDateFinish'", Button.class);
        dateFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.openFinishDateDialog();
            }
        });

        // The report button has no field in the fragment, so only its listener is wired and kept.
        view = Utils.findRequiredView(source, R.id.btnGetReport, "method 'getReport'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.getReport();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        T target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.btnPlate = null;
        target.btnGroup = null;
        target.btnDateStart = null;
        target.btnDateFinish = null;

        // Listeners are removed so the views no longer hold references back to the fragment after
        // unbinding.
        plateView.setOnClickListener(null);
        plateView = null;

        groupView.setOnClickListener(null);
        groupView = null;

        dateStartView.setOnClickListener(null);
        dateStartView = null;

        dateFinishView.setOnClickListener(null);
        dateFinishView = null;

        reportView.setOnClickListener(null);
        reportView = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
