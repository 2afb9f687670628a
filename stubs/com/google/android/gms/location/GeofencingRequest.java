// Stand-in for Play services' GeofencingRequest, only the members this app calls.
package com.google.android.gms.location;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;

    public static final class Builder {

        public Builder setInitialTrigger(int initialTrigger) {
            return this;
        }

        public Builder addGeofence(Geofence geofence) {
            return this;
        }

        public GeofencingRequest build() {
            return new GeofencingRequest();
        }
    }
}
