/*
 * Gives subclasses shared handling for two reused slots, owner and receiver, whose meaning depends
 * on the constructor used. With a ReceiverHost owner, registration always unregisters the previous
 * receiver first, so at most one receiver from this object is registered, using the filter and
 * events the subclass supplies. Other roles remove a cancellation token from a controller, compare
 * view states, or build a MediaStore model loader for the data class held in owner.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import androidx.core.os.CancellationSignal
import androidx.fragment.app.k1_2
import common.CommonUtils
import core.Channel
import core.ChannelHandler
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import mediastore.MediaStoreLoader
import java.io.File

abstract class DynamicReceiver : ModelLoaderFactory {
    @JvmField
    val owner: Any?

    @JvmField
    var receiver: Any?

    abstract fun handleEvent()
    abstract fun getRequestCode(): Int
    abstract fun createIntentFilter(): IntentFilter?

    fun registerReceiver() {
        // Because unregisterReceiver nulls the field, a new ReceiverSystemEvent is created on
        // every registration.
        unregisterReceiver()
        val intentFilter = createIntentFilter()
        // A null filter or one with no actions leaves nothing registered.
        if (intentFilter == null || intentFilter.countActions() == 0) {
            return
        }
        if (receiver == null) {
            receiver = ReceiverSystemEvent(this, 0)
        }
        (owner as ReceiverHost).context.registerReceiver(receiver as BroadcastReceiver, intentFilter)
    }

    fun unregisterReceiver() {
        val broadcastReceiver = receiver
        if (broadcastReceiver != null) {
            // An IllegalArgumentException from unregistering is swallowed, and the field is
            // cleared either way.
            try {
                (owner as ReceiverHost).context.unregisterReceiver(broadcastReceiver as BroadcastReceiver)
            } catch (e: IllegalArgumentException) {
            }
            receiver = null
        }
    }

    fun removeFromPending() {
        val controller = receiver as k1_2
        val key = owner as CancellationSignal
        val pending = controller.e
        // Completes the controller once its last pending token is gone.
        if (pending.remove(key) && pending.isEmpty()) {
            controller.b()
        }
    }

    fun isSameThreadMode(): Boolean {
        val state = CommonUtils.stateFromValue((receiver as k1_2).c.view)
        val expected = (receiver as k1_2).a
        // Example: state 1 with expected 0 gives true, while state 2 with expected 0 gives false.
        return state == expected || state != 2 && expected != 2
    }

    /**
     * The owner is the data class and the receiver is the Context; File and Uri loaders for that
     * class are built from the factory.
     */
    final override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        val dataClass = owner as Class<*>
        return MediaStoreLoader(
            receiver as Context,
            factory.build(File::class.java, dataClass),
            factory.build(Uri::class.java, dataClass),
            dataClass
        )
    }

    constructor(receiver: Any?, owner: Any?) {
        this.receiver = receiver
        this.owner = owner
    }

    constructor(channel: Channel, handler: ChannelHandler) {
        this.receiver = channel
        this.owner = handler
    }

    constructor(host: ReceiverHost) {
        this.owner = host
        this.receiver = null
    }

}
