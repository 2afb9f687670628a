package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Extension of [android.content.BroadcastReceiver] which assigns an unique identifier to each
 * broadcast listener, making it act like an explicit broadcast
 */
abstract class IdentifiedBroadcastReceiver(private val identifier: Long) : BroadcastReceiver() {

    abstract val intentFilter: IntentFilter

    //region Registration

    fun register(context: Context) {
        // Always uses the application context, so register, unregister and send share one
        // LocalBroadcastManager.
        getLocalBroadcastManager(context).registerReceiver(this, intentFilter)
    }

    /**
     * Returns false instead of throwing when unregistering fails.
     */
    fun unregister(context: Context) = runCatching {
        getLocalBroadcastManager(context).unregisterReceiver(this)
    }.isSuccess

    //endregion

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val extras = intent.extras
        // A missing extra reads as -1, so a receiver built with identifier -1 also accepts
        // untagged intents matching its filter.
        val identifier = intent.getLongExtra(EXTRA_IDENTIFIER, -1L)

        // Intents without an action are ignored even when the identifier matches.
        if (action != null && identifier == this.identifier)
            onBroadcast(context, action, extras)
    }

    /**
     * Called when a broadcast is received
     *
     * @param context the runtime-value context in which the broadcast has been sent
     * @param action the received action
     * @param extras the received extras
     */
    abstract fun onBroadcast(context: Context, action: String, extras: Bundle?)

    companion object {

        private const val EXTRA_IDENTIFIER = "identifier"

        private fun getLocalBroadcastManager(context: Context) = LocalBroadcastManager.getInstance(context.applicationContext)

        /**
         * Sends a broadcast to all instances of [IdentifiedBroadcastReceiver] listening for the given
         * [identifier]
         *
         * @param context the context in which the broadcast must be sent
         * @param identifier the identifier which must be received
         * @param action the action to send
         * @param extras the extras to append to the request
         */
        fun sendBroadcast(context: Context, identifier: Long, action: String, extras: Bundle?) {
            val intent = Intent(action)

            if (extras != null)
                intent.putExtras(extras)

            // Set after the extras, so it overrides any "identifier" key they contain.
            intent.putExtra(EXTRA_IDENTIFIER, identifier)
            getLocalBroadcastManager(context).sendBroadcast(intent)
        }

    }

}
