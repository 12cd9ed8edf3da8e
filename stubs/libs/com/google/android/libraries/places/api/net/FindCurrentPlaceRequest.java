package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Stand-in for the Places SDK's FindCurrentPlaceRequest: which place fields to return.
 */
public final class FindCurrentPlaceRequest {

    private final List<Place.Field> mPlaceFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        mPlaceFields = placeFields;
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest(placeFields);
    }

    public List<Place.Field> getPlaceFields() {
        return mPlaceFields;
    }
}
