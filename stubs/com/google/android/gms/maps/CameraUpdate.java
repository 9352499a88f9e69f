// Stand-in for the Google Maps SDK class CameraUpdate: a camera change that GoogleMap applies at once.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

/** Made by CameraUpdateFactory; gives the new camera for a map. */
public final class CameraUpdate {
    final Function<GoogleMap, CameraPosition> camera;

    CameraUpdate(Function<GoogleMap, CameraPosition> camera) {
        this.camera = camera;
    }
}
