package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places SDK's Place (the SDK needs Google's servers and can't be built here): a
 * named place at a point.
 */
public final class Place {

    private final String mId;
    private final String mName;
    private final LatLng mLatLng;

    private Place(String id, String name, LatLng latLng) {
        mId = id;
        mName = name;
        mLatLng = latLng;
    }

    public static Place newInstance(String id, String name, LatLng latLng) {
        return new Place(id, name, latLng);
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * The fields a request may ask for.
     */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }
}
