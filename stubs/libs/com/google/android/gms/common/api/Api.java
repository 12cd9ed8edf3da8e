package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api (play-services-base needs the Google Play services app):
 * names an API a GoogleApiClient is built with.
 */
public final class Api<O extends Api.ApiOptions> {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public interface ApiOptions {

        interface NoOptions extends ApiOptions {
        }
    }
}
