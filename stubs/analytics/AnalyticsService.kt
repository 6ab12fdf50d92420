// Declaration-only stand-in for a merged library internal (an analytics service) named by CallableDispatcher kinds 7 and 8; no app job reaches it.
package analytics

import android.os.Bundle

class AnalyticsService {
    val service: AnalyticsService get() = this

    fun ensureReady() {
    }

    fun loadBundle(appId: String?): Bundle = throw UnsupportedOperationException()

    fun loadValue(name: String): Any? = throw UnsupportedOperationException()
}
