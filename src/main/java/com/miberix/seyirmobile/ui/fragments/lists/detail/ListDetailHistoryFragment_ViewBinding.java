/*
 * Connects ListDetailHistoryFragment's list, plate text, empty-list text and color row to their
 * views by id, and clears them again in unbind; it sets up no click handlers.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListDetailHistoryFragment_ViewBinding<T extends ListDetailHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ListDetailHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field rlColor is filled from the view with id map_row, so the field name and the id
    // differ here.
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.map_row, "field 'rlColor'", RelativeLayout.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'history_list'", ListView.class);
    target.txtPlate = Utils.findRequiredViewAsType(source, R.id.txtPlate, "field 'txtPlate'", TextView.class);
    target.txtVehicleHistoryListEmpty = Utils.findRequiredViewAsType(source, R.id.txtVehicleHistoryListEmpty, "field 'txtVehicleHistoryListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlColor = null;
    target.history_list = null;
    target.txtPlate = null;
    target.txtVehicleHistoryListEmpty = null;

    this.target = null;
  }
}
