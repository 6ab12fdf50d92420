// Declaration-only stand-in for a merged library internal (an analytics service holder) named by CallableDispatcher kinds 7 and 8; no app job reaches it.
package analytics

class AnalyticsHolder {
    val manager: AnalyticsService get() = throw UnsupportedOperationException()
}
