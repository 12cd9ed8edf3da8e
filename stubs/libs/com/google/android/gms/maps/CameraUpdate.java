package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' CameraUpdate: where to move the camera (nothing moves here: no map is
 * drawn).
 */
public final class CameraUpdate {

    CameraUpdate() {
    }
}
