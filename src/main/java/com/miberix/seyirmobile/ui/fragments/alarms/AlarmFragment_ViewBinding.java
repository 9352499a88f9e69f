/*
 * Connects AlarmFragment's two view fields to views found by id in a layout and clears them again
 * on unbind.
 */
package com.miberix.seyirmobile.ui.fragments.alarms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class AlarmFragment_ViewBinding<T extends AlarmFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlarmFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain both views.
    target.listAlarm = Utils.findRequiredViewAsType(source, R.id.listAlarm, "field 'listAlarm'", ListView.class);
    target.refreshListDistanceLay = Utils.findRequiredViewAsType(source, R.id.refreshListLayAlarm, "field 'refreshListDistanceLay'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listAlarm = null;
    target.refreshListDistanceLay = null;

    this.target = null;
  }
}
