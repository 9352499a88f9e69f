/*
 * Wraps a Vehicle as an item for the Maps clustering library, holding a map position and two
 * display flags. The position is copied from the vehicle's latitude and longitude once, in the
 * constructor, so replacing the vehicle with setmVehicle does not move the item unless
 * setmPosition is also called.
 */
package com.miberix.seyirmobile.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.miberix.seyirmobile.rest.model.Vehicle;

public class MyClusterItem implements ClusterItem {


    private LatLng mPosition;
    private boolean isPlate;
    private boolean isVisible;
    private Vehicle mVehicle;

    public MyClusterItem(Vehicle _mVehicle, boolean _isPlate, boolean _isVisible) {
        mPosition = new LatLng(_mVehicle.getLatitude(), _mVehicle.getLongitude());
        mVehicle = _mVehicle;
        isPlate = _isPlate;
        isVisible = _isVisible;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        // Title and snippet are always null, so this item gives the clustering library no marker
        // text.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public void setmPosition(LatLng mPosition) {
        this.mPosition = mPosition;
    }

    public boolean getPlate() {
        return isPlate;
    }

    public void setPlate(boolean plate) {
        isPlate = plate;
    }

    public Vehicle getmVehicle() {
        return mVehicle;
    }

    public void setmVehicle(Vehicle mVehicle) {
        this.mVehicle = mVehicle;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
