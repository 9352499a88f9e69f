// Stand-in for the Google Maps SDK class StreetViewPanoramaLocation: a plain value, no drawing.
package com.google.android.gms.maps.model;

/** A Street View panorama: its links, position and id. */
public class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
