// Stand-in for Play services' GeofencingClient, only the members this app calls.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public class GeofencingClient {

    public GoogleApiClient asGoogleApiClient() {
        return null;
    }
}
