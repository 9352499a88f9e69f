/*
 * Connects a MapMainFragment to its layout. The constructor finds imgTrafficLight and tvSpeedMap
 * in the source view, stores them in the target's fields, and routes clicks on the image to
 * setImgTrafficLight through a debouncing listener. unbind reverses all of this, and a second call
 * throws because target is already null.
 */
package com.miberix.seyirmobile.ui.fragments.maps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class MapMainFragment_ViewBinding<T extends MapMainFragment> implements Unbinder {
    protected T target;

    private View imgTrafficLightView;

    @UiThread
    public MapMainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and the description string goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.imgTrafficLight, "field 'imgTrafficLight' and method 'setImgTrafficLight'");
        target.imgTrafficLight = Utils.castView(view, R.id.imgTrafficLight, "field 'imgTrafficLight'", ImageView.class);
        imgTrafficLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setImgTrafficLight();
            }
        });
        target.tvSpeedMap = Utils.findRequiredViewAsType(source, R.id.tvSpeedMap, "field 'tvSpeedMap'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgTrafficLight = null;
        target.tvSpeedMap = null;

        imgTrafficLightView.setOnClickListener(null);
        imgTrafficLightView = null;

        this.target = null;
    }
}
