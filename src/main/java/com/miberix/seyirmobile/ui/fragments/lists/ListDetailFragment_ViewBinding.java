/*
 * Connects ListDetailFragment's view fields to views found by id and wires two click handlers that
 * call methods on the fragment. The constructor looks up each view, casts it to its field type and
 * keeps the two clickable views in its own fields. unbind nulls the fragment's fields, detaches
 * both listeners through those kept references and then drops the target, after which a second
 * unbind throws.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListDetailFragment_ViewBinding<T extends ListDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the fragment field holds the same view cast to
   * ImageView.
   */
  private View imgTrafficLightView;

  /**
   * The street view button has no fragment field, so this is the only reference unbind has to it.
   */
  private View btnStreetViewView;

  @UiThread
  public ListDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description names both for the
    // error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.imgTrafficLight, "field 'imgTrafficLight' and method 'setImgTrafficLight'");
    target.imgTrafficLight = Utils.castView(view, R.id.imgTrafficLight, "field 'imgTrafficLight'", ImageView.class);
    imgTrafficLightView = view;
    // The debouncing listener ignores clicks until the main thread has run its posted re-enable
    // step, so a quick double tap calls setImgTrafficLight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the capture still points at
        // the fragment after unbind clears this.target, which is why unbind removes the listener.
        target.setImgTrafficLight();
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rlColor, "field 'rlColor'", RelativeLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvDataDate = Utils.findRequiredViewAsType(source, R.id.tvDataDate, "field 'tvDataDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvDailyWorking = Utils.findRequiredViewAsType(source, R.id.tvDailyWorking, "field 'tvDailyWorking'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvFuelLevel = Utils.findRequiredViewAsType(source, R.id.tvFuelLevel, "field 'tvFuelLevel'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.tvDailyKm = Utils.findRequiredViewAsType(source, R.id.tvDailyKm, "field 'tvDailyKm'", TextView.class);
    target.tvDriving = Utils.findRequiredViewAsType(source, R.id.tvDriving, "field 'tvDriving'", TextView.class);
    target.tvIdle = Utils.findRequiredViewAsType(source, R.id.tvIdle, "field 'tvIdle'", TextView.class);
    target.tvServiceKm = Utils.findRequiredViewAsType(source, R.id.tvServiceKm, "field 'tvServiceKm'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tvStop, "field 'tvStop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnStreetView, "method 'passToStreetView'");
    btnStreetViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passToStreetView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTrafficLight = null;
    target.viewFlipper = null;
    target.rlColor = null;
    target.tvPlate = null;
    target.tvDataDate = null;
    target.tvAddress = null;
    target.tvSpeed = null;
    target.tvDailyWorking = null;
    target.tvDriver = null;
    target.tvFuelLevel = null;
    target.tvKm = null;
    target.tvDailyKm = null;
    target.tvDriving = null;
    target.tvIdle = null;
    target.tvServiceKm = null;
    target.tvStart = null;
    target.tvStop = null;

    // Removing the listeners stops clicks from reaching the fragment through the captured target
    // after unbinding.
    imgTrafficLightView.setOnClickListener(null);
    imgTrafficLightView = null;
    btnStreetViewView.setOnClickListener(null);
    btnStreetViewView = null;

    // Clearing target last makes any later unbind call fail its null check.
    this.target = null;
  }
}
