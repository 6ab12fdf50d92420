/*
 * A mode-tagged base class whose single target field holds the state for the chosen mode; each
 * member casts target to the type it needs and fails with ClassCastException if the mode does not
 * match. The accessors for session, scheduler, state, store, context, displayFrame, navigator,
 * registry and result read a MetricsHub. The other members read a list, map, set, queue,
 * AdRequestParams or SourceOpener. The int constructor builds target from the mode number; the
 * other constructors take a caller-supplied target. Subclasses supply the abstract hooks that
 * getOrCreate, matchRange and updateMembership call back into.
 */
package ads.request

import adconfig.AdRequestParams
import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import animation.KeyframeSource
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.ByteString
import control.Controller
import display.DisplayFrame
import frames.Keyframe
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Queue
import metrics.MetricsConfig
import metrics.MetricsContext
import metrics.MetricsHub
import metrics.MetricsNavigatorHolder
import metrics.MetricsRegistry
import metrics.MetricsScheduler
import metrics.MetricsSession
import metrics.MetricsState
import metrics.MetricsStore
import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.OpenerLoader
import modelloading.SourceOpener
import pooling.PooledItem
import providers.ControllerProvider
import routing.MetricsNavigator
import com.google.android.gms.common.internal.Preconditions as Helpers

/**
 * Shared base whose behaviour depends on [mode]; [target] holds the state used by that mode.
 */
abstract class BaseWrapper : KeyframeSource, LoaderFactory, MetricsContext {

    /**
     * Fixed by each constructor; within this class only toString reads it afterwards, and it has
     * no effect on which type target holds.
     */
    @JvmField
    var mode: Int = 0

    @JvmField
    val target: Any?

    constructor(mode: Int) {
        this.mode = mode
        // Mode 8 gets ad request params with one test device, 11 a HashMap for getOrCreate, and 13
        // a set built on IdentityHashMap, so membership compares references rather than equals.
        // Every other mode gets an ArrayDeque with initial capacity 20, the same bound enqueue
        // keeps.
        target = when (mode) {
            8 -> AdRequestParams().apply {
                // addAdMobExtras removes this same entry again when its bundle asks for live ads.
                testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            11 -> HashMap<Any?, Any?>()
            13 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            else -> ArrayDeque<Any?>(20)
        }
    }

    /**
     * Mode 3 with the pager as target; no member of this class casts target to ViewPager2.
     */
    constructor(pager: ViewPager2) : this(pager, 3)

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(controllerProvider: ControllerProvider) {
        mode = 12
        target = controllerProvider
    }

    constructor(hub: MetricsHub?) {
        mode = 9
        // Rejects a null hub at construction rather than at the first accessor that dereferences
        // it.
        Helpers.checkNotNull(hub)
        target = hub
    }

    /**
     * session and store pass through checkInitialized, while scheduler and state pass through
     * checkActive; the other hub accessors return their value unchecked.
     */
    val session: MetricsSession
        get() {
            val session = (target as MetricsHub).session
            MetricsHub.checkInitialized(session)
            return session
        }

    /**
     * Runs the same active check as the scheduler getter before asking the scheduler to ensure its
     * thread.
     */
    open fun ensureSchedulerThread() {
        val scheduler = (target as MetricsHub).scheduler
        MetricsHub.checkActive(scheduler)
        scheduler.ensureThread()
    }

    override val context: Context
        get() = (target as MetricsHub).context

    override val displayFrame: DisplayFrame
        get() = (target as MetricsHub).displayFrame

    override val keyframes: List<*>
        get() = target as List<*>

    override val isValid: Boolean
        get() {
            val keyframes = target as List<*>
            // True for an empty list or exactly one Keyframe whose isFixed is true; for example
            // two fixed keyframes give false, and a non-Keyframe first element throws
            // ClassCastException.
            return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isFixed()
        }

    /**
     * Stores the bundle in networkExtras under AdMobAdapter's class name, so a later call replaces
     * the earlier bundle. A missing "_emulatorLiveAds" key reads as false and leaves the test
     * device in place.
     */
    fun addAdMobExtras(bundle: Bundle): BaseWrapper {
        val params = target as AdRequestParams
        val name = AdMobAdapter::class.java.name
        params.networkExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return this as AdRequest.Builder
    }

    override val state: MetricsState
        get() {
            val state = (target as MetricsHub).state
            MetricsHub.checkActive(state)
            return state
        }

    override val navigator: MetricsNavigator
        get() = (target as MetricsHub).navigator

    override fun build(registry: LoaderRegistry): Loader {
        // The registry is ignored; the loader wraps target as a SourceOpener with the fixed
        // argument 2.
        return OpenerLoader(target as SourceOpener, 2)
    }

    override val scheduler: MetricsScheduler
        get() {
            val scheduler = (target as MetricsHub).scheduler
            MetricsHub.checkActive(scheduler)
            return scheduler
        }

    fun getOrCreate(key: Any?): Any? {
        val map = target as MutableMap<Any?, Any?>
        // The map itself is the lock, and createValue runs while it is held, so concurrent callers
        // get one value per key. containsKey rather than a null check means a stored null is
        // returned as-is and not created again.
        synchronized(map) {
            if (!map.containsKey(key)) {
                val value = createValue(key)
                map[key] = value
                return value
            }
            return map[key]
        }
    }

    fun createController(): Controller {
        return (target as () -> Any?).invoke() as Controller
    }

    fun matchRange(s: CharSequence?, i: Int): Boolean {
        // The index may equal the length: for a 5-character string, 5 is accepted and 6 throws.
        if (s == null || i < 0 || s.length - i < 0) {
            throw IllegalArgumentException()
        }
        // With no matcher the answer comes from the subclass's isEmptyState.
        val matcher = target as TextMatcher? ?: return isEmptyState()
        // 0 means a match, 1 means no match, anything else falls back to the empty state.
        return when (matcher.match(s, i)) {
            0 -> true
            1 -> false
            else -> isEmptyState()
        }
    }

    fun enqueue(item: PooledItem?) {
        val queue = target as Queue<PooledItem?>
        // Once 20 items are held, further items are dropped silently rather than growing the
        // queue.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    override fun toString(): String {
        return when (mode) {
            // A list of a and b gives "values=[a, b]"; an empty list gives an empty string.
            4 -> {
                val sb = StringBuilder()
                val values = target as List<*>
                if (!values.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(values.toTypedArray()))
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    fun updateMembership(item: Any?, present: Boolean) {
        val members = target as MutableSet<Any?>
        // The size is read before the change, so the hooks fire only on the 0→1 and 1→0
        // transitions. Adding to a non-empty set, adding a duplicate or removing an absent item
        // fires nothing.
        val size = members.size
        if (present) {
            members.add(item)
            if (size == 0) {
                onBecameNonEmpty()
            }
        } else if (members.remove(item) && size == 1) {
            onBecameEmpty()
        }
    }

    val result: MetricsConfig
        get() = (target as MetricsHub).config

    val registry: MetricsRegistry
        get() = (target as MetricsHub).registry

    val store: MetricsStore
        get() {
            val store = (target as MetricsHub).store
            MetricsHub.checkInitialized(store)
            return store
        }

    /**
     * Called by getOrCreate while the map lock is held, once per key that is not yet in the map.
     */
    abstract fun createValue(key: Any?): Any?

    abstract fun createMessage(format: b_2): MessageLite

    /**
     * Answer for matchRange when there is no matcher or the matcher returns a code other than 0 or
     * 1.
     */
    abstract fun isEmptyState(): Boolean

    /**
     * Called by updateMembership after the first item goes into an empty set.
     */
    abstract fun onBecameNonEmpty()

    /**
     * Called by updateMembership only when a successful removal leaves the set empty.
     */
    abstract fun onBecameEmpty()

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(bytes: ByteString): MessageLite

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(format: b_2)
}
