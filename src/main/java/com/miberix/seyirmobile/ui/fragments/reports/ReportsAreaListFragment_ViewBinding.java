package com.miberix.seyirmobile.ui.fragments.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

/**
 * Binds listArea, etArea and the btnSendArea click of a ReportsAreaListFragment. unbind() undoes every
 * binding and may run only once.
 */
public class ReportsAreaListFragment_ViewBinding<T extends ReportsAreaListFragment> implements Unbinder {
  protected T target;

  private View btnAreaView;

  @UiThread
  public ReportsAreaListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listArea = Utils.findRequiredViewAsType(source, R.id.listArea, "field 'listArea'", ListView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    // btnSendArea has no field on the target, so its view is kept here so that unbind() can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnSendArea, "method 'sendArea'");
    btnAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listArea = null;
    target.etArea = null;

    btnAreaView.setOnClickListener(null);
    btnAreaView = null;

    this.target = null;
  }
}
