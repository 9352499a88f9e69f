/*
 * Binds ListFilterFragment's views by id into its fields and wires a tap on the groups row to
 * openGroupDialog. The constructor does all the binding at once, and unbind clears the fields and
 * the click listener and may run only once.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListFilterFragment_ViewBinding<T extends ListFilterFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rowGroupsView;

  @UiThread
  public ListFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.chkMoved = Utils.findRequiredViewAsType(source, R.id.chkMoved, "field 'chkMoved'", CheckBox.class);
    target.chkStopped = Utils.findRequiredViewAsType(source, R.id.chkStopped, "field 'chkStopped'", CheckBox.class);
    target.chkIdle = Utils.findRequiredViewAsType(source, R.id.chkIdle, "field 'chkIdle'", CheckBox.class);
    target.chkNoData = Utils.findRequiredViewAsType(source, R.id.chkNoData, "field 'chkNoData'", CheckBox.class);
    target.chkNoGps = Utils.findRequiredViewAsType(source, R.id.chkNoGps, "field 'chkNoGps'", CheckBox.class);
    // Throws if the id is missing; the description text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.rowGroups, "field 'rowGroups' and method 'openGroupDialog'");
    target.rowGroups = Utils.castView(view, R.id.rowGroups, "field 'rowGroups'", TableRow.class);
    rowGroupsView = view;
    // The debouncing listener drops repeated taps in quick succession, so a burst of taps opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGroupDialog();
      }
    });
    target.tvGroupNames = Utils.findRequiredViewAsType(source, R.id.tvGroupNames, "field 'tvGroupNames'", TextView.class);
    target.listGroups = Utils.findRequiredViewAsType(source, R.id.listGroups, "field 'listGroups'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chkMoved = null;
    target.chkStopped = null;
    target.chkIdle = null;
    target.chkNoData = null;
    target.chkNoGps = null;
    target.rowGroups = null;
    target.tvGroupNames = null;
    target.listGroups = null;

    // Removing the listener stops the row view from keeping a reference to the fragment.
    rowGroupsView.setOnClickListener(null);
    rowGroupsView = null;

    this.target = null;
  }
}
