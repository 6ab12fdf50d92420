/*
 * Bundles many unrelated callback and adapter roles into one class, where the constructor used
 * decides what target holds and sets kind. Each method casts target to the type it needs, so
 * calling a method outside the constructed role throws ClassCastException. Over a ByteBuffer it
 * reads unsigned big-endian values and raw bytes, and over a u_2 output the write methods forward
 * protobuf field values. Over a CountDownLatch the task listeners open the latch, and over a
 * recorder or breadcrumb handler it forwards analytics events. After construction, only perform
 * and toString branch on kind.
 */
package app.interop

import com.ai.enhance.R
import app.callbacks.Callback

import app.alerts.AlertCallback

import app.breadcrumbs.BreadcrumbHandler
import app.breadcrumbs.LogTask

import app.loaders.AssetLoader
import app.loaders.FetcherFactory
import app.loaders.Loader
import app.loaders.LoaderFactory
import app.loaders.MultipartPart

import app.parsers.ImageHeaderReader
import app.parsers.EndOfFileException

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.E_2
import androidx.viewpager2.widget.ViewPager2

import app.core.Delegate
import app.ui.compare.AlertDialogWrapper

import com.bumptech.glide.manager.n_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.r8.SwipeDismissBehavior
import com.google.android.ump.ConsentInformation
import com.google.protobuf.P_2
import com.google.protobuf.m_2
import com.google.protobuf.u_2
import com.google.protobuf.w0_2

import app.services.ConsentManager
import app.services.InstanceProvider
import app.services.Wrapper

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import app.converters.ArrayConverter

import org.json.JSONException
import org.json.JSONObject

import app.events.EventInterceptor
import app.events.EventRecorder

import enumunboxing.HashCombiner

import app.ads.AdLoadRequest
import app.adcache.AdCache
import app.adformats.LoadedAd
import app.analytics.EventReceiver
import app.crash.BreadcrumbSource
import app.factories.DelegateFactory
import app.pager.PagerAccessibility
import app.placements.AdLoadListener
import app.placements.Placement
import app.registry.DelegateRegistry
import app.state.StateHolder

/**
 * target holds the object every method casts to its needed type; registerBreadcrumbHandler and the
 * Context constructor replace it after construction.
 */
class TypedDelegate(@JvmField var target: Any?, @JvmField var kind: Int) :
    Delegate, ArrayConverter, LoaderFactory, FetcherFactory, ImageHeaderReader, n_2, InstanceProvider,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, EventInterceptor, BreadcrumbSource, EventReceiver, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, AdLoadListener, Callback {

    // The initial target depends on the kind.
    constructor(kind: Int) : this(when (kind) {
        26 -> ThreadLocal<Any>()
        13 -> null
        22 -> CountDownLatch(1)
        else -> ArrayList<Any>()
    }, kind)

    constructor(factory: DelegateFactory) : this(26)

    constructor(view: Any?) : this(22)

    /**
     * ints is ignored; target starts null and dataSource becomes the kind.
     */
    constructor(dataSource: Int, ints: Int) : this(null, dataSource)

    constructor(callback: AlertCallback) : this(callback, 25)

    /**
     * Copies the source map before wrapping it, so later changes to switchView.a don't show
     * through, and the copy can't be modified.
     */
    constructor(switchView: E_2) : this(Collections.unmodifiableMap(HashMap(switchView.a)), 9)

    constructor(output: u_2) : this(output, 23) {
        P_2.a(output, "output")
        // writeGroup relies on this link, handing output.c to the schema.
        output.c = this
    }

    constructor(map: StateHolder) : this(map, 3)

    constructor(context: Context) : this(null, 8) {
        // Throws ClassCastException unless the context is an Activity.
        val activity = context as Activity
        val layoutInflater = activity.layoutInflater
        val rootView = layoutInflater.inflate(R.layout.dialog_loading, null)
        val dialog: Dialog = AlertDialogWrapper(1, context)
        // A kind 8 delegate ends up holding this Dialog, not the null passed to the primary
        // constructor.
        target = dialog
        dialog.setContentView(rootView)
    }

    constructor(buffer: ByteBuffer) : this(buffer, 11) {
        // Sets the order on the caller's buffer itself; getUInt16 composes bytes high-first
        // regardless of this setting.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        val output = target as u_2
        // ZigZag encoding
        output.I0(fieldNumber, (value shr 31) xor (value shl 1))
    }

    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        val output = target as u_2
        // ZigZag encoding
        output.K0(fieldNumber, (value shr 63) xor (value shl 1))
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        val output = target as u_2
        // Passes the int unchanged to I0, unlike writeSInt32; writeInt32 and writeEnum go through
        // B0 instead.
        output.I0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        val output = target as u_2
        output.K0(fieldNumber, value)
    }

    override fun get(): Any {
        val wrapper = target as Wrapper
        // Builds a new W1_2 on each call around the wrapper's inner value, which must itself be a
        // Wrapper.
        return W1_2(wrapper.inner as Wrapper)
    }

    @Throws(EndOfFileException::class)
    override fun getUInt16(): Int {
        // Operands evaluate left to right, so the first byte read is the high byte: bytes 0x12
        // then 0x34 give 0x1234 (4660). If only one byte remains, it is consumed before
        // EndOfFileException is thrown.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun interceptEvent(origin: String?, name: String?, params: Bundle?) {
        // Only a null or empty origin is accepted; any named origin throws.
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        val recorder = (target as EventRecorder)
        recorder.clock()
        // Recorded with origin "auto" and the current wall-clock time, after clock() is called on
        // the recorder.
        recorder.logEvent("auto", name, params, true, true, System.currentTimeMillis())
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // Before this call, a kind 13 delegate holds null and onEvent drops every event.
        target = handler
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun getPort(): Int {
        // Ordinal 0 maps to 443 and 1 to 80; any other protocol raises AssertionError naming it.
        return when (HashCombiner.ordinal((target as AlertCallback).protocol)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(
                DelegateFactory.nameOf((target as AlertCallback).protocol) + " not handled"
            )
        }
    }

    override fun perform(v: View): Boolean {
        when (kind) {
            // Kind 7 requests the item before v's current one, with the flag true, only when tab.r
            // is set, and reports the action handled either way. For example, current item 2
            // requests item 1.
            7 -> {
                val viewPager2 = v as ViewPager2
                val tab = (target as PagerAccessibility).viewPager
                val currentItem = viewPager2.currentItem - 1
                if (tab.r) {
                    tab.c(currentItem, true)
                }
                return true
            }
            else -> {
                // Other kinds move the view only when the behavior's v check accepts it.
                val canDismiss = (target as SwipeDismissBehavior).v(v)
                var dismissed = false
                if (canDismiss) {
                    val isRtl = v.layoutDirection == 1
                    // layoutDirection 1 is right-to-left; the view slides toward start when d is 0
                    // in RTL or 1 in LTR, and toward end otherwise.
                    val towardStart = ((target as SwipeDismissBehavior).d == 0 && isRtl) || ((target as SwipeDismissBehavior).d == 1 && !isRtl)
                    val coordinatedChildWidth = v.width
                    // A 300-pixel-wide view with d 0 in LTR moves 300 pixels right; in RTL it
                    // moves 300 left.
                    val offsetRight = if (towardStart) -coordinatedChildWidth else coordinatedChildWidth
                    v.offsetLeftAndRight(offsetRight)
                    // Alpha 0 hides the moved view; it is not removed from its parent here.
                    v.alpha = 0.0f
                    dismissed = true
                }
                return dismissed
            }
        }
    }

    @Throws(EndOfFileException::class)
    override fun getUInt8(): Short {
        if ((target as ByteBuffer).remaining() < 1) {
            throw EndOfFileException()
        }
        // Masking with 0xFF turns a signed byte such as -1 into 255.
        return ((target as ByteBuffer).get().toInt() and 0xFF).toShort()
    }

    override fun onEvent(params: Bundle, name: String?) {
        // Returns without effect while no handler has been registered.
        val handler = (target as BreadcrumbHandler?) ?: return
        try {
            val eventJson = toEventJson(params, name)
            // For example, a "purchase" event with item "x" becomes
            // $A$:{"name":"purchase","parameters":{"item":"x"}}.
            val breadcrumbJson = "\$A\$:$eventJson"
            val core = handler.core
            // Milliseconds since core.startTime, not wall-clock time.
            val timestamp = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            // Logging is handed to the controller's worker, so this call returns before the
            // breadcrumb is written.
            controller.worker.submit(LogTask(controller, timestamp, breadcrumbJson))
        } catch (e: JSONException) {
            // On serialization failure the event is dropped after a warning.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun read(dataSize: Int, data: ByteArray): Int {
        val remaining = (target as ByteBuffer).remaining()
        val numBytesToRead = minOf(dataSize, remaining)
        // Returns -1 whenever nothing is copied, which also happens when dataSize is 0 even if
        // bytes remain. With 5 bytes left and dataSize 8, it copies 5 bytes into data from index 0
        // and returns 5.
        if (numBytesToRead == 0) {
            return -1
        }
        (target as ByteBuffer).get(data, 0, numBytesToRead)
        return numBytesToRead
    }

    override fun build(factory: MultipartPart): Loader {
        // The loader gets the target AssetManager and this delegate; factory is unused.
        return AssetLoader(target as AssetManager, this)
    }

    override fun buildFetcher(ab: AssetManager, path: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(ab, path, 0)
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        val output = target as u_2
        output.t0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: m_2) {
        val output = target as u_2
        output.v0(fieldNumber, value)
    }

    override fun onAdLoaded() {
        val request = (target as AdLoadRequest)
        val cache = (request.cache as AdCache)
        cache.ads.put((request.placement as Placement).id, request.ad as LoadedAd)
    }

    /**
     * Success, failure and cancellation all count down the same count-1 latch, so whichever
     * outcome arrives first releases waiters, and they can't tell which it was.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onConsentInfoUpdateSuccess() {
        val manager = target as ConsentManager
        // Cleared under the manager's lock, so code reading updating under the same lock sees the
        // change.
        synchronized(manager.lock) {
            manager.updating = false
        }
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    fun writeDouble(value: Double, fieldNumber: Int) {
        val output = target as u_2
        // Passes the raw IEEE 754 bits to z0, the same call writeFixed64 uses; here and in
        // writeFloat, value comes before fieldNumber.
        output.z0(fieldNumber, value.toRawBits())
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        val output = target as u_2
        output.B0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        val output = target as u_2
        output.x0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        val output = target as u_2
        output.z0(fieldNumber, value)
    }

    override fun skip(byteCount: Long): Long {
        // Clamps to what remains: with 10 bytes left, a request for 25 advances 10 and returns 10.
        val minOf = minOf((target as ByteBuffer).remaining().toLong(), byteCount).toInt()
        (target as Buffer).position((target as ByteBuffer).position() + minOf)
        return minOf.toLong()
    }

    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) {
        val output = target as u_2
        // Raw float bits go through x0, as writeFixed32 values do.
        output.x0(fieldNumber, value.toRawBits())
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 12 appends the fragment; its target must then be an s_2.
            12 -> super.toString() + "{fragment=" + (target as com.bumptech.glide.manager.s_2) + "}"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: w0_2, value: Any?) {
        val output = target as u_2
        val message = value as com.google.protobuf.b_2
        // 3 and 4 match the protobuf start-group and end-group wire types; schema.h receives
        // output.c, which the u_2 constructor set to this delegate, between the two H0 calls.
        output.H0(fieldNumber, 3)
        schema.h(message, output.c)
        output.H0(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        val output = target as u_2
        output.B0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        val output = target as u_2
        // Same K0 call as writeUInt64, without the ZigZag mapping of writeSInt64.
        output.K0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: w0_2, value: Any?) {
        val output = target as u_2
        // value must be a b_2, or the cast throws.
        output.D0(fieldNumber, value as com.google.protobuf.b_2, schema)
    }

    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        val output = target as u_2
        // Signed fixed values pass their bits unchanged to the same x0 and z0 calls the unsigned
        // ones use.
        output.x0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        val output = target as u_2
        output.z0(fieldNumber, value)
    }

    companion object {
        @JvmStatic
        fun dispatchAll(vararg args: Any?) {
            for (delegate in DelegateRegistry.delegates) {
                dispatchAll(*args)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, origin: String?): String {
            val jsonObject = JSONObject()
            val jsonObject2 = JSONObject()
            // Each bundle value is put as-is under its own key.
            for (key in bundle.keySet()) {
                jsonObject2.put(key, bundle.get(key))
            }
            // The origin parameter becomes the event's name field.
            jsonObject.put("name", origin)
            jsonObject.put("parameters", jsonObject2)
            return jsonObject.toString()
        }
    }
}
