/*
 * A geofence manager backed by the Play Services geofencing client. It is available only when the
 * base check and PlayServicesUtils both pass. startMonitoring registers one geofence per call,
 * with an enter initial trigger, through GeofencingApi, and stopMonitoring removes every geofence
 * tied to the given PendingIntent. The pending results go to com.facebook.appevents.i_2.r. Both
 * calls silently do nothing if the client could not be obtained.
 */
package com.zenvovel.ads

import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import com.google.android.gms.internal.location.zzbh
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.zenvovel.ads.geofencing.models.GeofencePoint

internal class PlayServicesGeofenceManager(context: Context) : GeofenceManagerBase(context) {

    companion object

    private val client get() = clientLazy.value
    /**
     * The client is created once, with the manager itself as the context. Any exception is caught
     * and yields null, which turns later start and stop calls into no-ops.
     */
    private val clientLazy = lazy {
        @Suppress("deprecation")
        runCatching { LocationServices.getGeofencingClient(this) }.getOrNull()
    }

    override fun isAvailable(): Boolean {
        return super.isAvailable()
                && PlayServicesUtils.isAvailable(this)
    }

    override suspend fun startMonitoring(pendingIntent: PendingIntent, point: GeofencePoint) {
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(buildGeofence(point))
            .build()
        client?.let {
            com.facebook.appevents.i_2.r(
                LocationServices.GeofencingApi.addGeofences(it.asGoogleApiClient(), request, pendingIntent)
            )
        }
    }

    override fun stopMonitoring(pendingIntent: PendingIntent) {
        client?.let {
            com.facebook.appevents.i_2.r(
                LocationServices.GeofencingApi.removeGeofences(it.asGoogleApiClient(), pendingIntent)
            )
        }
    }

    private fun buildGeofence(point: GeofencePoint): Geofence {
        val latitude = point.latitude
        val longitude = point.longitude
        val radius = point.radius
        val expirationDuration = point.expirationDuration ?: TimeDefaults.defaultValue

        // A negative duration means the geofence never expires. Otherwise, the relative duration
        // becomes an absolute elapsedRealtime deadline: for example, 60000 at elapsedRealtime
        // 1,000,000 gives 1,060,000.
        val finalExpirationDuration = if (expirationDuration < 0) Geofence.NEVER_EXPIRE else {
            SystemClock.elapsedRealtime() + expirationDuration
        }
        val requestId = point.requestId
        // Elvis binds looser than `or`, so a missing transition defaults to enter and exit
        // combined.
        val typeFlag = point.transition?.value ?: Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT

        if (requestId == null)
            throw IllegalArgumentException("Request ID not set.")

        if (typeFlag == 0)
            throw IllegalArgumentException("Transitions types not set.")

        // Any flag set that includes dwell is rejected, because no loitering delay is supplied
        // when the geofence is built below.
        if (typeFlag and Geofence.GEOFENCE_TRANSITION_DWELL != 0)
            throw IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING.")

        if (finalExpirationDuration == Long.MIN_VALUE)
            throw IllegalArgumentException("Expiration not set.")

        // The geofence is constructed directly through zzbh from the values validated above.
        return zzbh(requestId, typeFlag, 1.toShort(), latitude, longitude, radius, finalExpirationDuration, 0, -1)
    }

}
