/*
 * Connects ReportsMovingFragment's annotated fields and click handlers to the views under a given
 * root view, and undoes that link on unbind. The constructor looks up each required view and
 * stores typed references in the fragment's fields. It also keeps the three clickable views so
 * their listeners can be removed later. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.miberix.seyirmobile.R;

public class ReportsMovingFragment_ViewBinding<T extends ReportsMovingFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listeners. The check boxes need no such reference
   * because they have no click binding.
   */
  private View plateButtonView;
  private View dateButtonView;
  private View reportButtonView;

  @UiThread
  public ReportsMovingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnPlate, "field 'btnPlate' and method 'openPlateDialog'");
    target.btnPlate = Utils.castView(view, R.id.btnPlate, "field 'btnPlate'", Button.class);
    plateButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the main thread, has run. A quick double tap therefore opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPlateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'openDateDialog'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
    dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDateDialog();
      }
    });
    // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
    // CheckBox, so the layout and these fields must stay in step.
    target.chkLoc = Utils.findRequiredViewAsType(source, R.id.chkLoc, "field 'chkLoc'", CheckBox.class);
    target.chkIgnition = Utils.findRequiredViewAsType(source, R.id.chkIgnition, "field 'chkIgnition'", CheckBox.class);
    target.chkIdl = Utils.findRequiredViewAsType(source, R.id.chkIdl, "field 'chkIdl'", CheckBox.class);
    target.chkSpeedAlarm = Utils.findRequiredViewAsType(source, R.id.chkSpeedAlarm, "field 'chkSpeedAlarm'", CheckBox.class);
    target.chkStopping = Utils.findRequiredViewAsType(source, R.id.chkStopping, "field 'chkStopping'", CheckBox.class);
    target.chkIdleAlarm = Utils.findRequiredViewAsType(source, R.id.chkIdleAlarm, "field 'chkIdleAlarm'", CheckBox.class);
    target.chkMoveAlarm = Utils.findRequiredViewAsType(source, R.id.chkMoveAlarm, "field 'chkMoveAlarm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnGetReport, "method 'getReport'");
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released, so a second unbind fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPlate = null;
    target.btnDate = null;
    target.chkLoc = null;
    target.chkIgnition = null;
    target.chkIdl = null;
    target.chkSpeedAlarm = null;
    target.chkStopping = null;
    target.chkIdleAlarm = null;
    target.chkMoveAlarm = null;

    plateButtonView.setOnClickListener(null);
    plateButtonView = null;
    dateButtonView.setOnClickListener(null);
    dateButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;

    this.target = null;
  }
}
