// Declaration-only stand-in for a merged library internal (the ads SDK's settings holder) named by CallableDispatcher kind 5; no app job reaches it.
package adutil

object AdDefaults {
    val current: AdSettings get() = throw UnsupportedOperationException()
}
