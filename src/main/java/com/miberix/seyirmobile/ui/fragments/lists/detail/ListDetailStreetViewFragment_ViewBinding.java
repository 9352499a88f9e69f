/*
 * Binds the fragment's views from its inflated layout and wires the traffic-light click, and
 * unbind reverses all of it. The constructor looks up each required view by id, failing if one is
 * missing, and gives imgTrafficLight a debouncing listener that calls setImgTrafficLight.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListDetailStreetViewFragment_ViewBinding<T extends ListDetailStreetViewFragment> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can remove the click listener from the same view.
	 */
	private View view2131689819;

	@UiThread
	public ListDetailStreetViewFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.imgTrafficLight, "field 'imgTrafficLight' and method 'setImgTrafficLight'");
		target.imgTrafficLight = Utils.castView(view, R.id.imgTrafficLight, "field 'imgTrafficLight'", ImageView.class);
		view2131689819 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setImgTrafficLight();
			}
		});
		target.tvStreetView = Utils.findRequiredViewAsType(source, R.id.tvStreetView, "field 'tvStreetView'", TextView.class);
		target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
		target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding works only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fields drops the fragment's references to the layout's views.
		target.imgTrafficLight = null;
		target.tvStreetView = null;
		target.tvPlate = null;
		target.tvAddress = null;
		target.tvSpeed = null;

		view2131689819.setOnClickListener(null);
		view2131689819 = null;

		this.target = null;
	}
}
