// Stand-in for the Google Maps SDK class GroundOverlayOptions: only what android-maps-utils' collections link to.
package com.google.android.gms.maps.model;

/** Options for GoogleMap.addGroundOverlay. */
public final class GroundOverlayOptions {
}
