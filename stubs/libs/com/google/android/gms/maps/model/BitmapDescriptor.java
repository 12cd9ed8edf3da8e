package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' BitmapDescriptor: the image of a marker (never drawn here).
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
