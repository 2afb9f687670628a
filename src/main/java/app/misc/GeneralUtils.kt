/*
 * Groups unrelated top-level helpers: null and argument checks, set builders, reading a stream
 * into a byte array, lock-free counters on AtomicLong, a run-length penalty over a byte matrix,
 * view helpers and a Custom Tabs service lookup. Most functions stand alone. The null checks and
 * throwUninitializedProperty all pass their exception through trimStackTrace with UTILS_CLASS_NAME
 * before throwing. readAllBytes hands its queue of chunks to concatChunks. setLayoutSuppressed
 * reads and may clear the shared suppressLayoutEnabled flag.
 */
@file:JvmName("GeneralUtils")

package app.misc

import android.content.Intent
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dc.radio.R
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import views.DescendantsBlock
import views.IndexedSequence

// Name of this file's class, used to cut its own frames from thrown stack traces
private const val UTILS_CLASS_NAME = "app.misc.GeneralUtils"

/**
 * Upper bound on the total bytes readAllBytes collects; once reached, one extra read decides
 * whether input was left over.
 */
private const val MAX_BUFFER_SIZE = 2147483639

/**
 * Shared by every caller; once setLayoutSuppressed catches NoSuchMethodError it stays false, and
 * later calls below SDK 29 do nothing.
 */
@JvmField
public var suppressLayoutEnabled: Boolean = true

@JvmField
public val CHROME_PACKAGES: Array<String> = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")

@JvmField
public val sHelper: common.Holder = common.Holder(2)

/**
 * No arguments give EmptySet.INSTANCE, one gives a singleton set, and more give a LinkedHashSet
 * that keeps first-seen order and collapses duplicates, so (a, b, a) yields [a, b].
 */
public fun setOf(vararg os: Any?): Set<Any?> {
    val length = os.size
    var result: Set<Any?> = collections.EmptySet.INSTANCE
    if (length > 0) {
        val count = os.size
        result = if (count != 0) {
            if (count != 1) {
                val set = LinkedHashSet<Any?>(support.Helpers.mapCapacity(os.size))
                set.addAll(os)
                set
            } else Collections.singleton(os[0])
        } else collections.EmptySet.INSTANCE
    }
    return result
}

/**
 * printStackTrace also writes causes and suppressed exceptions; the flush pushes anything buffered
 * in the PrintWriter into the StringWriter before it is read.
 */
public fun stackTraceToString(e: Exception): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    e.printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

/**
 * The step sign follows the receiver: a step of 3 is passed as 3 for an ascending range and as -3
 * for a descending one, with first and last unchanged.
 */
public inline fun IntRange.progressionWithStep(i: Int): numeric.IntProgression {
    if (i <= 0) throw IllegalArgumentException("Step must be positive, was: $i.")
    return numeric.IntProgression(this.first, this.last, if (this.step > 0) i else -i)
}

public inline fun Any?.prefixWith(s: String): String {
    return s + this
}

/**
 * From SDK 29 the call is made directly; below that it is tried only while the shared flag is
 * true, and a missing method turns the flag off for good.
 */
public fun setLayoutSuppressed(group: ViewGroup, z: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        group.suppressLayout(z)
    } else if (suppressLayoutEnabled) {
        try {
            group.suppressLayout(z)
        } catch (e: NoSuchMethodError) {
            suppressLayoutEnabled = false
        }
    }
}

/**
 * Never returns normally; trimming makes the caller, not this helper, the top frame of the trace.
 */
public fun throwUninitializedProperty(str: String) {
    val exception = UninitializedPropertyAccessException("lateinit property $str has not been initialized")
    trimStackTrace(UTILS_CLASS_NAME, exception)
    throw exception
}

@Throws(IOException::class)
public fun InputStream.readAllBytes(): ByteArray {
    val bufferList = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the max picks 128 and the min keeps it: the first chunk is 128
    // bytes.
    var bufferSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalBytes = 0
    while (totalBytes < MAX_BUFFER_SIZE) {
        val chunkSize = minOf(bufferSize, MAX_BUFFER_SIZE - totalBytes)
        val byteArray = ByteArray(chunkSize)
        bufferList.add(byteArray)
        var bytesRead = 0
        while (bytesRead < chunkSize) {
            val readResult = this.read(byteArray, bytesRead, chunkSize - bytesRead)
            // End of stream mid-chunk: only totalBytes are stitched, so the unfilled tail of the
            // last chunk is dropped; an empty stream gives a zero-length array.
            if (readResult == -1) {
                return concatChunks(bufferList, totalBytes)
            }
            bytesRead += readResult
            totalBytes += readResult
        }
        // Chunk sizes grow fourfold below 4096, then double: 128, 512, 2048, 8192, 16384 and so
        // on; the Long product is clamped to Int range before use.
        val newBufferSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = when {
            newBufferSize > Int.MAX_VALUE -> Int.MAX_VALUE
            newBufferSize < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> newBufferSize.toInt()
        }
    }
    // All MAX_BUFFER_SIZE bytes were filled, so a single further read shows whether the input was
    // larger than fits.
    if (this.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return concatChunks(bufferList, MAX_BUFFER_SIZE)
}

/**
 * Expects chunks in stream order whose sizes add up to at least fullLen. A first chunk of exactly
 * fullLen is returned as is; otherwise it is widened to fullLen and the rest copied in.
 */
public fun concatChunks(
    chunks: ArrayDeque<ByteArray>, fullLen: Int
): ByteArray {
    if (chunks.isEmpty()) {
        return ByteArray(0)
    }
    val result = chunks.remove()
    if (result.size == fullLen) {
        return result
    }
    var remaining = fullLen - result.size
    val copy = result.copyOf(fullLen)
    while (remaining > 0) {
        val buf = chunks.remove()
        val bytesToCopy = minOf(remaining, buf.size)
        // Example: chunks of 128 and 512 with fullLen 300 copy the first 128 bytes, then 172 bytes
        // of the second chunk at offset 128.
        System.arraycopy(buf, 0, copy, fullLen - remaining, bytesToCopy)
        remaining -= bytesToCopy
    }
    return copy
}

/**
 * The mask keeps sign extension out: byte 0xAB, as Int -85, gives indices 10 and 11 into
 * rpc.Hex.DIGITS.
 */
public inline fun Byte.byteToHex(): String {
    val charArray = CharArray(2)
    val digits = rpc.Hex.DIGITS
    charArray[0] = digits[(this.toInt() shr 4) and 15]
    charArray[1] = digits[this.toInt() and 15]
    return String(charArray)
}

/**
 * End-exclusive range; an end of Int.MIN_VALUE returns EMPTY because i - 1 would overflow.
 */
public inline fun Int.untilRange(i: Int): IntRange {
    return if (i <= Int.MIN_VALUE) IntRange.EMPTY
    else IntRange(this, i - 1)
}

/**
 * Compare-and-set loop that retries when another thread changes the value; it returns the value
 * seen before the add, and Long.MAX_VALUE stays fixed.
 */
public fun AtomicLong.addCapped(j: Long): Long {
    while (true) {
        val current = this.get()
        if (current == Long.MAX_VALUE) return Long.MAX_VALUE
        if (this.compareAndSet(current, current.saturatedAdd(j))) {
            return current
        }
    }
}

/**
 * Overflow wraps negative and is replaced by Long.MAX_VALUE, so Long.MAX_VALUE - 1 plus 5 gives
 * Long.MAX_VALUE.
 */
public inline fun Long.saturatedAdd(l: Long): Long {
    val x = this + l
    return if (x < 0L) Long.MAX_VALUE else x
}

/**
 * Skips the same object, since a throwable cannot take itself as suppressed.
 */
public fun Throwable.addSuppressedIfDifferent(th: Throwable) {
    if (this !== th) {
        platform.PlatformSupport.INSTANCE.addSuppressed(this, th)
    }
}

/**
 * With z true each row is scanned across its columns, otherwise each column down its rows. Every
 * run of five or more equal bytes adds its length minus 2: a run of 5 adds 3, a run of 7 adds 5.
 */
public inline fun qrcode.ByteMatrix.scoreRuns(z: Boolean): Int {
    val height = this.height
    val width = this.width
    val outerLimit = if (z) height else width
    val innerLimit = if (z) width else height
    val array = this.bytes as Array<ByteArray>
    var penalty = 0
    for (i2 in 0 until outerLimit) {
        var runLength = 0
        var previous: Byte = -1
        for (i3 in 0 until innerLimit) {
            val b = if (z) array[i2][i3] else array[i3][i2]
            if (b == previous) {
                runLength++
            } else {
                if (runLength >= 5) {
                    penalty = runLength - 5 + 3 + penalty
                }
                previous = b
                runLength = 1
            }
        }
        // Scores the run that reaches the end of the line, which the loop only scores when a value
        // changes.
        if (runLength >= 5) {
            penalty = runLength - 5 + 3 + penalty
        }
    }
    return penalty
}

public inline fun equalsNullSafe(obj: Any?, obj2: Any?): Boolean {
    return if (obj == null) obj2 == null else obj == obj2
}

/**
 * Compares i3 bytes starting at i in the receiver and i2 in bytes2; bounds are not checked here,
 * so an overrun throws ArrayIndexOutOfBoundsException.
 */
public fun ByteArray.rangeEquals(
    i: Int, bytes2: ByteArray, i2: Int, i3: Int
): Boolean {
    for (i4 in 0 until i3) {
        if (this[i + i4] != bytes2[i2 + i4]) {
            return false
        }
    }
    return true
}

/**
 * Each view from the DescendantsBlock sequence gets a ListenerHolder tag if it lacks one, then has
 * its listeners' onRelease called.
 */
public fun View.releasePoolingContainers() {
    val block = DescendantsBlock(this, null)
    val it = IndexedSequence(block, 3).iterator()
    while (it.hasNext()) {
        val next = it.next() as View
        var holder = next.getTag(R.id.pooling_container_listener_holder_tag) as pooling.ListenerHolder?
        if (holder == null) {
            holder = pooling.ListenerHolder()
            next.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        val list = holder.listeners
        // Listeners run last-added first.
        for (index in list.lastIndex downTo 0) {
            list[index].onRelease()
        }
    }
}

public fun checkStateNotNull(value: Any?, expression: String) {
    if (value == null) {
        val e = IllegalStateException(expression + " must not be null")
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

public fun throwIfNull(value: Any?) {
    if (value == null) {
        val e = NullPointerException()
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

public fun checkNotNullWithMessage(value: Any?, message: String) {
    if (value == null) {
        val e = NullPointerException(message)
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

public fun checkExpressionNotNull(value: Any?, expression: String) {
    if (value == null) {
        val e = NullPointerException(expression + " must not be null")
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

public fun checkParameterNotNull(value: Any?, paramName: String) {
    if (value == null) {
        val e = NullPointerException(parameterNullMessage(paramName))
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

/**
 * OR-ing the two values is negative when either is, catching both negative cases in one test.
 * Example: size 10, offset 4, byteCount 7 throws because 6 < 7.
 */
public fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

public fun checkArgumentNotNull(value: Any?, paramName: String) {
    if (value == null) {
        val e = IllegalArgumentException(parameterNullMessage(paramName))
        trimStackTrace(UTILS_CLASS_NAME, e)
        throw e
    }
}

/**
 * With no pending throwable a failing close propagates; otherwise the close failure is attached to
 * e as suppressed and e is left to the caller.
 */
public fun closeFinally(closeable: Closeable?, e: Throwable?) {
    if (closeable != null) {
        if (e == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                e.addSuppressedIfDifferent(closeException)
            }
        }
    }
}

public fun compareInts(i: Int, i1: Int): Int {
    return if (i < i1) -1 else if (i == i1) 0 else 1
}

public fun parameterNullMessage(paramName: String): String {
    // Frame 4 is the method whose parameter was null
    val element = Thread.currentThread().stackTrace[4]
    return "Parameter specified as non-null is null: method ${element.className}.${element.methodName}, parameter $paramName"
}

/**
 * Returns the first package in the PackageManager's result order that is listed in
 * CHROME_PACKAGES, not the first in the array's order; null when none matches.
 */
public fun getChromePackage(): String? {
    val context = com.facebook.v.a()
    val intent = Intent("android.support.customtabs.action.CustomTabsService")
    val list = context.packageManager.queryIntentServices(intent, 0)
    val packages = CHROME_PACKAGES
    val set = HashSet<String>(support.Helpers.mapCapacity(3))
    set.addAll(packages)
    for (info in list) {
        val serviceInfo = info.serviceInfo
        if (serviceInfo != null && set.contains(serviceInfo.packageName)) {
            return serviceInfo.packageName
        }
    }
    return null
}

public fun getValidRedirectUri(developerDefinedRedirectURI: String): String {
    val appEventsValue = com.facebook.appevents.g_2.a
    if (com.facebook.appevents.g_2.q(com.facebook.v.a(), developerDefinedRedirectURI)) {
        return developerDefinedRedirectURI
    }
    if (com.facebook.appevents.g_2.q(com.facebook.v.a(), com.facebook.v.a().packageName.prefixWith("fbconnect://cct."))) {
        return com.facebook.v.a().packageName.prefixWith("fbconnect://cct.")
    }
    return ""
}

/**
 * Duplicates collapse and iteration order is not kept, unlike setOf.
 */
public fun newHashSet(vararg os: Any?): HashSet<Any?> {
    val set = HashSet<Any?>(support.Helpers.mapCapacity(os.size))
    set.addAll(os)
    return set
}

/**
 * Wraps in list order, so [a, b] gives InterceptedChannel(InterceptedChannel(channel, a), b) with
 * b outermost.
 */
public fun interceptChannel(channel: rpc.Channel, interceptors: List<rpc.Interceptor>): rpc.Channel {
    var result = channel
    for (interceptor in interceptors) {
        result = rpc.InterceptedChannel(result, interceptor)
    }
    return result
}

/**
 * Non-TextView input gives false. An inputType of 128 or a PasswordTransformationMethod gives true
 * at once; otherwise the whitespace-stripped text is checked for a card number, then the type or
 * content for an email.
 */
public fun isSensitiveUserData(view: View?): Boolean {
    var sensitive = false
    if (view is TextView) {
        if (if (view.inputType == 128) false else view.transformationMethod !is PasswordTransformationMethod) {
            val text = viewtext.ViewTexts.textOf(view)
            val pattern = Pattern.compile("\\s")
            val digitsOnly = pattern.matcher(text).replaceAll("")
            val length = digitsOnly.length
            var isCardNumber = false
            // Example: "4111 1111 1111 1111" has 16 digits; doubled digits give 8 + 7 × 2 = 22 and
            // the rest 8, a sum of 30, so it counts as a card number.
            if (length >= 12 && length <= 19) {
                // Luhn checksum, from the rightmost digit
                var sum = 0
                var doubleDigit = false
                var allDigits = true
                for (index in length - 1 downTo 0) {
                    val charAt = digitsOnly[index]
                    if (!Character.isDigit(charAt)) {
                        allDigits = false
                        break
                    }
                    var digit = Character.digit(charAt.code, 10)
                    if (digit < 0) {
                        throw IllegalArgumentException("Char $charAt is not a decimal digit")
                    }
                    if (doubleDigit) {
                        digit *= 2
                        if (digit > 9) {
                            // A doubled digit above 9 is reduced to its digit sum: 7 gives 14,
                            // which becomes 5.
                            digit = digit % 10 + 1
                        }
                    }
                    sum += digit
                    doubleDigit = !doubleDigit
                }
                isCardNumber = allDigits && sum % 10 == 0
            }
            // A card number, or an inputType of 96, 112 or 3, skips the email test and counts as
            // sensitive; otherwise only type 32 or text matching EMAIL_ADDRESS does.
            if (!isCardNumber && view.inputType != 96 && view.inputType != 112 && view.inputType != 3) {
                val isEmail = if (view.inputType == 32) {
                    true
                } else {
                    val currentText = viewtext.ViewTexts.textOf(view)
                    if (currentText.length == 0) false else Patterns.EMAIL_ADDRESS.matcher(currentText).matches()
                }
                if (!isEmail) {
                    return sensitive
                }
            }
        }
        sensitive = true
    }
    return sensitive
}

/**
 * Lock-free decrement; Long.MAX_VALUE is left as is, and a result below zero is reported through
 * onError and stored as 0.
 */
public fun AtomicLong.subtractProduced(n: Long) {
    var current: Long
    var next: Long
    do {
        current = this.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        next = current - n
        if (next < 0L) {
            support.Helpers.onError(IllegalStateException("More produced than requested: " + next))
            next = 0L
        }
    } while (!this.compareAndSet(current, next))
}

/**
 * Turns a CompletedExceptionally state into a failure result carrying its cause; any other state
 * passes through.
 */
public fun recoverResult(state: Any?): Any? {
    return if (state is jobs.CompletedExceptionally) results.Results.createFailure(state.cause) else state
}

/**
 * Drops every frame up to and including the deepest one from className. Example: frames
 * [GeneralUtils, caller, ...] keep [caller, ...]; with no match, lastIndex ends at 0 and the whole
 * trace is kept.
 */
public fun trimStackTrace(className: String, e: RuntimeException) {
    val stackTrace = e.stackTrace
    val length = stackTrace.size
    var lastIndex = -1
    for (index in 0 until length) {
        if (className == stackTrace[index].className) {
            lastIndex = index
        }
    }
    lastIndex++
    e.stackTrace = stackTrace.copyOfRange(lastIndex, length)
}
