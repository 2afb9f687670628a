/*
 * Bundles many unrelated callback implementations into one class. Each constructor stores a
 * numeric type code and a target object, and each callback casts target to the class it needs.
 * Only onActionResult, onStart, toString and apply branch on type. The other methods ignore it, so
 * calling one on an instance built for a different target fails with a ClassCastException. The
 * Bundle readers (getParam, plus getBoolean, getInteger, getJsonArray and resolveLocalizedString
 * built on it) share one key fallback from "gcm.n." names to "gcm.notification." names, and the
 * companion helpers use the same prefixes.
 */
package app.notification

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dc.radio.R
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.onesignal.s3_2

import java.io.File
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Function

import lantevik.voxradio.activity.BillingSubscribeActivity
import lantevik.voxradio.activity.DriveModeActivity

import org.json.JSONArray
import org.json.JSONException

import async.ResultFuture
import auth.TokenRefresher
import availability.AvailabilityCheck
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import callback.TimerCallback
import codes.Ean13Writer
import config.AppConfig
import consent.BitReader
import consent.FieldDefs
import display.ImpressionTracker
import display.InAppDisplay
import errors.NetworkException
import events.EventCallback
import flow.OnSubscribe
import futures.BaseFuture
import futures.Failure
import headers.HeadersBuilder
import helpers.StreamUtils
import inapp.DismissType
import listeners.FilterListener
import matrix.BitMatrix
import measurement.EventLogger
import measurement.MeasurementComponent
import measurement.MeasurementEventListener
import measurement.MeasurementHost
import measurement.NetworkCallback
import measurement.NetworkRequestHandler
import measurement.RefreshHolder
import messaging.AdCallback
import messaging.AnalyticsEventsManager
import items.RadioItem
import net.Endpoint
import player.PlayerActivity
import precondition.Preconditions
import reactive.Emitter
import recaptcha.RecaptchaCall
import settings.SettingsCallback
import storage.FileStore
import tasks.SuccessListener
import telemetry.TelemetryClient
import telemetry.TelemetryService
import utils.BundleUtils

class TaggedDelegate : com.google.android.gms.common.api.internal.t_2, zzr, NetworkCallback, MeasurementEventListener, OnApplyWindowInsetsListener, AvailabilityCheck, TimerCallback, OnFailureListener, Continuation<Any?, Any?>, SettingsCallback, OnSubscribe, BarcodeWriter, Function<Any?, Any?>, SuccessListener, FilterListener {

    /**
     * Branch selector read by onActionResult (27), onStart (26, 27), toString (17, 24) and apply
     * (22). Any code not listed takes each method's else branch.
     */
    var type: Int
    /**
     * The object the callbacks act on. Its required class depends on the method called, such as
     * Bundle for getParam or CopyOnWriteArrayList for unregisterListener.
     */
    val target: Any?

    private constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }


    /**
     * Arguments arrive as (target, code) and are swapped into the primary constructor's (type,
     * target) order.
     */
    constructor(source: Any?, i: Int) : this(i, source)

    constructor(source: s3_2) : this(20, source)

    /**
     * The int argument is ignored, so the instance is the same as one from the single-argument
     * HeadersBuilder constructor.
     */
    constructor(builder: HeadersBuilder, i: Int) : this(builder)

    /**
     * Stores the alternating name/value list as an array, which toString prints in pairs under
     * type 24.
     */
    constructor(builder: HeadersBuilder) : this(24, (builder.namesAndValues as List<String>).toTypedArray())

    /**
     * requireNonNull throws NullPointerException for a null field, so toString under type 17 never
     * sees null.
     */
    constructor(f1: Field) : this(17, Objects.requireNonNull(f1))

    /**
     * Keeps its own copy of the bundle, so later changes to the caller's bundle do not reach
     * getParam or filteredBundle.
     */
    constructor(bundle: Bundle) : this(16, Bundle(bundle))

    constructor(nodeProvider: Endpoint) : this(23, nodeProvider)

    /**
     * Code 19 gets an Ean13Writer for encode. Every other code gets an empty CopyOnWriteArrayList,
     * the list type unregisterListener casts target to.
     */
    constructor(i: Int) : this(
        i, when (i) {
            19 -> Ean13Writer(0)
            else -> {
                CopyOnWriteArrayList<Any>()
            }
        },
    )

    constructor(group: MaterialButtonToggleGroup) : this(6, group)

    override fun onActionResult(s: String, sourceName: String?, behavior: String) {
        when (type) {
            // A result of "1" means success. The current item's favourite flag becomes true only
            // when behavior equals "Added to Favourite" exactly, any other text clears it, and the
            // icon and a toast follow.
            27 -> if (s == "1") {
                val mRadioItem = AppConfig.radioList
                (mRadioItem[AppConfig.playPosition] as RadioItem).isFavourite =
                    behavior == "Added to Favourite"
                (target as DriveModeActivity).updateFavouriteIcon((mRadioItem[AppConfig.playPosition] as RadioItem).isFavourite)
                target.showToast(behavior)
            } else {
                // Any result other than "1" leaves the flag as it is and shows the
                // server-not-connected message.
                val string = (target as DriveModeActivity).getString(R.string.err_server_not_connected)
                val flag = DriveModeActivity.DEFAULT_VALUE
                target.showToast(string)
            }

            else -> if (s == "1") {
                val mRadioItem = AppConfig.radioList
                // The player screen picks the item by the view pager's current page, while the
                // drive-mode branch uses AppConfig.playPosition.
                val player = target as PlayerActivity
                (mRadioItem[player.viewPager.currentItem] as RadioItem).isFavourite =
                    behavior == "Added to Favourite"
                player.showFavouriteState((mRadioItem[player.viewPager.currentItem] as RadioItem).isFavourite)
                Toast.makeText(player, behavior, Toast.LENGTH_SHORT).show()
            } else {
                val player = target as PlayerActivity
                BundleUtils.showMessage(
                    player,
                    R.string.err_server_not_connected,
                    player,
                    Toast.LENGTH_SHORT,
                )
            }
        }
    }


    override fun onFinish() {
        val target = target as ImpressionTracker
        // The AUTO dismissal is reported only when both a message and callbacks are set, but the
        // display is dismissed in every case.
        if (target.displayManager.message != null && target.displayManager.callbacks != null) {
            (target.displayManager.callbacks as AdCallback).messageDismissed(DismissType.AUTO)
        }
        InAppDisplay.dismiss(target.displayManager, target.displayHost)
    }

    // A non-empty origin is rejected on the client side
    override fun onEvent(bundle: Bundle?, origin: String?) {
        // TextUtils.isEmpty treats null as empty, so a null origin is accepted like an empty one.
        // The bundle is then logged under "_err" with the current time.
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        (target as EventLogger).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }


    override fun then(task: Task<Any?>): Any? {
        val call = target as RecaptchaCall
        val recaptchaResponseToken: String
        // Both branches end in callWithToken, so the wrapped call always runs. A successful result
        // that is not a String throws ClassCastException at the cast.
        if (task.isSuccessful) {
            recaptchaResponseToken = task.result as String
            return call.callWithToken(recaptchaResponseToken)
        } else {
            val e = task.exception
            Preconditions.checkNotNull(e)
            Log.e(
                "RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " +
                        "${e?.message}\n\n Failing open with a fake token.",
            )
            // After the task's exception is logged, the call proceeds with the literal token
            // "NO_RECAPTCHA".
            recaptchaResponseToken = "NO_RECAPTCHA"
            return call.callWithToken(recaptchaResponseToken)
        }
    }

    override fun zza(logLevel: Int, tag: String?, messages: List<Any?>, unused: Boolean, unused1: Boolean) {

        // Levels 1 and 4 pick debug and info, and any level other than 1, 2, 4 or 5 picks verbose.
        // Levels 2 and 5 choose among three variants by the two flags, whatever their names:
        // unused true gives the service variant, both false gives the local variant, and unused
        // false with unused1 true gives the plain one.
        val c3 =
            when (logLevel) {
                1 -> {
                    val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                    MeasurementHost.checkInitialized(measurementLog)
                    measurementLog.debug
                }

                2 -> {
                    if (unused) {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.serviceError
                    } else if (!unused1) {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.localError
                    } else {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.error
                    }
                }

                4 -> {
                    val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                    MeasurementHost.checkInitialized(measurementLog)
                    measurementLog.info
                }

                5 -> {
                    if (unused) {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.serviceWarning
                    } else if (!unused1) {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.localWarning
                    } else {
                        val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                        MeasurementHost.checkInitialized(measurementLog)
                        measurementLog.warning
                    }
                }

                else -> {
                    val measurementLog = ((target as MeasurementComponent).host as MeasurementHost).log
                    MeasurementHost.checkInitialized(measurementLog)
                    measurementLog.verbose
                }
            }

        // Up to three messages are passed as arguments, with messages[0] placed before tag. With
        // four or more, only the tag is logged and every message is dropped; for example, size 4
        // calls logMessage(tag).
        val size = messages.size
        if (size == 0) {
            c3.logMessage(tag)
        } else if (size == 1) {
            c3.logOneArg(messages[0], tag)
        } else if (size == 2) {
            c3.logTwoArgs(messages[0], tag, messages[1])
        } else if (size != 3) {
            c3.logMessage(tag)
        } else {
            c3.logThreeArgs(messages[0], tag, messages[1], messages[2])
        }
    }

    override fun accept(o: Any?, taskCompletionSource: Any?) {
        val feature = target as com.google.android.gms.common.internal.x_2
        val client = o as TelemetryClient
        val callback = taskCompletionSource as TaskCompletionSource<Any?>
        val telemetryService = client.service as TelemetryService
        val obtain = telemetryService.zaa()
        zac.zac(obtain, feature)
        telemetryService.zad(1, obtain)
        // The callback's task completes with null as soon as zad returns, without waiting on
        // anything further.
        callback.setResult(null)
    }

    override fun onStart() {
        when (type) {
            // Shows the progress bar and hides both the content view and the error view.
            26 -> {
                (target as BillingSubscribeActivity).progressBar.visibility =
                    View.VISIBLE
                target.contentView.visibility = View.GONE
                target.errorView.visibility = View.GONE
            }

            // Shows the negated favourite state before any result arrives; the stored flag itself
            // changes only in onActionResult.
            27 -> (target as DriveModeActivity).updateFavouriteIcon(!(AppConfig.radioList[AppConfig.playPosition] as RadioItem).isFavourite)
            else -> {
                val player = target as PlayerActivity
                player.showFavouriteState(!(AppConfig.radioList[player.viewPager.currentItem] as RadioItem).isFavourite)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val store = target as FileStore
        val list = o as List<*>
        val versionCode = store.versionProvider.getVersionCode()
        for (file in store.listDirectories() as ArrayList<File>) {
            // A directory is deleted only when its name is absent from the list and its stored
            // version differs from the current version code. For example, with list ["a"],
            // directory "b" is kept if its version matches and deleted otherwise.
            if (!list.contains(file.name) && FileStore.readVersion(file, true) != versionCode) {
                FileStore.deleteRecursively(file)
            }
        }
    }

    fun getBoolean(str: String): Boolean {
        val str1 = this.getParam(str)
        // True for "1" or any casing of "true". A missing key gives null, which parseBoolean
        // treats as false.
        return "1" == str1 || java.lang.Boolean.parseBoolean(str1)
    }

    fun getInteger(str: String): Int? {
        val str1 = this.getParam(str)
        // Missing, empty or unparsable values all return null. A parse failure is logged with the
        // "gcm.n." prefix stripped from the key.
        if (!TextUtils.isEmpty(str1)) {
            try {
                return java.lang.Integer.parseInt(str1)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + str1
                + ") into an int")
            }
        }
        return null
    }

    fun getJsonArray(str: String): JSONArray? {
        val str1 = this.getParam(str)
        // A malformed array is logged and returns null, the same as a missing key, so callers see
        // both cases as null.
        return if (TextUtils.isEmpty(str1)) {
            null
        } else try {
            JSONArray(str1)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripNotificationPrefix(str) + ": " +
                str1 + ", falling back to default"
            )
            null
        }
    }

    fun resolveLocalizedString(resources: Resources, str: String, str1: String): String? {
        // Lookup order: the literal value of str1 wins first. Next comes the resource named by
        // str1 + "_loc_key" in package str, formatted with str1 + "_loc_args" when that array is
        // present.
        val str2 = getParam(str1)
        if (!TextUtils.isEmpty(str2)) {
            return str2
        }
        val param = this.getParam("${str1}_loc_key")
        if (TextUtils.isEmpty(param)) {
            return null
        }
        // getIdentifier returns 0 when package str has no string resource with that name, and the
        // method then returns null.
        val identifier = resources.getIdentifier(param, "string", str)
        if (identifier == 0) {
            Log.w(
                "NotificationParams", stripNotificationPrefix("${str1}_loc_key")
                        + " resource not found: " + str1 + " Default value will be used."
            )
            return null
        }
        val jsonArray = this.getJsonArray("${str1}_loc_args")
        val strings: Array<String?>?
        strings = if (jsonArray == null) {
            null
        } else {
            val strings2 = arrayOfNulls<String>(jsonArray.length())
            for (i in strings2.indices) {
                strings2[i] = jsonArray.optString(i)
            }
            strings2
        }
        // A missing args array and a malformed one both give null here, so the resource is
        // returned unformatted.
        if (strings == null) {
            return resources.getString(identifier)
        }
        try {
            return resources.getString(identifier, *strings)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams", "Missing format argument for " + stripNotificationPrefix(str1)
                        .toString() + ": " + Arrays.toString(strings).toString() + " Default value will be used.", e
            )
            return null
        }

    }

    // Reads a string value, falling back to the legacy "gcm.notification." form of a "gcm.n." key.
    fun getParam(str: String): String? {
        val delegate = target as Bundle
        var str2 = str
        // The legacy name is tried only when the exact key is absent; for example, "gcm.n.title"
        // falls back to "gcm.notification.title".
        if (!delegate.containsKey(str) && str.startsWith("gcm.n.")) {
            val convertNotificationKeyToSnakeCase: String = if (!str.startsWith("gcm.n.")) {
                str
            } else {
                str.replace("gcm.n.", "gcm.notification.")
            }
            // If neither key exists, str2 stays the original key and getString returns null.
            if (delegate.containsKey(convertNotificationKeyToSnakeCase)) {
                str2 = convertNotificationKeyToSnakeCase
            }
        }
        return delegate.getString(str2)
    }

    // Copy of the bundle that keeps only the "google.c.a." keys and "from".
    val filteredBundle: Bundle
        get() {
            val newBundle = Bundle(target as Bundle)
            // Walks the original bundle's keys and removes from the copy, so the key set being
            // walked never changes.
            for (key in target.keySet()) {
                if ((key.startsWith("google.c.a.") || key == "from") == false) {
                    newBundle.remove(key)
                }
            }
            return newBundle
        }

    fun unregisterListener(listener: EventCallback) {
        // Matching is by identity and covers every entry with that listener, and each match is
        // flagged removed before it leaves the list. CopyOnWriteArrayList iterates over a
        // snapshot, so removing inside the loop is allowed.
        for (d in (target as CopyOnWriteArrayList<ListenerEntry>)) {
            if (d.listener === listener) {
                d.removed = true
                target.remove(d)
            }
        }
    }


    override fun onFailure(exc: Exception) {
        // Only NetworkException schedules a retry; any other failure is ignored here.
        if (exc is NetworkException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefreshHolder).refresher as TokenRefresher
            val delay = refresher.retryDelaySeconds.toInt()
            // Doubles the retry delay up to 960 seconds; unexpected values restart at 30.
            val next: Long
            // Worked values: 30 becomes 60, 480 becomes 960, 960 stays 960, and a value such as 45
            // or 0 becomes 30. The Long is truncated by toInt before the check.
            if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                next = if (delay != 960) 30L else 960L
            } else {
                val current = refresher.retryDelaySeconds
                next = current + current
            }
            refresher.retryDelaySeconds = next
            val currentTimeMillis = System.currentTimeMillis()
            // With a 60-second delay, the next refresh is set to now plus 60000 ms, and the task
            // is posted with the same 60000 ms delay.
            refresher.nextRefreshMillis = refresher.retryDelaySeconds * 1000L + currentTimeMillis
            logger.debug("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshTask, refresher.retryDelaySeconds * 1000L)
        }
    }

    /**
     * Forwards all five arguments unchanged to the handler.
     */
    override fun onResponse(s: String?, i: Int, e: Throwable?, bs: ByteArray?, map: Map<*, *>?) {
        (target as NetworkRequestHandler).handleResponse(s, i, e, bs, map)
    }

    fun setException(exc: Exception) {
        val future = target as ResultFuture
        val counter = ResultFuture.counter
        val failure = Failure(exc)
        // The compare-and-set succeeds only while no value is set, so the first completion wins
        // and later calls leave the future unchanged. complete runs only for the winning call.
        if (BaseFuture.atomicHelper.casValue(future, null, failure)) {
            BaseFuture.complete(future)
        }
    }

    override fun subscribe(emitter: Emitter) {
        kotlin.jvm.internal.i_2.G("Subscribing to analytics events.")
        val manager = target as AnalyticsEventsManager
        // Registers a listener under the "fiam" name that wraps the emitter, and keeps the
        // returned handle on the manager.
        manager.listenerHandle = manager.connector.registerListener("fiam", com.google.android.gms.common.internal.e0_2(emitter, 14))
    }

    override fun encode(contents: String?, format: BarcodeFormat?, i: Int, i2: Int, map: Map<*, *>?): BitMatrix? {
        // Only UPC_A is accepted; any other format, or null, throws.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // A UPC-A code is an EAN-13 code with a leading zero, so "012345678905" is passed to the
        // EAN-13 writer as "0012345678905".
        return (target as Ean13Writer).encode("0$contents", BarcodeFormat.EAN_13, i, i2, map)
    }

    override fun onApplyWindowInsets(insets: View?, windowInsets: WindowInsetsCompat?): WindowInsetsCompat? {
        val appBarLayout = target as AppBarLayout
        // Insets are kept only when the layout fits system windows; otherwise null is stored in
        // the tag.
        val newInsets = if (ViewCompat.getFitsSystemWindows(appBarLayout)) windowInsets else null
        // Drawing state and layout are updated only when the stored insets change. The layout
        // draws only when it has a status-bar foreground and a top inset above 0.
        if (!ObjectsCompat.equals(appBarLayout.tag, newInsets)) {
            appBarLayout.tag = newInsets
            appBarLayout.setWillNotDraw(
                !(
                        appBarLayout.statusBarForeground != null && (newInsets?.systemWindowInsetTop ?: 0) > 0
                        )
            )
            appBarLayout.requestLayout()
        }
        // The incoming insets are returned unchanged, not consumed.
        return windowInsets
    }

    override fun getDefaultPort(): Int {
        val scheme = (target as Endpoint).scheme
        // Ordinal 0 maps to 443 and ordinal 1 to 80, the standard HTTPS and HTTP ports. Any other
        // ordinal throws AssertionError.
        return when (scheme.ordinal) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(BundleUtils.describe(scheme) + " not handled")
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun toString(): String {
        val target = target
        when (type) {
            17 -> return (target as Field).toString()
            24 -> {
                val values = target as Array<String>
                val stringBuilder = StringBuilder()
                // Prints name/value pairs. An odd trailing element is dropped by the integer
                // division; for example, ["a", "1", "b"] gives "a: 1\n".
                for (i in 0 until values.size / 2) {
                    stringBuilder.append(values.getOrNull(i * 2))
                        .append(": ")
                        .append(values.getOrNull(i * 2 + 1))
                        .append("\n")
                }
                return stringBuilder.toString()
            }

            else -> return super.toString()
        }
    }

    override fun apply(u: Any?): Any? {
        when (type) {
            22 -> {
                // Type 22 returns the length spanned by a count-prefixed list of entries. It
                // starts at the offset from getOffset, reads the count there and skips the count
                // field. For each entry it then skips the purpose-id and restriction-type fields
                // and the range that follows.
                val temp_a: BitReader = u as BitReader
                val int_cpbv: Int = (target as FieldDefs).getOffset(temp_a)
                val int_count = temp_a.readInt(int_cpbv)
                var int_n_rest = FieldDefs.CORE_NUM_PUB_RESTRICTION.getLength(temp_a) + int_cpbv
                for (int_i in 0 until int_count) {
                    val int_rt = FieldDefs.PURPOSE_ID.getLength(temp_a) +
                            FieldDefs.RESTRICTION_TYPE.getLength(temp_a) +
                            int_n_rest
                    int_n_rest = StreamUtils.rangeLength(temp_a, int_rt) + int_rt
                }
                // The result is the end position minus the start; for example, a start of 10 and
                // an end of 40 gives 30.
                val resultPart: Int = int_n_rest - int_cpbv
                return resultPart
            }

            else -> {
                // Any other type sorts the given list in place with target as the comparator and
                // returns that same list, so u must be mutable.
                Collections.sort(u as MutableList<Any?>, target as Comparator<Any?>)
                return u
            }
        }
    }

    companion object {

        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // True when either "gcm.n.e" or its legacy form "gcm.notification.e" holds exactly
            // "1".
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        fun stripNotificationPrefix(str: String): String {
            // Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Other
            // keys, including "gcm.notification." ones, come back unchanged.
            return if (!str.startsWith("gcm.n.")) str else str.substring(6)
        }
    }
}
