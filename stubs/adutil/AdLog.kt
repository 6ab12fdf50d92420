// Declaration-only stand-in for a merged library internal (the ads SDK's logger) named by CallableDispatcher kind 4; no app job reaches it.
package adutil

object AdLog {
    fun debug(message: String) {
    }
}
