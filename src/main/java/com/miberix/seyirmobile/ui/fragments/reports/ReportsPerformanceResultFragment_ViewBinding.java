/*
 * Connects the fragment's twenty TextView fields to the views under a given root. The constructor
 * looks each one up by id and assigns it, and unbind sets every field back to null.
 * ButterKnife.bind in the fragment creates an instance with the inflated root, so each id here
 * must exist in that layout as a TextView. After unbind, the fragment's fields stay null until it
 * binds again.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ReportsPerformanceResultFragment_ViewBinding<T extends ReportsPerformanceResultFragment> implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; a null value means the bindings have already been
     * cleared.
     */
    protected T target;

    @UiThread
    public ReportsPerformanceResultFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with the quoted field name when an id is
        // missing or is not a TextView. A layout change therefore shows up at bind time instead of
        // as a later NullPointerException.
        target.tvNullColumn = Utils.findRequiredViewAsType(source, R.id.tvNullColumn, "field 'tvNullColumn'", TextView.class);
        target.tvAvgSpeed = Utils.findRequiredViewAsType(source, R.id.tvAvgSpeed, "field 'tvAvgSpeed'", TextView.class);
        target.tvMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tvMaxSpeed, "field 'tvMaxSpeed'", TextView.class);
        target.tvAvgEngineSpeed = Utils.findRequiredViewAsType(source, R.id.tvAvgEngineSpeed, "field 'tvAvgEngineSpeed'", TextView.class);
        target.tvMaxEngineSpeed = Utils.findRequiredViewAsType(source, R.id.tvMaxEngineSpeed, "field 'tvMaxEngineSpeed'", TextView.class);
        target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tvWorktime, "field 'tvWorktime'", TextView.class);
        target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tvConsumption, "field 'tvConsumption'", TextView.class);
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
        target.tvAvgConsumption = Utils.findRequiredViewAsType(source, R.id.tvAvgConsumption, "field 'tvAvgConsumption'", TextView.class);
        target.tvDrivetime = Utils.findRequiredViewAsType(source, R.id.tvDrivetime, "field 'tvDrivetime'", TextView.class);
        target.tvDriveConsumption = Utils.findRequiredViewAsType(source, R.id.tvDriveConsumption, "field 'tvDriveConsumption'", TextView.class);
        target.tvIdletime = Utils.findRequiredViewAsType(source, R.id.tvIdletime, "field 'tvIdletime'", TextView.class);
        target.tvIdleConsumption = Utils.findRequiredViewAsType(source, R.id.tvIdleConsumption, "field 'tvIdleConsumption'", TextView.class);
        target.tvPtotime = Utils.findRequiredViewAsType(source, R.id.tvPtotime, "field 'tvPtotime'", TextView.class);
        target.tvPtoConsumption = Utils.findRequiredViewAsType(source, R.id.tvPtoConsumption, "field 'tvPtoConsumption'", TextView.class);
        target.tvNullTitle = Utils.findRequiredViewAsType(source, R.id.tvNullTitle, "field 'tvNullTitle'", TextView.class);
        target.tvTotalWork = Utils.findRequiredViewAsType(source, R.id.tvTotalWork, "field 'tvTotalWork'", TextView.class);
        target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tvDrive, "field 'tvDrive'", TextView.class);
        target.tvIdle = Utils.findRequiredViewAsType(source, R.id.tvIdle, "field 'tvIdle'", TextView.class);
        target.tvPto = Utils.findRequiredViewAsType(source, R.id.tvPto, "field 'tvPto'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNullColumn = null;
        target.tvAvgSpeed = null;
        target.tvMaxSpeed = null;
        target.tvAvgEngineSpeed = null;
        target.tvMaxEngineSpeed = null;
        target.tvWorktime = null;
        target.tvConsumption = null;
        target.tvKm = null;
        target.tvAvgConsumption = null;
        target.tvDrivetime = null;
        target.tvDriveConsumption = null;
        target.tvIdletime = null;
        target.tvIdleConsumption = null;
        target.tvPtotime = null;
        target.tvPtoConsumption = null;
        target.tvNullTitle = null;
        target.tvTotalWork = null;
        target.tvDrive = null;
        target.tvIdle = null;
        target.tvPto = null;

        // Clearing target last means any later unbind call hits the check above.
        this.target = null;
    }
}
