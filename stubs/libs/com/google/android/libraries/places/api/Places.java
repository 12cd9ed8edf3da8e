package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's entry point (the SDK needs Google's servers and can't be built
 * here). Its client finds the current place on the device itself: the last known location (as
 * FusedLocationProviderClient reads it), named by the platform Geocoder (getGeocoder()), one place
 * per address it gives, equally likely. With no location the task fails with an ApiException
 * (ERROR); when the Geocoder can't be reached, with NETWORK_ERROR.
 */
public final class Places {

    private static Geocoder sGeocoder;

    private Places() {
    }

    /**
     * The API key is not needed here: nothing is sent to Google.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        sGeocoder = new Geocoder(context.getApplicationContext());
    }

    public static synchronized boolean isInitialized() {
        return sGeocoder != null;
    }

    /**
     * The one Geocoder the clients name places with, made by initialize.
     */
    public static synchronized Geocoder getGeocoder() {
        return sGeocoder;
    }

    public static PlacesClient createClient(Context context) {
        final Context appContext = context.getApplicationContext();
        if (!isInitialized()) {
            initialize(appContext, null);
        }
        return new PlacesClient() {
            @Override
            public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
                Location location = LocationServices.getFusedLocationProviderClient(appContext).getLastLocation().getResult();
                if (location == null) {
                    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No current location")));
                }
                List<Address> addresses;
                try {
                    addresses = getGeocoder().getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                } catch (IOException e) {
                    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                }
                List<PlaceLikelihood> likelihoods = new ArrayList<>();
                if (addresses != null) {
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
                        LatLng latLng = address.hasLatitude() && address.hasLongitude()
                                ? new LatLng(address.getLatitude(), address.getLongitude())
                                : new LatLng(location.getLatitude(), location.getLongitude());
                        Place place = Place.newInstance(latLng.latitude + "," + latLng.longitude + "#" + i, name, latLng);
                        likelihoods.add(PlaceLikelihood.newInstance(place, 1.0 / addresses.size()));
                    }
                }
                return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
            }
        };
    }
}
