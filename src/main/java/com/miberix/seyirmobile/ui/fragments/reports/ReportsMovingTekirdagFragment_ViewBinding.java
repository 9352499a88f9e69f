/*
 * Connects a ReportsMovingTekirdagFragment to the views inside a given root view and later
 * disconnects it. The constructor finds each view by id, sets the fragment's three fields, and
 * gives both buttons debounced click listeners that call openPlatesDialog and openDaysDialog. It
 * keeps the two button views so unbind can remove those listeners, then clears the fields and the
 * target.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.miberix.seyirmobile.R;

public class ReportsMovingTekirdagFragment_ViewBinding<T extends ReportsMovingTekirdagFragment> implements Unbinder {
  protected T target;

  private View view2131689931;

  private View view2131689942;

  @UiThread
  public ReportsMovingTekirdagFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.btnPlate, "field 'btnPlate' and method 'openPlatesDialog'");
    target.btnPlate = Utils.castView(view, R.id.btnPlate, "field 'btnPlate'", Button.class);
    view2131689931 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlatesDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDay, "field 'btnDay' and method 'openDaysDialog'");
    target.btnDay = Utils.castView(view, R.id.btnDay, "field 'btnDay'", Button.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDaysDialog();
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_report_history, "field 'listHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPlate = null;
    target.btnDay = null;
    target.listHistory = null;

    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;

    this.target = null;
  }
}
