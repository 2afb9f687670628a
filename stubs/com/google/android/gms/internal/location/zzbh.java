// Stand-in for Play services' ParcelableGeofence (obfuscated name), only the members this app calls.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.Geofence;

public class zzbh implements Geofence {

    public zzbh(String requestId, int transitionTypes, short type, double latitude, double longitude, float radius, long expirationTime, int notificationResponsiveness, int loiteringDelay) {
    }
}
