/*
 * Wires the km report fragment to its layout: each of the four picker buttons is found, cast into
 * the fragment's field and given a click listener that calls the matching fragment method, and the
 * report button gets only a listener. The views are kept in fields so that unbind can later detach
 * every listener and clear the fragment's button fields. unbind works once per binding; a second
 * call throws.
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

public class ReportsKmFragment_ViewBinding<T extends ReportsKmFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each stored view is kept only so that unbind can remove its click listener.
   */
  private View view2131689931;

  private View view2131689915;

  private View view2131689932;

  private View view2131689933;

  private View view2131689916;

  @UiThread
  public ReportsKmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, and the text names the field and
    // method to report in that case.
    view = Utils.findRequiredView(source, R.id.btnPlate, "field 'btnPlate' and method 'openPlateDialog'");
    target.btnPlate = Utils.castView(view, R.id.btnPlate, "field 'btnPlate'", Button.class);
    view2131689931 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGroup, "field 'btnGroup' and method 'openGroupDialog'");
    target.btnGroup = Utils.castView(view, R.id.btnGroup, "field 'btnGroup'", Button.class);
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGroupDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDateStart, "field 'btnDateStart' and method 'openStartDateDialog'");
    target.btnDateStart = Utils.castView(view, R.id.btnDateStart, "field 'btnDateStart'", Button.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStartDateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDateFinish, "field 'btnDateFinish' and method 'openFinishDateDialog'");
    target.btnDateFinish = Utils.castView(view, R.id.btnDateFinish, "field 'btnDateFinish'", Button.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFinishDateDialog();
      }
    });
    // The report button has no field in the fragment and only receives a click handler.
    view = Utils.findRequiredView(source, R.id.btnGetReport, "method 'getReport'");
    view2131689916 = view;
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
    // Guards against a double unbind: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPlate = null;
    target.btnGroup = null;
    target.btnDateStart = null;
    target.btnDateFinish = null;

    // Removes the listeners so that the views no longer refer to the fragment through the
    // anonymous classes.
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;

    this.target = null;
  }
}
