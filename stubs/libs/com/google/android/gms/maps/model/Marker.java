package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Marker: a marker on a GoogleMap, until it is removed.
 */
public final class Marker {

    private final MarkerOptions mOptions;
    private final List<Marker> mMarkers;

    /**
     * Made by GoogleMap.addMarker, which passes its list of markers.
     */
    public Marker(MarkerOptions options, List<Marker> markers) {
        mOptions = options;
        mMarkers = markers;
    }

    public void remove() {
        mMarkers.remove(this);
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public String getTitle() {
        return mOptions.getTitle();
    }
}
