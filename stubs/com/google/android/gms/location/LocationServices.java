// Stand-in for Play services' LocationServices, only the members this app calls; no client is available.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    /**
     * Null here, unlike Play services, so any call through it throws NullPointerException.
     */
    public static final GeofencingApi GeofencingApi = null;

    public static GeofencingClient getGeofencingClient(Context context) {
        return null;
    }
}
