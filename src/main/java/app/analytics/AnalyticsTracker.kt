package app.analytics

import android.os.SystemClock
import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A form button's model: the bound button sends its taps to [clicks]; start/stop time how long the
 * screen showed it and trackEvent logs its name.
 */
class AnalyticsTracker(val name: String) {
    val clicks: PublishSubject<Unit> = PublishSubject.create()

    /** clicks, under the name the history screen observes. */
    val success: PublishSubject<Unit>
        get() = clicks

    /** The taps, as the subscription sheet reads them. */
    val observable: Observable<Unit>
        get() = clicks
    private var startedAt = 0L

    /** Whether the user is premium, for the views beside the button that offer premium. */
    val isPremiumStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val isPremiumState: Boolean
        get() = isPremiumStateSubject.value == true

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.d("AnalyticsTracker", "$name shown for ${SystemClock.elapsedRealtime() - startedAt} ms")
    }

    fun trackEvent() {
        Log.d("AnalyticsTracker", name)
    }
}
