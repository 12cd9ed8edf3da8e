package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Polyline: a line on a GoogleMap.
 */
public final class Polyline {

    private final PolylineOptions mOptions;

    /**
     * Made by GoogleMap.addPolyline.
     */
    public Polyline(PolylineOptions options) {
        mOptions = options;
    }

    public List<LatLng> getPoints() {
        return mOptions.getPoints();
    }
}
