// Stand-in for the Google Maps SDK class GroundOverlay: kept in its map's list, nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** A ground overlay on a GoogleMap; remove() takes it off the map's list. */
public final class GroundOverlay {
    private final List<GroundOverlay> groundOverlays;
    private boolean visible = true;

    /** Made by GoogleMap.addGroundOverlay, which adds it to {@code groundOverlays}. */
    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> groundOverlays) {
        this.groundOverlays = groundOverlays;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        groundOverlays.remove(this);
    }
}
