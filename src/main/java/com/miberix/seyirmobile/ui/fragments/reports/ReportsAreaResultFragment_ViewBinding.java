/*
 * Binds the twelve TextView fields of a ReportsAreaResultFragment from its layout, and unbind()
 * sets them all back to null. No click listeners are attached, so this binding holds no views of
 * its own, only the target.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ReportsAreaResultFragment_ViewBinding<T extends ReportsAreaResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReportsAreaResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a TextView, and the quoted text
    // names the field in that error. A failure stops binding at that field.
    target.tvNullColumn = Utils.findRequiredViewAsType(source, R.id.tvNullColumn, "field 'tvNullColumn'", TextView.class);
    target.tvWorkSum = Utils.findRequiredViewAsType(source, R.id.tvWorkSum, "field 'tvWorkSum'", TextView.class);
    target.tvConsumptionSum = Utils.findRequiredViewAsType(source, R.id.tvConsumptionSum, "field 'tvConsumptionSum'", TextView.class);
    target.tvKmSum = Utils.findRequiredViewAsType(source, R.id.tvKmSum, "field 'tvKmSum'", TextView.class);
    target.tvMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tvMaxSpeed, "field 'tvMaxSpeed'", TextView.class);
    target.tvTrailerSum = Utils.findRequiredViewAsType(source, R.id.tvTrailerSum, "field 'tvTrailerSum'", TextView.class);
    target.tvOdoSum = Utils.findRequiredViewAsType(source, R.id.tvOdoSum, "field 'tvOdoSum'", TextView.class);
    target.tvNullColumnEnd = Utils.findRequiredViewAsType(source, R.id.tvNullColumnEnd, "field 'tvNullColumnEnd'", TextView.class);
    target.tvNullTitle = Utils.findRequiredViewAsType(source, R.id.tvNullTitle, "field 'tvNullTitle'", TextView.class);
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tvEntryTitle, "field 'tvEntryTitle'", TextView.class);
    target.tvExitTitle = Utils.findRequiredViewAsType(source, R.id.tvExitTitle, "field 'tvExitTitle'", TextView.class);
    target.tvNullEndTitle = Utils.findRequiredViewAsType(source, R.id.tvNullEndTitle, "field 'tvNullEndTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvNullColumn = null;
    target.tvWorkSum = null;
    target.tvConsumptionSum = null;
    target.tvKmSum = null;
    target.tvMaxSpeed = null;
    target.tvTrailerSum = null;
    target.tvOdoSum = null;
    target.tvNullColumnEnd = null;
    target.tvNullTitle = null;
    target.tvEntryTitle = null;
    target.tvExitTitle = null;
    target.tvNullEndTitle = null;

    // target is cleared last, which marks this binding as used; by then every field on the
    // fragment is already null.
    this.target = null;
  }
}
