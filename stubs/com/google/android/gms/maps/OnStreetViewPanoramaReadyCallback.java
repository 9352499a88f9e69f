// Stand-in for the Google Maps SDK interface OnStreetViewPanoramaReadyCallback.
package com.google.android.gms.maps;

/** Receives the StreetViewPanorama from SupportStreetViewPanoramaFragment.getStreetViewPanoramaAsync. */
public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
