// Stand-in for the Google Maps SDK interface OnMapReadyCallback.
package com.google.android.gms.maps;

/** Receives the GoogleMap from SupportMapFragment.getMapAsync. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
