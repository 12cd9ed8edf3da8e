package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings: which map controls are shown. No map is drawn here, so the
 * switches change nothing.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
