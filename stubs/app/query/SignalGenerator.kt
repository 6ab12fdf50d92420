// Declaration-only stand-in for Google Mobile Ads' SignalGeneratorImpl (app.query.SignalGenerator) so merged code compiles.
package app.query

import android.content.Context
import app.ads.SignalRequest
import com.google.android.gms.internal.ads.Ue
import com.google.android.gms.internal.ads.ew
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Declares only the signal-request state, version and reporter hooks that merged code reads; here
 * createReporter always throws UnsupportedOperationException.
 */
abstract class SignalGenerator {
    abstract val signalsRequested: AtomicBoolean
    abstract val counterEnabled: Boolean
    abstract val counterKey: String
    abstract val counter: AtomicInteger
    abstract val valueEnabled: Boolean
    abstract val valueKey: String
    abstract var cachedValue: String?
    abstract val context: Context?
    abstract val versionInfo: VersionInfo

    interface VersionInfo {
        val version: Any?
    }

    interface Reporter {
        fun a(status: ew)

        fun i()
    }

    companion object {
        @JvmStatic
        fun createReporter(request: SignalRequest?, parameter: Ue?): Reporter? =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
