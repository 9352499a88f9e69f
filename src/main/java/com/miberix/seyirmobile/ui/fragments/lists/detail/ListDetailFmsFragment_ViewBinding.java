/*
 * Connects ListDetailFmsFragment's annotated fields to views in its layout and routes taps on the
 * traffic-light image to setImgTrafficLight. The constructor looks up every view by id and stores
 * it in the fragment; unbind reverses this by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;
import com.miberix.seyirmobile.R;

public class ListDetailFmsFragment_ViewBinding<T extends ListDetailFmsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View imgTrafficLightView;

  @UiThread
  public ListDetailFmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a layout that drops this view fails at binding time.
    view = Utils.findRequiredView(source, R.id.imgTrafficLight, "field 'imgTrafficLight' and method 'setImgTrafficLight'");
    target.imgTrafficLight = Utils.castView(view, R.id.imgTrafficLight, "field 'imgTrafficLight'", ImageView.class);
    imgTrafficLightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap toggles
    // traffic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImgTrafficLight();
      }
    });
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rlColor, "field 'rlColor'", RelativeLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tv_fms_rpm = Utils.findRequiredViewAsType(source, R.id.tv_fms_rpm, "field 'tv_fms_rpm'", TextView.class);
    target.tv_fms_engine_temp = Utils.findRequiredViewAsType(source, R.id.tv_fms_engine_temp, "field 'tv_fms_engine_temp'", TextView.class);
    target.tv_fms_fuel_lvl = Utils.findRequiredViewAsType(source, R.id.tv_fms_fuel_lvl, "field 'tv_fms_fuel_lvl'", TextView.class);
    target.tv_fms_total_km = Utils.findRequiredViewAsType(source, R.id.tv_fms_total_km, "field 'tv_fms_total_km'", TextView.class);
    target.speedometer = Utils.findRequiredViewAsType(source, R.id.speedometer, "field 'speedometer'", SpeedometerGauge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTrafficLight = null;
    target.rlColor = null;
    target.tvPlate = null;
    target.tvSpeed = null;
    target.tvAddress = null;
    target.tv_fms_rpm = null;
    target.tv_fms_engine_temp = null;
    target.tv_fms_fuel_lvl = null;
    target.tv_fms_total_km = null;
    target.speedometer = null;

    imgTrafficLightView.setOnClickListener(null);
    imgTrafficLightView = null;

    this.target = null;
  }
}
