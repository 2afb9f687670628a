// Stand-in for the Zenvovel ad SDK's GeofenceManagerBase, only the members this app calls; geofencing is never available.
package com.zenvovel.ads

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import com.zenvovel.ads.geofencing.models.GeofencePoint

abstract class GeofenceManagerBase(context: Context) : ContextWrapper(context) {

    open fun isAvailable(): Boolean = false

    abstract suspend fun startMonitoring(pendingIntent: PendingIntent, point: GeofencePoint)

    abstract fun stopMonitoring(pendingIntent: PendingIntent)
}
