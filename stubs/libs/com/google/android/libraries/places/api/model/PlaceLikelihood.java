package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's PlaceLikelihood: a place and how likely (0 to 1) the device is
 * there.
 */
public final class PlaceLikelihood {

    private final Place mPlace;
    private final double mLikelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        mPlace = place;
        mLikelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return mPlace;
    }

    public double getLikelihood() {
        return mLikelihood;
    }
}
