/*
 * Holds one of several unrelated roles in three shared slots (primary, secondary and a paused
 * flag), chosen by the integer type set in each constructor, so every method only works when the
 * holder was built for its role and otherwise fails on a cast. The roles seen here are request
 * tracking (a weak set of live requests plus a pending list), codec adapter creation from two
 * handler-thread suppliers, noisy-audio receiver registration, reflective choice of an object
 * constructor, an HTTP client with a size-capped disk cache, a stream source that runs a task once
 * and then polls a queue, and a lock-guarded task queue drained by one flusher at a time.
 */
package app.media

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.StatFs
import com.google.android.gms.auth.api.signin.internal.v
import android.util.Log
import androidx.emoji2.text.s_2
import androidx.lifecycle.Observer
import buffering.StreamBuffer
import codec.AsyncCodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import codec.HandlerThreadSupplier
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.internal.h0_2
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.common.internal.w_2
import com.google.gson.internal.ObjectConstructor
import common.CommonUtils
import factory.TypedInstanceFactory
import failure.ErrorConstructor
import okhttp3.Cache as DiskCache
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import instantiation.NoArgsConstructor
import androidx.loader.content.Loader
import playback.PlaybackListener
import playback.PlaybackReceiver
import com.google.gson.internal.reflect.ReflectionHelper
import request.Request
import request.SingleRequest
import streams.StreamQueue
import streams.StreamSource
import supplier.Supplier
import tasks.QueuedTask
import tasks.Task
import trace.Tracing
import com.google.gson.reflect.TypeToken as TypeReference
import util.CollectionUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Future

open class TypedHolder : Observer<Any?>, CodecAdapterFactory, StreamSource {

    /**
     * Role 0 delegates to the object in secondary, role 1 reports how many requests are tracked
     * plus the paused flag, role 8 prints the instance-creator map, and every other role uses the
     * default text.
     */
    final override fun toString(): String {
        return when (type) {
            0 -> (secondary as v).toString()
            1 -> super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + paused + "}"
            8 -> (primary as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    final override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = configuration.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The trace section covers only codec creation and adapter construction;
            // initialization below runs outside it.
            Tracing.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            adapter = AsyncCodecAdapter(
                codec,
                (primary as Supplier<*>).get() as HandlerThread,
                (secondary as Supplier<*>).get() as HandlerThread,
                paused
            )
            Tracing.endSection()
            // If initialization throws, adapter is already set, so the catch releases the adapter
            // instead of the bare codec.
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Role 0 observer: any change sets the result on the SignInHubActivity stored in the
     * callback's d field, finishes it, and marks paused.
     */
    final override fun onChanged(o: Any?) {
        val callback = secondary as v
        val activity = callback.d as SignInHubActivity
        activity.setResult(activity.f, activity.g)
        (callback.d as SignInHubActivity).finish()
        paused = true
    }

    /**
     * A null request counts as removed. Both removals always run, because the set removal happens
     * first and the list removal is evaluated before the && can short-circuit; the request is
     * cleared if it was in either, e.g. a request found only in the pending list still returns
     * true and is cleared.
     */
    fun clearAndRemove(request: Request?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        val removedFromSet = (primary as MutableSet<Any?>).remove(request)
        if (!(secondary as MutableList<Any?>).remove(request) && !removedFromSet) {
            removed = false
        }
        if (removed) {
            (request as SingleRequest).clear()
        }
        return removed
    }

    /**
     * Role 8 resolution order: creator lookups, EnumSet or EnumMap factories, an accessible no-arg
     * constructor, default collection or map implementations, an instantiability check, and
     * finally unsafe allocation only when paused (useUnsafe) is set.
     */
    fun constructorFor(typeReference: TypeReference<*>): ObjectConstructor<*> {
        val type = typeReference.type
        val rawType = typeReference.rawType
        // Both the full generic type and its raw class are looked up in the creator map before any
        // built-in strategy is tried.
        CommonUtils.checkInstanceCreator((primary as Map<Any?, Any?>)[type])
        CommonUtils.checkInstanceCreator((primary as Map<Any?, Any?>)[rawType])
        // EnumSet matches any subtype, while EnumMap matches only the exact class.
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var collectionConstructor: ObjectConstructor<*>? = null
        val specialConstructor: ObjectConstructor<*>? = if (assignableFrom) {
            TypedInstanceFactory(type, 8)
        } else if (rawType == EnumMap::class.java) {
            TypedInstanceFactory(type, 9)
        } else {
            null
        }
        if (specialConstructor != null) {
            return specialConstructor
        }
        kotlin.jvm.internal.i_2.v(secondary as List<*>)
        val defaultConstructor: ObjectConstructor<*>? = run {
            // Abstract types yield null here so resolution falls through to the collection and map
            // defaults.
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            val declaredConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            // A failure to make the constructor accessible becomes an ErrorConstructor carrying
            // the message rather than an exception thrown at this point.
            val message: String? = try {
                declaredConstructor.isAccessible = true
                null
            } catch (e: Exception) {
                "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
            }
            if (message != null) {
                ErrorConstructor(message)
            } else {
                NoArgsConstructor(declaredConstructor)
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // Checks go from the most specific interface down, since a SortedSet is also a Set and a
        // ConcurrentNavigableMap is also a ConcurrentMap; reversing them would pick the wrong
        // default.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                j0_2(17)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                h0_2(18)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                j0_2(18)
            } else {
                h0_2(19)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                j0_2(19)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                h0_2(20)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                j0_2(20)
            } else if (type is ParameterizedType && !String::class.java
                    .isAssignableFrom(TypeReference.get(type.actualTypeArguments[0]).rawType)) {
                h0_2(21)
            } else {
                j0_2(21)
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }
        // Only reached when nothing matched, so interfaces and abstract non-collection types end
        // here with an error constructor.
        val message = checkInstantiable(rawType)
        if (message != null) {
            return ErrorConstructor(message)
        }
        // Unsafe allocation is only used when it was enabled for this holder.
        val fallback: ObjectConstructor<*> = if (paused) {
            w_2(this, rawType, 25)
        } else {
            val s1 = "Unable to create instance of " + rawType +
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            ErrorConstructor(s1)
        }
        return fallback
    }

    /**
     * Role 10: the first call runs the task in primary and sets paused so later calls skip it;
     * each call then polls the buffer's queue and returns null when it is empty.
     */
    final override fun next(): InputStream? {
        if (!paused) {
            (primary as Runnable).run()
            paused = true
        }
        return ((secondary as StreamBuffer).streamQueue as StreamQueue).queue.poll() as InputStream?
    }

    /**
     * Iterates over a snapshot of the tracked set. Running requests are cleared under their lock,
     * with the running check repeated inside the lock because it may change between checks, and
     * then moved to the pending list; requests that are not running are left alone.
     */
    fun pauseRequests() {
        paused = true
        for (request in CollectionUtils.getSnapshot(primary as Set<*>) as ArrayList<Request>) {
            val singleRequest = request as SingleRequest
            if (singleRequest.isRunning()) {
                synchronized(singleRequest.lock) {
                    if (singleRequest.isRunning()) {
                        singleRequest.clear()
                    }
                }
                (secondary as MutableList<Any?>).add(singleRequest)
            }
        }
    }

    /**
     * Incomplete requests whose status, read under the lock, is not 6 are cleared; they are
     * restarted at once unless paused, in which case they wait in the pending list.
     */
    fun restartRequests() {
        for (request in CollectionUtils.getSnapshot(primary as Set<*>) as ArrayList<Request>) {
            val singleRequest = request as SingleRequest
            if (!singleRequest.isComplete()) {
                val cleared = synchronized(singleRequest.lock) {
                    if (singleRequest.status == 6) 1 else 0
                }
                if (cleared == 0) {
                    singleRequest.clear()
                    if (!paused) {
                        singleRequest.begin()
                        continue
                    }
                    (secondary as MutableList<Any?>).add(singleRequest)
                }
            }
        }
    }

    /**
     * Begins every tracked request that is neither complete nor running, then empties the pending
     * list as a whole.
     */
    fun resumeRequests() {
        paused = false
        for (request in CollectionUtils.getSnapshot(primary as Set<*>) as ArrayList<Request>) {
            val singleRequest = request as SingleRequest
            if (!singleRequest.isComplete() && !singleRequest.isRunning()) {
                singleRequest.begin()
            }
        }
        (secondary as MutableList<Any?>).clear()
    }

    /**
     * Every request joins the tracked set; while paused it is cleared and parked in the pending
     * list until resumeRequests or restartRequests begins it.
     */
    fun runRequest(request: SingleRequest) {
        (primary as MutableSet<Any?>).add(request)
        if (!paused) {
            request.begin()
        } else {
            request.clear()
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request")
            }
            (secondary as MutableList<Any?>).add(request)
        }
    }

    /**
     * Repeating a call with the same value does nothing, so the receiver is never registered or
     * unregistered twice in a row.
     */
    fun setEnabled(enabled: Boolean) {
        // In this role paused records that the receiver is registered; enabling registers it for
        // noisy-audio broadcasts, disabling unregisters it.
        if (enabled && !paused) {
            (primary as Context).registerReceiver(secondary as PlaybackReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            paused = true
        } else if (!enabled && paused) {
            (primary as Context).unregisterReceiver(secondary as PlaybackReceiver)
            paused = false
        }
    }

    /**
     * Uses the lock object from role 6; once paused is set, later futures are ignored.
     */
    fun setFuture(future: Future<*>) {
        synchronized(primary!!) {
            if (!paused) {
                this.secondary = future
            }
        }
    }

    /**
     * The deque is created lazily under the same lock, so secondary is null until the first task
     * is queued.
     */
    fun enqueue(task: QueuedTask) {
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = ArrayDeque<Any?>()
            }
            (secondary as Queue<Any?>).add(task)
        }
    }

    /**
     * The first block claims the draining role by setting paused, so a concurrent flush returns at
     * once, as does a flush before anything was queued. Tasks are taken one at a time under the
     * lock but executed outside it, so other threads can enqueue meanwhile; paused is reset under
     * the lock only when the queue is found empty.
     */
    fun flush(target: s_2) {
        synchronized(primary!!) {
            if (secondary == null || paused) {
                return
            }
            paused = true
        }
        while (true) {
            var task: Task?
            synchronized(primary!!) {
                task = (secondary as Queue<*>).poll() as Task?
                if (task == null) {
                    paused = false
                    return
                }
            }
            (task as QueuedTask).execute(target)
        }
    }

    companion object {

        /**
         * 判断类可不可以被实例化：不能时返回错误信息，能时返回 null
         */
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator " + "or a TypeAdapter for this type. Interface name: ${type.name}"
            } else if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Register an InstanceCreator " + "or a TypeAdapter for this type. Class name: ${type.name}"
            } else null
        }

        /**
         * Uses a fixed subdirectory of the app cache and creates it if it does not exist.
         */
        private fun cacheDirFor(context: Context): File {
            val cache = File(context.applicationContext.cacheDir, "picasso-cache")
            if (!cache.exists()) {
                cache.mkdirs()
            }
            return cache
        }

        /**
         * Sizes the cache from block count times block size: a 32 GiB volume gives 34,359,738,368
         * / 50 = 687,194,767 bytes, which the constructor then caps at 52,428,800. If StatFs
         * rejects the path, 5 MiB is used instead.
         */
        private fun cacheSizeFor(cacheDir: File): Long {
            return try {
                val statFs = StatFs(cacheDir.absolutePath)
                val available = statFs.blockCountLong * statFs.blockSizeLong
                // Target 2% of the total space.
                available / 50L
            } catch (ignored: IllegalArgumentException) {
                5242880L
            }

        }

        /**
         * Builds an HTTP client whose responses are cached in cacheDir up to maxByteCount bytes.
         */
        private fun createCacheBuilder(cacheDir: File, maxByteCount: Long): HttpClient {
            val builder = HttpClientBuilder()
            builder.cache(DiskCache(cacheDir, maxByteCount))
            return builder.build()
        }
    }

    /**
     * Selects the role set up by the constructor; toString depends on it.
     */
    @JvmField
    var type: Int = 0

    /**
     * First slot, by role: the tracked request set, a handler-thread supplier, the application
     * context, the creator map, the HTTP client, the stream task, the loader, the lock object or a
     * plain value.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, by role: the pending request list, the second supplier, the playback receiver,
     * the filter list, the disk cache, the stream buffer, the callback, or the task queue or
     * future.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Meaning depends on role: requests paused, the adapter flag, receiver registered, use unsafe,
     * stream task already run, or a flush in progress.
     */
    @JvmField
    var paused: Boolean = false

    constructor(primary: Any?, secondary: Any?, paused: Boolean, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.paused = paused
    }

    /**
     * Type 6 creates the lock used by setFuture, enqueue and flush. Any value other than 4, 5 or 6
     * sets up request tracking, where the set holds requests weakly but the pending list holds
     * them strongly.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> {
                primary = null
                paused = false
                secondary = null
            }
            5 -> paused = false
            6 -> primary = Any()
            else -> {
                primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Role 2 keeps the application context rather than the given one, and the receiver is built
     * with this holder.
     */
    constructor(init: Context, handler: Handler, listener: PlaybackListener) {
        this.type = 2
        this.primary = init.applicationContext
        this.secondary = PlaybackReceiver(this, handler, listener)
    }

    constructor(context: Context) : this(cacheDirFor(context))

    /**
     * Clamps the size into the range 5 MiB to 50 MiB: a 100 MiB volume gives 2 MiB, which is
     * raised to 5,242,880.
     */
    constructor(cacheDir: File) : this(cacheDir, Math.max(Math.min(cacheSizeFor(cacheDir), 52428800L), 5242880L))

    constructor(filters: List<*>, instanceCreators: Map<*, *>, useUnsafe: Boolean) {
        this.type = 8
        this.primary = instanceCreators
        this.paused = useUnsafe
        this.secondary = filters
    }

    /**
     * The client constructor sets paused to true, and this body then overrides it to false.
     */
    constructor(file: File, long: Long) : this(createCacheBuilder(file, long)) {
        this.paused = false
    }

    constructor(i: Int, boolean: Boolean) : this(HandlerThreadSupplier(i, 0), HandlerThreadSupplier(i, 1), boolean, 3)

    /**
     * Role 9 keeps the client together with its own cache object.
     */
    constructor(client: HttpClient) {
        this.type = 9
        this.paused = true
        this.primary = client
        this.secondary = client.cache()
    }

    /**
     * The integer argument is ignored.
     */
    constructor(buffer: StreamBuffer, task: Runnable, i: Int) : this(buffer, task)

    constructor(buffer: StreamBuffer, task: Runnable) {
        this.type = 10
        this.secondary = buffer
        this.paused = false
        this.primary = task
    }

    constructor(loader: Loader<*>, callback: v) {
        this.type = 0
        this.paused = false
        this.primary = loader
        this.secondary = callback
    }

    constructor(value: Any?) {
        this.type = 11
        this.primary = value
    }

}
