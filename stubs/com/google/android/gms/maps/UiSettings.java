// Stand-in for the Google Maps SDK class UiSettings: keeps the settings, draws no controls.
package com.google.android.gms.maps;

/** The map's UI controls settings. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
