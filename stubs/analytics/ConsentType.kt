// Declaration-only stand-in for a merged library internal (an analytics consent type) named by CallableDispatcher kind 9; no app job reaches it.
package analytics

enum class ConsentType {
    ANALYTICS_STORAGE
}
