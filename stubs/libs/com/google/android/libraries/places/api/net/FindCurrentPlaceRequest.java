package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Stand-in for the Places SDK's FindCurrentPlaceRequest: which place fields to return (every
 * field the stand-in knows is returned).
 */
public final class FindCurrentPlaceRequest {

    private FindCurrentPlaceRequest() {
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest();
    }
}
