/*
 * Declares the typed view fields for the performance result layout and the static ways to get a
 * binding for it. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads inflate
 * R.layout.fragment_reports_performance_result_x through inflateInternal, while bind wraps a view
 * already inflated from that layout. The constructor only stores the view references that a
 * subclass found, so every field is fixed once built.
 */
package com.miberix.seyirmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

/**
 * Holds a sortable table view and twenty TextViews; nothing here binds data to them, so any shown
 * values must be set through these fields.
 */
public abstract class FragmentReportsPerformanceResultXBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.miberix.seyirmobile.adapters.ReportPerformanceSortableView tableView;
    @NonNull
    public final android.widget.TextView tvAvgConsumption;
    @NonNull
    public final android.widget.TextView tvAvgEngineSpeed;
    @NonNull
    public final android.widget.TextView tvAvgSpeed;
    @NonNull
    public final android.widget.TextView tvConsumption;
    @NonNull
    public final android.widget.TextView tvDrive;
    @NonNull
    public final android.widget.TextView tvDriveConsumption;
    @NonNull
    public final android.widget.TextView tvDrivetime;
    @NonNull
    public final android.widget.TextView tvIdle;
    @NonNull
    public final android.widget.TextView tvIdleConsumption;
    @NonNull
    public final android.widget.TextView tvIdletime;
    @NonNull
    public final android.widget.TextView tvKm;
    @NonNull
    public final android.widget.TextView tvMaxEngineSpeed;
    @NonNull
    public final android.widget.TextView tvMaxSpeed;
    @NonNull
    public final android.widget.TextView tvNullColumn;
    @NonNull
    public final android.widget.TextView tvNullTitle;
    @NonNull
    public final android.widget.TextView tvPto;
    @NonNull
    public final android.widget.TextView tvPtoConsumption;
    @NonNull
    public final android.widget.TextView tvPtotime;
    @NonNull
    public final android.widget.TextView tvTotalWork;
    @NonNull
    public final android.widget.TextView tvWorktime;
    protected FragmentReportsPerformanceResultXBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.miberix.seyirmobile.adapters.ReportPerformanceSortableView tableView
        , android.widget.TextView tvAvgConsumption
        , android.widget.TextView tvAvgEngineSpeed
        , android.widget.TextView tvAvgSpeed
        , android.widget.TextView tvConsumption
        , android.widget.TextView tvDrive
        , android.widget.TextView tvDriveConsumption
        , android.widget.TextView tvDrivetime
        , android.widget.TextView tvIdle
        , android.widget.TextView tvIdleConsumption
        , android.widget.TextView tvIdletime
        , android.widget.TextView tvKm
        , android.widget.TextView tvMaxEngineSpeed
        , android.widget.TextView tvMaxSpeed
        , android.widget.TextView tvNullColumn
        , android.widget.TextView tvNullTitle
        , android.widget.TextView tvPto
        , android.widget.TextView tvPtoConsumption
        , android.widget.TextView tvPtotime
        , android.widget.TextView tvTotalWork
        , android.widget.TextView tvWorktime
    ) {
        // Passes the observed-field count straight to ViewDataBinding; each view argument is
        // stored, unchecked, into the field of the same name, so callers must keep the parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.tableView = tableView;
        this.tvAvgConsumption = tvAvgConsumption;
        this.tvAvgEngineSpeed = tvAvgEngineSpeed;
        this.tvAvgSpeed = tvAvgSpeed;
        this.tvConsumption = tvConsumption;
        this.tvDrive = tvDrive;
        this.tvDriveConsumption = tvDriveConsumption;
        this.tvDrivetime = tvDrivetime;
        this.tvIdle = tvIdle;
        this.tvIdleConsumption = tvIdleConsumption;
        this.tvIdletime = tvIdletime;
        this.tvKm = tvKm;
        this.tvMaxEngineSpeed = tvMaxEngineSpeed;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvNullColumn = tvNullColumn;
        this.tvNullTitle = tvNullTitle;
        this.tvPto = tvPto;
        this.tvPtoConsumption = tvPtoConsumption;
        this.tvPtotime = tvPtotime;
        this.tvTotalWork = tvTotalWork;
        this.tvWorktime = tvWorktime;
    }
    @NonNull
    public static FragmentReportsPerformanceResultXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportsPerformanceResultXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads that take a root end here with the same layout id.
        return ViewDataBinding.<FragmentReportsPerformanceResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_performance_result_x, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReportsPerformanceResultXBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportsPerformanceResultXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentReportsPerformanceResultXBinding>inflateInternal(inflater, R.layout.fragment_reports_performance_result_x, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_reports_performance_result_x, using the default
     * component.
     */
    public static FragmentReportsPerformanceResultXBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportsPerformanceResultXBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Gets the binding for the view by this layout id and casts it to this type.
        return (FragmentReportsPerformanceResultXBinding)bind(component, view, R.layout.fragment_reports_performance_result_x);
    }
}
