/*
 * GenericWrapper is one class that plays many unrelated roles, and the constructor used decides
 * which role applies. Its roles include a linked queue of nodes, an HTTP/2 frame logger, a bridge
 * from okhttp results to a callback, a Gson body converter, a request header list, an upgrade
 * dialog and a subchannel state listener. Every role keeps its state only in the two untyped
 * fields, primary and secondary. Each method casts those fields to what its role expects, so
 * calling a method on an instance built for a different role throws ClassCastException.
 */
package app.net

import okhttp3.Call
import okhttp3.Callback as ResponseCallback
import okhttp3.Response
import okhttp3.ResponseBody

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.p_2

import com.dc.radio.R
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter

import util.BundleUtils

import stream.StreamUtils

import app.notification.TaggedDelegate

import channel.AddressGroup
import channel.Attributes
import channel.ConnectivityState
import channel.ScheduledTask
import channel.StateInfo
import channel.StateListener
import channel.Subchannel

import okio.Buffer
import okio.ByteString

import errors.ErrorUtils

import expr.Input
import expr.Operand

import feature.Toggle

import frame.ErrorCode

import headers.HeadersBuilder

import com.google.gson.stream.JsonToken

import queue.Node

import transport.ClientTransport
import transport.SettingKey

import java.io.IOException
import java.util.EnumMap
import java.util.Locale
import java.util.Objects
import java.util.function.Function
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

import config.AppConfig

import app.ui.DispatchHandler

import balancer.Balancer
import balancer.ListenerWrapper

import lantevik.voxradio.activity.DialogActivity
import lantevik.voxradio.activity.MainActivity

import action.ActionClickListener

import dialog.DialogClickListener

import retrofit2.Converter
import rest.Emitter

import com.squareup.picasso.Callback as ResultListener

// Multi-purpose holder; which of its behaviours applies depends on [type].
class GenericWrapper : ValueFormatter, Function<Any?, Any?>, StateListener, ResultListener, Toggle, ResponseCallback, Converter<Any?, Any?> {

    /**
     * Only onStateChange (10 or anything else) and toString (2 and 8) branch on this value; every
     * other method relies on the field contents set by the chosen constructor.
     */
    @JvmField
    var type: Int = 0

    // Holds e.g. the logger, dialog, progress bar, callback, gson, queue head or scheduled task.
    @JvmField
    var primary: Any? = null

    // Holds e.g. the level, handler, call, type adapter, future, queue tail or headers.
    @JvmField
    var secondary: Any? = null

    /**
     * The sub argument is ignored, and both fields stay null.
     */
    constructor(type: Int, sub: Int) {
        this.type = type
    }

    constructor(type: Int, level: Any?, logger: Any?) {
        this.type = type
        secondary = level
        primary = logger
    }

    /**
     * The Int comes last here and in the middle in the level/logger constructor; that position is
     * what lets the two overloads coexist.
     */
    constructor(reader: Any?, future: Any?, type: Int) {
        this.type = type
        primary = reader
        secondary = future
    }

    // Builds and shows the app upgrade dialog.
    constructor(act: Activity, e: DispatchHandler?) {
        // The dialog goes in primary and the handler in secondary; onResult later reads both.
        this.type = 14
        secondary = e
        val d = Dialog(act)
        primary = d
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_app_upgrade)
        // The back key cannot dismiss the dialog, so only the wired buttons or onResult close it.
        d.setCancelable(false)

        val btnUpdateDesc = d.requireViewById<TextView>(R.id.tv_upgrade_desc)
        btnUpdateDesc.text = AppConfig.upgradeDescription

        val btnCancel = d.requireViewById<View>(R.id.tv_cancel)
        btnCancel.setOnClickListener(DialogClickListener(this, 0))

        val btnClose = d.requireViewById<View>(R.id.iv_close)
        btnClose.setOnClickListener(DialogClickListener(this, 1))

        val btnUpdate = d.requireViewById<View>(R.id.tv_do)
        btnUpdate.setOnClickListener(ActionClickListener(7, this, act))

        val window = d.window
        // Throws NullPointerException here if the dialog has no window, before any of the !! uses
        // below.
        Objects.requireNonNull(window)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        d.window!!.attributes.windowAnimations = R.style.DialogAnimation
        d.show()
        d.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The copyType argument is ignored; the result is the same as the one-argument copy.
     */
    constructor(other: GenericWrapper, copyType: Int) : this(other) {
        this.type = 8
    }

    // Copies the url and wraps the headers of another request holder.
    constructor(other: GenericWrapper) {
        // The url reference is shared rather than rebuilt, and the other holder's secondary must
        // be a HeadersBuilder.
        this.type = 8
        this.primary = other.primary
        val headers = other.secondary as HeadersBuilder
        this.secondary = TaggedDelegate(headers, 0)
    }

    /**
     * Defaults the logger to one named after the ClientTransport class.
     */
    constructor(level: Level?) : this(level, Logger.getLogger(ClientTransport::class.java.name)) {
        this.type = 6
    }

    constructor(level: Level?, logger: Logger?) {
        this.type = 6
        kotlin.jvm.internal.i_2.k(level, "level")
        secondary = level
        kotlin.jvm.internal.i_2.k(logger, "logger")
        primary = logger
    }

    /**
     * For 9 the fields get two counters, which reset clears; otherwise secondary gets a
     * HeadersBuilder for addHeader, and primary stays null, so a type-8 toString shows
     * "Request{url=null}".
     */
    constructor(ver: Int) {
        this.type = ver
        if (ver != 9) {
            secondary = HeadersBuilder(3)
        } else {
            primary = AtomicLong()
            secondary = AtomicLong()
        }
    }

    /**
     * The trailing Int is ignored.
     */
    constructor(dd: ScheduledTask, future: ScheduledFuture<*>?, unused: Int) : this(dd, future) {
        this.type = 5
    }

    constructor(dd: ScheduledTask, future: ScheduledFuture<*>?) {
        this.type = 5
        this.primary = dd
        kotlin.jvm.internal.i_2.k(future, "future")
        this.secondary = future
    }

    /**
     * The argument is ignored; the result holds the same pair of counters as the type-9
     * constructor.
     */
    constructor(w: BundleUtils?) : this(9) {
        this.type = 9
    }

    /**
     * Both operands are evaluated against the same input. If the input lacks the first index, the
     * value at the second is returned. Otherwise the value after first+1 is returned; for example,
     * first=3 present gives valueAfter(input, 4).
     */
    override fun apply(value: Any?): Any? {
        val input = value as Input
        var first = (this.primary as Operand).evaluate(input)
        val second = (this.secondary as Operand).evaluate(input)

        val result: Int
        if (!input.has(first)) {
            result = input.valueAt(second)
        } else {
            first++
            result = StreamUtils.valueAfter(input, first)
        }
        return result
    }

    /**
     * primary is a format string taking one integer; with "%d%%" and 5 this gives "5%", and the
     * digits follow the default locale.
     */
    override fun formatValue(i: Int): String {
        return String.format(Locale.getDefault(), primary as String, i)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onStateChange(d: StateInfo) {
        when (type) {
            // The state is stored before the mute check, so the wrapper keeps the latest state
            // even when it is not forwarded.
            10 -> {
                val d1 = secondary as ListenerWrapper
                d1.lastState = d
                if (!d1.muted) {
                    (primary as StateListener).onStateChange(d)
                }
            }
            else -> {
                // secondary = Balancer, primary = Subchannel
                val e = secondary as Balancer
                val d1 = primary as Subchannel
                val group = d1.addressGroup()
                // The key is rebuilt from the addresses with empty attributes. The update is acted
                // on only when the map holds this very subchannel (identity check), so events from
                // a replaced subchannel are ignored.
                val ref = e.subchannels[AddressGroup(group.addresses, Attributes.EMPTY)]
                if (ref === d1) {
                    val newState = d.state
                    // TRANSIENT_FAILURE and IDLE both refresh name resolution; IDLE also asks the
                    // subchannel to reconnect.
                    if (newState == ConnectivityState.TRANSIENT_FAILURE || newState == ConnectivityState.IDLE) {
                        e.helper.refreshNameResolution()
                    }
                    if (newState == ConnectivityState.IDLE) {
                        d1.requestConnection()
                    }
                    val stateInfo = Balancer.stateRef(d1)
                    // A stored TRANSIENT_FAILURE is kept while the new state is CONNECTING or
                    // IDLE. For example, stored TRANSIENT_FAILURE plus new CONNECTING is skipped,
                    // while new READY is stored and updateState runs.
                    if (!(stateInfo.value as StateInfo).state.equals(ConnectivityState.TRANSIENT_FAILURE) || !newState.equals(ConnectivityState.CONNECTING) && !newState.equals(ConnectivityState.IDLE)) {
                        stateInfo.value = d
                        e.updateState()
                    }
                }
            }
        }
    }

    /**
     * Sets the task's cancelled flag, then cancels the future with false, so a run already in
     * progress is not interrupted.
     */
    fun cancel2() {
        (primary as ScheduledTask).cancelled = true
        (secondary as ScheduledFuture<*>).cancel(false)
    }

    /**
     * onSuccess does the same thing, so the bar is hidden on either outcome.
     */
    override fun onError(e: Exception) = (primary as ProgressBar).setVisibility(View.GONE)

    /**
     * The Emitter in secondary stands in as the call for the callback. Any throwable is passed to
     * throwIfFatal and, if that returns, printed, so it does not leave this method.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (primary as retrofit2.Callback<Any?>).onFailure(secondary as Emitter, e)
        } catch (t: Throwable) {
            ErrorUtils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val parsed: retrofit2.Response<Any?>
        try {
            // A parse failure is routed to onFailure and the method returns, so the callback
            // receives exactly one of the two outcomes.
            parsed = (secondary as Emitter).parse(response)
        } catch (t: Throwable) {
            ErrorUtils.throwIfFatal(t)
            try {
                (primary as retrofit2.Callback<Any?>).onFailure(secondary as Emitter, t)
            } catch (t2: Throwable) {
                ErrorUtils.throwIfFatal(t2)
                t2.printStackTrace()
            }
            return
        }
        // An exception from the callback's own onResponse is printed, not turned into an onFailure
        // call.
        try {
            (primary as retrofit2.Callback<Any?>).onResponse(secondary as Emitter, parsed)
        } catch (t: Throwable) {
            ErrorUtils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onSuccess() = (primary as ProgressBar).setVisibility(View.GONE)

    /**
     * The queue keeps head in primary and tail in secondary. Clearing the tail when the last node
     * leaves keeps both null together, which append2 checks.
     */
    @Synchronized
    fun poll(): Node? {
        val result = primary as Node?
        if (result != null) {
            primary = result.next
            if (primary == null) {
                secondary = null
            }
        }
        return result
    }

    /**
     * Waits at most once, for up to 1000 ms, and only when empty. wait releases the monitor so
     * append2 can run, and null is still returned if nothing arrived.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun take(): Node? {
        if (primary == null) {
            (this as Object).wait(1000)
        }
        return poll()
    }

    /**
     * Works only on an instance built with the counter constructor.
     */
    fun reset() {
        (primary as AtomicLong).set(0L)
        (secondary as AtomicLong).set(0L)
    }

    /**
     * The whole body must be exactly one value: trailing content raises JsonIOException. The
     * finally block closes the body even when reading throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val gson = primary as Gson
        val charReader = body.charStream()
        val result: Any?
        val reader = gson.newJsonReader(charReader)
        try {
            val adapter: TypeAdapter<*> = secondary as TypeAdapter<*>
            result = adapter.read(reader)
            // 10 marks the end of the document
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    /**
     * The dialog is dismissed first. Then a null or false result reopens MainActivity from the
     * DialogActivity with FLAG_ACTIVITY_CLEAR_TOP (67108864) and finishes the dialog activity.
     */
    fun onResult(b: Boolean?) {
        val dialog = primary as Dialog?
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss()
        }
        if (b != true) {
            // The handler's target must be a DialogActivity, or the cast throws.
            val act = (secondary as DispatchHandler).target as DialogActivity
            val instance = Intent(act, MainActivity::class.java)
            instance.flags = 67108864
            act.startActivity(instance)
            act.finish()
        }
    }

    /**
     * The first node becomes both head and tail. A head without a tail means the queue's state is
     * broken, so this throws. notifyAll wakes any take() that is waiting.
     */
    @Synchronized
    fun append2(node: Node?) {
        if (secondary != null) {
            (secondary as Node).next = node
            secondary = node
        } else if (primary != null) {
            throw IllegalStateException("Head present, but no tail")
        } else {
            secondary = node
            primary = node
        }
        (this as Object).notifyAll()
    }

    override fun toString(): String {
        return when (type) {
            // A type-2 instance keeps its text in primary and prints it as is.
            2 -> primary as String
            8 -> "Request{url=" + primary + "}"
            else -> super.toString()
        }
    }

    /**
     * namesAndValues is a flat list of alternating name and value. The name must be non-empty, and
     * every character of both name and value must lie in 0x20..0x7E. Any existing entries with the
     * same name, compared ignoring case, are replaced.
     */
    fun addHeader(s1: String, s2: String?) {
        val e = secondary as HeadersBuilder
        if (s1.isEmpty()) throw IllegalArgumentException("name is empty")
        for (i2 in 0 until s1.length) {
            val i1 = s1[i2]
            if (i1.code <= 31 || i1.code >= 127) {
                throw IllegalArgumentException(String.format(
                        Locale.US, "Unexpected char %#04x at %d in header name: %s",
                        i1.code, i2, s1))
            }
        }
        if (s2 == null) throw IllegalArgumentException("value == null")
        for (i1 in 0 until s2.length) {
            val i2 = s2[i1]
            if (i2.code <= 31 || i2.code >= 127) {
                throw IllegalArgumentException(String.format(
                        Locale.US, "Unexpected char %#04x at %d in header value: %s",
                        i2.code, i1, s2))
            }
        }
        val a1 = e.namesAndValues
        var i = 0
        while (i < a1.size) {
            if (s1.equals(a1[i] as String?, ignoreCase = true)) {
                a1.removeAt(i)
                a1.removeAt(i)
                // Two removals drop the pair at i, and stepping back 2 means the pair that moved
                // into i is checked next. For example, [Accept, a, accept, b] with "ACCEPT"
                // removes both pairs.
                i -= 2
            }
            i += 2
        }
        a1.add(s1)
        // Validation ran on the untrimmed value; only the stored copy is trimmed, so " gzip " is
        // stored as "gzip".
        a1.add(s2.trim { it <= ' ' })
    }

    /**
     * Logs at most 64 bytes of the payload as hex, through abbreviate.
     */
    fun logData(i: Int, i1: Int, f: Buffer, i2: Int, z: Boolean) {
        if (!isLoggable2()) return

        (primary as Logger).log(secondary as Level, BundleUtils.directionLabel(i) +
                " DATA: streamId=" + i1 + " endStream=" + z +
                " length=" + i2 + " bytes=" + abbreviate(f))
    }

    fun logGoAway(i: Int, i1: Int, a: ErrorCode?, data: ByteString) {
        if (!isLoggable2()) return

        // The ByteString is copied into a Buffer only so that abbreviate can read it.
        val length = data.size()
        val buffer = Buffer()
        buffer.write(data)
        (primary as Logger).log(secondary as Level,
                BundleUtils.directionLabel(i) + " GO_AWAY: lastStreamId=" + i1 + " errorCode=" + a.toString() + " length=" + length + " bytes=" + abbreviate(buffer))
    }

    /**
     * The payload is printed as a decimal number, and ack is always reported as false.
     */
    fun logPing(i: Int, l: Long) {
        if (!isLoggable2()) return

        (primary as Logger).log(secondary as Level,
                BundleUtils.directionLabel(i) + " PING: ack=false bytes=" + l)
    }

    fun logRstStream(i: Int, i1: Int, a: ErrorCode?) {
        if (!isLoggable2()) return

        (primary as Logger).log(secondary as Level, BundleUtils.directionLabel(i) + " RST_STREAM: streamId=" + i1 + " errorCode=" + a)
    }

    /**
     * Each SettingKey whose id passes p.c is added with the value p.d holds at that id. The
     * EnumMap prints entries in the enum's declaration order.
     */
    fun logSettings(i: Int, p: p_2) {
        if (!isLoggable2()) return

        (primary as Logger).log(secondary as Level,
                BundleUtils.directionLabel(i) + " SETTINGS: ack=false settings=" + EnumMap<SettingKey, Int?>(SettingKey::class.java).apply {
                    for (key in SettingKey.values()) {
                        if (p.c(key.id)) {
                            put(key, p.d[key.id])
                        }
                    }
                })
    }

    fun logWindowUpdate(i: Int, i1: Int, l: Long) {
        if (isLoggable2()) {
            (primary as Logger).log(secondary as Level,
                    BundleUtils.directionLabel(i) + " WINDOW_UPDATE: streamId=" + i1 + " windowSizeIncrement=" + l)
        }
    }

    companion object {
        // Hex of the buffer, cut to 64 bytes with a trailing "..." when longer. It reads a snapshot,
        // so the frame's data stays in the buffer.
        @JvmStatic
        fun abbreviate(f: Buffer): String {
            // For example, a 100-byte buffer yields 128 hex characters followed by "...".
            if (f.size() <= 64L) return f.snapshot().hex()
            val prefix = f.snapshot(minOf(f.size(), 64L).toInt()).hex()
            return "$prefix..."
        }
    }

    /**
     * Every log method checks this first, so no message string is built when the level is
     * disabled; it needs the logger and level from the logger constructors.
     */
    fun isLoggable2(): Boolean = (primary as Logger).isLoggable(secondary as Level)
}
