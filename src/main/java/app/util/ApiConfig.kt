/*
 * Bundles many unrelated jobs into one object whose three untyped fields, holder, store and owner,
 * are filled by whichever constructor ran. Each method casts those fields to the types its own job
 * expects, so a method called on an instance built for another job fails with ClassCastException.
 * The jobs are: settings stored in "setting_app" with decryption through a CallbackDispatcher,
 * sleep-timer dialogs, placing loaded banner layouts into list holders, handling a sign-in HTTP
 * reply, building and posting a push notification, reading trimmed non-blank lines, choosing a
 * media extractor by sniffing, and finding and calling public methods by reflection. The companion
 * holds stateless helpers for JSON id lists and public method lookup.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import app.adapter.BannerCardHolder
import app.adapter.BannerHolder
import app.adapter.BannerItemHolder
import app.adapter.BannerPageHolder
import app.adapter.BannerRowHolder
import listeners.RatingListener
import app.dialog.CancelTimerClickListener
import app.dialog.PickerDialogClickListener
import app.home.ResultHandler
import app.callback.CallbackDispatcher
import app.helper.SignInResultTask
import app.helper.StartTimerClickListener
import app.helper.TimerListener
import utils.ApiClient
import app.radio.FavouriteTask

import com.dc.radio.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.onesignal.e4_2
import com.onesignal.s3_2
import com.rd.PageIndicatorView
import com.shawnlin.numberpicker.NumberPicker

import ef.k1_2
import ef.l1_2
import ef.v1_2

import ff.b4_2
import ff.h5_2
import ff.o3_2
import ff.q3_2
import ff.s1_2

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.NoSuchElementException
import java.util.Objects
import java.util.Queue
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import lantevik.voxradio.activity.BillingConnectorActivity
import lantevik.voxradio.activity.SignInActivity

import app.util.w0_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// The role of an instance is chosen by [type]; holder, store and owner hold different objects per role.
open class ApiConfig : ff.o0_2, okhttp3.Callback, BannerListener, RatingListener {

  /**
   * Role code. Every constructor sets it, directly or through delegation. showTimerDialog and
   * dismissDialog branch on 25, and onBannerAdLoaded maps 19 to 22 to specific banner holder
   * classes.
   */
  @JvmField var type: Int = 0
  /**
   * Holds, by role: the CallbackDispatcher, the current Dialog, the BufferedReader, the required
   * reflective return type, the extractor factory, or the sign-in username.
   */
  @JvmField var holder: Any? = null
  /**
   * Holds, by role: the SharedPreferences or Activity, the line queue, the chosen extractor, the
   * reflective method name, or the sign-in password.
   */
  @JvmField var store: Any? = null
  /**
   * Holds, by role: the shared preference Editor, the one line read ahead by hasNextLine, a
   * listener, the ApiClient, or the reflective parameter types.
   */
  @JvmField var owner: Any? = null

  /**
   * Codes 12 and 13 preset store to ef.c_2.b, and 13 also presets holder to an empty list, so
   * buildListResult and buildResult see those values unless the fields are changed later; other
   * codes leave all three fields null.
   */
  constructor(i: Int) {
    type = i
    if (i == 12) {
      store = ef.c_2.b
    } else if (i == 13) {
      holder = Collections.emptyList<Any>()
      store = ef.c_2.b
    }
  }

  /**
   * The second argument is ignored and only separates this overload from the single-Int one, so
   * codes 12 and 13 get no presets here.
   */
  constructor(t1: Int, unused: Int) {
    type = t1
  }

  /**
   * Timer-dialog role: showTimerDialog builds its Dialog on the Activity in store, and the
   * TimerListener stays in owner; a code of 25 selects the cancel dialog.
   */
  constructor(i: Int, activity: Activity?, listener: TimerListener?) {
    type = i
    this.store = activity
    this.owner = listener
  }

  constructor(logger: s3_2, dbHelper: com.onesignal.b4_2, preferences: s3_2) {
    type = 8
    holder = logger
    store = dbHelper
    owner = preferences
  }

  /**
   * Stores the three objects in parameter order, and the role code comes last.
   */
  constructor(first: Any?, config: Any?, third: Any?, t1: Int) {
    type = t1
    this.holder = first
    this.store = config
    this.owner = third
  }

  /**
   * The assignment order differs from the four-argument form: the first argument goes to owner,
   * the second to holder and the third to store.
   */
  constructor(backgroundBGCallFacade: Any?, lock: Any?, bool: Any?, t1: Int, unused: Int) {
    type = t1
    this.owner = backgroundBGCallFacade
    this.holder = lock
    this.store = bool
  }

  /**
   * Settings role (27). One Editor is created here and kept in owner, and every setter reuses it
   * and ends with apply. Because store and owner share the same private "setting_app" file, a
   * value set here is visible to the getters at once.
   */
  constructor(context: Context) {
    type = 27
    holder = CallbackDispatcher(context)
    val sharedPreferences = context.getSharedPreferences("setting_app", Context.MODE_PRIVATE)
    store = sharedPreferences
    owner = sharedPreferences.edit()
  }

  /**
   * Role 9: holder is the cc.u_2 that getConfig and setIndicatorListener read, and store is built
   * from that manager's m() together with this instance.
   */
  constructor(listener: ie.a_2?) {
    type = 9
    this.owner = listener
    val manager = cc.u_2(9)
    holder = manager
    store = h9.c_2(manager.m(), this)
  }

  /**
   * Billing role (29). store is assigned before holder because the ProgressDialog is built on the
   * Activity cast from store; the ApiClient in owner is what sendTransaction uses for its network
   * check and request.
   */
  constructor(activity: BillingConnectorActivity) {
    type = 29
    this.store = activity
    owner = ApiClient(activity)
    holder = ProgressDialog(this.store as Activity, R.style.ThemeDialog)
  }

  /**
   * Role 10: two empty EnumMaps keyed by af.h_2 are available as caches, and holder is the
   * argument that computeCached passes to its compute function.
   */
  constructor(sleepActivity: af.a_2?) {
    type = 10
    store = EnumMap<af.h_2, Any?>(af.h_2::class.java)
    owner = EnumMap<af.h_2, Any?>(af.h_2::class.java)
    holder = sleepActivity
  }

  /**
   * The trailing Int is ignored; the result is the same as the three-argument form with role 11.
   */
  constructor(status: v1_2, value: Any?, headers: ef.h_2?, i: Int) : this(status, value, headers)

  /**
   * The argument is ignored; the result is role 5 with all fields null.
   */
  constructor(boolean: Any?) : this(5, 0)

  /**
   * Role 14. The listener is wrapped in h5_2 and then combined with the executor in ff.j_2; that
   * combined object is written into deframer.c before the deframer is kept in owner, where T, b
   * and close later reach it.
   */
  constructor(deframerListener: gf.k_2?, executor: gf.k_2?, deframer: q3_2) {
    type = 14
    val listener = h5_2(deframerListener)
    holder = listener
    val appListener = ff.j_2(listener, executor)
    store = appListener
    deframer.c = appListener
    this.owner = deframer
  }

  /**
   * Role 11: keeps status, value and headers unchanged so that other code can read them back.
   */
  constructor(status: v1_2, value: Any?, headers: ef.h_2?) {
    type = 11
    this.holder = status
    this.store = value
    this.owner = headers
  }

  /**
   * Notification role (7): showFcmNotification uses store as the Context, owner as the message
   * parameters, and holder as the executor that downloads the image.
   */
  constructor(context: Context?, params: f7.e_2?, executor: ExecutorService?) {
    type = 7
    this.holder = executor
    this.store = context
    this.owner = params
  }

  /**
   * Extraction role (0): startExtraction asks the factory in holder for candidates, and store
   * stays null until one extractor is chosen.
   */
  constructor(factory: r5.o_2?) {
    type = 0
    this.holder = factory
  }

  /**
   * Role 3 with all fields null.
   */
  constructor() : this(3, 0)

  /**
   * Line-reader role (1): hasNextLine drains the queue in store before it reads from the reader in
   * holder, and owner holds the line that has been read ahead.
   */
  constructor(queue: ArrayDeque<String>?, reader: BufferedReader?) {
    type = 1
    store = queue
    holder = reader
  }

  /**
   * Returns false when "islogged" was never written; setLoggedIn writes this key through the
   * shared Editor.
   */
  fun isLoggedIn(): Boolean {
    return (this.store as SharedPreferences).getBoolean("islogged", false)
  }

  /**
   * Uses none of this instance's fields, so the result does not depend on which constructor was
   * used.
   */
  fun isOutcomesEnabled(): Boolean {
    return e4_2.b(e4_2.a, "PREFS_OS_OUTCOMES_V2", false)
  }

  /**
   * Unlike the other flags here, this one defaults to true when unset, and the declared nullable
   * result is never null in practice.
   */
  fun isVolumeSwitchOn(): Boolean? {
    return (this.store as SharedPreferences).getBoolean("switch_volume", true)
  }

  /**
   * When key.c() is false, the value is recomputed on every call and never stored. Otherwise the
   * map acts as a cache: the first call computes and stores, say, 5, and the next call returns 5
   * without calling compute. A computed null is stored but reads back as null, so it is computed
   * again the next time.
   */
  fun computeCached(key: af.h_2, map: EnumMap<af.h_2, Any?>, compute: af.i_2): Int? {
    if (!key.c()) {
      return compute.apply(this.holder as af.a_2?) as Int?
    }
    var value = map[key] as Int?
    if (value == null) {
      value = compute.apply(this.holder as af.a_2?) as Int?
      map.put(key, value)
    }
    return value
  }

  /**
   * Depends on hasNextLine to load owner. Clearing owner afterwards makes the next call fetch a
   * fresh line instead of returning the same one again.
   */
  @Throws(IOException::class)
  fun nextLine(): String {
    if (!hasNextLine()) {
      throw NoSuchElementException()
    }
    val line = this.owner as String
    this.owner = null
    return line
  }

  /**
   * Result code 0 counts as success and every other code goes to vh.k_2.a. Because j is cleared
   * before the check, it is true only after a successful result. On success, the in-app query runs
   * only for a non-empty list in holder, and the subscription query runs with store only when the
   * connector's e is set.
   */
  fun onPurchasesUpdated(result: q2.k_2) {
    val connector = this.owner as vh.k_2
    connector.j = false
    val code = result.a
    if (code != 0) {
      if (code != 3) {
        vh.k_2.a(this.owner as vh.k_2)
      } else {
        vh.k_2.a(this.owner as vh.k_2)
      }
    } else {
      connector.j = true
      if (!(this.holder as List<*>).isEmpty()) {
        vh.k_2.b(this.owner as vh.k_2, "inapp", this.holder as List<*>)
      }
      if ((this.owner as vh.k_2).e != null) {
        vh.k_2.b(this.owner as vh.k_2, "subs", this.store as List<*>?)
      }
    }
  }

  /**
   * Like close, this posts work to the o3_2 in holder rather than acting at once; it wraps ff.g_2
   * with variant 0, while close uses 1.
   */
  override fun I() {
    (this.holder as o3_2).a(h1.c_2(this, ff.g_2(this, 0), 0))
  }

  /**
   * Writes the value into the holder's d and then invalidates owner so that the indicator redraws;
   * a null owner skips the redraw, and an owner that is not a PageIndicatorView throws.
   */
  fun setIndicatorListener(value: je.a_2?) {
    ((this.holder as cc.u_2).d as i2.h_2).c = value
    val listener = this.owner as ie.a_2?
    if (listener != null) {
      (listener as PageIndicatorView).invalidate()
    }
  }

  /**
   * The uid comes from a new settings-role ApiConfig built on the same Activity, so it is read and
   * decrypted from "setting_app". Empty strings fill the request slots that a transaction does not
   * use, and the reply goes to ResultHandler with code 9. Without a network, only a short toast is
   * shown and no request is made.
   */
  fun sendTransaction(orderId: String?, itemDetails: String?, price: String?, status: String?, message: String?) {
    if ((this.owner as ApiClient).isNetworkAvailable()) {
      FavouriteTask(
        ResultHandler(this, 9),
        (this.owner as ApiClient).buildRequest(
          "transaction", 0, orderId, itemDetails, price, status,
          ApiConfig(this.store as Activity).getUid(), message, "", "", "", "", "", "", null
        ), 1
      ).execute()
    } else {
      val activity = this.store as Activity
      Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * A null argument throws at the !!, and apply updates memory at once while writing to disk in
   * the background.
   */
  fun setAutoLogin(boolean: Boolean?) {
    (this.owner as SharedPreferences.Editor).putBoolean("autologin", boolean!!)
    (this.owner as SharedPreferences.Editor).apply()
  }

  /**
   * All three keys are staged on the same Editor and committed by one apply, so isTimerOn and the
   * stored time and id change together.
   */
  fun saveSleepTimer(boolean: Boolean?, timeMills: Long, timeId: Int) {
    (this.owner as SharedPreferences.Editor).putBoolean("isTimerOn", boolean!!)
    (this.owner as SharedPreferences.Editor).putLong("sleepTime", timeMills)
    (this.owner as SharedPreferences.Editor).putInt("sleepTimeID", timeId)
    (this.owner as SharedPreferences.Editor).apply()
  }

  /**
   * Each call creates a new Dialog and replaces holder, so dismissDialog only reaches the most
   * recent one. Role 25 shows a cancel/stop dialog whose three clickable views get
   * CancelTimerClickListener actions 0, 1 and 2. Every other role shows the hour and minute picker
   * dialog.
   */
  fun showTimerDialog() {

    when (this.type) {
      25 -> {
        this.holder = Dialog(this.store as Activity)
        (this.holder as Dialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
        (this.holder as Dialog).setContentView(R.layout.dialog_time_cancel)
        val ivClose = (this.holder as Dialog).findViewById<View>(R.id.iv_close_timer)!!
        ivClose.setOnClickListener(CancelTimerClickListener(this, 0))
        (this.holder as Dialog).findViewById<View>(R.id.tv_cancel_timer)!!.setOnClickListener(CancelTimerClickListener(this, 1))
        (this.holder as Dialog).findViewById<View>(R.id.tv_stop_timer)!!.setOnClickListener(CancelTimerClickListener(this, 2))
        // requireNonNull throws when the window is null, so the safe call after it never skips.
        Objects.requireNonNull((this.holder as Dialog).window)?.setBackgroundDrawableResource(android.R.color.transparent)
        (this.holder as Dialog).window!!.attributes.windowAnimations = R.style.DialogAnimation
        (this.holder as Dialog).show()
        (this.holder as Dialog).window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
      else -> {

        this.holder = Dialog(this.store as Activity)
        (this.holder as Dialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
        (this.holder as Dialog).setContentView(R.layout.dialog_time_pickers)

        // The two pickers are handed to StartTimerClickListener as found, so a layout without
        // these ids passes null to it.
        val hr = (this.holder as Dialog).findViewById<NumberPicker>(R.id.hours_picker)
        val min = (this.holder as Dialog).findViewById<NumberPicker>(R.id.minute_picker)

        (this.holder as Dialog).findViewById<View>(R.id.iv_close_timer)!!.setOnClickListener(PickerDialogClickListener(this, 0))
        (this.holder as Dialog).findViewById<View>(R.id.tv_cancel_timer)!!.setOnClickListener(PickerDialogClickListener(this, 1))
        (this.holder as Dialog).findViewById<View>(R.id.tv_start_timer)!!.setOnClickListener(StartTimerClickListener(this, hr, min, 2))

        Objects.requireNonNull((this.holder as Dialog).window)?.setBackgroundDrawableResource(android.R.color.transparent)
        (this.holder as Dialog).window!!.attributes.windowAnimations = R.style.DialogAnimation
        (this.holder as Dialog).show()
        (this.holder as Dialog).window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
    }

  }

  /**
   * Forwards straight to the deframer kept in owner by the role-14 constructor.
   */
  override fun T(decompressor: ef.n_2) {
    (this.owner as q3_2).T(decompressor)
  }

  /**
   * Posts a j2.e_2 task built from i and 5 to the o3_2 in holder instead of handling i directly.
   */
  override fun a(i: Int) {
    (this.holder as o3_2).a(h1.c_2(this, j2.e_2(i, 5, this), 0))
  }

  /**
   * Writes the value into the deframer's d field and posts nothing.
   */
  override fun b(d: Int) {
    (this.owner as q3_2).d = d
  }

  /**
   * The callback gets the four submitted values plus holder and store as two extra strings.
   * Progress is dismissed only after the callback returns, and onStart is the method that showed
   * it.
   */
  override fun onRatingSubmitted(notification: String?, group: String?, type: String?, key: Int) {
    (this.owner as androidx.appcompat.widget.RatingPopup).callback.onFavouriteResult(
      notification, group, type, key, this.holder as String?, this.store as String?
    )
    (this.owner as androidx.appcompat.widget.RatingPopup).dismissProgress()
  }

  /**
   * The deframer's s flag is set before the close task is posted to holder.
   */
  override fun close() {
    (this.owner as q3_2).s = true
    (this.holder as o3_2).a(h1.c_2(this, ff.g_2(this, 1), 0))
  }

  /**
   * Only the timestamp in store is required, while holder and owner may be null. For example, a
   * null store throws "Missing required properties: tokenExpirationTimestamp".
   */
  fun buildTokenInfo(): ac.b_2 {
    val missing = if (this.store as Long? == null) " tokenExpirationTimestamp" else ""
    if (!missing.isEmpty()) {
      throw IllegalStateException("Missing required properties:$missing")
    }
    return ac.b_2(this.holder as String?, this.store as Long?, this.owner as ac.f_2?)
  }

  /**
   * Passes the three fields through with casts; a role-13 instance supplies the empty list and
   * ef.c_2.b preset by its constructor.
   */
  fun buildListResult(): ef.p0_2 {
    return ef.p0_2(this.holder as List<*>?, this.store as ef.c_2?, this.owner)
  }

  fun buildResult(): l1_2 {
    return l1_2(this.holder as List<*>?, this.store as ef.c_2?, this.owner as k1_2?)
  }

  /**
   * Dismisses only a non-null Dialog that is still showing, so calling this twice or before any
   * dialog was shown does nothing.
   */
  fun dismissDialog() {

    when (this.type) {
      25 -> {
        if (this.holder as Dialog? != null && (this.holder as Dialog).isShowing) {
          (this.holder as Dialog).dismiss()
        }
      }
      else -> {
        if (this.holder as Dialog? != null && (this.holder as Dialog).isShowing) {
          (this.holder as Dialog).dismiss()
        }
      }
    }

  }

  /**
   * Encoders are looked up by the value's exact runtime class, so a subclass does not match its
   * parent's encoder. A missing entry throws bb.b_2 naming the class. A null value writes nothing,
   * although the context wrapping the buffer is still built.
   */
  @Throws(IOException::class)
  fun encodeValue(value: Any?, buffer: ByteArrayOutputStream) {
    val encoders = this.holder as Map<*, *>?
    val context = eb.f_2(buffer, encoders, this.store as Map<*, *>?, this.owner as bb.d_2?)
    if (value != null) {
      val encoder: bb.a_2? = encoders!![value.javaClass] as bb.d_2?
      if (encoder == null) {
        throw bb.b_2("No encoder for " + value.javaClass.toString())
      }
      encoder.a(value, context)
    }
  }

  /**
   * Returns -1 when owner is null, meaning no input has been set.
   */
  fun getPosition2(): Long {
    return (this.owner as r5.m_2?)?.position ?: -1L
  }

  /**
   * Reads "email" from the file given to the constructor, "setting_app", which is not the
   * "user_credentials" file that onResponse writes; an absent key passes "" to decrypt.
   */
  fun getEmail(): String? {
    return (this.holder as CallbackDispatcher).decrypt((this.store as SharedPreferences).getString("email", ""))
  }

  fun isTimerOn(): Boolean? {
    return (this.store as SharedPreferences).getBoolean("isTimerOn", false)
  }

  fun getLoginType(): String? {
    return (this.holder as CallbackDispatcher).decrypt((this.store as SharedPreferences).getString("loginType", ""))
  }

  /**
   * store names the method, owner gives the parameter types and holder gives the required return
   * type. Any subtype of holder passes, and a null holder accepts every return type. For example,
   * with holder set to String, a matching method that returns Object is rejected and null is
   * returned.
   */
  fun findMethodFor(cls: Class<*>): Method? {
    val name = this.store as String?
    if (name != null) {
      @Suppress("UNCHECKED_CAST")
      val method = findPublicMethod(cls, name, this.owner as Array<Class<*>?>?)
      if (method == null) {
        return method
      }
      val returnType = this.holder as Class<*>?
      if (returnType == null || returnType.isAssignableFrom(method.returnType)) {
        return method
      }
    }
    return null
  }

  /**
   * The container is emptied before the layout from store is added, so a reload leaves exactly one
   * banner. Roles 19, 20, 21 and 22 use the BannerHolder, BannerRowHolder, BannerCardHolder and
   * BannerItemHolder classes; every other role code uses BannerPageHolder.
   */
  override fun onBannerAdLoaded() {
    when (this.type) {
      19 -> {
        (this.holder as BannerHolder).adContainer.removeAllViews()
        (this.holder as BannerHolder).adContainer.addView(this.store as IronSourceBannerLayout)
        (this.holder as BannerHolder).adContainer.visibility = View.VISIBLE
      }
      20 -> {
        (this.holder as BannerRowHolder).adContainer.removeAllViews()
        (this.holder as BannerRowHolder).adContainer.addView(this.store as IronSourceBannerLayout)
        (this.holder as BannerRowHolder).adContainer.visibility = View.VISIBLE
      }
      21 -> {
        (this.holder as BannerCardHolder).adContainer.removeAllViews()
        (this.holder as BannerCardHolder).adContainer.addView(this.store as IronSourceBannerLayout)
        (this.holder as BannerCardHolder).adContainer.visibility = View.VISIBLE
      }
      22 -> {
        (this.holder as BannerItemHolder).adContainer.removeAllViews()
        (this.holder as BannerItemHolder).adContainer.addView(this.store as IronSourceBannerLayout)
        (this.holder as BannerItemHolder).adContainer.visibility = View.VISIBLE
      }
      else -> {
        (this.holder as BannerPageHolder).adContainer.removeAllViews()
        (this.holder as BannerPageHolder).adContainer.addView(this.store as IronSourceBannerLayout)
        (this.holder as BannerPageHolder).adContainer.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Load failures and the other banner events change nothing, so the container keeps whatever
   * visibility it had.
   */
  override fun onBannerAdLoadFailed(error: IronSourceError?) {
  }

  override fun onBannerAdClicked() {
  }

  override fun onBannerAdScreenPresented() {
  }

  override fun onBannerAdScreenDismissed() {
  }

  override fun onBannerAdLeftApplication() {
  }

  /**
   * OkHttp calls this on a background thread, so the UI work runs through runOnUiThread. Result
   * code 0 means a transport failure; the other codes come from onResponse: 1 is an unsuccessful
   * HTTP status, 2 is success, 3 is no accepted portal, 4 is a missing "portals" key and 5 is a
   * JSON error.
   */
  override fun onFailure(call: okhttp3.Call, e: IOException) {
    (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 0))
  }

  /**
   * holder is the username and store the password. Portals are tried in order and the first that
   * authenticates wins. A base that fails URL parsing is skipped; a valid one is checked at base
   * plus "/player_api.php". For example, with an invalid first base and a valid second one, only
   * the second is checked.
   */
  override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
    val success = response.isSuccessful()
    if (!success) {
      (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 1))
      return
    }
    try {
      val body = response.body()!!.string()
      val json = JSONObject(body)
      if (!json.has("portals")) {
        (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 4))
        return
      }
      val portals = json.getJSONArray("portals")
      var found = false
      var index = 0
      while (index < portals.length()) {
        // A portal without "dns_base" throws JSONException, which abandons the remaining portals
        // and reports result 5.
        val base = portals.getJSONObject(index).getString("dns_base")
        var valid = false
        try {
          URL(base).toURI()
          valid = true
        } catch (e: Exception) {
        }
        if (!valid) {
          index++
          continue
        }
        val url = base + "/player_api.php"
        // This runs on the OkHttp callback thread, so the check blocks that thread and never the
        // UI thread.
        if (!SignInActivity.checkAuthentication(this.owner as SignInActivity, url, this.holder as String, this.store as String)) {
          index++
          continue
        }
        val activity: Context = this.owner as SignInActivity
        // The username is stored as given under "email", while the password is encrypted.
        val username = this.holder as String?
        val password = this.store as String?
        val editor = activity.getSharedPreferences("user_credentials", Context.MODE_PRIVATE).edit()
        editor.putString("email", username)
        // Kept encrypted with the session's key, as the session keeps its own values.
        editor.putString("password", (ApiConfig(activity).holder as CallbackDispatcher).encrypt(password))
        editor.apply()
        (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 2))
        found = true
        break
      }
      // Result 3 covers an empty portal list as well as lists where every entry was invalid or
      // rejected.
      if (!found) {
        (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 3))
      }
    } catch (e: JSONException) {
      e.printStackTrace()
      (this.owner as SignInActivity).runOnUiThread(SignInResultTask(this, 5))
    }
  }

  /**
   * Shows progress before notifying the callback; onRatingSubmitted dismisses it later.
   */
  override fun onStart() {
    (this.owner as androidx.appcompat.widget.RatingPopup).progressDialog.show()
    (this.owner as androidx.appcompat.widget.RatingPopup).callback.onStart()
  }

  /**
   * Each candidate from u.h_2.d(7) is mapped through u.h_2.c and compared with the stored number.
   * The first match is returned, and when nothing matches, including the default 0 if no candidate
   * maps to it, the result is 1.
   */
  fun getPlayingScreenId(): Int {
    val pref: SharedPreferences = this.store as SharedPreferences
    val x = pref.getInt("playing_screen_id", 0) // 0 is the default value.
    for (screen in u.h_2.d(7)) {
      if (u.h_2.c(screen) == x) {
        return screen
      }
    }
    return 1
  }

  fun getProfile(): String? {
    return (this.holder as CallbackDispatcher).decrypt((this.store as SharedPreferences).getString("profile", ""))
  }

  fun getUid(): String? {
    return (this.holder as CallbackDispatcher).decrypt((this.store as SharedPreferences).getString("uid", ""))
  }

  /**
   * Unlike the other getters, the value is returned without decrypting.
   */
  fun getSecretKey(): String? {
    return (this.store as SharedPreferences).getString("secret_key", "")
  }

  fun setLoggedIn(boolean: Boolean?) {
    (this.owner as SharedPreferences.Editor).putBoolean("islogged", boolean!!)
    (this.owner as SharedPreferences.Editor).apply()
  }

  /**
   * Reads global state and none of this instance's fields.
   */
  fun getSearchText(): String? {
    return config.AppConfig.searchText
  }

  /**
   * Returns true without posting anything when "gcm.n.noui" is set, returns false when the app is
   * in the foreground, and returns true after posting. The foreground test only runs when the
   * keyguard is not restricting input: the app counts as foreground when its own process entry has
   * importance exactly 100.
   */
  fun showFcmNotification(): Boolean {
    if ((this.owner as f7.e_2).j("gcm.n.noui")) {
      return true
    }
    // nothing is shown while the app is in the foreground and the screen is unlocked
    var inForeground = false
    if (!((this.store as Context).getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
      val myPid = android.os.Process.myPid()
      val processes = ((this.store as Context).getSystemService("activity") as ActivityManager).runningAppProcesses
      if (processes != null) {
        for (info in processes) {
          if (info.pid == myPid) {
            if (info.importance == 100) {
              inForeground = true
            }
            break
          }
        }
      }
    }
    if (inForeground) {
      return false
    }
    // A bad URL is logged and no image is used. A valid one starts downloading on the holder
    // executor right away, so the download overlaps building the rest of the notification; the
    // bitmap is awaited at the end.
    val imageUrl = (this.owner as f7.e_2).n("gcm.n.image")
    val image: cc.o_2?
    if (!TextUtils.isEmpty(imageUrl)) {
      image = try {
        cc.o_2(URL(imageUrl))
      } catch (e: MalformedURLException) {
        Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
        null
      }
    } else {
      image = null
    }
    if (image != null) {
      val executor = this.holder as ExecutorService
      val source = TaskCompletionSource<Bitmap>()
      image.d = executor.submit(s6.b_2(16, image, source))
      image.e = source.task
    }
    val context = this.store as Context
    val params = this.owner as f7.e_2
    val packageManager = context.packageManager
    val packageName = context.packageName
    // Falls back to Bundle.EMPTY when the lookup fails, so the later metadata reads return their
    // defaults instead of throwing.
    var appMetaData: BaseBundle? = null
    try {
      val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
      if (applicationInfo != null) {
        appMetaData = applicationInfo.metaData
      }
    } catch (e: PackageManager.NameNotFoundException) {
      Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
    }
    val metaData: BaseBundle = appMetaData ?: Bundle.EMPTY
    // Below API 26, or when the target SDK is below 26, no channel is used. Otherwise the order
    // is: the requested channel if it exists, then the manifest default if it exists, then the
    // fallback channel, which is created only when missing and labelled from a string resource or
    // "Misc".
    val channelId: String? = run {
      var requested: String? = params.n("gcm.n.android_channel_id")
      if (Build.VERSION.SDK_INT < 26) {
        return@run null
      }
      try {
        if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
          return@run null
        }
      } catch (e: PackageManager.NameNotFoundException) {
        return@run null
      }
      val manager = context.getSystemService(NotificationManager::class.java) as NotificationManager
      if (!TextUtils.isEmpty(requested)) {
        if (manager.getNotificationChannel(requested) != null) {
          return@run requested
        }
        Log.w(
          "FirebaseMessaging",
          "Notification Channel requested (" + requested +
            ") has not been created by the app. Manifest configuration, or default, value will be used."
        )
      }
      requested = metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
      if (!TextUtils.isEmpty(requested)) {
        if (manager.getNotificationChannel(requested) != null) {
          return@run requested
        }
        Log.w(
          "FirebaseMessaging",
          "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
        )
      } else {
        Log.w(
          "FirebaseMessaging",
          "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
        )
      }
      if (manager.getNotificationChannel("fcm_fallback_notification_channel") == null) {
        val identifier = context.resources
          .getIdentifier("fcm_fallback_notification_channel_label", "string", context.packageName)
        val label: String
        if (identifier == 0) {
          Log.e(
            "FirebaseMessaging",
            "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
          )
          label = "Misc"
        } else {
          label = context.getString(identifier)
        }
        manager.createNotificationChannel(NotificationChannel("fcm_fallback_notification_channel", label, NotificationManager.IMPORTANCE_DEFAULT))
      }
      "fcm_fallback_notification_channel"
    }
    val appPackage = context.packageName
    val resources = context.resources
    val appPackageManager = context.packageManager
    // The title and body are set only when non-empty, and the body also becomes the expanded text
    // style.
    val builder = d0.u_2(context, channelId)
    val title = params.m(resources, appPackage, "gcm.n.title")
    if (!TextUtils.isEmpty(title)) {
      builder.d(title)
    }
    val body = params.m(resources, appPackage, "gcm.n.body")
    if (!TextUtils.isEmpty(body)) {
      builder.c(body)
      val textStyle = d0.t_2(0)
      textStyle.f = d0.u_2.b(body)
      builder.i(textStyle)
    }
    // The icon is chosen in this order: the named drawable, the named mipmap, the manifest default
    // icon, the app icon, then the system default. Every candidate before the last must be
    // non-zero and pass cc.f_2.a.
    val icon: Int = run {
      val iconName = params.n("gcm.n.icon")
      if (!TextUtils.isEmpty(iconName)) {
        var id = resources.getIdentifier(iconName, "drawable", appPackage)
        if (id != 0 && cc.f_2.a(id, resources)) {
          return@run id
        }
        id = resources.getIdentifier(iconName, "mipmap", appPackage)
        if (id != 0 && cc.f_2.a(id, resources)) {
          return@run id
        }
        Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
      }
      var id = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
      if (id == 0 || !cc.f_2.a(id, resources)) {
        try {
          id = appPackageManager.getApplicationInfo(appPackage, 0).icon
        } catch (e: PackageManager.NameNotFoundException) {
          Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
      }
      if (id == 0 || !cc.f_2.a(id, resources)) {
        id = android.R.drawable.sym_def_app_icon
      }
      id
    }
    builder.A.icon = icon
    // "gcm.n.sound2" takes priority over "gcm.n.sound". A name matching a raw resource becomes an
    // android.resource URI; "default" or an unknown name uses the ringtone default; an empty value
    // means no sound.
    var sound = params.n("gcm.n.sound2")
    if (TextUtils.isEmpty(sound)) {
      sound = params.n("gcm.n.sound")
    }
    val soundUri: Uri?
    if (TextUtils.isEmpty(sound)) {
      soundUri = null
    } else if ("default" != sound && resources.getIdentifier(sound, "raw", appPackage) != 0) {
      soundUri = Uri.parse("android.resource://$appPackage/raw/$sound")
    } else {
      soundUri = RingtoneManager.getDefaultUri(2)
    }
    if (soundUri != null) {
      builder.h(soundUri)
    }
    // The click target is chosen in this order: the click action, then "gcm.n.link_android", then
    // "gcm.n.link", then the app's launch intent. When none exists, the notification has no
    // content intent.
    val clickAction = params.n("gcm.n.click_action")
    val intent: Intent?
    if (!TextUtils.isEmpty(clickAction)) {
      intent = Intent(clickAction)
      intent.setPackage(appPackage)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    } else {
      var link = params.n("gcm.n.link_android")
      if (TextUtils.isEmpty(link)) {
        link = params.n("gcm.n.link")
      }
      val linkUri: Uri? = if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
      if (linkUri != null) {
        intent = Intent("android.intent.action.VIEW")
        intent.setPackage(appPackage)
        intent.setData(linkUri)
      } else {
        intent = appPackageManager.getLaunchIntentForPackage(appPackage)
        if (intent == null) {
          Log.w("FirebaseMessaging", "No activity found to launch app")
        }
      }
    }
    val contentIntent: PendingIntent?
    if (intent == null) {
      contentIntent = null
    } else {
      // Notification-only keys, with prefixes "google.c.", "gcm.n." and "gcm.notification.", are
      // removed from the copied extras before they reach the activity. Analytics data is added
      // only when "google.c.a.e" is set. The shared incrementing counter gives every PendingIntent
      // its own request code, so a new notification does not overwrite an earlier one's intent.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val extras = params.d as Bundle
      val bundle = Bundle(extras)
      for (key in extras.keySet()) {
        if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
          bundle.remove(key)
        }
      }
      intent.putExtras(bundle)
      if (params.j("google.c.a.e")) {
        intent.putExtra("gcm.n.analytics_data", params.p())
      }
      contentIntent = PendingIntent.getActivity(
        context, cc.f_2.a.incrementAndGet(), intent,
        if (Build.VERSION.SDK_INT >= 23) 1140850688 else 1073741824
      )
    }
    builder.g = contentIntent
    // A delete intent exists only when analytics is enabled; the dismiss intent carrying the
    // analytics extras is wrapped inside a broadcast to the named receiver component.
    val deleteIntent: PendingIntent?
    if (!params.j("google.c.a.e")) {
      deleteIntent = null
    } else {
      val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.p())
      deleteIntent = PendingIntent.getBroadcast(
        context, cc.f_2.a.incrementAndGet(),
        Intent("com.google.firebase.MESSAGING_EVENT")
          .setComponent(ComponentName(context, "com.google.firebase.iid.FirebaseInstanceIdReceiver"))
          .putExtra("wrapped_intent", dismissIntent),
        if (Build.VERSION.SDK_INT >= 23) 1140850688 else 1073741824
      )
    }
    if (deleteIntent != null) {
      builder.A.deleteIntent = deleteIntent
    }
    // A parsable "gcm.n.color" wins. An invalid one is logged and falls through to the manifest
    // color resource, and a missing resource gives no color.
    val colorName = params.n("gcm.n.color")
    val color: Int? = run {
      if (!TextUtils.isEmpty(colorName)) {
        try {
          return@run Color.parseColor(colorName)
        } catch (e: IllegalArgumentException) {
          Log.w("FirebaseMessaging", "Color is invalid: $colorName. Notification will use default color.")
        }
      }
      val colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
      if (colorRes != 0) {
        try {
          ContextCompat.getColor(context, colorRes)
        } catch (e: Resources.NotFoundException) {
          Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
          null
        }
      } else {
        null
      }
    }
    if (color != null) {
      builder.u = color
    }
    builder.f(16, !params.j("gcm.n.sticky"))
    builder.q = params.j("gcm.n.local_only")
    val ticker = params.n("gcm.n.ticker")
    if (ticker != null) {
      builder.A.tickerText = d0.u_2.b(ticker)
    }
    // Values out of range are logged and left unset: priority must be between -2 and 2, visibility
    // between -1 and 1, and the count must be at least 0. For example, a priority of 3 is skipped.
    var priority: Int? = params.k("gcm.n.notification_priority")
    if (priority != null) {
      if (priority < -2 || priority > 2) {
        Log.w(
          "FirebaseMessaging",
          "notificationPriority is invalid $priority. Skipping setting notificationPriority."
        )
        priority = null
      }
    }
    if (priority != null) {
      builder.j = priority
    }
    var visibility: Int? = params.k("gcm.n.visibility")
    if (visibility != null) {
      if (visibility < -1 || visibility > 1) {
        Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
        visibility = null
      }
    }
    if (visibility != null) {
      builder.v = visibility
    }
    var count: Int? = params.k("gcm.n.notification_count")
    if (count != null) {
      if (count < 0) {
        Log.w("FirebaseMessaging", "notificationCount is invalid: $count. Skipping setting notificationCount.")
        count = null
      }
    }
    if (count != null) {
      builder.i = count
    }
    // An event time that does not parse as a long is logged and ignored; a parsed one sets
    // builder.k and the notification's time.
    val eventTime = params.n("gcm.n.event_time")
    var eventMillis: Long? = null
    if (!TextUtils.isEmpty(eventTime)) {
      try {
        eventMillis = java.lang.Long.parseLong(eventTime)
      } catch (e: NumberFormatException) {
        Log.w(
          "NotificationParams",
          "Couldn't parse value of " + f7.e_2.s("gcm.n.event_time") + "(" + eventTime + ") into a long"
        )
        eventMillis = null
      }
    }
    if (eventMillis != null) {
      builder.k = true
      builder.A.`when` = eventMillis
    }
    // At least two entries are required, and optLong turns a non-numeric entry into 0 instead of
    // failing.
    val vibrateArray = params.l("gcm.n.vibrate_timings")
    var vibrate: LongArray? = null
    if (vibrateArray != null) {
      try {
        if (vibrateArray.length() <= 1) {
          throw JSONException("vibrateTimings have invalid length")
        }
        val length = vibrateArray.length()
        val timings = LongArray(length)
        for (index in 0 until length) {
          timings[index] = vibrateArray.optLong(index)
        }
        vibrate = timings
      } catch (e: JSONException) {
        Log.w(
          "NotificationParams",
          "User defined vibrateTimings is invalid: $vibrateArray. Skipping setting vibrateTimings."
        )
        vibrate = null
      } catch (e: NumberFormatException) {
        Log.w(
          "NotificationParams",
          "User defined vibrateTimings is invalid: $vibrateArray. Skipping setting vibrateTimings."
        )
        vibrate = null
      }
    }
    if (vibrate != null) {
      builder.A.vibrate = vibrate
    }
    // Exactly three entries are required: a color string, the on time and the off time. An
    // unparsable color string or a parsed value of -16777216 is rejected through
    // IllegalArgumentException.
    val lightArray = params.l("gcm.n.light_settings")
    var lights: IntArray? = null
    if (lightArray != null) {
      val values = IntArray(3)
      try {
        if (lightArray.length() != 3) {
          throw JSONException("lightSettings don't have all three fields")
        }
        val parsedColor = Color.parseColor(lightArray.optString(0))
        if (parsedColor == -16777216) {
          throw IllegalArgumentException("Transparent color is invalid")
        }
        values[0] = parsedColor
        values[1] = lightArray.optInt(1)
        values[2] = lightArray.optInt(2)
        lights = values
      } catch (e: JSONException) {
        Log.w("NotificationParams", "LightSettings is invalid: $lightArray. Skipping setting LightSettings")
        lights = null
      } catch (e: IllegalArgumentException) {
        Log.w(
          "NotificationParams",
          "LightSettings is invalid: " + lightArray + ". " + e.message + ". Skipping setting LightSettings"
        )
        lights = null
      }
    }
    if (lights != null) {
      val argb = lights[0]
      val onMs = lights[1]
      val offMs = lights[2]
      val notification: Notification = builder.A
      notification.ledARGB = argb
      notification.ledOnMS = onMs
      notification.ledOffMS = offMs
      // Bit 0 is set only when both times are non-zero and cleared otherwise, and all other flag
      // bits are kept. For example, on 500 with off 0 clears bit 0.
      notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
    }
    // Each default flag adds its own bit: sound adds 1, vibration adds 2 and lights add 4. For
    // example, sound and lights give 5.
    var defaults = if (params.j("gcm.n.default_sound")) 1 else 0
    if (params.j("gcm.n.default_vibrate_timings")) {
      defaults = defaults or 2
    }
    builder.e(if (params.j("gcm.n.default_light_settings")) defaults or 4 else defaults)
    // Without a tag, the uptime-based tag gives each notification its own slot. A repeated tag
    // with the fixed id 0 replaces the earlier notification.
    val tag = params.n("gcm.n.tag")
    val notificationTag = if (TextUtils.isEmpty(tag)) "FCM-Notification:" + SystemClock.uptimeMillis() else tag
    // Waits up to 5 seconds for the bitmap. On a timeout or interrupt, the download is closed and
    // the notification is shown without the image, and an interrupt restores the thread's
    // interrupt flag. A failed download is only logged.
    if (image != null) {
      try {
        val task = image.e as Task<*>
        q2.c_2.n(task)
        val bitmap = Tasks.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
        builder.g(bitmap)
        val pictureStyle = d0.s_2()
        val iconCompat: IconCompat?
        if (bitmap == null) {
          iconCompat = null
        } else {
          iconCompat = IconCompat.createWithBitmap(bitmap)
        }
        pictureStyle.e = iconCompat
        pictureStyle.f = null
        pictureStyle.g = true
        builder.i(pictureStyle)
      } catch (e: ExecutionException) {
        Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
      } catch (e: InterruptedException) {
        Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
        image.close()
        Thread.currentThread().interrupt()
      } catch (e: TimeoutException) {
        Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
        image.close()
      }
    }
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d("FirebaseMessaging", "Showing notification")
    }
    ((this.store as Context).getSystemService("notification") as NotificationManager)
      .notify(notificationTag, 0, builder.a())
    return true
  }

  /**
   * Queue lines are returned as stored. Reader lines are trimmed, and blank ones are skipped; for
   * example, the lines "  " and " abc " yield "abc". At the end of the stream owner is left null
   * and false is returned, which makes nextLine throw.
   */
  @Throws(IOException::class)
  fun hasNextLine(): Boolean {
    if (this.owner as String? != null) {
      return true
    }
    if (!(this.store as Queue<*>).isEmpty()) {
      val poll = (this.store as Queue<*>).poll() as String
      this.owner = poll
      return true
    }
    var trim: String
    do {
      val readLine = (this.holder as BufferedReader).readLine()
      this.owner = readLine
      if (readLine == null) {
        return false
      }
      trim = readLine.trim()
      this.owner = trim
    } while (trim.isEmpty())
    return true
  }

  /**
   * Delegates to the manager kept in holder by the role-9 constructor.
   */
  fun getConfig(): ne.a_2 {
    return (this.holder as cc.u_2).m()
  }

  /**
   * Posts an ff.h_2 built from this instance and the buffer to the o3_2 in holder.
   */
  override fun x(buffer: b4_2) {
    (this.holder as o3_2).a(ff.h_2(this, s1_2(1, this, buffer), ff.f_2(buffer)))
  }

  /**
   * Every call wraps the reader at the given position in a new input kept in owner. Once an
   * extractor is chosen, later calls return early and do not call f(output) again. A single
   * candidate is taken without sniffing.
   */
  @Throws(IOException::class)
  fun startExtraction(
    dataReader: f7.n_2?, uri: Uri, responseHeaders: Map<*, *>?, position: Long, length: Long, output: r5.n_2?
  ) {
    val input = r5.h_2(dataReader, position, length)
    this.owner = input
    if (this.store as r5.l_2? != null) {
      return
    }
    val extractors = (this.holder as r5.o_2).a(uri, responseHeaders)
    if (extractors.size != 1) {
      for (extractor in extractors) {
        var sniffed = false
        try {
          // An EOFException while sniffing counts as no match. Every attempt resets input.f to 0,
          // and the q2.c_2.o check requires that an extractor was chosen or that input.d still
          // equals position.
          sniffed = extractor.c(input)
        } catch (e: EOFException) {
        } catch (e: Throwable) {
          q2.c_2.o(this.store as r5.l_2? != null || input.d == position)
          input.f = 0
          throw e
        }
        if (sniffed) {
          this.store = extractor
          input.f = 0
          break
        }
        q2.c_2.o(this.store as r5.l_2? != null || input.d == position)
        input.f = 0
      }
      // For example, if candidates A and B both fail, the message is "None of the available
      // extractors (A, B) could read the stream."
      if (this.store as r5.l_2? == null) {
        val stringBuilder = StringBuilder("None of the available extractors (")
        val names = StringBuilder()
        for (i in extractors.indices) {
          names.append(extractors[i].javaClass.simpleName)
          if (i < extractors.size - 1) {
            names.append(", ")
          }
        }
        val message = stringBuilder.append(names.toString()).append(") could read the stream.").toString()
        throw w0_2(message)
      }
    } else {
      this.store = extractors[0]
    }
    (this.store as r5.l_2).f(output)
  }

  /**
   * A method that cannot be found throws AssertionError naming the method, and
   * IllegalAccessException is wrapped in AssertionError. An InvocationTargetException reaches the
   * caller unchanged, which is where invokeAndReturn unwraps it.
   */
  fun invokeMethod(subject: Any, vararg arguments: Any?): Any? {
    val method = findMethodFor(subject.javaClass)
      ?: throw AssertionError("Method ${this.store as String?} not supported for object $subject")
    try {
      return method.invoke(subject, *arguments)
    } catch (e: IllegalAccessException) {
      val assertionError = AssertionError("Unexpectedly could not call: $method")
      assertionError.initCause(e)
      throw assertionError
    }
  }

  /**
   * A method that cannot be found or is inaccessible does nothing. A RuntimeException thrown by
   * the target is rethrown unwrapped, and any other exception is wrapped in AssertionError.
   */
  public fun invokeQuietly(subject: Any, vararg arguments: Any?) {
    try {
      val method = findMethodFor(subject.javaClass)
      if (method != null) {
        try {
          method.invoke(subject, *arguments)
        } catch (ignore: IllegalAccessException) {
          // Method is not accessible: continue
        }
      }
    } catch (targetException: InvocationTargetException) {
      val targetException = targetException.targetException
      if (targetException is RuntimeException) {
        throw targetException
      } else {
        val assertionError = AssertionError("Unexpected exception")
        assertionError.initCause(targetException)
        throw assertionError
      }
    }
  }

  /**
   * Unwraps target exceptions the same way as invokeQuietly, but a method that cannot be found
   * still throws AssertionError from invokeMethod.
   */
  fun invokeAndReturn(subject: Any, vararg arguments: Any?): Any? {
    try {
      return invokeMethod(subject, *arguments)
    } catch (targetException: InvocationTargetException) {
      val targetException = targetException.targetException
      if (targetException is RuntimeException) {
        throw targetException
      } else {
        val assertionError = AssertionError("Unexpected exception")
        assertionError.initCause(targetException)
        throw assertionError
      }
    }
  }

  companion object {

    /**
     * Appends one entry per element, all tagged with the given channel. An element that cannot be
     * read as a string is printed and skipped, and the loop continues; a null array adds nothing.
     */
    @JvmStatic
    fun scoreRuns(list: ArrayList<in fe.a_2>, array: JSONArray?, channel: Int) {
      if (array != null) {
        val size = array.length()
        for (index in 0 until size) {
          try {
            val influenceId: String = array.getString(index)
            list.add(fe.a_2(influenceId, channel))
          } catch (e: JSONException) {
            e.printStackTrace()
          }
        }
      }
    }

    /**
     * Ordinal 0 writes the ids into first.e and result.a, and ordinal 1 writes into second.e and
     * result.b. Any other ordinal changes nothing. The chosen side must be non-null, and ids must
     * parse as a JSON array, or this throws.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateSourceIds(channel: ce.b_2, first: com.google.android.gms.common.internal.w_2?,
        second: com.google.android.gms.common.internal.w_2?, ids: String?, result: fe.c_2?) {
      val ordinal = channel.ordinal
      if (ordinal != 0) {
        if (ordinal == 1) {
          second!!.e = JSONArray(ids)
          if (result != null) {
            result.b = second
          }
        }
      } else {
        first!!.e = JSONArray(ids)
        if (result != null) {
          result.a = first
        }
      }
    }

    /**
     * Like updateSourceIds, but the ids are written to d and a new fe.c_2 is returned with only
     * the matching side set; any other ordinal returns null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun createSource(channel: ce.b_2, first: com.google.android.gms.common.internal.w_2?,
        second: com.google.android.gms.common.internal.w_2?, ids: String?): fe.c_2? {
      val ordinal = channel.ordinal
      var result: fe.c_2? = null
      if (ordinal != 0) {
        if (ordinal == 1) {
          second!!.d = JSONArray(ids)
          result = fe.c_2(null, second)
        }
      } else {
        first!!.d = JSONArray(ids)
        result = fe.c_2(first, null)
      }
      return result
    }

    /**
     * Walks up through superclasses until it reaches a public class, then asks it with getMethod,
     * which also finds inherited public methods; null types means no parameters. For example, a
     * package-private class extending a public base is searched in the base. A missing method on a
     * public class returns null without looking further up.
     */
    @JvmStatic
    fun findPublicMethod(clazz: Class<*>?, name: String, types: Array<Class<*>?>?): Method? {
      if (clazz == null) return null
      try {
        if (Modifier.isPublic(clazz.modifiers)) {
          @Suppress("UNCHECKED_CAST")
          val method = clazz.getMethod(name, *(types as Array<out Class<*>>? ?: emptyArray()))
          if (Modifier.isPublic(method.modifiers)) {
            return method
          }
        } else {
          return findPublicMethod(clazz.superclass, name, types)
        }
      } catch (swallowed: NoSuchMethodException) {
      }
      return null
    }
  }

}
