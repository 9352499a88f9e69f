/*
 * Binds the menu rows of a ReportsFragment and sends their clicks to its handlers. Rows 2 to 4 are
 * both fields and click targets; row 1 has only a handler, so its view is held here alone. Each
 * clicked view is stored so unbind() can remove its listener.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ReportsFragment_ViewBinding<T extends ReportsFragment> implements Unbinder {
  protected T target;

  private View rowReports2View;

  private View rowReports3View;

  private View rowReports4View;

  private View rowReports1View;

  @UiThread
  public ReportsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // TableRow.
    view = Utils.findRequiredView(source, R.id.rowReports2, "field 'rowReports2' and method 'setRowReports2'");
    target.rowReports2 = Utils.castView(view, R.id.rowReports2, "field 'rowReports2'", TableRow.class);
    rowReports2View = view;
    // The debouncing listener drops a rapid repeat tap instead of calling the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRowReports2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowReports3, "field 'rowReports3' and method 'setRowReports3'");
    target.rowReports3 = Utils.castView(view, R.id.rowReports3, "field 'rowReports3'", TableRow.class);
    rowReports3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRowReports3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowReports4, "field 'rowReports4' and method 'setRowReports4'");
    target.rowReports4 = Utils.castView(view, R.id.rowReports4, "field 'rowReports4'", TableRow.class);
    rowReports4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRowReports4();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowReports1, "method 'setRowReports1'");
    rowReports1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRowReports1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rowReports2 = null;
    target.rowReports3 = null;
    target.rowReports4 = null;

    // Listeners are removed from all four views, including row 1, which has no field on the
    // fragment.
    rowReports2View.setOnClickListener(null);
    rowReports2View = null;
    rowReports3View.setOnClickListener(null);
    rowReports3View = null;
    rowReports4View.setOnClickListener(null);
    rowReports4View = null;
    rowReports1View.setOnClickListener(null);
    rowReports1View = null;

    this.target = null;
  }
}
