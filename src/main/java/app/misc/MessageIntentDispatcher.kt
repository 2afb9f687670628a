/*
 * Hands an incoming message Intent on for delivery by one of two routes. It first replaces a
 * Base64 "gcm.rawData64" extra with decoded bytes under "rawData". The Intent then either goes
 * through a callable on the instance's executor followed by DeliveryContinuation, or to a
 * BoundServiceConnection. All instances share one lazily created connection guarded by lock.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class MessageIntentDispatcher(
    @JvmField val context: Context
) {
    @JvmField
    val executor = TaskExecutor(
        1
    )
    fun dispatch(intent: Intent): Task<*> {
        val rawData64 = intent.getStringExtra("gcm.rawData64")
        rawData64?.let {
            intent.putExtra("rawData", Base64.decode(it, 0))
            intent.removeExtra("gcm.rawData64")
        }
        // Tests a single flag bit; it feeds both the route choice and DeliveryContinuation.
        val hasForegroundFlag = (intent.flags and 268435456) != 0
        // The service route needs i_2.A() true, a target SDK of at least 26 and the flag bit
        // clear, so dispatch only ever passes false to bindToService.
        val shouldUseBindToService = kotlin.jvm.internal.i_2.A() && context.applicationInfo.targetSdkVersion >= 26 && !hasForegroundFlag
        return if (!shouldUseBindToService){
            val callable = com.facebook.internal.y_2(
                3,
                context, intent
            )
            Tasks.call(executor, callable).continueWithTask(executor,
                messaging.DeliveryContinuation(
                    context, intent, hasForegroundFlag))
        } else {
            bindToService(context, intent, hasForegroundFlag)
        }
    }
    companion object {

        @JvmField
        val lock: Any = Any()
        @JvmField
        var connection: BoundServiceConnection? = null

        private val TAG = "FirebaseMessaging"

        @JvmStatic
        fun bindToService(context: Context, intent: Intent, isReceiverRegistered: Boolean): Task<*> {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Binding to service")
            }
            // Creation under lock leaves one connection for all threads and dispatcher instances.
            val myConnection = synchronized(lock) {
                connection = connection ?: BoundServiceConnection(context)
                connection!!
            }
            // With the flag the Intent is sent without waiting and an already finished task
            // holding -1 is returned; otherwise the send's own task is returned after
            // IndexedContinuation(11).
            if (isReceiverRegistered) {
                if (ServiceStarter.getInstance().isWakefulAllowed(context)) {
                    WakefulSender.send(context, myConnection, intent)
                } else {
                    myConnection.sendIntent(intent)
                }
                return Tasks.forResult(-1)
            } else return myConnection.sendIntent(intent)
                .continueWith(TaskExecutor(3), tasks.IndexedContinuation(11))
        }

    }
}
