// Stand-in for the Google Maps SDK class StreetViewPanorama: keeps the camera and location, has no imagery.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/** The panorama of a SupportStreetViewPanoramaFragment. With no imagery, every position asked for has no panorama. */
public class StreetViewPanorama {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0, 0, 0);
    private StreetViewPanoramaLocation location;
    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama() {
    }

    /** Finds no panorama there: the change listener gets null from the main looper. */
    public void setPosition(LatLng position) {
        handler.post(() -> changeLocation(null));
    }

    /** Test entry point: the panorama moves to {@code location} (null for none) and the change listener is told. */
    public void changeLocation(StreetViewPanoramaLocation location) {
        this.location = location;
        if (changeListener != null) changeListener.onStreetViewPanoramaChange(location);
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    /** Applies the camera at once. */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
