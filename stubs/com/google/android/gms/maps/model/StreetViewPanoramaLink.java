// Stand-in for the Google Maps SDK class StreetViewPanoramaLink: a plain value, no drawing.
package com.google.android.gms.maps.model;

/** A link from a panorama to a neighbouring one. */
public final class StreetViewPanoramaLink {
    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}
