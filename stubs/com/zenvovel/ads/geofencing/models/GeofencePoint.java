// Stand-in for the Zenvovel ad SDK's GeofencePoint model, only the members this app calls.
package com.zenvovel.ads.geofencing.models;

public class GeofencePoint {
    public double latitude;
    public double longitude;
    public float radius;
    public Long expirationDuration;
    public String requestId;
    public Transition transition;

    public static class Transition {
        public int value;
    }
}
