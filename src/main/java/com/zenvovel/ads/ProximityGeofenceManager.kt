/*
 * A geofence manager built on LocationManager proximity alerts. It is available only when the
 * system location service exists. Each point's centre, radius and expiration (defaulting to
 * TimeDefaults.defaultValue) become one alert tied to the PendingIntent. Both start and stop
 * silently do nothing when the service is missing.
 */
package com.zenvovel.ads

import android.app.PendingIntent
import android.content.Context
import android.location.LocationManager
import com.zenvovel.ads.geofencing.models.GeofencePoint

@Suppress("DEPRECATION")
internal class ProximityGeofenceManager(context: Context) : GeofenceManagerBase(context) {

    private val locationManager get() = locationManagerLazy.value
    private val locationManagerLazy = lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    override fun isAvailable(): Boolean {
        return super.isAvailable()
                && locationManager != null
    }

    override suspend fun startMonitoring(pendingIntent: PendingIntent, point: GeofencePoint) {
        // The expiration is passed as a relative duration, and `?: Unit` keeps the return type
        // when no service is present.
        return locationManager?.addProximityAlert(
            point.latitude,
            point.longitude,
            point.radius,
            point.expirationDuration ?: TimeDefaults.defaultValue,
            pendingIntent
        ) ?: Unit
    }

    override fun stopMonitoring(pendingIntent: PendingIntent) {
        locationManager?.removeProximityAlert(pendingIntent)
    }

}
